/*
 * Shows parking lots near a point both as Baidu map overlays and as a paged pull-to-refresh list,
 * and lets the user search a place or jump back to the device location. A location fix, a finished
 * map move, a search result or the status-change button each sets the query point or filter, and
 * the common path then runs from onMapStatusChangeFinish to getMapRequest. That request draws the
 * overlays and chains getListRequest, and its result reaches setAdapterCount, which fills the list
 * the adapter shows. The methods share pageindex, search_park_name, state and the query
 * coordinates Lontitude/Latitude, so each entry point resets them before it issues requests.
 */
package com.VelveVia.yc.activity.parking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.parking.ParkingAdapter;
import com.VelveVia.yc.entity.ParkingListEntity;
import com.VelveVia.yc.entity.ParkingMapEntity;
import com.VelveVia.yc.json.ParkingListJson;
import com.VelveVia.yc.json.ParkingMapJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.map.InfoWindowManager;
import com.VelveVia.yc.map.LocationManager;
import com.VelveVia.yc.map.MapManager;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.widget.xlistview.XListView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.slidinglayer.SlidingLayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for the list, map, marker, location, sliding layer and
 * geocoder, so every asynchronous callback changes the same fields on the UI thread's activity
 * instance.
 */
public class ParkingActivity extends BaseActivity implements XListView.IXListViewListener,BaiduMap.OnMapStatusChangeListener,BDLocationListener,SlidingLayer.OnInteractListener,BaiduMap.OnMapClickListener,AdapterView.OnItemClickListener,OnGetGeoCoderResultListener,BaiduMap.OnMarkerClickListener{
	InfoWindow infoWindow;
	Context mContext;
	@ViewInject(R.id.parking_etcp_listview)
	XListView parking_etcp_listview;
	@ViewInject(R.id.parking_etcp_mapview)
	MapView parking_etcp_mapview;
	@ViewInject(R.id.parking_switching_list_map)
	ImageView parking_switching_list_map;
	@ViewInject(R.id.parking_aliding_layer)
	SlidingLayer parking_aliding_layer;
	@ViewInject(R.id.parking_goto_soso)
	EditText parking_goto_soso;
	@ViewInject(R.id.parking_my_location)
	LinearLayout parking_my_location;
	@ViewInject(R.id.parking_my_location_layout)
	LinearLayout parking_my_location_layout;
	@ViewInject(R.id.parking_etcp_mapview_location_click)
	ImageView parking_etcp_mapview_location_click;
	@ViewInject(R.id.parking_etcp_mapview_change)
	ImageView parking_etcp_mapview_change;
	@ViewInject(R.id.parking_city_name)
	TextView parking_city_name;
	/**
	 * Holds every loaded page and is the list given to the adapter; setAdapterCount clears and
	 * appends to it in place rather than reassigning it.
	 */
	List<ParkingListEntity> allParkingListEntities;
	/**
	 * Holds only the most recent page parsed from the list response.
	 */
	List<ParkingListEntity> parkingListEntities;
	/**
	 * Holds the points from the last map response; they are handed to the info window together
	 * with the list entries.
	 */
	List<ParkingMapEntity> parkingMapEntities;
	ParkingAdapter parkingAdapter;
	BaiduMap baiduMap;
	String search_park_name = "";
	/**
	 * Device coordinates, written only by onReceiveLocation; they are passed to the info window
	 * beside the query centre.
	 */
	double nowLontitude,nowLatitude;
	/**
	 * One-based page number sent with list requests; any value of 1 makes setAdapterCount replace
	 * the accumulated list instead of appending to it.
	 */
	int pageindex = 1;
	String pagesize = "20";
	//定位
	LocationClient mLocationClient;
	LocationManager mLocationManager;
	BitmapDescriptor mCurrentMarker;
	String MapCity,MapAddress;
	/**
	 * Query centre sent with both requests; set by a location fix and overwritten by the map
	 * centre each time a map move finishes.
	 */
	double Lontitude,Latitude;
	MyLocationData myLocationData;
	
	Marker myMarker;
	
	LatLng markLatLng;
	
	int stateToggle = 0;
	String state;
	//信息框
	InfoWindowManager mInfoWindowManager;
	int infoWindowState = 1;  //是否弹出信息框（1没有，0显示）
	
	/**
	 * Set to 1 while a searched address is being geocoded, so the onResume that follows
	 * onActivityResult skips relocating and resets it to 0.
	 */
	int ACTIVITY_STATE_RETURN = 0;
	GeoCoder mGeocoder;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking);
		mContext = getApplicationContext();
		// Injection must run before setView, because every init method uses the @ViewInject
		// fields.
		ViewUtils.inject(this);
		setView();
	}

	@Override
	protected void setView() {
		// initData must run before initParkingList, which builds the adapter over
		// allParkingListEntities.
		initData();
		initParkingList();
		initMap();
		initLocation();
	}
	
	public void initData(){
		parkingListEntities = new ArrayList<ParkingListEntity>();
		allParkingListEntities = new ArrayList<ParkingListEntity>();
		parkingMapEntities = new ArrayList<ParkingMapEntity>();
	}
	
	public void initParkingList(){
		parking_switching_list_map.setImageResource(R.drawable.parking_list);
		parking_aliding_layer.setStickTo(-5);
		parking_aliding_layer.setOnInteractListener(this);
		parking_etcp_listview.setPullRefreshEnable(true);
		parking_etcp_listview.setPullLoadEnable(true);
		parking_etcp_listview.setXListViewListener(this);
		// setAdapterCount later edits this same list and calls notifyDataSetChanged.
		parkingAdapter = new ParkingAdapter(this, allParkingListEntities);
		parking_etcp_listview.setAdapter(parkingAdapter);
		parking_etcp_listview.setOnItemClickListener(this);
	}
	
	/**
	 * 初始化地图
	 */
	public void initMap(){
		baiduMap = parking_etcp_mapview.getMap();
		mapManager = new MapManager(mContext, parking_etcp_mapview, baiduMap);
		mapManager.initMap();
		mInfoWindowManager = new InfoWindowManager(mContext,baiduMap);
		
		baiduMap.setOnMapClickListener(this);
		baiduMap.setOnMapStatusChangeListener(this);
		baiduMap.setOnMarkerClickListener(this);
	}
	MapManager mapManager;
	
	/**
	 * 初始化定位
	 */
	public void initLocation(){
		mLocationClient = new LocationClient(mContext); // 声明LocationClient类
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(this); // 注册监听函数
		mLocationManager = new LocationManager(mContext);
		mLocationManager.initLocation(mLocationClient);
	}
	
	
	
	@Override
	@OnClick({R.id.parking_my_location,R.id.parking_switching_list_map,R.id.parking_etcp_mapview_location_click,R.id.parking_etcp_mapview_change,R.id.parking_goto_soso})
	protected void setClick(View v) {
		
		switch (v.getId()) {
		case R.id.parking_switching_list_map:
			// Opening the layer shows the list and the icon switches to the map symbol; closing it
			// does the reverse.
			if(!parking_aliding_layer.isOpened()){
				parking_aliding_layer.openLayer(true);
				parking_switching_list_map.setImageResource(R.drawable.parking_map);
				MobclickAgent.onEvent(this, "park_map2list");
			}else{
				parking_aliding_layer.closeLayer(true);
				parking_switching_list_map.setImageResource(R.drawable.parking_list);
				MobclickAgent.onEvent(this, "park_list2map");
			}
			break;
		
		case R.id.parking_goto_soso:
			MobclickAgent.onEvent(this, "park_searchinput");
			Intent sosoActivityIntent = new Intent(this,ParkingSearchActivity.class);
			Bundle dataBundle = new Bundle();
			dataBundle.putString("search_data", parking_goto_soso.getText().toString());
			sosoActivityIntent.putExtras(dataBundle);
			// Request code 0 is the case onActivityResult handles for the search result.
			startActivityForResult(sosoActivityIntent, 0);
			break;
		case R.id.parking_etcp_mapview_location_click:
			//返回本地定位
			search_park_name = "";
			parking_goto_soso.setText("搜索");
			pageindex = 1;
			if(parkingListEntities != null)parkingListEntities.clear();
			mLocationManager.startLocation(mLocationClient);
			parking_etcp_listview.setSelection(1);
			break;
		case R.id.parking_etcp_mapview_change:
			// stateToggle alternates between 0 and 1. The first press requests state "2", the next "1", and
			// so on.
			if(stateToggle == 0){
				state = "2";
				stateToggle = 1;
			}else if(stateToggle == 1){
				state = "1";
				stateToggle = 0;
			}
			//重新选择车位状态
			getMapRequest();
			break;
		case R.id.parking_my_location:
			//返回本地定位
			search_park_name = "";
			parking_goto_soso.setText("搜索");
			pageindex = 1;
			if(parkingListEntities != null)parkingListEntities.clear();
			mLocationManager.startLocation(mLocationClient);
			parking_etcp_listview.setSelection(1);
			break;
		default:
			break;
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0://搜索停车位后返回
			if(data != null){
				search_park_name = data.getStringExtra("search_park_name");
				// This returned value is handled like the my-location buttons: the filter is
				// cleared and location restarts.
				if(search_park_name.equals("我的位置")){
					//返回本地定位
					search_park_name = "";
					parking_goto_soso.setText("搜索");
					pageindex = 1;
					if(parkingListEntities != null)parkingListEntities.clear();
					mLocationManager.startLocation(mLocationClient);
					parking_etcp_listview.setSelection(1);
				}else{
					parking_goto_soso.setText(search_park_name);
					pageindex = 1;
					if(parkingListEntities != null)parkingListEntities.clear();
					// The previous geocoder is destroyed before a new one is created, so only one
					// is live at a time; onDestroy releases the last one.
					if(mGeocoder != null)mGeocoder.destroy();
					mGeocoder = GeoCoder.newInstance();
					GeoCodeOption geoCodeOption = new GeoCodeOption();
					geoCodeOption.address(search_park_name);
					// The address is always geocoded within this fixed city, whatever city the
					// device is in.
					geoCodeOption.city("北京");
					mGeocoder.geocode(geoCodeOption);
					mGeocoder.setOnGetGeoCodeResultListener(this);
					// onActivityResult runs before onResume, so this flag is seen by that
					// onResume.
					ACTIVITY_STATE_RETURN = 1;
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			showShortToast("定位失败");
			stopProgressDialog();
		} else {
			//位置服务
			nowLontitude = location.getLongitude();
			nowLatitude = location.getLatitude();
			Lontitude = location.getLongitude();
			Latitude = location.getLatitude();
			MapCity = location.getCity();
			MapAddress = location.getAddrStr();
			if(MapCity != null){
				// Drops the last character of the city name before showing it, so a four-character
				// name is shown as three characters.
				parking_city_name.setText(MapCity.substring(0, (MapCity.length()-1)));
			}
			//显示定位图标
			mLocationManager.displayLocation(baiduMap, location);
			// Only one fix is taken per start; onResume and the my-location buttons start location
			// again.
			mLocationClient.stop();
			
			
		}
	}
	
	@Override
	public void onRefresh() {
		//刷新清除list数据
		pageindex = 1;
		if(parkingListEntities != null)parkingListEntities.clear();
		getListRequest();
	}

	@Override
	public void onLoadMore() {
		if(parkingListEntities != null)parkingListEntities.clear();
		// Load-more asks for the next page, e.g. from 1 to 2, so the response is appended rather
		// than replacing the list.
		pageindex = pageindex + 1;
		getListRequest();
	}
	
	/**
	 * 请求地图服务
	 */
	public void getMapRequest(){ 
		startProgressDialog();
		// The map request always resets paging, so the list request chained from it replaces the
		// list.
		pageindex = 1;
		params = new RequestParams();
		params.put("connector", "GetPark");
		params.put("type", "2");
		params.put("longitude", String.valueOf(Lontitude));
		params.put("latitude", String.valueOf(Latitude));
		params.put("name", search_park_name);
		params.put("state", state);
		// Type 2 asks for map points around the query centre, filtered by search name and state.
		HttpUtil.get("http://parking.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(String content) {
				// The status field selects the branch: "0" server error, "1" data found, "2"
				// nothing found, and "错误" for data the parser could not read.
				if(PublicStatusJson.JudgeStatus(content).get("status").equals("0")){
					showShortToast("访问服务器错误");
					stopProgressDialog();
					//网络访问失败
				}else if(PublicStatusJson.JudgeStatus(content).get("status").equals("1")){
					if(parkingMapEntities != null)parkingMapEntities.clear();
					parkingMapEntities = ParkingMapJson.ParkingMap(content);
					mapManager.addMapOverlay(parkingMapEntities);
					// The list request is chained after the overlays are drawn, and its handler
					// closes the progress dialog opened above.
					getListRequest();
				}if(PublicStatusJson.JudgeStatus(content).get("status").equals("2")){
					if(parkingMapEntities != null)parkingMapEntities.clear();
					// With no map data the old overlays are removed, but the list is still
					// requested so it can show its own empty state.
					baiduMap.clear();
					getListRequest();
					
				}if(PublicStatusJson.JudgeStatus(content).get("status").equals("错误")){
					showShortToast("服务器返回数据错误");
					stopProgressDialog();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
			}

			@Override
			public void onFinish() {
			}
		});
	}
	
	
	/**
	 * 网络请求List
	 */
	public void getListRequest(){  
		params = new RequestParams();
		params.put("connector", "GetPark");
		// Type 1 asks for one page of pagesize entries around the query centre, filtered by search
		// name.
		params.put("type", "1");
		params.put("longitude", String.valueOf(Lontitude));
		params.put("latitude", String.valueOf(Latitude));
		params.put("pageindex", String.valueOf(pageindex));
		params.put("pagesize", pagesize);
		params.put("name", search_park_name);
		HttpUtil.get("http://parking.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(String content) {
				if(PublicStatusJson.JudgeStatus(content).get("status").equals("0")){
					showShortToast("访问服务器错误");
					stopProgressDialog();
					//网络访问失败
				}else if(PublicStatusJson.JudgeStatus(content).get("status").equals("1")){  //通话正常，并且查询到数据
					stopProgressDialog();
					// The list is made visible before setAdapterCount runs, which decides whether
					// to append, replace or only stop the loading indicators.
					parkingListEntities = ParkingListJson.ParkingList(content);
					parking_my_location_layout.setVisibility(View.GONE);
					parking_etcp_listview.setVisibility(View.VISIBLE);
					setAdapterCount(parkingListEntities);
				}if(PublicStatusJson.JudgeStatus(content).get("status").equals("2")){
					stopProgressDialog();
					showShortToast("此地址暂未收录，已告知程序猿");
					pageindex = 1;
					if(parkingListEntities != null)parkingListEntities.clear();
					if(allParkingListEntities != null)allParkingListEntities.clear();
					parkingAdapter.notifyDataSetChanged();
					parking_etcp_listview.stopLoadMore();
					parking_etcp_listview.stopRefresh();
					parking_my_location_layout.setVisibility(View.VISIBLE);
					parking_etcp_listview.setVisibility(View.GONE);
					
				}else if(PublicStatusJson.JudgeStatus(content).get("status").equals("错误")){
					showShortToast("服务器返回数据错误");
					stopProgressDialog();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				showShortToast("访问服务器失败/超时");
				stopProgressDialog();
				// Both indicators are stopped on failure too, so a pull gesture is never left
				// spinning.
				parking_etcp_listview.stopLoadMore();
				parking_etcp_listview.stopRefresh();
			}

			@Override
			public void onFinish() {
			}
		});
	}
	
	/**
	 * 设置Adapter
	 * @param countEntities
	 */
	public void setAdapterCount(List<ParkingListEntity> countEntities){
		// A null page shows a toast and stops the pull-refresh and load-more indicators.
		if(countEntities == null){
			//显示暂无
			showShortToast("当前位置没有数据");
			parking_etcp_listview.stopLoadMore();
			parking_etcp_listview.stopRefresh();
			
		}else if(countEntities.get(0).parkname.toString().equals("没有数据")){
			showShortToast("没有数据");
			parking_etcp_listview.stopLoadMore();
			parking_etcp_listview.stopRefresh();
		}else{
			// Page 1 replaces the accumulated list; later pages are appended after it.
			if(pageindex == 1){
				if(allParkingListEntities != null)allParkingListEntities.clear();
			}
			for(int i=0;i<countEntities.size();i++){
				ParkingListEntity parkingListEntity = countEntities.get(i);
				allParkingListEntities.add(parkingListEntity);
			}
			parkingAdapter.notifyDataSetChanged();
			parking_etcp_listview.stopLoadMore();
			parking_etcp_listview.stopRefresh();
		}
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Each time the screen comes back, location restarts, except the one onResume right after
		// a search result, which would otherwise override the searched place.
		if(ACTIVITY_STATE_RETURN != 1){
		//返回本地定位
		mLocationManager.startLocation(mLocationClient);
		}else{
			ACTIVITY_STATE_RETURN = 0;
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onDestroy() {
		// Map location display, the location client, the map and the geocoder are released before
		// the superclass teardown.
		baiduMap.setMyLocationEnabled(false);
		mLocationClient.stop(); 
		mapManager.closeMap();
		if(mGeocoder != null)mGeocoder.destroy();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
		
	}

	@Override
	public void onMapStatusChange(MapStatus mapStatus) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		// The map centre becomes the query centre for the requests below.
		Lontitude = mapStatus.target.longitude;
		Latitude = mapStatus.target.latitude;
		// Clearing removes every overlay; the info window is shown after the clear so it survives,
		// and getMapRequest redraws the parking points.
		baiduMap.clear();
		
		
		// infoWindowState 0 is set by onMarkerClick; the next finished map move shows the window
		// once and then sets it back to 1.
		if(infoWindowState == 0){
			mInfoWindowManager.showInfoWindow(myMarker.getZIndex(),markLatLng,allParkingListEntities,parkingMapEntities,nowLontitude,nowLatitude);
			infoWindowState = 1;
		}
		
		getMapRequest();
	}

	@Override
	public void onOpen() {
		parking_switching_list_map.setImageResource(R.drawable.parking_map);
	}

	@Override
	public void onClose() {
		parking_switching_list_map.setImageResource(R.drawable.parking_list);
	}

	@Override
	public void onOpened() {
	}

	@Override
	public void onClosed() {
	}

	@Override
	public void onMapPoiClick(MapPoi mapPoi) {
	}

	@Override
	public void onMapClick(LatLng latLng) {
		mInfoWindowManager.hideInfoWindow();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
		MobclickAgent.onEvent(this, "park_listclick");
		Bundle bundle = new Bundle();
		// The list position is one ahead of the data index, so position 1 opens the first entry of
		// allParkingListEntities.
		bundle.putString("parking_name", allParkingListEntities.get(position-1).parkname.toString());
		// The route starts at the current query centre, which may be a panned map centre and not
		// the device location.
		bundle.putDouble("start_lontitude", Lontitude);
		bundle.putDouble("start_latitude",Latitude);
		bundle.putDouble("end_lontitude", Double.parseDouble(allParkingListEntities.get(position-1).longitude.toString()));
		bundle.putDouble("end_latitude",Double.parseDouble(allParkingListEntities.get(position-1).latitude.toString()));
		openActivity(ParkingRouteActivity.class, bundle);
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A found address is shown as the location point; the query centre changes only when a map
		// move finishes.
		if (result.getLocation() != null) {  
			BDLocation location = new BDLocation();
			location.setLatitude(result.getLocation().latitude);
			location.setLongitude(result.getLocation().longitude);
			mLocationManager.displayLocation(baiduMap, location);
			parking_etcp_listview.setSelection(1);
		} else {
			showLongToast("没有找到您搜索的位置~!");
		}
	  }

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		
		
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		//重新设置地图中心点
		if(markLatLng != marker.getPosition()){
			//新的点进入点击，将其设置为地图中心
			markLatLng = marker.getPosition(); 
			MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(markLatLng);
			baiduMap.animateMapStatus(statusUpdate );
			
			myMarker = marker;
			
		}
		
		
		// Whether or not the map moved, the window is shown by the next onMapStatusChangeFinish.
		infoWindowState = 0;
		// Returning true marks the marker click as handled.
		return true;
	
	}
	
}
