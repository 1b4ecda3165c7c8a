/*
 * Shows the details of one renewal record passed in through the Intent extra "RenewalInfos".
 * onCreate reads the serialized RenewalRecordInfo, binds the views in initViews, then fills them
 * in setData, so the views must be looked up before setData runs. When the extra is missing, every
 * view keeps its layout default. The discount row appears only for a positive discount that parses
 * as a number. The status text and colour depend on whether the record's state equals SUCCESS.
 */
package com.VelveVia.yc.activity.renewal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.parking.RenewalRecordEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;

/**
 * 续费记录详情页
 */
public class RenewRecordDetailsActivity extends BaseTitleBarActivity {
    /**
     * State value that setData compares against; any other state, including null, is shown as a
     * payment failure in red.
     */
    public static final String SUCCESS = "42";
    RenewalRecordEntity.RenewalRecordInfo mRenewalRecordInfo = null;
    private TextView tvParkingPosition;
    private TextView tvStatus;
    private TextView tvOrderId;
    private TextView tvActualAmount;
    private TextView tvDiscount;
    private TextView tvPlates;
    private TextView tvDate;
    private TextView tvDuration;
    private LinearLayout llDiscount;//折扣模块


    /**
     * 初始化页面
     */
    private void initViews() {
        tvParkingPosition = findViewById(R.id.tv_parking_position);
        tvStatus = findViewById(R.id.tv_status);
        tvOrderId = findViewById(R.id.tv_order_id);
        tvActualAmount = findViewById(R.id.tv_actual_amount);
        tvDiscount = findViewById(R.id.tv_discount);
        tvPlates = findViewById(R.id.tv_plates);
        tvDate = findViewById(R.id.tv_date);
        tvDuration = findViewById(R.id.tv_duration);
        llDiscount = findViewById(R.id.ll_discount);
    }

    /**
     * 给页面中的控件赋值
     */
    private void setData() {
        if (mRenewalRecordInfo == null) {
            return;
        }
        // Builds the position as park name, a space, then area and bay code joined by a hyphen,
        // e.g. park "A", area "B2", code "015" gives "A B2-015".
        tvParkingPosition.setText(mRenewalRecordInfo.getParkName() + " " + mRenewalRecordInfo.getArea_name() + "-" + mRenewalRecordInfo.getCarBitCode());
        tvOrderId.setText(mRenewalRecordInfo.getOrderId());
        // rmb_format is used as a format string with the actual amount as its only argument; the
        // discount below uses the same format.
        tvActualAmount.setText(String.format(getString(R.string.rmb_format), mRenewalRecordInfo.getActualAmount()));
        //有打折时才显示折扣行
        try {
            // A null or non-numeric discount makes parseDouble throw, and the catch then hides the
            // row. "0" or "-1" also hides it, while "2.5" shows it with the amount.
            if (Double.parseDouble(mRenewalRecordInfo.getDiscount()) <= 0) {
                llDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setText(getString(R.string.rmb_format, mRenewalRecordInfo.getDiscount()));
                llDiscount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            //当获取折扣是出错时，隐藏行
            llDiscount.setVisibility(View.GONE);
        }
        //续费状态
        if (SUCCESS.equals(mRenewalRecordInfo.getState())) {
            //1.状态: state = "42"  为支付成功，其他的1.支付失败
            tvStatus.setText(R.string.pay_success_text);
            tvStatus.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            //1.状态: state = "42"  为支付成功，其他的1.支付失败
            tvStatus.setText(R.string.pay_fail_text);
            tvStatus.setTextColor(getResources().getColor(R.color.color_red));
        }
        tvPlates.setText(mRenewalRecordInfo.getCarList());
        tvDate.setText(mRenewalRecordInfo.getOntime());
        tvDuration.setText(mRenewalRecordInfo.getRenewDuration());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_details);
        //初始化标题
        setTabTitle(getString(R.string.renewal_detail));
        //接收序列化数据
        mRenewalRecordInfo = (RenewalRecordEntity.RenewalRecordInfo) getIntent().getSerializableExtra("RenewalInfos");
        //初始化页面
        initViews();
        //给页面赋值
        setData();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
