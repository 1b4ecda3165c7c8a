/*
 * Shows a splash ad from AdSdk, then moves on to GuideNewsActivity at most once. onCreate sets the
 * wait time from the lastSeconds extra, initialises the SDK, posts a timeout fallback and starts
 * loading the ad. Several paths lead to switchActivity: the timeout when no ad loaded or showed,
 * ad dismissal, an ad error, a load exception, and returning after a pause. The synchronized
 * isAlready check lets only the first of these start the next screen.
 */
package com.VelveVia.yc.activity.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.SdkInitConfig;
import com.VelveVia.yc.activity.GuideNewsActivity;
import com.lorrodex.base.activity.BaseActivity;
import com.mob.adsdk.AdSdk;

public class AdSdkActivity extends BaseActivity{

    private final String TAG = AdSdkActivity.class.getSimpleName();

    private FrameLayout mContainer;
    /**
     * onCreate always overwrites this value before it is used.
     */
    private int SPLASH_LOAD_TIMEOUT = 5000;// 最长停留时间，不管有没有完成加载
    private boolean mPaused;
    /**
     * isAlready guards navigation, and isAlreadyShow, set once the ad loads or shows, cancels the
     * timeout fallback.
     */
    private volatile boolean isAlready = false;
    private volatile boolean isAlreadyShow = false;

    public static Intent getIntent(Context context, int lastSeconds) {
        Intent intent = new Intent(context, AdSdkActivity.class);
        intent.putExtra("lastSeconds", lastSeconds);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_ad);
        // Converts seconds to milliseconds, defaulting to 3 seconds. For example, lastSeconds 2
        // gives 2000 ms, used both as the fallback delay and as the SDK load timeout.
        SPLASH_LOAD_TIMEOUT = getIntent().getIntExtra("lastSeconds", 3) * 1000;
        mContainer = findViewById(R.id.container);

        SdkInitConfig.INSTANCE.initAdSdk(getApplication());

        // From Android P the window extends into a short-edge display cutout and lays out
        // fullscreen, so the ad can cover the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // If no ad has loaded or shown by the timeout, move on instead of waiting.
        mContainer.postDelayed(() -> {
            if (!isAlreadyShow) {
                switchActivity();
            }
        }, SPLASH_LOAD_TIMEOUT);
        loadSplashAd();
    }

    private void loadSplashAd() {
        try {
            AdSdk.getInstance().loadSplashAd(this, "s1", mContainer, SPLASH_LOAD_TIMEOUT, new AdSdk.SplashAdListener() {
                @Override
                public void onAdLoad(String s) {
                    isAlreadyShow = true;
                    Log.d(TAG, "SplashAd onAdLoad");
                }

                @Override
                public void onAdShow(String s) {
                    isAlreadyShow = true;
                    Log.d(TAG, "SplashAd onAdShow");
                }

                @Override
                public void onAdClick(String s) {
                    Log.d(TAG, "SplashAd onAdClick");
                }

                @Override
                public void onAdDismiss(String s) {
                    Log.d(TAG, "SplashAd onAdDismiss");
                    // While paused, navigation is left to onResume.
                    if (!mPaused) {
                        switchActivity();
                    }
                }

                @Override
                public void onError(String s, int code, String message) {
                    Log.d(TAG, "SplashAd onError: " + "code=" + code + ", message=" + message);
                    switchActivity();
                }
            });
        } catch (Exception e) {
            // A load exception moves on at once; after the first call the isAlready guard makes
            // switchActivity do nothing.
            switchActivity();
            switchActivity();
        }
    }

    private synchronized void switchActivity() {
        if (!isAlready) {// 是否已经跳转
            isAlready = true;
            startActivity(new Intent(this, GuideNewsActivity.class));
            finish();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so the user cannot leave the splash screen with these keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //不执行父类点击事件
            return true;
        }
        //继续执行父类其他点击事件
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the activity left the foreground, for example after an ad click, so the next
        // onResume moves on to the next screen.
        mPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPaused) {
            switchActivity();
        }
        mPaused = false;
    }
}
