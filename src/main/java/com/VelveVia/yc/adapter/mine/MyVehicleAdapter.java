/*
 * Binds MyVehicleEntity items into adapter_my_vehicle_item rows that show each car's plate,
 * recycling rows through a ViewHolder kept in the view tag. Only the last row shows the end
 * divider, and every other row shows the inner one. setCountList swaps in a new backing list after
 * emptying the old one in place.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.MyVehicleEntity;

import java.util.List;

/**
 * 我的车辆
 *
 */
public class MyVehicleAdapter extends BaseAdapter {
    Context adapterContext;
    /**
     * Held by reference, not copied, so the caller's list is the one read and, in setCountList,
     * the one cleared.
     */
    List<MyVehicleEntity> adapterVehicleEntities;

    public MyVehicleAdapter(Context myContext, List<MyVehicleEntity> myVehicleEntities) {
        this.adapterContext = myContext;
        this.adapterVehicleEntities = myVehicleEntities;
    }

    //用于设置列表数据
    public void setCountList(List<MyVehicleEntity> myVehicleEntities) {
        // Clearing mutates the old list object itself, so any other code still holding that list
        // sees it emptied.
        if (adapterVehicleEntities != null) {
            adapterVehicleEntities.clear();
        }
        this.adapterVehicleEntities = myVehicleEntities;
    }

    //列表数量
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getView is not called.
        return adapterVehicleEntities == null ? 0 : adapterVehicleEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterVehicleEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取列表内容模版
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
            view = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_my_vehicle_item, parent, false);
            //初始化标签
            holder = new ViewHolder(view);
            //标签显示
            view.setTag(holder);
        }

        //最后一项显示底部分隔线
        if (position == getCount() - 1) {
            // The position is compared with getCount() - 1 at bind time: with 3 cars, position 2
            // gets the end line and positions 0 and 1 the inner line. Both lines are set on every
            // bind because a recycled row keeps its old visibility.
            holder.myvehicle_adapter_in_line.setVisibility(View.GONE);
            holder.myvehicle_adapter_end_line.setVisibility(View.VISIBLE);
        } else {
            holder.myvehicle_adapter_end_line.setVisibility(View.GONE);
            holder.myvehicle_adapter_in_line.setVisibility(View.VISIBLE);
        }

        //显示车牌
        holder.myvehicle_adapter_plate_number.setText(adapterVehicleEntities.get(position).car.toString());


        return view;
    }

    /**
     * Caches the two divider views and the plate text for one inflated row.
     */
    class ViewHolder {

        TextView myvehicle_adapter_in_line;
        TextView myvehicle_adapter_end_line;
        TextView myvehicle_adapter_plate_number;

        public ViewHolder(View view) {
            myvehicle_adapter_in_line = (TextView) view.findViewById(R.id.myvehicle_adapter_in_line);
            myvehicle_adapter_end_line = (TextView) view.findViewById(R.id.myvehicle_adapter_end_line);
            myvehicle_adapter_plate_number = (TextView) view.findViewById(R.id.myvehicle_adapter_plate_number);
        }
    }
}
