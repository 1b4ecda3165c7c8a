// Stand-in for Baidu Navi SDK (not served by any registry), new API: the navigation engine is not present, so init reports failure, route planning answers
// the failure message 1003 and the guide screen is an empty view that back closes.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.List;

public class BaiduNaviManagerFactory {
    private static final Engine ENGINE = new Engine();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return ENGINE;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ENGINE;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ENGINE;
    }

    public static IBNTTSManager getTTSManager() {
        return ENGINE;
    }

    private static class Engine implements IBaiduNaviManager, IBNRoutePlanManager, IBNRouteGuideManager, IBNTTSManager {
        private Activity guide;

        public boolean isInited() {
            return false;
        }

        public void init(Context context, BNaviInitConfig config) {
            if (config.naviInitListener == null) return;
            config.naviInitListener.initStart();
            config.naviInitListener.initFailed(-1);
        }

        public void enableOutLog(boolean enable) {
        }

        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            if (handler != null) handler.sendEmptyMessage(1003);
        }

        public void initTTS(IBNOuterTTSPlayerCallback callback) {
        }

        public View onCreate(Activity activity, BNGuideConfig config) {
            guide = activity;
            return new FrameLayout(activity);
        }

        public void onBackPressed(boolean fromUser, boolean showDialog) {
            if (guide != null) guide.finish();
        }

        public void onDestroy(boolean immediately) {
            guide = null;
        }

        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        public void onStart() {
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onStop() {
        }

        public void onConfigurationChanged(Configuration config) {
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public void setNaviListener(IBNaviListener listener) {
        }
    }
}
