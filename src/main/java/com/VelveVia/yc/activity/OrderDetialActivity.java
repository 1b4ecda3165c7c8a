/*
 * Shows the details of one parking record passed in the "ParkRecordInfo" extra. onCreate wires the
 * title-bar invoice link and the two clickable views, then requests the record detail by id and
 * park type; upDateViews fills times, plate, fees, a payment breakdown and the discount. On each
 * resume the share-coupon icon is shown or hidden from promotion state kept in
 * ShareStatusManager.promotionStatus, fetching that state first when needed. The feedback button
 * asks the server for the record's feedback status and opens one of two feedback screens depending
 * on it.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackDetailActivity;
import com.VelveVia.yc.activity.feedback.ParkingRecordFeedBackSingleActivity;
import com.VelveVia.yc.activity.pay.PaySuccessActivity;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.VelveVia.yc.business.ShareStatusManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.ParkingRecordDetialEntity;
import com.VelveVia.yc.entity.ParkingRecordEntity;
import com.VelveVia.yc.entity.PromotionShareStatusEntity;
import com.VelveVia.yc.entity.ShareInfoEntity;
import com.VelveVia.yc.entity.feedback.FeedbackStatus;
import com.VelveVia.yc.help.ShareHelper;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OrderDetialActivity extends BaseTitleBarActivity implements View.OnClickListener {

	private ParkingRecordDetialEntity mParkingRecordDetialEntity;
	private Button mBtnFeedBack;
	/**
	 * Two-decimal pattern used for the discount text, e.g. 4.5 becomes "4.50".
	 */
	private DecimalFormat mDF = new DecimalFormat("#0.00");
	private ImageView mIvShareCoupon;
	private Context mContext;
	private ParkingRecordEntity.ParkRecordInfo mParkRecordInfo;
	/**
	 * Record id used for the share URL and the feedback status request.
	 */
	private String orderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_order_detail_new);
		// The id is read immediately, so this extra is required for the screen to open.
		mParkRecordInfo = (ParkingRecordEntity.ParkRecordInfo) getIntent().getSerializableExtra("ParkRecordInfo");
		orderId = mParkRecordInfo.getId();
		setTabTitle(getString(R.string.order_debt_details));
		setRightText(getString(R.string.invoice));
		setRightOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext,"record_bill");
				Intent intent = new Intent(OrderDetialActivity.this, InvoiceActivity.class);
				startActivity(intent);
			}
		});

		initViews();
		// Runs after initViews so the bound views exist before any callback.
		asyGetParkRecordDetial();
	}

	/**
	 * 查询订单详情
	 */
	@SuppressWarnings("serial")
	private void asyGetParkRecordDetial() {

		// Offline returns before showProgress, leaving the detail views unfilled.
		if (!CheckNetwork.isNetworkAvailable()) {
			ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("synId", mParkRecordInfo.getId());
		params.put("parkType", mParkRecordInfo.getParkType());
		showProgress();
		ETCPHttpUtils.getRequest(this, UrlConfig.PARK_RECORD_DETAIL, params, new RequestCallback() {

			@Override
			public void onSuccess(String resultStr) {
				dismissProgress();
				// Parses with Gson; code 0 fills the views, any other code only toasts the server
				// message.
				mParkingRecordDetialEntity = new Gson().fromJson(resultStr, new TypeToken<ParkingRecordDetialEntity>() {
				}.getType());
				if (mParkingRecordDetialEntity.getCode() == 0) {
					upDateViews();
				} else {
					ToastUtil.showWithIcon(mParkingRecordDetialEntity.getMessage(), R.drawable.toast_error_icon);
				}
			}

			@Override
			public void onFailure(int errorNo, Object strMsg, Throwable t) {
				dismissProgress();
				ToastUtil.showWithIcon(
						getString(R.string.access_fail_or_time_out) + getString(R.string.error_code_format, errorNo),
						R.drawable.toast_error_icon);
			}
		});
	}

	/**
	 * Only the share icon and feedback button are bound here; the detail views are looked up in
	 * upDateViews.
	 */
	private void initViews() {
		mIvShareCoupon = (ImageView) findViewById(R.id.iv_share_coupon);
		mIvShareCoupon.setOnClickListener(this);

		mBtnFeedBack = (Button) findViewById(R.id.btn_feedback);
		mBtnFeedBack.setOnClickListener(this);
	}

	private void upDateViews() {
		TextView tv_parkingName = (TextView) findViewById(R.id.tv_parkingName);
		TextView tv_method = (TextView) findViewById(R.id.tv_method);
		TextView tv_entranceTime = (TextView) findViewById(R.id.tv_entranceTime);
		TextView tv_exitTime = (TextView) findViewById(R.id.tv_exitTime);
		TextView tv_plate_number = (TextView) findViewById(R.id.tv_plate_number);
		final TextView tv_payId = (TextView) findViewById(R.id.tv_payId);
		TextView tv_freeTimes = (TextView) findViewById(R.id.tv_freeTimes);
		TextView tv_totalCost = (TextView) findViewById(R.id.tv_totalCost);
		final TextView tv_cost = (TextView) findViewById(R.id.tv_cost);
		LinearLayout payContainer = (LinearLayout) findViewById(R.id.ll_paydetail);
		tv_parkingName.setText(mParkingRecordDetialEntity.getData().getPark());
		tv_entranceTime.setText(mParkingRecordDetialEntity.getData().getEntrancetime());
		tv_exitTime.setText(mParkingRecordDetialEntity.getData().getExittime());
		tv_plate_number.setText(mParkingRecordDetialEntity.getData().getPlate());
		// The color values are passed straight through as color ints; the sizes are dimension
		// resource ids resolved in formatPayMoneyText.
		tv_totalCost.setText(formatPayMoneyText(mParkingRecordDetialEntity.getData().getReceivablefee(),
				-14211289, -14211289, R.dimen.sp_19, R.dimen.sp_12));
		// Both start at 0, so a fee string that fails to parse counts as zero in the discount
		// below.
		Double receivable = 0d;
		Double actualFee = 0d;
		try {
			receivable = Double.parseDouble(mParkingRecordDetialEntity.getData().getReceivablefee());
		} catch (Exception e) {
		}

		try {
			actualFee = Double.parseDouble(mParkingRecordDetialEntity.getData().getActualFee());
		} catch (Exception e) {
		}

		// 添加内容
		ArrayList<ParkingRecordDetialEntity.PaydetailInfo> paydetail = mParkingRecordDetialEntity.getData().getPaydetail();
		// Entries are appended in list order; addPaydetail skips any entry whose value is empty.
		if (paydetail != null && paydetail.size() > 0) {
			for (ParkingRecordDetialEntity.PaydetailInfo info : paydetail) {
				addPaydetail(info, payContainer);
			}
		}

		// Discount is receivable minus actual, e.g. 20 - 15.5 = 4.5 gives "（优惠4.50元）"; zero or
		// negative leaves the label as laid out.
		Double cost = receivable - actualFee;
		TextView allCouponTv = (TextView) findViewById(R.id.tv_all_coupon);
		if (cost > 0) {
			allCouponTv.setText(String.format("（优惠%s元）", mDF.format(cost)));
		}
		tv_cost.setText(formatPayMoneyText(mParkingRecordDetialEntity.getData().getActualFee(),
				-65536, -65536, R.dimen.sp_19,
				R.dimen.sp_12));
		// A non-empty pay id counts as electronic payment and an empty or null one as cash; the
		// same test hides the pay id row.
		boolean isEContract = !TextUtils.isEmpty(mParkingRecordDetialEntity.getData().getPayId());
		tv_method.setText(isEContract ? "电子支付" : "现金支付");
		tv_method.setBackgroundResource(isEContract ? R.drawable.shape_blue_bg_normal : R.drawable.shape_red_bg_normal);
		if (TextUtils.isEmpty(mParkingRecordDetialEntity.getData().getPayId())) {
			findViewById(R.id.ll_payId).setVisibility(View.GONE);
		}
		tv_payId.setText(mParkingRecordDetialEntity.getData().getPayId());
		tv_freeTimes.setText(mParkingRecordDetialEntity.getData().getFreeTimes());
		// Visibility is set both ways for the free-times row, depending on whether that text is
		// empty.
		if (TextUtils.isEmpty(mParkingRecordDetialEntity.getData().getFreeTimes())) {
			findViewById(R.id.ll_freeTimes).setVisibility(View.GONE);
		} else {
			findViewById(R.id.ll_freeTimes).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Builds one breakdown row from description, value and unit and adds it to the container; rows
	 * with an empty value are not added.
	 */
	private void addPaydetail(ParkingRecordDetialEntity.PaydetailInfo paydetailInfo, LinearLayout container) {
		if (TextUtils.isEmpty(paydetailInfo.getValue())) {
			return;
		}
		LinearLayout itemPaydetail = (LinearLayout) getLayoutInflater().inflate(R.layout.item_paydetail, null);
		TextView tvDesc = (TextView) itemPaydetail.findViewById(R.id.tv_description);
		TextView tvValue = (TextView) itemPaydetail.findViewById(R.id.tv_value);
		tvDesc.setText(paydetailInfo.getDesc());

		// the unit in braces is styled separately from the value
		SpannableTextBuilder builder = SpannableTextBuilder.from(paydetailInfo.getValue() + "{" + paydetailInfo.getUnit() + "}");
		// Only the base color and size are set here, whereas formatPayMoneyText also sets a
		// separate color and size for the braced part.
		builder.setTextColor(-14211289);
		builder.setTextSize((int) mContext.getResources().getDimension(R.dimen.sp_12));
		tvValue.setText(builder.build());
		container.addView(itemPaydetail);
	}

	/**
	 * Wraps the amount in the pay_yuan string and styles plain and braced text separately; size
	 * arguments are dimension resource ids converted to pixels and truncated to int.
	 */
	private CharSequence formatPayMoneyText(String money, int moneyColor, int yuanColor, int moneySize, int yuanSize) {
		SpannableTextBuilder builder = SpannableTextBuilder.from(mContext.getString(R.string.pay_yuan, money));
		builder.setTextColor(moneyColor);
		builder.setBraceTextColor(yuanColor);
		builder.setTextSize((int) mContext.getResources().getDimension(moneySize));
		builder.setBraceTextSize((int) mContext.getResources().getDimension(yuanSize));
		return builder.build();
	}

	/**
	 * Stores the parsed status in the static ShareStatusManager.promotionStatus and then refreshes
	 * the icon; a failed request is ignored and the icon keeps its current visibility.
	 */
	private void getPromotionShareStatusEntity() {
		LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
		paramsMap.put("userId", UserManager.getUserId());
		ETCPHttpUtils.getRequest(getApplicationContext(), UrlConfig.PROMOTION_SHARE_STATUS, paramsMap,
				new RequestCallback() {
					@Override
					public void onSuccess(String resultStr) {
						ShareStatusManager.promotionStatus = new Gson().fromJson(resultStr,
								new TypeToken<PromotionShareStatusEntity>(){}.getType());
						showShareCoupon();
					}

					@Override
					public void onFailure(int errorNo, Object strMsg, Throwable t) {

					}
				});
	}

	private void showShareBottomView() {
		// Title, content, picture and link all come from the first entry of the activity list in
		// ShareStatusManager.promotionStatus; the icon that leads here is shown only by
		// showShareCoupon.
		String contentUrl = PaySuccessActivity
				.getContentUrl(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyUrl(),
						this.getApplication(), orderId);
		ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
		shareInfoEntity.setTitle(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyTitle());
		shareInfoEntity
				.setContent(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyContent());
		shareInfoEntity.setUrl(contentUrl);
		shareInfoEntity
				.setImageUrl(ShareStatusManager.promotionStatus.getData().getActivtyList().get(0).getActivtyPic());
		shareInfoEntity.setbStay(true);
		ShareHelper.showShare(this, shareInfoEntity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_share_coupon:
            ETCPClickUtil.logEvent(mContext,"record_history_card_share");
			showShareBottomView();
			break;
		case R.id.btn_feedback:
            ETCPClickUtil.logEvent(mContext,"record_detail_feedback");
			gotoFeedBackActivity();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 展示分享优惠
	 */
	private void showShareCoupon() {
		// The icon is shown only when the promotion check passes and the record's share-coupon
		// flag is exactly "1".
		if (PaySuccessActivity.isShowSharePromotion() && "1".equals(mParkRecordInfo.getShareCoupon())) {
			mIvShareCoupon.setVisibility(View.VISIBLE);
		} else {
			mIvShareCoupon.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// For a record flagged "1", status is fetched when the promotion check fails and the icon
		// is refreshed directly when it passes; unflagged records leave the icon unchanged. This
		// runs on every resume.
		if (!PaySuccessActivity.isShowSharePromotion() && "1".equals(mParkRecordInfo.getShareCoupon())) {
			getPromotionShareStatusEntity();
		} else if (PaySuccessActivity.isShowSharePromotion() && "1".equals(mParkRecordInfo.getShareCoupon())) {
			showShareCoupon();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void gotoFeedBackActivity() {
		// With an empty id nothing happens and no message is shown.
		if (!TextUtils.isEmpty(orderId)) {
			showProgress();
			ParkingRecordFeedBackApi.getFeedbackReply(mContext, orderId, new RequestCallback() {
				@Override
				public void onSuccess(String resultStr) {
					// Skips the UI work once the screen is closing, including starting another
					// screen.
					if (isFinishing()) {
						return;
					}
					dismissProgress();
					try {
						FeedbackStatus statusEntity = JSON.parseObject(resultStr, FeedbackStatus.class);
						if (statusEntity != null) {
							if (statusEntity.isSuccess()) {
								FeedbackStatus.DataEntity data = statusEntity.getData();
								if (data != null) {
									String feedbackStatus = data.getFeedbackStatus();
									// Status "1" opens the reply detail screen, "2" opens the
									// single feedback screen with -1, and any other value shows
									// the raw status text.
									if (feedbackStatus.equalsIgnoreCase("1")) {
										Intent intent = ParkingRecordFeedBackDetailActivity
												.getFeedBackDetailIntent(mContext, "", orderId, false);
										startActivity(intent);
									} else if (feedbackStatus.equalsIgnoreCase("2")) {
										Intent intent = ParkingRecordFeedBackSingleActivity
												.getRecordFeedbackSingleIntent(mContext, orderId, -1);
										startActivity(intent);
									} else {
										ToastUtil.showError("feedbackStatus: " + feedbackStatus);
									}
								}
							} else {
								// A reply not marked successful shows the server message; a null
								// reply or null data only dismisses the spinner.
								ToastUtil.showError(statusEntity.getMessage());
							}
						}
					} catch (Exception e) {
						// A parse error prints the stack trace and shows a generic parse message.
						e.printStackTrace();
						ToastUtil.showError(getString(R.string.parse_data_error));
					}
				}

				@Override
				public void onFailure(int errorNo, Object strMsg, Throwable t) {
					if (isFinishing()) {
						return;
					}
					dismissProgress();
					// Shows the request error text formatted with the numeric error code.
					ToastUtil.showError(getString(R.string.request_error_msg, errorNo));
				}
			});
		}
	}
}
