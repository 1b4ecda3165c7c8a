/*
 * Drives a Baidu map screen for nearby parking. It sets up the map and its gestures, reacts to
 * clicks, zoom changes and a bottom ScrollLayout, and forwards each event to a NearbyListener,
 * which decides what to load and show. initMap must run before any method that uses mBaiduMap,
 * because that field is only assigned there. initScrollLayout wires the sliding panel to this
 * object in the same way. Other methods move the camera, toggle traffic, show info windows, run
 * small view animations and build display strings for parking tags, while reverse geocoding
 * answers arrive later through callbacks.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.nearby.scroll.ParkingTag;
import com.VelveVia.yc.funMap.fragment.nearby.scroll.ScrollLayout;
import com.VelveVia.yc.util.AnimatorUtils;
import com.VelveVia.yc.util.DisplayUtil;
import com.VelveVia.yc.util.MapUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.FeedbackDialog;
import com.lorrodex.base.entity.parking.ParkingInfoEntity;

import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered as the ScrollLayout listener in initScrollLayout and as the map status, click and
 * long-click listener in initMap; only status-finish, map click and scroll callbacks do any work.
 */
public class NearbyPresenter implements ScrollLayout.OnScrollChangedListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapLongClickListener {


    // 是否首次开启实时路况
    public static boolean isFirstOpenTraffic = true;
    public static boolean isFirstChargingOpenTraffic = true;

    public static final double DISTANCE = 350;
    public static final double ANIMATOR_DISTANCE = 10;
    public static final float zoomRangeLevel = 15;
    public static final float zoomStickerLevel = 17;
    public static final float zoomInfoLevel = 18;

    public static String KEY_MORE_FUNC = "more_func";
    /**
     * Value in dp that restViewVisibilityList uses both as the ScrollLayout invalidate value and
     * as the location button margin; restMarginHeight picks its 1.4 scale only when margin equals
     * 50, which matches this value.
     */
    public final static int WEIGET_HIGHT = 50;

    // 地图
    BaiduMap mBaiduMap;
    Context mContext;

    //控制手势的控件
    UiSettings mUiSettings;

    //动画
    AnimatorSet carAnimatorSet;

    //移动中心点
    MapStatus.Builder mMapStatusCenter, mMapStatusTOP;

    /**
     * Created lazily in setMyLocationData and then reused, so a later call with a null latLng or
     * an out-of-range direction keeps the values set by earlier calls.
     */
    MyLocationData.Builder locDataBuilder;
    //屏幕尺寸信息
    public DisplayMetrics displayMetrics;
    //自定义监听器
    NearbyListener listener;

    /**
     * Fixed coordinate assigned once in the constructor and exposed for callers.
     */
    public LatLng tianAnMenLatLng;
    //列表最大展开高度占屏幕高度的比例
    private float screenBate = 0.65f;
    //导航栏的高度
    private int naviHeight = 0;

    /**
     * Caches screen metrics, which are later used for the panel height and the camera target
     * points, and looks up the system status bar height by resource name; if the lookup returns 0,
     * mStatusBarHeight keeps its default of 0.
     */
    public NearbyPresenter(Context context, NearbyListener listener) {
        this.mContext = context;
        this.listener = listener;

        tianAnMenLatLng = new LatLng(39.91511018714686, 116.40395441211167);
        displayMetrics = DisplayUtil.getDisplayMetrics(mContext);

        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            mStatusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        System.out.println("mStatusBarHeight: " + mStatusBarHeight);
    }


    /**
     * 根据泊位颜色转换成html文本
     *
     * @param parkingTag
     */
    private String toHtmlForColor(ParkingTag parkingTag) {

        String str = "";
        // Delegates fully to MapUtils; the empty initial value is always overwritten.
        str = MapUtils.tagToHtml(parkingTag);

        return str;
    }

    /**
     * 添加一个分隔点
     *
     * @param str
     */
    public String addDot(String str) {
        // Null or empty input gives an empty string, so callers can append the result without
        // leaving a stray separator; for example "A" becomes "  |  A".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return "  |  " + str;
    }

    /**
     * Adds a fixed 48 to the offsets in restViewVisibilityInfo, so 185 and 150 become 233 and 198;
     * nothing here sets it back to 0.
     */
    public void appendNaviHeight() {
        this.naviHeight = 48;
    }

    /**
     * 取消动画
     */
    public void cancelAnimator(View view) {
        // The set is null until startAnimator has run once; the rotation call passes 60 then 0,
        // the reverse of the 0 then 60 that startAnimator uses.
        if (carAnimatorSet != null) {
            carAnimatorSet.cancel();
        }
        AnimatorUtils.rotation(view, 300, 60, 0).start();
    }

    /**
     * 关闭地图气泡
     */
    public void closePopupWindow() {
        mBaiduMap.hideInfoWindow();
    }

    public LatLng getCenterLatLng() {
        return mBaiduMap.getMapStatus().target;
    }


    public MapStatus getCurrentMapStatus() {
        return mBaiduMap.getMapStatus();
    }


    /**
     * Returns the first integer or decimal found anywhere in str, for example "price 12.5/h" gives
     * "12.5", and returns an empty string when there are no digits. The loop returns on its first
     * pass, so later matches are ignored.
     */
    public String getNumeric(String str) {
        String regEx_num = "\\d+(\\.\\d+)?";
        Pattern p = Pattern.compile(regEx_num);
        Matcher m = p.matcher(str);
        while (m.find()) {
            return m.group(0);
        }
        return "";
    }

    /**
     * Scans the list in order and returns the first entry whose isPrimary is 1 and whose type is 1
     * or 2; returns null for a null list or when nothing matches.
     */
    public PassAway getPrimaryForPassAway(List<PassAway> list) {
        if (list != null) {
            for (PassAway passAway : list) {
                if (passAway.getIsPrimary() == 1 && (passAway.getType() == 1 || passAway.getType() == 2)) {
                    return passAway;
                }
            }
        }
        return null;
    }

    /**
     * 获取在地图中的经纬度
     *
     * @param point
     */
    public LatLng getScreenLocation(Point point) {
        // Converts a screen pixel to a map coordinate using the map's current projection, so the
        // result depends on the present zoom and center.
        Projection projection = mBaiduMap.getProjection();
        return projection.fromScreenLocation(point);
    }

    public String getStr(String str) {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.unknown) : str;
    }

    public String getStrVal(String priceInfo, String remarkInfo) {
        // Returns the will_open_etcp text only when both inputs are empty; otherwise priceInfo is
        // returned as is, and remarkInfo is never returned.
        return (TextUtils.isEmpty(priceInfo) && TextUtils.isEmpty(remarkInfo)) ? mContext.getString(R.string.will_open_etcp) : priceInfo;
    }

    public String getSwitchTags(List<ParkingTag> parkingTags) {
        // Joins tags with addDot's separator, so "A", "B", "C" gives "A  |  B  |  C". Empty tags
        // add nothing, and while the result is still empty the next tag is added without a bar, so
        // leading empty tags leave no stray separator.
        String tag = "";
        if (parkingTags != null) {
            for (ParkingTag parkingTag : parkingTags) {
                if (TextUtils.isEmpty(tag)) {
                    tag += parkingTag.getTag();
                } else {

                    tag += addDot(parkingTag.getTag());
                }
            }
        }
        return tag;
    }


    public String getSwitchTagsFormHtml(List<ParkingTag> parkingTags) {
        return MapUtils.buildTagsHtml(parkingTags);
    }

    public int getSuggestionTagByResId(int suggestionTag) {
        // Codes 1, 2 and 5 share the recommend badge, 3 maps to near and 4 to economy; any other
        // code returns 0, which is not a valid drawable id.
        if (suggestionTag == 1 || suggestionTag == 2 || suggestionTag == 5) {
            return R.drawable.ic_map_info_state_recommend;
        } else if (suggestionTag == 3) {
            return R.drawable.ic_map_info_state_near;
        } else if (suggestionTag == 4) {
            return R.drawable.ic_map_info_state_economy;
        }
        return 0;
    }

    /**
     * Stores baiduMap for all later calls and registers this object for status, click and
     * long-click events. All gestures are switched off first, then only scroll and zoom are turned
     * back on, so every other gesture stays disabled.
     */
    public void initMap(final MapView mMapView, BaiduMap baiduMap) {
        //获得百度地图对象
        this.mBaiduMap = baiduMap;

        //设置为普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图坐标改变监听
        baiduMap.setOnMapStatusChangeListener(this);
        //显示当前位置
        baiduMap.setMyLocationEnabled(true);
        //设置显示定位样式
        int radioStyleRes = R.drawable.ic_marker_location;
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, BitmapDescriptorFactory.fromResource(radioStyleRes)));
        //设置地图点击监听
        baiduMap.setOnMapClickListener(this);
        //设置地图长按监听
        baiduMap.setOnMapLongClickListener(this);
        //移除地图的第二个子视图
        mMapView.removeViewAt(1);
        //显示比例尺
        mMapView.showScaleControl(true);
        //不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);
        //获得地图手势
        mUiSettings = baiduMap.getUiSettings();
        //是否关闭所有手势
        mUiSettings.setAllGesturesEnabled(false);
        //是否允许手势滑动
        mUiSettings.setScrollGesturesEnabled(true);
        //是否允许手势缩放
        mUiSettings.setZoomGesturesEnabled(true);


        // The scale control can only be placed once the view has a height: 60 dp from the left and
        // 70 dp above the bottom; restMarginHeight moves it again when the panel changes.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                mMapView.setScaleControlPosition(new Point(DisplayUtil.dip2px(mContext,60), mMapView.getHeight() - DisplayUtil.dip2px(mContext, 70)));
            }
        });
    }

    /**
     * 初始化底部滑动布局
     */
    public void initScrollLayout(ScrollLayout scrollLayout) {
        // The panel opens to at most 65% of the screen height, for example 0.65 × 2000 px = 1300
        // px, and its exit offset is 50 dp; it starts in the exit state, and this object gets its
        // progress and finish callbacks.
        scrollLayout.setMinOffset(0);
        scrollLayout.setMaxOffset((int) (displayMetrics.heightPixels * screenBate));
        scrollLayout.setExitOffset(DisplayUtil.dip2px(mContext, 50));
        scrollLayout.setIsSupportExit(true);
        scrollLayout.setAllowHorizontalScroll(true);
        scrollLayout.setOnScrollChangedListener(this);
        scrollLayout.setToExit();
    }

    /**
     * 地址是否包含北京
     */
    public boolean isContainsBeiJing(String address) {
        return address.contains(mContext.getString(R.string.beijing));
    }

    /**
     * 实时路况是否打开状态
     */
    public boolean isTraffic() {
        return mBaiduMap.isTrafficEnabled();
    }

    /**
     * 获得附近停车场的标题
     */
    public String matchStrTitleTotalInfoVal(String name) {
        if (!TextUtils.isEmpty(name)) {
            // Wraps a non-empty name in double quotes and appends the near_parks text; a null or
            // empty name gives an empty string.
            return "\"" + (name == null ? "" : name) + "\"" + mContext.getString(R.string.near_parks);
        }
        return "";
    }

    @Override
    public void onChildScroll(int top) {
    }

    /**
     * Epoch milliseconds of the last click passed on to the listener; it starts at 0, so the first
     * click always passes.
     */
    long lastTime;

    @Override
    public void onMapClick(LatLng latLng) {
        long currentTimeMillis = System.currentTimeMillis();
        // Debounce: taps at 1000 and 1500 ms fire once, because 500 is not over 800, while a tap
        // at 1900 ms fires again (900 > 800).
        if (currentTimeMillis - lastTime > 800) {
            lastTime = currentTimeMillis;
            listener.onMapEmptyClick();
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Zoom within one level of the maximum counts as max; for example, if the maximum were 21,
        // any zoom from 20 up would count. The minimum check has no such margin.
        if (mapStatus.zoom >= mBaiduMap.getMaxZoomLevel() - 1) {
            listener.onMaxZoomLevel();
        } else if (mapStatus.zoom <= mBaiduMap.getMinZoomLevel()) {
            listener.onMinZoomLevel();
        } else {
            listener.onMiddleZoomLevel();
        }

        // The three zoom callbacks above run on every finish, but the reload dispatch below runs
        // only when the listener returns true.
        boolean shouldReload = listener.onMapStatusChangeFinish(mapStatus);
        if (!shouldReload) {
            return;
        }
        float zoomLevel = mapStatus.zoom;
        // Reload path by zoom: 16 and above goes to recommend, strictly between 13 and 16 goes to
        // ETCP, and 13 or below goes to polymerization; for example 14.5 reaches
        // onETCPStatusChangeMap.
        if (zoomLevel >= 16) {
            listener.onRecommendStatusChangeMap(mapStatus);
        } else if (zoomLevel < 16 && zoomLevel > 13) {
            listener.onETCPStatusChangeMap(mapStatus);
        } else {
            listener.onPolymerizationStatusChangeMap(mapStatus);
        }
    }

    /**
     * 监听scroll动画完成
     *
     * @param currentStatus 当前状态
     */
    @Override
    public void onScrollFinished(ScrollLayout.Status currentStatus) {
        // Maps each of the three statuses to one listener call; any other status is ignored.
        if (currentStatus == ScrollLayout.Status.EXIT) {
            listener.scrollLayoutFinishToExit();
        } else if (currentStatus == ScrollLayout.Status.OPENED) {
            listener.scrollLayoutFinishToOpen();
        } else if (currentStatus == ScrollLayout.Status.CLOSED) {
            listener.scrollLayoutFinishToClose();
        }
    }


    /**
     * 监听scroll滑动进度变化
     *
     * @param percent 滑动进度
     */
    @Override
    public void onScrollProgressChanged(float percent) {
        // Progress is passed to the listener unchanged.
        listener.scrollLayoutChanged(percent);
    }


    /**
     * 顶部标题的坐标地址变更
     */
    public void requestReverseGeoCodeResult(LatLng latLng) {
        if (latLng != null) {
            // A new GeoCoder is made per request and destroyed in its own callback after the
            // reverse result arrives, so overlapping calls never share a coder.
            final GeoCoder geoCoder = GeoCoder.newInstance();
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(latLng);
            reverseGeoCodeOption.newVersion(1);
            // The listener is attached before reverseGeoCode is issued; it passes the address and
            // the city, and the city is empty when the result has no address detail.
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (result != null && NearbyPresenter.this.listener != null) {
                        ReverseGeoCodeResult.AddressComponent component = result.getAddressDetail();
                        NearbyPresenter.this.listener.onGetReverseGeoCodeResult(
                                result.getAddress(),
                                (component == null ? "" : component.city));
                    }
                    geoCoder.destroy();
                }
            });
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        }
    }

    public void restMarginHeight(ImageView v_location, final MapView mMapView, final int margin) {
        // The button must sit in a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_location.getLayoutParams();
        params.bottomMargin = DisplayUtil.dip2px(mContext, margin);
        v_location.setLayoutParams(params);


        // The scale is 1.4 for a margin of 50 and 1.15 otherwise, so the scale control ends up 70
        // dp above the bottom for 50 (matching initMap) and 172.5 dp for 150.
        final float scale = margin == 50 ? 1.4f : 1.15f;

        final int h = mMapView.getHeight();
        // Before layout the map height is 0, so in that case the position is computed in a posted
        // Runnable, after the view has been measured.
        if (h > 0) {
            mMapView.setScaleControlPosition(new Point(DisplayUtil.dip2px(mContext, 60), h - DisplayUtil.dip2px(mContext, margin * scale)));
        } else {

            mMapView.post(new Runnable() {
                @Override
                public void run() {
                    mMapView.setScaleControlPosition(new Point(DisplayUtil.dip2px(mContext, 60), mMapView.getHeight() - DisplayUtil.dip2px(mContext, margin * scale)));

                }
            });
        }
    }

    /**
     * Shows the single-parking info view; with naviHeight 0 the panel gets 185, and the button
     * margin is 150, which restMarginHeight scales by 1.15.
     */
    public void restViewVisibilityInfo(View viewInfo, ScrollLayout scrollLayout, ImageView v_location, MapView mMapView, View viewList) {
        viewList.setVisibility(View.GONE);
        viewInfo.setVisibility(View.VISIBLE);
        scrollLayout.setInvalidate(185 + naviHeight);
        restMarginHeight(v_location, mMapView, 150 + naviHeight);
    }

    /**
     * Shows the list view, using WEIGET_HIGHT for both the panel and the button margin, so the 1.4
     * scale applies.
     */
    public void restViewVisibilityList(View viewInfo, ScrollLayout scrollLayout, ImageView v_location, MapView mMapView, View viewList) {
        viewList.setVisibility(View.VISIBLE);
        viewInfo.setVisibility(View.GONE);
        scrollLayout.setInvalidate(WEIGET_HIGHT);
        restMarginHeight(v_location, mMapView, WEIGET_HIGHT);
    }

    /**
     * 设置当前地图是否支持手势
     */
    public void setAllGesturesEnabled(boolean enabled) {
        // Does nothing before initMap. Enabling turns back on only scroll and zoom, matching
        // initMap, while disabling turns off every gesture.
        if (mUiSettings != null) {
            if (enabled) {
                mUiSettings.setScrollGesturesEnabled(enabled);
                mUiSettings.setZoomGesturesEnabled(enabled);
            } else {
                mUiSettings.setAllGesturesEnabled(enabled);
            }
        }
    }


    public void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is used as given, in pixels, and the view must already have layout params.
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }


    /**
     * 设置当前定位点
     *
     * @param latLng    位置信息
     * @param direction 方向
     */

    public void setMyLocationData(LatLng latLng, float direction) {
        if (locDataBuilder == null) {
            locDataBuilder = new MyLocationData.Builder();
        }
        if (latLng != null) {
            locDataBuilder.latitude(latLng.latitude).longitude(latLng.longitude);
        }
        // Direction is applied only when strictly between 0 and 360, so 90 updates it, but 0 or a
        // negative value keeps the previous direction.
        if (direction > 0 && direction < 360) {
            locDataBuilder.direction(direction);
        }
        MyLocationData locData = locDataBuilder.build();
        //设置我的位置数据
        mBaiduMap.setMyLocationData(locData);
    }

    public void showFeedbackDialog(ParkingInfo parkingInfo) {

        // Copies only id, name and type into the entity given to FeedbackDialog.
        ParkingInfoEntity parkingInfoEntity = new ParkingInfoEntity();
        parkingInfoEntity.setParkId(parkingInfo.id);
        parkingInfoEntity.setParkName(parkingInfo.parkingName);
        parkingInfoEntity.setType(parkingInfo.getType());
        new FeedbackDialog(mContext, parkingInfoEntity).show();
    }


    //停车场的详情窗体
    public void showPopupWindowByParking(final ParkingInfo parkingInfo) {
        if (parkingInfo == null) {
            return;
        }

        //弹窗在 Y 方向的偏移
        final int offset = (int) mContext.getResources().getDimension(R.dimen.info_window_offset_22);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_map_popwindow, null);
        TextView tv_pop_content = (TextView) contentView.findViewById(R.id.tv_pop_content);

        // The bubble is anchored at the parking coordinates and raised by the
        // info_window_offset_22 dimension through the negative y offset.
        final LatLng latLng = new LatLng(parkingInfo.getLat(), parkingInfo.getLon());

        String parkigSpace = parkingInfo.getCapacityStatus();
        if (!TextUtils.isEmpty(parkigSpace)) {
            tv_pop_content.setText(parkigSpace);
            tv_pop_content.setVisibility(View.VISIBLE);
        } else {
            tv_pop_content.setVisibility(View.GONE);
        }
        // fromView turns the content view into a bitmap, so the text and visibility above must be
        // set before the InfoWindow is built; tapping it asks the listener for the navigation
        // dialog.
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(contentView), latLng, -offset, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {

                listener.showNaviDialog(parkingInfo);

            }
        });
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 显示网页详情
     *
     * @param webView WebView
     * @param keyword 关键字
     */
    public void showWebViewData(WebView webView, String keyword) {
        //支持 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        try {
            // 对关键字进行 URL 编码后拼接到地址上
            String url = UrlConfig.U1 + URLEncoder.encode(keyword, "UTF-8");
            System.out.println("--------->url: " + url);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //定义一个状态栏的高度
    int mStatusBarHeight;

    /**
     * 启动动画
     */
    public void startAnimator(View car, final View animator_view) {
        // The pivot is set in a posted Runnable because width and height are 0 before layout; it
        // sits at the right edge, halfway down.
        animator_view.post(new Runnable() {
            @Override
            public void run() {
                animator_view.setPivotY(animator_view.getHeight() / 2);
                animator_view.setPivotX(animator_view.getWidth());
                AnimatorUtils.rotation(animator_view, 300, 0, 60).start();
            }
        });
        ObjectAnimator animator = AnimatorUtils.scale(car, 300, true, 1.1f, 1, 1.1f);
        // The car animation runs through this field so that cancelAnimator can stop it.
        carAnimatorSet = new AnimatorSet();
        carAnimatorSet.playSequentially(animator);
        carAnimatorSet.start();
    }


    /**
     * 切换实时路况,以及 UI 的更改
     *
     * @param v_traffic 实时路况的图标效果
     * @return boolean
     */
    public boolean switchTraffic(ImageView v_traffic) {
        boolean isOpen = false;
        // Flips the traffic layer, sets the grey or light icon to match, and returns the new
        // state.
        if (mBaiduMap.isTrafficEnabled()) {
            mBaiduMap.setTrafficEnabled(false);
            isOpen = false;
            v_traffic.setImageResource(R.drawable.ic_map_traffic_grey);
        } else {
            mBaiduMap.setTrafficEnabled(true);
            isOpen = true;
            v_traffic.setImageResource(R.drawable.ic_map_traffic_light);
        }
        return isOpen;
    }

    public void updateCenterLocation(LatLng latLng) {
        // The builder is made once and reused, so the screen point stays at the center computed on
        // first use and only the target coordinate changes per call.
        if (mMapStatusCenter == null) {
            mMapStatusCenter = new MapStatus.Builder();
            mMapStatusCenter.targetScreen(new Point(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2));
        }
        mMapStatusCenter.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatusCenter.build()));
    }

    public void updateCenterTopLocation(LatLng latLng) {
        if (mMapStatusTOP == null) {
            mMapStatusTOP = new MapStatus.Builder();
            // Places the coordinate a quarter of the way down the screen, for example at y 500 on
            // a screen 2000 px tall.
            mMapStatusTOP.targetScreen(new Point(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 4));
        }
        mMapStatusTOP.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatusTOP.build()));
    }

    public void updateCenterZoom(float zoom) {
        // Changes only the zoom and keeps the current center.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }


    /**
     * 切换实时路况,以及 UI 的更改
     *
     * @param v_traffic     地图定位图标效果
     * @param v_traffic_txt 实时路况的图标效果
     * @return boolean
     */
    public boolean switchTraffic(ImageView v_traffic, ImageView v_traffic_txt) {
        boolean isOpen = false;
        // Same toggle as the one-icon version, but also swaps the text icon.
        if (mBaiduMap.isTrafficEnabled()) {
            mBaiduMap.setTrafficEnabled(false);
            isOpen = false;
            v_traffic.setImageResource(R.drawable.ic_map_traffic_grey);
            v_traffic_txt.setImageResource(R.drawable.ic_map_traffic_grey_text);
        } else {
            mBaiduMap.setTrafficEnabled(true);
            isOpen = true;
            v_traffic.setImageResource(R.drawable.ic_map_traffic_light);
            v_traffic_txt.setImageResource(R.drawable.ic_map_traffic_light_text);
        }
        return isOpen;
    }

    public void updateCenterLocation(LatLng latLng, float zoom) {
        // Unlike the one-argument version, builds a new status on every call and sets the zoom as
        // well.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoom)
                .targetScreen(new Point(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2))//屏幕中心点 会移动到xy位置上，以此xy为中心缩放。
                .build();

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    public void updateCenterTopLocation(LatLng latLng, float zoom) {
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoom)
                .targetScreen(new Point(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 4))//屏幕中心点 会移动到xy位置上，以此xy为中心缩放。
                .build();

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    public void requestReverseGeoCodeResult(LatLng reqLatLng, OnGetGeoCoderResultListener selectPointChangeListener) {
        if (reqLatLng != null) {
            // Passes both geocode and reverse-geocode results to the caller's listener when it is
            // non-null, and destroys the coder after the reverse result.
            final GeoCoder geoCoder = GeoCoder.newInstance();
            final OnGetGeoCoderResultListener callerListener = selectPointChangeListener;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(reqLatLng));
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    if (callerListener != null) {
                        callerListener.onGetGeoCodeResult(result);
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (callerListener != null) {
                        callerListener.onGetReverseGeoCodeResult(result);
                    }
                    geoCoder.destroy();
                }
            });
        }
    }

    /**
     * 切换实时路况
     *
     * @param isOpen
     */
    public void switchTraffic(boolean isOpen) {
        // Sets the traffic layer directly and leaves every icon untouched.
        if (isOpen) {
            mBaiduMap.setTrafficEnabled(true);
        } else {
            mBaiduMap.setTrafficEnabled(false);
        }
    }


}
