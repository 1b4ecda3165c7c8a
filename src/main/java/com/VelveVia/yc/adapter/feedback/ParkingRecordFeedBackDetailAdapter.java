/*
 * Binds feedback progress entries to a timeline list, one time and text per row. Only the last row
 * gives its timeline marker a space offset of dip_10, converted to whole pixels once in the
 * constructor.
 */
package com.VelveVia.yc.adapter.feedback;

import android.content.Context;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.feedback.ParkingRecordFeedBackDetailEntity;
import com.VelveVia.yc.widget.CustomerTimeLineMarker;

import java.util.List;

public class ParkingRecordFeedBackDetailAdapter extends DefaultRecycleViewAdapter<ParkingRecordFeedBackDetailEntity.DataEntity.FeedbackTextEntity> {

    private int offset = 0;

    public ParkingRecordFeedBackDetailAdapter(Context con, List<ParkingRecordFeedBackDetailEntity.DataEntity.FeedbackTextEntity> list) {
        super(con,list);
        offset = con.getResources().getDimensionPixelOffset(R.dimen.dip_10);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.parking_record_feed_back_detail_item;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, final ParkingRecordFeedBackDetailEntity.DataEntity.FeedbackTextEntity data, int position) {
        CustomerTimeLineMarker customerTimeLineMarker = (CustomerTimeLineMarker) holder.getView(R.id.feedback_item_time_line_mark);
        // With three items only position 2 gets the offset; other rows are set back to 0 because a
        // recycled row may still carry it from when it was last.
        if (position == getItemCount() - 1) {
            customerTimeLineMarker.setSpaceOffset(offset);
        } else {
            customerTimeLineMarker.setSpaceOffset(0);
        }
        holder.setText(R.id.tv_time, data.getTime());
        holder.setText(R.id.tv_description, data.getText());

    }
}
