/*
 * Keeps decoded bitmaps in an in-memory LRU keyed by URL, and raw image bytes on disk in a file
 * named by the URL's MD5 hash. showImage serves a memory hit directly. On a miss it calls
 * fetchImage, which reports success at once if the file exists and otherwise downloads and writes
 * it. The callback then decodes that file, stores the bitmap in memory and sets it on the view.
 * One process-wide instance and one shared LoadListener receive download results. The storage path
 * serves isStored and default downloads, the cache path hasCacheFile and getCacheFile.
 */
package com.lorrodex.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.storage.FileStorage;
import com.loopj.android.http.BinaryHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.http.Header;

@SuppressWarnings("unused")
public class ImageCache {

    /**
     * Receives the outcome of each download fetchImage starts, and from showImage a success with
     * status 200, null headers and re-encoded JPEG bytes for a memory hit.
     */
    public static interface LoadListener {
        /**
         * @param statusCode HttpStatus Code
         * @param headers    The response headers received in case of a successful response
         * @param binaryData The binary data returned by the server
         */
        void onSuccess2(int statusCode, Header[] headers, byte[] binaryData);

        /**
         * @param statusCode HttpStatus Code
         * @param headers    The response headers
         * @param binaryData response data returned by the server
         * @param error      The cause of failure
         */
        void onFailure2(int statusCode, Header[] headers, byte[] binaryData, Throwable error);
    }

    private LruCache<String, Bitmap> memoryCache;

    private LoadListener listener;

    private ImageCache(Context context) {
        // maxMemory is cast to int and an eighth becomes the byte budget, e.g. a 256 MiB heap
        // limit gives 33554432 bytes; sizeOf returns byte counts so both sides use one unit.
        int budget = (int) Runtime.getRuntime().maxMemory();
        memoryCache = new LruCache<String, Bitmap>(budget / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }

        };
        FileUtils.getCacheFile(context, "thumb");
    }

    /**
     * Created when the class is initialised, using whatever appContext holds at that moment.
     */
    private static ImageCache instance = new ImageCache(EtcpBaseApplication.appContext);

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);
        return os.toByteArray();

    }

    /**
     * Decodes the whole file at full size; a null stream or failed decode leaves both the view and
     * the memory cache unchanged. On success the view must be non-null.
     */
    private void decodeInto(FileInputStream stream, String url, ImageView view) throws IOException {
        FileDescriptor fd = stream != null ? stream.getFD() : null;
        Bitmap newBit = fd != null ? BitmapFactory.decodeFileDescriptor(fd) : null;
        if (newBit != null) {
            cacheBitmap(url, newBit);
            view.setImageBitmap(newBit);
        }
    }

    private void downloadInto(final ImageView view, final String url) {
        fetchImage(url, new DownloadCallbacks.RequestCallback() {
            @Override
            public void onSuccess() {
                try {
                    String fileName = MD5Utils.md5(url);
                    File file = getStoredFile(fileName);
                    FileInputStream stream = new FileInputStream(file);
                    try {
                        decodeInto(stream, url, view);
                    } finally {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {

            }
        }, null);
    }

    private File getCacheFileByName(String fileName) {
        return new File(FileStorage.getCachePath() + fileName);
    }

    private File getStoredFile(String fileName) {
        return new File(FileStorage.getStoragePath() + File.separator + fileName);
    }

    public static ImageCache getInstance() {
        return instance;
    }


    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) EtcpBaseApplication.appContext.
                getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }


    /**
     * Checks the cache path, not the storage path fetchImage writes to by default, so it reports
     * files written there, such as by passing getCacheFile(url) as fetchImage's cacheFile.
     */
    public boolean hasCacheFile(String url) {
        String fileName = MD5Utils.md5(url);
        File file = getCacheFileByName(fileName);
        return file != null && file.exists();
    }

    /**
     * The first bitmap stored for a URL is kept; a later one is ignored until removeMemoryBitmap
     * clears the entry or the LRU evicts it.
     */
    public void cacheBitmap(String url, Bitmap bitmap) {
        if (getMemoryBitmap(url) == null) {
            memoryCache.put(url, bitmap);
        }
    }

    public void fetchImage(final String url, final DownloadCallbacks.RequestCallback callback,
                           final File cacheFile) {
        try {
            final String fileName = MD5Utils.md5(url);
            // Without cacheFile, an existing stored file counts as success; with cacheFile, only
            // that file's existence matters. Neither shortcut notifies the listener or touches the
            // network.
            if (isStored(url) && cacheFile == null) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            } else if (cacheFile != null && cacheFile.exists()) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }

            // The handler accepts only PNG and JPEG content types; loopj routes other types to
            // onFailure.
            ETCPHttpUtils.download(url, new BinaryHttpResponseHandler(new String[]{"image/png",
                    "image/jpeg"}) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    OutputStream os = null;
                    IOException writeError = null;
                    try {
                        os = new FileOutputStream(cacheFile == null ? getStoredFile(fileName) :
                                cacheFile);
                        os.write(binaryData);
                        os.flush();
                    } catch (IOException e) {
                        writeError = e;
                        e.printStackTrace();
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (writeError != null) {
                        // A partly written file is removed so it is not taken as stored.
                        (cacheFile == null ? getStoredFile(fileName) : cacheFile).delete();
                        // Reuses the failure path so listener and callback both hear of the write
                        // error with the server's status code.
                        onFailure(statusCode, headers, binaryData, writeError);
                        return;
                    }
                    // Runs after the write succeeded.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // The listener gets the raw downloaded bytes, after the callback, which in
                    // downloadInto has already decoded the file.
                    if (listener != null) {
                        listener.onSuccess2(statusCode, headers, binaryData);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseData,
                                      Throwable error) {
                    if (listener != null) {
                        listener.onFailure2(statusCode, headers, responseData, error);
                    }
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // Errors raised while hashing or starting the request reach only the callback; the
            // listener is not told.
            if (callback != null) {
                callback.onFailure();
            }
            e.printStackTrace();
        }
    }

    public File getCacheFile(String url) {
        String fileName = MD5Utils.md5(url);
        return getCacheFileByName(fileName);
    }

    public Bitmap getMemoryBitmap(String url) {
        return memoryCache.get(url);
    }

    public boolean isStored(String url) {
        String fileName = MD5Utils.md5(url);
        File file = getStoredFile(fileName);
        return file != null && file.exists();
    }

    /**
     * True for an empty list; stops at the first URL with no stored file.
     */
    public boolean allStored(List<String> urlList) {
        for (String url : urlList) {
            if (!isStored(url)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A memory hit is shown at once and reported to the listener; a miss goes through
     * downloadInto, which reads the stored file or downloads it first. All exceptions are printed
     * and swallowed.
     */
    public void showImage(final ImageView view, final String url) {
        try {
            Bitmap bitmap = getMemoryBitmap(url);
            if (bitmap == null) {
                downloadInto(view, url);
            } else {
                if (view != null) {
                    view.setImageBitmap(bitmap);
                    if (listener != null) {
                        // Status 200 and null headers are made up here, and the bytes are a
                        // quality-40 re-encode, not the downloaded file.
                        listener.onSuccess2(200, null, ImageCache.toJpegBytes(bitmap));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap removeMemoryBitmap(String url) {
        return memoryCache.remove(url);
    }

    /**
     * Replaces the one listener shared by every user of the singleton; returns this for chaining.
     */
    public ImageCache setListener(LoadListener listener) {
        this.listener = listener;
        return this;
    }
}
