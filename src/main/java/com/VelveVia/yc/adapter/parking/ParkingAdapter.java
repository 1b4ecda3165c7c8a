/*
 * Renders parking entries as rows showing name, address, a price text and a distance text, each
 * taken straight from the entity. One of two status labels is chosen from the isetcp code. Rows
 * are inflated from adapter_parking_item once and recycled through a ViewHolder stored in the view
 * tag. The list is kept by reference and there is no setter, so the rows reflect whatever that
 * same list holds when the widget next asks for them.
 */
package com.VelveVia.yc.adapter.parking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingListEntity;

import java.util.List;

public class ParkingAdapter extends BaseAdapter {
    Context adapterContext;
    List<ParkingListEntity> adapterParkingListEntities;

    public ParkingAdapter(Context myContext, List<ParkingListEntity> myParkingListEntities) {
        adapterContext = myContext;
        adapterParkingListEntities = myParkingListEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget draws no rows. getItem and getView still
        // expect a non-null list.
        return adapterParkingListEntities == null ? 0 : adapterParkingListEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterParkingListEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reusing the tagged holder avoids repeating the six findViewById lookups on every scroll.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_parking_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Each field has toString called on it, so parkname, address, freemk and MK must all be
        // non-null for every entry.
        viewHolder.adapter_parking_title.setText(adapterParkingListEntities.get(position).parkname.toString());
        viewHolder.adapter_parking_address.setText(adapterParkingListEntities.get(position).address.toString());
        viewHolder.adapter_parking_price.setText(adapterParkingListEntities.get(position).freemk.toString());
        viewHolder.adapter_parking_distance.setText(adapterParkingListEntities.get(position).MK.toString());
        // Both labels are set in every branch because a recycled row may still show the label of
        // its previous item. For example, a row first bound with isetcp "2" and then reused for
        // "0" would otherwise keep is_etcp visible. isetcp must be non-null, since equals is
        // called on it.
        if (adapterParkingListEntities.get(position).isetcp.equals("2")) {
            viewHolder.adapter_parking_is_etcp.setVisibility(View.VISIBLE);
            viewHolder.adapter_parking_will_etcp.setVisibility(View.GONE);
        } else if (adapterParkingListEntities.get(position).isetcp.equals("91")) {
            viewHolder.adapter_parking_is_etcp.setVisibility(View.GONE);
            viewHolder.adapter_parking_will_etcp.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adapter_parking_is_etcp.setVisibility(View.GONE);
            viewHolder.adapter_parking_will_etcp.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView adapter_parking_title;
        TextView adapter_parking_is_etcp;
        TextView adapter_parking_will_etcp;
        TextView adapter_parking_address;
        TextView adapter_parking_price;
        TextView adapter_parking_distance;

        public ViewHolder(View view) {
            adapter_parking_title = view.findViewById(R.id.adapter_parking_title);
            adapter_parking_is_etcp = view.findViewById(R.id.adapter_parking_is_etcp);
            adapter_parking_will_etcp = view.findViewById(R.id.adapter_parking_will_etcp);
            adapter_parking_address = view.findViewById(R.id.adapter_parking_address);
            adapter_parking_price = view.findViewById(R.id.adapter_parking_price);
            adapter_parking_distance = view.findViewById(R.id.adapter_parking_distance);
        }
    }
}
