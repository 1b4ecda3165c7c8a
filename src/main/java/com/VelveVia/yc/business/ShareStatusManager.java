/*
 * Fetches the user's promotion share status from the server and keeps the result in a static field
 * that other code reads. loadShareStatus posts the current user id, parses the JSON reply with
 * Gson and keeps the entity only when its code is 0. A reply with any other code clears the field.
 */
package com.VelveVia.yc.business;

import com.VelveVia.yc.entity.PromotionShareStatusEntity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class ShareStatusManager {

    /**
     * 分享状态
     */
    public static PromotionShareStatusEntity promotionStatus;

    /**
     * 获取目前的分享状态
     */
    public static void loadShareStatus() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        ETCPHttpUtils.request(EtcpBaseApplication.appContext, UrlConfig.SHARE_STATUS, params, new RequestCallback() {
            @Override
            public void onFailure(int arg0, Object arg1, Throwable arg2) {
            }

            @Override
            public void onSuccess(String jsonStr) {
                try {
                    PromotionShareStatusEntity response = new Gson().fromJson(jsonStr, new TypeToken<PromotionShareStatusEntity>() {}.getType());
                    promotionStatus = response;
                    if (response != null) {
                        if (response.getCode() != 0) {
                            promotionStatus = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
