/*
 * Thin helper around a Baidu LocationClient that the caller passes into each method, so the caller
 * owns the client and its lifetime. Options are applied through initLocation, which should run
 * before startLocation.
 */
package com.lorrodex.base.map.manager;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {
	Context mContext;

	public LocationManager(Context mContext) {
		this.mContext = mContext;
	}

	// 初始化参数
	public void initLocation(LocationClient mLocationClient) {
		// Turns GPS on, asks for BD-09 latitude/longitude (bd09ll) with an address lookup, and
		// uses high-accuracy mode.
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		mLocationClient.setLocOption(option);
	}

	// 开启定位
	public void startLocation(LocationClient mLocationClient) {
		// start is skipped when the client is already running, but requestLocation is issued on
		// every call to ask for a fresh fix.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		mLocationClient.requestLocation();
	}

	// 停止定位
	public void stopLocation(LocationClient mLocationClient) {
		mLocationClient.stop();
	}

	// 添加定位监听
	public void setLocationListener(BDLocationListener listener, LocationClient mLocationClient) {
		mLocationClient.registerLocationListener(listener);
	}
}
