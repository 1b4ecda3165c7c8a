/*
 * Shows a single-choice list of plates, where each row has a plate number and a check box. Only
 * the row whose index equals the stored selected position is checked. Tapping a row stores its
 * index and refreshes the list, so the old row unchecks and the new one checks. Callers read the
 * choice through getCurrentPosition.
 */
package com.VelveVia.yc.adapter;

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

public class QrCodeBindAdapter extends BaseAdapter {
    private Context context;
    private List<PlateArrayEntity> list;
    /**
     * Index of the selected row. It starts at 0, so the first plate shows checked before any tap.
     */
    private int currentPosition = 0;
    private LayoutInflater mLayoutInflater;

    public QrCodeBindAdapter(Context context, List<PlateArrayEntity> list) {
        this.context = context;
        this.list = list;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = mLayoutInflater.inflate(R.layout.qrcodebind_listview_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mCheckBox = (CheckBox) view.findViewById(R.id.item_cb_state);
            viewHolder.mVehicleNo = (TextView) view.findViewById(R.id.item_tv_vehicleNo);
            view.setTag(viewHolder);
        }
        PlateArrayEntity data = list.get(position);
        viewHolder.mVehicleNo.setText(data.getPlateNumber());
        // A recycled row keeps its old check state, so the state is set on every bind from
        // currentPosition rather than only when the row is inflated.
        viewHolder.mCheckBox.setChecked(position == currentPosition);

        // The listener is replaced on each bind because a recycled row may now stand for another
        // position. It captures the position of this bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                currentPosition = position;
                notifyDataSetChanged();
            }
        });
        return view;
    }

    final class ViewHolder {
        CheckBox mCheckBox;
        TextView mVehicleNo;
    }

    /**
     * Returns 0 if the user never tapped, even when the list is empty and no row exists.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
}
