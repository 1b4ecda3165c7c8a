package com.VelveVia.yc.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;

import com.lorrodex.base.storage.FileStorage;

import java.io.File;

public class SystemUtil {
    /** Logging out: the web pages must not keep the old session. */
    public static void clearWebCookies(Context context) {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Drops the cached server data (home icons, images, banners) so it is fetched anew. */
    public static void clearConfigEntity() {
        delete(FileStorage.getHomeResourceFile());
        delete(FileStorage.getAppImageCacheFile());
        delete(FileStorage.getLongRentBannerCacheFile());
    }

    private static void delete(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
