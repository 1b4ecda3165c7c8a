/*
 * Shows search rows for ParkingSeachEntity items, one TextView per entity with its seach_snap
 * text. Rows are inflated from adapter_parking_search_item and reused through a ViewHolder held in
 * the view tag. setCountList replaces the list that getCount, getItem and getView read. The widget
 * only shows the change on its next refresh.
 */
package com.VelveVia.yc.adapter.parking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingSeachEntity;

import java.util.List;

public class ParkingSearchAdapter extends BaseAdapter {
    Context adapterContext;
    List<ParkingSeachEntity> adapterParkingSeachEntities;

    public ParkingSearchAdapter(Context myContext, List<ParkingSeachEntity> myParkingSeachEntities) {
        adapterContext = myContext;
        adapterParkingSeachEntities = myParkingSeachEntities;
    }

    /**
     * Swaps the reference only, so the caller must trigger the refresh itself.
     */
    public void setCountList(List<ParkingSeachEntity> myParkingSeachEntities) {
        adapterParkingSeachEntities = myParkingSeachEntities;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are drawn rather than failing.
        return adapterParkingSeachEntities == null ? 0 : adapterParkingSeachEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterParkingSeachEntities.get(position);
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
            // Shares its layout and row id with ParkingPioSearchAdapter, so both kinds of result
            // look the same on screen.
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_parking_search_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // A null seach_snap leaves the row blank, since setText accepts it without toString.
        viewHolder.adapter_parking_search_text.setText(adapterParkingSeachEntities.get(position).seach_snap);
        return convertView;
    }

    class ViewHolder {
        TextView adapter_parking_search_text;

        public ViewHolder(View view) {
            adapter_parking_search_text = view.findViewById(R.id.adapter_parking_search_text);
        }
    }
}
