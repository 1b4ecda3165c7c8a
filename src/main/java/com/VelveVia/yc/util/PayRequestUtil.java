/*
 * Sends the payment sign request with the user, batch, order and sync ids, sorted by key name.
 */
package com.VelveVia.yc.util;

import android.content.Context;

import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;

import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * 支付sign Type工具类
 */

public class PayRequestUtil {

    /**
     * 参数按照字段名自然排序
     */
    public static void sendPaymentSign(Context ctx, String batchNo, String orderId, String synId, RequestCallback callback) {
        // TreeMap sorts the keys as batchNo, orderId, synId, userId.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("batchNo", batchNo);
        params.put("orderId", orderId);
        params.put("synId", synId);

        // Copying into a LinkedHashMap keeps the sorted order in the map type requestWithSign
        // takes.
        LinkedHashMap<String, String> sortMap = new LinkedHashMap<>(params);
        ETCPHttpUtils.requestWithSign(ctx, UrlConfig.PAY_SIGN_URL, sortMap, callback, "sign");
    }
}
