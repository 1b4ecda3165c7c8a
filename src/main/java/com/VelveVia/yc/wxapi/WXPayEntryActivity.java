/*
 * WeChat starts this screen with a pay result in its intent. The API parses that intent and calls
 * onResp, which shows a paid or failed text, broadcasts through ObserverManager and closes the
 * screen. onNewIntent sends a later result to the same instance. The paying screen picks the
 * broadcast by setting the static TYPE_ETCP_CARD before it starts the payment.
 */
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
 * 3 home card, 4 machine order, 5 bad debt, 6 renewal). The answer's code tells paid (0) from not
 * paid (-1 failed, -2 cancelled).
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Static and never reset here, so its value carries over to later payments until a paying
     * screen sets it again. 0 and any unlisted value use the default branch.
     */
    public static int TYPE_ETCP_CARD;
    private IWXAPI api;
    private ActivityWxpayEntryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWxpayEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If the intent holds no WeChat message, the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ObserverManager om = ObserverManager.getInstance();
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        binding.wxpayEntryMessage.setText(paid ? R.string.pay_success_text : R.string.pay_fail_text);
        switch (TYPE_ETCP_CARD) {
            // The machine-order and bad-debt screens get one PAY_RESULT action and read errCode
            // themselves.
            case 4:
            case 5:
                om.notifyObservers(LogicActions.PAY_RESULT, resp.errStr, resp.errCode);
                break;
            case 6:
                // Renewal gets separate success and failure actions.
                om.notifyObservers(paid ? LogicActions.PAY_SUCCESS : LogicActions.PAY_FAIL, resp.errStr, resp.errCode);
                break;
            // Every other type, including 2 and 3, gets the WeChat pay success or failure action.
            default:
                om.notifyObservers(paid ? LogicActions.WX_PAY_SUCCESS : LogicActions.WX_PAY_FAILURE, resp.errStr, resp.errCode);
        }
        finish();
    }
}
