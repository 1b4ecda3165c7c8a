/*
 * Wraps a location client that, once started, delivers one position to a listener and then stops.
 * Callers go through startLocation or startLocationFromFragment, which check or request
 * fine-location permission and start the client only when it is held; otherwise they return false.
 * Each fix, or in debug mode the app's last reverse-geocode result, is copied into app-wide city
 * and coordinate settings and passed on as an ETCPLocation.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.util.ToastUtil;

public class LocationPresenter extends BDAbstractLocationListener {

    Context mContext;
    LocationClient mLocClient;
    LocationRequestListener listener;

    public LocationPresenter(Context context, LocationRequestListener listener) {
        this.mContext = context;
        this.listener = listener;
        // Privacy consent is set before the client is built. Any exception here is printed and
        // swallowed, so the constructor still completes.
        try {
            LocationClient.setAgreePrivacy(true);
            mLocClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            option.setOpenGps(true);//开启gpsenabled
            option.setCoorType("bd09ll"); //设置返回经纬度坐标类型
            // A 5000 ms interval is requested, but onReceiveLocation stops the client after each
            // result, so each start yields a single fix.
            option.setScanSpan(5000); //设置发起定位请求的间隔，int类型，单位ms
            option.setIsNeedAddress(true); //设置需要地址信息
            mLocClient.registerLocationListener(this);
            mLocClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, so network-only
     * location also counts as on.
     */
    public static final boolean isOpenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * 打开GPS的选项
     * 跳转到GPS设置界面
     */
    public static final void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 再次刷新定位
     */
    public void refreshLocation() {
        // Restarts the client with no permission or provider check; the result arrives through
        // onReceiveLocation.
        mLocClient.start();
    }

    /**
     * Returns false for a null activity or, on Android 6.0 and later, while fine location is not
     * granted. Otherwise it returns true, even when providers are off and only a toast is shown.
     */
    public boolean startLocation(Activity activity, boolean isShowHint) {
        if (activity == null) {
            return false;
        }

        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermisssionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // With isShowHint the permission is requested on every call. Without it, the
                // request is made only while ETCPApplication.isPrivacyAgreed is true, and the flag
                // is then cleared so later silent calls do not ask again.
                if (isShowHint) {
                    PermisssionsManager.requestPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    if (ETCPApplication.isPrivacyAgreed) {
                        ETCPApplication.isPrivacyAgreed = false;
                        PermisssionsManager.requestPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }
                return false;
            }
        }
        if (isOpenGPS(activity)) {
            mLocClient.start();
        } else {
            ToastUtil.showError(mContext.getString(R.string.location_is_close));
        }
        return true;
    }

    public boolean startLocationFromFragment(Activity activity, Fragment fragment) {
        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermisssionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Requesting through the fragment with code 0 routes the answer to that fragment's
                // onRequestPermissionsResult rather than the activity's.
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
                return false;
            }
        }
        if (isOpenGPS(activity)) {
            mLocClient.start();
        } else {
            ToastUtil.showError(mContext.getString(R.string.location_is_close));
        }
        return true;
    }

    public void stopLocation() {
        mLocClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        // 启动了调试模式，并且反地理编码成功
        if (ETCPSetting.debugMode && ETCPApplication.isLocationReady && ETCPApplication.lastReverseGeoResult != null) {

            LatLng latLng = ETCPApplication.lastReverseGeoResult.getLocation();

            EtcpBaseApplication.setCity(ETCPApplication.lastReverseGeoResult.getAddressDetail().city);
            EtcpBaseApplication.setLatitude(latLng.latitude);
            EtcpBaseApplication.setLongitude(latLng.longitude);

            ETCPLocation eLocation = new ETCPLocation();
            eLocation.setLongitude(latLng.longitude);
            eLocation.setLatitude(latLng.latitude);
            eLocation.setCity(ETCPApplication.lastReverseGeoResult.getAddressDetail().city);
            eLocation.setAddress(ETCPApplication.lastReverseGeoResult.getAddress());
            listener.onLocation(eLocation);

        } else {

            // Requires both coordinates above zero. A fix at latitude 39.9, longitude 116.4
            // passes, while 0,0 or any negative value shows an error toast and notifies no one.
            if (location.getLongitude() > 0 && location.getLatitude() > 0) {

                ETCPLocation eLocation = new ETCPLocation();
                eLocation.setLongitude(location.getLongitude());
                eLocation.setLatitude(location.getLatitude());
                eLocation.setCity(location.getCity());
                eLocation.setAddress(location.getAddrStr());

                EtcpBaseApplication.setCity(location.getCity());
                EtcpBaseApplication.setCityCode(location.getCityCode());
                EtcpBaseApplication.setLatitude(location.getLatitude());
                EtcpBaseApplication.setLongitude(location.getLongitude());

                listener.onLocation(eLocation);
            } else {
                ToastUtil.showError(mContext.getString(R.string.network_location_error_reset));
            }

        }
        // Runs on every result, success or error, so the client must be started again for the next
        // fix.
        stopLocation();

    }

    /**
     * Called on success only; failures show a toast instead.
     */
    public interface LocationRequestListener {
        void onLocation(ETCPLocation location);
    }

}
