/*
 * Saves a successful response body into a file and reports progress, completion and errors on the
 * main thread. The response arrives on an OkHttp thread through onResponse, which calls
 * onResponsed. That method resets the counters and streams the body into the file, appending after
 * any bytes already there. It posts one progress update per chunk read, plus a final update.
 * Failures from the call are posted to onUIFailure, and exceptions while writing or closing are
 * posted to onUIError.
 */
package com.lorrodex.base.network.okhttp.response;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ProgressHttpResponseHandler extends AsyncHttpResponseHandler {
    private File mFile;
    /**
     * Posts callbacks to the main looper so that subclasses update the UI from the main thread.
     */
    private Handler mainHandler;
    /**
     * Bytes already in the file when writing began; this value is added to both progress values.
     */
    private long lastcompletedSize;
    /**
     * Bytes written from this response. Posted runnables read it when they run, so they see the
     * count at run time, not at post time.
     */
    private long bytesWritten;

    public ProgressHttpResponseHandler(File file) {
        mainHandler = new Handler(Looper.getMainLooper());
        lastcompletedSize = 0L;
        bytesWritten = 0L;
        mFile = file;
    }

    /**
     * Without a file, setFile must be called before the response arrives, or writing fails and
     * onUIError is called.
     */
    public ProgressHttpResponseHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
        lastcompletedSize = 0L;
        bytesWritten = 0L;
    }

    public abstract void onUIError(Throwable throwable);

    public abstract void onUIFailure(int statusCode, Request request, Exception exception);

    public abstract void onUIProgress(long progress, long total);

    private void clear() {
        bytesWritten = 0L;
        lastcompletedSize = 0L;
    }

    private void onResponsedDo(final Response response) {
        BufferedInputStream bufferedinputstream = null;
        InputStream inputstream = null;
        RandomAccessFile randomaccessfile = null;
        try {
            inputstream = response.body().byteStream();
            bufferedinputstream = new BufferedInputStream(inputstream);
            // With no file set, the length call below throws and the catch reports it through
            // onUIError.
            if (null != mFile) {
                // Mode "rwd" writes each chunk's content to storage synchronously.
                randomaccessfile = new RandomAccessFile(mFile, "rwd");
            }

            // resume writing after whatever is already in the file
            lastcompletedSize = randomaccessfile.length();
            randomaccessfile.seek(lastcompletedSize);

            byte[] buffer = new byte[1024];
            int bytesToRead = 0;

            while ((bytesToRead = bufferedinputstream.read(buffer)) != -1) {
                randomaccessfile.write(buffer, 0, bytesToRead);
                bytesWritten += bytesToRead;

                // One post per chunk. For example, with 2048 bytes already on disk and a content
                // length of 4096, the first 1024-byte chunk reports 3072 of 6144.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long total;
                            total = response.body().contentLength();
                            onUIProgress(bytesWritten + lastcompletedSize, total + lastcompletedSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Reports completion as equal progress and total, for example 6144 of 6144 in the case
            // above, whatever the last chunk post showed.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        final long total_f = response.body().contentLength();
                        onUIProgress(lastcompletedSize + total_f, lastcompletedSize + total_f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onUIError(throwable);
                }
            });
        } finally {
            // Closes all three streams; a failure here is posted to onUIError as well.
            try {
                if (null != bufferedinputstream)
                    bufferedinputstream.close();
                if (null != randomaccessfile)
                    randomaccessfile.close();
                if (null != inputstream)
                    inputstream.close();
            } catch (final Throwable throwable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUIError(throwable);
                    }
                });
            }
        }
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public final void onFailure(final Call call, final Exception exception) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Status is always 0 here. The request is null when the call is null, as when the
                // download request fails before enqueueing.
                onUIFailure(0, call != null ? call.request() : null, exception);
            }
        });
    }

    @Override
    public void onResponsed(Response response) {
        // Resets the counters so that a reused handler does not carry totals from an earlier
        // download.
        clear();
        onResponsedDo(response);
    }

    public void setFile(File file) {
        mFile = file;
    }
}
