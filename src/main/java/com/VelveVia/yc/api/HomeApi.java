/*
 * Builds the requests for the home screen, feedback, parking records, coupons, account, version
 * and payment endpoints. Most methods fill an ordered string map, usually with the current user id
 * from UserManager, and pass it together with a UrlConfig URL, or a path appended to
 * DnsConfig.apiCUrl, to an ETCPHttpUtils method that reports the reply to a RequestCallback.
 * requestPay instead builds a nested body, turns it into JSON with Gson, and posts it through
 * AbsGateway to a ResultCallback. The three postWithSign calls receive their parameters in
 * ascending key order, produced by a TreeMap or by an explicit sort and then copied into a
 * LinkedHashMap that keeps that order.
 */
package com.VelveVia.yc.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.order.TempParkingInfo;
import com.VelveVia.yc.entity.order.ThirdPayParam;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.gateway.AbsGateway;
import com.VelveVia.yc.util.ChannelUtil;
import com.VelveVia.yc.util.MathEtcp;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.DnsConfig;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceManager;
import com.lorrodex.base.util.ETCPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HomeApi {
    /**
     * 不同分支统一提交意见或反馈
     * @param context
     * @param userOpinion
     * @param type        1、是公众账号的意见反馈，2、是车主的意见反馈
     * @param authVersion
     * @param callback
     */
    public static void submitOpinion(Context context, String userOpinion, String type, String authVersion, RequestCallback callback) {
        // With no logged-in user, the method returns without sending anything and callback is
        // never called; queryOpinionsByType does the same.
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // LinkedHashMap keeps insertion order, so the parameters reach ETCPHttpUtils in the order
        // they are put.
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("userId", userId);
        paramsMap.put("userOpinion", userOpinion);
        paramsMap.put("type", type);
        paramsMap.put("authVersion", authVersion);
        ETCPHttpUtils.post(context, UrlConfig.SUBMIT_OPINION, paramsMap, callback);
    }

    /**
     * 面向普通登录用户意见反馈
     * @param context
     * @param userOpinion
     * @param authVersion
     * @param callback
     */
    public static void submitOpinionType2(Context context, String userOpinion, String authVersion, RequestCallback callback) {
        submitOpinion(context, userOpinion, "2", authVersion, callback);
    }

    /**
     * 面向公众用户意见反馈
     * @param context
     * @param userOpinion
     * @param authVersion
     * @param callback
     */
    public static void submitOpinionType1(Context context, String userOpinion, String authVersion, RequestCallback callback) {
        submitOpinion(context, userOpinion, "1", authVersion, callback);
    }

    /**
     * 请求已签约车卡列表
     * @param context
     * @param synId
     * @param carNumber
     * @param cardId
     * @param callback
     */
    public static void requestSignedCarCard(Context context, String synId, String carNumber, String cardId, RequestCallback callback) {
        // TreeMap orders keys by String.compareTo, where capitals sort before lower case, so the
        // order is carNumber, cardId, synId, userId, and the LinkedHashMap copy below keeps it.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", synId);
        params.put("carNumber", carNumber);
        params.put("cardId", cardId);
        LinkedHashMap<String, String> paramsNew = new LinkedHashMap<String, String>(params);
        ETCPHttpUtils.postWithSign(context, UrlConfig.SIGNED_CAR_CARD, paramsNew, callback, "sign");
    }

    /**
     * 不同分支统一查看意见及反馈状态
     * @param context
     * @param type
     * @param callback
     */
    public static void queryOpinionsByType(Context context, String type, RequestCallback callback) {
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("userId", userId);
        paramsMap.put("type", type);
        ETCPHttpUtils.post(context, UrlConfig.QUERY_OPINIONS, paramsMap, callback);
    }

    /**
     * 查看普通用户意见反馈状态
     * @param context
     * @param callback
     */
    public static void queryOpinionsType2(Context context, RequestCallback callback) {
        queryOpinionsByType(context, "2", callback);
    }

    /**
     * 查看公众用户意见反馈状态
     * @param context
     * @param callback
     */
    public static void queryOpinionsType1(Context context, RequestCallback callback) {
        queryOpinionsByType(context, "1", callback);
    }

    /**
     * 不同分支统一实现车场信息查询
     * @param context
     * @param synId 统一接入的车场ID
     * @param parkId 车场编号
     * @param callback
     */
    public static void queryParkingInfoByPark(Context context, String synId, String parkId, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("parkId", parkId);
        params.put("synId", synId);
        // Sent as a GET, unlike most of the other requests in this class.
        ETCPHttpUtils.get(context, UrlConfig.PARK_PARKING_INFO, params, callback);
    }

    /**
     * 查询某一车主车辆所有的历史订单记录
     * @param context
     * @param callback
     */
    public static void queryUserOrders(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.post(context, UrlConfig.USER_ORDERS, params, callback);
    }

    /**
     * 查询某用户在所有道闸上的出入场记录
     * @param context
     * @param synId : 非必需，如为空代表查询用户在所有道闸上的出入场记录，不为空则代表只查该道闸用户
     * @param defaultCode
     * @param lastCode
     * @param carId : 非必需，如果为空 则是用户所有车辆的出入场记录，
     * 如果不为空，则是用户下指定车的所有的出入场记录
     * @param callback
     */
    public static void queryRecordPage(Context context, String synId, String defaultCode, String lastCode, String carId, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", synId);
        params.put("defaultCode", defaultCode);
        params.put("lastCode", lastCode);
        // The page length is fixed at 10 records per request.
        params.put("length", "10");
        params.put("carId", carId);
        ETCPHttpUtils.post(context, UrlConfig.RECORD_PAGE, params, callback);
    }

    /**
     * 不同分支统一校验优惠券抵扣
     * @param context
     * @param couponCode
     * @param synId
     * @param callback
     */
    public static void validateCoupon(Context context, String couponCode, String synId, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("couponCode", couponCode);
        params.put("synId", synId);
        params.put("userId", UserManager.getUserId());
        // Sends through postWithTag with the tag "validate", the same tag that addAuthInfo and
        // setCarLockStatus use.
        ETCPHttpUtils.postWithTag(context, UrlConfig.VALIDATE_COUPON, params, callback, "validate");
    }

    /**
     * 查询用户所拥有的优惠券数量
     * @param context
     * @param callback
     */
    public static void queryUserCoupons(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.post(context, UrlConfig.USER_COUPONS, params, callback);
    }

    /**
     * 查询用户渠道信息
     * @param context
     * @param callback
     */
    public static void queryChannelInfo(Context context, RequestCallback callback){
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("userId",UserManager.getUserId());
        paramsMap.put("channel", ChannelUtil.getChannel(context));
        ETCPHttpUtils.post(context, UrlConfig.CHANNEL_INFO, paramsMap, callback);
    }

    /**
     * 查询用户绑定车停车信息
     * @param context
     * @param callback
     */
    public static void queryHomeParkingInfo(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("userId", UserManager.getUserId());
        // Prints the user id and the URL to standard output on every call.
        System.out.println("----->UserManager.getUserId(): " + UserManager.getUserId());
        System.out.println("----->UrlConfig.HOME_PARKING_INFO: " + UrlConfig.HOME_PARKING_INFO);
        ETCPHttpUtils.post(context, UrlConfig.HOME_PARKING_INFO, paramsMap, callback);
    }

    /**
     * 车辆没有进当前车场,有优惠券,计算场内待缴费用
     * @param context
     * @param carId : 车辆ID
     * @param couponCode : 优惠券code
     * @param callback
     */
    public static void queryParkingFee(Context context, String carId, String couponCode, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("carId", carId);
        params.put("couponCode", couponCode);
        // Posts to the same HOME_PARKING_INFO URL as queryHomeParkingInfo, adding carId and
        // couponCode to the user id.
        ETCPHttpUtils.post(context, UrlConfig.HOME_PARKING_INFO, params, callback);
    }

    /**
     * 请求支付
     * @param bundle
     * @param callback
     */
    public static void requestPay(Bundle bundle, ResultCallback callback) {
        // The bundle must hold a "payWays" array, because a missing one gives null and the loop
        // below throws a NullPointerException; the other keys fall back to "" or "0.0".
        String synId = bundle.getString("synId", "");
        String couponCode = bundle.getString("couponCode", "");
        String[] payWays = bundle.getStringArray("payWays");
        String needPayAmount = bundle.getString("needPayAmount", "0.0");

        // Left as a raw map because its values mix strings, a Set and entity objects, all of which
        // Gson turns into one JSON object.
        LinkedHashMap params = new LinkedHashMap<>();
        Gson gson = new Gson();
        params.put("paySource", "ANDROID");

        params.put("payFrom", "1");

        ThirdPayParam thirdPayParam = new ThirdPayParam();
        thirdPayParam.setProductName(EtcpBaseApplication.appContext.getString(R.string.pay_body_park));
        thirdPayParam.setReturnUrl(EtcpBaseApplication.appContext.getString(R.string.alipay_return_url));

        // A HashSet collapses duplicates, so payWays {"2", "58"} adds WECHAT_APP only once, and
        // the order of the resulting JSON array is not fixed.
        Set set = new HashSet<String>();

        // Each matching code overwrites "appId", so with several ways the last match wins; {"50",
        // "17"} ends with the Alipay value. Codes not listed here are ignored.
        for (String payWay: payWays) {
            if ("50".equals(payWay)) {
                set.add("CMB_APP");
                params.put("appId", PreferenceManager.getInstance().getAppId());
                thirdPayParam.setOpenId(UserManager.getUserId());
            } else if ("2".equals(payWay) || "58".equals(payWay)) {
                // 微信支付
                set.add("WECHAT_APP");
                params.put("appId", "YOUR_WECHAT_APP_ID");
            } else if ("17".equals(payWay) || "4".equals(payWay)) {
                // 支付宝
                set.add("ALIPAY_APP");
                params.put("appId", "YOUR_ALIPAY_APP_ID");
            }
        }

        // A non-empty coupon code is sent as one more pay way, next to any third-party way.
        if (!TextUtils.isEmpty(couponCode)) {
            set.add("COUPON");
        }

        params.put("payWayList", set);
        params.put("thirdPayParam", thirdPayParam);

        TempParkingInfo tempParkingInfo = new TempParkingInfo();
        tempParkingInfo.setRecordSynId(synId);// 停车记录ID
        tempParkingInfo.setCouponCode(couponCode);// 优惠劵编码
        tempParkingInfo.setReceivableParkAmount(needPayAmount);// 本次缴费金额
        // The flag is sent as the string "true" and not as a boolean.
        tempParkingInfo.setOnlineComputeFee("true");

        params.put("tempParkingInfo", tempParkingInfo);

        // Prints the whole request body to standard output before sending it.
        System.out.println("------->requestPayForNew: " + gson.toJson(params));

        AbsGateway.getInstance().requestByPostJson(UrlConfig.REQUEST_PAY, gson.toJson(params), callback);
    }

    /**
     * 请求签约支付
     * @param context
     * @param bundle
     * @param callback
     */
    public static void requestSignedPayment(Context context, Bundle bundle, RequestCallback callback) {
        // Amount strings default to "0.0" and the three pay flags to false when the bundle lacks
        // them.
        String synId = bundle.getString("synId", "");
        String couponCode = bundle.getString("couponCode", "");
        String couponValue = bundle.getString("couponValue", "0.0");

        String balanceValue = bundle.getString("balanceValue", "0.0");
        String vipValue = bundle.getString("vipValue", "0.0");
        String totalAmount = bundle.getString("totalAmount", "0.0");

        boolean useWeiXinPay = bundle.getBoolean("useWeiXinPay", false);
        boolean useAliPay = bundle.getBoolean("useAliPay", false);
        boolean useFFanPay = bundle.getBoolean("useFFanPay", false);

        String needPay = bundle.getString("needPay", "0.0");
        String needPayAmount = bundle.getString("needPayAmount", "0.0");

        // A HashMap has no order, so its entries are sorted by key below before they are copied
        // into the LinkedHashMap passed to postWithSign.
        Map params = new HashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("openId", "");
        params.put("synId", synId);
        params.put("couponCode", couponCode);
        params.put("couponValue", couponValue);// 优惠卷
        params.put("totalAmount", totalAmount);  // 应付总价
        // Only the balance, VIP-card and third-party amounts go through
        // MathEtcp.roundStringToString; couponValue, totalAmount and needPayAmount are sent as
        // read from the bundle.
        params.put("accountValue", MathEtcp.roundStringToString(balanceValue));
        params.put("vipCardValue", MathEtcp.roundStringToString(vipValue));
        // Each selected third-party way receives the full needPay amount and each unselected one
        // gets "0.00", so setting two flags puts needPay in both fields.
        params.put("wechatValue", useWeiXinPay ? MathEtcp.roundStringToString(needPay) : "0.00");
        params.put("alipayValue", useAliPay ? MathEtcp.roundStringToString(needPay) : "0.00");
        params.put("fFanValue", useFFanPay ? MathEtcp.roundStringToString(needPay) : "0.00");
        params.put("source", "1");
        params.put("payFrom", "1");
        params.put("productName", context.getString(R.string.pay_body_park));
        params.put("body", context.getString(R.string.pay_body_park));
        params.put("returnUrl", context.getString(R.string.alipay_return_url));
        params.put("webCheck", "1");
        params.put("needPayAmount", needPayAmount);// 本次缴费金额

        List<Map.Entry<String, String>> sortedEntries = new ArrayList<Map.Entry<String, String>>(params.entrySet());

        // String.compareTo compares char codes, so "accountValue" comes first and a capital sorts
        // before a lower-case letter in the same position, the same order a TreeMap gives.
        Collections.sort(sortedEntries, new Comparator<Map.Entry<String, String>>() {
            // 实现比较方法compare（）
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });

        LinkedHashMap<String, String> params_new = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : sortedEntries) {
            params_new.put(entry.getKey(), entry.getValue());
        }

        ETCPHttpUtils.postWithSign(context, UrlConfig.SIGNED_PAYMENT, params_new, callback, "sign");
    }

    /**
     * 检测版本信息
     * @param context
     * @param callback
     */
    public static void checkAppVersion(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The app's version name and its channel are sent together.
        params.put("version", ETCPUtils.getVersionName());
        params.put("channel", ChannelUtil.getChannel(context));
        ETCPHttpUtils.post(context, UrlConfig.APP_VERSION, params, callback);
    }

    /**
     * 查询启动配置信息
     * @param context
     * @param callback
     */
    public static void queryStartupConfig(Context context, RequestCallback callback){
        // The request carries no parameters; the map is empty.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        ETCPHttpUtils.post(context, UrlConfig.STARTUP_CONFIG,params,callback);
    }

    /**
     * 查询用户账户
     * @param context
     * @param callback
     */
    public static void queryUserAccount(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("channel", ChannelUtil.getChannel(context));
        ETCPHttpUtils.post(context, UrlConfig.USER_ACCOUNT, params, callback);
    }

    /**
     * 根据经纬度信息查询附近车场
     * @param context
     * @param callback
     */
    public static void queryNearbyParks(Context context, RequestCallback callback) {
        // The coordinates are turned into strings by concatenation with "", and the request goes
        // through getWithoutContext as a GET.
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("lat", "" + EtcpBaseApplication.getLatitude());
        params.put("lon", "" + EtcpBaseApplication.getLongitude());
        ETCPHttpUtils.getWithoutContext(UrlConfig.NEARBY_PARKS, params, callback);
    }

    /**
     * 查询城市内车场信息
     * @param context
     * @param callback
     */
    public static void queryCityParks(Context context, RequestCallback callback){
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("city", EtcpBaseApplication.getCity());
        ETCPHttpUtils.postWithoutContext(UrlConfig.CITY_PARKS,params,callback);
    }

    /**
     * 请求签约支付订单
     * @param context
     * @param bundle
     * @param callback
     */
    public static void requestSignedPayOrder(Context context, Bundle bundle, RequestCallback callback) {
        // Every bundle value defaults to "" except needPayAmount, which defaults to "0.0"; payWays
        // is a single string here, not the array that requestPay reads.
        String synId = bundle.getString("synId", "");
        String couponCode = bundle.getString("couponCode", "");
        String payWays = bundle.getString("payWays", "");
        String needPayAmount = bundle.getString("needPayAmount", "0.0");//需要缴费的金额
        String payCheck = bundle.getString("payCheck", "");
        String serviceFee = bundle.getString("serviceFee", "");
        String serviceFeeSwitch = bundle.getString("serviceFeeSwitch", "");
        String carId = bundle.getString("carId", "");
        // The TreeMap sorts keys, so the LinkedHashMap copy below hands postWithSign the entries
        // in ascending key order, with openId and deviceIP sent as empty strings.
        Map params = new TreeMap();
        params.put("userId", UserManager.getUserId());
        params.put("openId", "");//暂传空
        params.put("payWays", payWays);
        params.put("synId", synId);
        params.put("couponCode", couponCode);
        params.put("source", "1");
        params.put("payFrom", "1");
        params.put("productName", context.getString(R.string.pay_body_park));
        params.put("body", context.getString(R.string.pay_body_park));
        params.put("returnUrl", context.getString(R.string.alipay_return_url));
        params.put("webCheck", "1");
        params.put("needPayAmount", needPayAmount);//本次缴费金额
        params.put("payCheck",payCheck);
        params.put("serviceFee",serviceFee);
        params.put("serviceFeeSwitch",serviceFeeSwitch);
        params.put("carId", carId);
        params.put("deviceIP", "");
        LinkedHashMap<String, String> params_new = new LinkedHashMap<String, String>(params);
        ETCPHttpUtils.postWithSign(context, UrlConfig.SIGNED_PAY_ORDER, params_new, callback, "sign");
    }

    /**
     * 更新当前车辆车锁状态
     * @param context
     * @param synid
     * @param carId
     * @param carLockStatus
     * @param callback
     */
    public static void updateCarLockStatus(Context context, String synid, String carId, String carLockStatus, RequestCallback callback){
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The key is spelled "synid", and the request is a GET to CAR_LOCK_STATUS;
        // setCarLockStatus instead POSTs "synId", "userId" and "lockStatus" to CHANGE_LOCK_STATUS.
        params.put("synid", synid);
        params.put("carId", carId);
        params.put("carLockStatus", carLockStatus);
        ETCPHttpUtils.get(context, UrlConfig.CAR_LOCK_STATUS, params, callback);
    }

    /**
     * 支付方式配置查询
     * @param context
     * @param payWay
     * @param callback
     */
    public static void queryPayWayConfig(Context context, String payWay, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("payWay", payWay);
        ETCPHttpUtils.get(context, UrlConfig.PAY_WAY_CONFIG, params, callback);
    }

    // Home requests whose paths UrlConfig does not list; named by its rule (lower case, "_" as "/").
    private static final String POP_UP_ADS = DnsConfig.apiCUrl + "pop/up/ads";
    /**
     * These URLs are built once, when the class is initialized, from the value that
     * DnsConfig.apiCUrl has at that moment.
     */
    private static final String EXIT_MESSAGE = DnsConfig.apiCUrl + "exit/message";
    private static final String PARKING_EXIT_PASS = DnsConfig.apiCUrl + "parking/exit/pass";
    private static final String AUTH_WINDOW = DnsConfig.apiCUrl + "auth/window";
    private static final String ADD_AUTH_INFO = DnsConfig.apiCUrl + "add/auth/info";

    /** The home pop-up ad of the day for this user and channel. */
    public static void getPopUpAds(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("channel", ChannelUtil.getChannel(context));
        ETCPHttpUtils.post(context, POP_UP_ADS, params, callback);
    }

    /** Messages about the user's latest exits (amount paid, order). */
    public static void queryExitMessage(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.post(context, EXIT_MESSAGE, params, callback);
    }

    /** The exit passes (QR codes) of a parking record. */
    public static void queryParkingExitPass(Context context, String synId, String plateNumber, String carId, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", synId);
        params.put("plateNumber", plateNumber);
        params.put("carId", carId);
        ETCPHttpUtils.post(context, PARKING_EXIT_PASS, params, callback);
    }

    /** Whether the user must first agree to a notice (e.g. a service fee) before paying. */
    public static void requestAuthWindow(Context context, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.post(context, AUTH_WINDOW, params, callback);
    }

    /** Records that the user agreed to notice authId in version authVersion. */
    public static void addAuthInfo(Context context, String authId, String authVersion, RequestCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("authId", authId);
        params.put("authVersion", authVersion);
        // Uses postWithTag with the "validate" tag, like validateCoupon.
        ETCPHttpUtils.postWithTag(context, ADD_AUTH_INFO, params, callback, "validate");
    }

    /** One page (10) of the coupons usable for a parking record, after lastCode. */
    public static void getCouponList(Context context, String synId, String couponCode, String lastCode, String carId, RequestCallback callback) {
        // Posts to the same USER_COUPONS URL as queryUserCoupons; the extra synId, couponCode,
        // lastCode, length and carId parameters are what set this request apart.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", synId);
        params.put("couponCode", couponCode);
        params.put("lastCode", lastCode);
        params.put("length", "10");
        params.put("carId", carId);
        ETCPHttpUtils.post(context, UrlConfig.USER_COUPONS, params, callback);
    }

    /** The fee of a car's stay with a coupon applied: queryParkingFee, under the name the coupon dialog uses. */
    public static void getParkingFeeInfo(Context context, String carId, String couponCode, RequestCallback callback) {
        queryParkingFee(context, carId, couponCode, callback);
    }

    /** Sets the car lock of a running parking record to carLockStatus. */
    public static void setCarLockStatus(Context context, String synId, String carId, String carLockStatus, RequestCallback callback) {
        // The lock state travels under the key "lockStatus", with the user id added, and the
        // request is sent by postWithTag with the "validate" tag.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", synId);
        params.put("carId", carId);
        params.put("lockStatus", carLockStatus);
        ETCPHttpUtils.postWithTag(context, UrlConfig.CHANGE_LOCK_STATUS, params, callback, "validate");
    }
}
