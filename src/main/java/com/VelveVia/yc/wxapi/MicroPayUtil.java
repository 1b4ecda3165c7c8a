package com.VelveVia.yc.wxapi;

import android.content.Context;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.WxPrePayBaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay of an order the server prepared (prepay id and signature). The result comes back to
 * WXPayEntryActivity; when WeChat cannot take the request the pay counts as failed
 * (WX_PAY_FAILURE) at once. body is the goods description shown by the caller.
 */
public class MicroPayUtil {

    public static void pay(Context context, String body, WxPrePayBaseEntity prePay) {
        startWxPay(context, body, prePay);
    }

    public static void startPay(Context context, String body, WxPrePayBaseEntity prePay) {
        startWxPay(context, body, prePay);
    }

    public static void startWxPay(Context context, String body, WxPrePayBaseEntity prePay) {
        if (prePay == null) {
            fail(context);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, prePay.getAppid());
        api.registerApp(prePay.getAppid());
        PayReq req = new PayReq();
        req.appId = prePay.getAppid();
        req.partnerId = prePay.getPartnerid();
        req.prepayId = prePay.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = prePay.getNoncestr();
        req.timeStamp = prePay.getTimestamp();
        req.sign = prePay.getSign();
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            fail(context);
        }
    }

    /**
     * An order of totalFee fen the app would have to sign itself; this build holds no merchant key,
     * so the pay fails.
     */
    public static void pay(Context context, String body, String totalFee, String orderId, String notifyUrl) {
        fail(context);
    }

    static void fail(Context context) {
        ToastUtil.showError(context.getString(R.string.pay_fail_text));
        ObserverManager.getInstance().notifyObservers(LogicActions.WX_PAY_FAILURE, "", 0);
    }
}
