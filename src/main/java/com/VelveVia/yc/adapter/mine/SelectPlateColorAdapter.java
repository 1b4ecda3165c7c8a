/*
 * Supplies a list widget with one text row per string in the array given to the constructor. Each
 * row is inflated from adapter_select_plate_color_popup and reused through a ViewHolder kept in
 * the view's tag. The array is held by reference, so rows show whatever it holds when the widget
 * asks for them. It must be non-null, because getCount reads its length directly.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;

/**
 * 选择车牌颜色Adapter
 **/

public class SelectPlateColorAdapter extends BaseAdapter {
    Context adapterContext;
    String[] adapter_plate_color_name;


    public SelectPlateColorAdapter(Context myContext, String[] my_plate_color_name) {
        adapterContext = myContext;
        adapter_plate_color_name = my_plate_color_name;

    }


    @Override
    public int getCount() {
        return adapter_plate_color_name.length;
    }

    @Override
    public Object getItem(int position) {
        return adapter_plate_color_name[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids follow the array order rather than the
        // strings.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries the ViewHolder set in the inflate branch, so
        // findViewById runs only once per inflated row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_select_plate_color_popup, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.adapter_select_plate_color_popup.setText(adapter_plate_color_name[position].toString());
        return convertView;
    }

    class ViewHolder {
        TextView adapter_select_plate_color_popup;

        public ViewHolder(View view) {
            adapter_select_plate_color_popup = view.findViewById(R.id.adapter_select_plate_color_popup);
        }
    }

}
