/*
 * Starts third-party SDKs through a single enum instance. INIT sets privacy consent, initializes
 * the Baidu map SDK with BD09LL coordinates, sets up navigation and then starts location. It reads
 * ETCPApplication.getApplication(), so it must run after the application's onCreate has stored
 * that value. Each location fix is copied into static fields on EtcpBaseApplication and
 * ETCPApplication and broadcast to observers under LOCATION_RESULT. initAdSdk is separate and
 * configures the ad SDK with debug turned off.
 */
package com.VelveVia.yc;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.VelveVia.yc.funMap.activity.navi.BaiDuNaviManager;
import com.lorrodex.base.map.manager.LocationManager;
import com.VelveVia.yc.util.ETCPLog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

public enum SdkInitConfig {
    INSTANCE;

    private static final String TAG = "SdkInitConfig";

    public void INIT() {
        Log.d(TAG, "------>init sdk");
        Application application = ETCPApplication.getApplication();
        // Privacy consent is set before initialize runs.
        SDKInitializer.setAgreePrivacy(application, true);
        //地图初始化
        SDKInitializer.initialize(application);
        //全局设置地图返回的坐标系类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // 初始化导航SDK
        BaiDuNaviManager.getInstance().initNavi(application);
        Log.d(TAG, "------>init sdk-2");
        //start location
        startLocation(application);
    }

    public void initAdSdk(Context ctx){
        AdConfig config = new AdConfig.Builder()
                .appId("YOUR_AD_APP_ID") //申请的id
                .debug(false) //设置Debug模式
                .build();

        AdSdk.getInstance().init(ctx, config, null);
    }

    public void startLocation(final Context ctx) {
        try {
            LocationClient.setAgreePrivacy(true);
            LocationClient mLocationClient = new LocationClient(ctx);//百度定位服务
            final LocationManager locationManager = new LocationManager(ctx);//初始化LocationManager
            locationManager.setLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A null result is broadcast with status -1 and location is not stopped, so
                    // further callbacks may still arrive. A successful fix is broadcast with
                    // status 0.
                    if (bdLocation == null) {
                        ObserverManager.getInstance().notifyObservers(LogicActions.LOCATION_RESULT, bdLocation, -1);
                        return;
                    }
                    // 当定位完成后停止定位
                    locationManager.stopLocation(mLocationClient);
                    EtcpBaseApplication.setLatitude(bdLocation.getLatitude());
                    EtcpBaseApplication.setLongitude(bdLocation.getLongitude());
                    ETCPLog.logLocation(EtcpBaseApplication.getLatitude(), EtcpBaseApplication.getLongitude());
                    EtcpBaseApplication.city = bdLocation.getCity();
                    EtcpBaseApplication.defaultCity = bdLocation.getProvince();
                    EtcpBaseApplication.cityCode = bdLocation.getCityCode();
                    ETCPApplication.sCity = bdLocation.getCity();
                    ETCPApplication.sProvince = bdLocation.getProvince();
                    ObserverManager.getInstance().notifyObservers(LogicActions.LOCATION_RESULT, bdLocation, 0);
                }
            }, mLocationClient);

            // The listener is attached before initLocation and startLocation, so the first fix
            // cannot be missed.
            locationManager.initLocation(mLocationClient);

            locationManager.startLocation(mLocationClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
