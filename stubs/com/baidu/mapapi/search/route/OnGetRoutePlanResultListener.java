// Stand-in for Baidu Map SDK search (not served by any registry).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    default void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    default void onGetBikingRouteResult(BikingRouteResult result) {
    }

    default void onGetIndoorRouteResult(IndoorRouteResult result) {
    }
}
