/*
 * Shows a parking order loaded from the server by its sync id and lets the user split the amount
 * due among parking coupons, a golden card, account balance and one online method (WeChat or
 * Alipay). The order fetch stores its result in a static entity, then showOrderInfo recomputes
 * every amount and checkbox from that entity and a set of static flags. Each tap on a payment row
 * flips a flag, saves it to a preference bitmask and runs showOrderInfo again. Pressing pay
 * validates the choice, posts a mixed-pay request with key-sorted parameters and routes the reply
 * to Alipay, the success screen or a dialog. The static flags are read by the static
 * getPayMethodNameString, so they are shared by every instance in the process.
 */
package com.VelveVia.yc.activity.pay;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.FeedBackActivity;
import com.VelveVia.yc.alipay.AlipayUtilsNew;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.MixedPayEntity;
import com.VelveVia.yc.entity.PayOrderInfoEntity;
import com.VelveVia.yc.entity.PayWayDescriptionEntity;
import com.VelveVia.yc.entity.parking.ParkingNowInfo;
import com.VelveVia.yc.util.MathEtcp;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;
import com.VelveVia.yc.wxapi.MicroPayUtil;
import com.VelveVia.yc.wxapi.WXPayEntryActivity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.dialog.DialogButtonListener;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the button listener for its own confirm dialog, so onBtnClickListener runs whenever
 * showConfirmDialog's button is pressed.
 */
public class PayMachineOrderActivity extends BaseTitleBarActivity implements View.OnClickListener, DialogButtonListener
{
    private Context           mContext;

    private ScrollView        svContent;
    private LinearLayout      llNetAbnormal;
    private LinearLayout      llPay;
    private LinearLayout      llMicro;
    private LinearLayout      llCoupon;
    private LinearLayout      llBalance;
    private LinearLayout      llGoldenCard;
    private LinearLayout      llGalvalioDes;
    private LinearLayout      llMicroDes;
    private LinearLayout      llAlipay;
    private LinearLayout      llAlipayDes;
    private LinearLayout mLlPaymethod;
    private RelativeLayout rlMicro;
    private RelativeLayout rlAlipay;

    private TextView          tvPlateNumber;
    private TextView          tvEntranceTime;
    private TextView          tvAlipayDes;
    private TextView          tvMicroDes;
    private TextView mTvAutoNoPw;
    private TextView tvParkingName;
    private TextView tvCost;
    private TextView tvTotalCost;
    private LinearLayout llTotalCost;
    private TextView tvParkTime;
    private TextView tvUseCoupons;
    private TextView tvShopSiscount;
    private AlwaysMarqueeTextView tvBalance;
    private AlwaysMarqueeTextView tvGoldenCard;
    private TextView tvActualValue;
    private TextView tvActualCoupon;
    private TextView tvAlipayMethod;
    private Button            btPay;
    private LinearLayout mLlAutoNoPw;
    private LinearLayout      mLlPayed;
    private LinearLayout      mLlDiscount;

    private ImageView         ivMicroPay;
    private ImageView         ivAlipay;
    private ImageView         ivBalancePay;
    private ImageView         ivGoldenCardPay;

    private TextView          mTvCoupons;
    private TextView           mTvPayed;
    private TextView           mTvRradomCoupons;

    /**
     * Amounts from the last showOrderInfo pass: the part paid from account balance, the part left
     * for WeChat or Alipay, and the part paid from the golden card. payOrder sends these three
     * values unchanged.
     */
    private double                      mUseBalanceValue               = 0;
    private double                      mUseOtherValue                 = 0;
    private double                      mUseGoldenCardValue             = 0;

    /**
     * Name returned by getPayMethodNameString when no online method is chosen but balance, coupon
     * or golden card is in use; payOrder compares against it to detect an uncovered remainder.
     */
    private static final String         COUPON_PAY_WAY                  = "coupon";
    /**
     * Preference key holding the bitmask of the user's last chosen payment ways, read in
     * initUserLovePayWay and rewritten by setUserLoverPay.
     */
    private static final String         LOVE_PAY_WAY                    = "UserLovePayWay";
    public static final String          PARKING_INFO_KEY                = "ParkingInfo";
    /**
     * Public static flag checked in onResume; when true it is cleared and the order is fetched
     * again.
     */
    public static boolean               updateOrder;

    /**
     * Coupon amount as a string, kept at "0.00" when no coupon applies so MathEtcp.roundString and
     * the pay request always get a numeric text.
     */
    private String                       couponValue                    = "0.00";
    private String                       bestCouponCode                 = "";
    private String                       bestCouponFee                  = "";
    /**
     * Static so getPayMethodNameString, gotoPaySuccessActivity and the callbacks share it;
     * onCreate overwrites it from the intent each time the screen opens.
     */
    public static String                 mSynId                         = "";
    /**
     * Raw text of the last mixed-pay response, stored by parseResult and handed to the finished
     * screen by gotoPaySuccessActivity.
     */
    public static String                 mMixedPayEntityStr             = "";
    /**
     * Latest parsed order reply; replaced on each fetch and read by showOrderInfo, isShowPayMethod
     * and isBandingAliPay, which all check it for null first.
     */
    public static PayOrderInfoEntity     mPayOrderInfoEntity            = null;
    private static PayWayDescriptionEntity mPayWayDescriptionEntity     = null;
    private String                       couponCode                     = "";

    /**
     * Static selection flags; because they outlive one instance, onCreate clears them through
     * resetValues before loading the saved preference.
     */
    private static boolean                   bUseBalancePay             = false;
    private static boolean                   bUseMicroPay               = false;
    private static boolean                   bUseAliPay                 = false;
    private static boolean                   bUseGoldenCardPay          = false;
    private static boolean                   bUseCouponPay              = false;

    /**
     * Bit values used both in the saved preference and against the server's payways mask in
     * isShowPayMethod.
     */
    private static int SHOW_BALANCE_PAY  = 2;
    private static int SHOW_WECHAT_PAY   = 8;
    private static int SHOW_ALI_PAY      = 4;
    private static int SHOW_GALVALIO_PAY   = 32;
    private static int SHOW_GOLDEN_CARD_PAY   = 16;

    /**
     * Set when the chosen coupon has bit 2 in its type; it keeps a fetched default coupon from
     * replacing the chosen one and triggers the flip animation in showOrderInfo.
     */
    private boolean                     mUseRadomDiscount       = false;
    /**
     * Tells onBtnClickListener that the confirm dialog came from a changed receivable fee after
     * picking a coupon, so the chosen coupon is kept instead of cleared.
     */
    private boolean                     isFromSelectedRadomTicket = false;
    /**
     * Set once pay is pressed so onDestroy logs "pay_back" only when the user leaves without
     * paying.
     */
    private boolean payClicked = false;

    /**
     * 跳转到自动支付页面
     * 
     * @param synId
     * @param readId
     */
    public static void gotoPayMachineOrderActivity(String synId, String readId, Context context)
    {
        // Only synId is placed in the intent, under the "synId" key that onCreate reads back.
        Intent intent = new Intent(context, PayMachineOrderActivity.class);
        intent.putExtra("synId", synId);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters: statics are cleared before the preference is read, views are
     * bound before the fetch, and the fetch callback fills them in through showOrderInfo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The extra was stored as a String by gotoPayMachineOrderActivity, so the cast from
        // getSerializableExtra holds.
        mSynId = (String) getIntent().getSerializableExtra("synId");
        setContentView(R.layout.activity_pay_orders);
        resetValues();
        initUserLovePayWay();
        initView();
        setTabTitle(getString(R.string.pay_order));
        asyGetPayOrderInfo();
    }

    @Override
    protected void onDestroy() {
        // Leaving without ever pressing pay is logged as the "pay_back" event.
        if (!payClicked){
            onEvent("pay_back");
        }
        super.onDestroy();
    }

    /**
     * Returns the selection flags and amounts to a clean state so a new screen does not inherit
     * choices left in the static fields by an earlier instance.
     */
    private void resetValues()
    {
        bUseBalancePay = false;
        bUseMicroPay = false;
        bUseAliPay = false;
        bUseCouponPay = false;
        mUseBalanceValue = 0;
        mUseOtherValue = 0;
        mUseGoldenCardValue = 0;
        couponValue = "0.00";
        bestCouponCode = "";
        bestCouponFee = "";
        couponCode = "";
    }

    /**
     * Binds every view and sets the pre-load state: optional rows hidden, pay disabled until
     * showOrderInfo sees an amount due above zero, and the click listener attached to each
     * tappable row and checkbox.
     */
    private void initView()
    {
        mLlAutoNoPw = (LinearLayout)findViewById(R.id.ll_auto_no_pw);
        mLlAutoNoPw.setVisibility(View.GONE);
        mTvAutoNoPw = (TextView)findViewById(R.id.tv_auto_no_pw);
        tvParkingName = (TextView) findViewById(R.id.tv_parkingName);
        tvCost = (TextView) findViewById(R.id.tv_cost);
        tvTotalCost = (TextView) findViewById(R.id.tv_totalCost);
        llTotalCost = (LinearLayout)findViewById(R.id.ll_cost);
        llTotalCost.setVisibility(View.GONE);
        tvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        tvEntranceTime = (TextView) findViewById(R.id.tv_entranceTime);
        tvParkTime = (TextView) findViewById(R.id.tv_park_time);

        llCoupon = (LinearLayout)findViewById(R.id.ll_coupon);
        llCoupon.setOnClickListener(this);
        tvUseCoupons = (TextView)findViewById(R.id.tv_use_coupons);
        llCoupon.setVisibility(View.GONE);  // 默认隐藏

        mLlDiscount = (LinearLayout)findViewById(R.id.ll_discount);
        mLlDiscount.setVisibility(View.GONE);
        tvShopSiscount = (TextView)findViewById(R.id.tv_shop_discount);
        
        llBalance = (LinearLayout)findViewById(R.id.ll_balance);
        llBalance.setVisibility(View.GONE);
        ivBalancePay = (ImageView) findViewById(R.id.iv_balance_pay);
        ivBalancePay.setImageResource(R.drawable.qrcode_bind_checkbox_yes);
        ivBalancePay.setOnClickListener(this);
        tvBalance = (AlwaysMarqueeTextView)findViewById(R.id.tv_balance);

        llGoldenCard = (LinearLayout) findViewById(R.id.ll_golden_card);
        llGoldenCard.setVisibility(View.GONE);
        ivGoldenCardPay = (ImageView) findViewById(R.id.iv_golden_card_pay);
        ivGoldenCardPay.setImageResource(R.drawable.qrcode_bind_checkbox_no2); // 默认不支持纯金卡支付
        tvGoldenCard = (AlwaysMarqueeTextView)findViewById(R.id.tv_golden_card);

        mLlPaymethod = (LinearLayout)findViewById(R.id.ll_paymethod);
        tvAlipayMethod = (TextView)findViewById(R.id.tv_alipay_method);
        mLlPaymethod.setVisibility(View.GONE);
        rlMicro = (RelativeLayout)findViewById(R.id.rlsgx_micro);
        rlAlipay = (RelativeLayout)findViewById(R.id.rlsgx_alipay);
        llMicro = (LinearLayout) findViewById(R.id.ll_micro);
        llAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        ivMicroPay = (ImageView) findViewById(R.id.iv_micro_pay);
        ivAlipay = (ImageView) findViewById(R.id.iv_alipay);
        tvActualValue = (TextView)findViewById(R.id.tv_actual_value);
        tvActualCoupon = (TextView)findViewById(R.id.tv_actual_coupon);

        rlMicro.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        llBalance.setOnClickListener(this);
        llGoldenCard.setOnClickListener(this);
        ivGoldenCardPay.setOnClickListener(this);
        // At this point the Alipay and WeChat flags already come from the saved preference, so the
        // checkboxes open in the remembered state.
        ivAlipay.setImageResource(bUseAliPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        ivMicroPay.setImageResource(bUseMicroPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        
        llMicroDes = (LinearLayout)findViewById(R.id.ll_wx_des);
        llAlipayDes = (LinearLayout)findViewById(R.id.ll_alipay_des);
        tvMicroDes = (TextView)findViewById(R.id.tv_wx_des);
        tvAlipayDes = (TextView)findViewById(R.id.tv_alipay_des);
        llGalvalioDes = (LinearLayout)findViewById(R.id.ll_galvalio_des);
        llGalvalioDes.setOnClickListener(this);
        llMicroDes.setOnClickListener(this);
        llAlipayDes.setOnClickListener(this);

        btPay = (Button) findViewById(R.id.bt_pay);
        // Kept disabled until the order arrives; showOrderInfo enables it only when the amount due
        // is above zero.
        btPay.setEnabled(false);
        btPay.setOnClickListener(this);
        btPay = (Button) findViewById(R.id.bt_pay);

        mTvRradomCoupons = (TextView)findViewById(R.id.tv_radom_coupons);
        mTvRradomCoupons.setText("");
        mTvRradomCoupons.setVisibility(View.GONE);

        mLlPayed = (LinearLayout)findViewById(R.id.ll_payed);
        mLlPayed.setVisibility(View.GONE);
        mTvCoupons = (TextView)findViewById(R.id.tv_coupons);
        mTvPayed = (TextView)findViewById(R.id.tv_payed);
        mLlPayed.setOnClickListener(this);
        
        llPay = (LinearLayout) findViewById(R.id.ll_pay);
        llNetAbnormal = (LinearLayout) findViewById(R.id.ll_net_abnormal);
        llNetAbnormal.setVisibility(View.GONE);
        svContent = (ScrollView) findViewById(R.id.sv_content);
        svContent.setVisibility(View.VISIBLE);

        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
    }

    /**
     * Turns the saved bitmask into selection flags; the coupon flag is not stored and is set later
     * from the order amounts.
     */
    private void initUserLovePayWay()
    {
        int lovePayWay = PreferenceTools.getInt(LOVE_PAY_WAY, 0);
        // The preference is a bitmask: 2 is balance, 4 is Alipay, 8 is WeChat, 16 is golden card
        // and 32 is the one named GALVALIO. For example, a stored 10 (8 | 2) selects WeChat and
        // balance.
        bUseBalancePay = (lovePayWay & SHOW_BALANCE_PAY) > 0;
        bUseAliPay = (lovePayWay & SHOW_ALI_PAY) > 0;
        bUseMicroPay = (lovePayWay & SHOW_WECHAT_PAY) > 0;
        bUseGoldenCardPay = (lovePayWay & SHOW_GOLDEN_CARD_PAY) > 0;
        // With no online method remembered, WeChat is selected by default so one online way is
        // always preselected.
        if(!bUseAliPay && !bUseMicroPay)
        {
            bUseMicroPay = true;
        }
    }
    
    /**
     * Returns true when any bit of payMethod is also set in the server's payways value parsed as
     * an integer. For example payways "14" (8 | 4 | 2) with payMethod 8 gives 8 & 14 = 8, so true;
     * with 32 it gives 0, so false.
     */
    private boolean isShowPayMethod( int payMethod)
    {
        boolean retVal = false;
        try
        {
            // Before the order is loaded every method reports false.
            if (null != mPayOrderInfoEntity)
            {
                // 查看前的支付方式
                int requestedPays = 0;
                int backend_pays = 0;

                requestedPays = payMethod;
                backend_pays = Integer.parseInt(mPayOrderInfoEntity.getData().getPayways());
                if ((requestedPays & backend_pays) > 0)
                {
                    retVal = true;
                }
            }
        }
        catch (Exception e)
        {
        }
        return retVal;
    }
    
    @Override
    protected void onResume()
    {
        // The flag is consumed before fetching so a later resume does not reload again unless it
        // is set once more.
        if (updateOrder)
        {
            updateOrder = false;
            btPay.setEnabled(true);
            asyGetPayOrderInfo();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A successful return with no data means the coupon was dropped, so the coupon state is
        // cleared and the amounts recomputed.
        if (resultCode == Activity.RESULT_OK)
        {
            if (data == null)
            {
                couponValue = "0.00";
                couponCode = "";
                bUseCouponPay = false;
                showOrderInfo();
            }
            else
            {
                switch (requestCode)
                {
                // 100 is the request code passed to SelectedParkingTicketActivity from the coupon
                // row.
                case 100:
                    bUseCouponPay = true;
                    couponCode = data.getStringExtra("couponCode");
                    couponValue = data.getStringExtra("couponValue");

                    int couponType = 1;
                    String receivalFee = "";
                    String feechangedWarning = "";
                    // If couponType is missing or not numeric, parseInt throws before the fee and
                    // warning are read, so the catch leaves couponType 1 and an empty receivable
                    // fee.
                    try
                    {
                        couponType = Integer.parseInt(data.getStringExtra("couponType"));
                        receivalFee = data.getStringExtra("receivalFee");
                        feechangedWarning = data.getStringExtra("feechangedWarning");
                    }
                    catch (Exception e)
                    {
                        couponType = 1;
                        receivalFee = "";
                    }
                    
                    // Bit 2 of the coupon type marks a random-discount coupon; type 1 gives 1 & 2
                    // = 0 and type 3 gives 2, so only the second counts.
                    mUseRadomDiscount = (couponType & 2) > 0;;
                    if(mUseRadomDiscount)
                    {
                        // The picker reports the receivable fee it priced against; when it differs
                        // from the loaded order the user is warned and, after the dialog, the
                        // order is fetched again with the chosen coupon kept.
                        if(!receivalFee.equals(mPayOrderInfoEntity.getData().getReceivableFee()))
                        {
                            isFromSelectedRadomTicket = true;
                            showConfirmDialog(TextUtils.isEmpty(feechangedWarning) ? getString(R.string.order_changed) : feechangedWarning);
                        }
                        else
                        {
                            showOrderInfo();
                        }
                    }
                    else
                    {
                        showOrderInfo();
                    }
                    
                    break;
                }
            }
        }
        else
        {
            // Any other non-OK result clears the coupon and recomputes; a result code of 100
            // leaves the current coupon untouched.
            if(100 != resultCode)
            {
                bUseCouponPay = false;
                mUseRadomDiscount = false;
                couponValue = "0.00";
                couponCode = "";
                showOrderInfo();
            }
        }
    }

    /**
     * Adds the title bar's right-hand feedback action, passing the current order's id, entrance
     * time, park name and plate to FeedBackActivity under PARKING_INFO_KEY; it must run only after
     * mPayOrderInfoEntity is loaded.
     */
    private void showFeedBack()
    {
        ParkingNowInfo parkingInfo = new ParkingNowInfo();
        parkingInfo.setOrderid(mSynId);
        parkingInfo.setEntranceTime(mPayOrderInfoEntity.getData().getEntranceTime());
        parkingInfo.setParkingName(mPayOrderInfoEntity.getData().getParkName());
        parkingInfo.setPlateNumber(mPayOrderInfoEntity.getData().getPlateNumber());
        setRightText(getString(R.string.error_feedback));
        setRightOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ETCPClickUtil.logEvent(mContext, "record_feedback");

                if (null != parkingInfo)
                {
                    Intent intent = new Intent(PayMachineOrderActivity.this, FeedBackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PARKING_INFO_KEY, parkingInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }
    
    /**
     * Recomputes the whole payment split from the loaded order and the current flags, and is
     * called after every fetch and every toggle. Coupons come off first, then the golden card,
     * then balance, and the rest goes online. Example: need 20, park coupon 3, chosen coupon 5
     * gives 12; a golden card of 4 (selected) leaves 8; a selected balance of 5 leaves 3 for
     * WeChat or Alipay. With a balance of 10 instead, balance pays 8 and the online rows are
     * hidden.
     */
    private void showOrderInfo()
    {
        Resources res = getResources();
        // Only a reply with code 0 fills the page; otherwise the feedback action in the title bar
        // is removed.
        if (mPayOrderInfoEntity != null && mPayOrderInfoEntity.getCode() == 0)
        {
            showFeedBack();

            if(mPayOrderInfoEntity.getData().isBindAlipay())
            {
                tvAlipayMethod.setText(R.string.alipay_auto_pay);
            }
            else
            {
                tvAlipayMethod.setText(R.string.alipay_pay);
            }

            mLlAutoNoPw.setVisibility(TextUtils.isEmpty(mPayOrderInfoEntity.getData().getBindAlipayText()) ? View.GONE : View.VISIBLE);
            mTvAutoNoPw.setText(mPayOrderInfoEntity.getData().getBindAlipayText());

            if(!TextUtils.isEmpty(mPayOrderInfoEntity.getData().getHasDiscounted()))
            {
                mTvCoupons.setText("（" + mPayOrderInfoEntity.getData().getHasDiscounted() + "）");
            }
            else
            {
                mTvCoupons.setText("");
            }

            // The paid-before row and the receivable total are shown only when the server gives a
            // non-empty paid text.
            mLlPayed.setVisibility(TextUtils.isEmpty(mPayOrderInfoEntity.getData().getHasPaid()) ? View.GONE : View.VISIBLE);
            mTvPayed.setText(mPayOrderInfoEntity.getData().getHasPaid());

            if(mUseRadomDiscount)
            {
                mTvRradomCoupons.setText(R.string.coupon_random_discount);
                mTvRradomCoupons.setVisibility(View.VISIBLE);
            }
            else
            {
                mTvRradomCoupons.setText("");
                mTvRradomCoupons.setVisibility(View.GONE);
            }

            tvParkingName.setText(mPayOrderInfoEntity.getData().getParkName());
            tvCost.setText(mPayOrderInfoEntity.getData().getNeedPay() + res.getString(R.string.amt_peccancy));
            tvEntranceTime.setText(mPayOrderInfoEntity.getData().getEntranceTime());
            tvParkTime.setText(mPayOrderInfoEntity.getData().getStayTime());
            tvPlateNumber.setText(mPayOrderInfoEntity.getData().getPlateNumber());

            // The amount still due decides whether pay can be pressed; zero or less leaves the
            // button disabled.
            double needPay = MathEtcp.roundString(mPayOrderInfoEntity.getData().getNeedPay());
            btPay.setEnabled(needPay > 0);

            llTotalCost.setVisibility(TextUtils.isEmpty(mPayOrderInfoEntity.getData().getHasPaid()) ? View.GONE : View.VISIBLE);
            tvTotalCost.setText(mPayOrderInfoEntity.getData().getReceivableFee() + res.getString(R.string.amt_peccancy));

            // 停车场优惠券
            double parkCoupon = MathEtcp.roundString(mPayOrderInfoEntity.getData().getParkCoupon());
            // The parking lot's own discount is listed as a negative amount whenever it is above
            // zero.
            if (parkCoupon > 0)
            {
                mLlDiscount.setVisibility(View.VISIBLE);
                tvShopSiscount.setText("-" + MathEtcp.roundDoubleToString(parkCoupon) + getString(R.string.amt_peccancy));
            }
            else
            {
                mLlDiscount.setVisibility(View.GONE);
            }
            
            // 纯金卡
            double vipCardFee = 0;
            // A missing or unparsable golden card fee leaves 0, which hides the golden card row
            // below.
            try
            {
                vipCardFee = MathEtcp.roundString(mPayOrderInfoEntity.getData().getVipCardFee());
            }
            catch (Exception e){}
            boolean bEnableGoldenCard = (vipCardFee > 0) ? true : false;
            
            // When the lot discount already covers the amount due, a chosen parking coupon is
            // dropped so it is not spent for nothing.
            if(needPay <= parkCoupon)
            {
                couponValue = "0.00";
                couponCode = "";
            }

            // 账户信息（金卡）
            tvGoldenCard.setText(res.getString(R.string.current_balance_format, mPayOrderInfoEntity.getData().getVipCardFee()));
            // The golden card row appears only when its fee is above zero; it may be hidden again
            // below if nothing is left to pay.
            llGoldenCard.setVisibility(bEnableGoldenCard && vipCardFee > 0 ? View.VISIBLE : View.GONE);

            // 停车券
            try
            {
                int couponNum = Integer.parseInt(mPayOrderInfoEntity.getData().getCouponNum());
                // The coupon row is hidden when there are no coupons, nothing is due, or the lot
                // discount covers the whole amount.
                llCoupon.setVisibility((couponNum <= 0 || needPay <= 0 || needPay <= parkCoupon) ? View.GONE : View.VISIBLE);
            }
            catch (Exception e)
            {
                llCoupon.setVisibility(View.GONE);
                couponValue = "0.00";
                couponCode = "";
            }
            
            // 使用停车券
            double couponFee = MathEtcp.roundString(couponValue);
            // A random-discount coupon shows its discount even at 0, but only if a coupon code is
            // set; otherwise the row shows how many coupons are available.
            if ((mUseRadomDiscount || couponFee > 0) && !TextUtils.isEmpty(couponCode))
            {
                tvUseCoupons.setText("-" + MathEtcp.roundDoubleToString(couponFee) + res.getString(R.string.amt_peccancy));
            }
            else
            {
                tvUseCoupons.setText(String.format(getString(R.string.how_many_ticket), mPayOrderInfoEntity.getData().getCouponNum()));
            }

            // 是否使用优惠券
            bUseCouponPay = (parkCoupon + couponFee) > 0 ? true : false;
            
            // 实际支付金额
            double actualValue = MathEtcp.roundDouble(MathEtcp.subtractDouble(needPay, MathEtcp.roundDouble(MathEtcp.addDouble(parkCoupon, couponFee))));

            // 账户信息（现金）
            double accountValue = MathEtcp.roundString(mPayOrderInfoEntity.getData().getAccount());
            // The balance text uses the server's account string as given, while the numeric
            // accountValue drives the split.
            tvBalance.setText(res.getString(R.string.current_balance_format, mPayOrderInfoEntity.getData().getAccount()));

            // The server's payways mask is applied before the split so methods it does not offer
            // lose their flags first.
            setPayMethodLinearLayoutVisibility();
            // A negative result, such as coupons 25 against 20 due, is clamped to 0 and the golden
            // card is deselected and hidden.
            if (actualValue <= 0)
            {
                bUseGoldenCardPay = false;
                llGoldenCard.setVisibility(View.GONE);  // 隐藏纯金卡
                actualValue = 0;
            }
            tvActualValue.setText(getString(R.string.actual_value_format, MathEtcp.roundDoubleToString(actualValue)));
 
            // 使用纯金卡
            if (!bEnableGoldenCard || !bUseGoldenCardPay || vipCardFee <= 0)
            {
                // The golden card pays the smaller of what is left and its fee: 12 due and a card
                // of 4 uses 4, while 3 due and a card of 4 uses 3.
                mUseGoldenCardValue = 0.0;
            }
            else
            {
                mUseGoldenCardValue = actualValue <= vipCardFee ? actualValue : vipCardFee;
            }
            
            //==========在线支付部分===============
            double leftValue = MathEtcp.roundDouble(MathEtcp.subtractDouble(actualValue, mUseGoldenCardValue));
            // Only an amount left after the golden card opens balance and online payment; at 0 all
            // of them are cleared and hidden.
            if (leftValue > 0)
            {
                // This sets balance row visibility from the account value, overriding what
                // setPayMethodLinearLayoutVisibility set earlier in the same pass.
                llBalance.setVisibility(accountValue > 0 ? View.VISIBLE : View.GONE);
                if (bUseBalancePay)
                {
                    // First assume the whole balance is used, then shrink it to the amount left if
                    // the balance covers everything.
                    mUseBalanceValue = accountValue;
                    llBalance.setVisibility(accountValue > 0 ? View.VISIBLE : View.GONE);

                    // 只需要余额支付
                    if (leftValue <= mUseBalanceValue)
                    {
                        // Balance covers the rest, so no online method is needed and both online
                        // flags are cleared; the button stays usable through the "coupon" path in
                        // payOrder.
                        mUseBalanceValue = leftValue;
                        mUseOtherValue = 0.0;
                        bUseMicroPay = false;
                        bUseAliPay = false;
                        setPayWaysMicroAndAlipayVisibility(View.GONE);
                    }
                    else
                    {
                        setPayWaysMicroAndAlipayVisibility(View.VISIBLE);
                        // Balance falls short, so the gap, for example 8 left minus 5 of balance =
                        // 3, goes to the online method.
                        mUseOtherValue = MathEtcp.roundDouble(MathEtcp.subtractDouble(leftValue, mUseBalanceValue));
                    }
                }
                else
                {
                    mUseBalanceValue = 0.0;
                    // With balance off, the whole remainder goes to the online method.
                    mUseOtherValue = leftValue;
                    setPayWaysMicroAndAlipayVisibility(View.VISIBLE);
                }
            }
            else
            {
                mUseBalanceValue = 0.0;
                mUseOtherValue = 0.0;
                bUseBalancePay = false;
                bUseMicroPay = false;
                bUseAliPay = false;
                setPayWaysMicroAndAlipayVisibility(View.GONE);
                llBalance.setVisibility(View.GONE);
            }
            ivBalancePay.setImageResource(bUseBalancePay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
            ivGoldenCardPay.setImageResource(bUseGoldenCardPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);

            // The displayed total discount is capped at the amount due, so coupons of 25 against
            // 20 due show 20.
            double totalCoupon = MathEtcp.roundDouble(MathEtcp.addDouble(parkCoupon, couponFee));
            if(totalCoupon > needPay)
            {
                totalCoupon = needPay;
            }
            tvActualCoupon.setText(totalCoupon > 0 ? getString(R.string.actual_coupon_format, MathEtcp.roundDoubleToString(totalCoupon)) : "");
            // Random-discount coupons get a flip animation on the coupon amount and its label each
            // time the amounts are recomputed.
            if(mUseRadomDiscount)
            {
                startObjectAnimator(tvUseCoupons);
                startObjectAnimator(mTvRradomCoupons);
            }
        }
        else
        {
            // 隐藏右按钮
            setRightText("");
            setRightTextVisibility(View.GONE);
        }
    }

    /**
     * Hiding the online rows also clears both online flags and unchecks them, so
     * getPayMethodNameString cannot return an online method that is not shown.
     */
    private void setPayWaysMicroAndAlipayVisibility(int visibility)
    {
        mLlPaymethod.setVisibility(visibility);
        if (View.GONE == visibility)
        {
            ivAlipay.setImageResource(R.drawable.qrcode_bind_checkbox_no2);
            ivMicroPay.setImageResource(R.drawable.qrcode_bind_checkbox_no2);
            bUseMicroPay = false;
            bUseAliPay = false;
        }
        else if(View.VISIBLE == visibility)
        {
            ivAlipay.setImageResource(bUseAliPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
            ivMicroPay.setImageResource(bUseMicroPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        }
    }
    
    /**
     * Read-modify-write of one bit in the saved mask. With 10 stored, enabling 4 saves 14 and
     * disabling 2 saves 8.
     */
    private void setUserLoverPay(int payway, boolean enable)
    {
        int lovePayWay = PreferenceTools.getInt(LOVE_PAY_WAY, 0);
        if (enable)
        {
            lovePayWay = lovePayWay | payway;
        }
        else
        {
            lovePayWay = lovePayWay & ~payway;
        }
        PreferenceTools.putInt(LOVE_PAY_WAY, lovePayWay);
    }

    /**
     * Loads the order for the current user and sync id; on success with code 0 it may apply the
     * server's default coupon, then shows either the offline panel or the order and starts the
     * pay-way description fetch.
     */
    private void asyGetPayOrderInfo()
    {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("recordSynId", mSynId);

        showProgress();
        ETCPHttpUtils.get(this, UrlConfig.PAY_ORDER_INFO, params, new RequestCallback()
        {
            public void onSuccess(String result)
            {
                dismissProgress();
                // The static order entity is replaced before showOrderInfo or any other reader
                // runs.
                mPayOrderInfoEntity = new Gson().fromJson(result, new TypeToken<PayOrderInfoEntity>()
                {
                }.getType());
                if (mPayOrderInfoEntity.getCode() == 0)
                {
                    // The server's default coupon is taken only when the user has no chosen coupon
                    // and no random discount, so a reload keeps the user's pick.
                    if (!mUseRadomDiscount && TextUtils.isEmpty(couponCode))
                    {
                        couponCode = mPayOrderInfoEntity.getData().getDefaultCouponCode();
                        couponValue = mPayOrderInfoEntity.getData().getDefaultCouponValue();
                        if (TextUtils.isEmpty(couponValue))
                        {
                            couponValue = "0.00";
                        }
                    }
                    
                    // The server flags the lot as offline with the string "false"; then the order
                    // and pay bar are hidden and an offline panel with the server's text is shown.
                    if ("false".equals(mPayOrderInfoEntity.getData().getIsOnline()))
                    {
                        ETCPClickUtil.logEvent(getApplication(), "pay_network_fail");

                        setTabTitle(getString(R.string.net_abnormal));
                        svContent.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);
                        llNetAbnormal.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(mPayOrderInfoEntity.getData().getIsOnlineText()))
                        {
                            ((TextView)findViewById(R.id.tv_server_prompt)).setText(mPayOrderInfoEntity.getData().getIsOnlineText());
                        }
                        else
                        {
                            ((TextView)findViewById(R.id.tv_server_prompt)).setText("");
                        }
                    }
                    else
                    {
                        svContent.setVisibility(View.VISIBLE);
                        llPay.setVisibility(View.VISIBLE);
                        llNetAbnormal.setVisibility(View.GONE);

                        showOrderInfo();
                        asyGetPayWayDescription();
                    }
                }
                else
                {
                    String errString = null != mPayOrderInfoEntity && !TextUtils.isEmpty(mPayOrderInfoEntity.getMessage()) ? mPayOrderInfoEntity.getMessage() : getString(R.string.payorder_error_dialog_message);
                    
                    // The dialog is skipped once the activity is finishing, since it needs a live
                    // window; its button closes the screen.
                    if(isFinishing())
                    {
                        return;
                    }
                    
                    DialogUtils.showHintDialog(PayMachineOrderActivity.this, R.drawable.delete_icon_exclamation, errString, getString(R.string.ok_text), new DialogButtonListener(){
                        @Override
                        public void onBtnClickListener(Dialog dialog)
                        {
                            dialog.cancel();
                            finish();
                        }
                    });
                }
            }

            // On a failed request the page keeps whatever it showed before and only a toast with
            // the error number appears.
            public void onFailure(int errorNo, Object strMsg, Throwable e)
            {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, errorNo), R.drawable.toast_error_icon);
            }

        }, "validate");
    }
    
    /**
     * Loads the per-method notes shown under the WeChat and Alipay rows; a failure is ignored and
     * leaves the notes as they were.
     */
    private void asyGetPayWayDescription()
    {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("synId", mSynId);

        ETCPHttpUtils.get(this, UrlConfig.PAY_WAY_DESCRIPTION, params, new RequestCallback()
        {
            public void onSuccess(String result)
            {
                mPayWayDescriptionEntity = new Gson().fromJson(result, new TypeToken<PayWayDescriptionEntity>()
                {
                }.getType());
                updatePayWayDes();
            }

            public void onFailure(int errorNo, Object strMsg, Throwable e)
            {
                
            }

        }, "validate");
    }

    /**
     * Shows a note row only when its text is non-empty. The Alipay row uses the express note when
     * the account is bound to Alipay and the plain note otherwise, and is hidden only when both
     * are empty.
     */
    private void updatePayWayDes()
    {
        if(null == mPayWayDescriptionEntity || null == mPayWayDescriptionEntity.getData())
        {
            llMicroDes.setVisibility(View.GONE);
            llAlipayDes.setVisibility(View.GONE);
            return;
        }
        
        if(!TextUtils.isEmpty(mPayWayDescriptionEntity.getData().getWechat().getNote()))
        {
            llMicroDes.setVisibility(View.VISIBLE);
        }
        else
        {
            llMicroDes.setVisibility(View.GONE);
        }
        
        if(TextUtils.isEmpty(mPayWayDescriptionEntity.getData().getAlipayExpress().getNote()) && TextUtils.isEmpty(mPayWayDescriptionEntity.getData().getAlipay().getNote()))
        {
            llAlipayDes.setVisibility(View.GONE);
        }
        else
        {
            llAlipayDes.setVisibility(View.VISIBLE);
        }

        tvMicroDes.setText(mPayWayDescriptionEntity.getData().getWechat().getNote());
        
        if(mPayOrderInfoEntity.getData().isBindAlipay())
        {
            tvAlipayDes.setText(mPayWayDescriptionEntity.getData().getAlipayExpress().getNote());
        }
        else
        {
            tvAlipayDes.setText(mPayWayDescriptionEntity.getData().getAlipay().getNote());
        }
    }

    /**
     * Every payment toggle is followed by showOrderInfo, because the split and visible rows depend
     * on all flags together.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.bt_pay:
            ETCPClickUtil.logEvent(mContext, "pay_now");
            // The button is disabled before the request so a second tap cannot send another
            // payment; each failure path in payOrder and parseResult enables it again.
            btPay.setEnabled(false);
            payOrder();
            payClicked = true;
            break;
        case R.id.ll_coupon:
            // Request code 100 and the current coupon code go to the picker, and its reply is
            // handled in onActivityResult.
            SelectedParkingTicketActivity.startSelectedParkingTicketAcitity(this, 100, couponCode, mSynId);
            break;
        case R.id.ll_payed:
            PayedOrderDetialActivity.gotoPayedOrderDetialActivity(this, mSynId, mPayOrderInfoEntity.getData().getReceivableFee());
            break;
        case R.id.rlsgx_micro:
        case R.id.rlsgx_alipay:
            switchPaymethod(view.getId());
            showOrderInfo();
            break;
        case R.id.iv_balance_pay:
        case R.id.ll_balance:
            switchBalanceChecked();
            showOrderInfo();
            break;
        case R.id.iv_golden_card_pay:
        case R.id.ll_golden_card:
            switchGoldenCardChecked();
            showOrderInfo();
            break;
        case R.id.ll_wx_des:
            ETCPClickUtil.logEvent(getApplicationContext(), "pay_word");
            showPayWayDesDialog(mPayWayDescriptionEntity.getData().getWechat());
            break;
        case R.id.ll_alipay_des:
            ETCPClickUtil.logEvent(getApplicationContext(), "pay_word_1");
            showPayWayDesDialog(mPayOrderInfoEntity.getData().isBindAlipay() ? mPayWayDescriptionEntity.getData().getAlipayExpress() : mPayWayDescriptionEntity.getData().getAlipay());
            break;
        }

    }

    /**
     * Keeps at most one online method selected. Example: WeChat on, Alipay off, tap Alipay: WeChat
     * becomes false and Alipay true; tap Alipay again: Alipay becomes false and WeChat stays
     * false, so neither is selected.
     */
    private void switchPaymethod(int id)
    {
        switch (id)
        {
        case R.id.rlsgx_micro:
            bUseAliPay = !bUseMicroPay ? false : bUseAliPay;
            bUseMicroPay = !bUseMicroPay;
            break;

        case R.id.rlsgx_alipay:
            bUseMicroPay = !bUseAliPay ? false : bUseMicroPay;
            bUseAliPay = !bUseAliPay;
            break;
        }
        ivAlipay.setImageResource(bUseAliPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        ivMicroPay.setImageResource(bUseMicroPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        // The preference is rewritten only when one online method ends up selected; with both off
        // it keeps its old online bits.
        if(bUseMicroPay)
        {
            setUserLoverPay(SHOW_WECHAT_PAY, true);
            setUserLoverPay(SHOW_ALI_PAY, false);
            // Choosing an online method also clears the bit for the GALVALIO way, so only the
            // chosen one stays saved.
            setUserLoverPay(SHOW_GALVALIO_PAY, false);
        }
        else if(bUseAliPay)
        {
            setUserLoverPay(SHOW_ALI_PAY, true);
            setUserLoverPay(SHOW_WECHAT_PAY, false);
            setUserLoverPay(SHOW_GALVALIO_PAY, false);
        }
    }

    /**
     * Flips the balance choice and saves it at once, so the next visit opens with the same
     * setting.
     */
    private void switchBalanceChecked()
    {
        bUseBalancePay = !bUseBalancePay;
        ivBalancePay.setImageResource(bUseBalancePay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        setUserLoverPay(SHOW_BALANCE_PAY, bUseBalancePay);
    }

    private void switchGoldenCardChecked()
    {
        bUseGoldenCardPay = !bUseGoldenCardPay;
        ivGoldenCardPay.setImageResource(bUseGoldenCardPay ? R.drawable.qrcode_bind_checkbox_yes : R.drawable.qrcode_bind_checkbox_no2);
        setUserLoverPay(SHOW_GOLDEN_CARD_PAY, bUseGoldenCardPay);
    }

    /**
     * Uses this activity as the listener, so pressing the button runs onBtnClickListener, which
     * reloads the order.
     */
    private void showConfirmDialog(String content)
    {
        DialogUtils.showHintDialog(this, R.drawable.delete_icon_exclamation, content, getString(R.string.know), this);
    }
    
    /**
     * Does nothing when there is no description or its note is empty, even if a title and
     * explanation exist.
     */
    private void showPayWayDesDialog(PayWayDescriptionEntity.PayWayDescriptions.PayWayDescription payWayDescription)
    {
        if(null == payWayDescription || TextUtils.isEmpty(payWayDescription.getNote()))
        {
            return;
        }
        
        Dialog dialog = new Dialog(this, R.style.loading_dialog);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_pay_way_des_layout, null);
        dialog.setContentView(view);
        ((TextView)view.findViewById(R.id.tv_title)).setText(payWayDescription.getTitle());
        ((TextView)view.findViewById(R.id.tv_des)).setText(payWayDescription.getExplains());
        Window window = dialog.getWindow();
        Display disp = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is sized to 80% of the display width, for example 864 px on a 1080 px wide
        // display.
        lp.width = (int)(disp.getWidth() * 0.80);
        window.setAttributes(lp);
        dialog.show();
    }

    private ObjectAnimator createObjectAnimator(View view) {
        // Rotates the view about its horizontal axis from 0 to 180 degrees and back to 0 over one
        // second.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0F, 180F, 0F);
        objectAnimator.setDuration(1000L);
        return objectAnimator;
    }

    private void startObjectAnimator(View view) {
        ObjectAnimator objectAnimator = createObjectAnimator(view);
        objectAnimator.start();
    }
    
    /**
     * Hides each method the server's payways mask does not offer and clears its flag, so a
     * remembered choice cannot survive for a method this lot does not accept.
     */
    private void setPayMethodLinearLayoutVisibility()
    {
        if(isShowPayMethod(SHOW_BALANCE_PAY))
        {
            llBalance.setVisibility(View.VISIBLE);
        }            
        else
        {
            llBalance.setVisibility(View.GONE);
            bUseBalancePay = false;
        }
        if(isShowPayMethod(SHOW_WECHAT_PAY))
        {
            llMicro.setVisibility(View.VISIBLE);
        }            
        else
        {
            llMicro.setVisibility(View.GONE);
            bUseMicroPay = false;
        }
        if(isShowPayMethod(SHOW_ALI_PAY))
        {
            llAlipay.setVisibility(View.VISIBLE);
        }            
        else
        {
            llAlipay.setVisibility(View.GONE);
            bUseAliPay = false;
        }
    }

    /**
     * 支付接口
     */
    private void payOrder()
    {
        // Stops when nothing is selected, or when only balance, coupon or golden card is selected
        // while an online remainder is left, such as 3 left after balance with neither WeChat nor
        // Alipay chosen.
        if(TextUtils.isEmpty(getPayMethodNameString()) || (PayMachineOrderActivity.COUPON_PAY_WAY.equals(getPayMethodNameString()) && mUseOtherValue > 0))
        {
            ToastUtil.showResWithIcon(R.string.please_selected_pay_method, R.drawable.toast_error_icon);
            btPay.setEnabled(true);
            return;
        }

        // When WeChat is selected, no request is sent: a toast is shown and the button is enabled
        // again.
        if (bUseMicroPay)
        {
            ToastUtil.showError(getString(R.string.please_intall_wechat_text));
            btPay.setEnabled(true);
            return;
        }
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", UserManager.getUserId());
        params.put("openId", "");
        params.put("synId", mSynId);
        params.put("couponCode", couponCode);
        params.put("couponValue", couponValue);
        params.put("accountValue", MathEtcp.roundDoubleToString(mUseBalanceValue));
        params.put("vipCardValue", MathEtcp.roundDoubleToString(mUseGoldenCardValue));
        // The online remainder goes only to the selected online method's field; the other gets
        // "0.00".
        params.put("wechatValue", bUseMicroPay ? MathEtcp.roundDoubleToString(mUseOtherValue) : "0.00");
        params.put("alipayValue", bUseAliPay ? MathEtcp.roundDoubleToString(mUseOtherValue) : "0.00");
        params.put("source", "1");
        params.put("payFrom", "1");
        params.put("productName", getString(R.string.pay_body_park));
        params.put("body", getString(R.string.pay_body_park));
        params.put("returnUrl", getString(R.string.alipay_return_url));
        
        // Entries are copied into a list so they can be sorted, since a HashMap has no defined
        // order.
        List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(
        		params.entrySet());

		// 对所有传入的参数按照字段名的 ASCII 码从小到大排序（字典序）
		Collections.sort(infoIds,
				new Comparator<Map.Entry<String, String>>() {

					@Override
					public int compare(Map.Entry<String, String> o1,
							Map.Entry<String, String> o2) {

						return (o1.getKey()).toString().compareTo(
								o2.getKey());
					}
				});
		// LinkedHashMap keeps the sorted order when the parameters are passed to
		// ETCPHttpUtils.post.
		LinkedHashMap<String, String> parasMap = new LinkedHashMap<String, String>();
		for(Map.Entry<String, String> item:infoIds){
			parasMap.put(item.getKey(), item.getValue());
		}

        showProgress();
        ETCPHttpUtils.post(this, UrlConfig.MIXED_PAY, parasMap, new RequestCallback()
        {
            public void onSuccess(String result)
            {
                dismissProgress();
                parseResult(result);
            }

            public void onFailure(int errorNo, Object strMsg, Throwable e)
            {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, errorNo), R.drawable.toast_error_icon);
                btPay.setEnabled(true);
                
            }

        }, "sign");
    }

    /**
     * Static and driven only by the static flags, so its answer follows the most recent
     * showOrderInfo or toggle. Balance alone gives "coupon", WeChat gives "weixin", Alipay gives
     * "alipay_withholding" when bound and "zhifubao" otherwise, and nothing selected gives an
     * empty string.
     */
    public static String getPayMethodNameString()
    {
        if(!bUseMicroPay && !bUseAliPay && (bUseBalancePay || bUseCouponPay || bUseGoldenCardPay))
        {
            return PayMachineOrderActivity.COUPON_PAY_WAY;
        }
        if (bUseMicroPay)
        {
            return "weixin";
        }
        else if (bUseAliPay)
        {
            return isBandingAliPay() ? "alipay_withholding" : "zhifubao";
        }
        return "";
    }
    
    /**
     * Treats Alipay as unbound until an order has been loaded.
     */
    private static boolean isBandingAliPay()
    {
        if (null != mPayOrderInfoEntity)
        {
            return mPayOrderInfoEntity.getData().isBindAlipay();
        }
        else
        {
            return false;
        }
    }

    /**
     * Keeps the raw reply for the success screen, then parses it; a parse error leaves the entity
     * null and is shown as a failed payment.
     */
    private void parseResult(String result)
    {
        mMixedPayEntityStr = result;
        Gson gson = new Gson();
        MixedPayEntity mixedPayEntity = null;

        try
        {
            mixedPayEntity = gson.fromJson(result, new TypeToken<MixedPayEntity>()
            {
            }.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (null != mixedPayEntity)
        {
            if (mixedPayEntity.getCode() == 0)
            {
                // With no online method, the server has already settled the order from balance,
                // coupon or golden card, so the success screen follows at once.
                if (!bUseMicroPay && !bUseAliPay)
                {
                    btPay.setEnabled(true);
                    gotoPaySuccessActivity();
                }
                else
                {
                    if ("zhifubao".equalsIgnoreCase(getPayMethodNameString()))
                    {
                        // An Alipay payment needs the order string from the server; without it the
                        // toast is shown and the user can try again.
                        if (TextUtils.isEmpty(mixedPayEntity.getData().getAlipayJson()))
                        {
                            ToastUtil.showError("AlipayJson is null");
                            btPay.setEnabled(true);
                            return;
                        }

                        aliPayment(mixedPayEntity);
                    }
                    else if ("weixin".equalsIgnoreCase(getPayMethodNameString()))
                    {
                        // A static field of WXPayEntryActivity is set to 4 before the WeChat
                        // client is started.
                        WXPayEntryActivity.TYPE_ETCP_CARD = 4;
                        MicroPayUtil.startPay(this, getString(R.string.pay_body_park), mixedPayEntity.getData());
                    }
                }
            }
            else
            {
                // A nonzero code shows the server's message, or the order-changed text, in a
                // dialog whose button clears the coupon and reloads the order.
                showConfirmDialog(TextUtils.isEmpty(mixedPayEntity.getMessage()) ? getString(R.string.order_changed) : mixedPayEntity.getMessage());
            }
        }
        else
        {
            ToastUtil.showWithIcon(getString(R.string.pay_fail_text), R.drawable.toast_error_icon);
            btPay.setEnabled(true);
            ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
        }
    }

    /**
     * Hands the server's order string to AlipayUtilsNew and maps its two callbacks onto the
     * success and failure screens.
     */
    private void aliPayment(MixedPayEntity mixedPayEntity)
    {
        AlipayUtilsNew.payByAlipay(this, mixedPayEntity.getData().getAlipayJson(), new AlipayUtilsNew.PayCallback()
        {
            @Override
            public void onSuccess()
            {
                gotoPaySuccessActivity();
            }

            @Override
            public void onFail(String info)
            {
                gotoPayFailedActivity();
                ETCPClickUtil.logEvent(getApplicationContext(), "pay_warn_fail");
            }

        });
    }

    /**
     * Runs for each confirm dialog this activity shows. Unless the dialog came from a fee change
     * after picking a random coupon, the coupon is dropped; then the flag is reset and the order
     * is fetched again.
     */
    @Override
    public void onBtnClickListener(Dialog dialog)
    {
        /**
         * 释放点击事件对话框
         */
        dialog.cancel();
        if(!isFromSelectedRadomTicket)
        {
            couponValue = "0.00";
            couponCode = "";
            mUseRadomDiscount = false;
        }
        isFromSelectedRadomTicket = false;
        btPay.setEnabled(true);
        asyGetPayOrderInfo();
    }

    /**
     * The button change is posted to the UI thread because this method can be reached from a
     * payment callback, not only from a tap.
     */
    private void gotoPayFailedActivity()
    {
        runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                btPay.setEnabled(true);

            }
        });
        Intent intent = new Intent(this, PayMachineFailActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the sync id and the raw mixed-pay reply to the finished screen, then closes this one
     * so back does not return to a paid order.
     */
    private void gotoPaySuccessActivity()
    {
        PayStatusInfos payStatusInfos = new PayStatusInfos();
        payStatusInfos.setSynId(mSynId);
        payStatusInfos.setOrderPayStatusEntityStr("");
        payStatusInfos.setPayInfoEntityStr(mMixedPayEntityStr);
        payStatusInfos.setCarId("");
        payStatusInfos.setCarLockStatus("0");
        PayMachineFinishedActivity.gotoPayMachineFinishedActivity(payStatusInfos, mContext);
        finish();
    }

    /**
     * Subscribes to the two notifications handled in onReceiverNotify.
     */
    @Override
    public void registerObserver()
    {
        register(LogicActions.CLOSE_PAY_ORDER);
        register(LogicActions.PAY_RESULT);
    }

    /**
     * A close request simply finishes the screen; a pay result with retCode 0 or above counts as
     * success and a negative one as failure.
     */
    @Override
    public void onReceiverNotify(int action, Object obj, int retCode)
    {
        if (action == LogicActions.CLOSE_PAY_ORDER)
        {
            finish();
        }
        else if (action == LogicActions.PAY_RESULT)
        {
            if (retCode >= 0)
            {
                gotoPaySuccessActivity();
            }
            else
            {
                gotoPayFailedActivity();
            }
        }
    }

    /**
     * Only delegates to the base class, so nothing of this screen's own state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
       super.onSaveInstanceState(outState, outPersistentState);
    }
}
