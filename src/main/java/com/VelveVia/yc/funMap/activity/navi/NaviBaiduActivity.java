/*
 * Hosts the SDK's turn-by-turn guidance screen: onCreate asks the route guide manager for its
 * view, installs it as the whole content and registers a navigation listener. Lifecycle, key,
 * back, activity-result, permission and configuration callbacks are all forwarded to that manager,
 * so the SDK view sees the same events as the activity. mRouteGuideManager is assigned in onCreate
 * and cleared in onDestroy, and every forwarding method relies on it being set in between. The
 * screen is kept on while the page is resumed, and the page finishes itself when guidance ends.
 */
package com.VelveVia.yc.funMap.activity.navi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNavLineItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

public class NaviBaiduActivity extends FragmentActivity {

    /**
     * Shared by every forwarding method; valid from onCreate until onDestroy.
     */
    private IBNRouteGuideManager mRouteGuideManager;
    /**
     * Never reassigned in this class, so supportFullScreen always treats the page as day mode.
     */
    private IBNaviListener.DayNightMode mMode = IBNaviListener.DayNightMode.DAY;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the manager starts this page from an application
     * context rather than an activity.
     */
    public static Intent getIntent(Context cxt) {
        Intent intent = new Intent(cxt, NaviBaiduActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * Must run after onCreate has assigned mRouteGuideManager, since it calls straight through it.
     */
    private void setListener() {
        mRouteGuideManager.setNaviListener(new IBNaviListener() {

            // Every callback except onNaviGuideEnd only prints its name; none reads its arguments
            // or changes state, so route, speed, lane and arrival data are not used here.
            @Override
            public void onYawingSuccess() {
                System.out.println("--------->onYawingSuccess");
            }

            @Override
            public void onStartYawing(String cityName) {
                System.out.println("--------->onStartYawing");
            }

            @Override
            public void onYawingArriveViaPoint(int viaIndex) {
                System.out.println("--------->onYawingArriveViaPoint");
            }

            @Override
            public void onViaListRemainInfoUpdate(Message msg) {
                System.out.println("--------->onViaListRemainInfoUpdate");
            }

            @Override
            public void onSpeedUpdate(int keepTime, int slowTime) {
                System.out.println("--------->onSpeedUpdate");
            }

            @Override
            public void onRoadNameUpdate(String roadName) {
                System.out.println("--------->onRoadNameUpdate");
            }

            @Override
            public void onRoadConditionInfoUpdate(double length, List<BNRoadCondition> conditions) {
                System.out.println("--------->onRoadConditionInfoUpdate");
            }

            @Override
            public void onRemainInfoUpdate(int leftDistance, int leftTime) {
                System.out.println("--------->onRemainInfoUpdate");
            }

            @Override
            public void onPreferChanged(int preferId) {
                System.out.println("--------->onPreferChanged");
            }

            @Override
            public void onOverSpeed(int overSpeedType, int speedLimit) {
                System.out.println("--------->onOverSpeed");
            }

            @Override
            public void onNotificationShow(String description) {
                System.out.println("--------->onNotificationShow");
            }

            @Override
            public void onNaviGuideEnd() {
                // The only callback with an effect; finishing leads to onDestroy, which releases
                // the guidance manager.
                System.out.println("--------->onNaviGuideEnd");
//                导航结束后销毁该页面
                NaviBaiduActivity.this.finish();
            }

            @Override
            public void onMapStateChange(MapStateMode mapStatus) {
                System.out.println("--------->onMapStateChange");
            }

            @Override
            public void onMainSideBridgeUpdate(int mainSideBridgeInfoStatus) {
                System.out.println("--------->onMainSideBridgeUpdate");
            }

            @Override
            public void onLocationChange(BNaviLocation bnLocation) {
                System.out.println("--------->onLocationChange");
            }

            @Override
            public void onLaneInfoUpdate(Action action, List<BNavLineItem> laneList) {
                System.out.println("--------->onLaneInfoUpdate");
            }

            @Override
            public void onHighWayInfoUpdate(Action highWayInfoAction, BNHighwayInfo bnHighwayInfo) {
                System.out.println("--------->onHighWayInfoUpdate");
            }

            @Override
            public void onHeavyTraffic() {
                System.out.println("--------->onHeavyTraffic");
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bnNaviInfo) {
                System.out.println("--------->onGuideInfoUpdate");
            }

            @Override
            public void onFastExitWayInfoUpdate(Action fastExitWayInfoAction, String fastExitWayInfo, int status, String name) {
                System.out.println("--------->onFastExitWayInfoUpdate");
            }

            @Override
            public void onEnlargeMapUpdate(Action enlargeMapAction, View bitmap, String enlargeMapName, int enlargeMapStatus, String enlargeMapLable, Bitmap naviBaseBitmap) {
                System.out.println("--------->onEnlargeMapUpdate");
            }

            // The new mode is not stored in mMode, so the status bar text color chosen at creation
            // does not follow later day/night switches.
            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
                System.out.println("--------->onDayNightChanged");
            }

            // Arrival only logs; the page closes only through onNaviGuideEnd.
            @Override
            public void onArriveDestination() {
                System.out.println("--------->onArriveDestination");
            }

            @Override
            public void onArrivedWayPoint(int wayPointIndex) {
                System.out.println("--------->onArrivedWayPoint");
            }
        });
    }

    /**
     * 支持沉浸式，统一风格
     */
    private boolean supportFullScreen() {
        // Below API 21 the window is left unchanged and false is returned, which onCreate passes
        // on as the full-screen flag.
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.LOLLIPOP) {
            //android sdk版本5.0以上
            Window window = this.getWindow();
            // Transparent from API 23, where dark status bar text can be requested; on API 21 and
            // 22 a fixed color is used instead.
            window.setStatusBarColor(currentVersion >= Build.VERSION_CODES.M ? Color.TRANSPARENT : 0x2D000000);
            if (currentVersion >= Build.VERSION_CODES.M) {
                //设置状态栏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // Reads back the flags just set so the light-status-bar bit is added to them
                // rather than replacing them.
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                if (mMode == IBNaviListener.DayNightMode.DAY) {
                    // 白天模式使用深色状态栏字体
                    systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            } else {//android 5.0到6.0之间
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // True means the content was laid out to extend under the status bar.
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity's own handling runs first, then the manager sees the same result.
        super.onActivityResult(requestCode, resultCode, data);
        mRouteGuideManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back presses never finish the page directly; only the manager
        // reacts to them.
        mRouteGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRouteGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is computed before the SDK builds its view, since it travels in the config
        // created here.
        Bundle bundle = new Bundle();
        // 诱导界面是否支持沉浸式,支持true,不支持false
        bundle.putBoolean("is_support_full_screen", supportFullScreen());
        BNGuideConfig mBNGuideConfig = new BNGuideConfig.
                Builder().
                params(bundle).
                build();
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        // The manager builds the entire guidance view; this activity has no layout of its own.
        View view = mRouteGuideManager.onCreate(this, mBNGuideConfig);

        setContentView(view);
        // Registered after onCreate of the manager, which is what makes mRouteGuideManager usable
        // here.
        setListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after the manager is told to destroy, so the page holds no
        // reference to it afterwards.
        mRouteGuideManager.onDestroy(false);
        mRouteGuideManager = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the manager consumes return true; all others fall back to the default activity
        // handling.
        if (!mRouteGuideManager.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRouteGuideManager.onPause();

        // Paired with onResume: the screen stays on only while guidance is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRouteGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the manager resumes, so the screen cannot turn off while the guidance view
        // restarts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRouteGuideManager.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mRouteGuideManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRouteGuideManager.onStop();
    }

    /**
     * Because super is never called, neither this activity nor the SDK view can change orientation
     * through this method.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        /**
         * 忽略屏幕方向请求，防止导航界面跟着旋转。
         */
    }

}
