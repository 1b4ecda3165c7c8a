/*
 * Loads bitmaps into ImageViews through two caches: an in-memory LruCache keyed by the image URL,
 * and image files on disk named by MD5Utils.hashKeyForDisk(url). loadBitmaps checks memory first.
 * On a miss, downloadImg fetches the file only if it is not already on disk, then disposeImg
 * decodes it, fills the memory cache and sets the view. A single shared instance exists, and its
 * one BitmapCallBack, set with setBitmapCallBack, stays in place for every later load until it is
 * replaced. Separate helpers check for and locate cached advertisement images in another
 * directory.
 */
package com.lorrodex.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.interfaces.IDownloadFileHandler;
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

public class BitmapLoadUtils {

    /**
     * Created when the class is first loaded, using whatever EtcpBaseApplication.sContext holds at
     * that moment.
     */
    private static BitmapLoadUtils instance = new BitmapLoadUtils(EtcpBaseApplication.sContext);
    /**
     * Shared by all callers of the singleton. Cache hits and network downloads both report to it,
     * but an image that is already on disk does not.
     */
    private BitmapCallBack mBitmapCallBack;
    private LruCache<String, Bitmap> mMemoryCache;

    private BitmapLoadUtils(Context context) {
        // 获取到可用内存的最大值，使用内存超出这个值会引起OutOfMemory异常。
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 使用最大可用内存值的1/8作为缓存的大小。
        int cacheSize = maxMemory / 8;

        // sizeOf returns byte counts, so the limit is in bytes. With a 256 MiB heap limit the
        // cache holds 32 MiB, which is about eight 1000x1000 ARGB_8888 bitmaps of 4,000,000 bytes
        // each.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                return bitmap.getByteCount();
            }
        };

        // 获取图片缓存路径
        FileUtils.getDiskCacheDir(context, "thumb");
    }

    public static BitmapLoadUtils getInstance() {
        return instance;
    }

    /**
     * Returns this so a load can be chained. The callback replaces any earlier one for all later
     * loads.
     */
    public BitmapLoadUtils setBitmapCallBack(BitmapCallBack bitmapCallBack) {
        mBitmapCallBack = bitmapCallBack;
        return this;
    }

    /**
     * 加载Bitmap对象。先在LruCache中查找对应的Bitmap对象，
     * 如果不存在则去下载图片。
     */
    public void loadBitmaps(ImageView imageView, String imageUrl) {
        try {
            Bitmap bitmap = getBitmapFromMemoryCache(imageUrl);
            // A miss goes to the download path, which also covers an image that is already on
            // disk. A hit with a null ImageView does nothing.
            if (bitmap == null) {
                downloadImg(imageView, imageUrl);
            } else if (imageView != null) {
                imageView.setImageBitmap(bitmap);
                if (mBitmapCallBack != null) {
                    // Reports status 200 with null headers and the bitmap re-encoded as JPEG at
                    // quality 40, so these bytes differ from the downloaded file.
                    mBitmapCallBack.onSuccess(200, null, Bitmap2Bytes(bitmap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断list图片是否全部被缓存到本地
     */
    public boolean imageCacheExist(List<String> imgUrls) {
        // An empty list returns true. The first URL without a disk file ends the loop with false.
        for (String imgUrl : imgUrls) {
            if (!imageCacheExist(imgUrl)) {
                return false;
            }
        }
        return true;
    }

    private File getImageFile(String fileName) {
        return new File(FileStorage.getImageFilePath() + File.separator + fileName);
    }

    /**
     * 判断图片是否被缓存到本地
     */
    public boolean imageCacheExist(String imageUrl) {

        // Only checks that the file exists; its contents are not decoded here.
        File file = getImageFile(MD5Utils.hashKeyForDisk(imageUrl));

        if (file == null || !file.exists()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 将图片视图缓存到LruCache中。
     *
     * @param key    LruCache的键，这里传入图片的URL地址。
     * @param bitmap LruCache的值，这里传入从网络上下载的Bitmap对象。
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry is kept rather than replaced, and the lookup also marks it as most
        // recently used.
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * 从LruCache中获取一张图片，如果不存在就返回null。
     *
     * @param key LruCache的键，这里传入图片的URL地址。
     * @return 对应传入键的Bitmap对象。
     */
    public Bitmap getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }

    public Bitmap removeBitmapFromMemoryCache(String key) {
        return mMemoryCache.remove(key);
    }

    private void downloadImg(final ImageView imageView, final String url) {
        downloadImg(url, new IDownloadFileHandler() {
            @Override
            public void onSuccess() {
                // Runs once the file is on disk, whether it was just written or was already
                // present, and decodes it at full size into the cache and the view.
                try {
                    String fileName = MD5Utils.hashKeyForDisk(url);
                    File imgFile = getImageFile(fileName);
                    FileInputStream fis = new FileInputStream(imgFile);
                    try {
                        disposeImg(fis, url, imageView);
                    } finally {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failure leaves the ImageView unchanged.
            @Override
            public void onFailure() {
            }
        }, null);
    }

    /**
     * @param saveFile 利用传入该参数去生成要写的文件，为null时保存到{@link #getImageFile(String)}对应的文件
     */
    public void downloadImg(final String url, final IDownloadFileHandler dowloadImageListener, final File saveFile) {
        try {
            final String key = MD5Utils.hashKeyForDisk(url);

            // With no saveFile, an existing default file counts as done without any network call,
            // and the listener fires before this method returns.
            if (imageCacheExist(url) && saveFile == null) {
                if (dowloadImageListener != null) {
                    dowloadImageListener.onSuccess();
                }
                return;
            }

            // A given saveFile that already exists is likewise reused without downloading, even if
            // the default cache file is missing.
            if (saveFile != null && saveFile.exists()) {
                if (dowloadImageListener != null) {
                    dowloadImageListener.onSuccess();
                }
                return;
            }

            // The handler accepts only these content types; a response with another Content-Type
            // goes to onFailure.
            String[] mimeTypes = new String[]{"image/png", "image/jpeg"};
            ETCPHttpUtils.downloadImageFile(url, new BinaryHttpResponseHandler(mimeTypes) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    OutputStream os = null;
                    // saved stays false if opening or writing throws, and that selects the
                    // listener's failure branch below.
                    boolean saved = false;
                    try {
                        os = new FileOutputStream(saveFile == null ? getImageFile(key) : saveFile);
                        os.write(binaryData);
                        os.flush();
                        saved = true;
                    } catch (IOException e1) {
                        // Deletes the partly written file so that a later imageCacheExist check
                        // does not treat it as a complete image.
                        e1.printStackTrace();
                        (saveFile == null ? getImageFile(key) : saveFile).delete();
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }
                    if (dowloadImageListener != null) {
                        if (saved) {
                            dowloadImageListener.onSuccess();
                        } else {
                            dowloadImageListener.onFailure();
                        }
                    }
                    // mBitmapCallBack gets the downloaded bytes and status whether or not they
                    // were saved to disk.
                    if (mBitmapCallBack != null) {
                        mBitmapCallBack.onSuccess(statusCode, headers, binaryData);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    // Both the shared callback and the per-call listener hear about the HTTP
                    // failure, the shared callback first.
                    if (mBitmapCallBack != null) {
                        mBitmapCallBack.onFailure(statusCode, headers, binaryData, error);
                    }
                    if (dowloadImageListener != null) {
                        dowloadImageListener.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown before the request is under way, such as from hashing the
            // URL or starting the download.
            if (dowloadImageListener != null) {
                dowloadImageListener.onFailure();
            }
            e.printStackTrace();
        }
    }

    private void disposeImg(FileInputStream fis, String imageKey, ImageView
            imageView) throws IOException {

        // A null stream or descriptor gives no bitmap, and an undecodable file also leaves bitmap
        // null, so nothing is cached or shown.
        FileDescriptor fd = fis != null ? fis.getFD() : null;
        Bitmap bitmap = fd != null ? BitmapFactory.decodeFileDescriptor(fd) : null;
        if (bitmap != null) {
            // The memory cache is keyed by the URL itself, matching the lookup in loadBitmaps,
            // while the disk file uses the hashed name.
            addBitmapToMemoryCache(imageKey, bitmap);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Bitmap --> byte[]
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 40 is lossy, so the result is smaller than the source image and not
        // identical to it.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        return baos.toByteArray();
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) EtcpBaseApplication.sContext.getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display, looked up through the application context.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Used by the cache-hit path, which passes status 200 and null headers, and by the download
     * path, which passes the HTTP response values.
     */
    public interface BitmapCallBack {
        void onSuccess(int statusCode, Header[] headers, byte[] binaryData);

        void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error);
    }

    public boolean adImageCacheExist(String url) {
        File file = getAdImageFile(MD5Utils.hashKeyForDisk(url));

        if (file == null || !file.exists()) {
            return false;
        } else {
            return true;
        }
    }

    private File getAdImageFile(String fileName) {
        // Unlike getImageFile, this inserts no separator, so the name is appended directly to the
        // path returned by FileStorage.getADDirectory().
        return new File(FileStorage.getADDirectory() + fileName);
    }

    public File getAdImageFileByUrl(String url) {
        return getAdImageFile(MD5Utils.hashKeyForDisk(url));
    }
}
