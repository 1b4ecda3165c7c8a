/*
 * Tracks an HttpRequest through a weak reference, so the handle does not keep the request alive.
 */
package http;

import d2.net.HttpRequest;

import java.lang.ref.WeakReference;

public class RequestHandle {
    public final WeakReference<HttpRequest> requestRef;

    public RequestHandle(HttpRequest request) {
        requestRef = new WeakReference<>(request);
    }

    public boolean isCanceled() {
        HttpRequest request = requestRef.get();
        // A request that has already been collected counts as both canceled and finished.
        return (request == null || request.isCancelled());
    }

    public boolean isFinished() {
        HttpRequest request = requestRef.get();
        return (request == null || request.isDone());
    }

    public boolean releaseIfDone() {
        boolean isDone = isCanceled() || isFinished();
        if (isDone) {
            // After clearing, every later check reports true.
            requestRef.clear();
        }
        return isDone;
    }

}
