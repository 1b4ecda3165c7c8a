/*
 * Holds the app's image configuration (banners and ad images) in one static AppImgEntity. The
 * entity is filled from a JSON cache file when the class loads and replaced by each successful
 * server response. requestAppImages fetches the JSON, parses it into imgEntity, writes it back to
 * the cache file and notifies the caller, then syncs the ad image directory with the listed ads.
 * filterValidBanners and getCurrentAdImage read that shared entity and compare each item's begin
 * and end times with the current clock. getCurrentAdImage also downloads or deletes cached image
 * files as a side effect, and clear drops the in-memory entity without touching the cache file.
 */
package com.VelveVia.yc.business;

import android.content.Context;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.AppImgEntity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ImageCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.RequestCallback;

public class AppImageManager {

    /**
     * Shared, mutable state read and rewritten by every static method here; loadFromJson swaps in
     * a new instance rather than updating this one.
     */
    public static AppImgEntity imgEntity = new AppImgEntity();

    static {
        // Runs once on first use of the class, so the last saved response is available before any
        // network request; a missing cache file yields an empty string and nothing is loaded.
        String cacheJson = readCache();
        if(!TextUtils.isEmpty(cacheJson)){
            try {
                AppImageManager.loadFromJson(cacheJson);
            } catch (Exception e) {
                // A cache that cannot be parsed is removed so the next process start does not fail
                // on it again; imgEntity keeps its empty default.
                File file = FileStorage.getAppImageCacheFile();
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Removes out-of-period banners from the shared list in place and returns true only if at
     * least one remains; a null entity, data or list, or an empty list, returns false with nothing
     * changed.
     */
    public static boolean filterValidBanners(){
        if (imgEntity == null || imgEntity.getData() == null || imgEntity.getData().getBannerImg() == null || imgEntity.getData().getBannerImg().size() == 0) {
            return false;
        }

        boolean result = false;
        for (int i = 0; i < imgEntity.getData().getBannerImg().size(); i++) {
            if (isInValidPeriod(imgEntity.getData().getBannerImg().get(i))) {
                result = true;
            } else {
                // Removing shifts later items down one slot, so i is stepped back to revisit this
                // index; for [expired, valid], index 0 is removed, i becomes -1, and the next pass
                // checks the valid item at 0.
                imgEntity.getData().getBannerImg().remove(i);
                i--;
            }
        }
        return result;
    }

    /**
     * Resets to an empty entity rather than null, so the null checks elsewhere still pass through
     * to the empty data; the cache file is untouched.
     */
    public static void clear() {
        imgEntity = new AppImgEntity();
    }

    /**
     * Starts a download for any listed ad image not yet cached and deletes every file in the ad
     * image directory whose name matches none of the listed ads' cache file names; with no ads
     * listed it deletes the directory's files and then the directory itself.
     */
    private static void cleanUnusedAdImages() {
        File dir = new File(FileStorage.getAdImageDirPath());

        if (imgEntity == null || imgEntity.getData() == null || imgEntity.getData().getAdImg() == null || imgEntity.getData().getAdImg().size() == 0) {
            if (dir.exists()) {
                File[] oldFiles = dir.listFiles();
                if (oldFiles != null) {
                    for (File oldFile : oldFiles) {
                        oldFile.delete();
                    }
                }
                dir.delete();
            }
            return;
        }

        // Keyed by file name only, because the directory listing below is matched by name.
        Map<String, File> urlMap = new HashMap<>();
        File file = null;
        for (int i = 0; i < imgEntity.getData().getAdImg().size(); i++) {
            file = ImageCache.getInstance().getCacheFile(imgEntity.getData().getAdImg().get(i).getImgUrl());
            urlMap.put(file.getName(), file);
            if (!file.exists()) {
                ImageCache.getInstance().fetchImage(imgEntity.getData().getAdImg().get(i).getImgUrl(), null, file);
            }
        }
        if(dir.exists()) {
            File[] subFiles = dir.listFiles();
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    if (!urlMap.containsKey(subFile.getName())) {
                        subFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Reads the cache file line by line into one string, dropping line breaks. A missing file is
     * raised as FileNotFoundException so it takes the same path as a read error, and either way
     * the result is whatever was read, often the empty string.
     */
    private static String readCache() {
        StringBuffer sb = new StringBuffer();
        File file = FileStorage.getAppImageCacheFile();
        BufferedReader bufferedReader = null;
        try {
            if (!file.exists()) {
                throw new FileNotFoundException();
            }
            FileInputStream inputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String st;
            while ((st = bufferedReader.readLine()) != null) {
                sb.append(st);
            }
        } catch (IOException e) {
            System.out.println(e.getStackTrace());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    public static void requestAppImages(final Context context, RequestCallback callback) {
        // Without a network the method shows a toast and returns without calling the callback, so
        // callers get neither onSuccess nor onFailure.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon(context.getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Fixed request values sent on every call, together with the current user's id.
        params.put("platform", "1");
        params.put("model", "0");
        params.put("userId", UserManager.getUserId());

        final RequestCallback finalCallback = callback;
        ETCPHttpUtils.request(context, UrlConfig.APP_IMAGE_URL, params, new com.lorrodex.base.api.RequestCallback() {

            @Override
            public void onFailure(int statusCode, Object responseString, Throwable error) {
                if (finalCallback != null) {
                    finalCallback.onFailure();
                }
            }

            @Override
            public void onSuccess(String obj) {
                // Parse comes first, so a body that fails to parse is neither cached nor reported
                // as success. An exception before success is reported gives the callback onFailure.
                boolean notified = false;
                try {
                    AppImageManager.loadFromJson(obj);
                    AppImageManager.saveCache(obj);
                    notified = true;
                    if (finalCallback != null) {
                        finalCallback.onSuccess();
                    }
                    // Runs once imgEntity already holds the new response, so the directory sync
                    // works on the new ad list rather than the cached one.
                    AppImageManager.cleanUnusedAdImages();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!notified && finalCallback != null) {
                        finalCallback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Walks all ads and returns the last one that is in its period and whose cached image file
     * already exists, or null. An in-period ad with no file is downloaded and a not-yet-started ad
     * is fetched ahead of time. Any other ad, including one with unparsable times, has its cached
     * file deleted. An ad whose image is still missing is skipped this time and can be returned on
     * a later call.
     */
    public static AppImgEntity.ImageEntity getCurrentAdImage() {
        if (imgEntity == null || imgEntity.getData() == null || imgEntity.getData().getAdImg() == null || imgEntity.getData().getAdImg().size() == 0) {
            return null;
        }
        AppImgEntity.ImageEntity item = null;
        File file = null;
        for (int i = 0; i < imgEntity.getData().getAdImg().size(); i++) {
            file = ImageCache.getInstance().getCacheFile(imgEntity.getData().getAdImg().get(i).getImgUrl());
            if (isInValidPeriod(imgEntity.getData().getAdImg().get(i))) {
                if (file == null || !file.exists()) {
                    ImageCache.getInstance().fetchImage(imgEntity.getData().getAdImg().get(i).getImgUrl(), null, file);
                } else {
                    item = imgEntity.getData().getAdImg().get(i);
                }
            } else {
                if (isNotYetStarted(imgEntity.getData().getAdImg().get(i))) {
                    // Fetched whether or not the file already exists, since no existence check is
                    // made on this branch.
                    ImageCache.getInstance().fetchImage(imgEntity.getData().getAdImg().get(i).getImgUrl(), null, file);
                } else {
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                }
            }
        }
        return item;
    }

    /**
     * True only when the begin time, read as milliseconds comparable with
     * System.currentTimeMillis, is later than now; a null or non-numeric begin time gives false.
     */
    private static boolean isNotYetStarted(AppImgEntity.ImageEntity item) {
        boolean res = false;
        long current = System.currentTimeMillis();
        try {
            if (Long.parseLong(item.getBeginTime()) > current) {
                res = true;
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Both bounds are inclusive: with begin 1000 and end 2000, a clock at 2000 is valid and at
     * 2001 is not. A null or non-numeric begin or end makes the item invalid rather than throwing.
     */
    private static boolean isInValidPeriod(AppImgEntity.ImageEntity item) {
        boolean res = false;
        long current = System.currentTimeMillis();
        try {
            if (Long.parseLong(item.getBeginTime()) <= current && Long.parseLong(item.getEndTime()) >= current) {
                res = true;
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Empty or null input leaves imgEntity unchanged; malformed JSON throws from Gson, which both
     * the static initializer and onSuccess catch.
     */
    private static void loadFromJson(String json) {
        if(!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<AppImgEntity>() {
            }.getType();
            imgEntity = gson.fromJson(json, type);
        }
    }

    /**
     * Creates the file if needed and overwrites, not appends, its whole content with the JSON as
     * UTF-8 bytes. An IOException is swallowed after closing the stream, so the caller is not told
     * and the old or partial cache stays in place.
     */
    private static void saveCache(String json) {
        File file = FileStorage.getAppImageCacheFile();
        FileOutputStream outputStream = null;
        try {
            if(!file.exists()){
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file, false);
            outputStream.write(json.getBytes("utf-8"));  //保存json,后期只需要替换文件内容即可
            outputStream.flush();
            outputStream.close();
            outputStream = null;
        } catch (IOException e) {
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e1) {
                }
            }
        }
    }

}
