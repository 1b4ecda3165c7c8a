/*
 * Shows point-history records as rows of points, description and date. It asks its listener for
 * more records when rows near the end are bound. The adapter keeps the caller's list itself, so
 * records appended to that list appear after notifyDataSetChanged.
 */
package com.VelveVia.yc.adapter;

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

/**
 * Description:积分历史列表适配器
 */

public class PointRecordAdapter extends BaseAdapter {

    public interface IAdapterListener{
        void onLoadMore();
    }
    private Context mContext;
    private IAdapterListener adapterListener;
    private List<PointRecordEntity> pointRecordEntityList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;


    public PointRecordAdapter(Context context, IAdapterListener adapterListener,
                              List<PointRecordEntity> pointRecordEntities){
        this.mContext = context;
        this.adapterListener = adapterListener;
        // Replaces the empty list created at the field, so a null argument makes getCount throw.
        this.pointRecordEntityList = pointRecordEntities;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return pointRecordEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return pointRecordEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the record's own id, not its position.
        return pointRecordEntityList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mLayoutInflater.inflate(R.layout.item_point_record, parent,false);
            holder = new ViewHolder();
            holder.tvDate= (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvPoint = (TextView) convertView.findViewById(R.id.tv_point);
            holder.tvRecord = (TextView) convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);

        }

        holder.setPointRecord(pointRecordEntityList.get(position));

        // Fires on the last two rows: with 20 records, positions 18 and 19 give 21 and 22, which
        // exceed 20, and position 17 gives 20. Each bind of those rows calls it again, so the
        // listener can get repeated calls before new data arrives.
        if((position+3) > pointRecordEntityList.size()){
            if(adapterListener != null){
                adapterListener.onLoadMore();
            }
        }

        return convertView;
    }

    /**
     * An inner class so that setPointRecord can reach mContext for the point_num format string.
     */
    final class ViewHolder {
        TextView tvPoint ;
        TextView tvDate ;
        TextView tvRecord ;

        void setPointRecord(PointRecordEntity pointRecordEntity){
            String pointStr = String.format(mContext.getString(R.string.point_num), pointRecordEntity.integral);
            tvPoint.setText(pointStr);
            tvRecord.setText(pointRecordEntity.integralDesc);
            // The stored date is turned into display text by DateUtil.getDateTimeFormat.
            tvDate.setText(DateUtil.getDateTimeFormat(pointRecordEntity.date));

        }
    }
}
