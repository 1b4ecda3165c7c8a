/*
 * Builds a user profile from a JSON object, including nickname, sex, avatar, points, registration
 * date, phone and birthday. formatJSon reads each field and then normalises the dates. The
 * registration date is reformatted from epoch milliseconds into year-month-day. The birthday is
 * parsed with DateUtil.parseDate first and with parseDateTime only if that fails. getSex and
 * formatSexString convert between the server's integer code, the Sex enum and a display string.
 */
package com.VelveVia.yc.entity;

import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.DateUtil;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.application.EtcpBaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfo {

	public String nickName;
	public Sex sex = Sex.Default;
	public String headImg;
	public int totalIntegral;
	public String regdate;
	public String mobilePhone;
	/**
	 * 用户生日
	 */
	public Date birthday;
	/**
	 * 获取服务器返回来的用户生日
	 */
	public String birthdayStr;

	// 解析用户信息JSON
	public static UserInfo formatJSon(JSONObject json) {
		// 用户信息
		UserInfo userInfo = new UserInfo();
		// A null argument returns a profile with default values: sex Default, totalIntegral 0 and
		// the rest null.
		if (json != null) {
			userInfo.nickName = json.getString("nickname");
			// The key check keeps sex at Default when the server omits it.
			if (json.containsKey("sex")) {
				userInfo.sex = getSex(json.getInteger("sex"));
			}
			userInfo.headImg = json.getString("headImg");
			userInfo.totalIntegral = json.getInteger("totalIntegral");
			userInfo.regdate = json.getString("regdate");
			userInfo.mobilePhone = json.getString("mobilePhone");
			userInfo.birthdayStr = json.getString("birthday");
			try {
				if (!TextUtils.isEmpty(userInfo.birthdayStr)) {
					userInfo.birthday = DateUtil
							.parseDate(userInfo.birthdayStr);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// 由于时间格式不同
			try {
				if (!TextUtils.isEmpty(userInfo.regdate)) {
					// The raw value is read again as epoch milliseconds; if it is not numeric, the
					// exception is caught and regdate keeps the raw string.
					userInfo.regdate = new SimpleDateFormat("yyyy-MM-dd")
							.format(new Date(json.getLong("regdate")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 如果第一次解析失败,则再使用另一种格式进行解析
			try {
				// This second attempt runs only when the first parse left birthday null, so a
				// birthday in either format is accepted.
				if (userInfo.birthday == null && !TextUtils.isEmpty(userInfo.birthdayStr)) {
					userInfo.birthday = DateUtil
							.parseDateTime(userInfo.birthdayStr);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return userInfo;
	}

	/**
	 * 1 gives Man and 2 gives Woman; any other value, including 0, gives Default.
	 */
	public static Sex getSex(int intSex) {
		switch (intSex) {
		case 1:
			return Sex.Man;
		case 2:
			return Sex.Woman;

		default:
			return Sex.Default;
		}
	}

	/**
	 * Default maps to an empty string, so an unknown sex shows no label.
	 */
	public static String formatSexString(Sex sex) {
		switch (sex) {
		case Man:
			return EtcpBaseApplication.appContext.getString(R.string.man);
		
		case Woman:
			return EtcpBaseApplication.appContext.getString(R.string.woman);
			
		default:
			return "";
		}
	}

	public static enum Sex {
		/**
		 * These numbers are the same codes that getSex accepts.
		 */
		Default(0), Man(1), Woman(2);
		int type;

		Sex(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	
}
