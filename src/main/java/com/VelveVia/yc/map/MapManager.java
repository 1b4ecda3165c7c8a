/*
 * Configures a Baidu MapView and draws parking markers on it. initMap must run before
 * addMapOverlay, because it creates the three marker bitmaps the overlay loop uses. Each marker's
 * icon is chosen by its isetcp code. closeMap destroys the view, nulls it and recycles those
 * bitmaps, so no other call should follow it.
 */
package com.VelveVia.yc.map;

import android.content.Context;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingMapEntity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapManager {

	Context mContext;
	MapView mapView;
	BaiduMap mBaiduMap;
	MapStatusUpdate mapStatusUpdate;
	BitmapDescriptor bitmap_tagging_etcp, bitmap_tagging_will_etcp, bitmap_tagging_no_etcp;
	OverlayOptions overlayOptions;
	UiSettings uiSettings;
	
	public MapManager(Context context, MapView mapView, BaiduMap baiduMap) {
		this.mContext = context;
		this.mapView = mapView;
		this.mBaiduMap = baiduMap;
	}

	public void initMap() {
		// Zoom level 17 is applied by animation rather than set at once.
		mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17.0f);
		mBaiduMap.animateMapStatus(mapStatusUpdate);
		uiSettings = mBaiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);
		uiSettings.setRotateGesturesEnabled(false);
		uiSettings.setOverlookingGesturesEnabled(false);
		mBaiduMap.setMyLocationEnabled(true);
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// Children are removed by index, and the first removal shifts the later ones down, so the
		// second call removes the child that was originally at index 3.
		mapView.removeViewAt(1);
		mapView.removeViewAt(2);
		mapView.showZoomControls(false);
		bitmap_tagging_etcp = BitmapDescriptorFactory.fromResource(R.drawable.parking_tagging_etcp_pictures);
		bitmap_tagging_will_etcp = BitmapDescriptorFactory.fromResource(R.drawable.parking_tagging_will_etcp_pictures);
		bitmap_tagging_no_etcp = BitmapDescriptorFactory.fromResource(R.drawable.parking_tagging_no_etcp_pictures);
	}

	public void addMapOverlay(List<ParkingMapEntity> parkingMapEntities) {
		// A first entry named "没有数据" is the no-results placeholder, so nothing is drawn; the list
		// needs at least one entry for get(0).
		if (parkingMapEntities.get(0).parkname.equals("没有数据")) {
		} else {
			for (int i = 0; i < parkingMapEntities.size(); i++) {
				// LatLng takes latitude first; both coordinates arrive as strings, and a
				// non-numeric one throws NumberFormatException.
				LatLng point_map = new LatLng(Double.parseDouble(parkingMapEntities.get(i).latitude), Double.parseDouble(parkingMapEntities.get(i).longitude));
				if (parkingMapEntities.get(i).isetcp.equals("2")) {
					// zIndex(i) gives later entries higher stacking values where markers overlap.
					overlayOptions = new MarkerOptions().position(point_map).icon(bitmap_tagging_etcp).zIndex(i);
				} else if (parkingMapEntities.get(i).isetcp.equals("91")) {
					overlayOptions = new MarkerOptions().position(point_map).icon(bitmap_tagging_will_etcp).zIndex(i);
				} else {
					overlayOptions = new MarkerOptions().position(point_map).icon(bitmap_tagging_no_etcp).zIndex(i);
				}
				mBaiduMap.addOverlay(overlayOptions);
			}
		}
	}
	
	public void closeMap() {
		mapView.onDestroy();
		// Because mapView is nulled here, a second closeMap or a later initMap throws
		// NullPointerException.
		mapView = null;
		bitmap_tagging_etcp.recycle();
		bitmap_tagging_will_etcp.recycle();
		bitmap_tagging_no_etcp.recycle();
	}

}
