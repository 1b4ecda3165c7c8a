/*
 * Builds one OkHttp request from a URL, a method, string params and headers, and hands it to
 * OKHttpManager to run asynchronously. Builder collects the parts. The constructor rewrites the
 * URL through ServerSetting and copies the headers into an OkHttp Request.Builder. buildRequest
 * runs only at enqueue time and places the params in either a form body or the query string.
 * Subclasses reach the manager through the protected field and through executeAsync.
 */
package com.lorrodex.base.network.okhttp.request;

import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.network.okhttp.OKHttpManager;
import com.lorrodex.base.network.okhttp.response.ProgressHttpResponseHandler;
import com.lorrodex.base.network.okhttp.response.ResponseCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * One request on the shared OKHttpManager client. Its URL always goes through the server setting.
 * GET and DELETE carry the params in the query string, POST as a form body.
 */
public class OKHttpRequest {
    protected OKHttpManager manager;
    private final String url;
    private final String method;
    private final Map<String, String> params;
    private final Request.Builder requestBuilder;

    public static class Builder {
        private String url;
        /**
         * A builder that never calls method() sends a GET, so its params land in the query string.
         */
        private String method = "GET";
        private Map<String, String> params;
        /**
         * Headers are kept in call order; adding the same name twice keeps only the last value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public OKHttpRequest build() {
            return new OKHttpRequest(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The URL is rewritten once, here. The params map is kept by reference, so changes to it
     * before enqueue show up in the request.
     */
    protected OKHttpRequest(Builder builder) {
        manager = OKHttpManager.getInstance();
        url = ServerSetting.apply(builder.url);
        method = builder.method;
        params = builder.params;
        requestBuilder = new Request.Builder();
        for (Map.Entry<String, String> h : builder.headers.entrySet()) {
            requestBuilder.addHeader(h.getKey(), h.getValue());
        }
    }

    public static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    public static String buildUrl(String url, Map<String, String> params) {
        return appendParams(url, params);
    }

    /**
     * UTF-8 is a charset every Java runtime must support, so this catch is not reached in
     * practice.
     */
    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Request.Builder getRequestBuilder() {
        return requestBuilder;
    }

    public Request buildRequest() {
        // The comparison is case-sensitive, so every other method string, including DELETE, takes
        // the query-string branch.
        if ("POST".equals(method)) {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // A null value is sent as an empty form field.
                    body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            return requestBuilder.url(url).post(body.build()).build();
        }
        return requestBuilder.url(appendParams(url, params)).method(method, null).build();
    }

    /**
     * Failures in buildRequest or newCall are reported at once, on the calling thread, as
     * onFailure(null, e).
     */
    public void enqueue(ResponseCallback callback) {
        try {
            manager.enqueue(manager.getClient().newCall(buildRequest()), callback);
        } catch (Exception e) {
            callback.onFailure(null, e);
        }
    }

    /**
     * A progress handler goes through the same enqueue path; subclasses may override this to run
     * differently.
     */
    protected void executeAsync(ProgressHttpResponseHandler handler) throws IOException {
        enqueue(handler);
    }

    /**
     * Only forwards to executeAsync; nothing here throws the declared IOException.
     */
    public void download(ProgressHttpResponseHandler handler) throws IOException {
        executeAsync(handler);
    }
}
