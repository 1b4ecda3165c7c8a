/*
 * Lists invoice records, each row showing the bill id, formatted add time, price and URL-decoded
 * status. getView either builds a row through newView, which inflates the layout and caches its
 * TextViews in a ViewHolder kept as the tag, or reuses a recycled row; either way bindView then
 * writes this position's values. The money format and the suffix text are read once in the
 * constructor and shared by all rows.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.InvoiceActivity;
import com.VelveVia.yc.entity.InvoiceRecordEntity;
import com.VelveVia.yc.util.MathEtcp;
import com.lorrodex.base.util.ETCPUtils;

import java.net.URLDecoder;
import java.util.List;

public class InvoiceRecordsAdapter extends BaseAdapter {
    private Context mContext;
    private List<InvoiceRecordEntity.DataEntity.InvoicelistEntity> mInvoiceRecords;
    private LayoutInflater mLayoutInflater;
    /**
     * moneyText is a format string taking the formatted price; invoiceCollect is appended to it
     * for low prices.
     */
    private String moneyText , invoiceCollect;

    public InvoiceRecordsAdapter(
            Context context,
            List<InvoiceRecordEntity.DataEntity.InvoicelistEntity> infos) {
        super();
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mInvoiceRecords = infos;
        moneyText = mContext.getResources().getString(R.string.invoice_money);
        invoiceCollect = mContext.getResources().getString(R.string.invoice_collect);
    }

    @Override
    public int getCount() {
        // No null check, so the list must be set before the adapter is used.
        return mInvoiceRecords.size();
    }

    @Override
    public InvoiceRecordEntity.DataEntity.InvoicelistEntity getItem(int position) {
        return mInvoiceRecords.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rootView;

        // A new row gets its holder before bindView, which relies on the holder's views being
        // present.
        if (convertView == null) {
            holder = new ViewHolder();
            rootView = newView(holder, parent);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(position, holder);

        return rootView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        public ViewGroup mRootView;
        public TextView mInvoiceNumber;
        public TextView mInvoiceTime;
        public TextView mInvoiceMoney;
        public TextView mInvoiceStatus;
    }

    private View newView(ViewHolder holder, ViewGroup parent) {
        holder.mRootView = (ViewGroup) mLayoutInflater.inflate(R.layout.activity_invoice_records_item,
                parent, false);
        holder.mInvoiceNumber = (TextView) holder.mRootView.findViewById(R.id.tv_invoice_number);
        holder.mInvoiceTime = (TextView) holder.mRootView.findViewById(R.id.tv_invoice_time);
        holder.mInvoiceMoney = (TextView) holder.mRootView.findViewById(R.id.tv_invoice_money);
        holder.mInvoiceStatus = (TextView) holder.mRootView.findViewById(R.id.tv_invoice_status);

        return holder.mRootView;
    }

    private void bindView(int position, ViewHolder holder) {
        InvoiceRecordEntity.DataEntity.InvoicelistEntity info = getItem(position);

        long invoiceNumberLong = info.getBillId();
        String invoiceNumber = invoiceNumberLong + "";
        String invoiceTime = ETCPUtils.getDateString(info.getAddTime());

        double mony = info.getPrice();
        // The value returned by MathEtcp.asCurrency is both displayed and compared with the
        // threshold, so both use the same number.
        mony = MathEtcp.asCurrency(mony);
        String invoiceMoney = String.format(moneyText, MathEtcp.formatCurrency(mony));
        // Only a price strictly below InvoiceActivity.mLevelValue gets the suffix; with a level of
        // 200, 199.5 is marked and 200 is not.
        if(mony < InvoiceActivity.mLevelValue)
            invoiceMoney += invoiceCollect;
        String invoiceStatus = info.getStateValue();
        // URL-decode the status text
        if(!TextUtils.isEmpty(invoiceStatus)) {
            // Status is decoded as UTF-8; malformed escapes throw and leave it blank, as do null
            // or empty input.
            try {
                invoiceStatus = URLDecoder.decode(invoiceStatus, "UTF-8");
            } catch (Exception e) {
                invoiceStatus = "";
            }
        }else
            invoiceStatus ="";

        // All four fields are written on every bind so a recycled row never keeps another record's
        // text.
        holder.mInvoiceNumber.setText(invoiceNumber);
        holder.mInvoiceTime.setText(invoiceTime);
        holder.mInvoiceMoney.setText(invoiceMoney);
        holder.mInvoiceStatus.setText(invoiceStatus);
    }


}
