/*
 * Turns a server JSON reply into one PromotionActivityEntity per PromotionType, stored in a
 * HashMap keyed by that type. Each entity holds a coupon amount, a subtitle, a completion state
 * and a list of button actions. fromatList drives the parse: for each enum value it reads the
 * object under that value's key and hands it to formatPromotionActivity. That method calls
 * formatActivityCompleteType for the state and formatPromotionAction for each button, which in
 * turn calls getActivityType. Separately, getPromotionType maps a web page URL to a type, and
 * getIntentPromotionType maps a type to the Android screen to open.
 */
package com.VelveVia.yc.entity;

import android.content.Context;
import android.content.Intent;

import com.VelveVia.yc.activity.MainActivity;
import com.VelveVia.yc.activity.pay.PaymentActivity;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public and set only by the static factory methods below.
 */
public class PromotionActivityEntity {

	public PromotionType promotionType;
	public int couponAmount;
	public String subTitle;
	public ActivityCompleteType isComplete;
	public List<PromotionAction> actionList;
	
	/**
	 * JSON keys read by formatPromotionActivity and formatPromotionAction.
	 */
	private final static String COUPON_AMOUNT = "couponAmount";
	private final static String IS_COMPLETE = "isComplete";
	private final static String BUTTONS = "buttons";
	private final static String SUB_TITLE = "subTitle";
	private static final String ACTION = "action";
	private final static String TITLE = "title";
	private final static String URL = "url";
	private final static String SHARE_CONTENT = "shareContent";
	private final static String SHARE_PIC = "sharePic";
	private final static String SHARE_TITLE = "shareTitle";
	private final static String SHARE_URL = "shareUrl";
	
	// 绑车查询路径
	private static final String WEBAPPVIEW_BINDPALTE = "/webappView/bindPalte.html";
	// 领取优惠券查询路径
	private static final String WEBAPPVIEW_GETCOUPON = "/webappView/getCoupon.html";
	//绑定信用信息查询路径
	private static final String WEBAPPVIEW_BINDCREDIT = "/webappView/bindCredit.html";
	//停车拍照
	private static final String WEBAPPVIEW_PHOTOGRAPH = "/webappView/photoGraph.html";
	
	/**
	 * One button from the "buttons" array: what tapping it does, plus optional share text, picture
	 * and link.
	 */
	public static class PromotionAction
	{
		public ActivityActionType activityActionType;
		public String title;
		public String url;
		public String shareContent;
		public String shareTitle;
		public String shareUrl;
		public String sharePic;
	}
	
	// 一个活动的完成情况是否完成、旧用户 或者 未完成
	public enum ActivityCompleteType
	{
		/**
		 * The numbers are the server's "isComplete" codes, decoded by formatActivityCompleteType.
		 */
		ToBeContinued(0),
		Finish(1),
		OldUser(2);
		
		private int type;
		
		ActivityCompleteType(int type)
		{
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}
	
	public enum ActivityActionType
	{
		/**
		 * The numbers are the server's "action" codes, decoded by getActivityType; Share uses 100,
		 * not 11.
		 */
		HomePage(0),
		FastPay(1),
		ParkCoupon(2),
		CardManager(3),
		HotEvent(4),
		Invite(5),
		Shake(6),
		Scan(7),
		Feedback(8),
		ParkingCamera(9),
		PayOfBalance(10),
		
		Share(100);
		
		private int type;
		
		ActivityActionType(int type)
		{
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}
	
	public enum PromotionType
	{
		/**
		 * Each string is the key read under "data" by fromatList, and is used exactly as written.
		 */
		BindPlate("bindPlate"),
		AddPhoto("appPhoto"),
		NewRegister("newRegister"),
		LoginApp("loginApp"),
		EtcpCode("etcpCode"),
		BindCard("bindCredi");
		
		private String typeStr;
		
		PromotionType(String t)
		{
			this.typeStr = t;
		}

		public String getTypeStr() {
			return typeStr;
		}
	}
	
	/**
	 * Any code other than 0, 1 or 2, for example 7 or -1, is treated as ToBeContinued, the same as
	 * 0.
	 */
	public static ActivityCompleteType formatActivityCompleteType(int type)
	{
		switch(type)
		{
		case 0:
			return ActivityCompleteType.ToBeContinued;
		case 1:
			return ActivityCompleteType.Finish;
		case 2:
			return ActivityCompleteType.OldUser;
		default:
			return ActivityCompleteType.ToBeContinued;
		}
	}
	
	/**
	 * Any code outside 0 to 10 and 100, for example 11, falls back to HomePage.
	 */
	public static ActivityActionType getActivityType(int type)
	{
		switch(type)
		{
		case 0:
			return ActivityActionType.HomePage;
		case 1:
			return ActivityActionType.FastPay;
		case 2:
			return ActivityActionType.ParkCoupon;
		case 3:
			return ActivityActionType.CardManager;
		case 4:
			return ActivityActionType.HotEvent;
		case 5:
			return ActivityActionType.Invite;
		case 6:
			return ActivityActionType.Shake;
		case 7:
			return ActivityActionType.Scan;
		case 8:
			return ActivityActionType.Feedback;
		case 9:
			return ActivityActionType.ParkingCamera;
		case 10:
			return ActivityActionType.PayOfBalance;
			
		case 100:
			return ActivityActionType.Share;
		
		default:
			return ActivityActionType.HomePage;
		}
		
	}
	
	
	public static PromotionAction formatPromotionAction(JSONObject obj)
	{
		PromotionAction action = new PromotionAction();
		
		// fastjson's getIntValue gives 0 for a missing key, so a button with no "action" becomes
		// HomePage; missing string keys stay null.
		action.activityActionType = PromotionActivityEntity.getActivityType(obj.getIntValue(ACTION));
		
		action.shareContent = obj.getString(SHARE_CONTENT);
		action.sharePic = obj.getString(SHARE_PIC);
		action.shareTitle = obj.getString(SHARE_TITLE);
		action.shareUrl = obj.getString(SHARE_URL);
		
		action.title = obj.getString(TITLE);
		action.url = obj.getString(URL);
		
		return action;
		
	}
	
	/**
	 * Fills one entity from the object stored under a single promotion key; the type is passed in
	 * because the object itself does not carry it.
	 */
	public static PromotionActivityEntity formatPromotionActivity(PromotionType promotionType, JSONObject obj)
	{
		PromotionActivityEntity promotionActivityEntity = new PromotionActivityEntity();

		promotionActivityEntity.promotionType = promotionType;
		promotionActivityEntity.couponAmount = obj.getIntValue(COUPON_AMOUNT);
		promotionActivityEntity.subTitle = obj.getString(SUB_TITLE);
		
		// 判断这个活动是否已经完成
		promotionActivityEntity.isComplete = PromotionActivityEntity.formatActivityCompleteType(obj.getIntValue(IS_COMPLETE));
		
		// 解析按钮
		List<PromotionAction> promotionActions = new ArrayList<PromotionActivityEntity.PromotionAction>();
		JSONArray btnArray = obj.getJSONArray(BUTTONS);
		for (int i=0; i<btnArray.size(); i++)
		{
			JSONObject btn = btnArray.getJSONObject(i);
			PromotionAction promotionAction = PromotionActivityEntity.formatPromotionAction(btn);
			
			if (promotionAction != null)
				promotionActions.add(promotionAction);
		}
		// Buttons keep the order they have in the JSON array.
		promotionActivityEntity.actionList = promotionActions;
		
		return promotionActivityEntity;
	}
	
	/**
	 * Returns an empty map when "code" is not 0. Otherwise it returns one entry for each of the
	 * six PromotionType values.
	 */
	public static HashMap<PromotionType, PromotionActivityEntity> fromatList(String json)
	{
		HashMap<PromotionType, PromotionActivityEntity> promotionEntityList = new HashMap<PromotionType, PromotionActivityEntity>();
		
		JSONObject dataObj = JSON.parseObject(json);
		
		int code = dataObj.getIntValue("code");
		if (code == 0)
		{
			JSONObject obj = dataObj.getJSONObject("data");
			
			// The loop walks the enum, not the JSON, so keys under "data" that match no enum
			// string are ignored.
			for (PromotionType promotionType : PromotionType.values())
			{
				JSONObject pObj = obj.getJSONObject(promotionType.getTypeStr());
				PromotionActivityEntity promotionActivityEntity = PromotionActivityEntity.formatPromotionActivity(promotionType, pObj);
				
				promotionEntityList.put(promotionType, promotionActivityEntity);
			}
		}
		
		return promotionEntityList;
	}
	
	// 判断活动类型
	public static PromotionType getPromotionType(String url) {
		// A null or empty URL gives null.
		if (StringUtil.isNullOrEmpty(url)) {
			return null;
		}

		// Matching is by suffix, so anything after ".html", such as a query string, prevents a
		// match; NewRegister and LoginApp are never returned.
		if (url.endsWith(PromotionActivityEntity.WEBAPPVIEW_BINDPALTE)) {
			return PromotionType.BindPlate;
		} else if (url.endsWith(PromotionActivityEntity.WEBAPPVIEW_PHOTOGRAPH)) {
			return PromotionType.AddPhoto;
		}else if (url.endsWith(PromotionActivityEntity.WEBAPPVIEW_BINDCREDIT)) {
			return PromotionType.BindCard;
		} else if (url.endsWith(PromotionActivityEntity.WEBAPPVIEW_GETCOUPON)) {
			return PromotionType.EtcpCode;
		} else {
			return null;
		}
	}
	
	// 根据活动类型返回对应页面的Intent
	public static Intent getIntentPromotionType(Context context,
			PromotionType promotionType) {
		// Only BindPlate, BindCard and AddPhoto produce an Intent; every other type returns null,
		// so callers must check the result.
		if (promotionType == null)
			return null;

		Intent intent = null;

		switch (promotionType) {
		case BindPlate:

			intent = new Intent(context, EditPlateNumberActivity.class);
			break;

		case BindCard:
			intent = new Intent(context, PaymentActivity.class);
			break;

		case AddPhoto:

			intent = new Intent(context, MainActivity.class);
			// The enum itself is the extra, which works because Java enums are Serializable; the
			// receiving screen reads it under "promotion_type".
			intent.putExtra("promotion_type", PromotionType.AddPhoto);

			break;

		default:
			break;
		}

		return intent;
	}
}
