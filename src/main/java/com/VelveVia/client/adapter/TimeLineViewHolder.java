/*
 * Holds one time-line row: three text views that setData fills on each bind, and a TimeLineMarker
 * whose lines or dot are removed once, at construction, according to the view type.
 */
package com.VelveVia.client.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.widget.TimeLineMarker;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {

    private TextView mYear;

    private TextView mStartDate;

    private TextView mEndDate;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        TimeLineMarker timeLineMarker = (TimeLineMarker) itemView.findViewById(R.id.item_time_line_mark);
        mYear = (TextView) itemView.findViewById(R.id.tv_year);
        mStartDate = (TextView) itemView.findViewById(R.id.tv_start_date);
        mEndDate = (TextView) itemView.findViewById(R.id.tv_end_date);
        // 16 removes both lines, 4 the upper one, 8 the lower one and 32 the marker drawable; 0 or
        // any other value leaves the marker whole. Because this runs only in the constructor,
        // rebinding never changes a holder's marker.
        if (16 == viewType) {//灯塔隐藏上部和下部线
            timeLineMarker.setBeginLine(null);
            timeLineMarker.setEndLine(null);
        } else if (4 == viewType) {//上部的线
            timeLineMarker.setBeginLine(null);
        } else if (8 == viewType) {//下部的线
            timeLineMarker.setEndLine(null);
        } else if (32 == viewType) {//灯塔隐藏
            timeLineMarker.setMarkerDrawable(null);
        }
    }

    /**
     * Overwrites all three fields, so a recycled holder shows nothing from its previous row.
     */
    public void setData(String year, String startDate, String endDate) {
        mYear.setText(year);
        mStartDate.setText(startDate);
        mEndDate.setText(endDate);
    }
}
