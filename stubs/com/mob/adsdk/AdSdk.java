// Stand-in for MobTech MobAD SDK (not served by any registry): no ad service is reached; a splash ad request reports onError.
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdSdk {
    public static final int ERROR_NO_AD = -1;

    public interface SplashAdListener {
        void onAdLoad(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdDismiss(String id);

        void onError(String id, int code, String message);
    }

    public interface InitListener {
        void onSuccess();
    }

    private static final AdSdk INSTANCE = new AdSdk();
    private AdConfig config;

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdConfig config, InitListener listener) {
        this.config = config;
        if (listener != null) listener.onSuccess();
    }

    /**
     * Unlike the SDK, which fetches a splash ad, this stub ignores container and timeout and never
     * loads one: each call posts onError with ERROR_NO_AD to the main thread.
     */
    public void loadSplashAd(Activity activity, final String id, ViewGroup container, int timeout, final SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(id, ERROR_NO_AD, "no ad");
            }
        });
    }
}
