package com.VelveVia.yc.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * The shared location manager plus showing a fix on the parking map.
 */
public class LocationManager extends com.lorrodex.base.map.manager.LocationManager {

    public LocationManager(Context context) {
        super(context);
    }

    /** Puts the "my location" mark at the fix and moves the map there. */
    public void displayLocation(BaiduMap baiduMap, BDLocation location) {
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build());
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }
}
