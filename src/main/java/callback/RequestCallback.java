package callback;

/**
 * Tells a caller that a load it started is done; the data itself is kept by the loader.
 */
public interface RequestCallback {
    void onSuccess();

    void onFailure();
}
