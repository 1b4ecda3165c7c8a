/*
 * Shows the result of a long-rent renewal payment. It uses values from the launching intent plus
 * an expiry date held in a static field of ParkingRenewalOrderActivity. initExtras must run before
 * initView, since every text and visibility choice reads the isSuccess and isPrivilege flags. On
 * success, both the back image and the finish button notify LONG_RENT_PAY_RESULT with true before
 * closing. When sharing is enabled, a non-cancelable share dialog also offers appShare. On failure
 * the screen only closes, with its button labelled as paying again.
 */
package com.VelveVia.yc.activity.renewal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.LongRentShareDialogFragment;
import com.VelveVia.yc.entity.ShareInfoEntity;
import com.VelveVia.yc.help.ShareHelper;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.SpannableTextBuilder;

public class LongRentPayResultActivity extends BaseTitleBarActivity {

    private TextView mTvPaySuccess;
    private TextView mTvPayFail;
    private TextView mTvCurrentPrice;
    private TextView mTvInitialPrice;
    private LinearLayout mLlDetailInfo;
    private TextView mTvExpiredDate;
    private TextView mTvPrivilegePrice;
    private TextView mTvPayInfo;
    private Button mBtFinish;
    private RelativeLayout mRlPrivilegePrice;
    private Intent mIntent;
    /**
     * Set to this activity in onCreate and used for click logging in the share listener.
     */
    private Context mContext;

    /**
     * These defaults are overwritten by getStringExtra, which may return null; the formatters turn
     * null or empty into "0".
     */
    private String currentPrice = "";
    private String initialPriceTxt = "";
    private String currentPriceTxt = "";
    private String privilegePriceTxt = "";

    private boolean shareEnabled;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private String shareImageUrl;
    private boolean isSuccess;//是否支付成功
    private boolean isPrivilege;//是否抵扣过
    String imgUrl;//传给分享弹窗的参数
    String textValue;//传给分享弹窗的参数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_longrent_pay_result);
        initExtras();

        if (isSuccess) {
            setTabTitle(getString(R.string.pay_success_text));
            // Only on success does the back image notify observers before finishing; on failure
            // the base behaviour is kept.
            setLeftImageOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObserverManager.getInstance().notifyObservers(LogicActions.LONG_RENT_PAY_RESULT, true, 0);
                    finish();
                }
            });
        } else {
            setTabTitle(getString(R.string.pay_fail_text));
        }

        initView();
    }

    /**
     * Without an intent every flag stays false, so the failure layout is shown.
     */
    private void initExtras() {
        mIntent = getIntent();
        if (mIntent != null) {
            currentPrice = mIntent.getStringExtra("currentPrice");
            initialPriceTxt = mIntent.getStringExtra("initialPriceTxt");
            currentPriceTxt = mIntent.getStringExtra("currentPriceTxt");
            privilegePriceTxt = mIntent.getStringExtra("privilegePriceTxt");

            shareEnabled = mIntent.getBooleanExtra("shareEnabled", false);
            shareContent = mIntent.getStringExtra("shareContent");
            shareTitle = mIntent.getStringExtra("shareTitle");
            shareUrl = mIntent.getStringExtra("shareUrl");
            shareImageUrl = mIntent.getStringExtra("shareImageUrl");
            isSuccess = mIntent.getBooleanExtra("isSuccess", false);
            isPrivilege = mIntent.getBooleanExtra("isPrivilege", false);
            imgUrl = mIntent.getStringExtra("imgUrl");
            textValue = mIntent.getStringExtra("textValue");

        }
    }

    private void initView() {
        mTvPaySuccess = (TextView) findViewById(R.id.tv_pay_success);
        mTvPayFail = (TextView) findViewById(R.id.tv_pay_fail);
        mTvCurrentPrice = (TextView) findViewById(R.id.tv_current_price);
        mTvInitialPrice = (TextView) findViewById(R.id.tv_initial_price);
        mLlDetailInfo = (LinearLayout) findViewById(R.id.ll_detail_info);
        mTvExpiredDate = (TextView) findViewById(R.id.tv_expired_date);
        mTvPrivilegePrice = (TextView) findViewById(R.id.tv_privilege_price);
        mTvPayInfo = (TextView) findViewById(R.id.tv_pay_info);
        mBtFinish = (Button) findViewById(R.id.btn_finish);
        mRlPrivilegePrice = findViewById(R.id.rl_privilege_price);


        if (mRlPrivilegePrice != null) {
            mRlPrivilegePrice.setVisibility(isPrivilege ? View.VISIBLE : View.GONE);
        }

        mTvPaySuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        mTvPayFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        // The paid amount is wrapped in customer_money and sized to dip_30.
        mTvCurrentPrice.setText(formatText(currentPrice, (int) getResources().getDimension(R.dimen.dip_30)));

        if (isSuccess && isPrivilege) {
            mTvInitialPrice.setText(initialPriceTxt);
            // ORs in strike-through so the paint's other flags are kept, marking the pre-discount
            // price.
            mTvInitialPrice.getPaint().setFlags(mTvInitialPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTvInitialPrice.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the detail block's space in the failure layout.
        mLlDetailInfo.setVisibility(isSuccess ? View.VISIBLE : View.INVISIBLE);

        if (isSuccess) {
            // Reads a static field of ParkingRenewalOrderActivity, so that activity must have set
            // it in the same process.
            mTvExpiredDate.setText(ParkingRenewalOrderActivity.mOverdueDate);
            mTvPrivilegePrice.setText(formatText(privilegePriceTxt));
        }
        mTvPayInfo.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);

        mBtFinish.setText(isSuccess ? "完 成" : "重新支付");

        mBtFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success notifies LONG_RENT_PAY_RESULT before closing. Failure only finishes,
                // returning to the previous screen despite the "pay again" label.
                if (isSuccess) {
                    ObserverManager.getInstance().notifyObservers(LogicActions.LONG_RENT_PAY_RESULT, true, 0);
                    finish();
                } else {
                    finish();
                }
            }
        });

        if (isSuccess && shareEnabled) {
            // A dialog restored after recreation has no listener, so it is replaced by a new one.
            if (getSupportFragmentManager().findFragmentByTag("LongRentShareDialogFragment") instanceof DialogFragment) {
                ((DialogFragment) getSupportFragmentManager().findFragmentByTag("LongRentShareDialogFragment")).dismissAllowingStateLoss();
            }
            // The click listener is attached after show and setCancelable, so the dialog exists
            // before it has a listener.
            LongRentShareDialogFragment shareDialog = LongRentShareDialogFragment.newInstance();
            shareDialog.setTextValue(textValue,imgUrl);
            shareDialog.show(getSupportFragmentManager(), "LongRentShareDialogFragment");
            shareDialog.setCancelable(false);
            shareDialog.setOnClickListener(new LongRentShareDialogFragment.OnShareClickListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    ETCPClickUtil.logEvent(mContext, "longrent_share");
                    dialog.dismissAllowingStateLoss();
                    appShare();
                }
            });
        }
    }

    /**
     * Splits the value before its last character for customer_second_text, e.g. "12.5" gives "12."
     * and "5", in 0xFF272727 at dip_13. Null or empty becomes "0", and any one-character value is
     * returned unformatted. Any exception while formatting falls back to the plain text.
     */
    private CharSequence formatText(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "0";

        }
        try {
            int length = content.length();

            if (content.length() <= 1) {
                return content;
            }

            SpannableTextBuilder builder = SpannableTextBuilder.from(getString(R.string.customer_second_text, content.substring(0, length - 1), content.substring(length - 1)));
            builder.textColor(0xFF272727);
            builder.textSize((int) getResources().getDimension(R.dimen.dip_13));
            return builder.build();
        } catch (Exception ignored) {

        }

        return content;
    }

    /**
     * Unlike the one-argument form, this puts the whole value into customer_money and has no
     * exception fallback.
     */
    private CharSequence formatText(String content, final int size) {
        if (TextUtils.isEmpty(content)) {
            content = "0";
        }
        SpannableTextBuilder builder = SpannableTextBuilder.from(getString(R.string.customer_money, content));
        builder.textColor(0xFF272727);
        builder.textSize(size);
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void registerObserver() {
        // Registers for LONG_RENT_PAY_RESULT, the same action this screen notifies on success.
        register(LogicActions.LONG_RENT_PAY_RESULT);
    }

    /**
     * 分享
     */
    public void appShare() {
        // Builds share data from the intent extras; any extra that was absent is passed on as
        // null.
        ShareInfoEntity shareInfo = new ShareInfoEntity();
        shareInfo.setTitle(shareTitle);
        shareInfo.setContent(shareContent);
        shareInfo.setUrl(shareUrl);
        shareInfo.setImageUrl(shareImageUrl);
        shareInfo.setbStay(true);
        ShareHelper.share(this, shareInfo);
    }
}
