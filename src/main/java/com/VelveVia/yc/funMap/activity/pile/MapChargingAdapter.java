/*
 * A RecyclerView adapter shows charging stations followed by one extra footer row. The item count
 * is the list size plus one. The position equal to the size gets the footer layout and is never
 * bound. Each station row shows its name, equipment count, fee text and distance. A tap on the
 * navigation label asks the listener for navigation and logs an event, and a tap elsewhere on the
 * row reports an item click. notifyDataSetChanged(List) swaps in a new list and rebinds every row.
 */
package com.VelveVia.yc.funMap.activity.pile;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.manager.NoDoubleClickListener;
import com.lorrodex.base.util.ETCPClickUtil;

import java.util.List;

public class MapChargingAdapter extends RecyclerView.Adapter<MapChargingAdapter.ChargingViewHolder> {
    private final static int TYPE_CONTENT = 0;
    private final static int TYPE_BOTTOM = -1;

    List<ChargingInfo> datas;
    ChargingListener listener;

    public MapChargingAdapter(List<ChargingInfo> datas, ChargingListener listener) {
        this.listener = listener;
        this.datas = datas;
    }

    /**
     * Returns an empty string for null or empty input; otherwise it returns str prefixed by a
     * middle dot padded with two spaces on each side.
     */
    private String addDot(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return "  \u00B7  " + str;
        }
    }

    /**
     * status 1 means navigate and any other value means open the item. The listener is replaced on
     * every bind, so a recycled view always acts on the ChargingInfo of its current row.
     */
    private void setOnClickItemListener(View view, final ChargingInfo chargingInfo, final int status) {
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (status == 1) {
                    listener.showNaviDialog(chargingInfo);
                    ETCPClickUtil.logEvent(v.getContext(), "ParklistNavi");
                } else {
                    listener.onItemClickCharging(chargingInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still yields one row.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three stations, positions 0 to 2 are content and position 3 is TYPE_BOTTOM.
        if (datas.size() == position) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_CONTENT;
        }
    }

    public void notifyDataSetChanged(List<ChargingInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChargingViewHolder viewHolder, int position) {
        // Footer rows carry no data, so binding skips them.
        if (getItemViewType(position) != TYPE_BOTTOM) {
            Resources resources = viewHolder.itemView.getResources();
            ChargingInfo chargingInfo = datas.get(position);
            if (chargingInfo != null) {
                viewHolder.tvParkingName.setText(chargingInfo.getStationName());
                viewHolder.tvParkingStatus.setText(resources.getString(R.string.total_charging_num, chargingInfo.equipmentCount));
                String moneyDesc = "";
                // Both fees produce the combined text, a single fee produces its own text, and
                // neither leaves the label empty.
                if (!TextUtils.isEmpty(chargingInfo.getElectricityFee()) && !TextUtils.isEmpty(chargingInfo.getServiceFee())) {
                    moneyDesc = resources.getString(R.string.text_charging_sever_desc, chargingInfo.getElectricityFee(), chargingInfo.getServiceFee());
                } else if (!TextUtils.isEmpty(chargingInfo.getElectricityFee())) {
                    moneyDesc = resources.getString(R.string.text_charging_free_desc, chargingInfo.getElectricityFee());
                } else if (!TextUtils.isEmpty(chargingInfo.getServiceFee())) {
                    moneyDesc = resources.getString(R.string.text_server_free_desc, chargingInfo.getServiceFee());
                }
                viewHolder.tvParkingMoney.setText(moneyDesc);
                viewHolder.tvNaviMeter.setText(chargingInfo.getDistance());
                setOnClickItemListener(viewHolder.tvParkingNav, chargingInfo, 1);
                setOnClickItemListener(viewHolder.itemView, chargingInfo, 0);
                // The end icon is set or explicitly cleared on each bind so that a recycled row
                // never keeps the icon of an earlier station.
                if (chargingInfo.getFree() == 1) {
                    viewHolder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_map_charging_free, 0);
                } else {
                    viewHolder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public ChargingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (TYPE_BOTTOM == viewType) {
            return new ChargingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result_bottom, viewGroup, false));
        } else {
            return new ChargingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_map_playground, viewGroup, false));
        }
    }

    /**
     * One holder type serves both layouts. findViewById returns null for ids missing from the
     * inflated layout, which is why the status view is null-checked here.
     */
    class ChargingViewHolder extends RecyclerView.ViewHolder {
        TextView tvParkingName;
        TextView tvParkingStatus;
        TextView tvParkingMoney;
        TextView tvParkingNav;
        TextView tvNaviMeter;

        public ChargingViewHolder(View view) {
            super(view);
            tvParkingName = view.findViewById(R.id.tv_playground_name);
            tvParkingStatus = view.findViewById(R.id.tv_playground_sit_status);
            if (tvParkingStatus != null) {
                tvParkingStatus.setVisibility(View.VISIBLE);
            }
            tvParkingMoney = view.findViewById(R.id.tv_playground_money);
            tvParkingNav = view.findViewById(R.id.tv_launch_navi);
            tvNaviMeter = view.findViewById(R.id.tv_navi_meter);
        }
    }
}
