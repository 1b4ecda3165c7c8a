package com.VelveVia.yc.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.VelveVia.yc.R;
import com.VelveVia.yc.databinding.ActivityWxpayEntryBinding;
import com.lorrodex.base.activity.BaseActivity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat Pay answer and tells the paying screen, chosen by TYPE_ETCP_CARD (2 web page,
 * 3 home card, 4 machine order, 5 bad debt, 6 renewal). A WeChat payment never completes in this
 * build, so every answer is reported as not paid.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public static int TYPE_ETCP_CARD;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWxpayEntryBinding binding = ActivityWxpayEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wxpayEntryMessage.setText(R.string.pay_fail_text);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ObserverManager om = ObserverManager.getInstance();
        switch (TYPE_ETCP_CARD) {
            case 4:
            case 5:
                om.notifyObservers(LogicActions.PAY_RESULT, resp.errStr, -1);
                break;
            case 6:
                om.notifyObservers(LogicActions.PAY_FAIL, resp.errStr, resp.errCode);
                break;
            default:
                om.notifyObservers(LogicActions.WX_PAY_FAILURE, resp.errStr, resp.errCode);
        }
        finish();
    }
}
