/*
 * Shows the signed-in user's vehicles as a list of parking fees, and sends each tap to payment, a
 * toast, login or plate binding. Each time the screen resumes with a user key and a network
 * connection, PlateRechargeRequest fetches the list. Its response sets the binding flag, shows or
 * hides the bind-plate prompt and refills the adapter. The fields rechargeEntities and binding are
 * written only by that response and read by the click handlers, so both stay null until the first
 * successful reply.
 */
package com.VelveVia.yc.activity.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.CaptureActivity;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.VelveVia.yc.adapter.pay.RechargeAdapter;
import com.VelveVia.yc.entity.RechargeEntity;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.json.RechargeJson;
import com.VelveVia.yc.utils.CheckNetwork;
import com.VelveVia.yc.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付缴费-界面
 */
public class PayActivity extends BaseActivity {

	@ViewInject(R.id.recharg_listview)
	ListView recharg_listview;// 停车信息列表
	@ViewInject(R.id.recharge_now_binding_plate)
	LinearLayout recharge_now_binding_plate;// 当前车牌未绑定

	LinearLayout recharge_footer_now_goto_search;// 跳转-为好友缴费页面

	@ViewInject(R.id.btn_scan)
	Button mScanBtn;// 扫码按钮

	List<RechargeEntity> rechargeEntities;// 停车信息内容集合
	RechargeAdapter rechargeAdapter;// 停车信息列表Adapter

	/**
	 * Set from the response's binding value and null before any reply arrives.
	 */
	String binding;// 0 未绑定

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharg);
		ViewUtils.inject(this);// 注入view和事件

		setView();
	}

	@Override
	protected void setView() {
		// The footer is added before setAdapter; the adapter starts with the still-null list and
		// is refilled once the request succeeds.
		recharg_listview.addFooterView(getFooterView());
		rechargeAdapter = new RechargeAdapter(this, rechargeEntities);
		recharg_listview.setAdapter(rechargeAdapter);

		recharg_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The footer row reports a position equal to the list size, so this check also
				// stops footer taps from reading past the list.
				if (rechargeEntities == null || position >= rechargeEntities.size()) {
					return;
				}
				// An empty message means the car can be paid here; any other message only shows
				// the out-of-range toast.
				if (rechargeEntities.get(position).message.equals("")) {
					// 判断是否是长租车辆
					if (rechargeEntities.get(position).IsFixed.equals("76")) {
						showShortToast(rechargeEntities.get(position).carLience
								+ "为长租车辆,无需交费");
					} else {
						Bundle bundle = new Bundle();
						// 车牌号
						bundle.putString("car",
								rechargeEntities.get(position).carLience);

						// 跳转到选择支付方式界面
						openActivity(PayParkingActivity.class, bundle);
					}
				} else {
					showShortToast("车辆不在悟空停车车场范围");
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// With no user key, the bind prompt is shown and the list emptied; with a key but no
		// network, nothing changes and the last list stays on screen.
		if (etcpsqUser.selectKey() != null) {
			if (CheckNetwork.isNetworkConnected(this)) {
				// 发送命令获取欠款请求
				PlateRechargeRequest();
			}
		} else {
			recharge_now_binding_plate.setVisibility(View.VISIBLE);
			rechargeAdapter.setCountList(null);
			rechargeAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	@OnClick({ R.id.btn_scan, R.id.recharge_now_binding_plate })
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.btn_scan:
			// 跳转-扫码缴费
			if (etcpsqUser.selectKey() != null) {
				openActivity(CaptureActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.recharge_now_binding_plate:
			if (etcpsqUser.selectKey() != null) {
				// binding is null until a reply arrives, so a signed-in tap before then opens
				// nothing.
				if ("0".equals(binding)) {
					openActivity(EditPlateNumberActivity.class);
				}
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 判断是否有欠款车辆请求
	 */
	public void PlateRechargeRequest() {

		// 开启Loading动画
		startProgressDialog();

		// A new RequestParams replaces the inherited params on each call, carrying the connector
		// name and the user key.
		params = new RequestParams();
		params.put("connector", "GetCardCar");
		params.put("userid", etcpsqUser.selectKey());

		HttpUtil.get("https://api.example/app/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String content) {
						// Status 0 shows an error toast, status 1 parses the list, and a status of
						// 错误 is checked separately below; any other status changes nothing but the
						// dialog, which onFinish closes.
						if (PublicStatusJson.JudgeStatus(content).get("status")
								.equals("0")) {
							showShortToast("访问服务器错误");
							stopProgressDialog();
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							stopProgressDialog();
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(content);
								// getString throws JSONException when binding is missing, which
								// skips the list update below and leaves the old rows on screen.
								binding = jsonObject.getString("binding");

								if (binding.equals("0")) {
									recharge_now_binding_plate
											.setVisibility(View.VISIBLE);
								} else {
									recharge_now_binding_plate
											.setVisibility(View.GONE);
								}
								rechargeEntities = RechargeJson
										.Recharge(content);
								if (rechargeEntities != null) {
									rechargeAdapter
											.setCountList(rechargeEntities);
								} else {
									rechargeAdapter.setCountList(null);
								}
								rechargeAdapter.notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// 服务器返回错误
						if (PublicStatusJson.JudgeStatus(content).get("status")
								.equals("错误")) {
							showShortToast("服务器返回数据错误");
							stopProgressDialog();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						showShortToast("访问服务器失败/超时");
						stopProgressDialog();
					}

					@Override
					public void onFinish() {
						// onFinish runs after success or failure, so the dialog also closes for
						// statuses the branches above do not handle.
						stopProgressDialog();
					}
				});
	}

	/**
	 * 设置页脚“代缴为好友缴费”布局
	 * 
	 * */
	public View getFooterView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.recharge_footer_item, null);
		recharge_footer_now_goto_search = (LinearLayout) view
				.findViewById(R.id.recharge_footer_now_goto_search);
		// The listener sits on the inner layout, so taps there open PayForFriendsActivity while
		// the list's own item listener ignores the footer row.
		recharge_footer_now_goto_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(PayForFriendsActivity.class);
			}
		});
		return view;
	}
}
