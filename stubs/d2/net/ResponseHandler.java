// Stand-in for the MobAD SDK's internal packages (not served by any registry): receives the answer of a request of its HTTP client.
package d2.net;

import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import http.RequestHandle;

public abstract class ResponseHandler {
    private final Looper looper;
    private final boolean sync;
    private String charset = "UTF-8";
    private RequestHandle requestHandle;

    public ResponseHandler(Looper looper) {
        this.looper = looper;
        this.sync = false;
    }

    public ResponseHandler(boolean sync) {
        this.looper = sync ? null : Looper.myLooper();
        this.sync = sync;
    }

    public static String getResponseString(byte[] body, String charset) {
        try {
            return body == null ? null : new String(body, charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getCharset() {
        return charset;
    }

    public RequestHandle getRequestHandle() {
        return requestHandle;
    }

    public abstract void onResponse(int statusCode, String statusLine, Map<String, List<String>> headers, byte[] body);

    public abstract void onError(Throwable throwable);
}
