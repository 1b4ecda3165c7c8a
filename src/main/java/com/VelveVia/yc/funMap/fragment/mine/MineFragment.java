/*
 * Builds the user-center screen. initView binds the option rows, shows the cached phone number and
 * avatar, creates the toolbar flipper presenter and wires the click listeners. onResume, and
 * setUserVisibleHint once views are bound, refresh the flipper and then either fetch user info and
 * sign status or switch to the logged-out UI. Red-dot state lives in PreferenceTools under
 * "MSG_MAIL_DOT" and "SIGN_IN_DOT", and setDotStatus reads it. Actions that need login launch
 * LoginActivity with a request code, and onActivityResult replays the matching action after
 * RESULT_OK.
 */
package com.VelveVia.yc.funMap.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CarManagerActivity;
import com.VelveVia.yc.activity.ConfigActivity;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.SettingActivity;
import com.VelveVia.yc.activity.feedback.MyFeedBackActivity;
import com.VelveVia.yc.activity.pay.MyWalletActivity;
import com.VelveVia.yc.activity.user.UserProfileActivity;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.business.ConfigManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.AuthorizeDialogFragment;
import com.VelveVia.yc.dialog.ScaleDefaultDialogFragment;
import com.VelveVia.yc.entity.QuerySignStatusEntity;
import com.VelveVia.yc.entity.UserCenterInfoEntity;
import com.VelveVia.yc.funMap.activity.certificate.CertificateActivity;
import com.VelveVia.yc.funMap.fragment.BaseFragment;
import com.VelveVia.yc.funMap.fragment.home.presenter.HomeWeatherViewPresenter;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {

    /**
     * Request codes handed to startLoginActivity; onActivityResult matches them so the action that
     * needed login runs once login returns. The literal codes 1 and 5 are used alongside these
     * constants.
     */
    public static final int LOGIN_TO_WALLET = 9;
    public static final int LOGIN_TO_CAR_MANAGER = 7;
    public static final int LOGIN_TO_SHARE_FRIEND = 10;
    public static final int LOGIN_TO_USER_PROFILE = 6;
    public static final int LOGIN_TO_FEEDBACK = 11;
    public static final int LOGIN_TO_ORDER = 13;
    public static final int LOGIN_TO_SIGN = 16;
    public static final int LOGIN_TO_PARK_FEEDBACK = 17;
    public static final int LOGIN_TO_MY_ORDER_FEEDBACK = 33;
    public static final int LOGIN_TO_MY_SUGGEST_FEEDBACK = 34;
    /**
     * Set only at the end of initView's binding; setUserVisibleHint checks it so the presenter and
     * views exist before they are touched.
     */
    private boolean isFinishLoadView=false;

    private CircleImageView headView;
    private TextView tvPhone;
    private ImageView ivToolbarRightMsg;
    private HomeWeatherViewPresenter mHomeWeatherViewPresenter;

    private DefaultOptionItemView viewSign;
    private DefaultOptionItemView viewOrder;
    private DefaultOptionItemView viewWallet;
    private DefaultOptionItemView viewCarManager;
    private DefaultOptionItemView viewOnlineFeedback;
    private DefaultOptionItemView viewHelp;
    private DefaultOptionItemView viewShare;
    private DefaultOptionItemView viewSetting;
    private DefaultOptionItemView viewServiceSetting;
    private View    viewCertificate;
    /**
     * Toolbar-left flipper handed to HomeWeatherViewPresenter, which adds and removes its traffic
     * child.
     */
    private ViewFlipper mLlToolbarLeft;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void getUpdateData() {
        // When logged out, "0" is stored, and setDotStatus treats anything other than "1" as
        // showing the sign dot.
        if (!UserManager.isLoggedIn()){
            PreferenceTools.putString("SIGN_IN_DOT", "0");
        }
        else {
            getUserInfo();
            requestQuerySignStatus();
        }
        // Runs on the cached value first; requestQuerySignStatus calls it again when the server
        // status arrives.
        setDotStatus();
    }


    @Override
    protected void initView() {
        ivToolbarRightMsg = (ImageView) getView(R.id.iv_toolbar_right_msg);
        headView = (CircleImageView) getView(R.id.iv_head);
        tvPhone = (TextView) getView(R.id.tv_phone);
        viewSign = (DefaultOptionItemView) getView(R.id.view_sign);
        viewOrder = (DefaultOptionItemView) getView(R.id.view_order);
        viewCarManager = (DefaultOptionItemView) getView(R.id.view_car_manager);
        viewWallet = (DefaultOptionItemView) getView(R.id.view_wallet);
        viewOnlineFeedback = (DefaultOptionItemView) getView(R.id.view_onlinefeedback);
        viewHelp = (DefaultOptionItemView) getView(R.id.view_help);
        viewShare = (DefaultOptionItemView) getView(R.id.view_share);
        viewSetting = (DefaultOptionItemView) getView(R.id.view_setting);
        viewCertificate=getView(R.id.view_certificate);
        viewServiceSetting = (DefaultOptionItemView) getView(R.id.view_service_setting);
        // The row stays hidden, though initListener still attaches a click handler to it.
        viewServiceSetting.setVisibility(View.GONE);

        tvPhone.setText(UserManager.getPhone());
        // The avatar is loaded only from a non-empty cached URL; getUserInfo may later replace it
        // with the server image.
        if (!TextUtils.isEmpty(UserManager.getHeadImageUrl()))
            Glide.with(getContext().getApplicationContext())
                    .load(UserManager.getHeadImageUrl())
                    .placeholder(R.drawable.etcp_header)
                    .dontAnimate()
                    .into(headView);
        initWeatherView();
        initListener();

        isFinishLoadView=true;
        // Row visibility follows ConfigManager switches read at view creation; it is not
        // re-evaluated on resume.
        viewSign.setVisibility(ConfigManager.isSignSwitchOn() ? View.VISIBLE : View.GONE);
        viewShare.setVisibility(ConfigManager.isInviteSwitchOn() ? View.VISIBLE : View.GONE);
    }

    private void initWeatherView() {
        mLlToolbarLeft = (ViewFlipper) getView(R.id.ll_toolbar_left);
        mHomeWeatherViewPresenter = new HomeWeatherViewPresenter(mContext, mLlToolbarLeft);
    }

    private void requestQuerySignStatus() {
        // The response of queryStartupConfig is parsed as QuerySignStatusEntity; its sign status
        // is persisted as the dot flag, and its text becomes the sign row content.
        HomeApi.queryStartupConfig(mContext, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                QuerySignStatusEntity entity = JSON.parseObject(data, QuerySignStatusEntity.class);
                if (entity.isSuccess()) {
                    QuerySignStatusEntity.DataEntity dataEntity = entity.getData();
                    if (dataEntity != null) {
                        PreferenceTools.putString("SIGN_IN_DOT", dataEntity.getSignStatus());
                        setDotStatus();
                        String signText = dataEntity.getSignText();
                        viewSign.setContent(signText);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Object msg, Throwable e) {

            }
        });
    }

    private void setDotStatus() {
        int mailDot = PreferenceTools.getInt("MSG_MAIL_DOT", 0);
        // The mail dot shows only for a stored count above 1; for example, 1 gives the plain icon
        // and 2 gives the dot icon.
        boolean hasMailDot = mailDot <= 1 ? false : true;
        ivToolbarRightMsg.setImageResource(hasMailDot ? R.drawable.mine_news_dot : R.drawable.mine_news);
        // The sign dot is hidden only when the stored value equals "1", ignoring case; "0", a
        // missing key (default "0") or any other value shows it.
        boolean hasSignDot = "1".equalsIgnoreCase(PreferenceTools.getString("SIGN_IN_DOT", "0")) ? false : true;
        viewSign.setDotVisibility(hasSignDot ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        viewCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), CertificateActivity.class));
            }
        });
        // The toolbar-right area opens the message center, which requires login (code 5).
        getView(R.id.ll_toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMsgCenter();
            }
        });
        // Tapping the avatar goes through startUserProfileActivity, which asks for login with code
        // 1 when logged out.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUserProfileActivity();
                ETCPClickUtil.logEvent(getContext(), "center_avatar4_0");
            }
        });
        viewSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSign();
            }
        });
        viewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOrder();
            }
        });
        viewCarManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startCarManagerActivity();
            }
        });
        viewWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ETCPClickUtil.logEvent(getContext(), "center_wallet");
                startMyWalletActivity();
            }
        });

        viewOnlineFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOnLineFeedBackActivity();
            }
        });
        viewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(getContext(), "set_help");
                // The help page opens without a login check; 9 is passed through to UriUtils as
                // given.
                UriUtils.openUrl(v.getContext(), 9, UrlConfig.HELP_URL, getString(R.string.user_help));
            }
        });
        viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(getContext(), "sidebar_recom");
                startShare();
            }
        });
        viewSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(getContext(), "sidebar_set");
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
        viewServiceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ConfigActivity.class));
            }
        });
    }

    private void getUserInfo() {
        // Only userId is sent; a LinkedHashMap keeps parameter order as inserted.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.request(mContext, UrlConfig.USER_CENTER_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        Gson gson = new Gson();
                        UserCenterInfoEntity entity = gson.fromJson(data, new TypeToken<UserCenterInfoEntity>() {
                        }.getType());
                        // Only code 0 updates the UI. The login click listener set by setUnLoginUi
                        // is cleared, because the user is now known.
                        if (entity != null && entity.getCode() == 0) {
                            tvPhone.setText(UserManager.getPhone());
                            tvPhone.setOnClickListener(null);
                            // A missing data or user-center object throws inside the try; the
                            // catch prints it and the avatar and car steps are skipped.
                            if (!TextUtils.isEmpty(entity.getData().getUseCenter().getHeadImg())) {
                                // The same 640 fills both the width and height slots; for example,
                                // head image "abc" gives a path ending
                                // "abc?imageView/2/w/640/h/640".
                                int width = 640;
                                String url = String.format("https://fe-resources.cdn.example/%s?imageView/2/w/%d/h/%d", entity.getData().getUseCenter().getHeadImg(), width, width);
                                Glide.with(getContext().getApplicationContext())
                                        .load(url)
                                        .placeholder(R.drawable.etcp_header)
                                        .dontAnimate()
                                        .into(headView);
                            }
                            // The car count is shown through the car_number string resource only
                            // when the server returns non-empty text.
                            if (!TextUtils.isEmpty(entity.getData().getCarAmount()))
                                viewCarManager.setContent(getString(R.string.car_number, entity.getData().getCarAmount()));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Object msg, Throwable e) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results do nothing, and codes with no branch, such as 0 from the
        // first-time prompt, fall through silently.
        if (resultCode == Activity.RESULT_OK) {
            if (1 == requestCode) {
                try {
                    // A Login-Failure extra of 1000 shows the dialog and skips the user-info
                    // fetch. Any exception here, including a null data intent, is swallowed, and
                    // the fetch below still runs.
                    int error = data.getIntExtra("Login-Failure", 0);
                    String msg = data.getStringExtra("Login-Failure-Message");
                    if (error == 1000) {
                        showDialog(msg);
                        return;
                    }
                } catch (Exception ex) {
                }
                getUserInfo();

            } else if (LOGIN_TO_USER_PROFILE == requestCode) {
                startUserProfileActivity();
            } else if (LOGIN_TO_CAR_MANAGER == requestCode) {
                startCarManagerActivity();
            } else if (LOGIN_TO_WALLET == requestCode) {
                startMyWalletActivity();
            } else if (LOGIN_TO_SHARE_FRIEND == requestCode) {
                startShare();
            } else if (5 == requestCode) {
                startMsgCenter();
            } else if (LOGIN_TO_ORDER == requestCode) {
                startOrder();
            } else if (LOGIN_TO_SIGN == requestCode) {
                startSign();
            } else if (LOGIN_TO_FEEDBACK == requestCode) {
                startOnLineFeedBackActivity();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so only its right button closes it; dismissAllowingStateLoss
     * avoids the exception thrown when state has already been saved.
     */
    private void showDialog(String message) {
        ScaleDefaultDialogFragment.Builder builder = new ScaleDefaultDialogFragment.Builder();
        builder.setTitle("手机号近期已注销");
        builder.setMessage(message);
        builder.setRightButton("我知道了", new ScaleDefaultDialogFragment.OnDialogClickListener() {
            @Override
            public void onClick(View v, DialogFragment fragment) {
                fragment.dismissAllowingStateLoss();
            }
        });
        ScaleDefaultDialogFragment fragment = builder.build();
        fragment.setCancelable(false);
        fragment.showDialog(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors getUpdateData, but the logged-out branch also resets the header, rows and sign
        // text through setUnLoginUi.
        if (UserManager.isLoggedIn()) {
            getUserInfo();
            requestQuerySignStatus();
        } else {
            PreferenceTools.putString("SIGN_IN_DOT", "0");
            setUnLoginUi();
        }
        setDotStatus();
        // This assumes initView has already created the presenter.
        mHomeWeatherViewPresenter.refreshWeather();
    }

    private void setUnLoginUi() {
        // While logged out, tapping the phone text opens login with code 1; getUserInfo clears
        // this listener after a successful fetch.
        tvPhone.setText(R.string.click_login);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoginActivity(1);
            }
        });
        // Loading an empty string makes Glide show the placeholder header, replacing any earlier
        // avatar.
        Glide.with(getContext().getApplicationContext())
                .load("")
                .placeholder(R.drawable.etcp_header)
                .dontAnimate()
                .into(headView);
        viewCarManager.setContent("");
        viewSign.setContent("签到送停车券");
        // Forced visible here; a later setDotStatus reaches the same result because logged-out
        // code stores "0".
        viewSign.setDotVisibility(View.VISIBLE);
    }

    /**
     * 开启登陆页面
     */
    private void startLoginActivity(int requestCode) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }


    private void startUserProfileActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(1);
        } else {
            Intent intent = new Intent(getContext(), UserProfileActivity.class);
            startActivity(intent);
        }
    }

    private void startCarManagerActivity() {
        if (!UserManager.isLoggedIn()) {
            // Code 7 makes onActivityResult call this method again, so the logged-in branch runs
            // after login.
            startLoginActivity(LOGIN_TO_CAR_MANAGER);
        } else {
            // Until "IS_READ_RULE" is true, AuthorizeDialogFragment is shown first, and the screen
            // opens only if its callback reports success. The wallet and order entries repeat this
            // gate.
            boolean isRead = PreferenceTools.getBoolean("IS_READ_RULE", false);
            if (!isRead) {
                AuthorizeDialogFragment fragment = new AuthorizeDialogFragment();
                fragment.setCallback((success, args) -> {
                    if (success) {
                        CarManagerActivity.gotoCarManagerActivity(getContext());
                    }
                });
                fragment.showDialog(this);
            } else {
                CarManagerActivity.gotoCarManagerActivity(getContext());
            }
        }
    }

    private void startMyWalletActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(LOGIN_TO_WALLET);
        } else {
            boolean isRead = PreferenceTools.getBoolean("IS_READ_RULE", false);
            if (!isRead) {
                AuthorizeDialogFragment fragment = new AuthorizeDialogFragment();
                fragment.setCallback((success, args) -> {
                    if (success) {
                        startActivity(new Intent(getContext(), MyWalletActivity.class));
                    }
                });
                fragment.showDialog(this);
            } else {
                startActivity(new Intent(getContext(), MyWalletActivity.class));
            }
        }
    }

    private void startShare() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(LOGIN_TO_SHARE_FRIEND);
        } else {
            UriUtils.openUrlOfType(getContext(), 10, UriUtils.UrlType.Inside, UrlConfig.RECOMMEND_FRIENDS_URL, getString(R.string.home_menu_recommend_friends), true);
        }
    }

    private void startMsgCenter() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(5);
        } else {
            // The mail count resets to 0 and the dot refreshes before the message center opens, so
            // the icon is plain on return.
            PreferenceTools.putInt("MSG_MAIL_DOT", 0);
            setDotStatus();
            ETCPClickUtil.logEvent(mContext, "msgcenter");
            UriUtils.openUrl(mContext, 32, UrlConfig.MSG_CENTER_URL, getString(R.string.home_msg_center));
        }
    }

    private void startOrder() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(LOGIN_TO_ORDER);
        } else {
            boolean isRead = PreferenceTools.getBoolean("IS_READ_RULE", false);
            if (!isRead) {
                AuthorizeDialogFragment fragment = new AuthorizeDialogFragment();
                fragment.setCallback((success, args) -> {
                    if (success) {
                        // The bill page gets a URL carrying the session userId and token from
                        // getTokenUrl.
                        UriUtils.openUrl(mContext, 26, getTokenUrl(UrlConfig.BILL_URL), "账单");
                    }
                });
                fragment.showDialog(this);
            } else {
                UriUtils.openUrl(mContext, 26, getTokenUrl(UrlConfig.BILL_URL), "账单");
            }
        }
    }

    private void startSign() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(LOGIN_TO_SIGN);
        } else {
            // Unlike the order entry, signing opens directly after login, with no authorization
            // dialog.
            UriUtils.openUrl(mContext, 26, getTokenUrl(UrlConfig.SIGN_URL), "签到");
        }

    }

    private void startOnLineFeedBackActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(LOGIN_TO_FEEDBACK);
        } else {
            startActivity(new Intent(getContext(), MyFeedBackActivity.class));
        }
    }

    /**
     * 获取有Token的Url
     */
    private String getTokenUrl(String baseUrl) {
        // Without a session, empty strings are still added as userId and token.
        String userId = "";
        String userToken = "";
        if (EtcpBaseApplication.getSession() != null) {
            userId = EtcpBaseApplication.getSession().getUserId();
            userToken = EtcpBaseApplication.getSession().getToken();
        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("token", userToken);
        // A LinkedHashMap keeps userId ahead of token when OKHttpRequest.buildUrl builds the URL.
        return OKHttpRequest.buildUrl(baseUrl, params);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only after initView has bound the views, and only when the fragment becomes
        // visible.
        if (isFinishLoadView && isVisibleToUser) {
            mHomeWeatherViewPresenter.refreshWeather();
            if(UserManager.isLoggedIn()){
                getUpdateData();
            }
            else{
                setUnLoginUi();
                // The "loginShowed" flag is persisted, so the automatic login prompt (code 0)
                // appears at most once while it stays true, even if the user backs out.
                boolean isLoginShowed = PreferenceTools.getBoolean("loginShowed", false);
                if (!isLoginShowed) {
                    startLoginActivity(0);
                    PreferenceTools.putBoolean("loginShowed", true);
                }
            }
        }
    }
}
