/*
 * Adapts ResultCallback for screens: every base event is final and forwards to an onMain... hook,
 * so subclasses override only the hooks. onMainResponse(result) is the only hook that must be
 * written.
 */
package com.VelveVia.yc.funMap.okhttp;

import java.io.IOException;

/**
 * A ResultCallback for screens: the same events under onMain... names, for code that updates views.
 */
public abstract class ResultCallbackMain<T> extends ResultCallback<T> {
    @Override
    public final void onStart() {
        onMainStart();
    }

    @Override
    public final void onResponse(T result) {
        onMainResponse(result);
    }

    @Override
    public final void onResponse(int errorCode, String errorMessage) {
        onMainResponse(errorCode, errorMessage);
    }

    @Override
    public final void onFailure(Exception e) {
        onMainFailure(e);
    }

    /**
     * The offline case becomes onMainFailure with an IOException, so a subclass sees it only as a
     * failure, with no separate hook.
     */
    @Override
    public final void onErrorNetwork() {
        onMainFailure(new IOException("network unavailable"));
    }

    @Override
    public final void onFinish() {
        onMainFinish();
    }

    protected void onMainStart() {
    }

    protected abstract void onMainResponse(T result);

    protected void onMainResponse(int errorCode, String errorMessage) {
    }

    protected void onMainFailure(Exception e) {
    }

    protected void onMainFinish() {
    }
}
