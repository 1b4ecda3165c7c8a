/*
 * Builds and shows a Baidu map info window describing one parking lot, with buttons to plan a
 * route there or dial its number. showInfoWindow gets the callout from addMapView, which fills it
 * from the parkingMapEntities entry at the given position and wires the buttons. The route button
 * reads the name and coordinates from allParkingListEntities at the same position, so both lists
 * must be index-aligned. Each button logs an analytics event, starts an activity and then hides
 * the window.
 */
package com.VelveVia.yc.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.parking.ParkingRouteActivity;
import com.VelveVia.yc.entity.ParkingListEntity;
import com.VelveVia.yc.entity.ParkingMapEntity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class InfoWindowManager {

	Context mContext;
	BaiduMap mBaiduMap;

	/**
	 * These fields refer to the callout views from the latest addMapView call and are reassigned
	 * on every call.
	 */
	TextView parking_map_callout_title, parking_map_callout_is_etcp, parking_map_callout_will_etcp, parking_map_callout_time, parking_map_callout_fix,  parking_map_callout_phone_text;
	LinearLayout parking_map_callout_time_layout, parking_map_callout_want, parking_map_callout_phone;
	ImageView parking_map_callout_phone_image;

	/**
	 * Holds the most recently built window; hideInfoWindow asks the map to hide whatever window it
	 * shows rather than using this reference.
	 */
	InfoWindow infoWindow;

	public InfoWindowManager(Context context, BaiduMap baiduMap) {
		this.mContext = context;
		this.mBaiduMap = baiduMap;
	}

	/**
	 * Lontitude and Latitude are the route's start point; position must be a valid index into both
	 * lists, otherwise get throws.
	 */
	@SuppressLint("InflateParams") public View addMapView(final int position, final List<ParkingListEntity> allParkingListEntities, final List<ParkingMapEntity> parkingMapEntities, final double Lontitude, final double Latitude) {
		// The callout is inflated with no parent because the InfoWindow hosts it, not a view
		// group; the method's lint suppression covers this null root.
		View show_view = LayoutInflater.from(mContext).inflate(R.layout.parking_etcp_map_callout, null);
		parking_map_callout_title = (TextView) show_view.findViewById(R.id.parking_map_callout_title);
		parking_map_callout_is_etcp = (TextView) show_view.findViewById(R.id.parking_map_callout_is_etcp);
		parking_map_callout_will_etcp = (TextView) show_view.findViewById(R.id.parking_map_callout_will_etcp);
		parking_map_callout_time_layout = (LinearLayout) show_view.findViewById(R.id.parking_map_callout_time_layout);
		parking_map_callout_time = (TextView) show_view.findViewById(R.id.parking_map_callout_time);
		parking_map_callout_fix = (TextView) show_view.findViewById(R.id.parking_map_callout_fix);
		parking_map_callout_want = (LinearLayout) show_view.findViewById(R.id.parking_map_callout_want);
		parking_map_callout_phone = (LinearLayout) show_view.findViewById(R.id.parking_map_callout_phone);
		parking_map_callout_phone_image = (ImageView) show_view.findViewById(R.id.parking_map_callout_phone_image);
		parking_map_callout_phone_text = (TextView) show_view.findViewById(R.id.parking_map_callout_phone_text);

		parking_map_callout_want.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, "park_go");
				Bundle bundle = new Bundle();
				// The destination comes from allParkingListEntities, while the title comes from
				// parkingMapEntities; Double.parseDouble throws NumberFormatException if a
				// coordinate string is not numeric.
				bundle.putString("parking_name", allParkingListEntities.get(position).parkname.toString());
				bundle.putDouble("start_lontitude", Lontitude);
				bundle.putDouble("start_latitude", Latitude);
				bundle.putDouble("end_lontitude", Double.parseDouble(allParkingListEntities.get(position).longitude.toString()));
				bundle.putDouble("end_latitude", Double.parseDouble(allParkingListEntities.get(position).latitude.toString()));
				Intent intent_routing = new Intent(mContext, ParkingRouteActivity.class);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity;
				// CLEAR_TOP closes any activities above an existing route screen in the task
				// instead of stacking another one.
				intent_routing.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_routing.putExtras(bundle);
				mContext.startActivity(intent_routing);
				hideInfoWindow();
			}
		});
		parking_map_callout_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, "park_tel");
				// ACTION_DIAL opens the dialer with the number filled in but places no call, so no
				// call permission is needed.
				Intent intent_tel = new Intent(
						Intent.ACTION_DIAL,
						Uri.parse("tel:" + parkingMapEntities.get(position).mobile.toString()));
				mContext.startActivity(intent_tel);
				hideInfoWindow();
			}
		});
		parking_map_callout_title.setText(parkingMapEntities.get(position).parkname.toString());
		// ETCP status badge
		if (parkingMapEntities.get(position).isetcp.equals("2")) {
			parking_map_callout_is_etcp.setVisibility(View.VISIBLE);
			parking_map_callout_will_etcp.setVisibility(View.GONE);
		} else if (parkingMapEntities.get(position).isetcp.equals("91")) {
			parking_map_callout_is_etcp.setVisibility(View.GONE);
			parking_map_callout_will_etcp.setVisibility(View.VISIBLE);
		}  else {
			parking_map_callout_is_etcp.setVisibility(View.GONE);
			parking_map_callout_will_etcp.setVisibility(View.GONE);
		}
		// free time, hidden when empty
		if (parkingMapEntities.get(position).freemk.equals("")) {
			parking_map_callout_time_layout.setVisibility(View.GONE);
		} else {
			parking_map_callout_time_layout.setVisibility(View.VISIBLE);
			parking_map_callout_time.setText(parkingMapEntities.get(position).freemk.toString());
		}
		parking_map_callout_fix.setText(parkingMapEntities.get(position).address.toString());
		// no phone number: grey out the call button
		if (parkingMapEntities.get(position).mobile.equals("")) {
			parking_map_callout_phone.setClickable(false);
			parking_map_callout_phone_image.setImageResource(R.drawable.parking_map_phone_gary);
			parking_map_callout_phone_text.setTextColor(mContext.getResources().getColor(R.color.etcp_half_gray_text));
		}
		return show_view;
	}

	public void showInfoWindow(final int position, final LatLng point, final List<ParkingListEntity> allParkingListEntities, final List<ParkingMapEntity> parkingMapEntities, final double Lontitude, final double Latitude) {
		// Each call inflates a fresh view and a new InfoWindow anchored at point; -60 is the
		// callout's vertical offset from that point.
		infoWindow = new InfoWindow(addMapView(position, allParkingListEntities, parkingMapEntities, Lontitude, Latitude), point, -60);
		mBaiduMap.showInfoWindow(infoWindow);
	}
	
	public void hideInfoWindow() {
		mBaiduMap.hideInfoWindow();
	}
}
