/*
 * Shows one saved plate's details. It reads the plate code and color from the intent extras, draws
 * a plate-shaped badge whose colors follow the color code, and loads that plate's records page by
 * page into a load-more list. Each resume empties both lists and restarts at page 1, each
 * load-more raises pageindex and repeats the same request, and setAdapterCount appends every page
 * to allPlateDetailsEntities, which the adapter displays. A popup menu opens confirmation dialogs
 * whose request codes (0 to toggle automatic payment, 1 to unbind) send positive clicks to
 * CloseOrOpenRequest or deleteRequest. The shared IsCheckless field is set by the records response
 * and flipped after a successful toggle, and it decides both the dialog text and the openno value
 * sent.
 */
package com.VelveVia.yc.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.MenuActivity;
import com.VelveVia.yc.adapter.mine.PlateDetailsAdapter;
import com.VelveVia.yc.entity.PlateDetailsEntity;
import com.VelveVia.yc.json.PlateDetailsJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.widget.LoadMoreListView;
import com.VelveVia.yc.widget.mine.PlateDetailsPopup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的车牌 车牌详情
 */
public class PlateDetailsActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, ISimpleDialogListener{

	/**
	 * Holds only the latest page as parsed from the response; it is replaced on each records
	 * response.
	 */
	List<PlateDetailsEntity> plateDetailsEntities;
	/**
	 * Rows collected across all pages. The adapter is built on this very list instance, so it must
	 * be cleared and appended in place; reassigning it would leave the adapter showing the old
	 * list.
	 */
	List<PlateDetailsEntity> allPlateDetailsEntities;
	PlateDetailsAdapter plateDetailsAdapter;
	PlateDetailsPopup plateDetailsPopup;

	@ViewInject(R.id.plate_details_back)
	LinearLayout plate_details_back;
	@ViewInject(R.id.plate_details_more)
	LinearLayout plate_details_more;
	@ViewInject(R.id.plate_details_try)
	Button plate_details_try;

	@ViewInject(R.id.plate_details_exist_list)
	LoadMoreListView plate_details_exist_list;

	@ViewInject(R.id.plate_details_not_exist_scroll)
	ScrollView plate_details_not_exist_scroll;
	@ViewInject(R.id.plate_details_lines)
	TextView plate_details_lines;

	@ViewInject(R.id.very_outer_plate_color)
	FrameLayout very_outer_plate_color;
	@ViewInject(R.id.ring_plate_color)
	FrameLayout ring_plate_color;
	@ViewInject(R.id.outer_plate_color)
	FrameLayout outer_plate_color;
	@ViewInject(R.id.mid_plate_color_side)
	FrameLayout mid_plate_color_side;
	

	@ViewInject(R.id.plate_details_code)
	TextView plate_details_code;
	@ViewInject(R.id.plate_details_code_title)
	TextView plate_details_code_title;

	Bundle bundle;
	String plate_code;
	String plate_color;
	
	/**
	 * One-based page number sent to the server. Only page 1 decides whether the empty view or the
	 * list is shown.
	 */
	int pageindex = 1;
	/**
	 * Kept as a string because it goes straight into the request params.
	 */
	String pagesize = "10";
	// 66 means automatic payment is enabled for this plate
	int IsCheckless;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_details);
		// Injection must run before getExtra and setView, because setView writes into the injected
		// views; without it those fields stay null.
		ViewUtils.inject(this);
		getExtra();
		setView();
	}
	
	/**
	 * Expects the launching intent to carry extras with both keys; with no extras, bundle is null
	 * and the next line throws.
	 */
	public void getExtra(){
		bundle = getIntent().getExtras();
		plate_code = bundle.getString("plate_code");
		plate_color = bundle.getString("plate_color");
	}

	@Override
	protected void setView() {
		plate_details_code_title.setText(plate_code);
		plateDetailsEntities = new ArrayList<PlateDetailsEntity>();
		allPlateDetailsEntities = new ArrayList<PlateDetailsEntity>();
		// Both menu items share this listener, and the popup is dismissed after whichever dialog
		// was shown.
		plateDetailsPopup = new PlateDetailsPopup(PlateDetailsActivity.this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.plate_details_select_smooth_lines:
					// Until the first records response arrives IsCheckless is 0, so this else
					// branch offers to turn automatic payment on.
					if(IsCheckless==66){
						SimpleDialogFragment.createBuilder(PlateDetailsActivity.this,
								getSupportFragmentManager()).setTitle("注意")
								.setMessage("关闭自动支付后将无法享受先出场后付费的功能")
								.setPositiveButtonText("确定").setNegativeButtonText("取消")
								.setRequestCode(0)
								.setTag("custom-tag").show();
					}else{
						// This dialog has only a positive button, but its request code 0 still
						// sends a confirm to CloseOrOpenRequest.
						SimpleDialogFragment.createBuilder(PlateDetailsActivity.this,
								getSupportFragmentManager()).setTitle("提示")
								.setMessage("开启自动支付，可享受先出场后付费功能")
								.setPositiveButtonText("确定")
								.setRequestCode(0)
								.setTag("custom-tag").show();
					}
					break;

				case R.id.plate_details_unbind:
					// Request code 1 is matched in onPositiveButtonClicked to start the unbind
					// call.
					SimpleDialogFragment.createBuilder(PlateDetailsActivity.this,
							getSupportFragmentManager()).setTitle("注意")
							.setMessage("确定解除吗？").setPositiveButtonText("确定")
							.setNegativeButtonText("取消").setRequestCode(1)
							.setTag("custom-tag").show();
					break;
				}
				plateDetailsPopup.dismiss();
			}
		});
		plate_details_code.setText(plate_code.toString());
		// plate_color must parse as an integer or this throws NumberFormatException; codes other
		// than 1 to 4 keep the layout's default backgrounds and text color. For example, "3" gives
		// a yellow outer frame and ring, a black middle side and dark text.
		switch (Integer.parseInt(plate_color)) {
		case 1:
			very_outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_white);
			outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_blue);
			ring_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_blue);
			mid_plate_color_side.setBackgroundResource(R.drawable.etcp_plate_color_white);
			plate_details_code.setTextColor(getResources().getColor(R.color.etcp_white_text));
			break;
			
		case 2:
			very_outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_white);
			outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_black);
			ring_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_black);
			mid_plate_color_side.setBackgroundResource(R.drawable.etcp_plate_color_white);
			plate_details_code.setTextColor(getResources().getColor(R.color.etcp_white_text));
			break;
			
		case 3:
			very_outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_white);
			outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_yellow);
			ring_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_yellow);
			mid_plate_color_side.setBackgroundResource(R.drawable.etcp_plate_color_black);
			plate_details_code.setTextColor(getResources().getColor(R.color.etcp_veryblack_text));
			break;
			
		case 4:
			very_outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_gary);
			outer_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_white);
			ring_plate_color.setBackgroundResource(R.drawable.etcp_plate_color_white);
			mid_plate_color_side.setBackgroundResource(R.drawable.etcp_plate_color_black);
			plate_details_code.setTextColor(getResources().getColor(R.color.etcp_veryblack_text));
			break;
		default:
			break;
		}
		// The adapter is refreshed only through notifyDataSetChanged in setAdapterCount after rows
		// are appended.
		plateDetailsAdapter = new PlateDetailsAdapter(PlateDetailsActivity.this,allPlateDetailsEntities);
		plate_details_exist_list.setAdapter(plateDetailsAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();		
		MobclickAgent.onResume(this);
		// Clearing both lists and resetting pageindex makes each return to this screen reload from
		// page 1 instead of appending duplicate rows.
		if(this.plateDetailsEntities!=null){
			this.plateDetailsEntities.clear();
		}
		if(this.allPlateDetailsEntities!=null){
			this.allPlateDetailsEntities.clear();
		}
		this.pageindex = 1;
		// The listener is attached again here because setAdapterCount detaches it once a page
		// comes back empty; without this, a reload could never page again.
		plate_details_exist_list.setOnLoadMoreListener(this);
		PlateDetailsRequest();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	@OnClick(value={R.id.plate_details_back,R.id.plate_details_more,R.id.plate_details_try})
	protected void setClick(View v) {
		// This local bundle shadows the field and only carries select_id in the menu message.
		Bundle bundle ;
		switch (v.getId()) {
		case R.id.plate_details_back:
			finishActivity();
			break;
			
		case R.id.plate_details_more:
			// The popup is shown at the top of the activity's root layout.
			plateDetailsPopup.showAtLocation(findViewById(R.id.activity_plate_details_layout), Gravity.TOP, 0, 0);
			break;
			
		// Finishes this screen and, if it is still alive, the vehicle list screen, then posts a
		// message with what 0 and select_id 0 to the menu activity's handler.
		case R.id.plate_details_try:
			MobclickAgent.onEvent(this, "me_mycar_cargo");
			finishActivity();
			if(MyVehicleActivity.myVehicleActivity != null)MyVehicleActivity.myVehicleActivity.finish();
			Message message = new Message();
			message.what = 0;
			bundle = new Bundle();
			bundle.putInt("select_id", 0);
			message.setData(bundle);
			MenuActivity.menuActivity.handler.sendMessage(message);
			break;

		default:
			break;
		}
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// These request codes match the ones set on the dialogs in setView: 0 toggles automatic
		// payment, 1 unbinds the plate.
		switch (requestCode) {
		case 0:
			CloseOrOpenRequest();
			break;

		case 1:
			MobclickAgent.onEvent(PlateDetailsActivity.this, "me_mycar_delcar");
			deleteRequest();
			break;
			
		default:
			break;
		}
	}

	/**
	 * Cancelling needs no action; the dialog just closes.
	 */
	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}
	
	/**
	 * Sends the unbind call with the user key, color and plate. Status "1" shows a toast and
	 * closes this screen, "2" means the vehicle has not left, and "3" means the user id did not
	 * match.
	 */
	public void deleteRequest(){
		params = new RequestParams();
		params.put("connector", "DelCar");
		params.put("userid", etcpsqUser.selectKey());
		params.put("color", plate_color);
		params.put("car", plate_code);
		params.put("paltform", "2");
		HttpUtil.get("http://owner.example/APP/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() 
		{
			@Override
			public void onSuccess(String content) {
				
				// Status "0" is a server-side error; any other value goes on to the separate
				// checks below, and a status not listed there shows nothing.
				if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
					showShortToast("访问服务器错误");
				} else {
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
						showShortToast("此车牌已解绑");
						finishActivity();
					}
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("2")) {
						showShortToast("车辆未出场,不能删除");
					} else if (PublicStatusJson.JudgeStatus(content).get("status").equals("3")) {
						showShortToast("用户id匹配不正确");
					} else if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
						showShortToast("服务器返回数据错误");
					}
				}
			}
			@Override
			public void onFailure(Throwable error) {
				showShortToast("访问服务器失败/超时");
			}
			@Override
			public void onFinish() {

			}
		});
	}
	
	/**
	 * Asks for the opposite of the current state: openno "0" (turn off) when IsCheckless is 66,
	 * and "1" otherwise.
	 */
	public void CloseOrOpenRequest(){
		params = new RequestParams();
		params.put("connector", "Checkless");
		params.put("userid", etcpsqUser.selectKey());
		params.put("car", plate_code);
		params.put("carColor", plate_color);
		if(IsCheckless==66){
			params.put("openno", "0");
		}else{
			params.put("openno", "1");
		}
		HttpUtil.get("http://owner.example/APP/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() 
		{
			@Override
			public void onSuccess(String content) {
				
				if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
					showShortToast("访问服务器错误");
				} else {
					// The local state and the popup label flip only on status 1, with 67 used as
					// the off value. For example, 66 sends openno "0"; status 1 sets IsCheckless
					// to 67 and the label then offers to enable payment.
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
						if(IsCheckless==66){
							IsCheckless = 67;
							plateDetailsPopup.plate_details_select_smooth_lines.setText("开启自动支付");
							showShortToast("关闭自动支付成功");
						}else{
							IsCheckless = 66;
							plateDetailsPopup.plate_details_select_smooth_lines.setText("关闭自动支付");
							showShortToast("开启自动支付成功");
						}
						
					}
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("2")) {
						showShortToast("车牌不存在");
					} else if (PublicStatusJson.JudgeStatus(content).get("status").equals("3")) {
						showShortToast("用户id匹配不正确");
					} else if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
						showShortToast("服务器返回数据错误");
					}
				}
			}
			@Override
			public void onFailure(Throwable error) {
				showShortToast("访问服务器失败/超时");
			}
			@Override
			public void onFinish() {
			}
		});
	}
	
	
	/**
	 * Moves to the next page. The emptied page list is replaced by the parsed response anyway.
	 */
	@Override
	public void onLoadMore() {
		if(this.plateDetailsEntities!=null){
			this.plateDetailsEntities.clear();
		}
		this.pageindex++;
		PlateDetailsRequest();
	}
	
	/**
	 * Shows a progress dialog that is stopped in the status "0", "1" and 错误 branches and in
	 * onFailure.
	 */
	public void PlateDetailsRequest(){
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "CarRecordDetail");
		params.put("userid", etcpsqUser.selectKey());
		params.put("car", plate_code);
		params.put("color", plate_color);
		params.put("pageindex", String.valueOf(this.pageindex));
		params.put("pagesize", pagesize);
		HttpUtil.get("http://owner.example/APP/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				if (PublicStatusJson.JudgeStatus(content).get("status")
						.equals("0")) {
					showShortToast("访问服务器错误");
					stopProgressDialog();
				} else {
					if (PublicStatusJson.JudgeStatus(content).get("status")
							.equals("1")) {
						try {
							JSONObject object = new JSONObject(content);
							// IsCheckless is read from the top level of the response on every
							// page. A missing key raises JSONException, which is caught here, so
							// IsCheckless and the label stay as they were.
							IsCheckless = Integer.parseInt(object.getString("IsCheckless"));
							if(IsCheckless==66){
								plateDetailsPopup.plate_details_select_smooth_lines.setText("关闭自动支付");
							}else{
								plateDetailsPopup.plate_details_select_smooth_lines.setText("开启自动支付");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						plateDetailsEntities = PlateDetailsJson
								.PlateDetails(content);

						// Only the first page chooses between the empty view and the list. A first
						// entry whose date is the no-data marker counts as empty, the same as a
						// null list or zero rows.
						if (pageindex == 1) {
							if (plateDetailsEntities == null					
									|| plateDetailsEntities.size() == 0
									|| plateDetailsEntities.get(0).date
											.toString().equals("没有数据")) {
								plate_details_not_exist_scroll
										.setVisibility(View.VISIBLE);
								plate_details_lines.setVisibility(View.GONE);
								plate_details_exist_list
										.setVisibility(View.GONE);
							} else {
								plate_details_exist_list
										.setVisibility(View.VISIBLE);
								plate_details_lines
										.setVisibility(View.VISIBLE);
								plate_details_not_exist_scroll
										.setVisibility(View.GONE);
							}
						}

						// Called even for an empty page, so setAdapterCount can end loading and
						// stop paging.
						setAdapterCount(plateDetailsEntities);
						stopProgressDialog();
					}
					if (PublicStatusJson.JudgeStatus(content).get("status")
							.equals("错误")) {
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
	 * A null list only shows a toast. A real page is appended, and then the list is refreshed and
	 * its loading state completed. An empty or no-data page completes loading and removes the
	 * listener until onResume attaches it again. For example, with pagesize 10 and 23 records,
	 * pages 1 to 3 append 10, 10 and 3 rows; if page 4 returns no rows, paging stops.
	 */
	public void setAdapterCount(List<PlateDetailsEntity> plateDetailsEntities){
		if (plateDetailsEntities==null) {
			showShortToast("数据解析错误");
		} else {
			if (!plateDetailsEntities.isEmpty() && !plateDetailsEntities.get(0).date.toString().equals("没有数据")) {
			
			for (int i = 0; i < plateDetailsEntities.size(); i++) {
				PlateDetailsEntity plateDetailsEntity = plateDetailsEntities.get(i);
				allPlateDetailsEntities.add(plateDetailsEntity);
			}
	
			plateDetailsAdapter.notifyDataSetChanged();
			plate_details_exist_list.onLoadMoreComplete();
			
			}else {
		        plate_details_exist_list.onLoadMoreComplete();
		        plate_details_exist_list.setOnLoadMoreListener(null);
			}
		}
	}
}
