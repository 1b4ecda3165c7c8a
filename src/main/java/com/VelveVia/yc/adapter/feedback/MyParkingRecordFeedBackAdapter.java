/*
 * Binds the user's own feedback entries to rows showing type, creation time, park, plate and
 * status. Tapping a row logs a click event and opens the feedback detail screen with the entry's
 * type description and sync id.
 */
package com.VelveVia.yc.adapter.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackDetailActivity;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.feedback.MyParkingRecordFeedBackEntity;
import com.lorrodex.base.util.ETCPClickUtil;

import java.util.List;

public class MyParkingRecordFeedBackAdapter extends DefaultRecycleViewAdapter<MyParkingRecordFeedBackEntity.DataEntity> {

    public MyParkingRecordFeedBackAdapter(Context context, List<MyParkingRecordFeedBackEntity.DataEntity> list) {
        super(context,list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.my_parking_record_feed_back_item;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, final MyParkingRecordFeedBackEntity.DataEntity data, int position) {
        final String typeDesc = data.getTypeDesc();
        holder.setText(R.id.tv_description, typeDesc);
        holder.setText(R.id.tv_time, data.getCreateTime());
        holder.setText(R.id.tv_parking_name, data.getParkName());
        holder.setText(R.id.tv_car_number, data.getPlateNumber());
        // Status "2" in any case shows as completed and every other value as in progress;
        // getStatus must not return null or this line throws.
        holder.setText(R.id.tv_status, data.getStatus().equalsIgnoreCase("2") ? "已完成" : "处理中");

        // The listener is replaced on every bind, so a recycled row opens the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETCPClickUtil.logEvent(mContext, "myproblem_clickone");
                Intent intent = ParkingRecordFeedBackDetailActivity.getFeedBackDetailIntent(mContext, typeDesc, data.getSynId(), false);
                mContext.startActivity(intent);
            }
        });
    }

}
