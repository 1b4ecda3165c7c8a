/*
 * Immutable HTTP result keeping only the status code and parsed model; the status line, headers
 * and byte arrays passed in are dropped.
 */
package http;

import java.util.List;
import java.util.Map;

public final class Response2<T> {
    public final int statusCode;
    public final T body;

    public Response2(int statusCode, String statusLine, Map<String,List<String>> headers, byte[] responseBodyBytes, T model, byte[] errorBodyBytes) {
        this.statusCode = statusCode;
        this.body = model;
    }

    public T getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccessful() {
        // For example, 204 is successful and 304 is not.
        return (this.statusCode >= 200 && this.statusCode < 300);
    }
}
