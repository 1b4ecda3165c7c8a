// Stand-in for Baidu Navi SDK (not served by any registry), new API: there is no navigation engine, so init succeeds at once, route planning answers
// 8000 (ready) for a start and an end (1003 otherwise) and the guide screen shows that route: its two names and the straight distance; back closes it.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.List;

public class BaiduNaviManagerFactory {
    private static final Engine ENGINE = new Engine();
    static boolean inited;
    static List<BNRoutePlanNode> route;

    /** Plans from the first node to the last; false (no route) without both. */
    static boolean plan(List<BNRoutePlanNode> nodes) {
        route = nodes != null && nodes.size() > 1 ? nodes : null;
        return route != null;
    }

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
            return inited;
        }

        /**
         * Unlike the SDK, no engine starts: init marks ready and calls initStart then initSuccess
         * at once, never onAuthResult or initFailed.
         */
        public void init(Context context, BNaviInitConfig config) {
            inited = true;
            if (config.naviInitListener == null) return;
            config.naviInitListener.initStart();
            config.naviInitListener.initSuccess();
        }

        public void enableOutLog(boolean enable) {
        }

        /**
         * No road route is computed: any two or more nodes count as planned, and preference and
         * extras are ignored.
         */
        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            boolean ok = plan(nodes);
            if (handler != null) handler.sendEmptyMessage(ok ? 8000 : 1003);
        }

        public void initTTS(IBNOuterTTSPlayerCallback callback) {
        }

        /**
         * Returns a plain TextView, not the SDK's guidance map: the end names and the rounded
         * straight-line distance between them.
         */
        public View onCreate(Activity activity, BNGuideConfig config) {
            guide = activity;
            TextView view = new TextView(activity);
            if (route != null) {
                BNRoutePlanNode s = route.get(0), e = route.get(route.size() - 1);
                long m = Math.round(DistanceUtil.getDistance(new LatLng(s.latitude, s.longitude), new LatLng(e.latitude, e.longitude)));
                view.setText(s.name + " → " + e.name + " " + m + "m");
            }
            return view;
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
