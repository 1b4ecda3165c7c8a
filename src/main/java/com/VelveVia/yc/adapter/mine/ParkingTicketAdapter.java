/*
 * Binds ParkingTicketEntity coupons into adapter_parking_ticket_item rows. Each row shows the face
 * value, title and time as given, then maps three string codes to what is displayed: type picks
 * the unit text, state picks the eligibility note, and status picks between a grey look with a
 * stamp image for used or expired coupons and a red look for usable ones. Codes are compared with
 * equalsIgnoreCase against digit strings. Rows are recycled through a ViewHolder kept in the view
 * tag, and setCountList swaps in a new list after emptying the old one.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingTicketEntity;

import java.util.List;

/**
 * 停车券
 *
 */
public class ParkingTicketAdapter extends BaseAdapter {
    Context adapterContext;
    /**
     * Held by reference; setCountList clears this object in place before replacing it.
     */
    List<ParkingTicketEntity> adapterParkingTicketEntities;

    public ParkingTicketAdapter(Context myContext, List<ParkingTicketEntity> myParkingTicketEntities) {
        this.adapterContext = myContext;
        this.adapterParkingTicketEntities = myParkingTicketEntities;
    }

    //用于设置列表数据
    public void setCountList(List<ParkingTicketEntity> myParkingTicketEntities) {
        // Clearing mutates the old list object itself, so any other holder of it sees it empty.
        if (adapterParkingTicketEntities != null) {
            adapterParkingTicketEntities.clear();
        }
        this.adapterParkingTicketEntities = myParkingTicketEntities;
    }

    //列表数量
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return adapterParkingTicketEntities == null ? 0 : adapterParkingTicketEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterParkingTicketEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * type, state and status are dereferenced directly, so each must be non-null for every bound
     * entity.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;

        //对模板缓存处理
        if (view != null) {
            // A recycled row already carries its ViewHolder as the tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_parking_ticket_item, parent, false);
            //初始化标签
            holder = new ViewHolder(view);
            //标签显示
            view.setTag(holder);
        }

        //优惠卷面值
        holder.adapter_parking_ticket_value.setText(adapterParkingTicketEntities.get(position).value);
        //优惠卷标题
        holder.adapter_parking_ticket_title.setText(adapterParkingTicketEntities.get(position).title);
        //优惠卷时间
        holder.adapter_parking_ticket_time.setText(adapterParkingTicketEntities.get(position).time);

        //优惠卷类别（1、2 显示元）
        if (adapterParkingTicketEntities.get(position).type.equalsIgnoreCase("1") || adapterParkingTicketEntities.get(position).type.equalsIgnoreCase("2")) {
            // Types "1" and "2" show 元 and type "3" shows 小时, so a value of "5" with type "3"
            // reads as five hours.
            holder.adapter_parking_ticket_type.setText("元");
        }
        //类别3显示的是小时
        if (adapterParkingTicketEntities.get(position).type.equalsIgnoreCase("3")) {
            holder.adapter_parking_ticket_type.setText("小时");
        }

        //适用对象（0 不限制车主身份、1 仅支持信用卡用户 ）
        if (adapterParkingTicketEntities.get(position).state.equalsIgnoreCase("0")) {
            holder.adapter_parking_ticket_state.setText("使用无限制");
        }
        if (adapterParkingTicketEntities.get(position).state.equalsIgnoreCase("1")) {
            holder.adapter_parking_ticket_state.setText("仅支持信用卡用户");
        }

        //优惠券状态（3 已使用、4 已过期）
        if (adapterParkingTicketEntities.get(position).status.equalsIgnoreCase("3")) {
            // Status "3" (used) and "4" (expired) share the grey background and the used text
            // colour, and differ only in the stamp drawable set as the status image's background.
            holder.parkingTicketItem.setBackgroundResource(R.drawable.bg_youhuiquan_gray);
            holder.adapter_parking_ticket_status.setVisibility(View.VISIBLE);
            holder.adapter_parking_ticket_status.setBackgroundResource(R.drawable.icon_yishiyong);
            holder.adapter_parking_ticket_value.setTextColor(adapterContext.getResources().getColor(R.color.etcp_parking_ticket_used));
            holder.adapter_parking_ticket_type.setTextColor(adapterContext.getResources().getColor(R.color.etcp_parking_ticket_used));
        } else if (adapterParkingTicketEntities.get(position).status.equalsIgnoreCase("4")) {
            holder.parkingTicketItem.setBackgroundResource(R.drawable.bg_youhuiquan_gray);
            holder.adapter_parking_ticket_status.setVisibility(View.VISIBLE);
            holder.adapter_parking_ticket_status.setBackgroundResource(R.drawable.icon_yiguoqi);
            holder.adapter_parking_ticket_value.setTextColor(adapterContext.getResources().getColor(R.color.etcp_parking_ticket_used));
            holder.adapter_parking_ticket_type.setTextColor(adapterContext.getResources().getColor(R.color.etcp_parking_ticket_used));
        } else {
            // Any other status counts as usable: red background, status image INVISIBLE so it
            // keeps its space in the layout, and value and unit text in the active colour. Each
            // branch sets the background, the stamp visibility and both colours, which a recycled
            // row from a used coupon needs in order to look active again.
            holder.parkingTicketItem.setBackgroundResource(R.drawable.bg_youhuiquan_red);
            holder.adapter_parking_ticket_status.setVisibility(View.INVISIBLE);
            holder.adapter_parking_ticket_value.setTextColor(adapterContext.getResources().getColor(R.color.etcp_add_color));
            holder.adapter_parking_ticket_type.setTextColor(adapterContext.getResources().getColor(R.color.etcp_add_color));
        }


        return view;
    }

    /**
     * Caches the container, the stamp image and five text views for one inflated row.
     */
    class ViewHolder {

        LinearLayout parkingTicketItem;//优惠卷背景
        /**
         * The stamp is drawn as this ImageView's background, not its image source.
         */
        ImageView adapter_parking_ticket_status;//优惠卷状态

        TextView adapter_parking_ticket_value;//优惠卷面值
        TextView adapter_parking_ticket_title;//优惠卷标题
        TextView adapter_parking_ticket_time;//优惠卷时间段
        TextView adapter_parking_ticket_type;//优惠卷单位
        TextView adapter_parking_ticket_state;//优惠卷适用对象

        public ViewHolder(View view) {
            adapter_parking_ticket_value = (TextView) view.findViewById(R.id.adapter_parking_ticket_value);
            adapter_parking_ticket_title = (TextView) view.findViewById(R.id.adapter_parking_ticket_title);
            adapter_parking_ticket_time = (TextView) view.findViewById(R.id.adapter_parking_ticket_time);
            adapter_parking_ticket_type = (TextView) view.findViewById(R.id.adapter_parking_ticket_type);
            adapter_parking_ticket_state = (TextView) view.findViewById(R.id.adapter_parking_ticket_state);
            // The container is found under lin_adapter_parking_ticket_item, an id whose name
            // differs from the field's.
            parkingTicketItem = (LinearLayout) view.findViewById(R.id.lin_adapter_parking_ticket_item);
            adapter_parking_ticket_status = (ImageView) view.findViewById(R.id.adapter_parking_ticket_status);
        }

    }
}
