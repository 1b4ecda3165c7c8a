/*
 * Shows renewal records in a list, where each row has a payment status, start and end dates, the
 * paid amount, the parking place and an optional discount line. Rows are recycled through a view
 * holder built once per inflated view. setData swaps the backing list and triggers a redraw.
 * Status colour and discount visibility are set in both branches on each bind, so a recycled row
 * does not keep the previous record's look.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.parking.RenewalRecordEntity;
import com.lorrodex.base.util.TextPhrase;

import java.util.ArrayList;

public class RenewRecordAdapter extends BaseAdapter{

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The constructor and setData replace this reference without copying the list, and it may be
     * null. getCount then reports 0, but getItem and getView index it directly.
     */
    private ArrayList<RenewalRecordEntity.RenewalRecordInfo> mRenewalList = new ArrayList<>();
    private Resources mResources;

    public RenewRecordAdapter(Context context, ArrayList<RenewalRecordEntity.RenewalRecordInfo> list) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();
        mRenewalList = list;
    }
    
    public void setData(ArrayList<RenewalRecordEntity.RenewalRecordInfo> list) {
        mRenewalList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mRenewalList == null ? 0 : mRenewalList.size());
    }

    @Override
    public Object getItem(int position) {
        return mRenewalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_renew_record,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so the row keeps what the record it last showed put
        // there.
        RenewalRecordEntity.RenewalRecordInfo info = mRenewalList.get(position);
        if (info != null) {
            // Only the exact state string "42" shows the success text in grey. Any other value,
            // including null, shows the failure text in red.
            if ("42".equals(info.getState())) {
                holder.tvStatus.setText(R.string.pay_success_text);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else {
                holder.tvStatus.setText(R.string.pay_faild);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_red));
            }

            holder.tvStartDate.setText(mResources.getString(R.string.long_rent_begin_date,info.getStartTime()));
            holder.tvExpiredDate.setText(mResources.getString(R.string.long_rent_end_date,info.getEndDate()));
            holder.tvActualAmount.setText(formatText(info.getActualAmount()));
            // Joins park name, area name and bit code as "name area-code". Null parts appear as
            // the text "null" through string concatenation.
            holder.tvParkPosition.setText(info.getParkName() + " " + info.getArea_name() + "-" + info.getCarBitCode());
            try {
                // A null or non-numeric discount makes parseDouble throw, and the catch hides the
                // line. "0" or "-1" also hide it. "5" shows the renew_record_discount text with 5
                // filled in.
                String discount = info.getDiscount();
                if (Double.parseDouble(discount) <= 0) {
                    holder.tvDiscount.setVisibility(View.GONE);
                } else {
                    holder.tvDiscount.setText(mResources.getString(R.string.renew_record_discount, discount));
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvDiscount.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * An empty or null amount becomes "0". The amount is inserted into the customer_money string
     * and handed to TextPhrase with colour 0xff333333 and the dip_18 dimension, which is truncated
     * to whole pixels. The result of format is returned.
     */
    private CharSequence formatText(String money) {
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        TextPhrase textPhrase = TextPhrase.from((mContext.getString(R.string.customer_money, money)));
        textPhrase.innerFirstColor(0xff333333);
        textPhrase.innerFirstSize(
                (int) mContext.getResources().getDimension(R.dimen.dip_18));
        return textPhrase.format();
    }

    final class ViewHolder{
        TextView tvParkPosition;
        TextView tvActualAmount;
        TextView tvExpiredDate;
        TextView tvStatus;
        TextView tvStartDate;
        TextView tvDiscount;

        public ViewHolder(View view) {
            tvParkPosition = (TextView) view.findViewById(R.id.tv_park_location);
            tvActualAmount = (TextView) view.findViewById(R.id.tv_actual_amount);
            tvExpiredDate = (TextView) view.findViewById(R.id.tv_expired_date);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
            tvDiscount = (TextView) view.findViewById(R.id.tv_discount);
        }
    }
}
