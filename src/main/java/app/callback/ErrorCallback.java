package app.callback;

/**
 * 错误回调
 * Callback with error occurred.
 */

public interface ErrorCallback {
    /**
     * Receives the cause of a failed operation as a Throwable.
     */
    void onError(Throwable throwable);
}
