/*
 * Hands an APK URL to the system DownloadManager, which saves it under the given name in
 * DOWNLOAD_DIR, and later opens that file in the package installer. The two methods share only
 * DOWNLOAD_DIR and apkName. Callers must pass the same name to both and call installApk only after
 * the download has finished. If the file is absent, installApk returns without doing anything.
 */
package com.VelveVia.yc.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.storage.FileStorage;

import java.io.File;

/**
 * Upgrade packages: downloaded by the system download manager into DOWNLOAD_DIR, installed from there.
 */
public class EtcpDownloadManager {
    /**
     * Resolved once, when the class loads, and used for both the download destination and the
     * install lookup.
     */
    public static final String DOWNLOAD_DIR = FileStorage.getDownloadPath();

    public static void download(Context context, String apkName, String url) {
        File dir = new File(DOWNLOAD_DIR);
        // The directory is created first so the download manager can write the destination file.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ServerSetting.apply(url)));
        request.setDestinationUri(Uri.fromFile(new File(dir, apkName)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public static void installApk(Context context, String apkName) {
        File file = new File(DOWNLOAD_DIR, apkName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
