/*
 * Shows two swipeable pages of the user's invoice records: the first lists invoices that can still
 * be requested, the second lists invoices already handled. Each page is filled by its own GET
 * request, and both requests run again on every resume. A segmented radio group and the ViewPager
 * drive each other, so the checked tab follows the visible page. On the first page the user ticks
 * rows, and the apply button sums their fees and joins their ids before opening the addressee
 * screen. Both requests handle status the same way: "0" and "错误" give error toasts, and "1" parses
 * the list and refreshes the adapter.
 */
package com.VelveVia.yc.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.mine.InvoiceCloseAdapter;
import com.VelveVia.yc.adapter.mine.InvoiceOpenAdapter;
import com.VelveVia.yc.adapter.mine.InvoiceViewPagerAdapter;
import com.VelveVia.yc.entity.InvoiceCloseEntity;
import com.VelveVia.yc.entity.InvoiceOpenEntity;
import com.VelveVia.yc.json.InvoicesCloseJson;
import com.VelveVia.yc.json.InvoicesOpenJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.widget.mine.SegmentedRadioGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*****************************************************************************
 *
 * 发票中心
 *
 *****************************************************************************/
public class InvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
	@ViewInject(R.id.invoice_back)LinearLayout invoice_back;
	@ViewInject(R.id.invoice_radiogroup)SegmentedRadioGroup invoice_radiogroup;
	@ViewInject(R.id.invoice_view_pager)ViewPager invoice_view_pager;
	/**
	 * These views live inside pages inflated by getOpenView and getCloseView, not in the activity
	 * layout, so injection never sets them; they stay null until setView calls those methods.
	 */
	Button invoice_open_apply;
	ListView invoice_open_view_list,invoice_close_view_list;
	TextView invoice_open_view_line,invoice_close_view_line;
	/**
	 * Each successful response replaces these list references with freshly parsed lists.
	 */
	List<InvoiceOpenEntity> invoiceOpenEntities;
	List<InvoiceCloseEntity> invoiceCloseEntities;
	InvoiceOpenAdapter invoiceOpenAdapter;
	InvoiceCloseAdapter invoiceCloseAdapter;
	/**
	 * Page order matters: index 0 is the open view and index 1 is the close view, and both
	 * onPageSelected and onCheckedChanged rely on it.
	 */
	List<View> view_pager_list = new ArrayList<View>();
	InvoiceViewPagerAdapter invoiceViewPagerAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice);
		// Injection must come before setView, which uses the injected radio group and pager.
		ViewUtils.inject(this);
		setView();
		
	}

	@Override
	protected void setView() {
		invoiceOpenEntities = new ArrayList<InvoiceOpenEntity>();
		invoiceCloseEntities = new ArrayList<InvoiceCloseEntity>();
		invoice_radiogroup.setOnCheckedChangeListener(this);
		
		// Inflating the pages here assigns the button, list and line fields; the adapters and the
		// click listener below would hit null if this ran later.
		view_pager_list.add(getOpenView());
		view_pager_list.add(getCloseView());
		invoiceViewPagerAdapter = new InvoiceViewPagerAdapter(view_pager_list);
		invoice_view_pager.setAdapter(invoiceViewPagerAdapter);
		invoice_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				
				// Keeps the tab in step with a swipe; check() fires onCheckedChanged, which asks
				// the pager for the page it is already showing.
				switch(position){
				case 0:
					invoice_radiogroup.check(R.id.open_invoice);
					break;
				case 1:
					invoice_radiogroup.check(R.id.close_invoice);
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
				
			}
		});
		
		
		// The adapter starts with an empty list and is refilled later through setCountList.
		invoiceOpenAdapter = new InvoiceOpenAdapter(this, invoiceOpenEntities);
		invoice_open_view_list.setAdapter(invoiceOpenAdapter);
	
		invoice_open_apply.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(InvoiceActivity.this, "me_bill_applybill");
				
				// There is nothing to apply for when the list is null or empty, or when its first
				// row is the server's placeholder whose date is "没有数据".
				if(invoiceOpenEntities == null || invoiceOpenEntities.isEmpty()
						|| invoiceOpenEntities.get(0).date.equals("没有数据")){
					showShortToast("您没有可开发票");
				}else{
					// Selection state is a static map in InvoiceOpenAdapter, keyed by row
					// position, which matches the index into invoiceOpenEntities.
					if(InvoiceOpenAdapter.getIsSelected().containsValue(true)){
						BigDecimal invoices_money = BigDecimal.ZERO;
						String invoices_money_id = "";
						for (int i = 0; i < invoiceOpenEntities.size(); i++) {
							if (InvoiceOpenAdapter.getIsSelected().get(i)) {
								// BigDecimal avoids binary rounding. Example: if rows 0 and 2 are
								// ticked with payfee "12.50" and "7.5", the sum is 20.00; with ids
								// 5 and 9 the id string becomes "5,9,".
								invoices_money = invoices_money.add(new BigDecimal(invoiceOpenEntities.get(i).payfee.toString().trim()));
								invoices_money_id += invoiceOpenEntities.get(i).id.toString() +",";
							}
						}
						// Drops the trailing comma left by the loop, so "5,9," becomes "5,9".
						invoices_money_id = invoices_money_id.substring(0, invoices_money_id.length() -1);
						
						Bundle bundle = new Bundle();
						// The total is passed as the text of a double, so 20.00 is sent as "20.0".
						bundle.putString("invoices_money", invoices_money.doubleValue() + "");
						bundle.putString("invoices_money_id", invoices_money_id);
						openActivity(InvoiceAddresseeActivity.class, bundle);
					}else{
						showShortToast("请选择可开发票");
					}
				}
			}
		});
		
		invoiceCloseAdapter = new InvoiceCloseAdapter(this, invoiceCloseEntities);
		invoice_close_view_list.setAdapter(invoiceCloseAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// Both lists reload on every resume, so coming back from the addressee screen shows the
		// current state.
		getOpenRequest();
		getCloseRequest();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	@OnClick({R.id.invoice_back})
	protected void setClick(View view) {
		switch (view.getId()) {
		case R.id.invoice_back:
			finishActivity();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.open_invoice:
			invoice_view_pager.setCurrentItem(0);
			break;
			
		case R.id.close_invoice:
			invoice_view_pager.setCurrentItem(1);
			break;
		}
	}
	
	/**
	 * 获取可开发票
	 */
	public void getOpenRequest() {
		startProgressDialog();
		// params is rebuilt for each request. State "1" asks for invoices that can still be
		// requested; getCloseRequest sends "2" for the other page.
		params = new RequestParams();
		params.put("connector", "ReceiptDetails");
		params.put("userid", etcpsqUser.selectKey());
		params.put("state", "1");
		HttpUtil.get("http://api.example/App/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				// The status is parsed again for each check. "0" means a server error, "1" carries
				// data and "错误" marks bad data.
				if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
					showShortToast("访问服务器错误");
					stopProgressDialog();
					
				} else {
					
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
						if (invoiceOpenEntities != null) {
							// Empties the list object held so far, then the field is pointed at
							// the newly parsed list.
							invoiceOpenEntities.clear();
						}
						invoiceOpenEntities = InvoicesOpenJson.InvoicesOpen(content);
						// A null result means the body could not be parsed, so the header line is
						// hidden and handling stops.
						if (invoiceOpenEntities == null){
							invoice_open_view_line.setVisibility(View.GONE);
							showShortToast("服务器返回数据错误");
							stopProgressDialog();
							return;
						}
						// A placeholder first row means there are no records; the header line is
						// hidden and the adapter is not given a new list.
						if(invoiceOpenEntities.get(0).date.equals("没有数据")){
							invoice_open_view_line.setVisibility(View.GONE);
						}else{
							invoice_open_view_line.setVisibility(View.VISIBLE);
							invoiceOpenAdapter.setCountList(invoiceOpenEntities);
							invoiceOpenAdapter.notifyDataSetChanged();
						}
						stopProgressDialog();
					}
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
						showShortToast("服务器返回数据错误");
						stopProgressDialog();
						
					}
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				// Covers network failure and timeout; the dialog is closed here because onFinish
				// does nothing.
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
			}
			
			@Override
			public void onFinish() {
				
			}
			
		});
	}
	
	/**
	 * 获取发票
	 */
	public void getCloseRequest() {
		// Mirrors getOpenRequest, but asks for state "2" and fills the close list and its adapter.
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "ReceiptDetails");
		params.put("userid", etcpsqUser.selectKey());
		params.put("state", "2");
		HttpUtil.get("http://api.example/App/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
					showShortToast("访问服务器错误");
					stopProgressDialog();
					
				} else {
					
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
						if (invoiceCloseEntities != null) {
							invoiceCloseEntities.clear();
						}
						// A null result from the parser is handled right below, like the open
						// page.
						invoiceCloseEntities = InvoicesCloseJson.InvoicesClose(content);
						if (invoiceCloseEntities == null){
							invoice_close_view_line.setVisibility(View.GONE);
							showShortToast("服务器返回数据错误");
							stopProgressDialog();
							return;
						}
						// Like the open page, the placeholder "没有数据" row hides the header line
						// instead of updating the list.
						if(invoiceCloseEntities.get(0).date.equals("没有数据")){
							invoice_close_view_line.setVisibility(View.GONE);
						}else{
							invoice_close_view_line.setVisibility(View.VISIBLE);
							invoiceCloseAdapter.setCountList(invoiceCloseEntities);
							invoiceCloseAdapter.notifyDataSetChanged();
						}
						stopProgressDialog();
					}
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
						showShortToast("服务器返回数据错误");
						stopProgressDialog();
						
					}
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
			}
			
			@Override
			public void onFinish() {
				
			}
			
		});
	}
	
	/**
	 * Inflates with no parent because the pager adapter attaches the view, and stores the child
	 * views in fields for setView and the request callbacks.
	 */
	public View getOpenView(){
		View view = LayoutInflater.from(this).inflate(R.layout.invoice_open_view , null);
		invoice_open_apply = (Button) view.findViewById(R.id.invoice_open_apply);
		invoice_open_view_list = (ListView) view.findViewById(R.id.invoice_open_view_list);
		invoice_open_view_line = (TextView) view.findViewById(R.id.invoice_open_view_line);
		return view;
	}
	
	/**
	 * Same as getOpenView, but this page has no apply button.
	 */
	public View getCloseView(){
		View view = LayoutInflater.from(this).inflate(R.layout.invoice_close_view , null);
		invoice_close_view_list = (ListView) view.findViewById(R.id.invoice_close_view_list);
		invoice_close_view_line = (TextView) view.findViewById(R.id.invoice_close_view_line);
		return view;
	}
}
