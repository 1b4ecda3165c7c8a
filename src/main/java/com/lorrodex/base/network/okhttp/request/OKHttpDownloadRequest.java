/*
 * Request type for file downloads. It builds a request whose URL carries the parameters as a query
 * string and runs it on a client derived from the shared manager's client. A network interceptor
 * swaps each response body for a ProgressResponseBody, so reading the body reports progress to the
 * handler. The same handler also receives the response through the manager's enqueue.
 */
package com.lorrodex.base.network.okhttp.request;

import com.lorrodex.base.network.okhttp.response.ProgressHttpResponseHandler;
import com.lorrodex.base.network.okhttp.response.ProgressResponseBody;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpDownloadRequest extends OKHttpRequest {
    public static class Builder extends OKHttpRequest.Builder {
        @Override
        public OKHttpDownloadRequest build() {
            return new OKHttpDownloadRequest(this);
        }
    }

    /**
     * Returns this subclass's Builder so that build yields an OKHttpDownloadRequest. The
     * constructor is private, so the builder is the only way to create one.
     */
    public static OKHttpDownloadRequest.Builder newBuilder2() {
        return new OKHttpDownloadRequest.Builder();
    }

    @Override
    public Request buildRequest() {
        Request.Builder builder = getRequestBuilder();
        String url = getUrl();
        Map<String, String> params = getParams();

        // Null or empty params leave the URL unchanged.
        if (params == null || params.isEmpty()) {
            builder.url(url);
        } else {
            url = OKHttpRequest.appendParams(url, params);
            builder.url(url);
        }
        return builder.build();
    }

    protected void executeAsync(final ProgressHttpResponseHandler handler) throws IOException {
        // the built client's interceptor list is immutable, so the interceptor is added on the builder
        OkHttpClient client = this.manager.getClient().newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // proceed performs the network exchange; only the body is replaced, while
                        // status and headers stay as received.
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), handler))
                                .build();
                    }
                })
                .build();

        // Failures while building the request or creating the call go to the handler with a null
        // call rather than being thrown.
        try {
            Call call = client.newCall(buildRequest());
            this.manager.enqueue(call, handler);
        } catch (Exception e) {
            handler.onFailure(null, e);
        }
    }

    private OKHttpDownloadRequest(OKHttpDownloadRequest.Builder builder) {
        super(builder);
    }


}
