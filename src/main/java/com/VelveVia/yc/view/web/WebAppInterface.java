/*
 * Carries commands from a page's JavaScript into the app. invoke receives a JSON string, reposts
 * it to the main handler, and excuteJson parses it and passes it by its "type" field to gotoUrl.
 * The handlers either forward to the hosting WebActivity, start native activities or payment
 * helpers, or reply to the page by calling the JavaScript function named in the message's
 * "callback" field. Four navigation types first need a stored preference flag or a confirmed
 * authorization dialog. Shared state is the host activity, an optional WebView, the last parsed
 * message and a click timestamp used for throttling.
 */
package com.VelveVia.yc.view.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.CarManagerActivity;
import com.VelveVia.yc.activity.OnlineFeedbackActivity;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.activity.pay.PaymentActivity;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.VelveVia.yc.activity.user.UserProfileActivity;
import com.VelveVia.yc.activity.verify.BeginCarVerifyActivity;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.AuthorizeDialogFragment;
import com.VelveVia.yc.dialog.LoginDialog;
import com.VelveVia.yc.entity.ShareInfoEntity;
import com.VelveVia.yc.entity.UserServiceCardPaymentEntity;
import com.VelveVia.yc.entity.WxPrePayBaseEntity;
import com.VelveVia.yc.help.ShareHelper;
import com.VelveVia.yc.share.ShareManager;
import com.lorrodex.base.map.manager.NaviManager;
import com.VelveVia.yc.util.ChannelUtil;
import com.VelveVia.yc.util.NavigatorUtils;
import com.VelveVia.yc.util.ParameterUtils;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.VelveVia.yc.wxapi.MicroProgramUtil;
import com.VelveVia.yc.wxapi.WXPayEntryActivity;
import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.DnsConfig;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.JsonObject;

import com.lorrodex.base.callback.MultiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface {
    public static final String TAG = "WebAppInterface";
    /**
     * Host for every action. Most handlers do nothing unless it is non-null, not finishing, and a
     * WebActivity.
     */
    FragmentActivity mActivity;
    /**
     * Set only by the third constructor.
     */
    private int fromWebType;
    /**
     * Set only by the two-argument constructor. getUserStatusInfo, resize and the non-WebActivity
     * branch of gotoApp need it, so with the other constructors those paths do nothing.
     */
    private WebView mWebView;
    /**
     * Time in milliseconds of the last accepted "routeplan" request. It starts at 0, so the first
     * request always passes the 3-second throttle in gotoRouteplane.
     */
    private long clickTime;
    /**
     * Holds the most recently parsed message and is overwritten on every invoke.
     */
    public JSONObject jsonString;
    /**
     * Written only through setPostShare.
     */
    boolean postShare;

    public WebAppInterface(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    public WebAppInterface(FragmentActivity mActivity, WebView webView) {
        this.mActivity = mActivity;
        this.mWebView = webView;
    }

    public WebAppInterface(FragmentActivity mActivity, int fromWebType) {
        this.mActivity = mActivity;
        this.fromWebType = fromWebType;
    }


    /**
     * Passes the request to WebActivity.getLocation. It is silently dropped when the host is
     * missing, finishing or of another type, and the forwarding methods below follow the same
     * pattern.
     */
    public void getLocation(JSONObject js) {
        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) mActivity;
            webActivity.getLocation(js);
        }
    }

    /**
     * 设置导航栏按钮
     */
    private void setNavigationButton(JSONObject jsonObject) {
        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) mActivity;
            webActivity.setNavigationButton(jsonObject);
        }
    }

    /**
     * 设置自定义导航栏按钮
     */
    private void setNavigatioDiyButton(JSONObject jsonObject) {
        if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) mActivity;
            webActivity.setNavigationDiyBtn(jsonObject);
        }
    }

    /**
     * Entry point for page JavaScript. WebView calls JavascriptInterface methods on its own
     * background thread, so the message is posted to the main handler before parsing, because
     * handlers touch views and start activities. The message must be a JSON object with a string
     * "type".
     */
    @JavascriptInterface
    public void invoke(String message) {
        System.out.println("------>JavascriptInterface: " + message);
        ETCPApplication.getMainHandler().post(() -> excuteJson(message));
    }

    /**
     * Opens a second WebActivity with type -1 and passes the whole message as a string extra. It
     * only works when the host is already a WebActivity.
     */
    public void getMobikePage(JSONObject js) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("type", -1);
                intent.putExtra("title", "膜拜单车");
                intent.putExtra("getMobickePageJson", js.toString());
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * gotoUrl passes true for "openFlashlight" and false for "closeFlashlight".
     */
    public void switchFlashlight(boolean finish) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) mActivity;
                webActivity.switchFlashlight(finish);
            }
        }
    }

    /**
     * Parses the message and picks between running it now and asking for authorization first. Bad
     * JSON, a missing "type" key, or any exception thrown by a handler run directly all end in the
     * catch block.
     */
    private void excuteJson(String json) {
        try {
            jsonString = new JSONObject(json);
            // A final local copy is needed so the dialog lambda can capture it. It also means a
            // later message that overwrites jsonString before the user answers cannot change which
            // message the dialog runs.
            final JSONObject js = jsonString;
            String type = jsonString.getString("type");
            System.out.println("------>IS_READ_RULE: " + PreferenceTools.getBoolean("IS_READ_RULE", false));
            // Only these four types, which open pages or log in, are gated by the IS_READ_RULE
            // preference. Every other type runs at once.
            if ("webGotoApp".equals(type) || "etcpLogin".equals(type) || "openLocalWebview".equals(type) || "openNativeWebview".equals(type)) {
                boolean isReadRule = PreferenceTools.getBoolean("IS_READ_RULE", false);
                if (isReadRule) {
                    gotoUrl(jsonString, type);
                } else {
                    // If the flag is false, the dialog decides: on confirm the captured message is
                    // dispatched, and on decline it is dropped without any reply to the page.
                    new AuthorizeDialogFragment().setCallback((confirm, msg) -> {
                        if (confirm) {
                            gotoUrl(js, type);
                        }
                    }).showDialog(mActivity);
                }
            } else {
                gotoUrl(jsonString, type);
            }

        } catch (Exception e) {
            // The failure is broadcast to observers as WEB_INVOKE_FAILED with the arguments as
            // given, and the page gets no reply.
            ObserverManager.getInstance().notifyObservers(LogicActions.WEB_INVOKE_FAILED, "adb()", 0);
        }
    }

    /**
     * Exposed directly to page JavaScript and also called by shareToFriend. ShareManager.shareType
     * is a static field, so it is set before the post and is shared by every instance.
     */
    @JavascriptInterface
    public void nsShareActive(String url, String title, String imgUrl, String content, String objectTye) {
        ShareInfoEntity info = new ShareInfoEntity();
        info.setUrl(url);
        info.setTitle(title);
        info.setImageUrl(imgUrl);
        info.setContent(content);
        ShareManager.shareType = objectTye;
        ETCPApplication.getMainHandler().post(() -> ShareHelper.share(mActivity, info));
    }

    /**
     * Maps each "type" to its handler. A type with no case falls out of the switch with no action
     * and no error, and "closeWebview" finishes the host directly.
     */
    private void gotoUrl(JSONObject js, String type) {
        switch (type) {
            case "webGotoApp":  //打开其它web页面
                gotoApp(js, "src");
                break;
            case "openLocalWebview":  //打开固定元素的自定义页
                openLocalWebview(js);
                break;
            case "openNativeWebview":
                openNativeWebview(js);
                break;
            case "etcpLogin":  //登录
                gotoLogin(js);
                break;
            case "closeWebview":  //关闭页面
                mActivity.finish();
                break;
            case "startWxMiniProgram":  //打开微信小程序
                startWxMiniProgram(js);
                break;
            case "openFlashlight":  //打开闪光灯
                switchFlashlight(true);
                break;
            case "closeFlashlight":  //关闭闪光灯
                switchFlashlight(false);
                break;
            case "goMycar":  //跳至我的车列表
                goMycar();
                break;
            case "goVehicleCertification":
                goVehicleCertification(js);
                break;
            case "carList":  //车辆列表
                gotoCarList(js);
                break;
            case "payToWx":
                payToWx(js);
                break;
            case "bindQuickPayment":  //打开绑定快捷支付
                gotoPayment();
                break;
            case "payToAlipay":
                payToAlipay(js);
                break;
            case "openBikeScan":
                openBikeScan();
                break;
            case "getLocation":  //获取经纬度
                getLocation(js);
                break;
            case "navigationButton":  //设置导航栏右侧按钮
                setNavigationButton(js);
                break;
            case "navigationDiyBtn": //设置自定义导航栏右侧按钮
                setNavigatioDiyButton(js);
                break;
            case "reloadpage":  //设置刷新页面
                reloadpageWebActivity(js);
                break;
            case "setTitle":  //设置页面标题
                setTitle(js);
                break;
            case "getHeight":  //设置页面高度
                resize(js);
                break;
            case "appShare":  //分享
                appShare(js);
                break;
            case "uploadimage":  //上传图片
                goUploadimage(js);
                break;
            case "getMobikePage":  //打开膜拜单车页面
                getMobikePage(js);
                break;
            case "integral":  //打开E米商城
                gotoEPay();
                break;
            case "coupon":  //打开优惠券
                gotoCouponActivity();
                break;
            case "shareToFriend":  //微信分享给朋友
                shareToFriend(js, "weixin");
                break;
            case "shareToPyq":   //微信分享给朋友圈
                shareToFriend(js, "pengyouquan");
                break;
            case "goAppDefaultBack":
                goAppDefaultBack();
                break;
            case "feedBackFromGoldCard": //金卡反馈
                gotoFeedBackFromGoldCard(js);
                break;
            case "feedBackFromEMiMarket": //E米商城反馈
                gotoFeedBackFromEMiMarket(js);
                break;
            case "userStatusInfo":   //获取登录信息
                getUserStatusInfo(js);
                break;
            case "personCenter":   //完善个人信息
                gotoPersonCenter(js);
                break;
            case "phone":   //拨打电话
                gotoDialTel(js);
                break;
            // "routeplan" is throttled and launches navigation from this class.
            case "routeplan":   //停车场导航
                gotoRouteplane(js);
                break;
            case "plateBinding": //车牌绑定
                gotoPlateBinding(js);
                break;
            // "routeplane", spelled differently from "routeplan" above, is forwarded to
            // WebActivity without throttling.
            case "routeplane":
                goRouteplane(js);
                break;
        }
    }

    public void getUserStatusInfo(JSONObject js) {
        // Only the app's own pages (the scheme, host and port of its web sites) get the user's
        // id, token and device.
        Uri page = Uri.parse(null == mWebView ? "" : String.valueOf(mWebView.getUrl()));
        boolean ownPage = false;
        // ownPage is ORed over the three configured sites, each first passed through
        // ServerSetting.apply. A match needs both scheme and authority to be equal, and authority
        // includes any explicit port, so a page URL with a port does not match a site configured
        // without one.
        for (String site : new String[]{DnsConfig.webAppUrl, DnsConfig.webUrl, DnsConfig.jfUrl}) {
            Uri own = Uri.parse(ServerSetting.apply(site));
            ownPage |= TextUtils.equals(own.getScheme(), page.getScheme()) && TextUtils.equals(own.getAuthority(), page.getAuthority());
        }
        if (!ownPage) {
            return;
        }
        try {
            // Builds the reply object. "platform" is always "1", and "channel" is added only when
            // the application context has been set.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", UserManager.getUserId());
            jsonObject.addProperty("token", UserManager.getToken());
            jsonObject.addProperty("version", ETCPUtils.getVersionName());
            jsonObject.addProperty("platform", "1");

            if (null != EtcpBaseApplication.appContext) {
                jsonObject.addProperty("channel", ChannelUtil.getChannel(EtcpBaseApplication.appContext));
            }
            jsonObject.addProperty("_c_c", ETCPUtils.getCustomerId());
            jsonObject.addProperty("_model", Build.MODEL);
            jsonObject.addProperty("_serial", Build.SERIAL);
            // getString throws if "callback" is absent, and the catch block then swallows it, so
            // no reply is sent. An empty callback also sends nothing.
            String callBack = js.getString("callback");
            if (!TextUtils.isEmpty(callBack)) {
                // WebActivity hosts reply through excute. Otherwise the reply is injected as a
                // javascript: URL, with the JSON text as the function's argument literal.
                if (mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).excute(callBack, jsonObject.toString());
                } else if (null != mWebView) {
                    mWebView.loadUrl("javascript:" + callBack + "(" + jsonObject.toString() + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds auth parameters through ParameterUtils. It is applied only to URLs that gotoApp loads
     * into a WebView, never to URLs resolved to native intents.
     */
    private String appendUrl(String url) {
        return ParameterUtils.appendAuthParams(url);
    }

    /**
     * 进入原生页面
     */
    private void gotoNative(Class activityClass, String req_from) {
        // Starts the target with request code 15, so the result returns to the host's
        // onActivityResult. The "req_from" extra tells the target which page opened it, and
        // gotoPlateBinding uses the same code.
        Intent intent = new Intent(mActivity, activityClass);
        intent.putExtra("req_from", req_from);
        mActivity.startActivityForResult(intent, 15);
    }

    private void gotoLogin(JSONObject jsonObject) {
        if (null != mActivity && !mActivity.isFinishing()) {
            try {
                String url = jsonObject.getString("url");
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = NavigatorUtils.resolveIntent(mActivity, url);
                    if (intent == null && url.startsWith("etcp://")) {
                        //跳转地址无效
                        return;
                    }
                }
                if (TextUtils.isEmpty(UserManager.getUserId())) {
                    LoginDialog.newInstance(new Bundle(), new MultiCallBack<Boolean, Bundle>() {
                        @Override
                        public void execute(Boolean confirm, Bundle arg) {
                            if (confirm) {
                                gotoApp(jsonObject, "url");
                            }
                        }
                    }).showDialog(mActivity);
                } else {
                    gotoApp(jsonObject, "url");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The two feedback types differ only in the "req_from" value passed to OnlineFeedbackActivity.
     */
    private void gotoFeedBackFromEMiMarket(JSONObject js) {
        gotoNative(OnlineFeedbackActivity.class, "h5_feedback_jifen");
    }

    private void gotoFeedBackFromGoldCard(JSONObject js) {
        gotoNative(OnlineFeedbackActivity.class, "h5_feedback");
    }

    private void gotoCarList(JSONObject js) {
        gotoNative(CarManagerActivity.class, "h5_certification");
    }

    private void gotoPlateBinding(JSONObject js) {
        // Same request code and extra scheme as gotoNative, plus the ADD_PLATE_NUMBER action for
        // EditPlateNumberActivity.
        Intent intent = new Intent(mActivity, EditPlateNumberActivity.class);
        intent.putExtra("req_from", "h5_plateBinding");
        intent.setAction("ADD_PLATE_NUMBER");
        mActivity.startActivityForResult(intent, 15);
    }

    private void gotoPersonCenter(JSONObject js) {
        gotoNative(UserProfileActivity.class, "h5_improveInfo");
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. A
     * missing "tel" key is ignored silently.
     */
    private void gotoDialTel(JSONObject js) {
        ETCPApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + js.getString("tel")));
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * name is the key that holds the target: "src" for webGotoApp and "url" after login. The
     * target goes to a native intent when NavigatorUtils can resolve it. Otherwise it is loaded as
     * a web page with auth parameters added. An empty target only runs the callback.
     */
    private void gotoApp(JSONObject js, String name) {
        try {
            final String src = js.getString(name);
            final String callBack = js.optString("callback");
            if (!TextUtils.isEmpty(src)) {
                String srcApp = appendUrl(src);
                // Resolution uses the raw src, so the auth parameters from appendUrl reach only
                // web loads.
                Intent intent = NavigatorUtils.resolveIntent(mActivity, src);
                if (intent == null && src.startsWith("etcp://")) {
                    //跳转地址无效
                    return;
                }
                if (null != intent) {
                    mActivity.startActivity(intent);
                } else {
                    if (mActivity instanceof WebActivity) {
                        WebActivity webActivity = (WebActivity) mActivity;
                        if (!TextUtils.isEmpty(callBack)) {
                            // The callback runs with an empty argument before loadUrl replaces the
                            // page, so the current page's script still receives it.
                            webActivity.excute(callBack, "");
                        }
                        webActivity.loadUrl(srcApp);
                    } else {
                        if (null != mWebView)
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript:" + callBack + "()");
                                    UriUtils.openWebActivity(mActivity, -1, srcApp, "");
                                }
                            });

                    }
                }
            } else {
                // With an empty target nothing is opened, and a WebActivity host only gets its
                // callback called.
                if (null != mActivity && mActivity instanceof WebActivity) {
                    WebActivity webActivity = (WebActivity) mActivity;
                    if (!TextUtils.isEmpty(callBack)) {
                        webActivity.excute(callBack, "");
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void goRouteplane(JSONObject js) {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) mActivity;
                webActivity.goRouteplane(js);
            }
        }
    }

    /**
     * Drops any request within 3000 ms of the last accepted one, for example: accepted at 10000,
     * ignored at 12500, accepted at 13000 because 13000 - 10000 is not under 3000. clickTime is
     * updated before the coordinates are read, so a request with missing coordinates still starts
     * a new 3-second window.
     */
    private void gotoRouteplane(final JSONObject js) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - clickTime < 3000) {
            return;
        }
        clickTime = System.currentTimeMillis();
        ETCPApplication.getMainHandler().post(() -> {
            try {
                ETCPClickUtil.logEvent(mActivity, "park_route_navi");
                // All four coordinates are required, and getDouble throws if one is missing, which
                // skips navigation. isNull is also true for an absent "parkname", giving an empty
                // name.
                NaviManager.getInstance().launchNavigator(mActivity, js.getDouble("latorg"),
                        js.getDouble("lonorg"), js.getDouble("latdst"), js.getDouble("londst"), js.isNull("parkname") ? "" : js.getString("parkname"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 上传图片
     */
    public void goUploadimage(JSONObject js) {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) mActivity;
                webActivity.goUploadimage(js);
            }
        }
    }

    private void openBikeScan() {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) mActivity;
                webActivity.openBikeScan();
            }
        }
    }

    private void appShare(JSONObject js) {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) mActivity;
                webActivity.appShare(js);
            }
        }
    }

    /**
     * All four keys, including the lowercase "imgurl", are required. If any one is missing the
     * exception is swallowed and nothing is shared. objectTye is "weixin" or "pengyouquan"
     * depending on the message type.
     */
    public void shareToFriend(JSONObject js, final String objectTye) {
        try {
            if (null == mActivity || mActivity.isFinishing()) {
                return;
            }
            nsShareActive(js.getString("url"), js.getString("title"), js.getString("imgurl"), js.getString("content"), objectTye);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoCouponActivity() {
        // Inside a WebActivity the coupon page replaces the current page, while other hosts open a
        // new WebActivity of type -1.
        String couponUrl = UriUtils.buildWebUrl(UrlConfig.COUPON_URL);
        if (mActivity instanceof WebActivity) {
            ((WebActivity) mActivity).loadUrl(couponUrl);
        } else {
            UriUtils.openWebActivity(mActivity, -1, couponUrl, "");
        }
    }

    private void gotoEPay() {
        // Opens DnsConfig.jfUrl as given, with type 1 and a fixed title. Unlike getUserStatusInfo,
        // it does not pass the URL through ServerSetting.apply.
        UriUtils.openWebActivity(mActivity, 1, DnsConfig.jfUrl, "E米商城");
    }

    private void setTitle(final JSONObject js) {
        try {
            // The title is read before posting, so a missing "title" throws here and nothing is
            // posted.
            final String title = js.getString("title");
            ETCPApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != mActivity && mActivity instanceof WebActivity) {
                        WebActivity webActivity = (WebActivity) mActivity;
                        webActivity.setTabTitle(title);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a WebActivity host opens the car manager.
     */
    public void goMycar() {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                CarManagerActivity.gotoCarManagerActivity(mActivity);
            }
        }
    }

    /**
     * Both "id" and "carNumber" must be present. If either is missing, the exception is caught
     * before startActivity and BeginCarVerifyActivity is not opened.
     */
    public void goVehicleCertification(JSONObject js) {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                Intent intent = new Intent(mActivity, BeginCarVerifyActivity.class);
                try {
                    intent.putExtra("carId", js.getString("id"));
                    intent.putExtra("carPlate", js.getString("carNumber"));
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void goAppDefaultBack() {
        if (null != mActivity && !mActivity.isFinishing()) {
            if (mActivity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) mActivity;
                webActivity.goAppDefaultBack();
            }
        }
    }

    /**
     * Passes the whole message to the WebActivity. Unlike most forwarders, it does not check
     * whether the host is finishing.
     */
    private void reloadpageWebActivity(final JSONObject js) {
        if (mActivity instanceof WebActivity) {
            ((WebActivity) mActivity).setReloadPage(js);
        }
    }

    private void payToWx(JSONObject js) {
        // This static flag is set before the data is parsed, so it changes even when parsing then
        // fails.
        WXPayEntryActivity.TYPE_ETCP_CARD = 2;
        String payBody = mActivity.getString(R.string.pay_body_goldcard);
        WxPrePayBaseEntity wxPrePayBaseEntity = new UserServiceCardPaymentEntity.DataEntity();
        try {
            // All six fields under "data" are required as strings. Any missing one skips the
            // payment and shows the data_error toast instead.
            JSONObject wxJsonObject = js.getJSONObject("data");
            String prepayId = wxJsonObject.getString("prepayid");
            String sign = wxJsonObject.getString("sign");
            String nonceStr = wxJsonObject.getString("noncestr");
            String timestamp = wxJsonObject.getString("timestamp");
            String appId = wxJsonObject.getString("appid");
            String partnerId = wxJsonObject.getString("partnerid");
            wxPrePayBaseEntity.setPrepayid(prepayId);
            wxPrePayBaseEntity.setSign(sign);
            wxPrePayBaseEntity.setNoncestr(nonceStr);
            wxPrePayBaseEntity.setTimestamp(timestamp);
            wxPrePayBaseEntity.setAppid(appId);
            wxPrePayBaseEntity.setPartnerid(partnerId);
            MicroPayUtil.startWxPay(mActivity, payBody, wxPrePayBaseEntity);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showErrorRes(R.string.data_error);
        }

    }

    private void payToAlipay(JSONObject js) {
        try {
            // "data" is handed to AlipayUtilsNew unchanged as the payment string.
            String alipayStr = js.getString("data");
            AlipayUtilsNew.payByAlipay(mActivity, alipayStr, new AlipayUtilsNew.PayCallback() {
                @Override
                public void onSuccess() {
                    // Success replies {"code":0} to the page's callback. The callback name is read
                    // only at that moment, and only WebActivity hosts receive the reply.
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("code", 0);
                        if (mActivity instanceof WebActivity) {
                            ((WebActivity) mActivity).excute(js.getString("callback"), jsonObject.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String msg) {
                    // Failure replies {"code":1}, and the msg text is not passed on to the page.
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("code", 1);
                        if (mActivity instanceof WebActivity) {
                            ((WebActivity) mActivity).excute(js.getString("callback"), jsonObject.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoPayment() {
        ETCPApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != mActivity && !mActivity.isFinishing()) {
                        // Posted again to the main handler. The two false flags and the "4" are
                        // passed to PaymentActivity as given.
                        PaymentActivity.gotoPaymentActivity(mActivity, false, false, "4");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets the WebView's height from the page's "height", which is multiplied by the screen
     * density and truncated. For example, 200.5 at density 2.625 gives 526.3125, so 526 px. The
     * width is always the full screen width, and the new LinearLayout params replace the view's
     * existing ones.
     */
    private void resize(final JSONObject jsonObject) {
        if (null != mWebView && null != mActivity) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Any missing key or parse error is swallowed, and the view keeps its size.
                    try {
                        String type = jsonObject.getString("type");
                        double h5Height = jsonObject.getDouble("height");
                        if (ETCPSetting.debugMode) {
                            Log.v(TAG, "height: " + h5Height + " " + mWebView.getHeight());
                        }
                        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
                        int heightPx = (int) (h5Height * displayMetrics.density);
                        mWebView.setLayoutParams(new LinearLayout.LayoutParams(mActivity.getResources().getDisplayMetrics().widthPixels, heightPx));
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Loads "url" without the auth parameters that gotoApp adds. A WebActivity host reuses its
     * page, and any other host opens a new WebActivity of type -1.
     */
    private void openNativeWebview(JSONObject js) {
        if (mActivity == null) {
            return;
        }
        ETCPApplication.getMainHandler().post(() -> {
            try {
                String url = js.getString("url");
                if (mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).loadUrl(url);
                } else {
                    UriUtils.openWebActivity(mActivity, -1, url, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void openLocalWebview(JSONObject js) {
        ETCPApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = js.getString("url");
                    // Always opens a new local web activity with these fixed arguments, whatever
                    // the host type.
                    UriUtils.openLocalWebActivity(mActivity, 1, "1", url, "", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * "sourceId" is required, but "page" is not. If "page" is missing, the exception comes after
     * sourceId was read, so the launch still happens with an empty page. If "sourceId" is missing
     * or empty, the method returns without launching.
     */
    private void startWxMiniProgram(JSONObject js) {
        String sourceId = "";
        String page = "";
        try {
            sourceId = js.getString("sourceId");
            page = js.getString("page");
        } catch (JSONException e) {
            e.printStackTrace();
            if (TextUtils.isEmpty(sourceId)) {
                return;
            }
        }
        MicroProgramUtil.launchMiniProgram(mActivity, sourceId, page);
    }

    /**
     * Only stores the flag in postShare.
     */
    public void setPostShare(boolean isShare) {
        this.postShare = isShare;
    }

}
