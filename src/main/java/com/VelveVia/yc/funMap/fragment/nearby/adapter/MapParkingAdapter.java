/*
 * Lists nearby parking lots with one extra footer row after the last lot, which also stands alone
 * when the list is null. Each lot row shows the name, an HTML status line built from the lot's
 * tail tags, the numeric part of its distance and a label for lots of type "ss"; the footer row
 * only forwards clicks to the listener's bottom handler. A click on the navigation text opens the
 * navigation dialog, a click elsewhere on the row reports the lot, and both log an analytics
 * event. The list can be replaced by reference or appended to, and either way the whole adapter is
 * refreshed.
 */
package com.VelveVia.yc.funMap.fragment.nearby.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyListener;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingInfo;
import com.VelveVia.yc.funMap.manager.NoDoubleClickListener;
import com.VelveVia.yc.util.MapUtils;
import com.lorrodex.base.util.ETCPClickUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapParkingAdapter extends RecyclerView.Adapter<MapParkingAdapter.ParkingViewHolder> {

    List<ParkingInfo> datas;

    private final static int TYPE_CONTENT = 0;
    /**
     * View type for the footer row, which uses its own layout.
     */
    private final static int TYPE_BOTTOM = -1;

    NearbyListener listener;

    public MapParkingAdapter(List<ParkingInfo> datas, NearbyListener listener) {
        this.listener = listener;
        this.datas = datas;
    }

    /**
     * status 1 is used for the navigation text and any other value for the whole row; the event
     * logged for a row click depends on whether the type is "ss".
     */
    private void setOnClickItemListener(View view, final ParkingInfo parkingInfo,final int status){
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (status == 1){
                    listener.showNaviDialog(parkingInfo);
                    ETCPClickUtil.logEvent(v.getContext(),"ParklistNavi");
                }else {
                    listener.onItemClickParking(parkingInfo);
                    if ("ss".equals(parkingInfo.getType())){
                        ETCPClickUtil.logEvent(v.getContext(),"ParklisEtcp");
                    }else {
                        ETCPClickUtil.logEvent(v.getContext(),"ParklistThird");
                    }
                }
            }
        });
    }

    /**
     * Appends in place, so datas must be non-null and modifiable, and the list the caller last
     * handed in changes too.
     */
    public void addNotifyDataSetChanged(List<ParkingInfo> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer; for example 5 lots give 6 items, with
        // position 5 the footer.
        return datas == null ? 1 : datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return datas == null || datas.size() == position ? TYPE_BOTTOM : TYPE_CONTENT;
    }

    public String getNumeric(String string){
        // Returns the first run of digits with an optional decimal part, e.g. "1.5km" gives "1.5"
        // and "800m" gives "800"; with no digits it returns an empty string, and a null string
        // throws from matcher.
        Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?");

        Matcher matcher = pattern.matcher(string);
        boolean result = matcher.find();
        while (result) {
            return matcher.group(0);
        }
        return "";

    }

    /**
     * Swaps in the caller's list without copying, so later changes to that list show on the next
     * refresh.
     */
    public void notifyDataSetChanged(List<ParkingInfo> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnClickBottom(View view){
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onClickAdapterBottom();
            }
        });
    }

    @Override
    public void onBindViewHolder(final ParkingViewHolder viewHolder, int position) {
        // The footer only needs its click handler; returning here keeps it from reading datas one
        // past the end.
        if (getItemViewType(position) == TYPE_BOTTOM){
            setOnClickBottom(viewHolder.itemView);
            return;
        }

        final ParkingInfo parkingInfo = datas.get(position);

        viewHolder.tvParkingName.setText(parkingInfo.getParkingName());

        String tagsStr = MapUtils.buildTagsHtml(parkingInfo.getTailTags());

        if (TextUtils.isEmpty(tagsStr)){
            viewHolder.tvParkingStatus.setVisibility(View.GONE);
        }else {
            viewHolder.tvParkingStatus.setVisibility(View.VISIBLE);
            viewHolder.tvParkingStatus.setText(Html.fromHtml(tagsStr));
        }

        viewHolder.tvNaviMeter.setText(getNumeric(parkingInfo.getDistance()));

        if (TextUtils.isEmpty(parkingInfo.getPayType())){
            viewHolder.tvParkingPayType.setVisibility(View.GONE);
        }else {
            viewHolder.tvParkingPayType.setVisibility(View.GONE);
            viewHolder.tvParkingPayType.setText(parkingInfo.getPayType());
        }

        if ("ss".equals(parkingInfo.getType())){
            //ETCP园区
            viewHolder.tvParkingType.setText("ETCP");
            viewHolder.tvParkingType.setVisibility(View.VISIBLE);
        }else {
            //第三方数据源
            viewHolder.tvParkingType.setVisibility(View.GONE);
        }

        // Both listeners are set on every bind, so a recycled row always reports its current lot.
        setOnClickItemListener(viewHolder.tvParkingNav,parkingInfo,1);

        setOnClickItemListener(viewHolder.itemView,parkingInfo,0);

    }

    @NonNull
    @Override
    public ParkingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (TYPE_BOTTOM == viewType){
            return new ParkingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result_bottom,viewGroup,false));
        }else {
            return new ParkingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_map_playground,viewGroup,false));
        }
    }

    class ParkingViewHolder extends RecyclerView.ViewHolder{
        TextView tvParkingName;
        TextView tvParkingStatus;
        TextView tvParkingMoney;
        TextView tvParkingNav;
        TextView tvNaviMeter;
        TextView tvParkingPayType;

        TextView tvParkingType;

        TextView tvSologan;

        public ParkingViewHolder(@NonNull View itemView) {
            super(itemView);
            tvParkingName = itemView.findViewById(R.id.tv_playground_name);

            tvParkingStatus = itemView.findViewById(R.id.tv_playground_sit_status);
            // The same holder class serves both layouts, and views whose id is absent from the
            // inflated layout stay null, hence these checks.
            if (tvParkingStatus != null){
                tvParkingStatus.setVisibility(View.VISIBLE);
            }

            tvParkingMoney = itemView.findViewById(R.id.tv_playground_money);

            tvParkingNav = itemView.findViewById(R.id.tv_launch_navi);

            tvNaviMeter = itemView.findViewById(R.id.tv_navi_meter);

            if (tvParkingNav != null){
                tvParkingNav.setVisibility(View.VISIBLE);
            }

            tvParkingPayType = itemView.findViewById(R.id.tv_parking_pay_type);
            tvParkingType = itemView.findViewById(R.id.tv_parking_type);
            tvSologan = itemView.findViewById(R.id.tv_etcp_sologan);

        }
    }



}
