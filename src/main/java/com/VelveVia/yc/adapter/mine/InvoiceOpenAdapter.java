/*
 * Lists payable records with a checkbox each, keeping the ticks in a static map from list position
 * to Boolean. The constructor and setCountList reset that map through setSelectedDate to one false
 * entry per record. A tap on a row's check area toggles its entry, and getView sets each checkbox
 * from the map. Because the map is static and every new adapter replaces it, other code reads the
 * current ticks through getIsSelected and sees the state of the most recently built adapter.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.InvoiceOpenEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 发票邮寄-开发票Adapter
 */
public class InvoiceOpenAdapter extends BaseAdapter {
	/**
	 * Keyed by list position, not by record, so the ticks are rebuilt whenever the list is
	 * replaced.
	 */
	public static HashMap<Integer, Boolean> isSelected;
	Context adapterContext;
	List<InvoiceOpenEntity> adapterInvoiceOpenEntities;

	public InvoiceOpenAdapter(Context myContext,
			List<InvoiceOpenEntity> myInvoiceOpenEntities) {
		adapterContext = myContext;
		adapterInvoiceOpenEntities = myInvoiceOpenEntities;
		isSelected = new HashMap<Integer, Boolean>();
		if (myInvoiceOpenEntities != null) {
			// setSelectedDate reads the list size, so it runs here only for a non-null list.
			setSelectedDate();
		}
	}

	public void setCountList(List<InvoiceOpenEntity> myInvoiceOpenEntities) {
		if (adapterInvoiceOpenEntities != null && adapterInvoiceOpenEntities != myInvoiceOpenEntities) {
			adapterInvoiceOpenEntities.clear();
		}
		adapterInvoiceOpenEntities = myInvoiceOpenEntities;

		setSelectedDate();
	}

	public void setSelectedDate() {
		// 初始化数据
		if (isSelected != null) {
			isSelected.clear();
		}

		// For example, three records give keys 0, 1 and 2, all false.
		for (int i = 0; i < adapterInvoiceOpenEntities.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	@Override
	public int getCount() {
		return adapterInvoiceOpenEntities == null ? 0
				: adapterInvoiceOpenEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return adapterInvoiceOpenEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view = convertView;
		if (view != null) {
			viewHolder = (ViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(adapterContext).inflate(
					R.layout.adapter_invoices_open_item, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}

		final ViewHolder holder = viewHolder;// 为checkbox的点击事件准备的ViewHolder

		// A new listener is set on every bind and captures this call's position, so a recycled row
		// toggles the entry of the record it now shows.
		viewHolder.adapter_invoices_open_check_layout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each position needs an entry in the map, which setSelectedDate provides.
						// Unboxing a missing entry throws NullPointerException.
						if (getIsSelected().get(position)) {
							getIsSelected().put(position, false);
							// setIsSelected stores the same map back, so the put above is the
							// actual change.
							setIsSelected(isSelected);
						} else {
							getIsSelected().put(position, true);
							setIsSelected(isSelected);
						}
						// The checkbox is updated directly because no refresh follows a toggle; on
						// later binds getView sets it from the map, so a recycled row shows the
						// tick of its new position.
						holder.adapter_invoices_open_check
								.setChecked(getIsSelected().get(position));
					}
				});

		// 根据isSelected来设置checkbox的选中状况
		viewHolder.adapter_invoices_open_check.setChecked(getIsSelected().get(
				position));

		// 日期为空时隐藏日期布局
		if (adapterInvoiceOpenEntities.get(position).date.equals("")) {
			viewHolder.adapter_invoices_open_time_layout.setVisibility(View.GONE);
		} else {
			viewHolder.adapter_invoices_open_time_layout.setVisibility(View.VISIBLE);
		}

		// 交费日期
		viewHolder.adapter_invoices_open_time
				.setText(adapterInvoiceOpenEntities.get(position).date
						.toString());
		// 交费金额
		viewHolder.adapter_invoices_open_money
				.setText(adapterInvoiceOpenEntities.get(position).payfee
						.toString());
		// 停车场名称
		viewHolder.adapter_invoices_open_parkname
				.setText(adapterInvoiceOpenEntities.get(position).parkname
						.toString());
		return view;
	}

	/**
	 * Static access lets other classes read the ticks without a reference to the adapter.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		InvoiceOpenAdapter.isSelected = isSelected;
	}

	class ViewHolder {
		LinearLayout adapter_invoices_open_time_layout;// 日期-布局
		TextView adapter_invoices_open_time; // 交费日期
		TextView adapter_invoices_open_money; // 交费金额
		TextView adapter_invoices_open_parkname; // 停车场名称
		FrameLayout adapter_invoices_open_check_layout; // 复选框布局
		CheckBox adapter_invoices_open_check; // 复选框

		public ViewHolder(View view) {

			adapter_invoices_open_time_layout = (LinearLayout) view
					.findViewById(R.id.adapter_invoices_open_time_layout);
			adapter_invoices_open_time = (TextView) view
					.findViewById(R.id.adapter_invoices_open_time);
			adapter_invoices_open_money = (TextView) view
					.findViewById(R.id.adapter_invoices_open_money);
			adapter_invoices_open_parkname = (TextView) view
					.findViewById(R.id.adapter_invoices_open_parkname);
			adapter_invoices_open_check_layout = (FrameLayout) view
					.findViewById(R.id.adapter_invoices_open_check_layout);
			adapter_invoices_open_check = (CheckBox) view
					.findViewById(R.id.adapter_invoices_open_check);
		}
	}
}
