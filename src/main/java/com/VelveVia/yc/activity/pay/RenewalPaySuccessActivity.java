/*
 * Shows the outcome of a renewal payment. onCreate reads the "renewal_failed" and "amount" extras
 * before inflating the layout, because both the title and initView depend on them. The screen
 * starts in its success state, and initView switches the image, status text, colour and button
 * label only when the payment failed. When the screen is destroyed after a success, it notifies
 * observers of RENEWAL_PAY_SUCCESS.
 */
package com.VelveVia.yc.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;

public class RenewalPaySuccessActivity extends BaseTitleBarActivity {
    private boolean bFailed = false;
    private String amount = "0.00";
    private ImageView mIvEntryImage;
    private TextView mTvStatus;
    private TextView mTvAmount;
    private Button mBtFinish;

    private void initView() {
        mIvEntryImage = (ImageView) findViewById(R.id.wxpay_entry_image);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mBtFinish = (Button) findViewById(R.id.bt_finished);
        // The amount string is shown exactly as it arrived in the intent, followed by the unit
        // string. For example, "12.50" is shown as "12.50" plus that suffix.
        mTvAmount.setText(amount + getString(R.string.amt_peccancy));

        if (bFailed) {
            mIvEntryImage.setImageResource(R.drawable.area_icon_fail);
            mTvStatus.setText(R.string.pay_fail_text);
            mTvStatus.setTextColor(getResources().getColor(R.color.color_feb749));
            mBtFinish.setText(R.string.back);
        }

        mBtFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read here, before initView runs, or the view would show the field
        // defaults: the success state and "0.00".
        bFailed = getIntent().getBooleanExtra("renewal_failed", false);
        amount = getIntent().getStringExtra("amount");

        setContentView(R.layout.activity_renewal_pay_success);

        if (!bFailed) {
            setTabTitle(getString(R.string.pay_success_text));
        } else {
            setTabTitle(getString(R.string.pay_fail_text));
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        // The notification is sent from onDestroy, so it fires however a successful screen is
        // left, whether by the finish button or by back.
        if (!bFailed) {
            ObserverManager.getInstance().notifyObservers(LogicActions.RENEWAL_PAY_SUCCESS, Boolean.TRUE, 0);
        }
        super.onDestroy();
    }
}
