/*
 * Runs the home tab of a parking app. It binds the layout's views, gives each section to a
 * presenter, and reloads them all through refreshData. refreshData runs once at the end of
 * initView, then again on pull-to-refresh, on becoming visible, on onRestart, after a default
 * login and on a REFRESH_HOME_DATA notification. queryUserOrders sets mStatus and
 * mOrangeBarStatus, which setStatus and setOrangeBarStatus turn into the status strip and the
 * orange bar. A plate keyboard fills the province and number fields, and queryPlateParkingRecord
 * then chains into queryPlateParkingFee to show a fee card. Observers registered in onCreate and
 * removed in onDestroy send login, network and payment events to the presenters.
 */
package com.VelveVia.yc.funMap.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CaptureActivity;
import com.VelveVia.yc.activity.ShakeActivity;
import com.VelveVia.yc.activity.pay.PayBadDebtOrderActivity;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.business.AppImageManager;
import com.VelveVia.yc.business.ConfigManager;
import com.VelveVia.yc.business.HomeBusinessIconManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.LoginDialog;
import com.VelveVia.yc.dialog.ScaleDefaultDialogFragment;
import com.VelveVia.yc.dialog.UpgradeDialogFragment;
import com.VelveVia.yc.dialog.keyboard.KeyboardAdapter;
import com.VelveVia.yc.dialog.keyboard.KeyboardDialog;
import com.VelveVia.yc.entity.ParkingCarRecord;
import com.VelveVia.yc.entity.ParkingRecordCarFee;
import com.VelveVia.yc.entity.QuerySignStatusEntity;
import com.VelveVia.yc.funMap.activity.search.SearchActivity;
import com.VelveVia.yc.funMap.fragment.BaseFragment;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeStatusEntity;
import com.VelveVia.yc.funMap.fragment.home.presenter.BusinessViewPresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomeAdPresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomeCardViewPresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomeExitMessagePresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomeNearByViewPresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomePtfViewPresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomeStateInfoPresenter;
import com.VelveVia.yc.funMap.fragment.home.presenter.WebViewPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.map.LocationPresenter;
import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallbackMain;
import com.VelveVia.yc.funMap.okhttp.gateway.AbsGateway;
import com.VelveVia.yc.util.AndroidUtils;
import com.VelveVia.yc.util.RequestUtil;
import com.VelveVia.yc.util.UmengAgent;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.shape.ShapeTextView;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.api.ApiCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.HomePullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.CustomerLoadingLayout;

import java.util.LinkedHashMap;

import com.lorrodex.base.callback.MultiCallBack;
import callback.RequestCallback;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener, Observer,
        MenuMessageDialog.OnItemClickHomeDialogListener, AppBarLayout.OnOffsetChangedListener, KeyboardAdapter.KeyboardListener,
        DialogInterface.OnDismissListener {

    /**
     * Values for mOrangeBarStatus; setOrangeBarStatus only tests whether the field equals
     * ORANGE_BAR_BAD_ORDER, so any other value behaves like idle.
     */
    private static final int ORANGE_BAR_IDLE = 0;
    private static final int ORANGE_BAR_BAD_ORDER = 1;
    /**
     * Values for mStatus; setStatus fills the status strip for NO_LOGIN and NO_BIND_CAR and hides
     * it for IDLE or any other value.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_NO_LOGIN = 1;
    private static final int STATUS_NO_BIND_CAR = 2;
    /**
     * Codes passed to startLoginFragment that pick what the login callback does on success:
     * DEFAULT refreshes the page, while SHAKE, SCAN and MSG resume the action that needed a login.
     */
    public static final int LOGIN_DEFAULT = 1;
    public static final int LOGIN_TO_SHAKE = 3;
    public static final int LOGIN_TO_SCAN = 4;
    public static final int LOGIN_TO_MSG = 5;
    /**
     * Sent as the openId query parameter of the parking-fee request in queryPlateParkingFee.
     */
    public static final String OPENID = "YOUR_OPEN_ID";

    private Toolbar mHomeToolBar;
    private ImageView mIvLogo;
    private ViewFlipper mLlToolbarLeft;
    private LinearLayout mLlToolbarRight;
    private ImageView mIvToolbarRight;
    private RelativeLayout mRlSearch;
    private ImageView mIvSearchVoice;
    private LinearLayout mLlSearch;
    private LinearLayout mLlPtfView;
    private FrameLayout mFlRefreshContent;
    private AppBarLayout mHomeAppBar;
    private ImageView mIvToastDown;

    /**
     * Last offset reported by onOffsetChanged: zero when the app bar is fully expanded and
     * negative as it collapses. The ll_toast click adds its absolute value back when working out
     * how far to scroll.
     */
    private int mVerticalOffset;
    /**
     * Base padding in pixels, read from dip_10 in onCreate; doAnimator uses it for the search bar
     * padding and subtracts it from the search height to get the fade range.
     */
    private int mOffsetY;
    /**
     * Holds the largest verticalOffset that doAnimator has received.
     */
    private int maxOffset;

    private HomePullToRefreshScrollView mPullToRefreshScrollView;
    private CustomerLoadingLayout mLoadingLayout;
    private LinearLayout mLlNearBy;
    private RelativeLayout mRlNearByRefresh;
    private LinearLayout mLlHomeStatus;
    private TextView mTvStatusLogin;
    private ShapeTextView mStvStatusLogin;
    private TextView mStvStatusPlate;
    private View linearLogin;
    private View relativePlate;
    private LinearLayout mLlBadOrder;
    private ImageView mIvNoNetwork;
    private TextView mTvNoNetwork;
    private ShapeTextView mTvPayBadOrder;
    private View mViewStub;
    private View mViewStubBack;
    /**
     * An empty id means there is no outstanding bad-debt order. refreshStatus turns a non-empty id
     * into ORANGE_BAR_BAD_ORDER, and the pay button opens the payment screen only when the id is
     * non-empty.
     */
    private String mBadOrderId = "";
    private String mBadDebtText = "";
    private LinearLayout mLlHomeCardView;
    private int mStatus = STATUS_IDLE;
    private int mOrangeBarStatus = ORANGE_BAR_IDLE;//橙色status的显示状态
    private HomeAdPresenter mHomeAdPresenter;
    private HomeCardViewPresenter mHomeCardViewPresenter;
    private HomeStateInfoPresenter mHomeStateInfoPresenter;
    private HomeExitMessagePresenter mHomeExitMessagePresenter;
    private HomeNearByViewPresenter mHomeNearByViewPresenter;
    private LinearLayout mLlNotification;
    private HomePtfViewPresenter mHomePtfViewPresenter;
    private LinearLayout mLlToast;
    private BusinessViewPresenter mBusinessViewPresenter;
    private RecyclerView mRvBusiness;
    private WebViewPresenter mWebViewPresenter;
    private WebView mWebView;

    private HomeStatusEntity mHomeStatusEntity;
    private CheckBox cbNew;
    private LocationPresenter mLocationPresenter;

    /**
     * Set only after every init step in initView has run without throwing. setUserVisibleHint
     * refreshes only once this is true, because refreshData uses presenters that initView creates.
     */
    private boolean isFinishLoadView = false;
    /**
     * Local half of the sign-in dot condition; isShowSignDot also requires the config switch to be
     * on.
     */
    private boolean isShowSignDot = true;

    /**
     * Non-null only while a keyboard dialog exists. onDismiss clears it, so the next tap on a
     * plate field builds and shows a new dialog.
     */
    private KeyboardDialog keyboardDialog;
    private TextView tvPlateProvinceShow, tvPlateNumberShow;
    private View viewCursor, linearProvince, linearNumber, tvPlateNewEnergy;
    /**
     * Keyboard mode: 1 enters the province character and 2 enters the number characters.
     * onKeyClick switches from 1 to 2 after a province key.
     */
    private int keyboardType = 1;
    UpgradeDialogFragment mUpgradeDialogFragment;
    /**
     * Bound-car count from the last type-2 status response. A type-2 response without car info
     * leaves it unchanged.
     */
    private int mCarCount;
    private boolean hasUpgrade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters: initPtfView runs before initRefreshView, because the refresh view attaches
     * mHomePtfViewPresenter as its loading view only when that presenter is non-null. If any step
     * throws, the later steps, isFinishLoadView and the first refreshData are all skipped, and the
     * error is only printed.
     */
    @Override
    protected void initView() {
        try {
            initTitleView();
            initWeatherView();
            initSearchView();
            initPtfView();
            initRefreshView();
            initBusinessView();
            initBadOrderView();
            initStatusView();
            initCardView();
            initNotificationView();
            initWebView();
            initStateInfoView();
            initAd();
            initPlateQuery();
            isFinishLoadView = true;
            refreshData();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The toast row is clickable; its click (see onClickView) scrolls the page toward the web view
     * and hides the toast through this presenter.
     */
    private void initStateInfoView() {
        mLlToast = (LinearLayout) getView(R.id.ll_toast);
        mIvToastDown = (ImageView) getView(R.id.iv_toast_down);
        mLlToast.setOnClickListener(this);
        mHomeStateInfoPresenter = new HomeStateInfoPresenter(mContext, mLlToast);
    }

    private void initWebView() {
        mWebView = (WebView) getView(R.id.wv_other);
        mWebViewPresenter = new WebViewPresenter(mContext, mWebView);
    }

    private void initNotificationView() {
        mLlNotification = (LinearLayout) getView(R.id.ll_notification);
        mHomeExitMessagePresenter = new HomeExitMessagePresenter(mContext, mLlNotification);
    }

    /**
     * If the presenter constructor throws, the layout stays bound but mHomeCardViewPresenter stays
     * null. The refreshStatus callback checks for that before use.
     */
    private void initCardView() {
        try {
            mLlHomeCardView = (LinearLayout) getView(R.id.ll_home_card_view);
            mHomeCardViewPresenter = new HomeCardViewPresenter(mContext, mLlHomeCardView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the login/plate strip. When no user id is stored it shows the login prompt at once;
     * this must come after binding mLlHomeStatus, because setStatus returns early while that view
     * is null.
     */
    private void initStatusView() {

        mLlHomeStatus = (LinearLayout) getView(R.id.ll_home_status);
        mTvStatusLogin = (TextView) getView(R.id.tv_status_login);
        mStvStatusLogin = (ShapeTextView) getView(R.id.stv_status_login);
        mStvStatusPlate = (TextView) getView(R.id.tv_status_plate);
        linearLogin = getView(R.id.linear_login);
        relativePlate = getView(R.id.relative_input_plate);
        cbNew = (CheckBox) getView(R.id.cb_new);
        mStvStatusLogin.setOnClickListener(this);
        mStvStatusPlate.setOnClickListener(this);
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            setStatus(STATUS_NO_LOGIN);
        }
    }

    /**
     * The orange bar is built from mLlBadOrder plus two spacer views, and setOrangeBarVisibility
     * always toggles all three together. The pay button routes to onClickView.
     */
    private void initBadOrderView() {
        mLlBadOrder = (LinearLayout) getView(R.id.ll_bad_order);
        mIvNoNetwork = (ImageView) getView(R.id.iv_no_network_icon);
        mTvNoNetwork = (TextView) getView(R.id.tv_no_network_text);
        mTvPayBadOrder = (ShapeTextView) getView(R.id.tv_pay_bad_order);
        mTvPayBadOrder.setOnClickListener(this);
        mViewStub = getView(R.id.view_stub);
        mViewStubBack = getView(R.id.view_stub_back);
    }


    private void initBusinessView() {
        mRvBusiness = (RecyclerView) getView(R.id.rv_business);
        mBusinessViewPresenter = new BusinessViewPresenter(mContext, mRvBusiness);
    }

    private void initPtfView() {
        mLlPtfView = (LinearLayout) getView(R.id.ll_pft);
        mHomePtfViewPresenter = new HomePtfViewPresenter(mContext, mLlPtfView);
    }

    /**
     * Builds a custom loading header, transparent at first, and places it inside
     * fl_refresh_content. It is registered as the scroll view's refresh view, and this fragment
     * receives onRefresh when the user pulls.
     */
    private void initRefreshView() {
        mPullToRefreshScrollView = (HomePullToRefreshScrollView) getView(R.id.home_refresh_view);
        mFlRefreshContent = (FrameLayout) getView(R.id.fl_refresh_content);
        mLoadingLayout = new CustomerLoadingLayout(mContext, PullToRefreshBase.Mode.PULL_FROM_START,
                mPullToRefreshScrollView.getPullToRefreshScrollDirection());
        mLoadingLayout.setAlpha(0);
        if (mHomePtfViewPresenter != null) {
            mLoadingLayout.setLoadingView(mHomePtfViewPresenter);
        }

        mFlRefreshContent.addView(mLoadingLayout);
        mPullToRefreshScrollView.setRefreshView(mLoadingLayout);
        mPullToRefreshScrollView.setOnRefreshListener(this);
    }

    private void initNearByView() {
        mLlNearBy = (LinearLayout) getView(R.id.ll_near_by);
        mRlNearByRefresh = (RelativeLayout) getView(R.id.rl_near_by_refresh);
        mRlNearByRefresh.setOnClickListener(this);
        mHomeNearByViewPresenter = new HomeNearByViewPresenter(mContext, mLlNearBy);
    }


    private void initSearchView() {
        mLlSearch = (LinearLayout) getView(R.id.ll_search);
        mRlSearch = (RelativeLayout) getView(R.id.rl_home_search);
        mIvSearchVoice = (ImageView) getView(R.id.iv_home_search_voice);

        mRlSearch.setOnClickListener(this);
        mIvSearchVoice.setOnClickListener(this);
    }

    /**
     * The left toolbar flipper is faded out by doAnimator as the app bar collapses.
     */
    private void initWeatherView() {
        mLlToolbarLeft = (ViewFlipper) getView(R.id.ll_toolbar_left);
    }

    /**
     * The right toolbar area opens the menu dialog. That dialog's items call back into
     * onClickItemScan, onClickItemMessage and onClickSignIn.
     */
    private void initTitleView() {

        mHomeAppBar = (AppBarLayout) getView(R.id.home_app_bar);
        mHomeToolBar = (Toolbar) getView(R.id.home_toolbar);
        mIvLogo = (ImageView) getView(R.id.iv_logo);
        mLlToolbarRight = (LinearLayout) getView(R.id.ll_toolbar_right);
        mIvToolbarRight = (ImageView) getView(R.id.iv_toolbar_right_msg);
        mLlToolbarRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showPopupWidow(mIvToolbarRight);
            }
        });
    }

    /**
     * Updates the message-dot icon and fills the business icons from HomeBusinessIconManager's
     * current entity on each resume. The offset listener added here is removed in onPause, so
     * collapse animation and refresh gating only run while resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        setDotStatus();
        mBusinessViewPresenter.fillData(HomeBusinessIconManager.getResourceEntity());

        mHomeAppBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomeAppBar.removeOnOffsetChangedListener(this);
    }

    /**
     * When offline, refreshData returns before requestQuerySignStatus can run, so the dot is
     * decided here instead: shown for a logged-out user and hidden for a logged-in one. The orange
     * bar switches to its no-network form.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        if (!CheckNetwork.isNetworkAvailable()) {
            setOrangeBarStatus();
            if (TextUtils.isEmpty(UserManager.getUserId())) {
                setShowSignDot(true);
            } else {
                setShowSignDot(false);
            }

        }

    }

    /**
     * True only when ConfigManager's sign switch is on and the local flag is true.
     */
    public boolean isShowSignDot() {
        return ConfigManager.isSignSwitchOn() && isShowSignDot;
    }

    public void setShowSignDot(boolean showSignDot) {
        isShowSignDot = showSignDot;
    }

    /**
     * MSG_MAIL_DOT is a counter in preferences, and only a value above 1 counts as unread. For
     * example, 2 switches to the dotted icon while 1 does not. The sign dot also forces the dotted
     * icon, and onClickItemMessage resets the counter to 0.
     */
    private void setDotStatus() {
        int num = PreferenceTools.getInt("MSG_MAIL_DOT", 0);
        boolean hasDot = num > 1;

        if (hasDot || isShowSignDot()) {
            mIvToolbarRight.setImageResource(R.drawable.icon_home_add_msg);
        } else {
            mIvToolbarRight.setImageResource(R.drawable.icon_home_add);
        }
    }

    /**
     * Click dispatch by view id for every listener this fragment registered with
     * setOnClickListener(this).
     */
    @Override
    protected void onClickView(int id) {
        switch (id) {
            // Both search entries open SearchActivity; only the first boolean differs, true for
            // the voice icon.
            case R.id.rl_home_search: {
                startActivity(SearchActivity.getIntent(mContext, false, false));
            }
            break;
            case R.id.iv_home_search_voice: {
                startActivity(SearchActivity.getIntent(mContext, true, false));
            }
            break;
            // One button serves two purposes depending on mStatus: login when logged out, and
            // adding a plate when logged in without a car. In STATUS_IDLE the click does nothing.
            // The view description is set before navigating.
            case R.id.stv_status_login: {
                if (mStatus == STATUS_NO_LOGIN) {
                    ViewHelper.setDescription(mStvStatusLogin, "login");
                    startLoginFragment(LOGIN_DEFAULT);
                } else if (mStatus == STATUS_NO_BIND_CAR) {
                    ViewHelper.setDescription(mStvStatusLogin, "add_plate");
                    Intent intent = new Intent(mContext, EditPlateNumberActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_pay_bad_order: {
                if (!TextUtils.isEmpty(mBadOrderId)) {
                    Intent intent = PayBadDebtOrderActivity.getPayBadDebtOrderIntent(mContext, mBadOrderId);
                    startActivity(intent);
                }
            }
            break;
            // The first tap creates, wires and shows the dialog; later taps only switch its mode.
            // The number cursor is hidden while province keys are active.
            case R.id.linear_province:
                keyboardType = 1;
                if (keyboardDialog == null) {
                    keyboardDialog = new KeyboardDialog(getContext(), this);
                    keyboardDialog.setOnDismissListener(this);
                    keyboardDialog.show();
                }
                viewCursor.setVisibility(View.GONE);
                keyboardDialog.setKeyboardType(keyboardType);
                break;
            // The number may hold 7 characters, or 6 while the new-energy icon is visible. The
            // cursor shows only while there is room: with the icon visible, "A1234" (5 characters)
            // shows the cursor and a sixth character hides it.
            case R.id.linear_num: {
                keyboardType = 2;
                if (keyboardDialog == null) {
                    keyboardDialog = new KeyboardDialog(getContext(), this);
                    keyboardDialog.setOnDismissListener(this);
                    keyboardDialog.show();
                }
                keyboardDialog.setKeyboardType(keyboardType);
                int length = 7;
                if (tvPlateNewEnergy.getVisibility() == View.VISIBLE) {
                    length = 6;
                }

                viewCursor.setVisibility(tvPlateNumberShow.getText().length() < length ? View.VISIBLE : View.GONE);
            }
            break;
            // Tapping the new-energy icon hides it, which raises the number limit from 6 to 7, so
            // the cursor is shown again.
            case R.id.iv_new_energy:
                tvPlateNewEnergy.setVisibility(View.GONE);
                viewCursor.setVisibility(View.VISIBLE);
                break;
            // Dismissing first fires onDismiss, which clears keyboardDialog and hides the cursor;
            // the query then reads whatever the two text fields hold.
            case R.id.tv_query_fee:
                if (keyboardDialog != null) {
                    keyboardDialog.dismiss();
                }
                queryPlateParkingRecord();
                break;
            // Warns that a plate not bound to an account cannot be looked up after exit. Only the
            // right button swaps the login row for the plate-input row, and refreshData swaps them
            // back.
            case R.id.tv_status_plate: {
                DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                builder.setMessage("没有绑定到账号的车辆，出场后将无法再查询停车信息");
                builder.setTitle("提示");
                builder.setLeftButton("取消使用", (v1, dialogFragment) -> {
                    dialogFragment.dismissAllowingStateLoss();
                });
                builder.setLeftButtonColor(R.color.color_999999);
                builder.setRightButton("知道了", (v1, dialogFragment) -> {
                    dialogFragment.dismissAllowingStateLoss();
                    linearLogin.setVisibility(View.GONE);
                    relativePlate.setVisibility(View.VISIBLE);
                });
                DefaultDialogFragment dialog = builder.build();
                dialog.setCancelable(true);
                dialog.showDialog(getActivity());
                break;
            }
            // Scrolls so the web view's top lands under the toolbar and search bar. Example: web
            // view at window y 1500, visible frame top 60, toolbar plus search 300, offset -100
            // gives 1500 - 300 - 60 + 100 = 1240. A zero or negative result means it is already in
            // place, so there is no scroll. The toast is hidden either way.
            case R.id.ll_toast:
                int[] outLocation = new int[2];
                mWebView.getLocationInWindow(outLocation);
                int titleHeight = AndroidUtils.getVisibleDisplayFrame((Activity) mContext).top;
                int height = mHomeToolBar.getHeight() + mLlSearch.getHeight();
                int scrollY = outLocation[1] - height - titleHeight + Math.abs(mVerticalOffset);
                if (scrollY > 0) {
                    mPullToRefreshScrollView.getRefreshableView().smoothScrollBy(0, scrollY);
                }
                mHomeStateInfoPresenter.hideToast();
                break;
        }

    }

    /**
     * Dropping the reference makes the next field tap build a fresh dialog; the cursor is hidden
     * because no keyboard is open.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        keyboardDialog = null;
        viewCursor.setVisibility(View.GONE);
    }

    /**
     * In province mode the key replaces the province text and moves straight to number mode. In
     * number mode keys are appended until the limit (7, or 6 with the new-energy icon) and extra
     * keys are ignored. Example: limit 7 and "A12345" appends to 7 characters and hides the
     * cursor.
     */
    @Override
    public void onKeyClick(String key) {
        if (keyboardType == 1) {
            tvPlateProvinceShow.setText(key);
            keyboardType = 2;
            if (keyboardDialog != null) {
                keyboardDialog.setKeyboardType(keyboardType);
            }
        } else {
            CharSequence oldNumber = tvPlateNumberShow.getText();
            int length = 7;
            if (tvPlateNewEnergy.getVisibility() == View.VISIBLE) {
                length = 6;
            }
            if (oldNumber.length() < length) {
                tvPlateNumberShow.append(key);
            }
            viewCursor.setVisibility(tvPlateNumberShow.getText().length() >= length ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Deletes only from the number field, whatever the keyboard mode, and does nothing on an empty
     * field. The cursor is recomputed with the same 7/6 limit as onKeyClick.
     */
    @Override
    public void onKeyClickDel() {
        CharSequence oldNumber = tvPlateNumberShow.getText();
        if (oldNumber.length() > 0) {
            tvPlateNumberShow.setText(oldNumber.subSequence(0, oldNumber.length() - 1));
        }
        int length = 7;
        if (tvPlateNewEnergy.getVisibility() == View.VISIBLE) {
            length = 6;
        }
        viewCursor.setVisibility(tvPlateNumberShow.getText().length() >= length ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from onCreate before any view exists, which is why the notify handlers null-check
     * presenters. onDestroy removes this fragment from all actions at once.
     */
    @Override
    public void registerObserver() {
        ObserverManager.getInstance().addObserver(LogicActions.LOGIN_STATE_CHANGED, this);
        ObserverManager.getInstance().addObserver(LogicActions.NETWORK_STATE_CHANGED, this);
        ObserverManager.getInstance().addObserver(LogicActions.HOME_CARD_REFRESH, this);
        ObserverManager.getInstance().addObserver(LogicActions.PAY_RESULT, this);
        ObserverManager.getInstance().addObserver(LogicActions.WX_PAY_SUCCESS, this);
        ObserverManager.getInstance().addObserver(LogicActions.WX_PAY_FAILURE, this);
        ObserverManager.getInstance().addObserver(LogicActions.FFAN_PAY_SUCCESS, this);
        ObserverManager.getInstance().addObserver(LogicActions.FFAN_PAY_FAILURE, this);
        ObserverManager.getInstance().addObserver(LogicActions.CMB_PAY_SUCCESS, this);
        ObserverManager.getInstance().addObserver(LogicActions.CMB_PAY_FAILURE, this);
        ObserverManager.getInstance().addObserver(LogicActions.SHOW_AD_DIALOG, this);
        ObserverManager.getInstance().addObserver(LogicActions.SHOW_AUTH_DIALOG, this);
        ObserverManager.getInstance().addObserver(LogicActions.REFRESH_HOME_DATA, this);
    }

    /**
     * Routes each notification by id. Login changes re-check the dot and reload cards and
     * notifications, and network changes redraw the orange bar. Each payment pair passes notifyId
     * to a single presenter setter that handles both success and failure. The dialog actions act
     * only when msg is a Boolean.
     */
    @Override
    public void onReceiverNotify(int notifyId, Object msg, int extraInfo) {
        if (notifyId == LogicActions.LOGIN_STATE_CHANGED) {
            setDotStatus();
            mHomeCardViewPresenter.refreshHomeCardView(mPullToRefreshScrollView);
            mHomeExitMessagePresenter.refreshNotificationView(mPullToRefreshScrollView);
        } else if (notifyId == LogicActions.NETWORK_STATE_CHANGED) {
            setOrangeBarStatus();
        } else if (notifyId == LogicActions.HOME_CARD_REFRESH) {
            mHomeCardViewPresenter.refreshHomeCardView(mPullToRefreshScrollView);
        } else if (notifyId == LogicActions.WX_PAY_SUCCESS) {
            mHomeCardViewPresenter.setWxPayStatus(notifyId);
        } else if (notifyId == LogicActions.WX_PAY_FAILURE) {
            mHomeCardViewPresenter.setWxPayStatus(notifyId);
        } else if (notifyId == LogicActions.FFAN_PAY_SUCCESS) {
            mHomeCardViewPresenter.setFFanPayStatus(notifyId);
        } else if (notifyId == LogicActions.FFAN_PAY_FAILURE) {
            mHomeCardViewPresenter.setFFanPayStatus(notifyId);
        } else if (notifyId == LogicActions.CMB_PAY_SUCCESS) {
            mHomeCardViewPresenter.setCmbPayStatus(notifyId);
        } else if (notifyId == LogicActions.CMB_PAY_FAILURE) {
            mHomeCardViewPresenter.setCmbPayStatus(notifyId);
        } else if (notifyId == LogicActions.REFRESH_HOME_DATA) {
            refreshData();
        } else if (notifyId == LogicActions.SHOW_AD_DIALOG) {
            if (msg instanceof Boolean) {
                showAdDialog((Boolean) msg);
            }
        } else if (notifyId == LogicActions.SHOW_AUTH_DIALOG) {
            if (msg instanceof Boolean) {
                showAuthDialog((Boolean) msg);
            }
        }
    }


    /**
     * Forwards the flag to the card presenter's setAdShow. The null check covers notifications
     * that arrive before initView has created the presenter.
     */
    public void showAuthDialog(boolean hasUpgrade) {
        if (mHomeCardViewPresenter != null) {
            mHomeCardViewPresenter.setAdShow(hasUpgrade);
        }
    }

    /**
     * Forwards the flag to the ad presenter, which exists only once initAd has run.
     */
    public void showAdDialog(boolean hasUpgrade) {
        if (mHomeAdPresenter != null) {
            mHomeAdPresenter.setHasUpgrade(hasUpgrade);
        }
    }

    /**
     * Pull-to-refresh is enabled only at offset 0, the fully expanded app bar, and any collapse
     * disables it. The offset is kept for the ll_toast scroll calculation.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mVerticalOffset = verticalOffset;
        if (verticalOffset == 0) {
            mPullToRefreshScrollView.setCanRefresh(true);
        } else {
            mPullToRefreshScrollView.setCanRefresh(false);
        }
        doAnimator(verticalOffset);
    }

    /**
     * Widens the search bar's right padding and fades the logo and left toolbar over a range of
     * search height minus mOffsetY. Example: mOffsetY 30, search height 150, range 120, offset
     * -60: right padding max(15+60, 30) = 75, logo alpha 255 - 15300/120 = 255 - 127 = 128,
     * toolbar alpha 0.5.
     */
    private void doAnimator(int verticalOffset) {
        if (maxOffset < verticalOffset) {
            maxOffset = verticalOffset;
        }
        verticalOffset = Math.abs(verticalOffset);
        int height = mLlSearch.getHeight();
        int allOffset = height - mOffsetY;
        mLlSearch.setPadding(mOffsetY, mOffsetY, Math.max(mOffsetY / 2 + verticalOffset, mOffsetY), mOffsetY);
        mIvLogo.setImageAlpha(255 - (verticalOffset * 255 / allOffset));
        mLlToolbarLeft.setAlpha(1 - (float) verticalOffset / allOffset);
    }

    /**
     * Observers are registered here, before the view exists. The upgrade fragment from UmengAgent
     * is kept so that permission results can be forwarded to it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerObserver();
        mUpgradeDialogFragment = UmengAgent.showUpgradeFragment(getActivity());
        mOffsetY = getResources().getDimensionPixelOffset(R.dimen.dip_10);
    }

    /**
     * Removes this fragment from every action that registerObserver added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().removeObserverFromAll(this);

    }

    /**
     * Refreshes and reports a page view only when the view is built and the fragment becomes
     * visible. The LinkedHashMap keeps the pgId, ctrlId, ctrln insertion order in the report.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFinishLoadView && isVisibleToUser) {
            refreshData();
            LinkedHashMap<String, String> extendMap = new LinkedHashMap<>();
            extendMap.put("pgId", HomeFragment.class.getName());
            extendMap.put("ctrlId", "-1");
            extendMap.put("ctrln", "HomePage");
            RequestUtil.reportClickEvent(extendMap);
        }
    }

    /**
     * When offline it toasts, ends any running refresh spinner, marks the nearby section as failed
     * and sends no requests. When online it resets the plate row back to the login row, then
     * starts every section's request. Any exception stops the remaining steps and is only printed.
     */
    public void refreshData() {
        try {
            if (!CheckNetwork.isNetworkAvailable()) {
                ToastUtil.showResWithIcon(R.string.network_error, R.drawable.toast_error_icon);
                mPullToRefreshScrollView.onRefreshComplete();
                mHomeNearByViewPresenter.setStatus(false);
                return;
            }
            relativePlate.setVisibility(View.GONE);
            linearLogin.setVisibility(View.VISIBLE);
            requestQuerySignStatus();
            requestBootImageAppSettingInfo();
            mBusinessViewPresenter.refreshBusinessView(mPullToRefreshScrollView);
            refreshStatus();
            mHomeCardViewPresenter.refreshHomeCardView(mPullToRefreshScrollView);
            mHomeCardViewPresenter.requestAuthWindow();
            mHomeExitMessagePresenter.refreshNotificationView(mPullToRefreshScrollView);
            mHomeStateInfoPresenter.refreshStateInfo(mPullToRefreshScrollView);
            mWebViewPresenter.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only signStatus "1", compared ignoring case, counts as signed and hides the dot. Any other
     * value, including null, shows it. A failed call or an unsuccessful response leaves the flag
     * and icon as they were.
     */
    private void requestQuerySignStatus() {
        HomeApi.queryStartupConfig(mContext, new ApiCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                QuerySignStatusEntity entity = JSON.parseObject(responseInfo, QuerySignStatusEntity.class);
                if (entity.isSuccess()) {
                    QuerySignStatusEntity.DataEntity data = entity.getData();
                    if (data != null) {
                        //是否签到，1：已签到
                        String signStatus = data.getSignStatus();
                        boolean isSigned = "1".equalsIgnoreCase(signStatus);
                        setShowSignDot(!isSigned);
                        setDotStatus();
                    }
                }
            }

            @Override
            public void onFailure(int code, Object responseInfo, Throwable e) {
            }
        });
    }

    private void requestBootImageAppSettingInfo() {
        AppImageManager.requestAppImages(mContext, new RequestCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * A logged-out user is handled locally with no request. A logged-in user is first shown as
     * STATUS_IDLE, and the asynchronous queryUserOrders result then decides the strip and the
     * orange bar.
     */
    private void refreshStatus() {

        if (TextUtils.isEmpty(UserManager.getUserId())) {
            // A logged-out user never sees the bad-debt bar.
            mOrangeBarStatus = ORANGE_BAR_IDLE;
            setStatus(STATUS_NO_LOGIN);
            setOrangeBarStatus();
        } else {
            setStatus(STATUS_IDLE);
            HomeApi.queryUserOrders(mContext, new ApiCallback() {
                @Override
                public void onFailure(int statusCode, Object responseInfo, Throwable error) {
                    // Skips the toast once the fragment has no host, since getString needs one.
                    if (!isAdded()) {
                        return;
                    }
                    ToastUtil.showError(getString(R.string.request_error_msg, statusCode));
                }

                @Override
                public void onSuccess(String responseInfo) {
                    try {
                        // Response type 1 carries a bad-debt order and type 2 carries the
                        // bound-car count. For any other type the previous mBadOrderId and
                        // mCarCount are left in place.
                        mHomeStatusEntity = JSON.parseObject(responseInfo, HomeStatusEntity.class);
                        // The message falls back to fixed text so that the error toast for an
                        // unsuccessful response always has something to show.
                        if (mHomeStatusEntity != null) {
                            String message = mHomeStatusEntity.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                message = "message is null";
                            }
                            if (mHomeStatusEntity.isSuccess()) {
                                HomeStatusEntity.DataEntity data = mHomeStatusEntity.getData();
                                if (data != null) {
                                    int type = data.getType();
                                    // Type 1 with missing bad-debt info clears the id and text, so
                                    // the orange bar goes back to idle below.
                                    if (type == 1) {
                                        HomeStatusEntity.DataEntity.BadDebtInfoEntity badDebtInfoEntity = data.getBadDebtInfo();
                                        if (badDebtInfoEntity != null) {
                                            mBadOrderId = badDebtInfoEntity.getRecordSynId();
                                            mBadDebtText = badDebtInfoEntity.getBadDebtText();
                                        } else {
                                            mBadOrderId = "";
                                            mBadDebtText = "";
                                        }
                                        setStatus(STATUS_IDLE);
                                    } else if (type == 2) {
                                        mBadOrderId = "";
                                        mBadDebtText = "";
                                        HomeStatusEntity.DataEntity.CarInfoEntity carInfoEntity = data.getCarInfo();
                                        // When carInfo is missing, mCarCount keeps its value from
                                        // an earlier response.
                                        if (carInfoEntity != null) {
                                            mCarCount = carInfoEntity.getCarNum();
                                        }
                                        // A count of 0 or less asks the user to add a car, while
                                        // for example 2 hides the strip. Because mCarCount can
                                        // persist, missing car info reuses the previous count.
                                        if (mCarCount <= 0) {
                                            setStatus(STATUS_NO_BIND_CAR);
                                        } else {
                                            setStatus(STATUS_IDLE);
                                        }
                                    }
                                }
                                // Worked out after the type branch from whatever mBadOrderId now
                                // holds, so a response of another type keeps showing an earlier
                                // bad order.
                                if (!TextUtils.isEmpty(mBadOrderId)) {
                                    mOrangeBarStatus = ORANGE_BAR_BAD_ORDER;
                                } else {
                                    mOrangeBarStatus = ORANGE_BAR_IDLE;
                                }
                                // The id and text are passed even when empty, so the card
                                // presenter receives the cleared state as well.
                                if (mHomeCardViewPresenter != null) {
                                    mHomeCardViewPresenter.setBadOrderId(mBadOrderId);
                                    mHomeCardViewPresenter.setBadDebtText(mBadDebtText);
                                }
                                setOrangeBarStatus();
                            } else {
                                ToastUtil.showError(message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Network state wins. Offline always shows the bar with the no-network icon and text and hides
     * the pay button, whatever the bad-debt state. Online shows the bar only for a bad order, with
     * its text and pay button. The closing setStatus(mStatus) re-applies the rule that the status
     * strip is hidden offline.
     */
    private void setOrangeBarStatus() {
        boolean isNetCon = CheckNetwork.isNetworkAvailable();
        boolean hasBadDebt = mOrangeBarStatus == ORANGE_BAR_BAD_ORDER;
        if (isNetCon) {
            if (hasBadDebt) {
                //有拖欠订单
                setOrangeBarVisibility(View.VISIBLE);
                mIvNoNetwork.setVisibility(View.GONE);
                mTvNoNetwork.setText(getString(R.string.home_bad_order));
                mTvPayBadOrder.setVisibility(View.VISIBLE);
            } else {
                setOrangeBarVisibility(View.GONE);
            }
        } else {
            setOrangeBarVisibility(View.VISIBLE);
            mIvNoNetwork.setVisibility(View.VISIBLE);
            mTvNoNetwork.setText(getString(R.string.home_bar_no_network_text));
            mTvPayBadOrder.setVisibility(View.GONE);
        }
        setStatus(mStatus);
    }

    /**
     * The bar and both spacer views always share one visibility value.
     */
    private void setOrangeBarVisibility(int visibility) {
        mLlBadOrder.setVisibility(visibility);
        mViewStub.setVisibility(visibility);
        mViewStubBack.setVisibility(visibility);
    }

    /**
     * Returns before recording the status if the strip is not bound yet, so mStatus keeps its old
     * value. The login and no-car states hide the card list. The final check hides the strip
     * whenever the network is down, even after its texts were set.
     */
    private void setStatus(int status) {
        if (mLlHomeStatus == null) {
            return;
        }
        mLlHomeStatus.setVisibility(View.VISIBLE);
        mStatus = status;
        if (status == STATUS_NO_LOGIN) {
            mTvStatusLogin.setText(R.string.home_no_login_text);
            mStvStatusLogin.setText(R.string.home_btn_login_text);
            if (mLlHomeCardView != null) {
                mLlHomeCardView.setVisibility(View.GONE);
            }
        } else if (status == STATUS_NO_BIND_CAR) {
            mTvStatusLogin.setText(R.string.home_no_bind_car_text);
            mStvStatusLogin.setText(R.string.home_btn_bind_car_text);//添加车辆
            if (mLlHomeCardView != null) {
                mLlHomeCardView.setVisibility(View.GONE);
            }
        } else {
            mLlHomeStatus.setVisibility(View.GONE);
        }
        if (!CheckNetwork.isNetworkAvailable()) {
            mLlHomeStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, so this fragment never consumes the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 显示更多Item
     */
    private void showPopupWidow(View view) {

        // The dialog receives the current combined sign-dot state, so its sign-in item matches the
        // toolbar icon.
        MenuMessageDialog dialog = new MenuMessageDialog(mContext, this);
        dialog.setShowSignDot(isShowSignDot());
        dialog.show();

    }

    @Override
    public void onClickItemScan() {
        startCaptureActivity();
    }

    /**
     * Resets the unread counter before opening the message center; the toolbar icon updates on the
     * next setDotStatus call.
     */
    @Override
    public void onClickItemMessage() {
        PreferenceTools.putInt("MSG_MAIL_DOT", 0);
        startMsgCenter();
    }

    @Override
    public void onClickSignIn() {
        startSignIn();
    }

    /**
     * Non-cancelable notice with a fixed title and the given message. It is shown when a login
     * fails with code 1000.
     */
    private void showDialog(String msg) {
        ScaleDefaultDialogFragment.Builder builder = new ScaleDefaultDialogFragment.Builder();
        builder.setTitle("手机号近期已注销");
        builder.setMessage(msg);
        builder.setRightButton("我知道了", new ScaleDefaultDialogFragment.OnDialogClickListener() {
            @Override
            public void onClick(View v, DialogFragment fragment) {
                fragment.dismissAllowingStateLoss();
            }
        });
        ScaleDefaultDialogFragment dialog = builder.build();
        dialog.setCancelable(false);
        dialog.showDialog(mContext);
    }
    /**
     * The login dialog is added through a transaction committed with state loss allowed. On
     * success, type picks the follow-up; LOGIN_DEFAULT refreshes and then sets the strip from
     * whether a user id now exists. On failure, only a "Login-Failure" code of 1000 (default 0)
     * shows the notice, and errors reading the bundle are swallowed.
     */
    private void startLoginFragment(final int type) {
        try {
            LoginDialog loginDialog = LoginDialog.newInstance(new Bundle(), new MultiCallBack<Boolean, Bundle>() {
                @Override
                public void execute(Boolean isLoginOk, Bundle bundle) {
                    if (isLoginOk) {
                        if (type == LOGIN_DEFAULT) {
                            refreshData();
                            if (TextUtils.isEmpty(UserManager.getUserId()))
                                setStatus(STATUS_NO_LOGIN);
                            else
                                setStatus(STATUS_IDLE);
                        } else if (type == LOGIN_TO_SCAN) {
                            startCaptureActivity();
                        } else if (type == LOGIN_TO_SHAKE) {
                            startShakeActivity();
                        } else if (type == LOGIN_TO_MSG) {
                            startMsgCenter();
                        }
                    } else {
                        try {
                            int failureCode = bundle.getInt("Login-Failure", 0);
                            String failureMsg  = bundle.getString("Login-Failure-Message");
                            if (failureCode == 1000) {
                                showDialog(failureMsg);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(loginDialog, "LoginDialogFragment");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The title is resolved before any dialog and held in a final local so the login callback can
     * use it. Both paths open UrlConfig.SIGN_IN with h5Id -1. A logged-out user reaches it only
     * after a successful login, and a failed login does nothing.
     */
    private void startSignIn() {
        final String signInTitle = getString(R.string.home_sign_in);
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            LoginDialog loginDialog = LoginDialog.newInstance(new Bundle(), new MultiCallBack<Boolean, Bundle>() {
                @Override
                public void execute(Boolean isLoginOk, Bundle bundle) {
                    if (isLoginOk) {
                        String signInUrl = UrlConfig.SIGN_IN;
                        String title = signInTitle;
                        int h5Id = -1;
                        UriUtils.openWebPage(mContext, h5Id, signInUrl, title);
                    }
                }
            });

            loginDialog.showDialog(mContext);
        } else {
            String signInUrl = UrlConfig.SIGN_IN;
            String title = signInTitle;
            int h5Id = -1;
            UriUtils.openWebPage(mContext, h5Id, signInUrl, title);
        }
    }

    /**
     * A logged-out user goes to login with LOGIN_TO_MSG, and that callback calls this method
     * again. Otherwise it logs the "msgcenter" event and opens the message center page with id 32.
     */
    private void startMsgCenter() {
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            startLoginFragment(LOGIN_TO_MSG);
        } else {
            ETCPClickUtil.logEvent(mContext, "msgcenter");
            UriUtils.openWebPage(mContext, 32, UrlConfig.MSG_CENTER,
                    getString(R.string.home_msg_center));
        }
    }

    /**
     * A logged-out user goes to login with LOGIN_TO_SHAKE, which calls this method again after
     * success.
     */
    private void startShakeActivity() {
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            startLoginFragment(LOGIN_TO_SHAKE);
        } else {
            startActivity(ShakeActivity.getIntent(mContext));
        }
    }

    /**
     * Without camera permission it requests camera and storage access with request code 0.
     * onRequestPermissionsResult then opens the scanner if camera access was granted.
     */
    private void startCaptureActivity() {
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            startLoginFragment(LOGIN_TO_SCAN);
        } else {
            if (PermisssionsManager.hasCameraPermission()) {
                gotoCaptureActivity();
            } else {
                //申请权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    /**
     * The scanner is opened with isBind set to false.
     */
    private void gotoCaptureActivity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBind", false);// 是否绑卡
        Intent intent = new Intent(mContext, CaptureActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initAd() {
        mHomeAdPresenter = new HomeAdPresenter(mContext, this);
    }


    /**
     * Waits 1500 ms on the main handler before calling refreshData, so the pull animation stays
     * visible before the requests start.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        ETCPApplication.getMainHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshData();
            }
        }, 1500);
    }

    @Override
    public void onRestart() {
        refreshData();
    }

    /**
     * Any permission name containing "CAMERA" re-checks the real permission through
     * PermisssionsManager instead of reading grantResults. If granted, the scanner opens; if not,
     * an explanatory dialog is added through the activity's fragment manager. Every result is also
     * forwarded to the upgrade fragment, whatever the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (String permission : permissions) {
            if (permission.contains("CAMERA")) {
                if (PermisssionsManager.hasCameraPermission()) {
                    gotoCaptureActivity();
                } else {
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage("您已关闭相机权限，你可以到“手机-设置-权限设置”中，开启权限。");
                    builder.setLeftButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                    ft.add(builder.build(), "loading");
                    ft.commitAllowingStateLoss();
                }
            } else if (permission.contains("ACCESS_FINE_LOCATION")) {
                PermisssionsManager.hasLocationPermission();
            }
        }
        if (mUpgradeDialogFragment != null) {
            mUpgradeDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The plate is the province text followed by the number, for example "X" + "A12345" gives
     * "XA12345". If a record id is found, the progress stays up and the fee query takes over.
     * Missing data or a missing id dismisses it. Error responses increase countTimes, and from the
     * sixth error on a login suggestion replaces the error toast.
     */
    private void queryPlateParkingRecord() {
        mHomeCardViewPresenter.showProgress();
        CharSequence province = tvPlateProvinceShow.getText();
        CharSequence num = tvPlateNumberShow.getText();

        final String plateNumber = province.toString() + num;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("plateNumber", plateNumber);
        AbsGateway.getInstance().requestHttpOpenIdNetworkByGet(UrlConfig.QUERY_PARKING_RECORD, map, new ResultCallbackMain<HttpResult<ParkingCarRecord>>() {
            @Override
            protected void onMainResponse(HttpResult<ParkingCarRecord> result) {
                ParkingCarRecord data = result.getData();
                if (data == null || StringUtil.isNullOrEmpty(data.getRecordSynId())) {
                    mHomeCardViewPresenter.dismissProgress();
                    return;
                }
                queryPlateParkingFee(plateNumber, data.getRecordSynId());

            }

            @Override
            protected void onMainResponse(int errCode, String response) {
                mHomeCardViewPresenter.dismissProgress();
                countTimes++;
                if (countTimes > 5) {
                    showPromptWarming();
                } else {
                    ToastUtil.showError(response);
                }
            }

            @Override
            protected void onMainFailure(Exception e) {
                mHomeCardViewPresenter.dismissProgress();
            }
        });
    }

    /**
     * Static, so the error count is shared by every instance of this fragment in the process.
     */
    private static int countTimes;

    /**
     * Sends the plate, record id, a fixed paySource and OPENID. On success it builds a type-2
     * wrapper. The second entity set is the one the wrapper keeps, and it copies parking time and
     * the long-rent flag from the first. Progress is dismissed in onMainFinish rather than in each
     * response branch.
     */
    private void queryPlateParkingFee(final String plateNumber, final String recordSynId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("plateNumber", plateNumber);
        map.put("recordSynId", recordSynId);
        map.put("paySource", "34");
        map.put("openId", OPENID);
        AbsGateway.getInstance().requestHttpOpenIdNetworkByGet(UrlConfig.QUERY_PARKING_FEE, map, new ResultCallbackMain<HttpResult<ParkingRecordCarFee>>() {
            @Override
            protected void onMainResponse(HttpResult<ParkingRecordCarFee> result) {
                // A null result or null data shows no card.
                if (result == null || result.getData() == null) {
                    return;
                }
                ParkingRecordCarFee data = result.getData();
                HomeCardWrapperEntity entity = new HomeCardWrapperEntity();
                HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity = new HomeCardEntity.DataEntity.ParkingFeeInfosEntity();
                parkingFeeInfosEntity.setPlateNumber(data.getPlateNumber());
                parkingFeeInfosEntity.setEntranceTime(data.getEntranceTime());
                parkingFeeInfosEntity.setParkingTime(data.getStayTime());
                parkingFeeInfosEntity.setParkingRecordSynid(data.getRecordSynId());
                parkingFeeInfosEntity.setCarLockStatus("-1000");//车锁状态
                parkingFeeInfosEntity.setActualNeedPayAmount(data.getReceivableFee());
                parkingFeeInfosEntity.setNeedPayAmount(data.getNeedPayFee());
                // The long-rent flag is stored as the string "true" only when the business type
                // equals "LONG_LEASE"; a null type gives "false".
                parkingFeeInfosEntity.setIsLongRent
                        (String.valueOf("LONG_LEASE".equals(data.getRecordBusinessType())));
                entity.setParkingFeeInfosEntity(parkingFeeInfosEntity);
                entity.setType(2);

                HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity1 = new HomeCardEntity.DataEntity.ParkingFeeInfosEntity();
                parkingFeeInfosEntity1.setActualNeedPayAmount(data.getReceivableFee());
                // Total amount and actual amount both take the receivable fee, while need-pay
                // takes the separate need-pay fee.
                parkingFeeInfosEntity1.setTotalAmount(data.getReceivableFee());
                parkingFeeInfosEntity1.setParkingRecordSynid(data.getRecordSynId());
                parkingFeeInfosEntity1.setPlateNumber(data.getPlateNumber());
                parkingFeeInfosEntity1.setEntranceTime(data.getEntranceTime());
                parkingFeeInfosEntity1.setParkingTime(parkingFeeInfosEntity.getParkingTime());
                parkingFeeInfosEntity1.setIsLongRent(parkingFeeInfosEntity.getIsLongRent());
                parkingFeeInfosEntity1.setServiceFeeSwitch("0");
                parkingFeeInfosEntity1.setNeedPayAmount(data.getNeedPayFee());
                entity.setParkingFeeInfosEntity(parkingFeeInfosEntity1);

                mHomeCardViewPresenter.showOtherFeeEntity(entity);
            }

            @Override
            protected void onMainFinish() {
                mHomeCardViewPresenter.dismissProgress();
            }

            @Override
            protected void onMainResponse(int errCode, String response) {
                ToastUtil.showError(response);
            }
        });
    }

    /**
     * Shown by queryPlateParkingRecord once more than five error responses have been counted. It
     * suggests logging in and binding the plate instead.
     */
    private void showPromptWarming() {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage("可尝试登录后绑定车牌查询");
        builder.setTitle("提示");
        builder.setRightButton("知道了", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        });
        DefaultDialogFragment dialogFragment = builder.build();
        dialogFragment.showDialog(getActivity());
    }

    /**
     * Binds the plate-query row. The province, number, new-energy and query-fee views all route
     * their clicks to onClickView's keyboard and query cases.
     */
    private void initPlateQuery() {
        linearProvince = getView(R.id.linear_province);
        linearNumber = getView(R.id.linear_num);
        viewCursor = getView(R.id.tv_plate_number_cursor);
        tvPlateNumberShow = (TextView) getView(R.id.tv_plate_number);
        tvPlateProvinceShow = (TextView) getView(R.id.tv_plate_province);
        tvPlateNewEnergy = getView(R.id.iv_new_energy);

        linearProvince.setOnClickListener(this);
        linearNumber.setOnClickListener(this);
        tvPlateNewEnergy.setOnClickListener(this);
        getView(R.id.tv_query_fee).setOnClickListener(this);
    }
}
