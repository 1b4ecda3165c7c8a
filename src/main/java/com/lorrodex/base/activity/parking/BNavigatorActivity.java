/*
 * Hosts Baidu route guidance. Each lifecycle callback, back press, configuration change and key
 * press is forwarded to the route guide manager, which builds and owns the guidance view. The
 * manager is fetched in onCreate, and every later callback uses it.
 */
package com.lorrodex.base.activity.parking;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;

/**
 * The turn-by-turn guidance screen the navi managers open after route planning; its extras (the
 * start node under "routePlanNode") go to the guide manager, which supplies the view.
 */
public class BNavigatorActivity extends FragmentActivity {
    private IBNRouteGuideManager mRouteGuideManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras become an empty bundle, so the builder always gets params.
        BNGuideConfig config = new BNGuideConfig.Builder().params(extras != null ? extras : new Bundle()).build();
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        // The manager creates the guidance view, and that view becomes the screen's content.
        setContentView(mRouteGuideManager.onCreate(this, config));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mRouteGuideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRouteGuideManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRouteGuideManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRouteGuideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRouteGuideManager.onDestroy(false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether and how the screen leaves is up to the
        // manager.
        mRouteGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRouteGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manager sees each key first; keys it does not handle fall through to the default
        // handling.
        return mRouteGuideManager.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
