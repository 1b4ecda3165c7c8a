/*
 * Binds RedWalletEntity items into adapter_red_wallet_item rows that show amount, source and
 * arrival time as plain text, recycling rows through a ViewHolder kept in the view tag.
 * setCountList replaces the backing list and empties the old one only when it is a different
 * object.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.RedWalletEntity;

import java.util.List;

/**
 * 红包列表展示
 *
 */
public class RedWalletAdapter extends BaseAdapter {
    Context adapterContext;
    /**
     * Held by reference, not copied; setCountList may clear this object in place.
     */
    List<RedWalletEntity> adapterRedWalletEntities;

    public RedWalletAdapter(Context myContext, List<RedWalletEntity> myRedWalletEntities) {
        this.adapterContext = myContext;
        this.adapterRedWalletEntities = myRedWalletEntities;
    }

    //用于设置列表数据
    public void setCountList(List<RedWalletEntity> myRedWalletEntities) {
        // The old list is emptied before the new one is kept, unless the list already held is passed
        // in again. Nothing here calls notifyDataSetChanged.
        if (adapterRedWalletEntities != null && adapterRedWalletEntities != myRedWalletEntities) {
            adapterRedWalletEntities.clear();
        }
        this.adapterRedWalletEntities = myRedWalletEntities;
    }

    //列表数量
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getView never indexes a null
        // list.
        return adapterRedWalletEntities == null ? 0 : adapterRedWalletEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entity itself, and the id below is just the position.
        return adapterRedWalletEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;

        //对模板缓存处理
        if (view != null) {
            // A recycled row already carries its ViewHolder as the tag, so the three lookups are
            // skipped.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false keeps the XML layout params and leaves
            // attaching to the ListView.
            view = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_red_wallet_item, parent, false);
            //初始化标签
            holder = new ViewHolder(view);
            //标签显示
            view.setTag(holder);
        }

        //红包金额
        holder.adapter_red_wallet_fee.setText(adapterRedWalletEntities.get(position).fee);
        //红包来源渠道
        holder.adapter_red_wallet_info.setText(adapterRedWalletEntities.get(position).souce);
        //红包到账时间
        holder.adapter_red_wallet_date.setText(adapterRedWalletEntities.get(position).time);

        return view;
    }


    /**
     * Caches the three text views of one inflated row; it is created once per inflation and reused
     * on every later bind.
     */
    class ViewHolder {

        TextView adapter_red_wallet_fee;//红包金额
        TextView adapter_red_wallet_info;//红包来源信息
        TextView adapter_red_wallet_date;//红包到账时间

        public ViewHolder(View view) {
            adapter_red_wallet_fee = (TextView) view.findViewById(R.id.adapter_red_wallet_fee);
            adapter_red_wallet_info = (TextView) view.findViewById(R.id.adapter_red_wallet_info);
            adapter_red_wallet_date = (TextView) view.findViewById(R.id.adapter_red_wallet_date);
        }
    }
}
