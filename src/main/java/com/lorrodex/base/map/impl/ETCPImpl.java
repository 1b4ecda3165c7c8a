/*
 * Contract the host app implements, so this module can get the user ID, token and environment
 * flag, and can pass on token expiry, logging, navigation launch and user-data reset.
 */
package com.lorrodex.base.map.impl;

import android.app.Activity;
import android.content.Context;

public interface ETCPImpl {

	/**
	 * token过期处理界面
	 */
	void onExpiredTokenMsg(Context applicationContext, String msg);

	/**
	 * 用户ID
	 */
	String getUserId();

	/**
	 * 是否是测试环境(用于测试环境切换功能)
	 */
	boolean isDebug();

	/**
	 * 获取token
	 */
	String getToken();

	void onETCPLog(String tag, String log);

	/**
	 * 启动导航界面
	 */
	void launchNavi(Activity activity, double startlat, double startlon, double endlat, double endlon, String parkName);

	/**
	 * 重置用户数据
     */
	void resetData();
}
