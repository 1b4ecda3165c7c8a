/*
 * Turns monthly balance records into one flat list for a pinned-section list view. Each month
 * becomes a header item of type 1, followed by one row item of type 0 for each record in that
 * month. Items store only their section and row indexes. getView reads the month text and the
 * record fields from mSectionList through those indexes, so after the month list changes,
 * setSectionData or generateDataset must run again. getView treats the type that
 * isItemViewTypePinned accepts as a header and every other type as a record row.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.BalanceDetailEntity.BalanceDetailEntityData.BalanceDetailMonthEntityData;
import com.VelveVia.yc.util.MathEtcp;
import com.lorrodex.base.util.ViewHelper;

import java.util.List;

public class PinnedSectionAdapter extends
        BasePinnedSectionAdapter {

    private List<BalanceDetailMonthEntityData> mSectionList;
    private LayoutInflater mLayoutInflater;
    private TextView sectionView;
    private ViewHolder mHolder;
    private Context context;
    private View itemView;
    private String moneyText;

    private PinnedSectionAdapter(Context context, int layoutResId,
                                 int textViewResId) {
        super(context, layoutResId, textViewResId);
    }

    public PinnedSectionAdapter(Context context) {
        // The base class gets the platform's simple list item layout, but getView inflates this
        // adapter's own header and row layouts.
        super(context, android.R.layout.simple_list_item_1,
                android.R.id.text1);
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        // Format string that getView fills with the formatted amount of each record.
        moneyText = context.getResources().getString(R.string.invoice_money);
    }

    /**
     * Must be called before the list is shown, because generateDataset reads mSectionList and
     * getView indexes into it.
     */
    public void setSectionData(List<BalanceDetailMonthEntityData> data) {
        mSectionList = data;
        this.generateDataset();
    }

    public void generateDataset() {
        // Clears the old items first, so a second call replaces the list instead of adding to it.
        clear();
        int sectionsNumber = mSectionList.size();
        prepareSections(sectionsNumber);

        int sectionPosition = 0;
        char sectionIndex = 0;
        // sectionIndex is assigned after each increment, so inside the body it always equals i.
        for (char i = 0; i < sectionsNumber; i++,sectionIndex=i) {
            // type 1: section header
            PinnedSectionItem item = new PinnedSectionItem(1,
                    mSectionList.get(i).getMonth());
            // Months with 2 and 1 records give items: header s0, row s0/l0, row s0/l1, header s1,
            // row s1/l0, at flat positions 0 to 4.
            item.sectionPosition = sectionPosition;
            // The header is passed to the base class under its section number before it is added.
            onSectionAdded(item, sectionPosition);
            add(item);

            int itemsNumber = mSectionList.get(sectionIndex).getList().size();
            int listPosition = 0;
            for (int j = 0; j < itemsNumber; j++) {
                // type 0: row
                item = new PinnedSectionItem(0,
                        "");
                item.sectionPosition = sectionPosition;
                item.listPosition = listPosition++;
                add(item);
            }
            sectionPosition++;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PinnedSectionItem item = getItem(position);
        final int viewType = getItemViewType(position);
        final boolean isSection = isItemViewTypePinned(viewType);
        // A recycled view is assumed to match the item's type, and its tag is cast to the holder
        // class for that type.
        if (null == convertView) {
            if (isSection) {
                convertView = mLayoutInflater.inflate(R.layout.balance_detail_listview_textview_layout, null);
                // Kept only as the latest header view created; each header is bound through the
                // holder in its own tag.
                sectionView = (TextView) convertView.findViewById(R.id.item_textview);
                convertView.setTag(new ViewSectionHolder(sectionView));
            } else {
                mHolder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.balance_detailed_listview_item_layout, null);
                mHolder.tvBalanceType = (TextView) convertView.findViewById(R.id.tv_balance_type);
                mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_trade_time);
                mHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_trade_money);
                mHolder.tvTradeNumber = (TextView) convertView.findViewById(R.id.tv_trade_number);
                mHolder.tvTradeStatus = (TextView) convertView.findViewById(R.id.tv_trade_status);
                convertView.setTag(mHolder);
            }

        }

        if (isSection) {
            ViewSectionHolder sectionHolder = (ViewSectionHolder) convertView.getTag();
            sectionHolder.title.setText(mSectionList.get(
                    item.sectionPosition).getMonth());
            // The position string is stored as the title's tag and also passed to
            // ViewHelper.setAutoPointByView.
            sectionHolder.title.setTag(position + "");
            ViewHelper.setAutoPointByView(sectionHolder.title,position + "");
        } else {
            ViewHolder viewholder = (ViewHolder) convertView.getTag();
            String amount = mSectionList.get(
                    item.sectionPosition).getList().get(
                    item.listPosition).getAmount();
            // The raw amount string is formatted by MathEtcp.formatCurrency and then inserted into
            // moneyText.
            amount = MathEtcp.formatCurrency(amount);
            viewholder.tvMoney.setText(String.format(moneyText,amount));
            viewholder.tvTime.setText(mSectionList.get(
                    item.sectionPosition).getList().get(
                    item.listPosition).getOntime() + "");
            // If an exception is thrown here, the amount and time are already updated, but the
            // order id, type and status keep the recycled view's values.
            try {
                String orderId = mSectionList.get(
                        item.sectionPosition).getList().get(
                        item.listPosition).getOrderId();
                viewholder.tvTradeNumber.setText(orderId);
                String costType = mSectionList.get(
                        item.sectionPosition).getList().get(
                        item.listPosition).getCostTypeText();
                viewholder.tvBalanceType.setText(costType);
                // Every record row shows the same fixed "transaction succeeded" status.
                viewholder.tvTradeStatus.setText("交易成功");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return convertView;
    }

    private class ViewHolder {
        public TextView tvBalanceType;
        public TextView tvTime;
        public TextView tvMoney;
        public TextView tvTradeNumber;
        public TextView tvTradeStatus;
    }

    private class ViewSectionHolder {
        public TextView title;

        public ViewSectionHolder(TextView title) {
            this.title = title;
        }
    }
}
