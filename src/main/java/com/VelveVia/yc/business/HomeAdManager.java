/*
 * A single pop-up ad response is kept in a static field, backed by a file and two preferences.
 * getAd loads the file once per process, parsing it on a worker thread while the caller waits.
 * requestAd fetches fresh data and decides whether to replace the cache. Each replacement rewrites
 * the file, resets AD_COUNT to 0 and stores today's date under CURRENT_TIME.
 */
package com.VelveVia.yc.business;

import android.content.Context;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.entity.home.PopUpAdsResourceEntity;
import com.VelveVia.yc.util.DateUtil;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;


public class HomeAdManager {

    /**
     * Stays null when the file is missing, empty or unreadable, so getAd reads the file again on
     * every call until an ad is cached.
     */
    private static PopUpAdsResourceEntity cachedAd;

    public static PopUpAdsResourceEntity getAd() {
        if (cachedAd == null) {
            cachedAd = loadAd();
        }
        return cachedAd;
    }

    private static PopUpAdsResourceEntity loadAd() {
        PopUpAdsResourceEntity result = null;
        final FutureTask<PopUpAdsResourceEntity> task = new FutureTask<>(new Callable<PopUpAdsResourceEntity>() {
            @Override
            public PopUpAdsResourceEntity call() throws Exception {
                String json = readAdCache();
                return !TextUtils.isEmpty(json) ? JSON.parseObject(json, PopUpAdsResourceEntity.class) : null;
            }
        });

        // The read runs on a new thread, but task.get() blocks the caller until the parse
        // finishes.
        new Thread(task).start();
        try {
            result = task.get();
        } catch (Exception e) {
            File file = FileStorage.getPopUpAdFile();
            if (file.exists()) {
                file.delete();
            }
        }
        return result;
    }

    /**
     * 读取弹屏广告内容
     */
    private static String readAdCache() {
        // Returns "" when the file is missing; lines are joined with no separator, and a read
        // error returns whatever was read so far.
        File file = FileStorage.getPopUpAdFile();
        FileInputStream fis = null;
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        String line;
        try {
            if (!file.exists()) {
                return "";
            }
            fis = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fis));
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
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
        return buffer.toString();
    }

    public static void requestAd(Context context, final callback.RequestCallback callback) {
        // Loads the disk cache first, so the comparison below sees the stored ad.
        getAd();
        HomeApi.getPopUpAds(context, new com.lorrodex.base.api.RequestCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    PopUpAdsResourceEntity result = JSON.parseObject(msg, PopUpAdsResourceEntity.class);
                    if (result != null && result.isSuccess()) {
                        PopUpAdsResourceEntity.DataEntity dataEntity = result.getData();
                        if (dataEntity != null) {
                            String planId = dataEntity.getPlanId();
                            // The response replaces the cache when nothing is cached, when the
                            // stored date is not today, or, on the same day, when the cached data
                            // is missing or its plan id differs; a same-day response with the same
                            // plan id leaves the file and AD_COUNT alone.
                            if (cachedAd == null) {
                                cacheAd(msg);
                                cachedAd = result;
                            } else {
                                String storedDate = PreferenceTools.getString("CURRENT_TIME", "");
                                if (DateUtil.getCurrentDate().equalsIgnoreCase(storedDate)) {
                                    PopUpAdsResourceEntity.DataEntity cachedData = cachedAd.getData();
                                    if (cachedData != null) {
                                        String cachedPlanId = cachedData.getPlanId();
                                        if (!cachedPlanId.equalsIgnoreCase(planId)) {
                                            cacheAd(msg);
                                            cachedAd = result;
                                        }
                                    } else {
                                        cacheAd(msg);
                                        cachedAd = result;
                                    }
                                } else {
                                    //日期变了就更新数据
                                    cacheAd(msg);
                                    cachedAd = result;
                                }
                            }
                            // onSuccess is called whenever the response has data, whether or not
                            // the cache was replaced.
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }

                } catch (Exception e) {
                    // A parse or processing error shows a data-error toast and calls neither
                    // callback method.
                    ToastUtil.showErrorRes(R.string.data_error);
                }
            }

            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable throwable) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 缓存数据
     */
    private static void cacheAd(String value) {
        // Resetting AD_COUNT and stamping today's date ties both to the ad just stored.
        writeAdFile(value);
        PreferenceTools.putInt("AD_COUNT", 0);
        PreferenceTools.putString("CURRENT_TIME", DateUtil.getCurrentDate());
    }


    /**
     * 把弹屏广告内容记录到文件
     */
    private static void writeAdFile(String content) {
        File file = FileStorage.getPopUpAdFile();
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened with append false, so the previous content is overwritten; the text is
            // written as UTF-8 bytes.
            fos = new FileOutputStream(file, false);
            byte[] data = content.getBytes("utf-8");
            fos.write(data);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
