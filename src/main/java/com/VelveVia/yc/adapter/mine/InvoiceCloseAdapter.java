/*
 * Binds invoice records to rows showing a date, an amount, a park name and a status icon. Records
 * arrive through the constructor or setCountList. getView reads each record's date, payfee,
 * parkname and type, and hides the date line when the date is empty.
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
import com.VelveVia.yc.entity.InvoiceCloseEntity;

import java.util.List;

/**
 * 发票邮寄-重邮寄Adapter
 */
public class InvoiceCloseAdapter extends BaseAdapter {

	Context adapterContext;
	List<InvoiceCloseEntity> adapterInvoiceCloseEntities;

	public InvoiceCloseAdapter(Context myContext,
			List<InvoiceCloseEntity> myInvoiceCloseEntities) {
		adapterContext = myContext;
		adapterInvoiceCloseEntities = myInvoiceCloseEntities;
	}

	/**
	 * Clears the previous list in place before swapping, unless it is the same list, so a caller
	 * still holding a different old list sees it emptied.
	 */
	public void setCountList(List<InvoiceCloseEntity> myInvoiceCloseEntities) {
		if (adapterInvoiceCloseEntities != null
				&& adapterInvoiceCloseEntities != myInvoiceCloseEntities) {
			adapterInvoiceCloseEntities.clear();
		}
		adapterInvoiceCloseEntities = myInvoiceCloseEntities;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return adapterInvoiceCloseEntities == null ? 0
				: adapterInvoiceCloseEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return adapterInvoiceCloseEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and tagged with its ViewHolder only when the list offers no view
		// to reuse.
		ViewHolder viewHolder;
		View view = convertView;
		if (view != null) {
			viewHolder = (ViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(adapterContext).inflate(
					R.layout.adapter_invoices_close_item, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}

		// An empty date hides the date layout; its text is still set below, as the empty value.
		if (adapterInvoiceCloseEntities.get(position).date.equals("")) {
			viewHolder.adapter_invoices_time_layout.setVisibility(View.GONE);
		} else {
			viewHolder.adapter_invoices_time_layout.setVisibility(View.VISIBLE);
		}

		// Each field is dereferenced here, so date, payfee and parkname must be non-null for every
		// record.
		viewHolder.adapter_invoices_close_time
				.setText(adapterInvoiceCloseEntities.get(position).date
						.toString());
		viewHolder.adapter_invoices_close_money
				.setText(adapterInvoiceCloseEntities.get(position).payfee
						.toString());

		viewHolder.adapter_invoices_close_parkname
				.setText(adapterInvoiceCloseEntities.get(position).parkname
						.toString());

		// type picks the status icon: 处理中 gives the in-progress image and 已开票 the issued image.
		if (adapterInvoiceCloseEntities.get(position).type.equals("处理中")) {
			viewHolder.invoices_close_status
					.setImageResource(R.drawable.invoices_treatment);
		}

		if (adapterInvoiceCloseEntities.get(position).type.equals("已开票")) {
			viewHolder.invoices_close_status
					.setImageResource(R.drawable.invoices_has_opened);
		}

		return view;
	}

	/**
	 * Holds the five child views, looked up once per inflated row.
	 */
	class ViewHolder {
		LinearLayout adapter_invoices_time_layout;// 日期-布局
		TextView adapter_invoices_close_time; // 日期
		TextView adapter_invoices_close_money; // 金额
		TextView adapter_invoices_close_parkname; // 停车场名称
		ImageView invoices_close_status; // 发票邮寄中／发票已邮寄

		public ViewHolder(View view) {

			adapter_invoices_time_layout = (LinearLayout) view
					.findViewById(R.id.adapter_invoices_time_layout);
			adapter_invoices_close_time = (TextView) view
					.findViewById(R.id.adapter_invoices_close_time);
			adapter_invoices_close_money = (TextView) view
					.findViewById(R.id.adapter_invoices_close_money);

			adapter_invoices_close_parkname = (TextView) view
					.findViewById(R.id.adapter_invoices_close_parkname);

			invoices_close_status = (ImageView) view
					.findViewById(R.id.invoices_close_status);

		}
	}
}
