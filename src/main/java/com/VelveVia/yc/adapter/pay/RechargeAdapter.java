/*
 * Builds rows for recharge records, each showing plate text, date and fee. Whether message is
 * empty decides the rest: an empty message shows the park name plus two extra panels, and a
 * non-empty one shows the message text instead. The position decides the separators: the header
 * block and top line appear only on the first row, the end line only on the last, and the middle
 * line on all others. Rows are recycled through a ViewHolder in the tag, so every branch sets
 * visibility in both directions. setCountList replaces the backing list without redrawing.
 */
package com.VelveVia.yc.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.RechargeEntity;

import java.util.List;

/**
 * 圈存ListView的Adapter
 **/

public class RechargeAdapter extends BaseAdapter {
    Context adapterContext;
    List<RechargeEntity> adapterRechargeEntities;

    public RechargeAdapter(Context myContext, List<RechargeEntity> myRechargeEntities) {
        adapterContext = myContext;
        adapterRechargeEntities = myRechargeEntities;
    }

    /**
     * Replaces only the reference. The caller must refresh the widget for the new records to
     * appear.
     */
    public void setCountList(List<RechargeEntity> myRechargeEntities) {
        adapterRechargeEntities = myRechargeEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getCount() - 1 below then becomes -1, which no position
        // matches.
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
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_recharge, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Both states are written because a recycled first-row view may later be reused for
        // another position.
        if (position == 0) {
            viewHolder.adapter_one_visible_or_gone.setVisibility(View.VISIBLE);
            viewHolder.adapter_recharge_one_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adapter_one_visible_or_gone.setVisibility(View.GONE);
            viewHolder.adapter_recharge_one_line.setVisibility(View.GONE);
        }
        // With a single record, position 0 is both first and last, so the header, top line and end
        // line all show and the middle line is hidden. With three records, row 0 shows header, top
        // and middle lines, row 1 only the middle line, and row 2 only the end line.
        if (position == getCount() - 1) {
            viewHolder.adapter_recharge_twe_line.setVisibility(View.GONE);
            viewHolder.adapter_recharge_end_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adapter_recharge_end_line.setVisibility(View.GONE);
            viewHolder.adapter_recharge_twe_line.setVisibility(View.VISIBLE);
        }
        // message must be non-null, since equals is called on it. An empty message puts parkName
        // in the address slot and shows no_find_plate and isclick. Any other text replaces the
        // address and hides both panels.
        if (adapterRechargeEntities.get(position).message.equals("")) {
            viewHolder.adapter_recharge_parking_address.setText(adapterRechargeEntities.get(position).parkName);
            viewHolder.adapter_recharge_no_find_plate.setVisibility(View.VISIBLE);
            viewHolder.adapter_recharge_isclick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adapter_recharge_parking_address.setText(adapterRechargeEntities.get(position).message);
            viewHolder.adapter_recharge_no_find_plate.setVisibility(View.GONE);
            viewHolder.adapter_recharge_isclick.setVisibility(View.GONE);
        }
        // These three texts are set for every row regardless of the branches above.
        viewHolder.adapter_recharge_parking_title.setText(adapterRechargeEntities.get(position).carLience);
        viewHolder.adapter_recharge_parking_time.setText(adapterRechargeEntities.get(position).date);
        viewHolder.adapter_recharge_rate.setText(adapterRechargeEntities.get(position).fee);
        return convertView;
    }


    /**
     * Holds the ten views of one row, each looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView adapter_recharge_parking_title;
        TextView adapter_recharge_parking_address;
        TextView adapter_recharge_parking_time;
        TextView adapter_recharge_rate;
        LinearLayout adapter_recharge_no_find_plate;
        LinearLayout adapter_recharge_isclick;
        LinearLayout adapter_one_visible_or_gone;
        TextView adapter_recharge_one_line;
        TextView adapter_recharge_twe_line;
        TextView adapter_recharge_end_line;

        public ViewHolder(View view) {
            adapter_recharge_parking_title = view.findViewById(R.id.adapter_recharge_parking_title);
            adapter_recharge_parking_address = view.findViewById(R.id.adapter_recharge_parking_address);
            adapter_recharge_parking_time = view.findViewById(R.id.adapter_recharge_parking_time);
            adapter_recharge_rate = view.findViewById(R.id.adapter_recharge_rate);
            adapter_recharge_no_find_plate = view.findViewById(R.id.adapter_recharge_no_find_plate);
            adapter_recharge_isclick = view.findViewById(R.id.adapter_recharge_isclick);
            adapter_one_visible_or_gone = view.findViewById(R.id.adapter_one_visible_or_gone);
            adapter_recharge_one_line = view.findViewById(R.id.adapter_recharge_one_line);
            adapter_recharge_twe_line = view.findViewById(R.id.adapter_recharge_twe_line);
            adapter_recharge_end_line = view.findViewById(R.id.adapter_recharge_end_line);
        }
    }
}
