/*
 * Shows the result of a payment or recharge using static fields that the launching screen fills
 * before starting it. TYPE chooses the title and message, amount and coupon give the figures, and
 * orderId holds the last submitted order. Leaving by the finish button or the back key returns to
 * MainActivity with the activities above it cleared, or, for a recharge, notifies observers of
 * RECHARGE_SUCCESS instead. Two static helpers build a signed content URL and check whether a
 * share promotion is active.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.business.ShareStatusManager;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.MD5Utils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public class PaySuccessActivity extends BaseTitleBarActivity {
    private TextView mTvMessage;
    private TextView mTvCoupon;
    private TextView mTvAdv;

    private Button mBtFinish;
    private boolean left; // the finish button has done its action

    public static final int TYPE_RECHARGE = 2;
    public static final int TYPE_QR_PAY = 3;
    /**
     * The static handoff values persist across launches, so a caller must set TYPE, amount and
     * coupon every time; the default 1 matches neither constant.
     */
    public static int TYPE = 1;


    public static double amount = 0;//交易金额
    public static double coupon = 0;//优惠金额
    public static String orderId = "";


    /**
     * Signs userId and orderId with MD5Utils.signParams and appends orderId and the signature as
     * valueData. url must already contain a query string, because both parameters are joined with
     * "&".
     */
    public static String getContentUrl(String url, Context context, String orderId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("orderId", orderId);

        String valueData = MD5Utils.signParams(params);
        return url + "&orderId=" + orderId + "&valueData=" + valueData;
    }

    private void initView() {
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mTvCoupon = (TextView) findViewById(R.id.tv_coupon);
        mTvAdv = (TextView) findViewById(R.id.tv_adv);
        mBtFinish = (Button) findViewById(R.id.bt_finished);
        // For a recharge the coupon line is hidden and the amount is cut to whole units, so 50.9
        // shows 50.
        if (TYPE_RECHARGE == TYPE) {
            mTvCoupon.setVisibility(View.GONE);
            mTvMessage.setText(String.format(getResources().getString(R.string.recharge_success_format), (int) amount));
            mTvAdv.setText(R.string.pay_success_adv);
        } else if (TYPE_QR_PAY == TYPE) {

            // Rounds half-up to two places before display. The text uses Double's own string form,
            // so 7.5 shows as "7.5", not "7.50".
            amount = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mTvMessage.setText(String.format(getResources().getString(R.string.pay_success_format), amount + ""));
            coupon = new BigDecimal(coupon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // A coupon that rounds to zero hides the savings line.
            if (0f == coupon) {
                mTvCoupon.setVisibility(View.GONE);
            } else {
                mTvCoupon.setVisibility(View.VISIBLE);
                mTvCoupon.setText(String.format(getResources().getString(R.string.save_format), coupon + ""));
            }

        }


        mBtFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYPE_RECHARGE == TYPE) {
                    ObserverManager.getInstance().notifyObservers(LogicActions.RECHARGE_SUCCESS, true,0);
                } else {
                    Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                left = true;
                finish();
            }
        });

    }

    /**
     * True only when the promotion status has data and a non-empty activity list whose first
     * entry's status parses to a non-zero integer. A missing or non-numeric status gives false
     * through the caught NumberFormatException.
     */
    public static boolean isShowSharePromotion() {
        try {
            return null != ShareStatusManager.promotionStatus && null != ShareStatusManager.promotionStatus.getData()
                    && null != ShareStatusManager.promotionStatus.getData().getActivtyList()
                    && !ShareStatusManager.promotionStatus.getData().getActivtyList().isEmpty()
                    && 0 != Integer.parseInt(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyStatus());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        // Only TYPE_QR_PAY gets the payment title; every other TYPE, including the default, gets
        // the recharge title.
        if (TYPE_QR_PAY == TYPE) {
            setTabTitle(getString(R.string.pay_success_text));
        } else {
            setTabTitle(getString(R.string.recharge_success));
        }
        initView();

    }

    @Override
    protected void onDestroy() {
        // Repeats the finish-button action, so leaving by the back key also returns to
        // MainActivity or signals the recharge result; not after the button, nor on a rotation.
        if (left || !isFinishing()) {
            super.onDestroy();
            return;
        }
        if (TYPE_RECHARGE == TYPE) {
            ObserverManager.getInstance().notifyObservers(LogicActions.RECHARGE_SUCCESS, true,0);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onDestroy();

    }
}
