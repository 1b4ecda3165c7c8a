/*
 * Shows renewal payment records, one inflated row per record, with its views held in a holder tag.
 * Each bind sets the payment status from the state code and the start and end dates through format
 * strings. It also sets the paid amount as styled text from formatAmount and puts the park, area
 * and bay code on one line. A discount line is shown only for a positive numeric value.
 */
package com.VelveVia.client.adapter;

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
import com.lorrodex.base.util.SpannableTextBuilder;

import java.util.ArrayList;

/**
 * Name:续租记录的获取
 */

public class RenewalRecordAdapter extends BaseAdapter {
    private Context context;
    private Resources resources;
    private LayoutInflater inflater;
    /**
     * This list is replaced by the constructor argument and by setRecords; a null list gives zero
     * rows.
     */
    private ArrayList<RenewalRecordEntity.RenewalRecordInfo> records = new ArrayList<RenewalRecordEntity.RenewalRecordInfo>();

    public RenewalRecordAdapter(Context context, ArrayList<RenewalRecordEntity.RenewalRecordInfo> list) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resources = this.context.getResources();
        this.records = list;
    }

    /**
     * Fills the customer_money format string with the amount and styles the whole text dark grey
     * at the dip_18 size converted to pixels; a null or empty amount is shown as "0".
     */
    private CharSequence formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        SpannableTextBuilder sb = SpannableTextBuilder.create(context.getString(R.string.customer_money, amount));
        sb.foregroundColor(0xff333333);
        sb.textSize(
            (int) context.getResources().getDimension(R.dimen.dip_18));
        return sb.build();
    }

    /**
     * Stores the new list reference and asks the list view to redraw.
     */
    public void setRecords(ArrayList<RenewalRecordEntity.RenewalRecordInfo> list) {
        this.records = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == this.records) {
            return 0;
        }
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return this.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RenewalRecordViewHolder viewHolder = null;
        //如果view未被实例化过，缓存池中没有对应的缓存
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_renew_record, parent, false);
            viewHolder = new RenewalRecordViewHolder(convertView);
            //view设置标签
            convertView.setTag(viewHolder);
        } else {
            //已经被实例化了
            viewHolder = (RenewalRecordViewHolder) convertView.getTag();
        }

        RenewalRecordEntity.RenewalRecordInfo record = records.get(position);
        // A null record skips every setter, so the row's views keep what they last displayed.
        if (record != null) {
            // Only state "42" counts as paid and is shown in grey; any other state, including
            // null, shows the failure text in red.
            if ("42".equals(record.getState())) {
                viewHolder.status.setText(R.string.pay_success_text);
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
            else {
                viewHolder.status.setText(R.string.pay_faild);
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.color_red));
            }

            viewHolder.startDate.setText(resources.getString(R.string.long_rent_begin_date, record
                .getStartTime()));
            viewHolder.expiredDate.setText(resources.getString(R.string.long_rent_end_date, record
                .getEndDate()));
            viewHolder.actualAmount.setText(formatAmount(record.getActualAmount()));
            // Joined as park name, a space, area name, a hyphen and bay code: park "P1", area "B2"
            // and code "07" give "P1 B2-07".
            viewHolder.parkLocation.setText(record.getParkName()
                + " "
                + record.getArea_name()
                + "-"
                + record.getCarBitCode());

            // A discount of "0" or a negative value hides the line and "5.5" shows it; a null or
            // non-numeric value throws inside the try, and the catch hides the line as well.
            try {
                String discountValue = record.getDiscount();
                if (Double.parseDouble(discountValue) <= 0) {
                    viewHolder.discount.setVisibility(View.GONE);
                } else {
                    viewHolder.discount.setText(resources.getString(R.string.renew_record_discount,
                        discountValue));
                    viewHolder.discount.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.discount.setVisibility(View.GONE);
            }

        }

        //返回View
        return convertView;
    }

    /**
     * Holds the six text views of one row, looked up once when the row is inflated.
     */
    final class RenewalRecordViewHolder {
        TextView parkLocation;
        TextView actualAmount;
        TextView expiredDate;
        TextView status;
        TextView startDate;
        TextView discount;

        public RenewalRecordViewHolder(View view) {
            this.parkLocation = (TextView) view.findViewById(R.id.tv_park_location);
            this.actualAmount = (TextView) view.findViewById(R.id.tv_actual_amount);
            this.expiredDate = (TextView) view.findViewById(R.id.tv_expired_date);
            this.status = (TextView) view.findViewById(R.id.tv_status);
            this.startDate = (TextView) view.findViewById(R.id.tv_start_date);
            this.discount = (TextView) view.findViewById(R.id.tv_discount);
        }

    }
}
