/*
 * Callback contract for the nearby map screen: map status and zoom events, marker and list clicks,
 * scroll-layout states, and request results. Of these, NearbyHttpPresenter calls only result
 * methods, those named http… or onHttpTrend….
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import com.VelveVia.yc.funMap.activity.pile.ChargingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AreaPolymerization;
import com.VelveVia.yc.funMap.fragment.nearby.map.ETCPMarker;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;

import java.util.List;

public interface NearbyListener {
    boolean onMapStatusChangeFinish(MapStatus mapStatus);
    void onETCPStatusChangeMap(MapStatus mapStatus);
    void onPolymerizationStatusChangeMap(MapStatus mapStatus);
    void onRecommendStatusChangeMap(MapStatus mapStatus);
    void onMarkerPolymerizationClick(Marker marker);
    void onGetReverseGeoCodeResult(String address, String city);
    void showNaviDialog(ParkingInfo info);
    void onItemClickParking(ParkingInfo item);

    /**
     * isClick carries the isSelected flag the presenter was given; message is the server message.
     */
    void httpResponseParkingList(List<ParkingInfo> data, String message, boolean isClick);

    void scrollLayoutChanged(float proportion);

    void onMarkerClick(ETCPMarker marker);

    void onMarkerStickerClick(ETCPMarker marker);

    void onMapEmptyClick();

    void httpResponseParkingInfo(ParkingInfo info, boolean isClear);

    /**
     * Receives the presenter's accumulated list, which the presenter clears as soon as this call
     * returns.
     */
    void httpResponseParkingRangeList(List<ParkingInfo> parkingInfos);

    void httpResponseParkingRangeAreaList(List<AreaPolymerization> areas);

    /**
     * Called once per non-empty range page with only that page; latLon is the response message,
     * which matched the search position.
     */
    void httpResponseParkingRangeListMarker(List<ParkingInfo> parkingInfos,String latLon);

    void onClickParkingType(ParkingType parkingType);

    void httpParkingTypes(List<ParkingType> parkingTypes);

    void onMaxZoomLevel();

    void onMiddleZoomLevel();

    void onMinZoomLevel();

    void httpResponseFailure();

    void httpResponseSticker(List<StickerInfo> data);

    void onHttpTrend(TrendToday trend);

    void onHttpTrendErrorNetwork();

    void scrollLayoutFinishToOpen();

    void scrollLayoutFinishToClose();

    void scrollLayoutFinishToExit();

    void onClickAdapterBottom();

    void httpResponseListFailure();

    void httpResponseListComplete();

    void httpResponseListStart();

    void httpResponseChargingInfo(ChargingInfo info);

    /**
     * Called before sticker results are shown and after a sticker error, so existing stickers can
     * be removed first.
     */
    void httpResponseStickerForClearAll();

    void httpSuccessChargingList(List<ChargingInfo> result, String message);
}
