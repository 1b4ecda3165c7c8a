/*
 * Lets the user pick a payment method and returns the choice to the calling activity as a
 * "select_payment" string extra with RESULT_OK. The caller must pass a numeric "pay" extra, which
 * setView reads to decide whether the balance option is offered. Tapping back closes the screen
 * without setting a result.
 */
package com.VelveVia.yc.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

/*
  选择支付
 *
 */
public class SelectPaymentActivity extends BaseActivity{
    @ViewInject(R.id.select_payment_back)LinearLayout select_payment_back; //返回
    @ViewInject(R.id.alipay_payment)LinearLayout alipay_payment; //支付宝
    @ViewInject(R.id.micro_channel_payment)LinearLayout micro_channel_payment; //微信
    @ViewInject(R.id.cup_payment)LinearLayout cup_payment; //银联
    /**
     * Visible only for some values of the incoming "pay" extra; see setView.
     */
    @ViewInject(R.id.balance_payment)LinearLayout balance_payment; //余额支付

    Bundle bundle;
    String pay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment);
        ViewUtils.inject(this);
        //初始化
        setView();

    }
    /**
     * 初始化
     */
    @Override
    protected void setView() {
        bundle = getIntent().getExtras();
        pay = bundle.getString("pay");
        // "pay" must be an integer string, since parseInt throws otherwise. A value of 1 hides the
        // balance option, 2 and 3 show it, and any other number keeps the visibility set in the
        // layout.
        switch (Integer.parseInt(pay)){
            case 1:
                balance_payment.setVisibility(View.GONE);
                break;
            case 2:
                balance_payment.setVisibility(View.VISIBLE);
                break;
            case 3:
                balance_payment.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.select_payment_back,R.id.alipay_payment,R.id.cup_payment,R.id.micro_channel_payment,R.id.balance_payment})
    @Override
    protected void setClick(View v) {
        // A single empty Intent carries the result for every option. The codes are 1 WeChat, 2
        // Alipay, 3 UnionPay and 4 balance; for example, tapping the Alipay row returns
        // select_payment "2".
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.select_payment_back://返回
                // No setResult is called here, so the caller gets RESULT_CANCELED with no data,
                // which is what Android reports for an activity that finishes without setting a
                // result.
                finishActivity();
                break;
            case R.id.alipay_payment://支付宝
                intent.putExtra("select_payment","2");
                // The result is set before finishActivity so it is already in place when this
                // screen closes.
                setResult(RESULT_OK,intent);
                finishActivity();
                break;
            case R.id.cup_payment://银联
                intent.putExtra("select_payment", "3");
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
            case R.id.micro_channel_payment://微信
                intent.putExtra("select_payment","1");
                setResult(RESULT_OK,intent);
                finishActivity();
                break;
            case R.id.balance_payment://余额
                intent.putExtra("select_payment", "4");
                setResult(RESULT_OK,intent);
                finishActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
