/*
 * Binds PlateDetailsEntity records into adapter_plate_details_item rows showing date, car park
 * name, address, duration and fee, with the date block hidden when the record's date is empty. No
 * setter exists, so the list handed to the constructor is the only data source, read by position
 * on every bind. getItem returns the entity's toString rather than the entity.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.PlateDetailsEntity;

import java.util.List;

/**
 * 车牌详情列表格式
 *
 */
public class PlateDetailsAdapter extends BaseAdapter {
    Context adapterContext;
    /**
     * Held by reference, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    List<PlateDetailsEntity> adapterPlateDetailsEntities;

    public PlateDetailsAdapter(Context myContext, List<PlateDetailsEntity> myPlateDetailsEntities) {
        this.adapterContext = myContext;
        this.adapterPlateDetailsEntities = myPlateDetailsEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return adapterPlateDetailsEntities == null ? 0 : adapterPlateDetailsEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers of getItem receive a String, so casting the result to PlateDetailsEntity would
        // fail.
        return adapterPlateDetailsEntities.get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        final ViewHolder holder;

        //对模板缓存处理
        if (view != null) {
            // A recycled row already carries its ViewHolder as the tag, so no lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_plate_details_item, parent, false);
            //初始化标签
            holder = new ViewHolder(view);
            //标签显示
            view.setTag(holder);
        }

        // An empty date hides the whole date layout, and the date text is still set below, so a
        // hidden block just holds an empty string. Both branches set visibility because recycled
        // rows keep their old state. date, parkname, parkadress, times and payfee are read through
        // equals or toString, so none may be null.
        if (adapterPlateDetailsEntities.get(position).date.equals("")) {
            holder.plate_details_time_layout.setVisibility(View.GONE);
        } else {
            holder.plate_details_time_layout.setVisibility(View.VISIBLE);
        }
        //日期
        holder.plate_details_time_text.setText(adapterPlateDetailsEntities.get(position).date.toString());
        //停车场名称
        holder.plate_details_parkname_text.setText(adapterPlateDetailsEntities.get(position).parkname.toString());
        //地址
        holder.plate_details_address_text.setText(adapterPlateDetailsEntities.get(position).parkadress.toString());
        //停车时长
        holder.plate_details_longtime_text.setText(adapterPlateDetailsEntities.get(position).times.toString());
        //支付费用
        holder.plate_details_payment_text.setText(adapterPlateDetailsEntities.get(position).payfee.toString());

        return view;
    }

    /**
     * Caches the date layout and five text views for one inflated row.
     */
    class ViewHolder {

        LinearLayout plate_details_time_layout;//日期布局
        TextView plate_details_time_text;//日期
        TextView plate_details_parkname_text;//停车场名称
        TextView plate_details_address_text;//停车场地址
        TextView plate_details_longtime_text;//停车时长
        TextView plate_details_payment_text;//支付费用

        public ViewHolder(View view) {
            plate_details_time_layout = (LinearLayout) view.findViewById(R.id.plate_details_time_layout);
            plate_details_time_text = (TextView) view.findViewById(R.id.plate_details_time_text);
            plate_details_parkname_text = (TextView) view.findViewById(R.id.plate_details_parkname_text);
            plate_details_address_text = (TextView) view.findViewById(R.id.plate_details_address_text);
            plate_details_longtime_text = (TextView) view.findViewById(R.id.plate_details_longtime_text);
            plate_details_payment_text = (TextView) view.findViewById(R.id.plate_details_payment_text);
        }
    }
}
