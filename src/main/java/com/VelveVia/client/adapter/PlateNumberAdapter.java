/*
 * Shows a list of plate numbers, each with a checkbox, and keeps a single selected row. The
 * selected index starts at 0. Tapping a row stores its position and redraws the list, so only that
 * row's checkbox is checked, and getSelectedPosition reports the choice to the caller.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.PlateArrayEntity;

import java.util.List;

/**
 * @Description:车牌集合的Adapter
 */

public class PlateNumberAdapter extends BaseAdapter {

    /**
     * This is an index into plates, not a plate value; it is 0 by default, also when the list is
     * empty.
     */
    private int selectedPosition = 0;//选中的位置

    private Context context;
    private List<PlateArrayEntity> plates;
    private LayoutInflater inflater;

    public PlateNumberAdapter(Context context, List<PlateArrayEntity> list) {
        this.context = context;
        this.plates = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return plates == null ? 0 : plates.size();
    }

    @Override
    public Object getItem(int position) {
        return plates == null ? null : plates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlateNumberViewHolder viewHolder = null;
        //如果view未被实例化过，缓存池中没有对应的缓存
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qrcodebind_listview_item_layout, parent, false);
            viewHolder = new PlateNumberViewHolder();
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb_state);
            viewHolder.plateNumber = (TextView) convertView.findViewById(R.id.item_tv_vehicleNo);
            //view设置标签
            convertView.setTag(viewHolder);
        } else {
            //已经被实例化了
            viewHolder = (PlateNumberViewHolder) convertView.getTag();
        }

        //赋值
        PlateArrayEntity entity = plates.get(position);
        viewHolder.plateNumber.setText(entity.getPlateNumber());
        // The checked state is recomputed on every bind, so a recycled row cannot keep a stale
        // tick.
        viewHolder.checkBox.setChecked(position == selectedPosition ? true : false);
        // A new listener is attached on every bind so it captures this row's current position
        // rather than the one the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        //返回View
        return convertView;
    }

    final class PlateNumberViewHolder {
        CheckBox checkBox;
        TextView plateNumber;
    }
}
