/*
 * Turns an HTTP response into a Response2 holding a model built by Gson.fromJson for the
 * subclass's type argument T, then reports it through onSuccess or onFailure. The type is read
 * once at construction from the subclass's generic superclass. A 2xx reply is parsed; any other
 * status still goes to onSuccess, with a null body, so subclasses must check isSuccessful.
 */
package http;

import android.os.Looper;

import d2.gson.Gson;
import d2.net.ResponseHandler;
import d2.reflect.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public abstract class JsonResponseHandler<T> extends ResponseHandler  {
    public final Type responseType;

    /**
     * Requires a subclass with a concrete argument, e.g. new JsonResponseHandler<User>(looper)
     * {...}; a raw subclass has a plain Class superclass and is rejected here.
     */
    public static Type resolveResponseType(Class<?> subclass) {
        Type superClass = subclass.getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return TypeUtils.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }

    public JsonResponseHandler(Looper callbackLooper) {
        super(callbackLooper);
        this.responseType = resolveResponseType(this.getClass());
    }

    public JsonResponseHandler(boolean sync) {
        super(sync);
        this.responseType = resolveResponseType(this.getClass());
    }

    @Override
    public final void onResponse(int statusCode, String statusLine, Map<String, List<String>> headers, byte[] responseBodyBytes) {
        // Example: 204 counts as success and is parsed; 301 or 404 goes to the else branch.
        boolean successful = (statusCode >= 200) && (statusCode < 300);

        if (successful) {
            T model;
            // Reading the body and parsing share one catch, so a charset or parse error goes to
            // onFailure and no onSuccess call follows.
            try {
                String responseBody = ResponseHandler.getResponseString(responseBodyBytes, getCharset());
                Gson gson = new Gson();
                model = gson.fromJson(responseBody, responseType);
            } catch (Throwable throwable) {
                this.onFailure(getRequestHandle(), throwable);
                return;
            }
            Response2<T> response = new Response2<>(
                    statusCode,
                    statusLine,
                    headers,
                    responseBodyBytes,
                    model,
                    null //errorBodyBytes
            );

            this.onSuccess(getRequestHandle(), response);
        } else {
            Response2<T> response = new Response2<>(
                    statusCode,
                    statusLine,
                    headers,
                    null, //responseBodyBytes
                    null, //model
                    responseBodyBytes //errorBodyBytes
            );
            this.onSuccess(getRequestHandle(), response);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        onFailure(getRequestHandle(), throwable);
    }

    public abstract void onSuccess(RequestHandle requestHandle, Response2<T> response);
    public abstract void onFailure(RequestHandle requestHandle, Throwable t);
}
