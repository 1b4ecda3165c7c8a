/*
 * Hosts the main three-tab screen: a TabViewPager and a LinearNavBottom kept in step both ways.
 * Tab taps arrive through onCurrentTab and page swipes through onPageSelected. The second tab is
 * gated behind rule acceptance, shown through AuthorizeDialogFragment. Intents from onCreate,
 * onNewIntent and onActivityResult are handed to the CMB SDK object, and its responses are
 * rebroadcast through ObserverManager. Permission results and restarts are fanned out to every
 * fragment the adapter holds. Back uses a two-press exit timed by a static Handler, and a push
 * registration id is reported until the server accepts it.
 */
package com.VelveVia.yc.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;
import cmbapi.a_2;

import com.VelveVia.yc.R;
import com.VelveVia.yc.SdkInitConfig;
import com.VelveVia.yc.business.ShareStatusManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.AuthorizeDialogFragment;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.VelveVia.yc.funMap.activity.main.LinearNavBottom;
import com.VelveVia.yc.funMap.activity.main.TabNavBottomListener;
import com.VelveVia.yc.funMap.activity.main.TabViewPager;
import com.VelveVia.yc.funMap.activity.main.ViewPagerAdapter;
import com.VelveVia.yc.funMap.fragment.BaseFragment;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MainActivity extends BasicAbsActivity implements TabNavBottomListener, ViewPager.OnPageChangeListener, a_2 {

    /**
     * The message "what" code the handler uses to clear the exit flag after the two-second window.
     */
    private static final int DELAYED_CHANGE_EXIT_FLAG = 0x0000;

    LinearNavBottom linearNavBottom;

    TabViewPager viewPager;

    ViewPagerAdapter adapter;

    /**
     * Static flag readable from anywhere: true from initView until onDestroy.
     */
    public static boolean LIVING = false;

    private ActivityHandler mHandler;

    /**
     * True only during the two seconds after a first back press; a second press in that window
     * finishes the activity.
     */
    private boolean isExit;

    private CMBApi mCmbApi;//招商银行招乘APP openSDK

    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.VelveVia.yc.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private static final String EXTRA_ACTION = "extra_action";
    public static final String ACTION_PUSH = "action_push";

    /**
     * resSelected, resSelect and values are parallel arrays indexed by tab position. The loop in
     * initNavBottom iterates over resSelected.length, so all three must keep the same length and
     * order.
     */
    int[] resSelected = new int[]{R.drawable.main_bottom_icon_home_selected,
            R.drawable.main_bottom_icon_nearby_selected, R.drawable.main_bottom_icon_me_selected};

    int[] resSelect = new int[]{R.drawable.main_bottom_icon_home_unselected,
            R.drawable.main_bottom_icon_nearby_unselected,
            R.drawable.main_bottom_icon_me_unselected,};

    String[] values = new String[]{"首页", "附近", "我的"};

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LIVING = true;
        mHandler = new ActivityHandler(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        linearNavBottom = (LinearNavBottom) findViewById(R.id.linear_nav_bottom);
        linearNavBottom.setTabNavListener(this);
        initOtherCode();
        initNavBottom(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handlerCMBIntent(data, MainActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The fragment at position 1 gets the first chance to handle back; only if it returns
        // false does the two-press exit logic run.
        if (adapter != null && adapter.getItem(1) != null && adapter.getItem(1).onBackPressed()) {
            return;
        } else {
            exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessageReceiver();// used for receive msg
        //招乘APP
        mCmbApi = CMBApiFactory.a(this, PreferenceManager.getInstance().getCmbAppId());
        handlerCMBIntent(getIntent(), MainActivity.this);
        SdkInitConfig.INSTANCE.INIT();
    }

    @Override
    public void onCurrentTab(int index) {
        // Tabs other than index 1 switch immediately. Index 1 switches only if the rules were
        // already read, or after the user agrees in the dialog; declining leaves the current page
        // unchanged.
        if (index != 1) {
            viewPager.setCurrentItem(index);
            return;
        }
        Boolean isReadRule = PreferenceTools.getBoolean("IS_READ_RULE", false);
        if (isReadRule) {
            viewPager.setCurrentItem(index);
            return;
        }
        AuthorizeDialogFragment fragment = new AuthorizeDialogFragment();
        fragment.setCallback((isAgree, bundle) -> {
            if (isAgree) {
                viewPager.setCurrentItem(index);
            }
        }).showDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LIVING = false;
    }

    @Override
    public View onNaviMapView() {
        return findViewById(R.id.linear_navi_for_map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this newest one instead of
        // the launch intent.
        setIntent(intent);
        handlerCMBIntent(intent, MainActivity.this);
        try {
            if (intent != null) {
                String action = intent.getStringExtra(EXTRA_ACTION);
                // A push intent built by getIntent(Context, ACTION_PUSH) brings the user back to
                // the first tab with a smooth scroll. The comparison ignores case, and the adapter
                // must already hold pages.
                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(ACTION_PUSH)) {
                    if (viewPager != null) {
                        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                            viewPager.setCurrentItem(0, true);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom bar in sync when the page changes by swiping rather than by tapping a
        // tab.
        linearNavBottom.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (adapter != null) {
            HashMap<Integer, BaseFragment> fragmentHashMap = adapter.getFragmentForAll();
            if (fragmentHashMap != null) {
                // Forwarded to every fragment whatever the request code, so each fragment must
                // ignore codes it did not issue.
                for (BaseFragment fragment : fragmentHashMap.values()) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void onResp(CMBResponse cmbResponse) {
        if (cmbResponse == null) {
            return;
        }
        // A value of 0 in the response field is rebroadcast as CMB_RESP_SUCCESS; every other value
        // is rebroadcast as CMB_RESP_FAILURE, both with an empty string and 0.
        if (cmbResponse.a == 0) {
            //调用成功
            ObserverManager.getInstance().notifyObservers(LogicActions.CMB_RESP_SUCCESS, "", 0);
        } else {
            //调用失败
            ObserverManager.getInstance().notifyObservers(LogicActions.CMB_RESP_FAILURE, "", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (adapter != null) {
            HashMap<Integer, BaseFragment> fragmentHashMap = adapter.getFragmentForAll();
            if (fragmentHashMap != null) {
                // Fragments have no restart callback of their own, so the activity relays it to
                // each held fragment.
                for (BaseFragment fragment : fragmentHashMap.values()) {
                    fragment.onRestart();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initNavBottom(int index) {
        // Guards against a second call adding a duplicate set of tab views to the bottom bar.
        if (viewPager != null) {
            return;
        }

        int unselectColor = getResources().getColor(R.color.color_cccccc);
        int selectColor = getResources().getColor(R.color.picvcode_ok);

        for (int i = 0; i < resSelected.length; i++) {
            // Only the tab whose position equals index starts selected; with index 0 the home tab
            // is highlighted and the others are not.
            if (index == i) {
                linearNavBottom.addEntityView(values[i], resSelect[i], resSelected[i], unselectColor, selectColor, true);
            } else {
                linearNavBottom.addEntityView(values[i], resSelect[i], resSelected[i], unselectColor, selectColor, false);
            }

        }
        viewPager = (TabViewPager) findViewById(R.id.pager_main_fragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only MESSAGE_RECEIVED_ACTION is handled, and any exception while reading the
                // extras is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 处理招乘APP跳转返回
     *
     * @param data
     * @param handler
     * @return void
     */
    private void handlerCMBIntent(Intent data, a_2 handler) {
        // Called from onCreate, onNewIntent and onActivityResult, passing this activity as the
        // response handler.
        if (mCmbApi != null) {
            mCmbApi.b(data, handler);
        }
    }

    private void initOtherCode() {
        ShareStatusManager.loadShareStatus();
        boolean mark = PreferenceTools.getBoolean("mark_m_reg_id", false);
        // The registration id is reported only until the server has accepted it once, as recorded
        // by "mark_m_reg_id".
        if (!mark) {
            markMRegId();
        }
    }

    /*
     * 上报regId
     * */
    private void markMRegId() {
        String regId = PreferenceTools.getString("m_push_reg_id", "");
        // With no stored id nothing is sent and the flag stays false, so the report is retried on
        // a later launch.
        if (TextUtils.isEmpty(regId)) {
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserManager.getUserId());
        map.put("regId", regId);
        map.put("platform", "1");
        ETCPHttpUtils.requestWithMode(mContext, UrlConfig.markRegIdUrl, map, new RequestCallback() {
            @Override
            public void onSuccess(String resultData) {
                PreferenceTools.putBoolean("mark_m_reg_id", true);
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable throwable) {
                // Failure explicitly stores false so the next start tries again.
                PreferenceTools.putBoolean("mark_m_reg_id", false);
            }
        }, "validate");
    }

    /**
     * 重置退出键状态false
     */
    private void setExit() {
        isExit = false;
    }

    public void exit() {
        if (!isExit) {
            // Example: a press at 0 s sets the flag and schedules a reset at 2 s. A second press
            // at 1.5 s finishes the activity, while a press at 2.5 s only shows the toast again.
            isExit = true;
            ToastUtil.showSuccess(getString(R.string.main_exit_message));
            mHandler.sendEmptyMessageDelayed(DELAYED_CHANGE_EXIT_FLAG, 2000);
        } else {
            finish();
        }
    }

    /**
     * Static and holding only a weak reference, so the pending delayed message does not keep a
     * destroyed activity in memory.
     */
    private static class ActivityHandler extends Handler {
        WeakReference<MainActivity> activityRef;

        public ActivityHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int flag = msg.what;
            MainActivity activity = activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if (activity == null) {
                return;
            }
            switch (flag) {
                case DELAYED_CHANGE_EXIT_FLAG:
                    activity.setExit();
                    break;
            }
        }
    }

    /**
     * 跳转招乘APP
     *
     * @param request
     * @return void
     */
    public void sendReq(CMBRequest request) {
        // The request is rejected with a toast when both of these fields are empty; it goes
        // through if either one is set.
        if (TextUtils.isEmpty(request.c) && TextUtils.isEmpty(request.b)) {
            ToastUtil.showError("调用失败,cmbJumpUrl,h5Url不能同时为空");
            return;
        }
        try {
            if (mCmbApi != null) {
                mCmbApi.c(request);
            }
        } catch (IllegalArgumentException e) {
            ToastUtil.showError(e.toString());
        }
    }


    public static Intent getIntent(Context context, String action) {
        Intent intent = new Intent(context, MainActivity.class);
        // The action extra is read in onNewIntent; ACTION_PUSH selects the first tab.
        intent.putExtra(EXTRA_ACTION, action);
        return intent;
    }
}
