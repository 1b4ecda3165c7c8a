/*
 * Binds recent parking records to fixed-width cards and turns taps on three problem areas into
 * reports to an optional listener. Each area reports its own subject and message strings, the
 * record's sync id, a type code of "1", "2" or "3", and the row position. The card width is
 * computed once in the constructor from the screen width; when no listener is set the taps do
 * nothing.
 */
package com.VelveVia.yc.adapter.feedback;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.feedback.ParkingRecordFeedBackEntity;
import com.lorrodex.base.util.DisplayUtil;

import java.util.List;

public class RecentParkingRecordFeedBackAdapter extends DefaultRecycleViewAdapter<ParkingRecordFeedBackEntity.DataEntity> {
    private int mWidth;
    private DisplayMetrics mDisplayMetrics;
    private OnRecentItemClickListener mOnRecentItemClickListener;

    public RecentParkingRecordFeedBackAdapter(Context context, List<ParkingRecordFeedBackEntity.DataEntity> list) {
        super(context,list);
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        // Card width is the screen width less 60dp in pixels; for example, a 1080-pixel screen
        // where dip2px gives 180 yields 900.
        mWidth = mDisplayMetrics.widthPixels - DisplayUtil.dip2px(context, 60.0F);
    }

    public OnRecentItemClickListener getOnRecentItemClickListener() {
        return mOnRecentItemClickListener;
    }

    public void setOnRecentItemClickListener(OnRecentItemClickListener listener) {
        this.mOnRecentItemClickListener = listener;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.parking_record_feed_back_item;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, final ParkingRecordFeedBackEntity.DataEntity data, final int position) {
        // Each bind sets the width again with a height of -1, MATCH_PARENT, replacing whatever
        // params the inflated layout had.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(mWidth, -1));
        holder.setText(R.id.tv_parking_name, data.getParkingName());
        holder.setText(R.id.tv_time, data.getInTime());
        String stayTime = mContext.getString(R.string.parking_record_time, data.getOutTime(), data.getServiceTime());
        holder.setText(R.id.tv_stay_time, stayTime);
        holder.setText(R.id.tv_car_number, data.getPlateNumber());
        // Fee and unit are joined with nothing between them.
        String cost = data.getFee() + data.getUnit();
        holder.setText(R.id.tv_receivable_fee, cost);
        holder.setOnClickListener(R.id.rl_pc_error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = mContext.getString(R.string.parking_record_pc_error_title);
                String content = mContext.getString(R.string.parking_record_pc_error_msg);
                // Checked at tap time rather than bind time, so a listener set after binding still
                // receives the report.
                if (mOnRecentItemClickListener != null) {
                    mOnRecentItemClickListener.onClick(subject, content, data.getSynID(), "1", position);
                }
            }
        });
        holder.setOnClickListener(R.id.rl_coupon_error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = mContext.getString(R.string.parking_record_coupon_error_title);
                String content = mContext.getString(R.string.parking_record_coupon_error_msg);
                if (mOnRecentItemClickListener != null) {
                    // Type "2" marks the coupon area, after "1" for the pc area above and before
                    // "3" for the pay area below.
                    mOnRecentItemClickListener.onClick(subject, content, data.getSynID(), "2", position);
                }
            }
        });
        holder.setOnClickListener(R.id.rl_pay_error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = mContext.getString(R.string.parking_record_pay_error_title);
                String content = mContext.getString(R.string.parking_record_pay_error_msg);
                if (mOnRecentItemClickListener != null) {
                    mOnRecentItemClickListener.onClick(subject, content, data.getSynID(), "3", position);
                }
            }
        });
    }


    /**
     * type is the area code "1" to "3" and position the row index captured when the row was bound.
     */
    public interface OnRecentItemClickListener {
        void onClick(String subject, String content, String id, String type, int position);
    }
}
