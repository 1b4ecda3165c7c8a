/*
 * Drives a parking map screen with a draggable bottom panel that shows either a list of nearby
 * parking or one parking's details, plus a sticker mode in which the panel is hidden. Location
 * fixes, map moves, searches and taps set targetLatLng and call httpPresenter. Results come back
 * through the listener callbacks, which redraw markers through markerPresenter and switch views.
 * Shared fields carry the mode between callbacks: zoomLevel is 17 for the list, 18 for details and
 * 15 after a range load; panel visibility GONE means sticker mode; isHandMoveMap,
 * isZoomLevelForMap and distanceRadius decide when the map re-centres or queries again. The
 * panel's open, exit and close callbacks turn map gestures and floating controls on and off to
 * match.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.main.TabNavBottomListener;
import com.VelveVia.yc.funMap.activity.parking.InnerScrollView;
import com.VelveVia.yc.funMap.activity.parking.InnerScrollViewListener;
import com.VelveVia.yc.funMap.activity.pile.ChargingInfo;
import com.VelveVia.yc.funMap.activity.reportErrors.ReportShowActivity;
import com.VelveVia.yc.funMap.activity.search.SearchActivity;
import com.VelveVia.yc.funMap.fragment.BaseFragment;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AdapterParkingInfoLegend;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AreaPolymerization;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.FunctionAdapter;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.MapParkingAdapter;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.SideAdapter;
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
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;

import database.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives callbacks from the presenters, the map SDK, the panel, the adapters and the navigation
 * dialog, so most methods below run in response to events rather than being called by other code
 * in this class.
 */
public class NearFragment extends BaseFragment implements NearbyListener,NaviSelectDialog.BindEventNaviListener, LocationPresenter.LocationRequestListener, BaiduMap.OnMapTouchListener, InnerScrollViewListener, SensorOrientationPresenter.SensorOrientationListener, FunctionAdapter.OnClickFuncListener, RadioGroup.OnCheckedChangeListener {
    /**
     * A result with this request code only reopens the feedback dialog for the current
     * parkingInfo; nothing in this class starts an activity with it.
     */
    private static final int ACTIVITY_LOGIN_REQUEST_CODE = 292;
    /**
     * Used for each search launch; onActivityResult reads the chosen place or a cancellation under
     * this code.
     */
    private static final int ACTIVITY_REQUEST_CODE = 291;
    /**MapVIew*/
    MapView mMapView;
    /**presenter*/
    NearbyPresenter presenter;
    NearbyHttpPresenter httpPresenter;
    NaviPresenter naviPresenter;
    SensorOrientationPresenter sensorPresenter;
    AnimatorMapPresenter animatorMapPresenter;
    /**View*/
    View includeList,includeInfo;
    ScrollLayout mScrollLayout;
    RecyclerView mRecyclerView,mSideRecycler,functionRecycler;
    View viewEmpty;
    View linearMapTitle,linearMapSearch,linearMapTotal;
    RecyclerView mRecyclerViewLegend;
    View ivShapeRight,ivShapeLeft;
    ImageView ivReportError;
    ImageView ivFuncMore;
    TextView tvInfoTitleTop,tvSearch,tvMapTotal,tvMapParkingGetting,tvLegendRemark;
    TextView tvMapReportTop;
    ImageView ivMapSearchTop,ivReturnLeftTop,ivLocation,ivRestRefresh,ivMapReturn,ivMapParkingCar,ivMapParkingRod;
    InnerScrollView scrollViewInfo;
    WebView webParking;
    View viewInfoReturnLeft,viewShape,relateCenterMarker,tvCurrentScan;
    RecyclerView.OnScrollListener scrollListener = new MyScrollListener();
    ImageView ivCenterRotate,ivZoomIncrease,ivZoomDecrease,ivTraffic,ivTraffic2,ivElectric,ivElectric2,ivStickers,ivStickers2;
    TextView tvStickerName,tvStickerTimes,tvStickerPic;
    View viewSticker;
    /**
     * RadioGroup
     * */
    RadioGroup rgModel;
    RadioButton rbOutdoor,rbBasement;
    /**
     *TextView - Info
     * */
    TextView tvParkingName,tvParkingStatus,tvParkingLocation;
    TextView tvParkingPayType,tvNaviMeter,tvMainDesc,tvParkingType;
    TextView tvParkingWorkTime,tvParkingWorkNum,tvParkingWorkPrice,tvParkingFreeTime,tvParkingFreeTimePrompt;
    /**
     * View
     * */
    View viewReportError,mapNavigation,linearVertical,linearBeTween,relativeAnimationView;
    /**Adapter*/
    MapParkingAdapter adapter;
    /**
     * SideAdapter
     * */
    SideAdapter mSideAdapter;
    /**
     * FunctionAdapter
     * */
    FunctionAdapter functionAdapter;

    /**value*/
    private final float moveTitleDistance = 200f;
    /**
     * isHandMoveMap is set by user gestures and zoom buttons and read once in
     * onMapStatusChangeFinish to show the scan-here button; isHeadFocus means the list holds
     * items, which is what allows the panel to be dragged; isLocationRefresh stays true until the
     * first onResume.
     */
    boolean isNetworkConnected = false,isHandMoveMap = false, isVisibleToUser,isHeadFocus = false,isLocationRefresh = true;
    /**
     * The list zoom. zoomLevel is compared against this value and against 18 and 15 throughout the
     * class, so it acts as a mode flag as well as a camera level.
     */
    public final float zoomListLevel = 17;
    float zoomLevel = zoomListLevel;
    LocationPresenter locationPresenter;
    MarkerPresenter markerPresenter;
    /**
     * selectValue is the charging filter sent with every nearby request and toggled between 0 and
     * 1. The temp copies save it and the target before a search so a cancelled search can restore
     * both.
     */
    int selectValue, tempSelectValue;
    /**
     * Refreshed from presenter.matchStrTitleTotalInfoVal after a location fix, a search result or
     * a reverse geocode.
     */
    String textTitleTotalInfoVal = "";
    boolean isUpdateCenterLocation = false; //更新中心点通知
    /**
     * targetLatLng is the point the current results belong to, and responses are matched against
     * it. centerLatLng is the last map centre captured after a gesture, a location fix or a
     * search. tempLatLng is the target saved before a search.
     */
    LatLng targetLatLng,centerLatLng,tempLatLng; //目标点 //中心点
    /**
     * Distance in metres from the screen's top-left corner to the target, taken after an ETCP-mode
     * query. 0 forces the next map move to query again. With a value of 1200, a centre drift of
     * 700 (more than 600) triggers a new query.
     */
    double distanceRadius = 0;
    /**
     * When true, the next panel settle re-centres with zoomLevel as well as position, and then
     * clears the flag so later settles keep the user's zoom.
     */
    boolean isZoomLevelForMap = true;
    /**
     * True while the list comes from a search. It changes the left icon to a back arrow and stops
     * later search launches from overwriting the saved pre-search state.
     */
    boolean isSearchResult = false;
    /**
     * Lets the next non-empty list response open the panel. It starts true, is set again after a
     * search, and is cleared after each list response.
     */
    boolean isOpen = true;
    /**
     * Set after a range list is appended, so leaving the detail view returns to zoom 15 instead of
     * the list zoom.
     */
    boolean isRangeLevel = false; //是否为范围界别
    /**
     * City of the last area-aggregation request. An unchanged city skips a new request, and
     * onETCPStatusChangeMap clears it so the next aggregation view fetches again.
     */
    String lastCity;

    /**Parking*/
    ParkingInfo parkingInfo;
    /**
     * The full, unfiltered result list. Range responses append to it, type filters read from it,
     * and leaving the detail view redraws markers from it.
     */
    List<ParkingInfo> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near;
    }

    @Override
    protected void initView() {
        mMapView = getView(R.id.map_view);
        presenter = new NearbyPresenter(getContext(), this);
        naviPresenter = new NaviPresenter(getContext());
        httpPresenter = new NearbyHttpPresenter(this);
        sensorPresenter = new SensorOrientationPresenter(mContext, this);
        animatorMapPresenter = new AnimatorMapPresenter(getContext());
        includeList = getView(R.id.include_result_list);
        includeInfo = getView(R.id.include_result_info);
        mScrollLayout = getView(R.id.scroll_down_layout);
        mRecyclerView = getView(R.id.recycler_map_playground);
        viewEmpty = getView(R.id.iv_map_empty);
        // The empty-state icon stays visible until a list with data arrives.
        viewEmpty.setVisibility(View.VISIBLE);
        linearMapTitle = getView(R.id.linear_map_title);
        ivReturnLeftTop = getView(R.id.iv_map_return_left_top);
        ivMapSearchTop = getView(R.id.iv_map_search_right_top);
        tvMapReportTop = getView(R.id.iv_map_report_right_top);
        tvInfoTitleTop = getView(R.id.iv_map_title_center_top);
        tvSearch = getView(R.id.tv_map_search);
        linearMapSearch = getView(R.id.linear_map_search);
        ivLocation = getView(R.id.iv_map_location);
        tvMapTotal = getView(R.id.tv_map_total);
        linearMapTotal = getView(R.id.linear_map_total);
        ivRestRefresh = getView(R.id.iv_rest_refresh);
        ivMapReturn = getView(R.id.iv_map_left_return);
        webParking = getView(R.id.web_parking);
        viewInfoReturnLeft = getView(R.id.linear_map_left_return_withe);
        viewShape = getView(R.id.view_shape);
        relateCenterMarker = getView(R.id.relate_center_marker);
        ivCenterRotate = getView(R.id.iv_center_animator);
        getView(R.id.iv_map_left_return_withe).setOnClickListener(this);
        relateCenterMarker.setPadding(0, DisplayUtil.dip2px(mContext,34f),0,0); //偏移增加图片高度

        getView(R.id.relative_info).setOnClickListener(this);
        getView(R.id.iv_launch_audio).setOnClickListener(this);
        ivZoomIncrease = getView(R.id.iv_map_zoom_increase);
        ivZoomIncrease.setOnClickListener(this);
        ivZoomDecrease = getView(R.id.iv_map_zoom_decrease);
        ivZoomDecrease.setOnClickListener(this);
        mSideRecycler = getView(R.id.recycler_map_side);
        mSideRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mSideRecycler.setHasFixedSize(true);
        ivMapReturn.setOnClickListener(this);
        linearMapTotal.setOnClickListener(this);
        ivReturnLeftTop.setOnClickListener(this);
        ivMapSearchTop.setOnClickListener(this);
        tvMapReportTop.setOnClickListener(this);
        ivRestRefresh.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        includeInfo.setOnClickListener(this);
        tvCurrentScan = getView(R.id.tv_current_scan);  // 移动浮标
        tvCurrentScan.setOnClickListener(this);
        // Shows the no-network text until a response replaces it.
        tvMapTotal.setText(getString(R.string.text_net_error_no_parking));

        // These two must run after viewShape is bound above, because initFunc attaches a click
        // listener to it.
        initParkingInfo();
        initFunc();
        ivLocation.setOnClickListener(this);
        BaiduMap baiduMap = mMapView.getMap();
        // The marker presenter calls back into this fragment for marker taps, so the map instance
        // has to be ready first.
        markerPresenter = new MarkerPresenter(mContext, baiduMap,this);
        locationPresenter = new LocationPresenter(getContext(), this);
        mRecyclerView.setOnScrollListener(scrollListener);
        presenter.initMap(mMapView, baiduMap);
        baiduMap.setOnMapTouchListener(this);
        // Starts from the presenter's fixed default point, so a refresh or scan before the first
        // location fix still has coordinates to send.
        targetLatLng = presenter.tianAnMenLatLng;
        presenter.initScrollLayout(mScrollLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The panel cannot be dragged until a non-empty list arrives; list and range responses
        // turn dragging back on.
        mScrollLayout.setEnable(false);
        animatorMapPresenter.startRotateAnimation(ivCenterRotate);
        // Depends on the host supplying tabNavBottomListener; without it mapNavigation and
        // tvMainDesc stay null, which is why later code checks them.
        initMainNavigation();
        // The parking-type strip is filled when httpParkingTypes is called back.
        httpPresenter.httpRequestParkingType();
    }

    /**
     * Binds two sets of floating controls: a vertical icon column and a horizontal row of the "2"
     * variants with text. setFunctionType keeps exactly one of them visible. The three-column grid
     * with viewShape behind it is the expanded menu opened by ivFuncMore.
     */
    private void initFunc() {
        /**traffic electric stickers*/
        ivTraffic = getView(R.id.iv_switch_traffic);
        ivElectric = getView(R.id.iv_select_electric);
        ivStickers = getView(R.id.iv_switch_stickers);
        ivReportError = getView(R.id.iv_report);
        ivFuncMore = getView(R.id.iv_func_more);
        ivFuncMore.setOnClickListener(this);
        ivReportError.setOnClickListener(this);
        ivStickers.setOnClickListener(this);
        ivTraffic.setOnClickListener(this);
        ivElectric.setOnClickListener(this);
        viewShape.setOnClickListener(this);
        ivTraffic2 = getView(R.id.iv_switch_traffic_2);
        ivStickers2 = getView(R.id.iv_switch_stickers_2);
        ivElectric2 = getView(R.id.iv_select_electric_2);
        ivTraffic2.setOnClickListener(this);
        ivStickers2.setOnClickListener(this);
        ivElectric2.setOnClickListener(this);
        /**Function*/
        functionRecycler = getView(R.id.recycler_function_frame);
        functionRecycler.setHasFixedSize(true);
        functionRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
        functionAdapter = new FunctionAdapter(this);
        functionRecycler.setAdapter(functionAdapter);
        linearBeTween = getView(R.id.linear_func_between);
        linearVertical = getView(R.id.linear_func_vertical);
        /**Sticker*/
        tvStickerName = getView(R.id.tv_sticker_location_name);
        tvStickerTimes = getView(R.id.tv_sticker_location_times);
        tvStickerPic = getView(R.id.tv_sticker_location_pic);
        viewSticker = getView(R.id.include_sticker);
        /**RadioButton*/
        rgModel = getView(R.id.radio_group_parking_model);
        // Choosing a layer calls onCheckedChanged, which redraws the overlay for the current
        // parkingInfo.
        rgModel.setOnCheckedChangeListener(this);
        rgModel.setOnClickListener(this);
        rbOutdoor = getView(R.id.radio_outdoor);
        rbBasement = getView(R.id.radio_basement);
    }

    /**
     * The navigation bar belongs to the host tab and is fetched through the listener. Its buttons
     * are routed to this fragment's onClickView.
     */
    private void initMainNavigation(){
        TabNavBottomListener navBottomListener = tabNavBottomListener;
        if(navBottomListener != null){
            mapNavigation = navBottomListener.onNaviMapView();
            if(mapNavigation != null){
                TextView tvNaviPath = mapNavigation.findViewById(R.id.tv_main_map_navigation);
                tvMainDesc = mapNavigation.findViewById(R.id.tv_main_map_desc);
                tvNaviPath.setOnClickListener(this);
                tvMainDesc.setOnClickListener(this);
                mapNavigation.setOnClickListener(this);
            }
        }
    }

    /**
     * Binds the detail panel. The inner scroll view reports its position so the outer panel can be
     * dragged only when the details are scrolled to the top.
     */
    private void initParkingInfo() {
        scrollViewInfo = getView(R.id.scroll_view_inner);
        scrollViewInfo.setScrollViewListener(this);
        tvParkingName = getView(R.id.tv_playground_name);
        tvParkingType = getView(R.id.tv_parking_type);
        tvParkingPayType = getView(R.id.tv_parking_pay_type);
        tvNaviMeter = getView(R.id.tv_navi_meter);
        tvParkingStatus = getView(R.id.tv_playground_sit_status);
        tvParkingLocation = getView(R.id.tv_info_location);
        /**停车场情况*/
        tvParkingWorkTime = getView(R.id.tv_work_time);
        tvParkingWorkNum = getView(R.id.tv_work_num);
        tvParkingFreeTime = getView(R.id.tv_free_time);
        tvParkingFreeTimePrompt = getView(R.id.tv_free_time_prompt);
        tvParkingWorkPrice = getView(R.id.tv_work_price);
        viewReportError = getView(R.id.iv_report_error);
        viewReportError.setOnClickListener(this);
        mRecyclerViewLegend = getView(R.id.recycler_parking_info_legend);
        relativeAnimationView = getView(R.id.relative_anim_legend);
        tvMapParkingGetting = getView(R.id.tv_map_parking_getting);
        tvLegendRemark = getView(R.id.tv_legend_remark);
        ivMapParkingCar = getView(R.id.iv_map_parking_car);
        ivMapParkingRod = getView(R.id.iv_map_parking_rod);
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        ivShapeRight = getView(R.id.iv_shape_right);
        ivShapeLeft = getView(R.id.iv_shape_left);
        // Hides the left fade edge when the first legend item is fully visible, otherwise the
        // right one when the last item is, otherwise shows both. Only one branch runs, so with
        // every item visible only the left edge is hidden.
        mRecyclerViewLegend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    ivShapeLeft.setVisibility(View.GONE);
                } else if (lastVisibleItem == (layoutManager.getItemCount() - 1)) {
                    ivShapeRight.setVisibility(View.GONE);
                } else {
                    ivShapeLeft.setVisibility(View.VISIBLE);
                    ivShapeRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Routes clicks from every view registered with this fragment, including the host's navigation
     * bar buttons.
     */
    @Override
    protected void onClickView(int id) {
        switch (id) {
            case R.id.tv_map_search:
                // The pre-search state is saved only when not already showing a search result, so
                // cancelling returns to the non-search target and not to an earlier search.
                if(!isSearchResult) {
                    tempLatLng = targetLatLng;
                    tempSelectValue = selectValue;
                }
                startActivityForResult(SearchActivity.getIntent(mContext, false,true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_map_search_right_top:
                if(!isSearchResult) {
                    tempLatLng = targetLatLng;
                    tempSelectValue = selectValue;
                }
                startActivityForResult(SearchActivity.getIntent(getActivity(), false,true), ACTIVITY_REQUEST_CODE);
                break;
            // Saves state the same way as the other search entries but passes true as the first
            // flag to the search intent.
            case R.id.iv_launch_audio:
                if(!isSearchResult) {
                    tempLatLng = targetLatLng;
                    tempSelectValue = selectValue;
                }
                startActivityForResult(SearchActivity.getIntent(getContext(), true,true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_map_left_return:
                // In detail mode (zoom 18) this icon acts as back; in any other mode it opens
                // search.
                if(zoomLevel != 18f){
                    if(!isSearchResult) {
                        tempLatLng = targetLatLng;
                        tempSelectValue = selectValue;
                    }
                    startActivityForResult(SearchActivity.getIntent(getActivity(), false,true), ACTIVITY_REQUEST_CODE);
                }else {
                    onBackLastPager(true);
                }
                break;
            case R.id.relative_info:
            case R.id.linear_map_total:
                // Toggles the panel only when the list has items or the mode is not the plain list
                // zoom; handClick retries the request instead when the last request failed.
                if(isHeadFocus || zoomLevel != zoomListLevel){
                    handClick();
                }
                break;
            case R.id.iv_map_return_left_top:
                // Resets whichever content is showing to its top before opening, so the panel
                // opens at the start. In detail mode onBackLastPager then rebuilds the list.
                if(zoomLevel == 18f){
                    scrollViewInfo.scrollTo(0, 0);
                }else {
                    mRecyclerView.scrollToPosition(0);
                }
                mScrollLayout.scrollToOpen();
                onBackLastPager(false);
                break;
            case R.id.iv_map_left_return_withe:
                onBackLastPager(true);
                break;
            case R.id.iv_map_zoom_increase:
                // Marking a manual move lets onMapStatusChangeFinish offer the scan-here button
                // once the zoom settles.
                isHandMoveMap = true;
                presenter.updateCenterZoom(presenter.getCurrentMapStatus().zoom + 1);
                break;
            case R.id.iv_map_zoom_decrease:
                isHandMoveMap = true;
                presenter.updateCenterZoom(presenter.getCurrentMapStatus().zoom - 1);
                break;
            case R.id.iv_map_location:  //点击定位
                // isUpdateCenterLocation makes the next onLocation re-centre the map on the fix,
                // one time only.
                isUpdateCenterLocation = true;
                isHandMoveMap = true;
                locationPresenter.startLocationFromFragment(getActivity(), this);
                break;
            case R.id.iv_rest_refresh: //重新加载
                // Checks the network again. When online it repeats the reverse geocode and the
                // nearby query for the unchanged target and filter.
                isNetworkConnected = CheckNetwork.isConnected();
                if(isNetworkConnected){
                    ivRestRefresh.setVisibility(View.GONE);
                    presenter.requestReverseGeoCodeResult(targetLatLng); //获取地址
                    httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
                }else {
                    ToastUtil.showNetError();
                }
                break;
            case R.id.iv_select_electric:   /**点击充电桩*/
            case R.id.iv_select_electric_2:
                switchElectric();
                break;
            case R.id.tv_main_map_navigation: //导航
                if(getActivity() != null){
                    try {
                        // Tags the tapped view with its resource name plus "~map" unless the panel
                        // is in EXIT, in which case "~detail". Any failure is only printed, and
                        // the dialog opens either way.
                        View view = getActivity().findViewById(id);
                        ViewHelper.setDescription(view,ViewHelper.getResourceName(view.getResources(),id) + "~" + ((ScrollLayout.Status.EXIT != mScrollLayout.getCurrentStatus()) ? "map" : "detail"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                new NaviSelectDialog(getContext(),this).show();
                ETCPClickUtil.logEvent(mContext,"ParkdetailNavi");
                break;
            case R.id.tv_main_map_desc:
                if(getActivity() != null){
                    try {
                        View view = getActivity().findViewById(id);
                        ViewHelper.setDescription(view,ViewHelper.getResourceName(view.getResources(),id) + "~" + ((ScrollLayout.Status.EXIT != mScrollLayout.getCurrentStatus()) ? "map" : "detail"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cycles the panel: OPENED animates to EXIT, EXIT animates to OPENED, and CLOSED
                // resets the detail scroll and jumps to EXIT without animation.
                if(ScrollLayout.Status.OPENED == mScrollLayout.getCurrentStatus()){
                    mScrollLayout.scrollToExit();
                }else if(ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus()){
                    mScrollLayout.scrollToOpen();
                }else if(ScrollLayout.Status.CLOSED == mScrollLayout.getCurrentStatus()){
                    scrollViewInfo.scrollTo(0, 0);
                    mScrollLayout.setToExit();
                }
                break;
            case R.id.iv_report:
            case R.id.iv_report_error:
            case R.id.iv_map_report_right_top:
                // Does nothing when no parking detail is loaded.
                if(parkingInfo!=null){
                    startActivity(ReportShowActivity.getIntent(getActivity(), parkingInfo.id, parkingInfo.parkingName));
                }
                break;
            case R.id.tv_current_scan:
                // Scan here: clears the search, makes the current map centre the new target and
                // moves the target marker there.
                tvSearch.setText("");
                isSearchResult = false;
                targetLatLng = presenter.getCenterLatLng();
                markerPresenter.updateTargetMarker(targetLatLng);
                // A hidden panel means sticker mode. It resets to the list zoom, hides the sticker
                // card and loads stickers instead of parking, then returns before the parking
                // query.
                if(mScrollLayout.getVisibility() == View.GONE){ //隐藏状态
                    presenter.updateCenterZoom(zoomListLevel);
                    viewSticker.setVisibility(View.GONE);
                    httpPresenter.httpRequestStickersList(targetLatLng.latitude, targetLatLng .longitude);
                    return;
                }
                presenter.requestReverseGeoCodeResult(targetLatLng); //获取地址
                httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
                break;
            case R.id.iv_switch_traffic:    /**切换交通*/
            case R.id.iv_switch_traffic_2:
                // The presenter flips the traffic layer and updates both traffic icons.
                presenter.switchTraffic(ivTraffic,ivTraffic2);
                break;
            case R.id.iv_switch_stickers:   /**切换定点监察*/
            case R.id.iv_switch_stickers_2:
                switchSticker();
                break;
            case R.id.iv_func_more:
                // Opens the full menu grid over the dimming viewShape and hides both compact
                // control sets. The adapter highlights the current charging filter and traffic
                // state.
                functionRecycler.setVisibility(View.VISIBLE);
                linearVertical.setVisibility(View.GONE);
                linearBeTween.setVisibility(View.GONE);
                viewShape.setVisibility(View.VISIBLE);
                functionAdapter.setLightShow(selectValue,presenter.isTraffic());
                Object objTag = ivFuncMore.getTag();
                // The tag is the Boolean stored in onResume. On the first open it is false, so the
                // icon loses its new badge and the preference records that the menu has been seen.
                // Before onResume has run the tag is null and this is skipped.
                if(objTag != null && !(boolean)objTag){
                    ivFuncMore.setImageResource(R.drawable.ic_map_func_more);
                    ivFuncMore.setTag(true);
                    PreferenceTools.put(NearbyPresenter.KEY_MORE_FUNC,true);
                }
                break;
            case R.id.view_shape:
                // Tapping the dimmed area closes the grid and brings back the vertical column.
                functionRecycler.setVisibility(View.GONE);
                viewShape.setVisibility(View.GONE);
                setFunctionType(true);
                break;
        }
    }

    /**
     * true shows the vertical column and false the horizontal row; the other set is always hidden.
     */
    private void setFunctionType(boolean isVertical){
        if(isVertical){
            linearVertical.setVisibility(View.VISIBLE);
            linearBeTween.setVisibility(View.GONE);
        }else {
            linearVertical.setVisibility(View.GONE);
            linearBeTween.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCLickItemFunction(int position) {
        functionRecycler.setVisibility(View.GONE);
        viewShape.setVisibility(View.GONE);
        setFunctionType(true);
        switch (position){
            case 0: //切换充电桩
                switchElectric();
                break;
            case 1: //交通
                presenter.switchTraffic(ivTraffic,ivTraffic2);
                break;
            case 2: //定点监察
                switchSticker();
                break;
            case 3:
                if(parkingInfo!=null){
                    startActivity(ReportShowActivity.getIntent(getActivity(), parkingInfo.getId(), parkingInfo.getParkingName()));
                }
                break;
        }
    }

    /**
     * Flips selectValue between 0 and 1, where any non-zero value goes to 0, updates both icons
     * and queries again with the extra true flag. Offline it only shows a toast and leaves
     * selectValue unchanged.
     */
    private void switchElectric() {
        isNetworkConnected = CheckNetwork.isConnected();
        if(isNetworkConnected) {
            if (selectValue == 0) {
                selectValue = 1;
                ivElectric.setImageResource(R.drawable.ic_map_electric_light);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_light_text);
            } else {
                selectValue = 0;
                ivElectric.setImageResource(R.drawable.ic_map_electric_grey);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_grey_text);
            }
            if(targetLatLng!=null) httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,selectValue,true);
        }else {
            ToastUtil.showNetError();
        }
    }

    /**
     * Sets the icons for a given filter value without touching selectValue, so the caller assigns
     * selectValue first. onActivityResult does this when restoring after a cancelled search.
     */
    private void switchElectric(int value){
        isNetworkConnected = CheckNetwork.isConnected();
        if(isNetworkConnected) {
            if (value == 1) {
                ivElectric.setImageResource(R.drawable.ic_map_electric_light);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_light_text);
            } else {
                ivElectric.setImageResource(R.drawable.ic_map_electric_grey);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_grey_text);
            }
            if(targetLatLng!=null) httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,value,true);
        }else {
            ToastUtil.showNetError();
        }
    }

    /**
     * Panel visibility is the mode switch. Entering sticker mode hides the panel, loads stickers,
     * clears parking markers and overlays, and resets zoom to the list level. Leaving shows the
     * panel and reloads parking for the same target.
     */
    private void switchSticker(){
        if(mScrollLayout.getVisibility() == View.GONE) {
            mScrollLayout.setVisibility(View.VISIBLE);
            httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
            ivStickers.setImageResource(R.drawable.ic_map_stickers_grey);
            viewSticker.setVisibility(View.GONE);
            presenter.updateCenterLocation(targetLatLng);
        }else {
            mScrollLayout.setVisibility(View.GONE);
            httpPresenter.httpRequestStickersList(targetLatLng.latitude, targetLatLng.longitude);
            setFunctionType(false);
            ivMapReturn.setImageResource(R.drawable.ic_search_frame);
            ivStickers.setImageResource(R.drawable.ic_map_stickers_light);
            markerPresenter.clearOverlay();
            markerPresenter.clearAllMarker();
            // The assignment inside the call also sets zoomLevel back to 17, so later checks treat
            // the screen as list mode.
            presenter.updateCenterTopLocation(targetLatLng, zoomLevel = zoomListLevel);
            ivElectric.setVisibility(View.GONE);
            ivTraffic.setVisibility(View.GONE);
            ivReportError.setVisibility(View.GONE);
            ivStickers.setVisibility(View.VISIBLE);
            presenter.closePopupWindow();
            presenter.updateCenterLocation(targetLatLng, zoomLevel);
        }
    }

    /**
     * 显示模式*/
    private void showParkingModel(List<OutLines> outLinesList, List<PassAway> passAwayList){
        boolean isSomeModel = false;
        if(markerPresenter.isModelOverlay(outLinesList,passAwayList, 8)){
            isSomeModel = true;
            rbOutdoor.setTextColor(getResources().getColorStateList(R.color.text_parking_model_select));
            rbOutdoor.setClickable(true);
            // When this changes the checked button it also fires onCheckedChanged, which draws
            // from this.parkingInfo; httpResponseParkingInfo assigns that field before calling
            // here.
            rbOutdoor.setChecked(true);
            markerPresenter.showOverlay(outLinesList,passAwayList,8);
        }else {
            rbOutdoor.setClickable(false);
            rbOutdoor.setTextColor(getResources().getColor(R.color.color_cccccc));
        }

        if(markerPresenter.isModelOverlay(outLinesList,passAwayList, 7)){
            rbBasement.setTextColor(getResources().getColorStateList(R.color.text_parking_model_select));
            rbBasement.setClickable(true);
            if(!isSomeModel){
                rbBasement.setChecked(true);
                markerPresenter.showOverlay(outLinesList,passAwayList,7);
            }
            isSomeModel = true;
        }else {
            rbBasement.setClickable(false);
            rbBasement.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
        // Primary passage markers are added whatever the layer outcome.
        markerPresenter.addMarkerPrimaryPassAway(passAwayList);
        if(isSomeModel){
            rgModel.setVisibility(View.VISIBLE);
        }else {
            rgModel.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the panel to list content. It clears parkingInfo, so report and navigation actions
     * stop targeting the previous detail. With null it keeps the adapter's current items and only
     * resets visibility.
     */
    private void showViewList(List<ParkingInfo> datas){
        if(isSearchResult) {
            ivMapReturn.setImageResource(R.drawable.ic_search_left_back);
        }else {
            ivMapReturn.setImageResource(R.drawable.ic_search_frame);
        }
        if(rgModel.getVisibility() == View.VISIBLE) rgModel.setVisibility(View.GONE);
        // Reaching here means a response arrived, so the connection is treated as working and
        // handClick toggles the panel instead of retrying.
        isNetworkConnected = true;
        parkingInfo = null;
        if(datas!=null){
           if(adapter == null){
                adapter = new MapParkingAdapter(datas, this);
                mRecyclerView.setAdapter(adapter);
            }else {
               adapter.notifyDataSetChanged(datas);
           }
           if(mSideAdapter != null){
               // Resets the type strip with 0 and re-shows the list, which a type filter may have
               // hidden.
               mSideAdapter.notifyDataSetChanged(0);
               mRecyclerView.setVisibility(View.VISIBLE);
           }
            viewEmpty.setVisibility(View.GONE);
       }
        includeList.setVisibility(View.VISIBLE);
        presenter.restViewVisibilityList(includeInfo,mScrollLayout,ivLocation,mMapView,linearMapTotal);
        mRecyclerView.scrollToPosition(0);
       if(mapNavigation != null) mapNavigation.setVisibility(View.GONE);
    }

    @Override
    public void httpParkingTypes(List<ParkingType> parkingTypes) {
        if(parkingTypes != null){
            mSideAdapter = new SideAdapter(parkingTypes, this);
            mSideRecycler.setAdapter(mSideAdapter);
        }
    }

    @Override
    public void httpResponseFailure() {
        isNetworkConnected = false;
        mScrollLayout.setEnable(false);
        tvMapTotal.setText(getString(R.string.text_net_error_no_parking));
    }

    @Override
    public void httpResponseParkingList(List<ParkingInfo> datas,String locatLatLng,boolean isSelected) {
        String currentLatLngStr = targetLatLng.latitude + "," + targetLatLng.longitude;
        if(!currentLatLngStr.equals(locatLatLng)) return;
        ivElectric.setVisibility(View.VISIBLE);
        markerPresenter.clearOverlay();
        this.datas = datas;
        markerPresenter.clearAllMarker();
        markerPresenter.addMarkerAll(datas);
        zoomLevel = zoomListLevel;
        isRangeLevel = false;
        tvInfoTitleTop.setText(getString(R.string.parking));
        presenter.closePopupWindow(); //关闭弹窗
        if(datas!=null) {
            isZoomLevelForMap = true;
            // An empty list lowers the panel to EXIT and disables the header. A non-empty one
            // opens the panel only when isOpen allows it; isOpen is cleared just below.
            if(datas.size() == 0) {
                tvMapTotal.setText(getString(R.string.text_sorry_not_any_parking));
                isHeadFocus = false;
                if (mScrollLayout.getCurrentStatus() != ScrollLayout.Status.EXIT){
                    mScrollLayout.setToExit();
                }
            }else {
                tvMapTotal.setText(getString(R.string.text_loading_more));
                isHeadFocus = true;
                if(this.isOpen){
                    if(mScrollLayout.getCurrentStatus() != ScrollLayout.Status.OPENED){
                        mScrollLayout.setToOpen();
                    }
                }
                mScrollLayout.setEnable(isHeadFocus);
            }
            // A null list leaves the current views in place and only redraws markers.
            showViewList(datas);
        }
        this.isOpen = false;
        if(ivRestRefresh.getVisibility() == View.VISIBLE) ivRestRefresh.setVisibility(View.GONE);
    }


    @Override
    public void httpResponseSticker(List<StickerInfo> stickerList) {
        if(mScrollLayout.getVisibility() == View.GONE){
            markerPresenter.addMarkerAllForSticker(stickerList);
            presenter.updateCenterLocation(targetLatLng);
        }
    }

    @Override
    public void httpResponseStickerForClearAll() {
        markerPresenter.clearRecommendMarker();
        markerPresenter.removeStickerMarker();
    }

    @Override
    public void httpResponseListStart() {
        ivCenterRotate.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpResponseListComplete() {
        ivCenterRotate.setVisibility(View.GONE);
        animatorMapPresenter.startSkipAnimation(relateCenterMarker);
    }

    @Override
    public void httpResponseListFailure() {
        ivRestRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpResponseParkingInfo(ParkingInfo parkingInfo,boolean isNavi) {
        this.parkingInfo = parkingInfo;
        if(isNavi){ //导航
            new NaviSelectDialog(getContext(),this).show();
            return;
        }

        markerPresenter.clearOverlay();
        ivMapReturn.setImageResource(R.drawable.ic_search_left_back);
        isZoomLevelForMap = true;
        ivElectric.setVisibility(View.GONE);
        zoomLevel = 18f;
        setFunctionType(false);
        if(parkingInfo != null) {
            /**停车场情况*/
            tvParkingWorkNum.setText(presenter.getStr(parkingInfo.getTotalSpaces()));
            tvParkingWorkTime.setText(presenter.getStr(parkingInfo.gettParkingSpaceNum()));
            // Only type "ss" shows the free-time row.
            if("ss".equals(parkingInfo.getType())){
                tvParkingFreeTime.setText(presenter.getStr(parkingInfo.getMinFreeTime()));
                tvParkingFreeTime.setVisibility(View.VISIBLE);
                tvParkingFreeTimePrompt.setVisibility(View.VISIBLE);
            }else {
                tvParkingFreeTime.setVisibility(View.GONE);
                tvParkingFreeTimePrompt.setVisibility(View.GONE);
            }
            tvParkingWorkPrice.setText(presenter.getStr(parkingInfo.getMaxDayMoney()));
            /**头部说明*/
            tvParkingName.setText(parkingInfo.getParkingName());
            if(!TextUtils.isEmpty(parkingInfo.getPayType())){
                tvParkingPayType.setVisibility(View.GONE);
                tvParkingPayType.setText(parkingInfo.getPayType());
            }else{
                tvParkingPayType.setVisibility(View.GONE);
            }
            tvNaviMeter.setText(presenter.getNumeric(parkingInfo.getDistance()));
            tvParkingStatus.setText(Html.fromHtml(presenter.getSwitchTagsFormHtml(parkingInfo.getTailTags())));
            tvParkingStatus.setVisibility(View.VISIBLE);
            tvParkingLocation.setText(parkingInfo.getParkAddr());
            presenter.showWebViewData(webParking,parkingInfo.getId());
            /**Map*/
            tvInfoTitleTop.setText(parkingInfo.getParkingName());
            // The target moves to the parking itself. With isZoomLevelForMap set above, the next
            // panel settle centres on it at zoom 18.
            targetLatLng = new LatLng(parkingInfo.getLat(), parkingInfo.getLon());
            showParkingModel(parkingInfo.getOutlines(),parkingInfo.getPassageway());
        }
        includeList.setVisibility(View.GONE);
        mScrollLayout.setEnable(true);
        presenter.restViewVisibilityInfo(includeInfo, mScrollLayout, ivLocation, mMapView,linearMapTotal);
        // Opens a fully CLOSED panel; any other state is kept as it is.
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) mScrollLayout.setToOpen();
        scrollViewInfo.scrollTo(0, 0);
        if(ivRestRefresh.getVisibility() == View.VISIBLE) ivRestRefresh.setVisibility(View.GONE);
        if(mapNavigation != null) mapNavigation.setVisibility(View.VISIBLE);
        // Report error is hidden for type "gp" and when there is no detail.
        if(parkingInfo == null || "gp".equals(parkingInfo.getType())){
            viewReportError.setVisibility(View.GONE);
        }else {
            viewReportError.setVisibility(View.VISIBLE);
        }

        mRecyclerViewLegend.setVisibility(View.GONE);
        relativeAnimationView.setVisibility(View.VISIBLE);
        // For type "ss" a placeholder animation runs until onHttpTrend or onHttpTrendErrorNetwork
        // stops it. Other types show the no-data text right away.
        if(parkingInfo != null && "ss".equals(parkingInfo.getType())){
            tvParkingType.setText("ETCP");
            tvParkingType.setVisibility(View.VISIBLE);
            tvMapParkingGetting.setText(R.string.tv_data_loading);
            presenter.startAnimator(ivMapParkingCar,ivMapParkingRod);
            httpPresenter.httpTrendToday(parkingInfo.id);
        }else {
            tvLegendRemark.setVisibility(View.GONE);
            tvParkingType.setVisibility(View.GONE);
            tvMapParkingGetting.setText(R.string.tv_current_nothing_data);
        }
    }

    @Override
    public void httpResponseChargingInfo(ChargingInfo chargingInfo) {

    }

    @Override
    public void httpSuccessChargingList(List<ChargingInfo> chargingInfoList, String locationLatLng) {

    }

    @Override
    public void httpResponseParkingRangeList(List<ParkingInfo> datas) { //获取范围
        this.datas.addAll(datas);
        if(datas.size() > 0){
            adapter.notifyDataSetChanged(this.datas);
            tvMapTotal.setText(getString(R.string.text_loading_more));
            isHeadFocus = true;
            mScrollLayout.setEnable(true);
        }else {
            mScrollLayout.setEnable(false);
            tvMapTotal.setText(getString(R.string.text_sorry_not_any_parking));
        }
        isRangeLevel = true;
        presenter.updateCenterZoom(15f);
    }

    @Override
    public void httpResponseParkingRangeListMarker(List<ParkingInfo> datas, String targetLatLngStr) {
        String currentLatLngStr = targetLatLng.latitude + "," + targetLatLng.longitude;
        if(!currentLatLngStr.equals(targetLatLngStr)) return;
        markerPresenter.addMarkerAll(datas);
    }

    @Override
    public void httpResponseParkingRangeAreaList(List<AreaPolymerization> areaPolymerizations) {
        markerPresenter.clearAllMarker();
        markerPresenter.addMarkerAreaPolymerizationAll(areaPolymerizations);
    }

    @Override
    public void scrollLayoutChanged(float percentVal) {
        if(percentVal >= 0){
            /**滑动标题*/
            presenter.setHeight(linearMapTitle, (int) (DisplayUtil.dip2px(getContext(), 50) * (1-percentVal)));
            linearMapSearch.setTranslationY(moveTitleDistance * (percentVal - 1));  //移动本地搜索
            if(tvInfoTitleTop.getVisibility() == View.VISIBLE){
                tvInfoTitleTop.setVisibility(View.INVISIBLE);
                ivReturnLeftTop.setVisibility(View.INVISIBLE);
                ivMapSearchTop.setVisibility(View.INVISIBLE);
                tvMapReportTop.setVisibility(View.INVISIBLE);
            }
            if(18f == zoomLevel){
                // Detail mode only: alpha works out to 255·p, so p=0.4 gives 102, and it is
                // clamped to the 0–255 range.
                float val = 255 * (1 - percentVal);
                val = (val > 255 ? 255f : ( val < 0 ? 0f : val));
                viewInfoReturnLeft.getBackground().setAlpha(255 - (int)val); //透明度
            }
            if(linearMapTotal.getVisibility() == View.VISIBLE && percentVal == 1.0f){
                presenter.setHeight(linearMapTotal,0); //关闭综合提示
            }
            if(viewEmpty.getVisibility() == View.VISIBLE){ //未查找到停车场图标
                // With h=(heightPixels−350)/2 the icon height runs from 2h at p=0 to h at p=1; a
                // 1950px screen gives h=800 and 1200 at p=0.5.
                int height = (presenter.displayMetrics.heightPixels - 350)/2;
                presenter.setHeight(viewEmpty, (int) (height + height * (1 - percentVal)));
            }
        }else {
            /**滑动综合*/
            if(linearMapTotal.getVisibility() == View.VISIBLE) presenter.setHeight(linearMapTotal,(int) (DisplayUtil.dip2px(getContext(), 39) * Math.abs(percentVal)));
        }
    }

    @Override
    public void scrollLayoutFinishToOpen() {
        markerPresenter.setEnable(false);
        isHandMoveMap = false;
        ivTraffic.setVisibility(View.GONE);
        tvCurrentScan.setVisibility(View.GONE);
        ivStickers.setVisibility(View.GONE);
        ivReportError.setVisibility(View.GONE);
        presenter.setAllGesturesEnabled(false);
        setFunctionType(false);
        if(18f == zoomLevel){
            linearMapSearch.setVisibility(View.GONE);
            viewInfoReturnLeft.setVisibility(View.VISIBLE);
            // Detail mode lets the name wrap to three lines and resets the detail scroll; list
            // mode shows the search bar and scrolls the list to the top.
            tvParkingName.setMaxLines(3);
            scrollViewInfo.scrollTo(0,0);
        }else {
            linearMapSearch.setVisibility(View.VISIBLE);
            viewInfoReturnLeft.setVisibility(View.GONE);
            mRecyclerView.scrollToPosition(0);
        }
        if(isZoomLevelForMap){
            presenter.updateCenterTopLocation(targetLatLng,zoomLevel);
            isZoomLevelForMap = false;
        }else {
            presenter.updateCenterTopLocation(targetLatLng);
        }
        if(tvMainDesc != null){
            tvMainDesc.setText("显示地图");
            tvMainDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_parking_info_map,0,0,0);
        }
    }

    @Override
    public void scrollLayoutFinishToExit() {
        presenter.setHeight(linearMapTitle, 0);   //执行动画完成后，必须设置完成状态
        linearMapSearch.setTranslationY(0f);
        markerPresenter.setEnable(true);
        ivTraffic.setVisibility(View.VISIBLE);
        presenter.setAllGesturesEnabled(true);
        // Detail mode trims the name to one line and shows report error unless the type is "gp";
        // list or range mode restores the vertical controls.
        if(18f == zoomLevel){
            tvParkingName.setMaxLines(1);
            ivStickers.setVisibility(View.GONE);
            if(parkingInfo!=null && !"gp".equals(parkingInfo.getType())) ivReportError.setVisibility(View.VISIBLE);
        }else {
            setFunctionType(true);
        }
        if(isZoomLevelForMap){
            presenter.updateCenterLocation(targetLatLng,zoomLevel);
            isZoomLevelForMap = false;
        }else {
            presenter.updateCenterLocation(targetLatLng);
        }
        if(viewInfoReturnLeft.getVisibility() == View.VISIBLE) viewInfoReturnLeft.setVisibility(View.GONE);  //隐藏左边返回
        if(linearMapSearch.getVisibility() == View.GONE) linearMapSearch.setVisibility(View.VISIBLE);
        if(tvMainDesc != null){
            tvMainDesc.setText("查看详情");
            tvMainDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_parking_info_menu,0,0,0);
        }
    }

    @Override
    public void scrollLayoutFinishToClose() {
        tvInfoTitleTop.setVisibility(View.VISIBLE);
        ivReturnLeftTop.setVisibility(View.VISIBLE);
        if(zoomListLevel == zoomLevel){
            ivMapSearchTop.setVisibility(View.VISIBLE);
        }else if(parkingInfo!=null && !"gp".equals(parkingInfo.getType())){
            tvMapReportTop.setVisibility(View.VISIBLE);
        }
        if (viewInfoReturnLeft.getVisibility() == View.VISIBLE) viewInfoReturnLeft.setVisibility(View.GONE);
        if(tvMainDesc != null) {
            tvMainDesc.setText("显示地图");
            tvMainDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_parking_info_map,0,0,0);
        }
    }

    @Override
    public void onPolymerizationStatusChangeMap(MapStatus mapStatus) {
        httpPresenter.setLatitudeAndLongitude(0,0);
        distanceRadius = 0;
        ivElectric.setVisibility(View.GONE);
        presenter.requestReverseGeoCodeResult(mapStatus.target,new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if(reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null){
                    String city = reverseGeoCodeResult.getAddressDetail().city;
                    if(TextUtils.isEmpty(lastCity) || ( !TextUtils.isEmpty(city) && !city.equals(lastCity))){
                        mScrollLayout.setVisibility(View.GONE);
                        lastCity = city;
                        httpPresenter.httpRequestRangeArea(city);
                    }
                }
            }
        });
    }

    @Override
    public void onRecommendStatusChangeMap(MapStatus mapStatus) {
        httpPresenter.setLatitudeAndLongitude(0,0);
        if(distanceRadius != 0f){
            targetLatLng = centerLatLng;
            httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
        }else {
            double distance = DistanceUtil.getDistance(targetLatLng, centerLatLng);
            if(distance > 10 && distance < 350 ){
                animatorMapPresenter.startSkipAnimation(relateCenterMarker);
            }else if(distance >= 350){
                mScrollLayout.setVisibility(View.VISIBLE);
                targetLatLng = centerLatLng;
                httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
            }
        }
        distanceRadius = 0f;
    }

    /**移动地图监听*/
    @Override
    public void onETCPStatusChangeMap(MapStatus mapStatus) {
        lastCity = null;
        double distance =  DistanceUtil.getDistance(targetLatLng, centerLatLng);
        if(distanceRadius == 0 || (distanceRadius / 2f < distance) ){
            mScrollLayout.setVisibility(View.VISIBLE);
            targetLatLng = centerLatLng;
            httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
            distanceRadius = DistanceUtil.getDistance(presenter.getScreenLocation(new Point(0, 0)), targetLatLng);
        }
    }

    @Override
    public boolean onMapStatusChangeFinish(MapStatus mapStatus) {
        if( !isHandMoveMap || !((zoomLevel == zoomListLevel || zoomLevel == 15f) && viewSticker.getVisibility() != View.VISIBLE)) {
            tvCurrentScan.setVisibility(View.GONE);
            return false;
        }
        isHandMoveMap = false;
        centerLatLng = mapStatus.target;
        tvCurrentScan.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onInnerScrollChanged(int scrollY) {
        mScrollLayout.setEnable((scrollY == 0 ? true:false));
    }

    @Override
    public void onMarkerClick(ETCPMarker etcpMarker) {
        isHandMoveMap = false;
        presenter.showPopupWindowByParking(etcpMarker.getParkingInfo());
        httpPresenter.httpRequestParkingInfo(etcpMarker.getId(), targetLatLng.latitude, targetLatLng.longitude, etcpMarker.getParkingInfo().getSuggestionTag(),false);
    }

    @Override
    public void onMarkerPolymerizationClick(Marker marker) {
        distanceRadius = 0f;
        isHandMoveMap = true;
        presenter.updateCenterLocation(marker.getPosition(),15f);
    }

    @Override
    public void onMarkerStickerClick(ETCPMarker etcpMarker) {
        StickerInfo sticker = etcpMarker.getStickerInfo();
        tvStickerName.setText(sticker.getLocation());
        tvStickerTimes.setText(String.valueOf(sticker.getTimes()));
        presenter.updateCenterLocation(etcpMarker.getMarker().getPosition(),zoomListLevel);
        if(sticker.getLevel() == 1){
            tvStickerPic.setText(getString(R.string.map_text_hight_risk));
            tvStickerPic.setBackgroundResource(R.drawable.bg_circle_e73f34_90);
            tvStickerTimes.setTextColor(getResources().getColor(R.color.c_e73f34));
        }else {
            tvStickerPic.setText(getString(R.string.map_text_danger));
            tvStickerTimes.setTextColor(getResources().getColor(R.color.c_ff9520));
            tvStickerPic.setBackgroundResource(R.drawable.bg_circle_ff9520_90);
        }
        if(viewSticker.getVisibility() == View.GONE){
            viewSticker.setVisibility(View.VISIBLE);
            presenter.restMarginHeight(ivLocation,mMapView,100);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        if(mScrollLayout.getCurrentStatus() == ScrollLayout.Status.OPENED){
            mScrollLayout.scrollToExit();
        }else {
            isHandMoveMap = true;
        }
    }

    @Override
    public void onLocation(ETCPLocation etcpLocation) {
        LatLng latLng = new LatLng(etcpLocation.getLatitude(), etcpLocation.getLongitude());
        if(datas == null){
            zoomLevel = zoomListLevel;
            textTitleTotalInfoVal = presenter.matchStrTitleTotalInfoVal(etcpLocation.getAddress());
            presenter.updateCenterZoom(zoomLevel);
            isZoomLevelForMap = true;
            centerLatLng = targetLatLng = latLng;
            markerPresenter.updateTargetMarker(latLng);
            httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude, selectValue);
        }
        presenter.setMyLocationData(latLng, -1);
        if (isUpdateCenterLocation) {  // 更新中心点
            isUpdateCenterLocation = false;
            presenter.updateCenterLocation(latLng);
        }
    }

    @Override
    public void onOrientationChanged(float direction) {
        // Only the heading changes, so the position argument is null.
        presenter.setMyLocationData(null, direction);
    }

    @Override
    public void onStart() {
        super.onStart();
        sensorPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        webParking.onResume();
        // The map view is hidden while paused and shown again here; it and the web view follow the
        // fragment's lifecycle calls.
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        boolean isHadMoreFun = PreferenceTools.getBoolean(NearbyPresenter.KEY_MORE_FUNC,false);
        // The tag stores the preference so the more-menu click can tell the first open apart.
        ivFuncMore.setTag(isHadMoreFun);
        if(isHadMoreFun) ivFuncMore.setImageResource(R.drawable.ic_map_func_more); else ivFuncMore.setImageResource(R.drawable.ic_map_func_new);
        // The assignment inside the condition runs only when visible, because of short-circuit
        // evaluation. The no-network text is shown only on the first resume, since
        // isLocationRefresh is cleared right after.
        if(isVisibleToUser && !(isNetworkConnected = CheckNetwork.isConnected())){
            if(isLocationRefresh) tvMapTotal.setText(getString(R.string.text_net_error_no_parking));
        }
        this.isLocationRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        webParking.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        webParking.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        sensorPresenter.stop();
    }

    @Override
    public void onRestart() {
        if (isVisibleToUser) {
            locationPresenter.startLocation(getActivity(), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                boolean isResult = data.getBooleanExtra("Search_result", false);
                if (isResult) {
                    // The search flag stays false in sticker mode and in detail mode, so the list
                    // icon only turns into a back arrow for a search made from the list.
                    if(mScrollLayout.getVisibility() == View.GONE || zoomLevel == 18f){
                        isSearchResult = false;
                    }else {
                        isSearchResult = true;
                    }
                    SearchResult searchResult = (SearchResult) data.getSerializableExtra("Search_Item");
                    // Centre and target are the same point, so the drift check in
                    // onRecommendStatusChangeMap starts at zero.
                    centerLatLng = targetLatLng = new LatLng(searchResult.getLat(), searchResult.getLon());
                    zoomLevel = zoomListLevel;
                    if (mScrollLayout.getVisibility() == View.GONE) {
                        markerPresenter.updateTargetMarker(targetLatLng);
                        presenter.updateCenterLocation(targetLatLng);
                        httpPresenter.httpRequestStickersList(targetLatLng.latitude, targetLatLng.longitude);
                    } else {
                        // isZoomLevelForMap and isOpen make the coming list response open the
                        // panel and centre on the result at list zoom.
                        isZoomLevelForMap = true;
                        isOpen = true;
                        String name = searchResult.getName();
                        tvSearch.setText(name);
                        markerPresenter.updateTargetMarker(targetLatLng);
                        httpPresenter.httpRequestNearParking(searchResult.getLat(), searchResult.getLon(), selectValue);
                        textTitleTotalInfoVal = presenter.matchStrTitleTotalInfoVal(name);
                    }
                } else {
                    // A cancel only restores in list mode with the panel shown, and only after a
                    // saved target exists. switchElectric(int) then fixes the icons and queries
                    // for the restored point.
                    if(mScrollLayout.getVisibility() == View.VISIBLE && zoomLevel != 18f) {
                        isSearchResult = false;
                        ivMapReturn.setImageResource(R.drawable.ic_search_frame);
                        if(tempLatLng != null){
                            targetLatLng = tempLatLng;
                            selectValue = tempSelectValue;
                            tvSearch.setText("");
                            markerPresenter.updateTargetMarker(targetLatLng);
                            presenter.requestReverseGeoCodeResult(targetLatLng);
                            switchElectric(selectValue);
                        }
                    }
                }
            } else if (requestCode == ACTIVITY_LOGIN_REQUEST_CODE) {
                presenter.showFeedbackDialog(parkingInfo);
            }
        }
    }

    @Override
    public void startGaoDeNaviSDK() {
        if(parkingInfo != null) {
            PassAway passAway = presenter.getPrimaryForPassAway(parkingInfo.getPassageway());
            if(passAway == null){
                naviPresenter.startNativeGaoDeNavi(getActivity(), parkingInfo.getLat(), parkingInfo.getLon(),parkingInfo.parkingName);
            }else {
                naviPresenter.startNativeGaoDeNavi(getActivity(), passAway.getLat(), passAway.getLon(),parkingInfo.parkingName);
            }
        }
    }

    @Override
    public void startBaiDuNaviSDK() {
        if(parkingInfo != null){
            PassAway passAway = presenter.getPrimaryForPassAway(parkingInfo.getPassageway());
            if(passAway == null){
                naviPresenter.startBaiDuNavi(getActivity(), parkingInfo.getLat(), parkingInfo.getLon(),parkingInfo.parkingName);
            }else {
                naviPresenter.startBaiDuNavi(getActivity(), passAway.getLat(), passAway.getLon(),parkingInfo.parkingName);
            }
        }
    }

    @Override
    public void startNativeNaviSDK() {
        if(parkingInfo != null){
            PassAway passAway = presenter.getPrimaryForPassAway(parkingInfo.getPassageway());
            if(passAway == null){
                naviPresenter.startNativeNavi(getActivity(), parkingInfo.getLat(), parkingInfo.getLon(),parkingInfo.parkingName);
            }else {
                naviPresenter.startNativeNavi(getActivity(), passAway.getLat(), passAway.getLon(),parkingInfo.parkingName);
            }
        }
    }

    @Override
    public void showNaviDialog(ParkingInfo parkingInfo) {
        this.parkingInfo = parkingInfo;
        httpPresenter.httpRequestParkingInfo(parkingInfo.getId(), targetLatLng.latitude,
                targetLatLng.longitude, parkingInfo.getSuggestionTag(),true);
    }

    @Override
    public void onMaxZoomLevel() {
        ivZoomIncrease.setImageResource(R.drawable.ic_zoom_increase_grey);
        ivZoomIncrease.setEnabled(false);
    }

    @Override
    public void onMinZoomLevel() {
        ivZoomDecrease.setImageResource(R.drawable.ic_zoom_decrease_grey);
        ivZoomDecrease.setEnabled(false);
    }

    @Override
    public void onMiddleZoomLevel() {
        if(!ivZoomDecrease.isEnabled()){
            ivZoomDecrease.setEnabled(true);
            ivZoomDecrease.setImageResource(R.drawable.ic_zoom_decrease);
        }
        if(!ivZoomIncrease.isEnabled()){
            ivZoomIncrease.setEnabled(true);
            ivZoomIncrease.setImageResource(R.drawable.ic_zoom_increase);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(String address, String city) {
        textTitleTotalInfoVal = presenter.matchStrTitleTotalInfoVal(address);
    }

    @Override
    public boolean onBackPressed() {
        return onBackLastPager(false);
    }

    /**
     * Sticker mode closes an open sticker card (true) or does nothing (false). Detail mode returns
     * to the list at zoom 15 or 17 and redraws markers from datas (true). List mode optionally
     * switches the host to tab 0 and returns false. Any throwable is printed and returns false.
     */
    private boolean onBackLastPager(boolean isTabCurrent){
        try {
            if(markerPresenter == null) return false;
            markerPresenter.clearOverlay();
            if(mScrollLayout.getVisibility() == View.GONE){
                markerPresenter.resetFocusMarker();
                if(viewSticker.getVisibility() == View.VISIBLE){
                    isHandMoveMap = false;
                    viewSticker.setVisibility(View.GONE);
                    presenter.restMarginHeight(ivLocation, mMapView,50);
                    presenter.updateCenterLocation(targetLatLng);
                    return true;
                }
                return false;
            }
            // The target comes from markerPresenter.getTargetMarker and isZoomLevelForMap is set,
            // so the next panel settle zooms back to the restored level.
            if(18f == zoomLevel) {
                isZoomLevelForMap = true;
                targetLatLng = markerPresenter.getTargetMarker(centerLatLng);
                isHandMoveMap = false;
                tvCurrentScan.setVisibility(View.GONE);
                if(isRangeLevel){
                    zoomLevel = 15;
                }else {
                    zoomLevel = zoomListLevel;
                }
                ivElectric.setVisibility(View.VISIBLE);
                markerPresenter.clearAllMarker();
                markerPresenter.addMarkerAll(datas);
                tvInfoTitleTop.setText(getString(R.string.parking));
                presenter.closePopupWindow(); //关闭弹窗
                showViewList(null);
                ivElectric.setVisibility(View.VISIBLE);
                markerPresenter.clearAllMarker();
                markerPresenter.addMarkerAll(datas);
                tvInfoTitleTop.setText(getString(R.string.parking));
                presenter.closePopupWindow(); //关闭弹窗
                showViewList(datas);
                return true;
            }
            if(isTabCurrent){
                TabNavBottomListener listener = tabNavBottomListener;
                if (listener != null) listener.onCurrentTab(0);
            }
            return false;
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return false;
    }

    @Override
    public void onHttpTrend(TrendToday trendToday) {
        presenter.cancelAnimator(ivMapParkingRod);
        if(trendToday != null){
            if(TextUtils.isEmpty(trendToday.remind)){
                tvLegendRemark.setVisibility(View.GONE);
            }else {
                tvLegendRemark.setVisibility(View.VISIBLE);
                tvLegendRemark.setText(trendToday.remind);
            }
            List<ParkingTrendDetail> parkingTrendDetailList = trendToday.parkingTrendDetails;
            if(parkingTrendDetailList != null && trendToday.isShow){
                relativeAnimationView.setVisibility(View.GONE);
                AdapterParkingInfoLegend infoLegend = new AdapterParkingInfoLegend(parkingTrendDetailList,trendToday.boundaryLine);
                mRecyclerViewLegend.setAdapter(infoLegend);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                int l = parkingTrendDetailList.size();
                for(int i = 0;i < l;i++){
                    if(parkingTrendDetailList.get(i).isCurrentTime == 1){
                        int selectI = i;
                        // Posted so the scroll runs after the adapter has laid out. Each item
                        // flagged as current time posts a scroll to three places past it, so index
                        // 5 scrolls to 8 and the following hours come into view.
                        mRecyclerViewLegend.post(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerViewLegend.smoothScrollToPosition(selectI + 3);
                            }
                        });
                    }
                }
            }else {
                tvMapParkingGetting.setText(R.string.tv_current_nothing_data);
            }
        }else {
            tvMapParkingGetting.setText(R.string.tv_current_nothing_data);
            tvLegendRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHttpTrendErrorNetwork() {
        presenter.cancelAnimator(ivMapParkingRod);
        tvLegendRemark.setVisibility(View.GONE);
        tvMapParkingGetting.setText(R.string.tv_current_network_error);
    }

    @Override
    public void onMapEmptyClick() {
        if(mScrollLayout.getCurrentStatus() == ScrollLayout.Status.EXIT) onBackLastPager(false);
    }

    @Override
    public void onClickParkingType(ParkingType parkingType) {
        if(parkingType != null){
            List<ParkingInfo> listParkingInfo = new ArrayList<>();
            if(parkingType.getCode() != 0 && datas!= null && datas.size() > 0){
                for(ParkingInfo info:datas){
                    if(parkingType.code != 2 && parkingType.code != 3 ){
                        if(parkingType.code == info.getParkTypeCode()){
                            listParkingInfo.add(info);
                        }
                    }else {
                        if(parkingType.code == info.getParkTypeCode() || info.getParkTypeCode() == 146){
                            listParkingInfo.add(info);
                        }
                    }
                }
            }else {
                listParkingInfo = datas;
            }
            if(listParkingInfo != null && listParkingInfo.size() >= 1){
                viewEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if(adapter == null){
                    adapter = new MapParkingAdapter(listParkingInfo, this);
                    mRecyclerView.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged(listParkingInfo);
                }
            }else {
                viewEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClickParking(ParkingInfo parkingInfo) {
        // Highlights the marker whose id matches the tapped row.
        markerPresenter.updateFocusMarker(parkingInfo.getId());
    }

    @Override
    public void onClickAdapterBottom() {
        if(mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) mScrollLayout.setToOpen();
        mScrollLayout.setToExit();
        if(presenter.getCurrentMapStatus().zoom > 15f) {
            distanceRadius = 0f;
            isHandMoveMap = true;
            presenter.updateCenterZoom(15f);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && !isLocationRefresh) {
            locationPresenter.startLocation(getActivity(), false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. A granted fine-location permission refreshes the fix and
        // re-centres on it; a denied one shows an error toast.
        if (requestCode == 0) {
            for (String permission : permissions) {
                if (permission.contains("ACCESS_FINE_LOCATION")) {
                    if (PermisssionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        isUpdateCenterLocation = true;
                        isHandMoveMap = true;
                        locationPresenter.refreshLocation();  //更新地址
                    } else {
                        ToastUtil.showError(mContext.getString(R.string.location_is_close));
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Without a loaded detail there is nothing to draw. Code 8 is the outdoor layer and 7 the
        // basement layer, and passage markers are added again after the overlay is redrawn.
        if(parkingInfo == null) return;
        switch (checkedId){
            case R.id.radio_outdoor:
                markerPresenter.showOverlay(parkingInfo.getOutlines(),parkingInfo.getPassageway(),8);
                break;
            case R.id.radio_basement:
                markerPresenter.showOverlay(parkingInfo.getOutlines(),parkingInfo.getPassageway(),7);
                break;
        }
        markerPresenter.addMarkerPrimaryPassAway(parkingInfo.getPassageway());
    }

    /**
     * Lets the list drive panel dragging. The panel can be dragged only when the first row's top
     * is at or below the list's top edge and the list has items; an empty list counts as offset 0.
     */
    class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int offset = (null == recyclerView || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
            mScrollLayout.setEnable(offset >= 0 && isHeadFocus);
        }
    }

    /**
     * After a failed request it checks the network again and retries the nearby query. Once a
     * response has arrived it toggles the panel between OPENED and EXIT instead.
     */
    private void handClick() {
        if (isNetworkConnected) { /**滑动停车场列表*/
            if (ScrollLayout.Status.OPENED == mScrollLayout.getCurrentStatus()) {
                mScrollLayout.scrollToExit();
            } else if (ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus()){
                mScrollLayout.scrollToOpen();
            }
        } else { /**重新检查网络并刷新数据*/
            isNetworkConnected = CheckNetwork.isConnected();
            if(isNetworkConnected){
                if(targetLatLng!=null) httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,selectValue);
            }else {
               ToastUtil.showError("无网络...");
            }
        }
    }
}
