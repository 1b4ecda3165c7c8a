/*
 * Starts the application process and sets up state that other classes read through static fields.
 * The static initializer registers default pull-to-refresh header and footer factories before any
 * SmartRefreshLayout is built. attachBaseContext installs MultiDex. onCreate then stores the
 * instance, installs the LogicCallback that the base class exposes through logicCallback and
 * config, registers a connectivity receiver, and gives the main process a fresh cache map.
 * Activity lifecycle callbacks persist each pause time and use it on resume to log app-active
 * sessions.
 */
package com.VelveVia.yc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.AppImageManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.VelveVia.yc.receiver.NetInfoBroadcastReceiver;
import com.VelveVia.yc.util.ETCPLog;
import com.VelveVia.yc.util.UriUtils;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.LinkedHashMap;

import logic.LogicCallback;

import refresh.DefaultRefreshFooterCreator;
import refresh.DefaultRefreshHeaderCreator;
import refresh.RefreshFooter;
import refresh.RefreshHeader;
import refresh.RefreshLayout;

public class ETCPApplication extends EtcpBaseApplication {

    /**
     * Created when the class loads and bound to the main looper, so posts made before onCreate
     * still run on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Application application;
    public static boolean isPrivacyAgreed = true;
    public static boolean isLocationReady;
    public static ReverseGeoCodeResult lastReverseGeoResult;
    public static boolean isNetworkAvailable;

    public static UpdateQueryEntity updateQuery;

    /** City and province of the last location fix and the application, as the push tags use them. */
    public static String sCity;
    public static String sProvince;
    public static Context sContext;

    static{
        // Runs once when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout without its own header gets a ClassicsHeader with the last-refresh
        // time hidden.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                new DefaultRefreshHeaderCreator() {
                    @NonNull
                    @Override
                    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                        return new ClassicsHeader(context).setEnableLastTime(false);
                    }
                });
        // Default footer for every SmartRefreshLayout, a ClassicsFooter whose drawable size is set
        // to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                new DefaultRefreshFooterCreator() {
                    @NonNull
                    @Override
                    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                        return new ClassicsFooter(context).setDrawableSize(20);
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by the
        // startup code that follows.
        MultiDex.install(this);
    }

      @Override
     public void onCreate() {
         super.onCreate();
         // These must be set first, because initProcessCache reads application and other classes
         // may read sContext during the calls below.
         application = this;
         sContext = this;
         initLogicCallbacks();
         registerNetReceiver();
         initProcessCache();
        
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            // The stored pause time decides whether this resume starts a new session. With no
            // stored value (0), only a start is logged. Otherwise, for a pause at T and a resume
            // at T+200000 ms, the gap is under 300000 (five minutes) and nothing is logged. A
            // resume at T+400000 logs the old session ending at T and a new one starting now.
            // Moving between activities pauses and resumes within moments, so it never counts as a
            // new session.
            @Override
            public void onActivityResumed(Activity activity) {
                //两次切换时间超过5分钟，记录一次唤醒时间
                long lastPauseTime = PreferenceTools.getLong("ls_on_activity_paused_timemillis", 0L);
                if (lastPauseTime == 0) {
                    ETCPLog.logAppActive(true, System.currentTimeMillis());
                } else {
                    if (System.currentTimeMillis() - lastPauseTime > 300000) {
                        ETCPLog.logAppActive(false, lastPauseTime);
                        ETCPLog.logAppActive(true, System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Every pause overwrites the value, so the gap on resume is always measured from
                // the most recent pause.
                PreferenceTools.putLong("ls_on_activity_paused_timemillis", System.currentTimeMillis());
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
    
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Builds the callback the shared logic layer calls into and assigns the same instance to both
     * logicCallback and config.
     */
    protected void initLogicCallbacks() {
        logicCallback = new LogicCallback() {
            @Override
            public void openRoute(Activity activity, double startLatitude, double startLongitude, double endLatitude, double endLongitude, String cost) {
                ETCPClickUtil.logEvent(activity, "park_list_route");
                // ROUTE_URL is filled with four doubles in this order: start latitude, start
                // longitude, end latitude, end longitude. The page then opens with request code
                // 11.
                String formatUrl = String.format(UrlConfig.ROUTE_URL, startLatitude, startLongitude, endLatitude, endLongitude);
                UriUtils.openWebViewForResult(activity, 11, formatUrl, ETCPApplication.this.getResources().getString(R.string.palte_router));
            }

            @Override
            public void log(String tag, String msg) {
                ETCPLog.log(tag, msg);
            }

            @Override
            public void prepare() {
            }

            @Override
            public String getToken() {
                return UserManager.getToken();
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public String getUserId() {
                return UserManager.getUserId();
            }

            @Override
            public void onLoginExpired(Context context, String errorMsg) {
                // The toast is wrapped so that a failure while showing it cannot stop the cleanup
                // below. Cached images are cleared before the user is logged out.
                try {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showError(errorMsg + "(code:8888)");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                AppImageManager.clear();
                UserManager.logout();
            }
        };
        config = logicCallback;
    }

    private void registerNetReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        NetInfoBroadcastReceiver mNetReceiver = new NetInfoBroadcastReceiver();
        // The receiver is registered in code on the application context, so it keeps receiving
        // connectivity changes for the life of the process.
        registerReceiver(mNetReceiver, filter);
    }

    private void initProcessCache() {
        //主进程使用新建的缓存map
        String processName = ETCPUtils.getCurrentProcessName(application);
        // Only the main process, whose name equals the package name, gets a new insertion-ordered
        // map. Other processes keep whatever cacheMap the base class holds.
        if (processName.equals(application.getPackageName())) {
            cacheMap = new LinkedHashMap<>();
        }
    }
}
