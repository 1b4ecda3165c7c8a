/*
 * File helpers that find or create cache folders, empty the app storage folder recursively and
 * save bitmaps as JPEG files.
 */
package com.lorrodex.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorrodex.base.storage.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The named folder in the app's cache (external if there is one), created if missing.
     */
    public static File getDiskCacheDir(Context context, String name) {
        File root = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, so the internal
        // cache is used instead.
        File dir = new File(root != null ? root : context.getCacheDir(), name);
        // The result of mkdirs is not checked, so the returned folder may not exist if it could
        // not be created.
        dir.mkdirs();
        return dir;
    }

    public static File getCacheFile(Context context, String name) {
        return getDiskCacheDir(context, name);
    }

    /**
     * Empties the app's storage folder (left-over downloads and files).
     */
    public static void clearEtcpDirectory() {
        // Passing false keeps the storage folder itself and removes only what is inside it.
        delete(new File(FileStorage.getStoragePath()), false);
    }

    private static void delete(File file, boolean self) {
        // Children are deleted first because a folder must be empty before it can be deleted;
        // listFiles gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            // Any existing file at the path is overwritten; a path that cannot be opened gives
            // false.
            out = new FileOutputStream(path);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
