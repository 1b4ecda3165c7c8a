/*
 * Shows invoice request records as rows of bill number, formatted time, amount and decoded status.
 * getView takes a row's holder from its tag, or makes one through createItemView; bindItem then
 * fills it from the record at that position. Amounts are rounded and formatted with invoice_money.
 * When the amount is below InvoiceActivity.mLevelValue, the invoice_collect text is appended.
 */
package com.VelveVia.client.adapter;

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

/**
 * 发票申请记录列表适配器类
 */
public class InvoiceRecordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Used as given; getCount reads its size without a null check, so it must be set.
	 */
	private List<InvoiceRecordEntity.DataEntity.InvoicelistEntity> invoiceList;
	private Context context;
	private String moneyFormat;
	private String collectText;
	  public InvoiceRecordAdapter(Context context,List<InvoiceRecordEntity.DataEntity.InvoicelistEntity> invoiceList) {
	    this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.invoiceList = invoiceList;
		moneyFormat = this.context.getResources().getString(
				R.string.invoice_money);
		collectText = this.context.getResources().getString(
				R.string.invoice_collect);
	  }
	  
	  private void bindItem(int position, InvoiceViewHolder holder){
		 
		  InvoiceRecordEntity.DataEntity.InvoicelistEntity listEntity = getItem(position);
		  long billId = listEntity.getBillId();
		  String recordNumber = "" + billId;
		  String recordTime = ETCPUtils.formatDateTime(listEntity.getAddTime());
		  // The rounded value, not the raw price, is both shown and compared with the threshold
		  // below.
		  double value = MathEtcp.roundDouble(listEntity.getPrice());
		  String recordMoney = MathEtcp.roundDoubleToString(value);
		  recordMoney = String.format(moneyFormat, recordMoney);
			// mLevelValue is a static field read at bind time; a value equal to it gets no suffix.
			if(value < InvoiceActivity.mLevelValue) {
				recordMoney += collectText;
			}
		  String statusValue = listEntity.getStateValue();
		  // Stays empty when the status value is empty or cannot be decoded.
		  String status = "";
		  if(!TextUtils.isEmpty(statusValue)){
			try {
			 status = URLDecoder.decode(statusValue, "UTF-8");
			} catch (Exception e) {
			}
		  }
		  
		  holder.numberText.setText(recordNumber);
		  holder.timeText.setText(recordTime);
		  holder.moneyText.setText(recordMoney);
		  holder.statusText.setText(status);
		  
	  }
	
	private View createItemView(InvoiceViewHolder holder,ViewGroup parent){
		holder.itemView = (ViewGroup) inflater
				.inflate(
						R.layout.activity_invoice_records_item,
						parent, false);
		holder.numberText = (TextView) holder.itemView
				.findViewById(R.id.tv_invoice_number);
		holder.timeText = (TextView) holder.itemView
				.findViewById(R.id.tv_invoice_time);
		holder.moneyText = (TextView) holder.itemView
				.findViewById(R.id.tv_invoice_money);
		holder.statusText = (TextView) holder.itemView
				.findViewById(R.id.tv_invoice_status);
		return holder.itemView;
	}
	
	@Override
	public InvoiceRecordEntity.DataEntity.InvoicelistEntity getItem(int position) {
		return invoiceList.get(position);
	}

	@Override
	public int getCount() {
		return invoiceList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InvoiceViewHolder holder;
		if (convertView == null) {
			holder = new InvoiceViewHolder();
			convertView = createItemView(holder,parent);
			convertView.setTag(holder);
		} else {
			holder = (InvoiceViewHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list changes.
		return position;
	}
	
	private class InvoiceViewHolder{
		public TextView numberText;
		public TextView timeText;
		public TextView moneyText;
		public TextView statusText;
		public ViewGroup itemView;
	}
	
}
