/*
 * Resolves the app's folders under the external files root, or the internal files folder when
 * there is no external one, and creates each folder when asked. The public methods return a folder
 * path with or without a trailing separator, or a cache file inside the cache folder.
 */
package com.lorrodex.base.storage;

import android.content.Context;

import com.lorrodex.base.application.EtcpBaseApplication;

import java.io.File;

/**
 * Where the app keeps its files: the app's external files folder (internal one if there is none).
 * Methods ending in Dir/Directory/Path with a trailing separator return it so callers append a name.
 */
public class FileStorage {

    /**
     * Needs EtcpBaseApplication.appContext to be set. mkdirs runs on every call and its result is
     * ignored. For example, "image" gives <root>/image.
     */
    private static String dir(String name) {
        Context context = EtcpBaseApplication.appContext;
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getStoragePath() {
        return dir("storage");
    }

    public static String getStorageDir() {
        return getStoragePath() + File.separator;
    }

    public static String getDownloadPath() {
        return dir("download") + File.separator;
    }

    public static String getImageFilePath() {
        return dir("image");
    }

    public static String getImageDir() {
        return getImageFilePath() + File.separator;
    }

    /**
     * The trailing separator lets the cache file methods below append a file name directly.
     */
    public static String getCachePath() {
        return dir("cache") + File.separator;
    }

    public static String getAdImageDirPath() {
        return dir("ad");
    }

    public static String getADDirectory() {
        return getAdImageDirPath() + File.separator;
    }

    /**
     * Only the File object is built; the file may not exist yet.
     */
    public static File getAppImageCacheFile() {
        return new File(getCachePath() + "app_image.json");
    }

    public static File getHomeResourceFile() {
        return new File(getCachePath() + "home_resource.json");
    }

    public static File getLongRentBannerCacheFile() {
        return new File(getCachePath() + "long_rent_banner.json");
    }

    public static File getPopUpAdFile() {
        return new File(getCachePath() + "pop_up_ad.json");
    }
}
