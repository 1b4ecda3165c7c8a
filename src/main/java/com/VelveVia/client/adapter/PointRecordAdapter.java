/*
 * Shows point history records with date, point amount and description. It asks its listener for
 * more records while the last rows are being bound. Rows are filled through PointViewHolder, which
 * uses the enclosing adapter's context for the point format. Item ids come from each record's id
 * field.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.PointRecordEntity;
import com.VelveVia.yc.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PointRecordAdapter extends BaseAdapter {
    /** 加载更多接口 */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor. The adapter reads that list directly, so
     * appending to it and notifying shows the new rows.
     */
    private List<PointRecordEntity> records = new ArrayList<PointRecordEntity>();
    private OnLoadMoreListener loadMoreListener;

    public PointRecordAdapter(Context context, OnLoadMoreListener listener, List<PointRecordEntity> list) {
        this.context = context;
        this.loadMoreListener = listener;
        this.records = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the record's own id instead of the position.
        return records.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointViewHolder holder;
        if (convertView != null) {
            holder = (PointViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_point_record, parent, false);
            holder = new PointViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.pointText = (TextView) convertView.findViewById(R.id.tv_point);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        }
        holder.bind(records.get(position));
        // Fires while binding either of the last two rows: with 20 records, 18 + 3 and 19 + 3
        // exceed 20 but 17 + 3 does not. It can fire on every such bind, so the listener has to
        // cope with repeated calls.
        if (position + 3 > records.size() && this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore();
        }
        return convertView;
    }

    final class PointViewHolder {
        TextView dateText;
        TextView pointText;
        TextView typeText;

        void bind(PointRecordEntity record) {
            // point_num is a format string filled with the record's integral value.
            pointText.setText(String.format(context.getString(R.string.point_num), record.integral));
            typeText.setText(record.integralDesc);
            dateText.setText(DateUtil.formatDate(record.date));
        }
    }
}
