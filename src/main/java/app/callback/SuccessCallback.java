package app.callback;

/**
 * 成功回调
 * Callback on success.
 */

public interface SuccessCallback extends ErrorCallback {

    /**
     * Called when the operation completes; failures go to onError instead.
     */
    void onSuccess();

}
