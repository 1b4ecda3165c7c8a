/*
 * Lists SearchRechargeEntity records in a popup layout, one TextView per entry showing its car
 * field. Rows are recycled through a ViewHolder stored in the view tag. setCountList swaps the
 * backing list that every other method reads, and a null list counts as empty.
 */
package com.VelveVia.yc.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.SearchRechargeEntity;

import java.util.List;

public class SelectSnapDataAdapter extends BaseAdapter {
    Context adapterContext;
    List<SearchRechargeEntity> adapterRechargeEntities;

    public SelectSnapDataAdapter(Context myContext, List<SearchRechargeEntity> myRechargeEntities) {
        adapterContext = myContext;
        adapterRechargeEntities = myRechargeEntities;
    }

    /**
     * Changes the data only. The widget shows the new list after the caller triggers a refresh.
     */
    public void setCountList(List<SearchRechargeEntity> myRechargeEntities) {
        adapterRechargeEntities = myRechargeEntities;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not called for it.
        return adapterRechargeEntities == null ? 0 : adapterRechargeEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterRechargeEntities.get(position);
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
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_select_snap_data_popup, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // car has toString called on it, so it must be non-null for every entry shown.
        viewHolder.adapter_select_snap_data_text.setText(adapterRechargeEntities.get(position).car.toString());

        return convertView;
    }

    class ViewHolder {
        TextView adapter_select_snap_data_text;

        public ViewHolder(View view) {
            adapter_select_snap_data_text = view.findViewById(R.id.adapter_select_snap_data_text);
        }
    }
}
