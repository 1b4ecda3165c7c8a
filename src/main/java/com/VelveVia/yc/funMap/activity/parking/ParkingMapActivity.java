/*
 * Shows parking lots around a query point on a Baidu map, with a ScrollLayout panel that holds
 * either a result list or one lot's detail page, and a sticker mode in which that panel is hidden
 * and sticker markers are shown instead. The launch intent carries a skipPager mode, and initView
 * uses it to decide whether to wait for the first location fix or to query around a given
 * coordinate at once. Requests go out through NearbyHttpPresenter and come back as NearbyListener
 * callbacks, which hand markers to MarkerPresenter and camera and view work to NearbyPresenter.
 * The fields targetLatLng, centerLatLng, zoomLevel and selectValue are shared by every callback
 * and hold the query point, the map centre, which page is showing and the filter value. The
 * ScrollLayout finish callbacks then move the camera and swap the header and tool buttons to match
 * the new panel status.
 */
package com.VelveVia.yc.funMap.activity.parking;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.VelveVia.yc.funMap.activity.pile.ChargingInfo;
import com.VelveVia.yc.funMap.activity.reportErrors.ReportShowActivity;
import com.VelveVia.yc.funMap.activity.search.SearchActivity;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyHttpPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyListener;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyPresenter;
import com.VelveVia.yc.funMap.fragment.nearby.OutLines;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingTrendDetail;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingType;
import com.VelveVia.yc.funMap.fragment.nearby.PassAway;
import com.VelveVia.yc.funMap.fragment.nearby.StickerInfo;
import com.VelveVia.yc.funMap.fragment.nearby.TrendToday;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AdapterParkingInfoLegend;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AreaPolymerization;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.FunctionAdapter;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.MapParkingAdapter;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.SideAdapter;
import com.VelveVia.yc.funMap.fragment.nearby.dialog.ParkingFilterDialog;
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
 * One activity is the callback target for HTTP results, location fixes, map touches and map status
 * changes, the panel's scroll events, the filter and navigation dialogs, the orientation sensor,
 * the function grid and the model radio group. Because all of them write the same fields, the
 * order in which callbacks arrive decides what is on screen.
 */
public class ParkingMapActivity extends BasicAbsActivity implements NearbyListener, NaviSelectDialog.BindEventNaviListener, LocationPresenter.LocationRequestListener, BaiduMap.OnMapTouchListener, InnerScrollViewListener, ParkingFilterDialog.OnClickDialogImp, SensorOrientationPresenter.SensorOrientationListener, FunctionAdapter.OnClickFuncListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys written by the getIntent factories below and read back under the same names in
     * initView.
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_PARKING_ID = "parkingId";
    private static final String KEY_PARKING_NAME = "parkingName";
    private static final String KEY_SUGGESTION_TAG = "suggestionTag";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_SKIP_PAGER = "skipPager";
    /**
     * Request code passed to onActivityResult that shows the feedback dialog for the current
     * parkingInfo.
     */
    private static final int ACTIVITY_LOGIN_REQUEST_CODE = 292;
    /**
     * Request code for SearchActivity, used by every search entry in onViewClick; its result
     * restores or replaces the query point.
     */
    private static final int ACTIVITY_REQUEST_CODE = 291;
    /**
     * Pixel distance the search bar slides in scrollLayoutChanged, where translationY = 200 * (v -
     * 1): -200 at v = 0, -100 at v = 0.5, and 0 at v = 1.
     */
    private final float moveTitleDistance = 200F;

    /**
     * Read from the launch bundle in initView; no factory shown writes it.
     */
    int suggestionTag;
    /**
     * Launch mode: 0 opens the list, 1 the map, 2 comes with a parking id and distance, 3 and 5
     * bring a coordinate (5 also puts the name in the search box), and 4 brings a coordinate plus
     * a lot to focus. showViewList resets mode 4 to 0 after the one-shot focus.
     */
    private int skipPager;
    /**
     * Lot to focus in launch mode 4; showViewList passes it to updateFocusMarker.
     */
    String parkingId;
    //检测网络
    boolean isNetworkConnected = false;

    // 定位后是否刷新数据
    boolean isLocationRefresh = true;

    /**
     * Detail-page and header text views, filled by httpResponseParkingInfo and switched between
     * visible and invisible by the panel status callbacks.
     */
    TextView tvParkingName, tvParkingStatus, tvNaviMeter, tvInfoTitleTop, tvParkingType, tvParkingPayType,
            tvParkingLocation, tvParkingWorkTime, tvParkingFreeTime, tvParkingFreeTimePrompt, tvSearch,
            tvParkingWorkPrice, tvParkingWorkNum, tvMapReportTop, tvMapTotal, tvMainDesc;
    /**
     * Detail web content, loaded by presenter.showWebViewData with the lot id. Its lifecycle is
     * forwarded in onResume, onPause and onDestroy.
     */
    WebView webParking;
    /**
     * When true, onGetReverseGeoCodeResult overwrites textTitleTotalInfoVal with the resolved
     * address. It is set by "scan here" and by a search that returns with no pick, and cleared by
     * launch mode 5 so the name passed in stays.
     */
    boolean isShowTextArea=false; //是否显示成 某地
    /**
     * Distance string taken from the launch bundle; nothing else here reads it.
     */
    String distance;

    // view container
    View includeList, includeInfo;

    /**
     * Panel whose OPENED, CLOSED and EXIT states drive most of the layout. It is set to GONE in
     * sticker mode and in area-cluster mode, and onBackLastPager treats GONE as the sticker case.
     */
    ScrollLayout mScrollLayout;
    RecyclerView mRecyclerView;

    View linearMapTitle, linearMapSearch, linearMapTotal, viewInfoReturnLeft, relateCenterMarker;
    ImageView ivLocation, ivReturnLeftTop, ivMapReturn, ivMapSearchTop, ivElectric, ivTraffic, ivStickers,
            ivZoomIncrease, ivZoomDecrease, ivCenterRotate,
            ivRestRefresh, ivReportError, ivFuncMore;

    // 电子围栏和交通路况切换
    ImageView ivTraffic2, ivStickers2, ivElectric2;
    // view无数据时显示
    View viewEmpty;

    // 图标管理处
    MarkerPresenter markerPresenter;
    // 定位
    LocationPresenter locationPresenter;
    // 网络请求
    NearbyHttpPresenter httpPresenter;
    /**
     * Holds the map, camera and view helpers: centre updates, popups, margins, traffic and
     * geocoding.
     */
    NearbyPresenter presenter;
    // 地图中心点跳动动画
    AnimatorMapPresenter animatorMapPresenter;
    // map
    MapView mMapView;

    /**
     * Query point for every nearby-parking request. List responses echo it as a "lat,lon" string
     * and are dropped when it has changed since the request. On the detail page it holds the lot's
     * own coordinates.
     */
    LatLng targetLatLng; // 当前定位的地址 和 地图中心点的地址,单击地图的点,点击选择的地址
    /**
     * Map centre captured after the user moves the map. The status-change callbacks compare it
     * with targetLatLng to decide whether to query again.
     */
    LatLng centerLatLng; //地图中心点的地址
    /**
     * Filter value sent with every nearby request. switchElectric toggles it between 0 and 1, but
     * onClickItem stores a side-menu position, so other values are possible.
     */
    int selectValue; //是否选择充电 的值

    /**
     * Query point saved just before opening search. It is restored when search comes back with no
     * result, so the list returns to the pre-search area.
     */
    LatLng tempLatLng;// 临时用
    /**
     * selectValue saved together with tempLatLng and restored the same way.
     */
    int tempSelectValue; //临时用
    /**
     * Distance in metres from the screen's top-left corner to the query point, measured after the
     * last requery in onETCPStatusChangeMap. Zero means unknown and forces the next status change
     * to query again.
     */
    double distanceRadius = 0;


    /**
     * City of the last area-cluster request. onPolymerizationStatusChangeMap requests again only
     * when the city changes, and onETCPStatusChangeMap clears it so returning to cluster mode
     * fetches again.
     */
    String lastCity;//上次请求聚合区域时的城市
    /**
     * Lot currently in the detail view or chosen for navigation. The report, navigation and
     * model-switch actions read it, and each of them checks for null first.
     */
    ParkingInfo parkingInfo;

    /**
     * Set by the location button. The next onLocation moves the camera to the fix once and then
     * clears it.
     */
    boolean isUpdateCenterLocation = false; // 是否需要跟新中心点

    /**
     * Detail scroll view. onInnerScrollChanged allows dragging the panel only while this view is
     * scrolled to its top.
     */
    InnerScrollView scrollViewInfo; // 停车场详情滑动控件
    // adapter
    MapParkingAdapter adapter;
    /**
     * Side menu of parking types, created when httpParkingTypes delivers them. showViewList resets
     * its selection to index 0 on each new list.
     */
    SideAdapter mSideAdapter;

    /**
     * The full last list response, shared by reference. Range responses append to it, back
     * navigation rebuilds markers from it, and the type filter selects from it.
     */
    List<ParkingInfo> datas;
    RecyclerView mSideRecycler;

    /**
     * Page marker, not the live camera zoom. 18 means the detail page, zoomListLevel (17) the
     * list, and 15 a list widened by a range response. It is only ever set from these constants,
     * so the exact float comparisons elsewhere hold.
     */
    float zoomLevel = 17F;
    /**
     * Zoom used for list pages and sticker mode; onMapStatusChangeFinish and the back logic
     * compare zoomLevel with it.
     */
    public final float zoomListLevel = 17F;
    /**
     * Outdoor/basement switch for a lot's outline overlays. showParkingModel shows it only when at
     * least one model has overlay data.
     */
    RadioGroup rgModel;
    RadioButton rbBasement, rbOutdoor;
    /**
     * Loading animation shown in place of the trend chart until onHttpTrend replaces it.
     */
    View relativeAnimationView;
    TextView tvMapParkingGetting, tvLegendRemark;
    /**
     * Horizontal chart of today's occupancy trend. The fade images ivShapeLeft and ivShapeRight
     * mark more items off-screen on each side.
     */
    RecyclerView mRecyclerViewLegend;//图例
    ImageView ivParkingRod, ivParkingCar;
    View ivShapeLeft, ivShapeRight;

    /**
     * Three-column grid of extra map functions opened by the more button. Item positions are
     * handled in onCLickItemFunction.
     */
    FunctionAdapter functionAdapter;
    RecyclerView functionRecycler;
    View viewShape, viewReportError;

    /**
     * Sticker info card and the two tool-button layouts; setFunctionType shows one of the two
     * layouts.
     */
    View viewSticker, linearBeTween, linearVertical;
    TextView tvStickerName, tvStickerTimes, tvStickerPic;
    /**
     * "Scan here" button. onMapStatusChangeFinish shows it after a manual map move on list pages,
     * and tapping it queries at the live map centre.
     */
    View tvCurrentScan;

    //判断是否操作地图
    boolean isHandMoveMap = false;
    /**
     * Heading source. It is started in onStart, stopped in onStop, and its readings go to
     * onOrientationChanged.
     */
    SensorOrientationPresenter sensorPresenter;
    /**
     * Launches external navigation; used by the three start*NaviSDK callbacks.
     */
    NaviPresenter naviPresenter;

    /**
     * Plain entry with zero coordinates and no lot. turn true selects mode 1 and false mode 0, and
     * in both the first location fix decides where to query.
     */
    public static Intent getIntent(Context context, boolean turn) {
        Intent intent = new Intent(context, ParkingMapActivity.class);
        intent.putExtra(KEY_LATITUDE, 0);
        intent.putExtra(KEY_LONGITUDE, 0);
        intent.putExtra(KEY_PARKING_ID, "");
        intent.putExtra(KEY_DISTANCE, "");
        intent.putExtra(KEY_PARKING_NAME, "");

        if (turn) {
            intent.putExtra(KEY_SKIP_PAGER, 1);//地图
        } else {
            intent.putExtra(KEY_SKIP_PAGER, 0);//列表
        }
        return intent;
    }

    /**
     * Mode 2 entry. initView has no branch for this mode, so isLocationRefresh keeps its initial
     * true value and the first location fix sets the query point.
     */
    public static Intent getIntent(Context context, String parkingId, String distance) {
        Intent intent = new Intent(context, ParkingMapActivity.class);
        intent.putExtra(KEY_LATITUDE, 0);
        intent.putExtra(KEY_LONGITUDE, 0);
        intent.putExtra(KEY_PARKING_ID, parkingId);
        intent.putExtra(KEY_PARKING_NAME, "");
        intent.putExtra(KEY_DISTANCE, distance);
        intent.putExtra(KEY_SKIP_PAGER, 2);
        return intent;
    }

    /**
     * Mode 4 entry: initView queries around the given point at zoom 18, and the first list shown
     * then focuses the marker of parkingId.
     */
    public static Intent getIntent(Context context, double latitude, double longitude, String parkingName,
                                   String parkingId, String distance) {
        Intent intent = new Intent(context, ParkingMapActivity.class);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_PARKING_ID, parkingId);
        intent.putExtra(KEY_PARKING_NAME, parkingName);
        intent.putExtra(KEY_DISTANCE, distance);
        intent.putExtra(KEY_SKIP_PAGER, 4);
        return intent;
    }

    /**
     * showSearchName true gives mode 5, which also puts parkingName in the search box; false gives
     * mode 3. Both query around the given point at once.
     */
    public static Intent getIntent(Context context, double latitude, double longitude, String parkingName,
                                   boolean showSearchName) {
        Intent intent = new Intent(context, ParkingMapActivity.class);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_PARKING_ID, "");
        intent.putExtra(KEY_PARKING_NAME, parkingName);
        intent.putExtra(KEY_DISTANCE, "");
        if (showSearchName) {
            intent.putExtra(KEY_SKIP_PAGER, 5);
        } else {
            intent.putExtra(KEY_SKIP_PAGER, 3);
        }
        return intent;
    }

    /**
     * Handles taps on the list header. When online it toggles the panel between OPENED and EXIT
     * and ignores CLOSED. When marked offline it checks the network again and, if it is back,
     * repeats the nearby request for targetLatLng without toggling on that tap.
     */
    private void handClick() {

        if (isNetworkConnected) {
            if (ScrollLayout.Status.OPENED == mScrollLayout.getCurrentStatus()) {
                mScrollLayout.scrollToExit();
            } else if (ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus()) {
                mScrollLayout.scrollToOpen();
            }
        } else {
            isNetworkConnected = CheckNetwork.isNetworkAvailable();
            if (isNetworkConnected) {
                if (targetLatLng != null) {
                    httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,
                            selectValue);
                }
            } else {
                ToastUtil.showToast("无网络...");

            }
        }
    }


    /**
     * Binds the function toolbar. Each toggle has two buttons (plain and "_2" text variants) that
     * share one click case. viewShape must already be assigned, which initView does before calling
     * this.
     */
    private void initFunc() {
        ivTraffic = getView(R.id.iv_switch_traffic);//交通路况
        ivElectric = getView(R.id.iv_select_electric);//电子围栏
        ivStickers = getView(R.id.iv_switch_stickers);
        ivReportError = getView(R.id.iv_report);//停车场报错
        ivFuncMore = getView(R.id.iv_func_more);//更多

        ivFuncMore.setOnClickListener(this);
        ivReportError.setOnClickListener(this);
        ivStickers.setOnClickListener(this);
        ivTraffic.setOnClickListener(this);
        ivElectric.setOnClickListener(this);
        viewShape.setOnClickListener(this);

        ivTraffic2 = getView(R.id.iv_switch_traffic_2);//交通路况
        ivStickers2 = getView(R.id.iv_switch_stickers_2);
        ivElectric2 = getView(R.id.iv_select_electric_2);//电子围栏

        ivTraffic2.setOnClickListener(this);
        ivStickers2.setOnClickListener(this);
        ivElectric2.setOnClickListener(this);

        functionRecycler = getView(R.id.recycler_function_frame);//功能框
        functionRecycler.setHasFixedSize(true);
        // Three columns, so the function items wrap in rows of three.
        functionRecycler.setLayoutManager(new GridLayoutManager(this,3));
        functionAdapter = new FunctionAdapter(this);
        functionRecycler.setAdapter(functionAdapter);

        linearBeTween = getView(R.id.linear_func_between);
        linearVertical = getView(R.id.linear_func_vertical);

        tvStickerName = getView(R.id.tv_sticker_location_name);
        tvStickerTimes = getView(R.id.tv_sticker_location_times);
        tvStickerPic = getView(R.id.tv_sticker_location_pic);
        viewSticker = getView(R.id.include_sticker);

        rgModel = getView(R.id.radio_group_parking_model);
        rgModel.setOnCheckedChangeListener(this);
        rgModel.setOnClickListener(this);
        rbOutdoor = getView(R.id.radio_outdoor);
        rbBasement = getView(R.id.radio_basement);

        // The KEY_MORE_FUNC preference records whether the user has ever opened the more grid. The
        // Boolean tag lets the iv_func_more click swap the icon and save the flag only the first
        // time.
        boolean funMore = PreferenceTools.getBoolean(NearbyPresenter.KEY_MORE_FUNC, false);
        ivFuncMore.setTag(funMore);
        if (funMore) {
            ivFuncMore.setImageResource(R.drawable.ic_map_func_more);
        } else {
            ivFuncMore.setImageResource(R.drawable.ic_map_func_new);
        }
    }

    View mapNavigation;

    /**
     * Binds the bottom navigation and map/detail toggle bar. showViewList hides it and
     * httpResponseParkingInfo shows it, so it appears only on the detail page.
     */
    private void initMainNavigation() {
        mapNavigation = getView(R.id.linear_navi_for_map);
        View viewEmptyNothing = getView(R.id.view_empty_nothing);
        TextView tvMainNavi = getView(R.id.tv_main_map_navigation);
        tvMainDesc = getView(R.id.tv_main_map_desc);

        viewEmptyNothing.setVisibility(View.VISIBLE);
        tvMainNavi.setOnClickListener(this);
        tvMainDesc.setOnClickListener(this);
        mapNavigation.setOnClickListener(this);
    }

    /**
     * Binds the detail page views, asks for fine location if it is not granted, and sets up the
     * trend chart. It runs once from initView after initFunc.
     */
    private void initParkingInfo() {


        scrollViewInfo = getView(R.id.scroll_view_inner);
        scrollViewInfo.setScrollViewListener(this);


        tvParkingName = getView(R.id.tv_playground_name);
        tvParkingStatus = getView(R.id.tv_playground_sit_status);
        tvParkingStatus.setVisibility(View.VISIBLE);
        tvNaviMeter = getView(R.id.tv_navi_meter);
        tvParkingType = getView(R.id.tv_parking_type);
        tvParkingPayType = getView(R.id.tv_parking_pay_type);
        tvParkingLocation = getView(R.id.tv_info_location);
        tvParkingWorkTime = getView(R.id.tv_work_time);
        tvParkingWorkNum = getView(R.id.tv_work_num);
        tvParkingFreeTime = getView(R.id.tv_free_time);
        tvParkingFreeTimePrompt = getView(R.id.tv_free_time_prompt);
        tvParkingWorkPrice = getView(R.id.tv_work_price);

        viewReportError = getView(R.id.iv_report_error);
        viewReportError.setOnClickListener(this);

        // The permission result arrives in onRequestPermissionsResult, where case 0 shows a toast
        // if fine location is still missing.
        if (!PermisssionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermisssionsManager.requestPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        //停车趋势
        mRecyclerViewLegend = getView(R.id.recycler_parking_info_legend);
        relativeAnimationView = getView(R.id.relative_anim_legend);
        tvMapParkingGetting = getView(R.id.tv_map_parking_getting);
        tvLegendRemark = getView(R.id.tv_legend_remark);
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ivShapeRight = getView(R.id.iv_shape_right);
        ivShapeLeft = getView(R.id.iv_shape_left);

        ivParkingRod = getView(R.id.iv_map_parking_rod);
        ivParkingCar = getView(R.id.iv_map_parking_car);

        // Hides each fade edge when the chart reaches that end. With 10 items, the left fade hides
        // while item 0 is fully visible, and the right fade hides while item 9 (itemCount - 1) is
        // fully visible.
        mRecyclerViewLegend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();//第一个完全可视
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();//最后一个完全可视
                if (firstCompletelyVisibleItemPosition == 0) {
                    ivShapeLeft.setVisibility(View.GONE);
                } else {
                    ivShapeLeft.setVisibility(View.VISIBLE);
                }
                if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    ivShapeRight.setVisibility(View.GONE);
                } else {
                    ivShapeRight.setVisibility(View.VISIBLE);
                }
            }
        });
        //main
        initMainNavigation();
    }


    /**
     * Back handling for three cases. In sticker mode (panel GONE) it closes the sticker card and
     * re-centres, or finishes if no card is open. On the detail page (zoom 18) it returns to the
     * list and rebuilds markers from datas. Otherwise it finishes only when isFinish is true.
     * clearOverlay runs first so detail outlines never stay on the map.
     */
    private void onBackLastPager(boolean isFinish) {
        markerPresenter.clearOverlay();
        if (mScrollLayout.getVisibility() == View.GONE) {
            markerPresenter.resetFocusMarker();
            if (viewSticker.getVisibility() == View.VISIBLE) {
                isHandMoveMap = false;
                viewSticker.setVisibility(View.GONE);
                // Moves the location button back to the 50 margin; onMarkerStickerClick raised it
                // to 100 when the card opened.
                presenter.restMarginHeight(ivLocation, mMapView, 50);
                presenter.updateCenterLocation(targetLatLng);
            } else {
                this.finish();
            }
        } else if (zoomLevel == 18F) {
            // Makes the next panel finish callback apply the restored list zoom along with the
            // centre.
            isZoomLevelForMap = true;

            // httpResponseParkingInfo overwrote targetLatLng with the lot's coordinates, so the
            // query point is taken back from the marker presenter (given centerLatLng) before the
            // list is shown.
            targetLatLng = markerPresenter.getTargetMarker(centerLatLng);
            isHandMoveMap = false;
            tvCurrentScan.setVisibility(View.GONE);

            // Goes back to 15 if the list had been widened by a range response, otherwise to the
            // normal list zoom of 17.
            if (isRangeLevel) {
                zoomLevel = 15F;
            } else {
                zoomLevel = zoomListLevel;
            }
            ivElectric.setVisibility(View.VISIBLE);
            markerPresenter.clearAllMarker();
            markerPresenter.addMarkerAll(datas);
            tvInfoTitleTop.setText(getString(R.string.parking));
            presenter.closePopupWindow();
            showViewList(null);
            ivElectric.setVisibility(View.VISIBLE);
            markerPresenter.clearAllMarker();
            markerPresenter.addMarkerAll(datas);
            tvInfoTitleTop.setText(getString(R.string.parking));
            presenter.closePopupWindow();
            showViewList(datas);
        } else if (isFinish) {
            this.finish();
        }
    }

    /**
     * Shows linearVertical when funMore is true and linearBeTween otherwise, so exactly one tool
     * layout is visible after the call. The panel-open and detail paths pass false, and the
     * panel-exit path on list pages passes true.
     */
    private void setFunctionType(boolean funMore) {
        if (funMore) {
            linearVertical.setVisibility(View.VISIBLE);
            linearBeTween.setVisibility(View.GONE);
        } else {
            linearVertical.setVisibility(View.GONE);
            linearBeTween.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks which lot model overlay to show. Outdoor (8) is checked first and wins. Basement (7)
     * is selected only if outdoor has no data but stays clickable. With both present, outdoor is
     * drawn and basement can be tapped. With neither, both buttons are greyed and the group is
     * hidden. Main entrance markers are added in every case.
     */
    private void showParkingModel(List<OutLines> outLines, List<PassAway> passageway) {
        final int basementValue = 7;
        final int outdoorValue = 8;
        int visibilityValue = 0;
        if (markerPresenter.isModelOverlay(outLines, passageway, outdoorValue)) {
            rbOutdoor.setTextColor(getResources().getColorStateList(R.color.text_parking_model_select));
            rbOutdoor.setClickable(true);
            // setChecked also fires onCheckedChanged, which draws the same overlay again from
            // parkingInfo.
            rbOutdoor.setChecked(true);
            markerPresenter.showOverlay(outLines, passageway, outdoorValue);
            visibilityValue = 1;
        } else {
            rbOutdoor.setClickable(false);
            rbOutdoor.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
        if (markerPresenter.isModelOverlay(outLines, passageway, basementValue)) {
            rbBasement.setTextColor(getResources().getColorStateList(R.color.text_parking_model_select));
            rbBasement.setClickable(true);
            if (1 != visibilityValue) {
                rbBasement.setChecked(true);
                markerPresenter.showOverlay(outLines, passageway, basementValue);
                visibilityValue = 1;
            }
        } else {
            rbBasement.setClickable(false);
            rbBasement.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
        // 展示主出入口
        markerPresenter.addMarkerPrimaryPassAway(passageway);
        // 展示切换按钮
        if (1 == visibilityValue) {
            rgModel.setVisibility(View.VISIBLE);
        } else {
            rgModel.setVisibility(View.GONE);
        }
    }


    /**
     * Switches the panel to the list page. A null list only updates visibility and leaves the
     * adapter and empty view as they were. A response has arrived, so the offline flag is cleared.
     * Launch mode 4 gets its one-shot marker focus here.
     */
    private void showViewList(List<ParkingInfo> providerList) {
        System.out.println("showViewList-->");
        mapNavigation.setVisibility(View.GONE);


        if (!isNetworkConnected) {
            isNetworkConnected = true;
        }
        if (rgModel.getVisibility() == View.VISIBLE) {
            rgModel.setVisibility(View.GONE);
        }
        if (null != providerList) {
            if (null == adapter) {
                adapter = new MapParkingAdapter(providerList, this);
                mRecyclerView.setAdapter(adapter);
            } else {
                // The adapter is reused after first creation, so a new response replaces its data
                // instead of creating another adapter.
                adapter.notifyDataSetChanged(providerList);
            }

            if (null != mSideAdapter) {
                // Puts the type menu back on its first item, because a new list is shown
                // unfiltered.
                mSideAdapter.notifyDataSetChanged(0);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            viewEmpty.setVisibility(View.GONE);
        }
        includeList.setVisibility(View.VISIBLE);

        presenter.restViewVisibilityList(includeInfo, mScrollLayout, ivLocation, mMapView, linearMapTotal);
        // Every new list starts at the top so the header and the drag check in scrollListener
        // agree.
        mRecyclerView.scrollToPosition(0);
        // 跳转类型4时，聚焦到指定停车场并重置
        if (4 == skipPager) {
            skipPager = 0;
            markerPresenter.updateFocusMarker(parkingId);
        }
    }

    /**
     * Toggles the charging filter. Any non-zero selectValue, including a side-menu position such
     * as 3, becomes 0, and 0 becomes 1. The icons follow, and the list is requested again with the
     * extra true argument that onClickItem also passes. Offline, only a network error toast
     * appears and nothing changes.
     */
    private void switchElectric() {

        isNetworkConnected = CheckNetwork.isNetworkAvailable();

        if (isNetworkConnected) {
            if (0 == selectValue) {
                selectValue = 1;
                ivElectric.setImageResource(R.drawable.ic_map_electric_light);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_light_text);
            } else {
                selectValue = 0;
                ivElectric.setImageResource(R.drawable.ic_map_electric_grey);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_grey_text);
            }
            if (targetLatLng != null) {
                httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,
                        selectValue, true);
            }
        } else {
            ToastUtil.showNetError();

        }
    }

    /**
     * Toggles sticker mode. With the panel GONE it shows the panel, requests parking and hides the
     * card. Otherwise it hides the panel, clears every marker and overlay, hides the parking-only
     * tools, requests stickers and re-centres at list zoom. initView always assigns targetLatLng,
     * so it is non-null here.
     */
    private void switchSticker() {
        if (mScrollLayout.getVisibility() == View.GONE) {
            mScrollLayout.setVisibility(View.VISIBLE);
            httpPresenter.httpRequestNearParking(targetLatLng.latitude,
                    targetLatLng.longitude, selectValue);
            ivStickers.setImageResource(R.drawable.ic_map_stickers_grey);
            viewSticker.setVisibility(View.GONE);
            presenter.updateCenterLocation(targetLatLng);
        } else {
            // Sticker mode is not a search result page, so the next search saves a fresh
            // tempLatLng.
            isSearchResult = false;
            mScrollLayout.setVisibility(View.GONE);
            httpPresenter.httpRequestStickersList(targetLatLng.latitude,
                    targetLatLng.longitude);
            //隐藏功能框
            setFunctionType(false);
            ivStickers.setImageResource(R.drawable.ic_map_stickers_light);
            markerPresenter.clearOverlay();
            markerPresenter.clearAllMarker();


            zoomLevel = zoomListLevel;
            presenter.updateCenterTopLocation(targetLatLng,zoomListLevel);


            ivElectric.setVisibility(View.GONE);
            ivTraffic.setVisibility(View.GONE);
            ivReportError.setVisibility(View.GONE);
            ivStickers.setVisibility(View.VISIBLE);
            presenter.closePopupWindow();
            presenter.updateCenterLocation(targetLatLng,zoomListLevel);
        }
    }

    /**
     * Draws sticker markers only if sticker mode is still on when the response arrives, so a late
     * reply after switching back to parking is ignored.
     */
    @Override
    public void httpResponseSticker(List<StickerInfo> stickers) {
        if (mScrollLayout.getVisibility() == View.GONE) {
            markerPresenter.addMarkerAllForSticker(stickers);
            presenter.updateCenterLocation(targetLatLng);
        }
    }

    @Override
    public void httpResponseStickerForClearAll() {
        markerPresenter.clearRecommendMarker();
        markerPresenter.removeStickerMarker();
    }

    /**
     * Builds the type side menu. A null response keeps any adapter already set.
     */
    @Override
    public void httpParkingTypes(List<ParkingType> providerList) {
        // 初始化侧边菜单
        if (null != providerList) {
            mSideAdapter = new SideAdapter(providerList, this);
            mSideRecycler.setAdapter(mSideAdapter);
        }
    }

    /**
     * Marks the page offline so the next header tap calls the request again instead of toggling
     * the panel. It also locks dragging and shows the no-data text.
     */
    @Override
    public void httpResponseFailure() {
        isNetworkConnected = false;
        mScrollLayout.setEnable(false);
        tvMapTotal.setText(getString(R.string.text_net_error_no_parking));
    }

    /**
     * Ends the centre spinner started in httpResponseListStart and plays the centre marker bounce.
     */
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
    public void httpResponseListStart() {
        ivCenterRotate.setVisibility(View.VISIBLE);
    }

    /**
     * With isNavi true (from showNaviDialog) it only stores the lot and opens the navigation
     * chooser, leaving the page unchanged. Otherwise it turns the panel into the detail page:
     * zoomLevel 18, and isZoomLevelForMap set so the next panel callback also zooms the camera in.
     */
    @Override
    public void httpResponseParkingInfo(ParkingInfo parkingInfo,boolean isNavi) {

        this.parkingInfo = parkingInfo;
        if (isNavi) {
            new NaviSelectDialog(this, this).show();
            return;
        }
        mapNavigation.setVisibility(View.VISIBLE);
        markerPresenter.clearOverlay();

        isZoomLevelForMap=true;
        ivElectric.setVisibility(View.GONE);

        zoomLevel = 18F;

        //隐藏功能框
        setFunctionType(false);
        if (null != parkingInfo) {

            tvParkingWorkTime.setText(presenter.getStr(parkingInfo.gettParkingSpaceNum()));
            tvParkingWorkNum.setText(presenter.getStr(parkingInfo.getTotalSpaces()));
            // Lots of type "ss" show the free-time row and load a trend. Other types hide that row
            // and show no trend.
            if ("ss".equals(parkingInfo.getType())) {
                tvParkingFreeTime.setText(presenter.getStr(parkingInfo.getMinFreeTime()));
                tvParkingFreeTime.setVisibility(View.VISIBLE);
                tvParkingFreeTimePrompt.setVisibility(View.VISIBLE);
            } else {
                tvParkingFreeTime.setVisibility(View.GONE);
                tvParkingFreeTimePrompt.setVisibility(View.GONE);
            }
            tvParkingWorkPrice.setText(presenter.getStr(parkingInfo.getMaxDayMoney()));

            tvParkingName.setText(parkingInfo.getParkingName());
            tvNaviMeter.setText(presenter.getNumeric(parkingInfo.getDistance()));
            tvParkingStatus.setText(Html.fromHtml(presenter.getSwitchTagsFormHtml(parkingInfo.getTailTags())));
            tvParkingStatus.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(parkingInfo.getPayType())) {
                tvParkingPayType.setVisibility(View.GONE);
            } else {
                tvParkingPayType.setVisibility(View.GONE);
                tvParkingPayType.setText(parkingInfo.getPayType());
            }

            tvParkingLocation.setText(parkingInfo.getParkAddr());

            presenter.showWebViewData(webParking, parkingInfo.getId());

            tvInfoTitleTop.setText(parkingInfo.getParkingName());
            // The query point becomes the lot itself, so the panel callbacks centre the camera on
            // it. onBackLastPager restores the list query point.
            targetLatLng = new LatLng(parkingInfo.getLat(), parkingInfo.getLon());
            showParkingModel(parkingInfo.getOutlines(), parkingInfo.getPassageway());
        }

        mScrollLayout.setEnable(true);
        includeList.setVisibility(View.GONE);
        presenter.restViewVisibilityInfo(includeInfo, mScrollLayout, ivLocation, mMapView, linearMapTotal);
        // Opens a collapsed panel so the detail is visible; the OPENED and EXIT states are kept.
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) {
            mScrollLayout.setToOpen();
        }
        scrollViewInfo.scrollTo(0, 0);
        if (ivRestRefresh.getVisibility() == View.VISIBLE) {
            ivRestRefresh.setVisibility(View.GONE);
        }

        // No report entry for a missing lot or one of type "gp".
        if (null == parkingInfo || "gp".equals(parkingInfo.getType())) {
            viewReportError.setVisibility(View.GONE);
        } else {
            viewReportError.setVisibility(View.VISIBLE);
        }


        /**
         * 停车趋势
         */
        mRecyclerViewLegend.setVisibility(View.GONE);
        // The trend chart stays hidden until onHttpTrend fills it. For "ss" lots the car and rod
        // animation runs meanwhile, and onHttpTrend or onHttpTrendErrorNetwork cancels it. Other
        // types show the no-data text at once.
        relativeAnimationView.setVisibility(View.VISIBLE);
        if (null != parkingInfo && "ss".equals(parkingInfo.getType())) {
            tvParkingType.setText("ETCP");
            tvParkingType.setVisibility(View.VISIBLE);
            presenter.startAnimator(ivParkingCar,ivParkingRod);
            tvMapParkingGetting.setText(R.string.tv_data_loading);
            httpPresenter.httpTrendToday(parkingInfo.getId());
        }else {
            tvLegendRemark.setVisibility(View.GONE);
            tvParkingType.setVisibility(View.GONE);
            tvMapParkingGetting.setText(R.string.tv_current_nothing_data);
        }

    }


    /**
     * One-shot flag: the next scrollLayoutFinishToOpen or scrollLayoutFinishToExit passes
     * zoomLevel to the camera along with the centre and then clears it.
     */
    boolean isZoomLevelForMap = false; // 移动中心点时是否同时设置缩放级别


    /**
     * Accepts a list only if its latLon echo equals targetLatLng written as "lat,lon" with Java's
     * default double text. A reply for 39.9,116.4 is dropped once the target has moved elsewhere.
     * It rebuilds markers, resets the page to list zoom, and opens or exits the panel depending on
     * whether the list is empty.
     */
    @Override
    public void httpResponseParkingList(List<ParkingInfo> parkingInfoList, String latLon, boolean isRefresh) {
        if (!(targetLatLng.latitude + "," + targetLatLng.longitude).equals(latLon)) {
            return;
        }
        ivElectric.setVisibility(View.VISIBLE);
        markerPresenter.clearOverlay();
        datas = parkingInfoList;

        // A refresh keeps the lot markers and swaps only the recommended ones; a full load clears
        // every marker first.
        if (isRefresh) {
            // 只清理推荐的
            markerPresenter.clearRecommendMarker();
        } else {
            markerPresenter.clearAllMarker();
        }
        markerPresenter.addMarkerAll(parkingInfoList);
        zoomLevel = zoomListLevel;

        // A fresh list is not widened, so back navigation returns to zoom 17.
        isRangeLevel = false;
        tvInfoTitleTop.setText(getString(R.string.parking));
        presenter.closePopupWindow();

        if (null != parkingInfoList) {

            isZoomLevelForMap = true;
            if (parkingInfoList.size() == 0) {
                tvMapTotal.setText(getString(R.string.text_sorry_not_any_parking));
                // An empty list disables dragging through isHeadFocus and sends the panel to EXIT
                // so only the map is shown.
                isHeadFocus = false;
                //关闭停车场
                if (mScrollLayout.getCurrentStatus() != ScrollLayout.Status.EXIT) {
                    mScrollLayout.setToExit();
                }
            } else {
                tvMapTotal.setText(getString(R.string.text_loading_more));
                isHeadFocus = true;


                // isOpen is one-shot: set by a search pick and cleared at the end of every list
                // response, so only the first list after a search opens the panel.
                if (isOpen) {
                    if (mScrollLayout.getCurrentStatus() != ScrollLayout.Status.OPENED) {
                            mScrollLayout.setToOpen();
                    }
                }
            }
            showViewList(parkingInfoList);
            mScrollLayout.setEnable(isHeadFocus);
        }
        isOpen = false;
        if (ivRestRefresh.getVisibility() == View.VISIBLE) {
            ivRestRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a wider-range page to datas, the same list the last list response delivered, and
     * shows it through the existing adapter. It relies on httpResponseParkingList having set datas
     * and adapter first. It then zooms the camera out to 15 and marks the page as widened.
     */
    @Override
    public void httpResponseParkingRangeList(List<ParkingInfo> parkingInfoList) {
        datas.addAll(parkingInfoList);
        if (parkingInfoList.size() > 0) {
            adapter.notifyDataSetChanged(datas);
            tvMapTotal.setText(getString(R.string.text_loading_more));
            isHeadFocus = true;
            mScrollLayout.setEnable(true);
        } else {
            tvMapTotal.setText(getString(R.string.text_sorry_not_any_parking));
            mScrollLayout.setEnable(false);
        }

        isRangeLevel = true;
        presenter.updateCenterZoom(15F);
    }

    /**
     * Adds range markers without clearing, using the same stale-target check as the list response.
     */
    @Override
    public void httpResponseParkingRangeListMarker(List<ParkingInfo> parkingInfoList, String latLon) {
        if (!(targetLatLng.latitude + "," + targetLatLng.longitude).equals(latLon)) {
            return;
        }
        markerPresenter.addMarkerAll(parkingInfoList);
    }

    /**
     * True after a range page was appended; onBackLastPager then returns to zoom 15 instead of 17.
     */
    boolean isRangeLevel = false;

    /**
     * Area-cluster mode replaces every marker with one marker per area.
     */
    @Override
    public void httpResponseParkingRangeAreaList(List<AreaPolymerization> area) {
        markerPresenter.clearAllMarker();
        markerPresenter.addMarkerAreaPolymerizationAll(area);
    }


    @Override
    public void httpResponseChargingInfo(ChargingInfo chargingInfo) {

    }

    @Override
    public void httpSuccessChargingList(List<ChargingInfo> chargingInfoList, String latLon) {

    }

    /**
     * Reads the launch values from the given bundle under the extra keys, builds the presenters,
     * binds views, and then runs the launch mode. initFunc must run after viewShape is found, and
     * MarkerPresenter needs the map, so the order matters. It ends by setting the camera zoom,
     * drawing the target marker, starting location and requesting parking types.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //外部
        double placeLatitude = savedInstanceState.getDouble(KEY_LATITUDE);
        double placeLongitude = savedInstanceState.getDouble(KEY_LONGITUDE);
        suggestionTag = savedInstanceState.getInt(KEY_SUGGESTION_TAG);
        parkingId = savedInstanceState.getString(KEY_PARKING_ID);
        String parkingName = savedInstanceState.getString(KEY_PARKING_NAME);
        distance = savedInstanceState.getString(KEY_DISTANCE);
        skipPager = savedInstanceState.getInt(KEY_SKIP_PAGER);
        // Built before any view binding because matchStrTitleTotalInfoVal and initScrollLayout
        // below depend on it.
        presenter = new NearbyPresenter(this, this);
        presenter.appendNaviHeight();
        animatorMapPresenter = new AnimatorMapPresenter(this);
        sensorPresenter = new SensorOrientationPresenter(mContext, this);//方向监听
        naviPresenter = new NaviPresenter(this);
        httpPresenter = new NearbyHttpPresenter(this);
        mMapView = getView(R.id.map_view);
        includeList = getView(R.id.include_result_list);
        includeInfo = getView(R.id.include_result_info);
        mScrollLayout = getView(R.id.scroll_down_layout);
        mRecyclerView = getView(R.id.recycler_map_playground);

        linearMapTitle = getView(R.id.linear_map_title);
        ivReturnLeftTop = getView(R.id.iv_map_return_left_top); //左上角返回
        ivMapSearchTop = getView(R.id.iv_map_search_right_top);//右上角的搜索
        tvMapReportTop = getView(R.id.iv_map_report_right_top);//右上角停车场的报错
        tvInfoTitleTop = getView(R.id.iv_map_title_center_top);//标题（点击的停车场）
        tvSearch = getView(R.id.tv_map_search);

        linearMapSearch = getView(R.id.linear_map_search);
        ivLocation = getView(R.id.iv_map_location);
        tvMapTotal = getView(R.id.tv_map_total);
        linearMapTotal = getView(R.id.linear_map_total);
        ivMapReturn = getView(R.id.iv_map_left_return);

        webParking = getView(R.id.web_parking);
        ivRestRefresh = getView(R.id.iv_rest_refresh);
        ivRestRefresh.setOnClickListener(this);
        ivZoomIncrease = getView(R.id.iv_map_zoom_increase);
        ivZoomIncrease.setOnClickListener(this);
        ivZoomDecrease = getView(R.id.iv_map_zoom_decrease);
        ivZoomDecrease.setOnClickListener(this);
        relateCenterMarker = getView(R.id.relate_center_marker); //定义了动画的范围
        ivCenterRotate = getView(R.id.iv_center_animator);
        relateCenterMarker.setPadding(0, 0, 0, DisplayUtil.dip2px(mContext, 12));
        viewEmpty = getView(R.id.iv_map_empty);//缺省页面
        viewEmpty.setVisibility(View.VISIBLE);
        viewInfoReturnLeft = getView(R.id.linear_map_left_return_withe);
        getView(R.id.iv_map_left_return_withe).setOnClickListener(this);
        //title
        textTitleTotalInfoVal=presenter.matchStrTitleTotalInfoVal(parkingName);
        //main
        getView(R.id.relative_info).setOnClickListener(this);
        getView(R.id.iv_launch_audio).setOnClickListener(this);


        viewShape = findViewById(R.id.view_shape);
        //侧边栏
        mSideRecycler = getView(R.id.recycler_map_side);
        mSideRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSideRecycler.setHasFixedSize(true);

        ivReturnLeftTop.setVisibility(View.VISIBLE);
        ivReturnLeftTop.setOnClickListener(this);
        ivMapReturn.setOnClickListener(this);
        ivMapReturn.setVisibility(View.VISIBLE);
        ivMapReturn.setImageResource(R.drawable.ic_search_left_back);
        ivMapSearchTop.setOnClickListener(this);
        tvMapReportTop.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        includeInfo.setOnClickListener(this);
        tvCurrentScan = getView(R.id.tv_current_scan);
        tvCurrentScan.setOnClickListener(this);

        initFunc();
        initParkingInfo();

        // Both points start at the presenter's default coordinate, so targetLatLng is non-null
        // before any fix or launch point arrives.
        targetLatLng = centerLatLng = presenter.tianAnMenLatLng;

        ivLocation.setOnClickListener(this);
        linearMapTotal.setOnClickListener(this);
        BaiduMap mBaiduMap = mMapView.getMap();
        markerPresenter = new MarkerPresenter(this, mBaiduMap, this);
        locationPresenter = new LocationPresenter(this, this);
        // Links list scrolling with panel dragging; see scrollListener.
        mRecyclerView.setOnScrollListener(scrollListener);
        presenter.initMap(mMapView, mBaiduMap);
        mBaiduMap.setOnMapTouchListener(this);

        // 初始化
        presenter.initScrollLayout(mScrollLayout);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Modes 0 and 1 wait for onLocation to choose the query point. Modes 3, 4 and 5 set
        // isLocationRefresh false, so location fixes only move the my-location dot, and query
        // around the passed coordinate right away.
        if (0 == skipPager) {
            isLocationRefresh = true;
        } else if (1 == skipPager) {
            isLocationRefresh = true;
        } else if (3 == skipPager) {
            isLocationRefresh = false;
            centerLatLng = targetLatLng = new LatLng(placeLatitude, placeLongitude);
            httpPresenter.httpRequestNearParking(placeLatitude, placeLongitude, selectValue);
            presenter.requestReverseGeoCodeResult(targetLatLng);
        } else if (4 == skipPager) {
            isLocationRefresh = false;
            LatLng placeLatLng = new LatLng(placeLatitude, placeLongitude);
            targetLatLng = placeLatLng;
            centerLatLng = placeLatLng;
            presenter.requestReverseGeoCodeResult(placeLatLng);
            // 加载列表数据
            httpPresenter.httpRequestNearParking(placeLatitude, placeLongitude, selectValue);
            // Mode 4 starts zoomed in at 18. The list response then resets zoomLevel to 17, and
            // showViewList focuses the lot.
            zoomLevel = 18F;
        } else if (5==skipPager){
            isLocationRefresh = false;
            isShowTextArea=false;
            centerLatLng = targetLatLng = new LatLng(placeLatitude, placeLongitude);
            tvSearch.setText(parkingName);
            textTitleTotalInfoVal = presenter.matchStrTitleTotalInfoVal(parkingName);
            httpPresenter.httpRequestNearParking(placeLatitude, placeLongitude, selectValue);
            presenter.requestReverseGeoCodeResult(targetLatLng);
        }



        // 跟新地图位置

        presenter.updateCenterZoom(zoomLevel);
        // The target marker goes at whichever point the launch mode chose, before the first
        // location fix arrives.
        markerPresenter.updateTargetMarker(targetLatLng);
        locationPresenter.startLocation(this, false);//开始定位

        httpPresenter.httpRequestParkingType(); //停车场类型
    }

    /**
     * Handles only RESULT_OK. A search pick moves the query point: in sticker mode it re-centres
     * and fetches stickers, otherwise it fetches parking and sets isOpen so the panel opens on
     * arrival. A search with no pick restores the saved tempLatLng and tempSelectValue. The login
     * code opens the feedback dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (ACTIVITY_REQUEST_CODE == requestCode) {
                boolean isSearch = data.getBooleanExtra("Search_result", false);
                if (isSearch) {
                    // The result is treated as a search result only when the list page is showing
                    // (panel visible and not the detail page).
                    if (mScrollLayout.getVisibility() != View.GONE && zoomLevel != 18F) {
                        isSearchResult = true;
                    } else {
                        isSearchResult = false;
                    }
                    // SearchActivity returns the picked place as a serialized SearchResult under
                    // "Search_Item".
                    SearchResult searchResult = (SearchResult) data.getSerializableExtra("Search_Item");
                    centerLatLng = targetLatLng = new LatLng(searchResult.getLat(), searchResult.getLon());
                    zoomLevel = zoomListLevel;
                    if (mScrollLayout.getVisibility() == View.GONE) {
                        markerPresenter.updateTargetMarker(targetLatLng);
                        presenter.updateCenterLocation(targetLatLng);
                        httpPresenter.httpRequestStickersList(targetLatLng.latitude, targetLatLng.longitude);
                    } else {
                        isZoomLevelForMap=true;
                        isOpen = true;
                        String address = searchResult.getName();
                        tvSearch.setText(address);
                        markerPresenter.updateTargetMarker(targetLatLng);
                        httpPresenter.httpRequestNearParking(searchResult.getLat(), searchResult.getLon(), selectValue);
                        textTitleTotalInfoVal=presenter.matchStrTitleTotalInfoVal(address);
                    }
                } else {
                    // Restoring the saved point only happens on the list page; the final state is
                    // targetLatLng = tempLatLng and selectValue = tempSelectValue, re-requested
                    // through switchElectric(int).
                    if (mScrollLayout.getVisibility() == View.VISIBLE && zoomLevel != 18F) {
                        isSearchResult = false;
                        if (tempLatLng != null) {
                            isShowTextArea=true;
                            targetLatLng = tempLatLng;
                            selectValue = 0;
                            tvSearch.setText("");
                            markerPresenter.updateTargetMarker(targetLatLng);
                            presenter.requestReverseGeoCodeResult(targetLatLng);


                            if (tempLatLng != null) {
                                targetLatLng = tempLatLng;
                                selectValue = tempSelectValue;
                                tvSearch.setText("");
                                markerPresenter.updateTargetMarker(targetLatLng);
                                presenter.requestReverseGeoCodeResult(targetLatLng);
                                switchElectric(selectValue);
                            }


                        }
                    }
                }
            } else if (ACTIVITY_LOGIN_REQUEST_CODE == requestCode) {
                presenter.showFeedbackDialog(parkingInfo);
            }
        }
    }

    /**
     * Sets the icons to match the given value without toggling, then requests the list again for
     * targetLatLng. The parameter hides the field, and callers have already stored the value in
     * selectValue.
     */
    private void switchElectric(int selectValue) {

        isNetworkConnected = CheckNetwork.isNetworkAvailable();

        if (isNetworkConnected) {
            if (1 == selectValue) {
                ivElectric.setImageResource(R.drawable.ic_map_electric_light);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_light_text);
            } else {
                ivElectric.setImageResource(R.drawable.ic_map_electric_grey);
                ivElectric2.setImageResource(R.drawable.ic_map_electric_grey_text);
            }
            if (targetLatLng != null) {
                httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,
                        selectValue, true);
            }
        } else {
            ToastUtil.showNetError();

        }
    }

    /**
     * Back first reopens a collapsed panel; only from OPENED or EXIT does it navigate back, and it
     * may finish.
     */
    @Override
    public void onBackPressed() {
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) {
            mScrollLayout.scrollToOpen();
        } else {
            onBackLastPager(true);
        }
    }


    @Override
    protected String getCurrentId() {
        return null;
    }

    /**
     * Click dispatch by view id for the views registered with this activity as listener.
     */
    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.iv_launch_audio:  //左侧，搜索
                // Saves the restore point only when not already showing a search result, so a
                // chain of searches restores the area from before the first one.
                if (!isSearchResult) {
                    tempLatLng = targetLatLng;
                    tempSelectValue = selectValue;
                }
                startActivityForResult(SearchActivity.getIntent(this, true, true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_map_left_return:
                if (null != includeInfo && includeInfo.getVisibility() == View.VISIBLE) {
                    onBackLastPager(true);
                } else if (isSearchResult) {
                    if (!isSearchResult) {
                        tempLatLng = targetLatLng;
                        tempSelectValue = selectValue;
                    }
                    startActivityForResult(SearchActivity.getIntent(this, false, true), ACTIVITY_REQUEST_CODE);
                } else {
                    onBackLastPager(true);
                }
                break;
            case R.id.tv_map_search:  //搜索
            case R.id.iv_map_search_right_top:  //右上角的
                if (!isSearchResult) {
                    tempLatLng = targetLatLng;
                    tempSelectValue = selectValue;
                }
                startActivityForResult(SearchActivity.getIntent(this, false, true), ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_map_return_left_top:  //返回(搜索结果页面和地图详情页面)
                // Resets the current page's scroll to the top before reopening the panel, then
                // goes back without finishing.
                if (zoomLevel == 18F) {
                    scrollViewInfo.scrollTo(0, 0);
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
                mScrollLayout.scrollToOpen();
                onBackLastPager(false);

                break;
            case R.id.iv_map_zoom_decrease:  //缩小，减号
                isHandMoveMap = true;
                // Steps from the live camera zoom, not from zoomLevel. isHandMoveMap makes the
                // next status change offer "scan here".
                presenter.updateCenterZoom(presenter.getCurrentMapStatus().zoom - 1);
                break;
            case R.id.iv_map_zoom_increase:  //放大，加号
                isHandMoveMap = true;
                presenter.updateCenterZoom(presenter.getCurrentMapStatus().zoom + 1);
                break;
            case R.id.iv_map_location:  //定位
                isUpdateCenterLocation = true;
                isHandMoveMap = true;
                // The fix arrives in onLocation, where isUpdateCenterLocation moves the camera to
                // it once.
                locationPresenter.startLocation(this, true);
                break;
            case R.id.iv_switch_traffic:
            case R.id.iv_switch_traffic_2:
                // switchTraffic(ivTraffic, ivTraffic2) updates the buttons and returns a boolean.
                // Only when it returns true and the static isFirstOpenTraffic is still set does
                // the layer get switched off and on again 400 ms later on the main handler, and
                // the flag clears so this happens once per process.
                if (presenter.switchTraffic(ivTraffic, ivTraffic2) && NearbyPresenter.isFirstOpenTraffic) {
                    NearbyPresenter.isFirstOpenTraffic = false;
                    ETCPApplication.getMainHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            presenter.switchTraffic(false);
                            presenter.switchTraffic(true);
                        }
                    }, 400);
                }
                break;
            case R.id.iv_report:
            case R.id.iv_report_error:
            case R.id.iv_map_report_right_top:
                if (parkingInfo != null) {
                    startActivity(ReportShowActivity.getIntent(this, parkingInfo.getId(), parkingInfo.getParkingName()));
                }
                break;
            case R.id.relative_info:
            case R.id.linear_map_total:
                // Handles the tap when the list has data or when the page is not the list. On the
                // list page with an empty result, isHeadFocus is false and zoomLevel is 17, so the
                // tap does nothing.
                if (!(isHeadFocus || (zoomLevel != zoomListLevel))) {
                    // do nothing
                } else {
                    handClick();
                }
                break;
            case R.id.iv_switch_stickers:
            case R.id.iv_switch_stickers_2:
                switchSticker();
                break;
            case R.id.iv_select_electric:
            case R.id.iv_select_electric_2:
                switchElectric();
                break;
            // Uses the live map centre as the new query point and clears the search text.
            // isShowTextArea lets the geocode result rename the title. Sticker mode fetches
            // stickers there, and parking mode fetches lots plus the address.
            case R.id.tv_current_scan:
                tvSearch.setText("");
                isShowTextArea=true;

                isSearchResult = false;
                targetLatLng = presenter.getCenterLatLng();

                markerPresenter.updateTargetMarker(targetLatLng);
                if (mScrollLayout.getVisibility() == View.GONE) {

                    presenter.updateCenterZoom(zoomListLevel);
                    viewSticker.setVisibility(View.GONE);
                    httpPresenter.httpRequestStickersList(targetLatLng.latitude, targetLatLng.longitude);
                } else {
                    presenter.requestReverseGeoCodeResult(targetLatLng);
                    httpPresenter.httpRequestNearParking(targetLatLng.latitude,
                            targetLatLng.longitude, selectValue);
                }
                break;
            // Tags the view with its resource name plus "~detail" or "~map" for the current state
            // (failures only print a stack trace), then toggles the panel. A collapsed panel is
            // reset to the top and sent to EXIT.
            case R.id.tv_main_map_desc:
                try {
                    View v = findViewById(viewId);
                    boolean isShow = ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus();
                    ViewHelper.setDescription(v, ViewHelper.getResourceName(v.getResources(), viewId) + "~"
                            + (isShow ? "detail" : "map"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ScrollLayout.Status.OPENED == mScrollLayout.getCurrentStatus()) {
                    mScrollLayout.scrollToExit();
                } else if (ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus()) {
                    mScrollLayout.scrollToOpen();
                } else if (ScrollLayout.Status.CLOSED == mScrollLayout.getCurrentStatus()) {
                    scrollViewInfo.scrollTo(0, 0);
                    mScrollLayout.setToExit();
                }
                break;
            case R.id.tv_main_map_navigation:
                try {
                    View v = findViewById(viewId);
                    boolean isShow = ScrollLayout.Status.EXIT == mScrollLayout.getCurrentStatus();
                    ViewHelper.setDescription(v, ViewHelper.getResourceName(v.getResources(), viewId) + "~"
                            + (isShow ? "detail" : "map"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new NaviSelectDialog(this, this).show();
                ETCPClickUtil.logEvent(mContext, "ParkdetailNavi");
                break;
            // Opens the function grid over a dim shape and lights the items for the current filter
            // and traffic state. The first opening swaps the icon and saves KEY_MORE_FUNC so the
            // new badge does not return.
            case R.id.iv_func_more:
                //显示Recycler
                functionRecycler.setVisibility(View.VISIBLE);
                linearVertical.setVisibility(View.GONE);
                linearBeTween.setVisibility(View.GONE);
                viewShape.setVisibility(View.VISIBLE);
                functionAdapter.setLightShow(selectValue, presenter.isTraffic());
                //记录已查看过更多功能
                Object tag = ivFuncMore.getTag();
                if (null != tag && !(boolean) tag) {
                    ivFuncMore.setImageResource(R.drawable.ic_map_func_more);
                    ivFuncMore.setTag(true);
                    PreferenceTools.putBoolean(NearbyPresenter.KEY_MORE_FUNC, true);
                }
                break;
            // Tapping the dim shape closes the grid and brings back the vertical tool column.
            case R.id.view_shape:
                functionRecycler.setVisibility(View.GONE);
                viewShape.setVisibility(View.GONE);
                setFunctionType(true);
                break;
            case R.id.iv_map_left_return_withe:
                onBackLastPager(true);
                break;
            // Manual retry shown after a list failure. It re-requests the address and the list for
            // the current point, or only shows a toast when offline.
            case R.id.iv_rest_refresh:
                isNetworkConnected = CheckNetwork.isNetworkAvailable();

                if (isNetworkConnected) {
                    ivRestRefresh.setVisibility(View.GONE);
                    presenter.requestReverseGeoCodeResult(targetLatLng);
                    httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,
                            selectValue);
                } else {
                    ToastUtil.showNetError();

                }
                break;
        }
    }

    /**
     * A side-menu position becomes the filter value directly and is requested for the current
     * point. The null check guards against a missing target.
     */
    @Override
    public void onClickItem(int position) {
        selectValue = position;
        //确保有目标点
        if (targetLatLng != null) {
            httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,
                    selectValue, true);
        }
    }

    /**
     * From CLOSED the panel passes through open on its way to EXIT. If the camera is closer than
     * 15, it zooms out to 15 and clears distanceRadius so the next status change queries the wider
     * view.
     */
    @Override
    public void onClickAdapterBottom() {
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.CLOSED) {
            mScrollLayout.setToOpen();
        }
        mScrollLayout.setToExit();
        if (presenter.getCurrentMapStatus().zoom > 15F) {
            distanceRadius = 0;
            isHandMoveMap = true;
            presenter.updateCenterZoom(15F);
        }
    }

    @Override
    public void onItemClickParking(ParkingInfo parkingInfo) {
        markerPresenter.updateFocusMarker(parkingInfo.getId());
    }

    /**
     * One-shot: set by a search pick so the next list response opens the panel, and cleared after
     * every list response.
     */
    boolean isOpen = true; // 列表数据返回后是否展开
    /**
     * True while the list shows a search pick; stops search entry points from overwriting the
     * saved restore point.
     */
    boolean isSearchResult = false; //判断是否 进行搜索数据展示

    /**
     * Whether the list has rows to drag. scrollListener and httpResponseParkingList combine it
     * with the list's scroll position to allow panel dragging.
     */
    boolean isHeadFocus = true; // 列表是否有数据可拖动
    /**
     * Every fix moves the my-location dot, with -1 as direction because heading comes separately
     * from onOrientationChanged. While isLocationRefresh is true, which modes 0 to 2 never clear,
     * each fix also becomes the query point at list zoom and fetches lots.
     */
    @Override
    public void onLocation(ETCPLocation etcpLocation) {
        LatLng location = new LatLng(etcpLocation.getLatitude(), etcpLocation.getLongitude());
        //显示当前定位点，并且刷新出网络点
        if (isLocationRefresh) {
            zoomLevel = zoomListLevel;

            textTitleTotalInfoVal = presenter.matchStrTitleTotalInfoVal(etcpLocation.getAddress());

            isZoomLevelForMap=true;
            targetLatLng = location;
            centerLatLng = location;
            markerPresenter.updateTargetMarker(targetLatLng);
            httpPresenter.httpRequestNearParking(targetLatLng.latitude, targetLatLng.longitude,
                    selectValue);
        }
        presenter.setMyLocationData(location, -1);

        if (isUpdateCenterLocation) {
            isUpdateCenterLocation = false;
            presenter.updateCenterLocation(location);
        }

    }

    /**
     * Panel fully open: map gestures and marker clicks are turned off and the map tools hidden.
     * The detail page shows the left return bar and a three-line name, and the list shows the
     * search bar. The camera moves the target into the visible top strip, with zoom only if
     * isZoomLevelForMap is set.
     */
    @Override
    public void scrollLayoutFinishToOpen() {
        //禁止地图点击
        markerPresenter.setEnable(false);

        isHandMoveMap = false;

        ivTraffic.setVisibility(View.GONE);  //交通路况取消
        tvCurrentScan.setVisibility(View.GONE);  //当前范围扫描
        ivStickers.setVisibility(View.GONE);
        ivReportError.setVisibility(View.GONE);
        presenter.setAllGesturesEnabled(false);

        setFunctionType(false);

        if (18.0f == zoomLevel) {
            linearMapSearch.setVisibility(View.GONE);
            viewInfoReturnLeft.setVisibility(View.VISIBLE);
            tvParkingName.setMaxLines(3);
            //给Scroll置顶
            scrollViewInfo.scrollTo(0, 0);
        } else {
            linearMapSearch.setVisibility(View.VISIBLE);
            viewInfoReturnLeft.setVisibility(View.GONE);
            mRecyclerView.scrollToPosition(0); //给Recycler置顶
        }
        if (isZoomLevelForMap){
            presenter.updateCenterTopLocation(targetLatLng, zoomLevel);
            isZoomLevelForMap=false;
        }else {
            presenter.updateCenterTopLocation(targetLatLng);
        }

        if (tvMainDesc != null) {
            tvMainDesc.setText("显示地图");
            tvMainDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_parking_info_map, 0, 0, 0);
        }
    }


    /**
     * Panel collapsed: the header returns. The list page shows search and the detail page shows
     * report, except for "gp" lots.
     */
    @Override
    public void scrollLayoutFinishToClose() {
        tvInfoTitleTop.setVisibility(View.VISIBLE);
        ivReturnLeftTop.setVisibility(View.VISIBLE);

        if (zoomLevel == zoomListLevel) {
            ivMapSearchTop.setVisibility(View.VISIBLE);
        } else {

            if (null != parkingInfo && !"gp".equals(parkingInfo.getType())) {
                tvMapReportTop.setVisibility(View.VISIBLE);
            }
        }

        if (viewInfoReturnLeft.getVisibility() == View.VISIBLE) {
            viewInfoReturnLeft.setVisibility(View.GONE);
        }

        if (tvMainDesc != null) {
            tvMainDesc.setText("显示地图");
            tvMainDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_parking_info_map, 0, 0, 0);
        }

    }

    /**
     * Panel exited: title height, search offset, map gestures and marker clicks are restored. The
     * detail page shows a one-line name and report for non-"gp" lots, and list pages get the
     * vertical tool column. The camera re-centres on the target, with zoom if flagged.
     */
    @Override
    public void scrollLayoutFinishToExit() {
        //复原
        presenter.setHeight(linearMapTitle, 0);
        linearMapSearch.setTranslationY(0);
        markerPresenter.setEnable(true);
        ivTraffic.setVisibility(View.VISIBLE);

        presenter.setAllGesturesEnabled(true);

        if (zoomLevel == 18F) {
            tvParkingName.setMaxLines(1);
            ivStickers.setVisibility(View.GONE);

            if (null != parkingInfo && !"gp".equals(parkingInfo.getType())) {
                ivReportError.setVisibility(View.VISIBLE);
            }
        } else {
            setFunctionType(true);
        }
        if (isZoomLevelForMap){
            presenter.updateCenterLocation(targetLatLng, zoomLevel);
            isZoomLevelForMap=false;
        }else {
            presenter.updateCenterLocation(targetLatLng);
        }
        if (viewInfoReturnLeft.getVisibility() == View.VISIBLE) {
            viewInfoReturnLeft.setVisibility(View.GONE);
        }
        if (linearMapSearch.getVisibility() == View.GONE) {
            linearMapSearch.setVisibility(View.VISIBLE);
        }

        if (tvMainDesc != null) {
            tvMainDesc.setText("查看详情");
            tvMainDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_parking_info_menu, 0, 0, 0);
        }


    }

    /**
     * v >= 0 scales the header with the drag. Title height is 50dp * (1 - v), so at v = 0.5 it is
     * 25dp and the search bar is offset -100px. Negative v grows the total bar to 39dp * |v|, for
     * example 19.5dp at v = -0.5.
     */
    @Override
    public void scrollLayoutChanged(float v) {
        if (v >= 0) {
            //标题栏高度随下拉修改
            presenter.setHeight(linearMapTitle, (int) (DisplayUtil.dip2px(this, 50) * (1 - v)));
            //搜索修改
            linearMapSearch.setTranslationY(moveTitleDistance * (v - 1));
            // The top header is hidden as soon as dragging starts; scrollLayoutFinishToClose shows
            // it again.
            if (tvInfoTitleTop.getVisibility() == View.VISIBLE) {
                tvInfoTitleTop.setVisibility(View.INVISIBLE);
                ivReturnLeftTop.setVisibility(View.INVISIBLE);
                ivMapSearchTop.setVisibility(View.INVISIBLE);
                tvMapReportTop.setVisibility(View.INVISIBLE);
            }

            // On the detail page the return bar fades in as v drops. value = 255 * (1 - v),
            // clamped to 0..255, and alpha = 255 - value, so v = 0.2 gives alpha 51 and v = 1
            // gives 255.
            if (18F == zoomLevel) {
                //渐变黑
                float value = 255 * (1 - v);
                if (value > 255) {
                    value = 255F;
                } else if (value < 0) {
                    value = 0F;
                }
                viewInfoReturnLeft.getBackground().setAlpha(255 - (int) value);
            }

            // The total bar collapses only at v exactly 1.
            if (linearMapTotal.getVisibility() == View.VISIBLE && v == 1) {
                presenter.setHeight(linearMapTotal, 0);
            }

            if (viewEmpty.getVisibility() == View.VISIBLE) {
                int allHeight = presenter.displayMetrics.heightPixels;
                // Integer division happens before the float conversion. With a 1920px screen,
                // value is 810, so the empty view is 1620px tall at v = 0 and 810px at v = 1.
                float value = (allHeight - 300) / 2;
                presenter.setHeight(viewEmpty, (int) (value + (1 - v) * value));
            }

        } else {
            if (linearMapTotal.getVisibility() == View.VISIBLE) {
                int height = (int) (DisplayUtil.dip2px(this, 39) * Math.abs(v));
                presenter.setHeight(linearMapTotal, height);
            }
        }

    }

    /**
     * Allows panel dragging only while the list's first visible row has top >= 0 (scrolled to the
     * top, or empty with top 0) and the list has data. This keeps list scrolling from also moving
     * the panel.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int top = 0;
            if (null!=recyclerView && recyclerView.getChildCount()!=0){
                View childAt = recyclerView.getChildAt(0);
                top = childAt.getTop();
            }
            mScrollLayout.setEnable(top >= 0 && isHeadFocus);


        }
    };


    /**
     * Asks for the lot detail with the navigation flag true, so httpResponseParkingInfo opens the
     * chooser instead of switching pages.
     */
    @Override
    public void showNaviDialog(ParkingInfo parkingInfo) {
        this.parkingInfo = parkingInfo;
        httpPresenter.httpRequestParkingInfo(parkingInfo.getId(), targetLatLng.latitude, targetLatLng.longitude, parkingInfo.getSuggestionTag(), true);
    }

    /**
     * A tap on empty map goes back only when the panel is in EXIT; this never finishes the
     * activity.
     */
    @Override
    public void onMapEmptyClick() {
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.EXIT) {
            onBackLastPager(false);
        }
    }

    /**
     * After a manual move on a list page (zoom 17 or 15) with no sticker card open, it saves the
     * new centre and offers "scan here". Otherwise the button is hidden. isHandMoveMap is cleared
     * only in the first case.
     */
    @Override
    public boolean onMapStatusChangeFinish(MapStatus mapStatus) {

        if (isHandMoveMap && (zoomLevel == zoomListLevel||15==zoomLevel)) {
            if (viewSticker.getVisibility() != View.VISIBLE) {
                isHandMoveMap = false;
                centerLatLng = mapStatus.target;
                tvCurrentScan.setVisibility(View.VISIBLE);
            } else {
                tvCurrentScan.setVisibility(View.GONE);
            }

        } else {
            tvCurrentScan.setVisibility(View.GONE);
        }
        // Returns false on every path.
        return false;
    }


    /**
     * Shows the lot popup at once and asks for its detail, using targetLatLng as the origin for
     * the distance.
     */
    @Override
    public void onMarkerClick(ETCPMarker etcpMarker) {
        isHandMoveMap = false;
        presenter.showPopupWindowByParking(etcpMarker.getParkingInfo());
        httpPresenter.httpRequestParkingInfo(etcpMarker.getId(), targetLatLng.latitude, targetLatLng.longitude, etcpMarker.getParkingInfo().getSuggestionTag(), false);
    }

    /**
     * Fills the sticker card and centres on the marker at list zoom. Level 1 gets the high-risk
     * text and red colours, and any other level the danger text and orange.
     */
    @Override
    public void onMarkerStickerClick(ETCPMarker etcpMarker) {
        StickerInfo stickerInfo = etcpMarker.getStickerInfo();
        tvStickerName.setText(stickerInfo.getLocation());
        tvStickerTimes.setText(String.valueOf(stickerInfo.getTimes()));

        // 移动地图中心点
        presenter.updateCenterLocation(etcpMarker.getMarker().getPosition(),zoomListLevel);

        // 级别，1高风险 数字
        if (stickerInfo.getLevel() == 1) {
            tvStickerPic.setText(getString(R.string.map_text_hight_risk));
            tvStickerPic.setBackgroundResource(R.drawable.bg_circle_e73f34_90);
            tvStickerTimes.setTextColor(getResources().getColor(R.color.c_e73f34));
        } else {
            tvStickerPic.setText(getString(R.string.map_text_danger));
            tvStickerTimes.setTextColor(getResources().getColor(R.color.c_ff9520));
            tvStickerPic.setBackgroundResource(R.drawable.bg_circle_ff9520_90);
        }



        // First opening raises the location button to the 100 margin so the card does not cover
        // it; onBackLastPager sets it back to 50.
        if (viewSticker.getVisibility() == View.GONE) {
            viewSticker.setVisibility(View.VISIBLE);
            presenter.restMarginHeight(ivLocation, mMapView,100);
        }

    }

    /**
     * Zooms to 15 on the cluster. The cleared radius and the hand-move flag make the next status
     * change query the new area.
     */
    @Override
    public void onMarkerPolymerizationClick(Marker marker) {
        distanceRadius=0;
        isHandMoveMap = true;
        presenter.updateCenterLocation(marker.getPosition(), 15F);
    }

    /**
     * The zoom buttons are greyed and disabled at the map limits and enabled again in
     * onMiddleZoomLevel.
     */
    @Override
    public void onMaxZoomLevel() {


        ivZoomIncrease.setImageResource(R.drawable.ic_zoom_increase_grey);
        ivZoomIncrease.setEnabled(false);

    }

    @Override
    public void onMiddleZoomLevel() {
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
        ivZoomDecrease.setImageResource(R.drawable.ic_zoom_decrease_grey);
        ivZoomDecrease.setEnabled(false);


    }

    /**
     * The panel can be dragged only while the detail scroll sits at its top.
     */
    @Override
    public void onInnerScrollChanged(int topDistance) {
        mScrollLayout.setEnable(topDistance == 0);
    }

    //手势分类控制
    @Override
    public void onPolymerizationStatusChangeMap(MapStatus mapStatus) {
        // 重置定位范围
        httpPresenter.setLatitudeAndLongitude(0, 0);
        // Area-cluster mode: resets the request location and radius and hides the filter. It then
        // geocodes the new centre and, when lastCity is empty or a non-empty city differs from it,
        // hides the panel and requests areas for that city. An empty city with lastCity set does
        // nothing.
        distanceRadius = 0;
        ivElectric.setVisibility(View.GONE);
        presenter.requestReverseGeoCodeResult(mapStatus.target, new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (null != result && null != result.getAddressDetail()) {
                    String city = result.getAddressDetail().city;

                    if (TextUtils.isEmpty(lastCity) || (!TextUtils.isEmpty(city) && !city.equals(lastCity))) {
                        mScrollLayout.setVisibility(View.GONE);
                        lastCity = city;
                        httpPresenter.httpRequestRangeArea(city);
                    }
                }
            }
        });
    }

    /**
     * Lot mode: queries again when no radius is known or the centre has moved more than half the
     * last radius. With a radius of 1000 m, a 600 m move queries and a 400 m move does not. The
     * new radius is measured from the screen's top-left to the new target.
     */
    @Override
    public void onETCPStatusChangeMap(MapStatus mapStatus) {
        lastCity = null;
        double lineDistance = DistanceUtil.getDistance(targetLatLng, centerLatLng);

        if (distanceRadius == 0 || distanceRadius / 2 < lineDistance) {
            mScrollLayout.setVisibility(View.VISIBLE);
            targetLatLng = centerLatLng;
            httpPresenter.httpRequestNearParking(centerLatLng.latitude, centerLatLng.longitude, selectValue);
            LatLng leftTopLatLon = presenter.getScreenLocation(new Point(0, 0));
            distanceRadius = DistanceUtil.getDistance(leftTopLatLon, targetLatLng);
        }
    }

    @Override
    public void onRecommendStatusChangeMap(MapStatus mapStatus) {
        // 重置定位范围
        httpPresenter.setLatitudeAndLongitude(0, 0);
        // Recommend mode: a known radius queries again at once. Without one, a move of 10 m or
        // less does nothing, more than 10 m and less than 350 m only bounces the centre marker,
        // and 350 m or more queries. The radius is cleared on every path.
        if (distanceRadius != 0) {
            targetLatLng = centerLatLng;
            httpPresenter.httpRequestNearParking(centerLatLng.latitude, centerLatLng.longitude, selectValue);
        } else {
            double distance = DistanceUtil.getDistance(targetLatLng, centerLatLng);
            // 10米范围内为中心 不操作了
            if (distance > 10 && distance < 350) {
                animatorMapPresenter.startSkipAnimation(relateCenterMarker);
            } else if (distance >= 350) {
                mScrollLayout.setVisibility(View.VISIBLE);
                targetLatLng = centerLatLng;
                httpPresenter.httpRequestNearParking(centerLatLng.latitude, centerLatLng.longitude, selectValue);
            }
        }
        distanceRadius = 0;

    }

    //手势
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Touching the map while the panel is open sends it to EXIT; other touches count as a
        // manual move for "scan here".
        if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.OPENED) {
            mScrollLayout.scrollToExit();
        } else {
            isHandMoveMap = true;
        }
    }

    @Override
    public void onHttpTrend(TrendToday today) {
        // Stops the loading animation. When the response has details and is marked to show, it
        // fills the chart and scrolls toward the item flagged as the current time plus three
        // (current at 5 scrolls to 8), after layout via post. Otherwise it shows the no-data text.
        presenter.cancelAnimator(ivParkingRod);
        if (today != null){
            if (TextUtils.isEmpty(today.getRemind())){
                tvLegendRemark.setVisibility(View.GONE);
            }else {
                tvLegendRemark.setVisibility(View.VISIBLE);
                tvLegendRemark.setText(today.getRemind());
            }
            List<ParkingTrendDetail> details = today.getParkingTrendDetails();
            if (null != details && today.isShow()) {
                relativeAnimationView.setVisibility(View.GONE);
                AdapterParkingInfoLegend adapter = new AdapterParkingInfoLegend(details,today.getBoundaryLine());
                mRecyclerViewLegend.setAdapter(adapter);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                // 滚动到当前时间段
                for (int q =0 ;q<details.size();q++){
                    final int index=q;
                    if (1 == details.get(q).getIsCurrentTime()){
                        mRecyclerViewLegend.post(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerViewLegend.smoothScrollToPosition(index+3);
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

        if (today == null) {
            return;
        }

        presenter.cancelAnimator(ivParkingRod);
        List<ParkingTrendDetail> details = today.getParkingTrendDetails();
        if (null != details && today.isShow()) {
            relativeAnimationView.setVisibility(View.GONE);

            if (TextUtils.isEmpty(today.getRemind())){
                tvLegendRemark.setVisibility(View.GONE);
            }else {
                tvLegendRemark.setVisibility(View.VISIBLE);
                tvLegendRemark.setText(today.getRemind());
            }

            AdapterParkingInfoLegend adapter = new AdapterParkingInfoLegend(details,today.getBoundaryLine());
            mRecyclerViewLegend.setAdapter(adapter);
            mRecyclerViewLegend.setVisibility(View.VISIBLE);
            for (int q =0 ;q<details.size();q++){
                final int index=q;
                if (1 == details.get(q).getIsCurrentTime()){
                    mRecyclerViewLegend.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerViewLegend.smoothScrollToPosition(index+3);
                        }
                    });
                }
            }
        }else {
            tvMapParkingGetting.setText(R.string.tv_current_nothing_data);
        }
    }

    /**
     * Stops the loading animation and shows the network error in place of the trend.
     */
    @Override
    public void onHttpTrendErrorNetwork() {
        presenter.cancelAnimator(ivParkingRod);
        tvMapParkingGetting.setText(R.string.tv_current_network_error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parking_map;
    }

    /**
     * All three navigation entries aim at the lot's primary passageway when getPrimaryForPassAway
     * finds one, and otherwise at the lot's own coordinates. They do nothing without a stored lot.
     */
    @Override
    public void startNativeNaviSDK() {
        if (parkingInfo != null) {
            PassAway passAway = presenter.getPrimaryForPassAway(parkingInfo.getPassageway());
            if (null == passAway) {
                naviPresenter.startNativeNavi(this, parkingInfo.getLat(), parkingInfo.getLon(), parkingInfo.getParkingName());
            } else {
                naviPresenter.startNativeNavi(this, passAway.getLat(), passAway.getLon(), parkingInfo.getParkingName());
            }
        }
    }

    @Override
    public void startGaoDeNaviSDK() {
        if (parkingInfo != null) {
            PassAway passAway = presenter.getPrimaryForPassAway(parkingInfo.getPassageway());
            if (null == passAway) {
                naviPresenter.startNativeGaoDeNavi(this, parkingInfo.getLat(), parkingInfo.getLon(), parkingInfo.getParkingName());
            } else {
                naviPresenter.startNativeGaoDeNavi(this, passAway.getLat(), passAway.getLon(), parkingInfo.getParkingName());
            }
        }
    }

    @Override
    public void startBaiDuNaviSDK() {
        if (parkingInfo != null) {
            PassAway passAway = presenter.getPrimaryForPassAway(parkingInfo.getPassageway());
            if (null == passAway) {
                naviPresenter.startBaiDuNavi(this, parkingInfo.getLat(), parkingInfo.getLon(), parkingInfo.getParkingName());
            } else {
                naviPresenter.startBaiDuNavi(this, passAway.getLat(), passAway.getLon(), parkingInfo.getParkingName());
            }

        }
    }

    /**
     * Title text built by matchStrTitleTotalInfoVal from a place name or address; it is updated on
     * launch, search, location and geocode.
     */
    String textTitleTotalInfoVal = "";

    /**
     * Updates the title from the address only when isShowTextArea is set; the city is not used
     * here.
     */
    @Override
    public void onGetReverseGeoCodeResult(String address, String city) {
        if (isShowTextArea){
            textTitleTotalInfoVal=presenter.matchStrTitleTotalInfoVal(address);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Case 0 only warns with a toast when fine location is still not granted; it does not
        // request again.
        switch (requestCode) {
            case 0:
                if (!PermisssionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastUtil.showError(mContext.getString(R.string.location_is_close));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view and web view need the activity lifecycle passed on by hand. The network
        // check refreshes the total text, which is replaced by the error text only while location
        // drives the query.
        mMapView.onResume();
        webParking.onResume();

        isNetworkConnected = CheckNetwork.isNetworkAvailable();


        if (!isNetworkConnected) {
            ToastUtil.showError("无网络");
            if (isLocationRefresh) {
                tvMapTotal.setText(getString(R.string.text_net_error_no_parking));
            }
        } else {
            tvMapTotal.setText(getString(R.string.text_loading_more));
        }
    }

    //重写暂停方法
    @Override
    public void onPause() {
        // Pauses the map and web view with the activity.
        super.onPause();
        mMapView.onPause();
        webParking.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the map and web view; neither is used after this.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        webParking.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sensor updates run only while the activity is started.
        sensorPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        sensorPresenter.stop();
    }

    @Override
    public void onOrientationChanged(float x) {
        // Heading-only update: a null location leaves the dot in place and turns it to x.
        presenter.setMyLocationData(null, x);
    }

    /**
     * Draws the overlay of the chosen model (7 basement, 8 outdoor, the same values as
     * showParkingModel) and adds the entrance markers again. It does nothing until a lot has been
     * loaded.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (null == parkingInfo) return;
        switch (checkedId) {
            case R.id.radio_basement:
                markerPresenter.showOverlay(parkingInfo.getOutlines(), parkingInfo.getPassageway(), 7);
                break;
            case R.id.radio_outdoor:
                markerPresenter.showOverlay(parkingInfo.getOutlines(), parkingInfo.getPassageway(), 8);
                break;
        }
        markerPresenter.addMarkerPrimaryPassAway(parkingInfo.getPassageway());
    }

    /**
     * Closes the grid and brings back the vertical tools, then runs the item: 0 charging filter, 1
     * traffic, 2 sticker mode, 3 report for the current lot.
     */
    @Override
    public void onCLickItemFunction(int position) {
        //隐藏Recycler
        functionRecycler.setVisibility(View.GONE);
        viewShape.setVisibility(View.GONE);
        setFunctionType(true);
        switch (position) {
            case 0:
                switchElectric();
                break;
            case 1:
                presenter.switchTraffic(ivTraffic, ivTraffic2);
                break;
            case 2:
                switchSticker();
                break;
            case 3:
                if (null != parkingInfo) {
                    startActivity(ReportShowActivity.getIntent(this, parkingInfo.getId(), parkingInfo.getParkingName()));
                }
                break;
        }
    }

    /**
     * Filters the last response locally without a request. Code 0 keeps everything and reuses
     * datas itself. Codes 2 and 3 also keep lots with type code 146, so code 2 keeps type codes 2
     * and 146. Any other code keeps exact matches. An empty result shows the empty view in place
     * of the list.
     */
    @Override
    public void onClickParkingType(ParkingType parkingType) {
        if (parkingType == null) {
            return;
        }

        List<ParkingInfo> parkingInfoList = new ArrayList<>();
        if (parkingType.getCode() !=0 && null!=datas && datas.size() > 0) {
            for (ParkingInfo playgroundInfo : datas) {
                if (parkingType.getCode() != 2 && parkingType.getCode() != 3) {
                    if (parkingType.getCode() == playgroundInfo.getParkTypeCode()) {
                        parkingInfoList.add(playgroundInfo);
                    }
                } else if (parkingType.getCode() == playgroundInfo.getParkTypeCode()
                        || playgroundInfo.getParkTypeCode() == 146) {
                    parkingInfoList.add(playgroundInfo);
                }
            }
        } else {
            parkingInfoList = datas;
        }

        if (parkingInfoList == null || parkingInfoList.size() < 1) {
            viewEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (null == adapter) {
                adapter = new MapParkingAdapter(parkingInfoList, this);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged(parkingInfoList);
            }
        }
    }
}
