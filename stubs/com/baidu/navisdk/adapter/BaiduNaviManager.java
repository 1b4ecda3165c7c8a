// Stand-in for Baidu Navi SDK (not served by any registry), old API: there is no navigation engine, so init succeeds at once and route planning
// goes to the navigator for a start and an end (see BaiduNaviManagerFactory).
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {
    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return BaiduNaviManagerFactory.inited;
    }

    public static boolean isNaviSoLoadSuccess() {
        return BaiduNaviManagerFactory.inited;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, NaviInitListener listener,
                     Object ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsListener) {
        BaiduNaviManagerFactory.inited = true;
        if (listener == null) return;
        listener.initStart();
        listener.initSuccess();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps, RoutePlanListener listener) {
        boolean ok = BaiduNaviManagerFactory.plan(nodes);
        if (listener != null) {
            if (ok) listener.onJumpToNavigator();
            else listener.onRoutePlanFailed();
        }
        return ok;
    }
}
