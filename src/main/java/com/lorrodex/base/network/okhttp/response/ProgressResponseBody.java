/*
 * Wraps a response body so that each read of its content reports the running byte count and the
 * content length to a ProgressHttpResponseHandler. The report is made directly on the thread doing
 * the read, not posted to the main thread.
 */
package com.lorrodex.base.network.okhttp.response;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    /**
     * Created once and cached, since the wrapped source can only be consumed once and every caller
     * must share the same stream.
     */
    private BufferedSource bufferedSource;
    private ProgressHttpResponseHandler progressHandler;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    public ProgressResponseBody(ResponseBody responseBody, ProgressHttpResponseHandler progressHandler) {
        this.responseBody = responseBody;
        this.progressHandler = progressHandler;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total for this source, kept across read calls.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // The one-argument constructor leaves the handler null, so no progress is
                // reported. The final -1 read repeats the last total.
                if (progressHandler != null)
                    progressHandler.onUIProgress(totalBytesRead, responseBody.contentLength());
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));

        }
        return bufferedSource;
    }

}
