/*
 * Feeds a ListView of bill rows, binding each MyBillGoodAccountEntity into a recycled
 * adapter_my_bill row that shows an optional date header, plate, amount, car park name, time and a
 * paid or unpaid label. Each row is inflated once, and its child views are cached in a ViewHolder
 * stored as the view tag, so later binds only reset text, colour and visibility. Tapping a row
 * packs that entity's string fields into a Bundle and starts BillingDetailsActivity from the
 * adapter's context. The backing list can be swapped through setCountList, but the ListView only
 * redraws after notifyDataSetChanged.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.mine.BillingDetailsActivity;
import com.VelveVia.yc.entity.MyBillGoodAccountEntity;

import java.util.List;

/**
 * 详单列表
 *
 */
public class MyBillAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and as the source of startActivity when a row is tapped.
     */
    Context adapterContext;
    /**
     * Held by reference, and getView and the click handler both index it by position, so a tap
     * reads whatever entry sits at that position when the tap happens.
     */
    List<MyBillGoodAccountEntity> adapterBillGoodAccountEntities;

    public MyBillAdapter(Context myContext, List<MyBillGoodAccountEntity> myBillGoodAccountEntities) {
        this.adapterContext = myContext;
        this.adapterBillGoodAccountEntities = myBillGoodAccountEntities;
    }

    //用于设置列表数据
    public void setCountList(List<MyBillGoodAccountEntity> myBillGoodAccountEntities) {

        // Only the reference is replaced and the previous list object is left as it was, unlike
        // the other setCountList methods here, which clear it first.
        this.adapterBillGoodAccountEntities = myBillGoodAccountEntities;
    }

    //列表数量
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows; getItem and getView index
        // the list without that check and rely on being called only for positions below this
        // count.
        return adapterBillGoodAccountEntities == null ? 0 : adapterBillGoodAccountEntities.size();
    }

    /**
     * Returns the entity itself, and the id below is just the row position, so ids shift whenever
     * the list is replaced.
     */
    @Override
    public Object getItem(int position) {
        return adapterBillGoodAccountEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取列表内容模版
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is a row the ListView is recycling, or null when a fresh one is needed.
        View view = convertView;
        final ViewHolder holder;

        //对模板缓存处理
        if (view != null) {
            // A recycled row already carries the ViewHolder set in the else branch, so the
            // findViewById lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false keeps the layout params from the XML and
            // leaves attaching the row to the ListView.
            view = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_my_bill, parent, false);
            //初始化标签
            holder = new ViewHolder(view);
            //标签显示
            view.setTag(holder);
        }

        //日期赋值
        if (adapterBillGoodAccountEntities.get(position).date.equals("")) {
            // Both branches set visibility because a recycled row keeps whatever the previous bind
            // left; date must be non-null, since equals is called on it.
            holder.adapter_my_bill_axis.setVisibility(View.GONE);

        } else {
            holder.adapter_my_bill_axis.setText(adapterBillGoodAccountEntities.get(position).date);
            holder.adapter_my_bill_axis.setVisibility(View.VISIBLE);
        }
        //显示车牌
        holder.adapter_my_bill_plate_code.setText(adapterBillGoodAccountEntities.get(position).car);
        //显示金额
        holder.adapter_my_bill_money.setText(adapterBillGoodAccountEntities.get(position).pay);
        //获取停车场名称
        holder.adapter_my_bill_address.setText(adapterBillGoodAccountEntities.get(position).parkname);
        //获取支付时间
        holder.adapter_my_bill_date.setText(adapterBillGoodAccountEntities.get(position).time);
        //获取支付状态
        if (adapterBillGoodAccountEntities.get(position).type.equals("1")) {
            // type "1" gives red 未支付 and "2" gives green 已支付; type must be non-null for these
            // equals calls.
            holder.adapter_my_bill_pay_status.setText("未支付");
            holder.adapter_my_bill_pay_status.setTextColor(adapterContext.getResources().getColor(R.color.etcp_red_text));
        }
        if (adapterBillGoodAccountEntities.get(position).type.equals("2")) {
            holder.adapter_my_bill_pay_status.setText("已支付");
            holder.adapter_my_bill_pay_status.setTextColor(adapterContext.getResources().getColor(R.color.etcp_green_text));
        }

        //布局点击绑定
        holder.adapter_my_bill_layout.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind, so a recycled row always opens the entry for
            // its current position, captured through the final parameter.
            @Override
            public void onClick(View v) {
                //数据打包
                Bundle bundle = new Bundle();
                //车牌
                bundle.putString("car", adapterBillGoodAccountEntities.get(position).car);
                //场内名称
                bundle.putString("parkname", adapterBillGoodAccountEntities.get(position).parkname);
                //支付时间
                bundle.putString("time", adapterBillGoodAccountEntities.get(position).time);
                //停车状态(1,未支付 2,已支付)
                bundle.putString("type", adapterBillGoodAccountEntities.get(position).type);
                //停车时间段
                bundle.putString("timeslot", adapterBillGoodAccountEntities.get(position).timeslot);
                //支付方式
                bundle.putString("paytype", adapterBillGoodAccountEntities.get(position).paytype);
                //支付金额
                bundle.putString("pay", adapterBillGoodAccountEntities.get(position).pay);
                //交易订单号
                bundle.putString("Orderno", adapterBillGoodAccountEntities.get(position).Orderno);

                //跳转账单详情
                Intent intent = new Intent(adapterContext, BillingDetailsActivity.class);
                // Anything that reads these extras must use the exact key strings above, including
                // the capital O in Orderno.
                intent.putExtras(bundle);
                adapterContext.startActivity(intent);

            }
        });

        return view;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; it is created once
     * per inflated row and reused for every later bind of that row.
     */
    class ViewHolder {

        TextView adapter_my_bill_axis;//时间轴显示
        LinearLayout adapter_my_bill_layout;//布局
        TextView adapter_my_bill_plate_code;//车牌
        TextView adapter_my_bill_money;//金额
        TextView adapter_my_bill_address;//进场地点
        TextView adapter_my_bill_date;//日期
        TextView adapter_my_bill_pay_status;//支付状态

        /**
         * Each lookup searches the given row only, and findViewById returns null for an id that is
         * not in adapter_my_bill.
         */
        public ViewHolder(View view) {
            adapter_my_bill_axis = (TextView) view.findViewById(R.id.adapter_my_bill_axis);//时间轴显示
            adapter_my_bill_layout = (LinearLayout) view.findViewById(R.id.adapter_my_bill_layout);//布局
            adapter_my_bill_plate_code = (TextView) view.findViewById(R.id.adapter_my_bill_plate_code);//车牌
            adapter_my_bill_money = (TextView) view.findViewById(R.id.adapter_my_bill_money);//金额
            adapter_my_bill_address = (TextView) view.findViewById(R.id.adapter_my_bill_address);//进场地点
            adapter_my_bill_date = (TextView) view.findViewById(R.id.adapter_my_bill_date);//日期
            adapter_my_bill_pay_status = (TextView) view.findViewById(R.id.adapter_my_bill_pay_status);//支付状态
        }
    }
}
