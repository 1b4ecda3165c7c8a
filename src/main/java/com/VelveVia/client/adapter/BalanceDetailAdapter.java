/*
 * Shows a month-by-month balance history as one flat list. Each month adds a header row, followed
 * by one row for each of its entries. setMonthList stores the month list and calls rebuildItems,
 * which refills the base adapter with BalanceListItem markers. These markers hold only indices;
 * getView later uses them to read month titles and entry fields straight from monthList. Header
 * rows are told apart from entry rows through the base class's pinned view type, and each kind
 * keeps its own holder in the view tag.
 */
package com.VelveVia.client.adapter;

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

public class BalanceDetailAdapter extends PinnedSectionArrayAdapter {
	/**
	 * Source for every row's text. Rows hold only indices into it, so it must be set before the
	 * list is shown and replaced only through setMonthList.
	 */
	private List<BalanceDetailMonthEntityData> monthList;
	private LayoutInflater inflater;
	/**
	 * Format string from invoice_money that each rounded amount is inserted into.
	 */
	private String moneyFormat;

	/**
	 * Holder of the most recently inflated entry row; binding reads each row's own holder from its
	 * tag instead.
	 */
	private BalanceItemViewHolder itemHolder;

	private TextView headerText;
	private View headerView;

	private Context context;

	/**
	 * Clears the adapter and appends rows in display order: a header, then that month's entries.
	 * For months with 2 and 3 entries the rows are header 0, entry 0, entry 1, header 1, entry 0,
	 * entry 1, entry 2, seven rows in all. Requires monthList to be non-null.
	 */
	public void rebuildItems() {
		clear();
		allocateSections(monthList.size());
		int position = 0;
		for (char i = 0; i < monthList.size(); i++) {
			// Add Section
			BalanceListItem section = new BalanceListItem(
					1, monthList.get(i).getMonth());
			// A header and the entries under it store the month index. The entries also record
			// their index within the month.
			section.sectionIndex = i;
			// position is incremented only for headers, so setSection receives 0, 1, 2 and so on,
			// matching the count given to allocateSections rather than the flat row index.
			setSection(section, position);
			add(section);
			position++;
			// Add Item
			int size = monthList.get(i).getList().size();
			for (int j = 0; j < size; j++) {
				// Entry markers carry an empty label; their text is read from monthList in
				// getView.
				BalanceListItem item = new BalanceListItem(
						0, "");
				item.sectionIndex = i;
				item.itemIndex = j;
				add(item);
			}
		}
	}

	/** 设置月账单列表 */
	public void setMonthList(List<BalanceDetailMonthEntityData> monthList) {
		this.monthList = monthList;
		rebuildItems();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BalanceListItem item = getItem(position);
		// The view type decides which layout and holder are used, so a recycled convertView is
		// expected to be of the same kind.
		boolean isSection = isItemViewTypePinned(getItemViewType(position));
		if (convertView == null) {
			if (isSection) {
				convertView = inflater.inflate(
						R.layout.balance_detail_listview_textview_layout, null);
				headerText = (TextView) convertView
						.findViewById(R.id.item_textview);
				convertView.setTag(new BalanceHeaderViewHolder(headerText));
			} else {
				itemHolder = new BalanceItemViewHolder();
				// 列表项
				convertView = inflater.inflate(
						R.layout.balance_detailed_listview_item_layout, null);
				itemHolder.typeText = (TextView) convertView
						.findViewById(R.id.tv_balance_type);
				itemHolder.timeText = (TextView) convertView
						.findViewById(R.id.tv_trade_time);
				itemHolder.moneyText = (TextView) convertView
						.findViewById(R.id.tv_trade_money);
				itemHolder.numberText = (TextView) convertView
						.findViewById(R.id.tv_trade_number);
				itemHolder.statusText = (TextView) convertView
						.findViewById(R.id.tv_trade_status);
				convertView.setTag(itemHolder);
			}
		}
		if (isSection) {
			BalanceHeaderViewHolder holder = (BalanceHeaderViewHolder) convertView
					.getTag();
			holder.headerText.setText(monthList.get(item.sectionIndex)
					.getMonth());
			// The flat row position is stored as a string, both as the tag and, through
			// ViewHelper, as the view's description.
			holder.headerText.setTag("" + position);
			ViewHelper.setDescription(holder.headerText, "" + position);
		} else {
			// 月账单列表项数据
			BalanceItemViewHolder holder = (BalanceItemViewHolder) convertView
					.getTag();
			String money = monthList.get(item.sectionIndex).getList()
					.get(item.itemIndex).getAmount();
			// The amount string is rounded by MathEtcp and then inserted into moneyFormat.
			money = MathEtcp.roundStringToString(money);
			money = String.format(moneyFormat, money);
			holder.moneyText.setText(money);
			String time = monthList.get(item.sectionIndex).getList()
					.get(item.itemIndex).getOntime();
			holder.timeText.setText("" + time);
			// An exception in this block is printed, and any text not yet set here keeps what the
			// view last showed.
			try {
				String number = monthList.get(item.sectionIndex).getList()
						.get(item.itemIndex).getOrderId();
				holder.numberText.setText(number);
				String type = monthList.get(item.sectionIndex).getList()
						.get(item.itemIndex).getCostTypeText();
				holder.typeText.setText(type);
				// Status is always this fixed text, not a field of the entry.
				holder.statusText.setText("交易成功");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	private class BalanceHeaderViewHolder {
		public TextView headerText;

		public BalanceHeaderViewHolder(TextView headerText) {
			super();
			this.headerText = headerText;
		}
	}

	private class BalanceItemViewHolder {
		public TextView typeText;
		public TextView timeText;
		public TextView moneyText;
		public TextView numberText;
		public TextView statusText;
	}

	/**
	 * Passes the platform's simple list layout and text id to the base class; getView here
	 * inflates its own layouts instead.
	 */
	private BalanceDetailAdapter(Context context, int resource,
			int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

	public BalanceDetailAdapter(Context context) {
		this(context, android.R.layout.simple_list_item_1, android.R.id.text1);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		moneyFormat = this.context.getResources().getString(
				R.string.invoice_money);
	}

}
