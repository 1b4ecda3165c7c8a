/*
 * Shows nearby charging stations on a Baidu map, with a draggable bottom panel that switches
 * between a station list and a single-station detail view. A location fix, a search result, a
 * filter change, a "scan here" tap or a large manual pan sets endLatLng and asks
 * NearbyHttpPresenter for stations near that point. The list callback then draws the markers and
 * the list. A marker or list tap fetches one station, and that callback fills the detail panel.
 * The zoomLevel field also serves as the mode flag (13 for list, 18 for detail), and most panel,
 * back and click handlers branch on it. The ScrollLayout finish callbacks restyle the title bar,
 * gestures and summary text for each panel state, and the chosen filter pair is kept in
 * SharedPreferences between visits.
 */
package com.VelveVia.yc.funMap.activity.pile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.VelveVia.yc.funMap.activity.parking.InnerScrollView;
import com.VelveVia.yc.funMap.activity.parking.InnerScrollViewListener;
import com.VelveVia.yc.funMap.activity.search.SearchActivity;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyHttpPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyListener;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingType;
import com.VelveVia.yc.funMap.fragment.nearby.StickerInfo;
import com.VelveVia.yc.funMap.fragment.nearby.TrendToday;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AreaPolymerization;
import com.VelveVia.yc.funMap.fragment.nearby.map.AnimatorMapPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.map.ETCPLocation;
import com.VelveVia.yc.funMap.fragment.nearby.map.ETCPMarker;
import com.VelveVia.yc.funMap.fragment.nearby.map.LocationPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.map.MarkerPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.map.NaviPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.map.SensorOrientationPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.scroll.ScrollLayout;
import com.VelveVia.yc.funMap.view.dialog.NaviSelectDialog;
import com.VelveVia.yc.util.DisplayUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import database.SearchResult;

import java.util.List;

/**
 * Description: 地图-附近充电站 Activity
 */
public class ChargingActivity extends BasicAbsActivity implements NearbyListener, NaviSelectDialog.BindEventNaviListener, LocationPresenter.LocationRequestListener,
        BaiduMap.OnMapTouchListener, ChargingListener, InnerScrollViewListener, PopupWindow.OnDismissListener, SensorOrientationPresenter.SensorOrientationListener {

    /**
     * Request code shared by every SearchActivity launch. onActivityResult reads a picked place
     * only when the result carries this code.
     */
    private static final int ACTIVITY_REQUEST_CODE = 291;
    /**
     * Offset used by scrollLayoutChanged. The search bar sits this far above its rest position
     * when the panel fraction is 0 and slides back to 0 as the fraction reaches 1.
     */
    private final float moveTitleDistance = 200.0f;
    /**
     * Set when the user touches the map while the panel is not OPENED, or taps the location
     * button. onMapStatusChangeFinish offers the "scan here" button only while this is true, and
     * scrollLayoutFinishToOpen clears it.
     */
    boolean isHandMoveMap = false;
    NearbyPresenter presenter;
    NearbyHttpPresenter httpPresenter;
    MarkerPresenter markerPresenter;
    LocationPresenter locationPresenter;
    AnimatorMapPresenter animatorMapPresenter;
    SensorOrientationPresenter sensorPresenter;
    NaviPresenter naviPresenter;
    /**
     * Last known connectivity. It is refreshed on resume and before filter or refresh actions, set
     * true when a list is shown and set false on a failed request. The header click uses it to
     * choose between toggling the panel and retrying the request.
     */
    boolean isNetworkConnected = false;
    /**
     * 控件
     */
    MapView mMapView;
    InnerScrollView scrollViewInfo;
    View includeList, includeInfo, linearMapTitle, linearMapSearch, linearMapTotal, viewInfoReturnLeft, relateCenterMarker, viewShape, tvCurrentScan;
    ScrollLayout mScrollLayout;
    ImageView ivTraffic, ivSelectFilter, ivLocation, ivReturnLeftTop, ivCenterRotate, ivZoomIncrease, ivZoomDecrease, ivMapSearchTop, ivMapReturn, ivRestRefresh;
    TextView tvParkingName, tvParkingMoney, tvParkingStatus, tvNaviMeter, tvSearch, tvInfoTitleTop, tvMapTotal, tvMapFilterTop;
    TextView tvChargingSlowly, tvChargingQuickly, tvChargingAddress, tvChargingWorkTime, tvChargingMoney, tvChargingStatement,
            tvChargingBusiness, tvChargingServer, tvChargingServerPhone;

    RecyclerView mRecyclerView;

    MapChargingAdapter adapter;

    // 地图中心点位置
    LatLng centerLatLng, endLatLng, lastLatLng;

    /**
     * True until the first location fix arrives. That fix triggers the first nearby query, while
     * later fixes only recentre the map. onResume also uses it to show the offline text only
     * before any query has been sent.
     */
    boolean isLocationRefresh = true;
    /**
     * Cleared when a query returns no stations, so taps on the header and summary bar do nothing.
     * Set again when a non-empty list arrives.
     */
    boolean isHeadFocus = true;

    /**
     * Stations of the last accepted list. onBackLastPager redraws markers and list from it when
     * leaving the detail view.
     */
    List<ChargingInfo> datas;

    /**
     * Station shown in the detail view or handed to the navigation dialog. The fee summary, phone
     * call and navigation launches read it and skip their work when it is null.
     */
    ChargingInfo chargingInfo;

    /**
     * Zoom used for the list view. zoomLevel equals this in list mode and 18 in detail mode, and
     * several handlers compare zoomLevel to these exact values to pick a branch.
     */
    public final float zoomListLevel = 13f;
    float zoomLevel = zoomListLevel;
    /**
     * Filter pair sent as the last two arguments of every nearby query. Index 0 is saved under
     * FREE and index 1 under SPEED, and the defaults {0, 3} stay unless saved values pass the
     * check in initView.
     */
    int[] selected = new int[]{0, 3};

    /**
     * Summary texts for tvMapTotal: the first (a status or error message) is shown in the EXIT
     * panel state, the second (the quoted place name) in the OPENED state. The scroll callbacks
     * swap between them.
     */
    String textTitleTotalVal = "", textTitleTotalInfoVal = "";

    SharedPreferences preferences;
    /**
     * Preference keys inside the Select_Charging file, used to save and restore selected.
     */
    final String FREE = "free", SPEED = "speed";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging;
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    public void scrollLayoutChanged(float f) {
        // Negative fractions are ignored. Worked example: with f = 0.5 the title bar gets half of
        // 50dp and the search bar moves by (0.5 - 1) * 200 = -100. At f = 1 the title collapses to
        // 0 height and the bar returns to offset 0. At f = 0 the title has full height and the bar
        // sits 200 above.
        if (f >= 0) {
            presenter.setHeight(linearMapTitle, (int) (DisplayUtil.dip2px(this, 50f) * (1 - f)));
            linearMapSearch.setTranslationY((f - 1) * moveTitleDistance);
            // The top title controls are hidden on the first change that finds them visible, so
            // repeated calls during one drag do nothing further.
            if (tvInfoTitleTop.getVisibility() == View.VISIBLE) {
                tvInfoTitleTop.setVisibility(View.INVISIBLE);
                ivReturnLeftTop.setVisibility(View.INVISIBLE);
                ivMapSearchTop.setVisibility(View.INVISIBLE);
                tvMapFilterTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void scrollLayoutFinishToClose() {
        // The back arrow and title show in both modes. The search and filter icons appear only in
        // list mode, because zoomLevel is 18 in detail mode.
        tvInfoTitleTop.setVisibility(View.VISIBLE);
        ivReturnLeftTop.setVisibility(View.VISIBLE);
        if (zoomLevel == zoomListLevel) {
            ivMapSearchTop.setVisibility(View.VISIBLE);
            tvMapFilterTop.setVisibility(View.VISIBLE);
        }
        if (viewInfoReturnLeft.getVisibility() == View.VISIBLE) {
            viewInfoReturnLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollLayoutFinishToOpen() {
        // With the panel OPENED the map is not interactive: markers and gestures are disabled and
        // the pan flag is reset, so map movement is not treated as manual until the user touches
        // the map again.
        isHandMoveMap = false;
        ivTraffic.setVisibility(View.GONE);
        tvMapTotal.setText(textTitleTotalInfoVal);
        tvCurrentScan.setVisibility(View.GONE);
        markerPresenter.setEnable(false);
        if (zoomLevel == 18.0f) {
            ivSelectFilter.setVisibility(View.GONE);
        } else {
            ivSelectFilter.setVisibility(View.VISIBLE);
        }
        tvParkingMoney.setText("");
        presenter.setAllGesturesEnabled(false);
        // Detail mode shows up to three lines of the station name, swaps the search bar for the
        // white back button and scrolls the details to the top. List mode restores the search bar
        // and scrolls the list to its first row.
        if (18.0f == zoomLevel) {
            tvParkingName.setMaxLines(3);
            linearMapSearch.setVisibility(View.GONE);
            viewInfoReturnLeft.setVisibility(View.VISIBLE);
            scrollViewInfo.scrollTo(0, 0);

        } else {
            linearMapSearch.setVisibility(View.VISIBLE);
            viewInfoReturnLeft.setVisibility(View.GONE);
            mRecyclerView.scrollToPosition(0);
        }
        // Recentres on the current query point using the top-anchored variant.
        // scrollLayoutFinishToExit uses updateCenterLocation instead.
        presenter.updateCenterTopLocation(endLatLng, zoomLevel);
    }

    @Override
    public void scrollLayoutFinishToExit() {
        // Reverses scrollLayoutFinishToOpen: the traffic toggle, markers and gestures come back,
        // and the summary shows the status text instead of the place name.
        ivTraffic.setVisibility(View.VISIBLE);
        tvMapTotal.setText(textTitleTotalVal);
        markerPresenter.setEnable(true);
        if (zoomLevel == 18.0f) {
            tvParkingName.setMaxLines(1);
            ivSelectFilter.setVisibility(View.GONE);
        } else {
            ivSelectFilter.setVisibility(View.VISIBLE);
        }
        // Fee line for the stored station. Both fees empty hides it. Only a service fee uses the
        // service template, and only an electricity fee uses the charging template. Both together
        // use the combined template, electricity first.
        if (chargingInfo != null) {
            tvParkingMoney.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(chargingInfo.getElectricityFee()) && TextUtils.isEmpty(chargingInfo.getServiceFee())) {
                tvParkingMoney.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(chargingInfo.getElectricityFee())) {
                tvParkingMoney.setText(getString(R.string.text_server_free_desc, chargingInfo.getServiceFee()));
            } else if (TextUtils.isEmpty(chargingInfo.getServiceFee())) {
                tvParkingMoney.setText(getString(R.string.text_charging_free_desc, chargingInfo.getElectricityFee()));
            } else {
                tvParkingMoney.setText(getString(R.string.text_charging_sever_desc, chargingInfo.getElectricityFee(), chargingInfo.getServiceFee()));
            }
        }

        presenter.updateCenterLocation(endLatLng, zoomLevel);
        presenter.setAllGesturesEnabled(true);
        if (viewInfoReturnLeft.getVisibility() == View.VISIBLE) {
            viewInfoReturnLeft.setVisibility(View.GONE);
        }
        if (linearMapSearch.getVisibility() == View.GONE) {
            linearMapSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Presenters are created before any view lookup. markerPresenter is built later because it
        // takes the BaiduMap obtained from the bound map view.
        presenter = new NearbyPresenter(this, this);
        naviPresenter = new NaviPresenter(this);
        httpPresenter = new NearbyHttpPresenter(this);
        animatorMapPresenter = new AnimatorMapPresenter(this);
        sensorPresenter = new SensorOrientationPresenter(mContext, this);

        mMapView = (MapView) getView(R.id.map_view);
        includeList = getView(R.id.include_result_list);
        includeInfo = getView(R.id.include_result_info);
        mScrollLayout = (ScrollLayout) getView(R.id.scroll_down_layout);
        mRecyclerView = (RecyclerView) getView(R.id.recycler_map_playground);

        ivTraffic = (ImageView) getView(R.id.iv_switch_traffic);
        ivSelectFilter = (ImageView) getView(R.id.iv_select_electric);
        ivSelectFilter.setImageResource(R.drawable.ic_map_select);
        linearMapTitle = getView(R.id.linear_map_title);
        ivReturnLeftTop = (ImageView) getView(R.id.iv_map_return_left_top);
        ivMapSearchTop = (ImageView) getView(R.id.iv_map_search_right_top);
        tvInfoTitleTop = (TextView) getView(R.id.iv_map_title_center_top);
        tvMapFilterTop = (TextView) getView(R.id.tv_charging_filter_top);
        tvSearch = (TextView) getView(R.id.tv_map_search);
        linearMapSearch = getView(R.id.linear_map_search);
        ivLocation = (ImageView) getView(R.id.iv_map_location);
        tvMapTotal = (TextView) getView(R.id.tv_map_total);
        linearMapTotal = getView(R.id.linear_map_total);
        ivMapReturn = (ImageView) getView(R.id.iv_map_left_return);
        viewShape = getView(R.id.view_shape);

        // Clicks from all these views reach onViewClick, with this activity as the listener.
        getView(R.id.relative_info).setOnClickListener(this);
        getView(R.id.iv_launch_audio).setOnClickListener(this);

        ivReturnLeftTop.setVisibility(View.VISIBLE);
        ivMapReturn.setOnClickListener(this);
        ivMapReturn.setVisibility(View.VISIBLE);
        ivReturnLeftTop.setOnClickListener(this);
        tvMapFilterTop.setOnClickListener(this);
        ivMapSearchTop.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivTraffic.setOnClickListener(this);
        ivSelectFilter.setOnClickListener(this);
        includeInfo.setOnClickListener(this);

        viewInfoReturnLeft = getView(R.id.linear_map_left_return_withe);
        getView(R.id.iv_map_left_return_withe).setOnClickListener(this);

        ivRestRefresh = (ImageView) getView(R.id.iv_rest_refresh);
        ivRestRefresh.setOnClickListener(this);

        ivZoomIncrease = (ImageView) getView(R.id.iv_map_zoom_increase);
        ivZoomIncrease.setOnClickListener(this);
        ivZoomDecrease = (ImageView) getView(R.id.iv_map_zoom_decrease);
        ivZoomDecrease.setOnClickListener(this);
        relateCenterMarker = getView(R.id.relate_center_marker);
        ivCenterRotate = (ImageView) getView(R.id.iv_center_animator);

        tvCurrentScan = getView(R.id.tv_current_scan);
        tvCurrentScan.setOnClickListener(this);
        relateCenterMarker.setPadding(0, 0, 0, DisplayUtil.dip2px(mContext, 14f));

        ivLocation.setOnClickListener(this);
        linearMapTotal.setOnClickListener(this);

        // Binds the detail panel views. They must exist before httpResponseChargingInfo fills
        // them.
        initChargingInfo();

        BaiduMap mBaiduMap = mMapView.getMap();
        markerPresenter = new MarkerPresenter(this, mBaiduMap, this);
        locationPresenter = new LocationPresenter(this, this);

        // Lets the panel be dragged only while the list is at its top (see scrollListener).
        mRecyclerView.setOnScrollListener(scrollListener);

        presenter.initMap(mMapView, mBaiduMap);
        mBaiduMap.setOnMapTouchListener(this);
        presenter.initScrollLayout(mScrollLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ivMapReturn.setImageResource(R.drawable.ic_search_left_back);

        // Restores the saved filter. The defaults -1 and 0 mark a missing value, so the saved pair
        // is used only when free is at least 0 and speed is above 0. For example, free 1 and speed
        // 2 replace {0, 3}, while a stored speed of 0 keeps the defaults.
        preferences = getSharedPreferences("Select_Charging", MODE_PRIVATE);
        int free = preferences.getInt(FREE, -1);
        int speed = preferences.getInt(SPEED, 0);
        if (free >= 0 && speed > 0) {
            selected[0] = free;
            selected[1] = speed;
        }

        // The spinner on the centre marker runs until the first list request completes. The map is
        // set to list zoom before location starts, and the first fix in onLocation sends the first
        // nearby query.
        animatorMapPresenter.startRotateAnimation(ivCenterRotate);
        presenter.updateCenterZoom(zoomListLevel);
        locationPresenter.startLocation(this, false);

    }

    /**
     * Looks up the detail panel text views and registers the inner scroll listener, so panel
     * dragging can follow the detail scroll position.
     */
    private void initChargingInfo() {
        scrollViewInfo = (InnerScrollView) getView(R.id.scroll_view_inner);
        scrollViewInfo.setScrollViewListener(this);
        tvParkingName = (TextView) getView(R.id.tv_playground_name);
        tvParkingMoney = (TextView) getView(R.id.tv_playground_money);
        tvParkingMoney.setVisibility(View.VISIBLE);
        tvParkingStatus = (TextView) getView(R.id.tv_playground_sit_status);
        tvChargingSlowly = (TextView) getView(R.id.tv_charging_slowly);
        tvChargingQuickly = (TextView) getView(R.id.tv_charging_quickly);
        tvChargingAddress = (TextView) getView(R.id.tv_charging_address);
        tvChargingWorkTime = (TextView) getView(R.id.tv_charging_work_time);
        tvChargingMoney = (TextView) getView(R.id.tv_charging_money);
        tvChargingStatement = (TextView) getView(R.id.tv_charging_statement);
        tvChargingBusiness = (TextView) getView(R.id.tv_charging_business);
        tvChargingServerPhone = (TextView) getView(R.id.tv_charging_server_phone);
        tvChargingServer = (TextView) getView(R.id.tv_charging_server);
        tvNaviMeter = (TextView) getView(R.id.tv_navi_meter);

        getView(R.id.tv_launch_navi).setOnClickListener(this);
        getView(R.id.linear_charging_phone).setOnClickListener(this);


    }

    @Override
    public void onMapEmptyClick() {

    }

    @Override
    public void onETCPStatusChangeMap(MapStatus mapStatus) {

    }

    @Override
    public void onMarkerClick(ETCPMarker myMarker) {
        // A marker tap fetches that station. The result arrives in httpResponseChargingInfo, which
        // switches to detail mode.
        httpPresenter.httpRequestChargingInfo(myMarker.getId(), myMarker.getDistance());
    }

    @Override
    public void onMarkerStickerClick(ETCPMarker myMarker) {

    }

    @Override
    public void onRecommendStatusChangeMap(MapStatus mapStatus) {
        // Compares the last query point with the centre recorded after a manual pan. Worked
        // example: a 200 m shift only plays the bounce animation on the centre marker. A 500 m
        // shift makes the centre the new query point and loads stations there. A shift of 10 m or
        // less does nothing.
        double distance = DistanceUtil.getDistance(endLatLng, centerLatLng);
        if (distance > 10 && distance < 350) {
            animatorMapPresenter.startSkipAnimation(relateCenterMarker);
        } else if (distance >= 350) {
            endLatLng = centerLatLng;
            httpPresenter.httpRequestNearCharging(centerLatLng.latitude, centerLatLng.longitude, selected[0], selected[1]);
        }

    }

    @Override
    public boolean onMapStatusChangeFinish(MapStatus mapStatus) {
        // Only a manual pan in list mode records the new centre and shows the "scan here" button.
        // This method always returns false.
        if (isHandMoveMap && zoomLevel == zoomListLevel) {
            centerLatLng = mapStatus.target;
            tvCurrentScan.setVisibility(View.VISIBLE);
        } // 手动滑动地图中心点布局
        return false;
    }

    @Override
    public void onPolymerizationStatusChangeMap(MapStatus mapStatus) {

    }

    @Override
    public void onMarkerPolymerizationClick(Marker marker) {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Touching the map while the panel is OPENED collapses it to EXIT instead of starting a
        // pan. Otherwise the touch marks the next map movement as manual.
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.OPENED) {
            mScrollLayout.scrollToExit();
        } else {
            isHandMoveMap = true;
        }
    }

    /**
     * Builds a plain intent for starting this activity, with no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ChargingActivity.class);
    }


    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.tv_charging_filter_top:
                // The filter popup opens only when online. Here it drops below the title bar; for
                // the filter icon it drops below the search bar with a 10dp offset. viewShape dims
                // the map until onDismiss hides it, and the activity is passed in as the popup's
                // listener.
                isNetworkConnected = CheckNetwork.isConnected();
                if (isNetworkConnected) {
                    PopupWindow window = new ChargingFilterDialog(this, false, selected, this);
                    window.setOnDismissListener(this);
                    viewShape.setVisibility(View.VISIBLE);
                    window.showAsDropDown(linearMapTitle);
                } else {
                    ToastUtil.showNetError();
                }

                break;
            case R.id.iv_launch_audio:
                // Each search entry uses the same request code. The audio icon passes true as the
                // first flag, while the other two pass false.
                startActivityForResult(SearchActivity.getIntent(this, true, true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_select_electric:
                isNetworkConnected = CheckNetwork.isConnected();
                if (isNetworkConnected) {
                    PopupWindow window = new ChargingFilterDialog(this, true, selected, this);
                    window.setOnDismissListener(this);
                    viewShape.setVisibility(View.VISIBLE);
                    window.showAsDropDown(linearMapSearch, 0, DisplayUtil.dip2px(this, 10f));
                } else {
                    ToastUtil.showNetError();
                }
                break;
            case R.id.tv_map_search:
                startActivityForResult(SearchActivity.getIntent(this, false, true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_map_zoom_decrease:
                // Zoom changes by one level from the current map zoom. The min and max zoom
                // callbacks below grey out the buttons at the limits.
                presenter.updateCenterZoom(presenter.getCurrentMapStatus().zoom - 1);
                break;
            case R.id.iv_map_zoom_increase:
                presenter.updateCenterZoom(presenter.getCurrentMapStatus().zoom + 1);
                break;
            case R.id.iv_map_search_right_top:
                startActivityForResult(SearchActivity.getIntent(this, false, true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_map_return_left_top:
                // The back arrow in the top bar reopens the panel and scrolls its content to the
                // top for the current mode.
                mScrollLayout.scrollToOpen();
                if (zoomLevel == 18) {
                    scrollViewInfo.scrollTo(0, 0);
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
                break;
            case R.id.iv_switch_traffic:
                if (presenter.switchTraffic(ivTraffic)) {
                    // On the first switch-on, tracked by a static flag shared by all instances,
                    // traffic is turned off and on again after 400 ms.
                    if (NearbyPresenter.isFirstChargingOpenTraffic) {
                        NearbyPresenter.isFirstChargingOpenTraffic = false;
                        ETCPApplication.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.switchTraffic(false);
                                presenter.switchTraffic(true);
                            }
                        }, 400);
                    }
                }
                break;
            case R.id.iv_rest_refresh:
                // Retries after a list failure: hides the refresh button, refreshes the address
                // title and reloads stations around endLatLng.
                isNetworkConnected = CheckNetwork.isConnected();
                if (isNetworkConnected) {
                    ivRestRefresh.setVisibility(View.GONE);
                    presenter.requestReverseGeoCodeResult(endLatLng);
                    httpPresenter.httpRequestNearCharging(endLatLng.latitude, endLatLng.longitude, selected[0], selected[1]);
                } else {
                    ToastUtil.showNetError();
                }
                break;
            case R.id.linear_map_total:
            case R.id.relative_info:
                // Header taps are ignored after an empty result. After a successful request they
                // toggle the panel between OPENED and EXIT. After a failure they retry instead:
                // the station is reloaded in detail mode, the list around endLatLng is reloaded in
                // list mode, or a no-network toast is shown.
                if (isHeadFocus) {
                    if (isNetworkConnected) {
                        if (ScrollLayout.Status.OPENED == mScrollLayout.getCurrentStatus()) {
                            mScrollLayout.scrollToExit();
                        } else if (ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus()) {
                            mScrollLayout.scrollToOpen();
                        }

                    } else {
                        if (CheckNetwork.isConnected()) {
                            if (zoomLevel == 18) {
                                if (chargingInfo != null) {
                                    httpPresenter.httpRequestChargingInfo(chargingInfo.id, chargingInfo.distance);
                                }
                            } else {
                                if (endLatLng != null) {
                                    httpPresenter.httpRequestNearCharging(endLatLng.latitude, endLatLng.longitude, selected[0], selected[1]);
                                }
                            }
                        } else {
                            ToastUtil.showError("无网络");
                        }
                    }
                }
                break;
            case R.id.iv_map_location:
                // Marked as manual so that the map move to the new fix can offer "scan here".
                // onLocation only recentres after the first fix.
                isHandMoveMap = true;
                locationPresenter.startLocation(this, true);
                break;
            case R.id.iv_map_left_return_withe:
            case R.id.iv_map_left_return:
                onBackLastPager();
                break;
            case R.id.tv_current_scan:
                // Makes the current map centre the query point: clears the search text, moves the
                // target marker, refreshes the address title and loads stations there.
                tvSearch.setText("");
                endLatLng = presenter.getCenterLatLng();
                markerPresenter.updateTargetMarker(endLatLng);
                presenter.requestReverseGeoCodeResult(endLatLng);
                httpPresenter.httpRequestNearCharging(endLatLng.latitude, endLatLng.longitude, selected[0], selected[1]);
                break;
            case R.id.tv_launch_navi:
                showNaviDialog(chargingInfo);
                ETCPClickUtil.logEvent(mContext, "ParkdetailNavi");
                break;
            case R.id.linear_charging_phone:
                if (chargingInfo != null) {
                    DisplayUtil.callPhone(this, chargingInfo.getServiceTel());
                }
                break;
        }
    }

    /**
     * In detail mode this returns to the list, restoring the query point and markers from the last
     * accepted list and resetting the mode and title. In list mode it closes the activity.
     */
    private void onBackLastPager() {
        if (zoomLevel == 18.0f) {
            endLatLng = lastLatLng;
            markerPresenter.addMarkerChargingAll(datas);
            zoomLevel = zoomListLevel;
            tvInfoTitleTop.setText("充电站");
            presenter.closePopupWindow();
            showViewList(datas);
        } else {
            finish();
        }
    }

    private void showViewList(List<ChargingInfo> list) {
        // Reaching the list counts as a successful round trip, so header taps toggle the panel
        // again. The adapter is created once and later fed each new list.
        isNetworkConnected = true;
        if (adapter == null) {
            adapter = new MapChargingAdapter(list, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged(list);
        }
        includeList.setVisibility(View.VISIBLE);
        presenter.restViewVisibilityList(includeInfo, mScrollLayout, ivLocation, mMapView, linearMapTotal);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place chosen in search becomes the query point. Its name fills the search box and the
        // opened-panel title before stations near it are requested.
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                SearchResult result = (SearchResult) data.getSerializableExtra("Search_Item");
                if (result != null) {
                    String address = result.getName();
                    tvSearch.setText(address);
                    endLatLng = new LatLng(result.getLat(), result.getLon());
                    markerPresenter.updateTargetMarker(endLatLng);
                    matchStrTitleTotalInfoVal(address);
                    httpPresenter.httpRequestNearCharging(result.getLat(), result.getLon(), selected[0], selected[1]);
                }
            }
        }
    }

    private void matchStrTitleTotalInfoVal(String address) {
        // Builds the opened-panel summary. Address X gives X in quotes followed by the
        // nearby-charging-stations suffix, and an empty or null address gives an empty string.
        if (!TextUtils.isEmpty(address)) {
            textTitleTotalInfoVal = "\"" + (address == null ? "" : address) + "\"附近充电站";
        } else {
            textTitleTotalInfoVal = "";
        }
    }

    @Override
    public void onHttpTrend(TrendToday trendToday) {

    }

    @Override
    public void onHttpTrendErrorNetwork() {

    }

    @Override
    public void onClickAdapterBottom() {

    }

    @Override
    public void onClickParkingType(ParkingType parkingType) {

    }

    @Override
    public void onItemClickParking(ParkingInfo item) {
        // A list tap fetches that station for the detail view and focuses its marker.
        httpPresenter.httpRequestChargingInfo(item.getId(), item.getDistance());
        markerPresenter.updateFocusMarker(item.getId());
    }

    @Override
    public void onItemClickCharging(ChargingInfo item) {
        // Only focuses the marker; no detail request is sent from this callback.
        markerPresenter.updateFocusMarker(item.getId());
    }

    @Override
    public void httpResponseParkingInfo(ParkingInfo parkingInfo, boolean isOutOfScroll) {


    }

    @Override
    public void ChargingFilterSelected(int[] selected) {
        // The new filter array replaces the old one, is saved in onStop and is applied at once to
        // the current query point, if one exists.
        this.selected = selected;
        if (endLatLng != null) {
            httpPresenter.httpRequestNearCharging(endLatLng.latitude, endLatLng.longitude, selected[0], selected[1]);
        }
    }

    @Override
    public void httpResponseChargingInfo(ChargingInfo chargingInfo) {
        this.chargingInfo = chargingInfo;
        // Detail mode is set before the fields are filled. The null check guards only the fill, so
        // a null station still switches the panel to the detail layout.
        zoomLevel = 18.0f;
        tvCurrentScan.setVisibility(View.GONE);
        if (chargingInfo != null) {

            tvParkingName.setText(chargingInfo.getStationName());
            tvNaviMeter.setText(presenter.getNumeric(chargingInfo.getDistance()));
            tvParkingStatus.setText(getString(R.string.total_charging_num, chargingInfo.getEquipmentCount()));
            tvParkingStatus.setVisibility(View.VISIBLE);
            tvChargingSlowly.setText(getString(R.string.text_charging_status, chargingInfo.getSlowFreeCount(), chargingInfo.getSlowCount()));
            tvChargingQuickly.setText(getString(R.string.text_charging_status, chargingInfo.getFastFreeCount(), chargingInfo.getFastCount()));

            tvChargingAddress.setText(chargingInfo.getAddress());
            tvChargingWorkTime.setText(chargingInfo.getBusinessHours());

            // A missing fee shows the waiting text. Comma-separated fee strings are split to one
            // item per line.
            if (TextUtils.isEmpty(chargingInfo.getParkFee())) {
                tvChargingMoney.setText(getString(R.string.text_money_desc_waiting));
            } else {
                tvChargingMoney.setText(chargingInfo.getParkFee());
            }

            if (TextUtils.isEmpty(chargingInfo.getElectricityFee())) {
                tvChargingStatement.setText(getString(R.string.text_money_desc_waiting));
            } else {
                tvChargingStatement.setText(chargingInfo.getElectricityFee().replace(",", "\n"));
            }

            if (TextUtils.isEmpty(chargingInfo.getServiceFee())) {
                tvChargingServer.setText(getString(R.string.text_money_desc_waiting));
            } else {
                tvChargingServer.setText(chargingInfo.getServiceFee().replace(",", "\n"));
            }

            tvChargingBusiness.setText(chargingInfo.getOperatorName());
            tvChargingServerPhone.setText(chargingInfo.getServiceTel());
            tvInfoTitleTop.setText(chargingInfo.getStationName());

            // The station becomes the query point, so recentring in the scroll callbacks targets
            // it. lastLatLng still holds the list's point for going back.
            endLatLng = new LatLng(chargingInfo.getLat(), chargingInfo.getLon());

        }
        mScrollLayout.setEnable(true);
        includeList.setVisibility(View.GONE);
        presenter.restViewVisibilityInfo(includeInfo, mScrollLayout, ivLocation, mMapView, linearMapTotal);
        // A CLOSED panel is set to OPENED, and the details scroll back to the top for the new
        // station.
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) {
            mScrollLayout.setToOpen();
        }
        scrollViewInfo.scrollTo(0, 0);
    }

    @Override
    public void httpParkingTypes(List<ParkingType> parkingTypes) {

    }

    @Override
    public void httpResponseParkingList(List<ParkingInfo> parkingList, String latLngId, boolean isOutRangeHandle) {

    }

    @Override
    public void httpResponseParkingRangeAreaList(List<AreaPolymerization> areaList) {

    }

    @Override
    public void httpResponseParkingRangeList(List<ParkingInfo> parkingList) {

    }

    @Override
    public void httpResponseParkingRangeListMarker(List<ParkingInfo> parkingList, String latLngId) {


    }

    @Override
    public void httpResponseSticker(List<StickerInfo> stickerInfo) {
    }

    @Override
    public void httpResponseStickerForClearAll() {
    }

    @Override
    public void httpResponseFailure() {
        // After a failure the panel is locked, and header taps switch to retry mode through
        // isNetworkConnected.
        isNetworkConnected = false;
        mScrollLayout.setEnable(false);
        tvMapTotal.setText(getString(R.string.text_net_error_no_parking));
    }

    @Override
    public void httpResponseListComplete() {
        // Stops the loading spinner on the centre marker and bounces the marker once the results
        // are in.
        ivCenterRotate.setVisibility(View.GONE);
        animatorMapPresenter.startSkipAnimation(relateCenterMarker);
    }

    @Override
    public void httpResponseListFailure() {
        // Shows the refresh button, which reissues the request through the iv_rest_refresh click.
        ivRestRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpResponseListStart() {
        ivCenterRotate.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpSuccessChargingList(List<ChargingInfo> list, String latLngId) {
        // Drops any response whose id (the query point written as latitude,longitude) differs from
        // the current endLatLng. For example, a reply for an earlier point that arrives after a
        // search has moved endLatLng is ignored, so it cannot replace newer results.
        if (!(endLatLng.latitude + "," + endLatLng.longitude).equals(latLngId)) return;
        this.datas = list;
        // The accepted list becomes the back target: its stations and query point are what
        // onBackLastPager restores.
        lastLatLng = endLatLng;
        markerPresenter.addMarkerChargingAll(list);
        zoomLevel = zoomListLevel;
        tvInfoTitleTop.setText("充电站");
        includeList.setVisibility(View.VISIBLE);
        presenter.restViewVisibilityList(includeInfo, mScrollLayout, ivLocation, mMapView, linearMapTotal);
        if (list != null) {
            // An empty result locks the panel, disables header taps and leaves the panel at EXIT,
            // passing through OPENED first if it was CLOSED. A non-empty list enables dragging and
            // opens the panel on the list.
            if (list.size() == 0) {
                textTitleTotalVal = getString(R.string.text_sorry_not_any_charging);
                mScrollLayout.setEnable(false);
                isHeadFocus = false;
                if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) {
                    mScrollLayout.setToOpen();
                }
                mScrollLayout.setToExit();
                includeList.setVisibility(View.VISIBLE);
                presenter.restViewVisibilityList(includeInfo, mScrollLayout, ivLocation, mMapView, linearMapTotal);
            } else {
                textTitleTotalVal = getString(R.string.text_loading_more);
                mScrollLayout.setEnable(true);
                isHeadFocus = true;
                showViewList(list);
                if (mScrollLayout.getCurrentStatus() != ScrollLayout.Status.OPENED) {
                    mScrollLayout.setToOpen();
                }
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(String address, String cityName) {
        // The address from reverse geocoding updates the opened-panel title, which is shown at
        // once only while the panel is OPENED.
        matchStrTitleTotalInfoVal(address);
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.OPENED) {
            tvMapTotal.setText(textTitleTotalInfoVal);
        }
    }

    @Override
    public void onBackPressed() {
        // Back on a CLOSED panel reopens it first. Otherwise onBackLastPager decides between
        // leaving detail mode and finishing.
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) {
            mScrollLayout.scrollToOpen();
        } else {
            onBackLastPager();
        }
    }

    @Override
    public void onLocation(ETCPLocation location) {
        // Each fix becomes the query point. The first one resets to list mode, places the target
        // marker and loads nearby stations; later fixes only recentre the map. The heading is
        // passed as -1 here and is supplied separately by onOrientationChanged.
        endLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (isLocationRefresh) {
            isLocationRefresh = false;
            zoomLevel = zoomListLevel;
            markerPresenter.updateTargetMarker(endLatLng);
            matchStrTitleTotalInfoVal(location.getAddress());
            httpPresenter.httpRequestNearCharging(endLatLng.latitude, endLatLng.longitude, selected[0], selected[1]);
        } else {
            presenter.updateCenterLocation(endLatLng);
        }
        presenter.setMyLocationData(endLatLng, -1);
    }

    @Override
    public void onInnerScrollChanged(int top) {
        // The panel can be dragged only while the detail content is scrolled to its top.
        mScrollLayout.setEnable(top == 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Compass updates run between onStart and onStop only.
        sensorPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the filter pair on every stop, using commit, which writes synchronously, so
        // initView restores it on the next launch.
        if (preferences != null && selected != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(FREE, selected[0]);
            editor.putInt(SPEED, selected[1]);
            editor.commit();
        }
        sensorPresenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle here and in onPause and onDestroy.
        mMapView.onResume();

        // Picks the status text based on connectivity. The offline text is shown at once only
        // before the first fix has triggered a query.
        isNetworkConnected = CheckNetwork.isConnected();
        if (!isNetworkConnected) {
            textTitleTotalVal = getString(R.string.text_net_error_no_charging);
            ToastUtil.showError("无网络...");
            if (isLocationRefresh) {
                tvMapTotal.setText(textTitleTotalVal);
            }
        } else {
            textTitleTotalVal = getString(R.string.text_loading_more);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When fine location has been granted after the prompt, location is started again.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    locationPresenter.startLocation(this, false);
                }
            }
        }
    }

    @Override
    public void onMiddleZoomLevel() {
        // Each zoom button is re-enabled, with its normal icon, only if it is currently disabled.
        if (!ivZoomDecrease.isEnabled()) {
            ivZoomDecrease.setEnabled(true);
            ivZoomDecrease.setImageResource(R.drawable.ic_zoom_decrease);
        }
        if (!ivZoomIncrease.isEnabled()) {
            ivZoomIncrease.setEnabled(true);
            ivZoomIncrease.setImageResource(R.drawable.ic_zoom_increase);
        }
    }

    @Override
    public void onMinZoomLevel() {
        // At the minimum zoom the decrease button is greyed out and disabled until
        // onMiddleZoomLevel restores it.
        ivZoomDecrease.setImageResource(R.drawable.ic_zoom_decrease_grey);
        ivZoomDecrease.setEnabled(false);
    }

    @Override
    public void onMaxZoomLevel() {
        ivZoomIncrease.setImageResource(R.drawable.ic_zoom_increase_grey);
        ivZoomIncrease.setEnabled(false);
    }

    @Override
    public void showNaviDialog(ParkingInfo parkingInfo) {

    }

    @Override
    public void showNaviDialog(ChargingInfo chargingInfo) {
        // Stores the station so that whichever of the three start methods runs next can read its
        // coordinates and name.
        this.chargingInfo = chargingInfo;
        new NaviSelectDialog(this, this).show();
    }

    @Override
    public void startNativeNaviSDK() {
        // Each navigation start is skipped when no station is stored.
        if (chargingInfo != null)
            naviPresenter.startNativeNavi(this, chargingInfo.getLat(), chargingInfo.getLon(), chargingInfo.getStationName());
    }

    @Override
    public void startBaiDuNaviSDK() {
        if (chargingInfo != null)
            naviPresenter.startBaiDuNavi(this, chargingInfo.getLat(), chargingInfo.getLon(), chargingInfo.getStationName());
    }

    @Override
    public void startGaoDeNaviSDK() {
        if (chargingInfo != null)
            naviPresenter.startNativeGaoDeNavi(this, chargingInfo.getLat(), chargingInfo.getLon(), chargingInfo.getStationName());
    }

    @Override
    public void onDismiss() {
        // Hides the dimming overlay that was shown when a filter popup opened.
        if (viewShape != null) {
            viewShape.setVisibility(View.GONE);
        }
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Top of the first visible row, with an empty or null list counting as 0. Dragging is
            // allowed only when that top is not above the list edge. For example, a top of -30
            // after scrolling down locks the panel.
            int top = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
            mScrollLayout.setEnable(top >= 0);
        }
    };

    @Override
    public void onOrientationChanged(float degrees) {
        // Passes only the heading, with a null position; the position is supplied by onLocation.
        presenter.setMyLocationData(null, degrees);
    }
}
