/*
 * A bottom sheet that breaks a parking payment down into rows and shows the discounted amount and
 * the amount still to pay. Callers pass two entities through newInstance. onCreate reads the
 * wrapper's fee info and builds mPayInfoItems, then onCreateView fills the two amount TextViews
 * and hands the list to PayInfoAdapter. Each row has a label, a value and ARGB color strings, and
 * when the data entity is present its service-fee icon and click URL are copied onto every row.
 * The close frame is the only click target handled here.
 */
package com.VelveVia.yc.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.PayInfoItem;
import com.VelveVia.yc.funMap.fragment.home.adapter.PayInfoAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.lorrodex.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PayInfoDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Optional; when it is null, rows get no icon or click URL from it.
     */
    private HomeCardEntity.DataEntity mDataEntity;

    private HomeCardWrapperEntity mHomeCardWrapperEntity;
    /**
     * Taken from the wrapper in onCreate; when it is null, no rows are built and the discount
     * reads 0.00.
     */
    private HomeCardEntity.DataEntity.ParkingFeeInfosEntity mParkingFeeInfosEntity;

    private TextView mTvPreferential;
    private TextView mTvMoney;

    private FrameLayout mFlClose;

    private RecyclerView mRvPayInfo;

    private List<PayInfoItem> mPayInfoItems;
    private PayInfoAdapter mPayInfoAdapter;


    public PayInfoDialogFragment() {
    }

    /**
     * Both entities are held in fields, not in the arguments. The wrapper must be non-null; when it
     * is missing after the fragment is recreated, the dialog dismisses itself.
     */
    public static PayInfoDialogFragment newInstance(HomeCardEntity.DataEntity dataEntity,
                                                    HomeCardWrapperEntity wrapperEntity) {
        PayInfoDialogFragment fragment = new PayInfoDialogFragment();
        fragment.setDataEntity(dataEntity);
        fragment.setHomeCardWrapperEntity(wrapperEntity);

        return fragment;
    }

    /**
     * Both amount helpers put the formatted number in front of the same currency suffix.
     * getCouponMoneyText, used for the two discount rows, also adds a leading minus sign.
     */
    private String getMoneyText(String money) {
        return String.format("%s元", StringUtil.formatDecimalString(money));
    }

    private String getCouponMoneyText(String money) {
        return String.format("-%s元", StringUtil.formatDecimalString(money));
    }

    /**
     * Inserts an already formatted amount into the home_pay_info_money string resource; it needs
     * mContext, so it only works after onCreate.
     */
    private CharSequence formatMoney(String money) {
        return mContext.getString(R.string.home_pay_info_money, money);
    }

    /**
     * A null item is ignored. The icon and click URL from mDataEntity are set on every row, not
     * only the service-fee row, and the merchant and coupon rows also get their own drawable
     * through setIconId.
     */
    private void setPayInfoData(PayInfoItem payInfoItem, String name, String nameColor,
                                String values, String valueColor) {

        if(payInfoItem != null) {
            payInfoItem.setName(name);
            payInfoItem.setLeftColor(nameColor);
            payInfoItem.setValue(values);
            payInfoItem.setRightColor(valueColor);
            if(mDataEntity != null) {
                payInfoItem.setIcon(mDataEntity.getServiceFeeIcon());
                payInfoItem.setClickUrl(mDataEntity.getServiceFeeUrl());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Returning here leaves mPayInfoItems null; onCreateView checks the same field and returns
        // no view.
        if(mHomeCardWrapperEntity == null) {
            dismissAllowingStateLoss();
            return;
        }
        mParkingFeeInfosEntity = mHomeCardWrapperEntity.getParkingFeeInfosEntity();
        // Rows are built only when fee info exists, in this order: nameParking, the optional
        // nameServiceFee, nameMerchantFree, then nameCoupon, which gives three or four rows.
        if(mParkingFeeInfosEntity != null) {
            mPayInfoItems = new ArrayList<>();

            //停车费
            PayInfoItem parkingFee = new PayInfoItem();
            String nameParking = "停车费";
            String nameParkingColor = "#ff7b7b7b";
            String valueParking = getMoneyText(mParkingFeeInfosEntity.getTotalAmount());
            String valueParkingColor = "#ff333333";
            setPayInfoData(parkingFee, nameParking, nameParkingColor, valueParking, valueParkingColor);
            mPayInfoItems.add(parkingFee);

            //服务费
            String serviceFeeSwitch = mParkingFeeInfosEntity.getServiceFeeSwitch();
            // The service-fee row is left out only when the switch equals "0", ignoring case. Any
            // other value adds the row and passes the switch on through setFreeSwitch, together
            // with a highlight color.
            if(!serviceFeeSwitch.equalsIgnoreCase("0")) {
                PayInfoItem serviceFee = new PayInfoItem();
                String nameServiceFee = "服务费";
                String nameServiceFeeColor = "#ff7b7b7b";
                String valueServiceFee = getMoneyText(mParkingFeeInfosEntity.getServiceFee());
                String valueServiceFeeColor = "#ff333333";
                setPayInfoData(serviceFee, nameServiceFee, nameServiceFeeColor,
                        valueServiceFee, valueServiceFeeColor);
                serviceFee.setFreeColor("#fff86536");
                serviceFee.setFreeSwitch(serviceFeeSwitch);
                mPayInfoItems.add(serviceFee);
            }

            //商家优惠
            PayInfoItem merchantFree = new PayInfoItem();
            merchantFree.setIconId(R.drawable.home_card_icon_coupon_free);
            String nameMerchantFree = "商家优免";
            String nameMerchantFreeColor = "#ff7b7b7b";
            String valueMerchantFree = getCouponMoneyText(mParkingFeeInfosEntity.getParkingCoupon());
            String valueMerchantFreeColor = "#fff86536";
            setPayInfoData(merchantFree, nameMerchantFree, nameMerchantFreeColor,
                    valueMerchantFree, valueMerchantFreeColor);
            mPayInfoItems.add(merchantFree);

            //优惠券
            PayInfoItem coupon = new PayInfoItem();
            coupon.setIconId(R.drawable.home_card_icon_coupon);
            String nameCoupon = "优惠券";
            String nameCouponColor = "#ff7b7b7b";
            String valueCoupon = getCouponMoneyText(mParkingFeeInfosEntity.getDefaultCouponAmount());
            String valueCouponColor = "#fff86536";
            setPayInfoData(coupon, nameCoupon, nameCouponColor,
                    valueCoupon, valueCouponColor);
            mPayInfoItems.add(coupon);

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Same bottom-anchored, full-width window setup as the coupon sheet; the params only take
        // effect once setAttributes is called.
        Dialog dialog = new AlertDialog.Builder(getActivity(), getTheme()).create();
        dialog.show();

        Window window = dialog.getWindow();
        //设置除DecorView之外的内容背景为透明。
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog的显示位置
        params.gravity = Gravity.BOTTOM;
        // 宽度持平
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //底部进出动画
        params.windowAnimations = R.style.BottomDialogAnim;
        window.setAttributes(params);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Mirrors the early return in onCreate, where the dialog has already been asked to
        // dismiss.
        if(mHomeCardWrapperEntity == null) {
            return null;
        }
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_pay_info, container, false);
        mTvPreferential = linearLayout.findViewById(R.id.tv_preferential);
        mTvMoney = linearLayout.findViewById(R.id.tv_money);

        // Without fee info, the discount text falls back to the literal "0.00" and skips
        // formatDecimalString. The amount still to pay always comes from the wrapper's getAlsoPay.
        if(mParkingFeeInfosEntity != null) {
            String preferential = StringUtil.formatDecimalString(mParkingFeeInfosEntity.getDiscountedAmount());
            mTvPreferential.setText(formatMoney(preferential));
        } else {
            mTvPreferential.setText(formatMoney("0.00"));
        }
        String money =  StringUtil.formatDecimalString(mHomeCardWrapperEntity.getAlsoPay());
        mTvMoney.setText(formatMoney(money));

        mFlClose = linearLayout.findViewById(R.id.fl_close);
        mFlClose.setOnClickListener(this);

        mRvPayInfo = linearLayout.findViewById(R.id.rv_pay_info);
        // The adapter gets the list built in onCreate, or null when there was no fee info.
        mPayInfoAdapter = new PayInfoAdapter(mContext, mPayInfoItems);
        mRvPayInfo.setAdapter(mPayInfoAdapter);
        mRvPayInfo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        return linearLayout;
    }

    public void setDataEntity(HomeCardEntity.DataEntity dataEntity) {
        this.mDataEntity = dataEntity;
    }

    /**
     * Must be called before the fragment is created, since onCreate reads the wrapper only once.
     */
    public void setHomeCardWrapperEntity(HomeCardWrapperEntity wrapperEntity) {
        this.mHomeCardWrapperEntity = wrapperEntity;
    }

    /**
     * Uses commitAllowingStateLoss, so it may run after the activity has saved its state. The tag
     * is the same one ParkingRecordFeedBackDialogFragment uses in showDialog.
     */
    public void showDialog(FragmentActivity fragmentActivity) {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(this, "DefaultDialogFragment");
        transaction.commitAllowingStateLoss();
    }
}
