/*
 * Keeps the long-rent banner list in one static LongRentBannerEntity. It is loaded from its own
 * cache file on first use of the class and replaced by responses fetched through
 * RequestUtil.requestModelConfig. Only a response whose code is 0 is written back to the cache and
 * reported to the caller as success. filterValidBanners then prunes that shared list to the items
 * whose begin and end times contain the current time.
 */
package com.VelveVia.yc.business;

import android.content.Context;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.LongRentBannerEntity;
import com.VelveVia.yc.util.RequestUtil;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;

import callback.RequestCallback;

public class AppLongRentBannerManager {
    /**
     * Null until a cache or response is parsed, so readers must check it, as filterValidBanners
     * does.
     */
    public static LongRentBannerEntity bannerEntity;

    static {
        String cache = readCache();
        if(!TextUtils.isEmpty(cache)) {
            try {
                AppLongRentBannerManager.loadFromJson(cache);
            } catch (Exception e) {
                // A cache that fails to parse is deleted and bannerEntity stays null.
                File file = FileStorage.getLongRentBannerCacheFile();
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Removes items outside their period through the iterator, which allows removal during the
     * walk, and returns true only if any item is left; a null or empty list returns false.
     */
    public static boolean filterValidBanners() {
        if (bannerEntity == null || bannerEntity.getData() == null || bannerEntity.getData().getLongRentBannerImg() == null
                || bannerEntity.getData().getLongRentBannerImg().size() == 0) {
            return false;
        }
        boolean hasValideBanner = false;
        Iterator<LongRentBannerEntity.DataEntity.LongRentBannerImgEntity> iterator = bannerEntity.getData().getLongRentBannerImg().iterator();
        while (iterator.hasNext()) {
            if (isInValidPeriod(iterator.next())) {
                hasValideBanner = true;
            } else {
                iterator.remove();
            }
        }

        return hasValideBanner;
    }

    public static void requestBanners(final Context context, final RequestCallback callback){
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon(context.getString(R.string.no_network), R.drawable.toast_error_icon);
            // The callback still gets onFailure after the toast, so callers can end their loading
            // state.
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        RequestUtil.requestModelConfig(context, new com.lorrodex.base.api.RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseJsonString, Throwable error) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(String obj) {
                try {
                    // The response replaces bannerEntity before its code is checked, so a non-zero
                    // response is held in memory even though it is neither cached nor reported. If
                    // obj is empty, bannerEntity is kept as it was, and when that is null, reading
                    // its code throws and the data error toast is shown.
                    AppLongRentBannerManager.loadFromJson(obj);
                    int errCode = AppLongRentBannerManager.bannerEntity.getCode();
                    String errMsg = AppLongRentBannerManager.bannerEntity.getMessage();
                    if (errCode == 0) {
                        AppLongRentBannerManager.saveCache(obj);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        // A non-zero code shows the server's message and leaves the callback
                        // uncalled, as does the parse error below.
                        ToastUtil.showError(errMsg);
                    }
                } catch (Exception e) {
                    ToastUtil.showErrorRes(R.string.data_error);
                }
            }
        });
    }

    /**
     * Returns the empty string when the file is missing, the whole content with line breaks
     * removed on success, and otherwise whatever lines were read before the exception.
     */
    private static String readCache() {
        StringBuffer sb = new StringBuffer();
        File file = FileStorage.getLongRentBannerCacheFile();
        FileInputStream inputStream = null;
        BufferedReader reader = null;
        try {
            if (!file.exists()) {
                return "";
            }
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String st;
            while ((st = reader.readLine()) != null) {
                sb.append(st);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Inclusive on both ends, with null or non-numeric times counting as invalid; begin 500 and
     * end 500 is valid only at exactly 500.
     */
    private static boolean isInValidPeriod(LongRentBannerEntity.DataEntity.LongRentBannerImgEntity item) {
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
     * Fastjson parses straight into the entity class; empty input leaves bannerEntity unchanged,
     * and malformed input throws to the caller.
     */
    private static void loadFromJson(String json) {
        if(!TextUtils.isEmpty(json)) {
            bannerEntity = JSON.parseObject(json, LongRentBannerEntity.class);
        }
    }

    /**
     * Overwrites the cache file with the UTF-8 JSON; errors are printed, and the finally block
     * closes the stream only when the write path did not already close it.
     */
    private static void saveCache(String json) {
        File file = FileStorage.getLongRentBannerCacheFile();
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
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
