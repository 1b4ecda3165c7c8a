/*
 * Shows search result rows, one TextView per entity holding its seach_snap text. Rows are inflated
 * from adapter_parking_search_item and recycled through a ViewHolder in the view tag. setCountList
 * swaps the backing list, so later getCount and getView calls read the new one. It does not redraw
 * the widget by itself.
 */
package com.VelveVia.yc.adapter.parking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingPioSeachEntity;

import java.util.List;

public class ParkingPioSearchAdapter extends BaseAdapter {
    Context adapterContext;
    List<ParkingPioSeachEntity> adapterParkingPioSeachEntities;

    public ParkingPioSearchAdapter(Context myContext, List<ParkingPioSeachEntity> myParkingPioSeachEntities) {
        adapterContext = myContext;
        adapterParkingPioSeachEntities = myParkingPioSeachEntities;
    }

    /**
     * Replaces only the reference. The rows change after the caller signals a data change or sets
     * the adapter again.
     */
    public void setCountList(List<ParkingPioSeachEntity> myParkingPioSeachEntities) {
        adapterParkingPioSeachEntities = myParkingPioSeachEntities;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so setCountList(null) clears the list once the widget
        // refreshes.
        return adapterParkingPioSeachEntities == null ? 0 : adapterParkingPioSeachEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterParkingPioSeachEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_parking_search_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // seach_snap is passed without toString, so a null value shows as empty text instead of
        // throwing.
        viewHolder.adapter_parking_search_text.setText(adapterParkingPioSeachEntities.get(position).seach_snap);
        return convertView;
    }

    class ViewHolder {
        TextView adapter_parking_search_text;

        public ViewHolder(View view) {
            adapter_parking_search_text = view.findViewById(R.id.adapter_parking_search_text);
        }
    }
}
