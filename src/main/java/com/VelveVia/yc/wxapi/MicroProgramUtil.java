/*
 * Asks WeChat to open the release build of the mini program named by userName at path. A fresh API
 * object is made for each call from the app id constant. The boolean from sendReq is not returned,
 * so the caller gets no result.
 */
package com.VelveVia.yc.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (its original id) at a page.
 */
public class MicroProgramUtil {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void launchMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always requests the release build, never a development or preview one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
