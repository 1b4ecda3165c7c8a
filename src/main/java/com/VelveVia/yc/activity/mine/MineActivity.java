/*
 * Shows the user's home page: a header that switches between a logged-out layout and a logged-in
 * layout, above entries that lead to other screens. On each resume a non-null
 * etcpsqUser.selectKey() triggers the MyCenter request, which fills phone, balance, card state and
 * avatar; a null key shows the logged-out header. Most entries open their screen only when a key
 * exists and otherwise open LoginActivity. A static instance reference and a Handler let code
 * holding that reference show or hide the notification badge by sending what 9 or 99.
 */
package com.VelveVia.yc.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.MenuActivity;
import com.VelveVia.yc.activity.pay.AddCreditCardActivity;
import com.VelveVia.yc.entity.MineEntity;
import com.VelveVia.yc.json.MineJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.widget.BadgeView;
import com.VelveVia.yc.widget.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/*****************************************************************************
 *
 * 我的主页
 *
 *****************************************************************************/
public class MineActivity extends BaseActivity{
	/**
	 * Set in onCreate and cleared in onDestroy, so other classes can reach this activity's handler
	 * while it is alive.
	 */
	public static MineActivity mineActivity;
	@ViewInject(R.id.mine_head_unverified)LinearLayout mine_head_unverified;
	@ViewInject(R.id.mine_head_to_verify)LinearLayout mine_head_to_verify;
	@ViewInject(R.id.mine_head_select_head_image)RoundImageView mine_head_select_head_image;
	@ViewInject(R.id.mine_head_user_phone)TextView mine_head_user_phone;
	@ViewInject(R.id.mine_head_user_balance)TextView mine_head_user_balance;
	@ViewInject(R.id.mine_head_now_verification)Button mine_head_now_verification;
	@ViewInject(R.id.mine_credit_card)LinearLayout mine_credit_card;
	@ViewInject(R.id.mine_parking_ticket)LinearLayout mine_parking_ticket;
	@ViewInject(R.id.mine_goto_my_vehicle)LinearLayout mine_goto_my_vehicle;
	@ViewInject(R.id.mine_goto_balance_recharge)LinearLayout mine_goto_balance_recharge;
	@ViewInject(R.id.mine_goto_my_bill)LinearLayout mine_goto_my_bill;
	@ViewInject(R.id.mine_goto_invoice)LinearLayout mine_goto_invoice;
	@ViewInject(R.id.mine_goto_notification)LinearLayout mine_goto_notification;
	@ViewInject(R.id.mine_goto_setup)LinearLayout mine_goto_setup;
	@ViewInject(R.id.mine_head_credit_card_text)TextView mine_head_credit_card_text;
	@ViewInject(R.id.mine_head_parking_ticket_text)TextView mine_head_parking_ticket_text;
	@ViewInject(R.id.badge_notification_view)BadgeView badge_notification_view;
	
	Handler etcp_header_handler;
	MineEntity mineEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		ViewUtils.inject(this);
		mineActivity = this;
		setView();
	}

	@Override
	protected void setView() {
		// Drawable alpha runs from 0 to 255, so 120 makes the button background about 47% opaque.
		mine_head_now_verification.getBackground().setAlpha( 120 );
		badge_notification_view.setBadgePosition(5);
		// The badge starts hidden and appears only when a message with what 9 arrives.
		badge_notification_view.hide();
		
		etcp_header_handler = new Handler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	    
		// A non-null key is treated as logged in; a null key shows the logged-out header without
		// any request.
		if(etcpsqUser.selectKey() != null){
			HeaderRequest();
		}else{
			Not_Logged();
		}
	}
	
///////////////////////////////////////////消息红点///////////////////////////////////////////////
	
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// The handler is created on the main thread with the activity, so these visibility
			// changes run on the UI thread; what 9 shows the badge, 99 hides it, and any other
			// value is ignored.
			if (msg.what == 9) {
				badge_notification_view.show();
			}
			if (msg.what == 99) {
				badge_notification_view.hide();
			}
		};
	};
	
/////////////////////////////////////////消息红点///////////////////////////////////////////////

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the reference only if it still points here, so destroying an older instance
		// cannot wipe a newer one's reference.
		if (mineActivity == this) {
			mineActivity = null;
		}
	}

	@Override
	@OnClick({R.id.mine_head_now_verification,R.id.mine_credit_card,R.id.mine_parking_ticket,R.id.mine_goto_my_vehicle,
		R.id.mine_goto_balance_recharge,R.id.mine_goto_my_bill,R.id.mine_goto_invoice,R.id.mine_goto_notification,
		R.id.mine_goto_setup})
	protected void setClick(View view) {
		switch (view.getId()) {
		
		// The verification button opens the login screen whatever the login state.
		case R.id.mine_head_now_verification:
			MobclickAgent.onEvent(this, "me_addmobile");
			
			openActivity(LoginActivity.class);
			break;
			
		case R.id.mine_credit_card:
			MobclickAgent.onEvent(this, "me_mycredit");
			if(etcpsqUser.selectKey() != null){
				openActivity(AddCreditCardActivity.class);
			}else{
				openActivity(LoginActivity.class);
			}
			
			break;
			
		case R.id.mine_parking_ticket:
			if(etcpsqUser.selectKey() != null){
				openActivity(ParkingTicketActivity.class);
			}else{
				openActivity(LoginActivity.class);
			}
			break;
			
		case R.id.mine_goto_my_vehicle:
			MobclickAgent.onEvent(this, "me_mycar");
			
			if(etcpsqUser.selectKey() != null){
				openActivity(MyVehicleActivity.class);
			}else{
				openActivity(LoginActivity.class);
			}
			break;
			
		case R.id.mine_goto_balance_recharge:
			MobclickAgent.onEvent(this, "me_account");
			
			if(etcpsqUser.selectKey() != null){
				openActivity(BalanceRechargeActivity.class);
			}else{
				openActivity(LoginActivity.class);
			}
			break;
			
		case R.id.mine_goto_my_bill:
			if(etcpsqUser.selectKey() != null){
				openActivity(MyBillActivity.class);
			}else{
				openActivity(LoginActivity.class);
			}
			break;
			
		case R.id.mine_goto_invoice:
			MobclickAgent.onEvent(this, "me_bill");
			
			if(etcpsqUser.selectKey() != null){
				openActivity(InvoiceActivity.class);
			}else{
				openActivity(LoginActivity.class);
			}
			break;
			
		case R.id.mine_goto_notification:
			MobclickAgent.onEvent(this, "me_mess");
			
			if(etcpsqUser.selectKey() != null){
				openActivity(NotificationActivity.class);
				///////////////////////////红点////////////////////////////////////
				Message menu_message = new Message();
				menu_message.what = 99;
				MenuActivity.menuActivity.handler.sendMessage(menu_message);
				
				Message mine_message = new Message();
				mine_message.what = 99;
				mineActivity.handler.sendMessage(mine_message);
				///////////////////////////红点////////////////////////////////////
			}else{
				openActivity(LoginActivity.class);
			}
			break;
			
		// Setup is the one entry opened without a login check besides verification.
		case R.id.mine_goto_setup:
			MobclickAgent.onEvent(this, "me_setup");
			openActivity(SetUpActivity.class);
			break;
		}
	}
	
	/**
	 * 按登录状态切换头部显示
	 */
	public void Has_Logged() {
		// The two header layouts are exclusive: exactly one of them is visible after either method
		// runs.
		mine_head_unverified.setVisibility(View.GONE);
		mine_head_to_verify.setVisibility(View.VISIBLE);
	}
	public void Not_Logged() {
		mine_head_unverified.setVisibility(View.VISIBLE);
		mine_head_to_verify.setVisibility(View.GONE);
	}
	
	//头部信息请求
	public void HeaderRequest() {
		// The progress dialog is stopped inside each handled branch and again in onFinish.
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "MyCenter");
		params.put("userid", etcpsqUser.selectKey());
		HttpUtil.get("http://api.example/App/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				// Status "0" means a server error, "1" carries profile data and "错误" marks bad
				// data.
				if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
					showShortToast("访问服务器错误");
					stopProgressDialog();
					
				}
				else {
					if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
						// The header text is filled before the avatar load starts.
						mineEntity = MineJson.Mine(content);
						
						setData(mineEntity);
						
						// The same header drawable stands in while loading, for an empty address
						// and on failure; RGB_565 uses two bytes per pixel, half of ARGB_8888.
						DisplayImageOptions options = 
								new DisplayImageOptions.Builder()
								.showStubImage(R.drawable.etcp_header)          //设置图片下载期间显示的图片
								.showImageForEmptyUri(R.drawable.etcp_header)  //设置图片Uri为空或是错误的时候显示的图片
								.showImageOnFail(R.drawable.etcp_header)       //设置图片加载或解码过程中发生错误显示的图片
								.cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
								.cacheOnDisc(true)                         //设置下载的图片是否缓存在SD卡中
								.bitmapConfig(Bitmap.Config.RGB_565)        //设置图片的解码类型
								.build();
								
								ImageLoader.getInstance().displayImage(mineEntity.headurl, mine_head_select_head_image, options);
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
				// onFinish runs after success or failure, so the dialog closes even when the
				// status matches none of the branches.
				stopProgressDialog();
			}
		});
	}
	
	//填充头部数据
	public void setData(MineEntity mineEntity){
		// The balance is shown as received, framed by "余额: " and "元".
		mine_head_user_phone.setText(mineEntity.mobile);
		mine_head_user_balance.setText("余额: "+ mineEntity.account + "元");
		
		// A cardnumber of "1" means a card is bound; any other value shows the prompt to bind one.
		if(mineEntity.cardnumber.equals("1")){
			mine_head_credit_card_text.setText("已绑定信用卡");
		}else{
			mine_head_credit_card_text.setText("绑定信用卡");
		}
		// The header switches to the logged-in layout only after its fields are filled.
		Has_Logged();
	}
}
