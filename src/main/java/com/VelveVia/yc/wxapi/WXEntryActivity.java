package com.VelveVia.yc.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * This activity receives callbacks sent from the weixin client
 */
public class WXEntryActivity extends WXCallbackActivity {

}
