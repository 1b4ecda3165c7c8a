/*
 * Binds parking records to rows of the all-records list: payment type, park name, plate, period,
 * exit time and a styled cost. Tapping a row logs a click event and opens the single-record
 * feedback screen for that record's id and position. Two private helpers build styled text with
 * SpannableTextBuilder, one for an amount and one for a time detail.
 */
package com.VelveVia.yc.adapter.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackSingleActivity;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.ParkingRecordEntity;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.SpannableTextBuilder;

import java.util.List;

public class AllParkingRecordFeedBackAdapter extends DefaultRecycleViewAdapter<ParkingRecordEntity.ParkRecordInfo> {
    public AllParkingRecordFeedBackAdapter(Context context, List<ParkingRecordEntity.ParkRecordInfo> list) {
        super(context,list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.parking_all_records_item;
    }

    /**
     * Formats money into the pay_yuan string, then applies text and point colors and sizes; ropPt
     * and pointPt are dimension resource ids whose sizes are truncated to int pixels.
     */
    private CharSequence formatPayMoneyText(String money, int nColor, int pColor, int ropPt, int pointPt) {
        SpannableTextBuilder spannableTextBuilder = SpannableTextBuilder.create(mContext.getString(R.string.pay_yuan, money));
        spannableTextBuilder.setTextColor(nColor);
        spannableTextBuilder.setPointColor(pColor);
        spannableTextBuilder.setTextSize((int) mContext.getResources().getDimension(ropPt));
        spannableTextBuilder.setPointSize((int) mContext.getResources().getDimension(pointPt));
        return spannableTextBuilder.build();
    }

    private CharSequence formatTimeDetailText(String first, String spit, String second, String suff) {
        // Plain concatenation kept as the fallback: with first "10:00", spit "-", second "12:00"
        // and an empty suff it returns "10:00-12:00" unstyled if building the span throws.
        String text = first + spit + second + suff;
        try {
            SpannableTextBuilder spannableTextBuilder = SpannableTextBuilder.create(mContext.getString(R.string.customer_time_detail_text, first, spit, second, suff));
            spannableTextBuilder.setTextColor(0xFF272727);
            spannableTextBuilder.setTextSize((int) mContext.getResources().getDimension(R.dimen.dip_10));
            return spannableTextBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, final ParkingRecordEntity.ParkRecordInfo data, final int position) {
        // A non-empty pay id counts as online and gets the blue electronic-payment badge; an empty
        // or null one gets the red cash badge.
        boolean isOnline = !TextUtils.isEmpty(data.getPayId());
        TextView payTypeText = holder.getView(R.id.tv_method);
        payTypeText.setText(isOnline ? "电子支付" : "现金支付");
        payTypeText.setBackgroundResource(isOnline ? R.drawable.shape_blue_bg_normal : R.drawable.shape_red_bg_normal);
        holder.setText(R.id.tv_park_name, data.getParkingName());
        holder.setText(R.id.tv_licence_plate, data.getPlateNumber());
        holder.setText(R.id.tv_time_detial, data.getPeriodTime());
        holder.setText(R.id.tv_date, data.getExitTime());
        // Both colors are opaque red; the text uses the sp_16 size and the point the sp_10 size.
        holder.setText(R.id.tv_cost, formatPayMoneyText(data.getCost(), 0xffff0000, 0xffff0000, R.dimen.sp_16, R.dimen.sp_10));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETCPClickUtil.logEvent(mContext, "allrecord_clickone");
                // position is the one captured at bind time and is passed along with the record
                // id.
                Intent intent = ParkingRecordFeedBackSingleActivity.getRecordFeedbackSingleIntent(mContext, data.getId(), position);
                mContext.startActivity(intent);
            }
        });
    }
}
