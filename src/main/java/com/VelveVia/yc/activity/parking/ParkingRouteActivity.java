/*
 * Shows a driving route on a Baidu map between two points passed in the launching Intent, titled
 * with a parking lot name. onCreate injects the annotated views, then getExtra reads the name and
 * coordinates into fields, then setView configures the map and starts an asynchronous driving
 * search. The result arrives in onGetDrivingRouteResult, which draws the first route line and
 * zooms to fit it. The map view and search object follow the activity's pause, resume and destroy
 * callbacks.
 */
package com.VelveVia.yc.activity.parking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

public class ParkingRouteActivity extends BaseActivity implements OnGetRoutePlanResultListener {

	@ViewInject(R.id.plate_route_back)
	LinearLayout plate_route_back;// 返回键
	@ViewInject(R.id.parking_route_title)
	TextView parking_route_title;// 停车场名

	@ViewInject(R.id.parking_route_mapview)
	MapView parking_route_mapview;// 地图控件

	UiSettings uiSettings;// 设置

	BaiduMap baiduMap;// 地图

	RoutePlanSearch routePlanSearch;

	Bundle bundle;

	/**
	 * Filled by getExtra from Intent extras with the same names. A missing key leaves 0.0, since
	 * Bundle.getDouble defaults to zero.
	 */
	double start_lontitude, start_latitude, end_lontitude, end_latitude;// 开始与结束的经纬度

	String parking_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_route);
		// Injection must come before setView, which dereferences the injected map view and title.
		ViewUtils.inject(this);
		getExtra();
		setView();
	}

	/**
	 * 建立数据传递
	 */
	public void getExtra() {
		// Assumes the launching Intent carries extras, because getExtras returns null for an
		// Intent without any.
		bundle = getIntent().getExtras();
		parking_name = bundle.getString("parking_name");
		start_lontitude = bundle.getDouble("start_lontitude");
		start_latitude = bundle.getDouble("start_latitude");
		end_lontitude = bundle.getDouble("end_lontitude");
		end_latitude = bundle.getDouble("end_latitude");
	}

	@Override
	protected void setView() {
		baiduMap = parking_route_mapview.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		parking_route_mapview.removeViewAt(1);// 去掉百度地图上的标志
		parking_route_mapview.removeViewAt(2);
		parking_route_mapview.showZoomControls(false);// 去掉百度地图的缩放按钮

		uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);// 指南针
		uiSettings.setRotateGesturesEnabled(false);// 旋转手势
		uiSettings.setOverlookingGesturesEnabled(false);// 俯视手势

		// The listener is set before drivingSearch below, because results come back only through
		// onGetDrivingRouteResult.
		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch.setOnGetRoutePlanResultListener(this);

		parking_route_title.setText(parking_name);

		// LatLng takes latitude first, the reverse of the order in which the fields are declared.
		LatLng start_latLng = new LatLng(start_latitude, start_lontitude);
		PlanNode stNode = PlanNode.withLocation(start_latLng);
		LatLng end_latlng = new LatLng(end_latitude, end_lontitude);
		PlanNode enNode = PlanNode.withLocation(end_latlng);
		// The search is asynchronous, so nothing is drawn here; the route appears when the
		// callback fires.
		routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
				.from(stNode).to(enNode));
	}

	@Override
	@OnClick({ R.id.plate_route_back })
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.plate_route_back:
			finishActivity();
			break;

		default:
			break;
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null result or any error code ends with a toast and leaves the map without a route.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			showShortToast("抱歉，未找到结果");
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Registering the overlay as the map's marker-click listener lets it receive taps on
			// the markers it adds.
			DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			// Only the first route line is drawn, even when the search returns several; zoomToSpan
			// then fits the view to that line.
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	/**
	 * Only driving searches are issued, so the transit and walking callbacks are left empty.
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		parking_route_mapview.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		parking_route_mapview.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the search created in setView before the map view is destroyed.
		routePlanSearch.destroy();
		parking_route_mapview.onDestroy();
	}

	/**
	 * 重写路线覆盖规划类
	 * 
	 */
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			return null;
		}
	}
}
