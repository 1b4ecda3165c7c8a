/*
 * Wraps Baidu's PoiSearch for keyword searches of points of interest, either in one fixed city or
 * within a radius of a given point. This object is its own result listener: the SDK delivers
 * results later to onGetPoiResult, which only prints them to standard output. The constructor
 * creates and registers the PoiSearch, and destroy() releases it, so callers own that lifecycle.
 * carPoiSearch is separate. It plans a driving route between two fixed places with its own
 * RoutePlanSearch, and destroys that search when the driving result arrives or at once if the
 * request is not sent.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.List;

public class POISearchPresenter implements OnGetPoiSearchResultListener {
    /**
     * Used as the page capacity, so each page of results holds at most 10 entries.
     */
    private static final int pageNumber = 10;

    PoiSearch mPoiSearch;
    /**
     * A single option object is reused; poiSearchInCity overwrites city, keyword and capacity on
     * each call, while any other setting on it would carry over.
     */
    PoiCitySearchOption poiCitySearchOption;

    public POISearchPresenter() {
        poiCitySearchOption = new PoiCitySearchOption();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    /**
     * Searches a radius of 500 around center for keyStr, 10 per page; results arrive later in
     * onGetPoiResult, not as a return value.
     */
    private void nearbySearch(String keyStr, LatLng center) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(center);
        nearbySearchOption.keyword(keyStr);
        nearbySearchOption.radius(500);
        nearbySearchOption.pageCapacity(pageNumber);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    public void carPoiSearch() {
        // 创建路线规划检索实例
        final RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
        // 创建路线规划检索监听器
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            // 获取公交详情查询结果
            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
            }
            // 获取驾车线路规划结果
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Only the driving callback releases the instance, which matches the single
                // drivingSearch request issued below.
                routePlanSearch.destroy();
            }
            // 获取步行线路规划结果
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
            }
            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }
            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }
        };
        // 设置路线规划检索监听器
        routePlanSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stSearchNode = PlanNode.withCityNameAndPlaceName("北京", "龙泽");
        PlanNode enSearchNode = PlanNode.withCityNameAndPlaceName("北京", "西单");

        // A false return means the request was not sent, so the instance is destroyed here instead
        // of waiting for onGetDrivingRouteResult.
        if (!routePlanSearch.drivingSearch(
                new DrivingRoutePlanOption().from(stSearchNode).to(enSearchNode))) {
            routePlanSearch.destroy();
        }
    }

    /**
     * Releases only the PoiSearch made in the constructor; each RoutePlanSearch from carPoiSearch
     * is released on its own path.
     */
    public void destroy() {
        mPoiSearch.destroy();
    }


    /**
     * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
     * @param result
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        System.out.println("-----------onGetPoiDetailResult : " + result.getAddress());
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Both a null result and RESULT_NOT_FOUND print the not-found line and stop. Any other
        // error prints its code, and the list is printed only for NO_ERROR.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            System.out.println("---------未找到结果");
            return;
        }
        System.out.println("---------poiResult.error: " + poiResult.error);
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiList = poiResult.getAllPoi();
            for (PoiInfo poiInfo : poiList) {
                System.out.println("---------poiInfo: " + poiInfo.address);
            }
        }
    }
    public void poiSearchInCity(String keyword) {
        // The city is always the literal set here, so only the keyword varies between calls.
        poiCitySearchOption.city("北京").keyword(keyword).pageCapacity(pageNumber);
        mPoiSearch.searchInCity(poiCitySearchOption);
    }
}
