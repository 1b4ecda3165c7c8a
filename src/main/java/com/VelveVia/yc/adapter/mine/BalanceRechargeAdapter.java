/*
 * Lists top-up amounts for the balance recharge screen, marking one chosen row and showing a bonus
 * badge where an amount carries a return. The caller supplies the list through the constructor or
 * setCountList and the chosen index through setSeclection, then refreshes the list. getView reads
 * both to colour each row.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.BalanceRechargeEntity;

import java.util.List;

/**
 * 余额充值-充值选择-Adapter
 */
public class BalanceRechargeAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first amount is drawn as chosen until setSeclection changes it.
     */
    private int selectedPosition = 0;
    Context adapterContext;
    List<BalanceRechargeEntity> adapterBalanceRechargeEntities;

    public BalanceRechargeAdapter(Context myContext, List<BalanceRechargeEntity> myBalanceRechargeEntities) {
        adapterContext = myContext;
        adapterBalanceRechargeEntities = myBalanceRechargeEntities;
    }

    /**
     * The held list is cleared in place before the swap, so a caller still holding the old list
     * sees it emptied; no refresh is triggered here.
     */
    public void setCountList(List<BalanceRechargeEntity> myBalanceRechargeEntities) {
        if (adapterBalanceRechargeEntities != null) {
            adapterBalanceRechargeEntities.clear();
        }
        adapterBalanceRechargeEntities = myBalanceRechargeEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any row.
        return adapterBalanceRechargeEntities == null ? 0 : adapterBalanceRechargeEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterBalanceRechargeEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(adapterContext).inflate(
                    R.layout.adapter_balance_recharge_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // 红包背景
        RelativeLayout balanceRechargeTextLinear = (RelativeLayout)
                view.findViewById(R.id.linear_balance_racharge_text);

        // This layout and the badge layout above are looked up on every call rather than kept in
        // the ViewHolder.
        RelativeLayout balanceRechargeLinear = (RelativeLayout)
                view.findViewById(R.id.relative_balance_racharge);
        // 充值数
        viewHolder.adapter_balance_recharge_money.setText(adapterBalanceRechargeEntities.get(position).money +"元");

        // 活动存在
        if (!adapterBalanceRechargeEntities.get(position).returnmoney.equalsIgnoreCase("0")) {
            // Reached for any returnmoney other than 0, compared ignoring case; for example money
            // 50 with returnmoney 5 shows 50元 and the badge 返5元.
            balanceRechargeTextLinear.setVisibility(View.VISIBLE);
            viewHolder.adapter_balance_recharge_returnmoney.setText("返"+adapterBalanceRechargeEntities.get(position).returnmoney+"元");
        } else {
            balanceRechargeTextLinear.setVisibility(View.GONE);
        }

        // Both branches set every colour and badge drawable, so a recycled row never keeps the
        // look of the row it showed before.
        if (selectedPosition == position) {
            // The chosen row swaps the palette: a green fill with white amount text, and the badge
            // switches to the green drawable with green text.
            balanceRechargeLinear.setBackgroundColor(adapterContext.getResources().getColor(R.color.etcp_green_text));

            viewHolder.adapter_balance_recharge_money.setTextColor(adapterContext.getResources().getColor(R.color.etcp_white_text));
            viewHolder.adapter_balance_recharge_returnmoney.setTextColor(adapterContext.getResources().getColor(R.color.etcp_green_text));
            balanceRechargeTextLinear.setBackgroundResource(R.drawable.icon_huodong_greed);

        } else {
            balanceRechargeLinear.setBackgroundColor(adapterContext.getResources().getColor(R.color.etcp_white_text));

            viewHolder.adapter_balance_recharge_money.setTextColor(adapterContext.getResources().getColor(R.color.etcp_black_text));
            viewHolder.adapter_balance_recharge_returnmoney.setTextColor(adapterContext.getResources().getColor(R.color.etcp_white_text));
            balanceRechargeTextLinear.setBackgroundResource(R.drawable.icon_huodong_red);
        }

        return view;
    }

    /**
     * Only stores the index; the list shows the change after the caller calls
     * notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        selectedPosition = position;
    }

    /**
     * Kept in the row's tag so recycled rows skip the two findViewById lookups.
     */
    class ViewHolder {
        TextView adapter_balance_recharge_money; // 充值钱
        TextView adapter_balance_recharge_returnmoney; // 返钱（活动）

        public ViewHolder(View view) {
            adapter_balance_recharge_money = (TextView) view
                    .findViewById(R.id.adapter_balance_recharge_money);
            adapter_balance_recharge_returnmoney = (TextView) view
                    .findViewById(R.id.adapter_balance_recharge_returnmoney);
        }
    }
}
