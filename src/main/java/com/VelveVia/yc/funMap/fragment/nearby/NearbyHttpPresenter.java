/*
 * Builds query maps for nearby charging stations, parking lots, area clusters, parking types,
 * stickers and today's trend, sends each through the shared AbsGateway instance, and reports
 * results to the NearbyListener given at construction. Parking lookups chain together: when the
 * nearby list has fewer than five entries, the position is stored and a paged range search at
 * radius 1500 starts. That search keeps scrollId and rangeParkings between calls and requests page
 * after page until an empty one arrives. It then hands the whole collection to the listener and
 * resets.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

import android.text.TextUtils;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.pile.ChargingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AreaPolymerization;
import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.gateway.AbsGateway;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NearbyHttpPresenter {
    /**
     * Receives every result; set once in the constructor and called without a null check, so it
     * must not be null.
     */
    NearbyListener listener;
    /**
     * Accumulates range-search pages; cleared when a new nearby search starts, when a range
     * request has no cursor, and after the full list is delivered.
     */
    List<ParkingInfo> rangeParkings = new ArrayList<>();
    /**
     * Paging cursor from the range endpoint; when non-empty it is sent with the next range
     * request, and it is reset to null on a new position or when an empty page ends the search.
     */
    String scrollId;
    /**
     * Position of the active range search; a range page is accepted only if the response message
     * equals these two values joined by a comma.
     */
    double latitude,longitude;

    public NearbyHttpPresenter(NearbyListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches one station by id; the distance is not sent but is attached to the returned info
     * before it reaches the listener. Null data produces no callback, and a network exception only
     * shows a toast.
     */
    public void httpRequestChargingInfo(String stationId, final String distance) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("stationId", stationId);
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.T1, map, new ResultCallback<HttpResult<ChargingInfo>>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showError(ETCPApplication.getApplication().getString(R.string.home_bar_no_network_text));
            }

            @Override
            public void onResponse(HttpResult<ChargingInfo> response) {
                ChargingInfo info = response.getData();
                if (info != null) {
                    info.setDistance(distance);
                    listener.httpResponseChargingInfo(info);
                }
            }
        });
    }

    /**
     * Position and filter flags are sent as strings; success passes the list, possibly null, with
     * the server message, while an exception and a server error go to different listener methods.
     */
    public void httpRequestNearCharging(double lat, double lon, int free, int chargeSpeed) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        map.put("free", String.valueOf(free));
        map.put("chargeSpeed", String.valueOf(chargeSpeed));
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.S1, map, new ResultCallback<HttpResult<List<ChargingInfo>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Exception e) {
                listener.httpResponseFailure();
            }

            @Override
            public void onResponse(HttpResult<List<ChargingInfo>> response) {
                listener.httpSuccessChargingList(response.getData(), response.getMessage());
            }

            // A server-reported error is toasted and the list is marked failed, without
            // httpResponseFailure.
            @Override
            public void onResponse(int errorCode, String errorMessage) {
                ToastUtil.showError(errorMessage);
                listener.httpResponseListFailure();
            }
        });
    }

    /**
     * Starts a fresh nearby search: accumulated range results are dropped before the request, and
     * the result is flagged as not selected.
     */
    public void httpRequestNearParking(double lat, double lon, int selectValue) {
        rangeParkings.clear();
        httpRequestNearParking(lat, lon, selectValue, false);
    }

    /**
     * The filter value is sent as onlinePayOnly; isSelected is passed through unchanged to
     * httpResponseParkingList.
     */
    public void httpRequestNearParking(double lat, double lon, int selectValue, final boolean isSelected) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        map.put("onlinePayOnly", String.valueOf(selectValue));
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.M1, map, new ResultCallback<HttpResult<List<ParkingInfo>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Exception e) {
                // A network exception triggers both the general failure and the list failure
                // callbacks.
                listener.httpResponseFailure();
                listener.httpResponseListFailure();
            }

            @Override
            public void onResponse(HttpResult<List<ParkingInfo>> response) {
                List<ParkingInfo> infos = response.getData();
                listener.httpResponseParkingList(infos, response.getMessage(), isSelected);
                // Sparse results widen the search: with, say, three lots returned, the position is
                // stored (clearing scrollId) and a range search at radius 1500 starts with the
                // same filter. The listener has already received the short list by then.
                if (infos == null || infos.size() < 5) {
                    setLatitudeAndLongitude(lat, lon);
                    httpRequestRangeList(lat, lon, 1500, selectValue);
                }
            }

            @Override
            public void onResponse(int errorCode, String errorMessage) {
                ToastUtil.showError(errorMessage);
                listener.httpResponseListFailure();
            }
        });
    }

    /**
     * Requests one page of the range search. Synchronized on this presenter, so the scrollId check
     * and the clearing of rangeParkings do not interleave with another call on a different thread.
     * Each non-empty matching page triggers the next call with the same arguments.
     */
    public synchronized void httpRequestRangeList(double lat, double lon, final int outerRadius, final int selectValue) {
        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        map.put("outerRadius", String.valueOf(outerRadius));
        map.put("onlinePayOnly", String.valueOf(selectValue));
        // A stored cursor means a continuation; without one this is a first page, so earlier
        // accumulated results are discarded.
        if (!TextUtils.isEmpty(scrollId)) {
            map.put("scrollId", scrollId);
        } else {
            rangeParkings.clear();
        }
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.V1, map, new ResultCallback<HttpResult<List<ParkingInfo>>>() {

            @Override
            public void onResponse(HttpResult<List<ParkingInfo>> response) {
                // Only handle pages that belong to the current position
                if ((latitude + "," + longitude).equals(response.getMessage())) {
                    // The cursor from this page is kept for the next request. For example, with
                    // stored 31.2 and 121.5, only a response whose message is 31.2,121.5 gets
                    // here.
                    scrollId = response.getScroll();
                    List<ParkingInfo> infos = response.getData();
                    if (infos != null && infos.size() > 0) {
                        rangeParkings.addAll(infos);
                        listener.httpResponseParkingRangeListMarker(infos,response.getMessage());
                        // Fetch the next page until an empty one arrives
                        httpRequestRangeList(lat, lon, outerRadius, selectValue);
                    } else {
                        // An empty or null page ends paging: the cursor is cleared and the
                        // collection goes to the listener. The listener gets the same list object,
                        // which is emptied right after, so it must copy anything it keeps.
                        scrollId = null;
                        listener.httpResponseParkingRangeList(rangeParkings);
                        rangeParkings.clear();
                    }
                }
            }

            @Override
            public void onResponse(int errorCode, String errorMessage) {
                // Server errors only toast; paging stops here, and scrollId and rangeParkings keep
                // their current contents.
                ToastUtil.showError(errorMessage);
            }
        });
    }

    /**
     * Looks up area clusters by city name; data goes to the listener as returned, including null.
     */
    public void httpRequestRangeArea(String city) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("city", city);
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.W1, map, new ResultCallback<HttpResult<List<AreaPolymerization>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Exception e) {
                listener.httpResponseFailure();
            }

            @Override
            public void onResponse(HttpResult<List<AreaPolymerization>> response) {
                listener.httpResponseParkingRangeAreaList(response.getData());
            }

            @Override
            public void onResponse(int errorCode, String errorMessage) {
                ToastUtil.showError(errorMessage);
                listener.httpResponseListFailure();
            }
        });
    }

    /**
     * Sends an empty parameter map; server errors are only toasted.
     */
    public void httpRequestParkingType() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.N1, map, new ResultCallback<HttpResult<List<ParkingType>>>() {

            @Override
            public void onResponse(HttpResult<List<ParkingType>> response) {
                listener.httpParkingTypes(response.getData());
            }

            @Override
            public void onResponse(int errorCode, String errorMessage) {
                ToastUtil.showError(errorMessage);
            }
        });

    }


    /**
     * Fetches one lot near the given position; suggestionTag is stored on the result and isClear
     * is forwarded to the listener. Null data yields no callback.
     */
    public void httpRequestParkingInfo(String parkingId, double lat, double lon, final int suggestionTag, final boolean isClear) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("parkingId", parkingId);
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.O1, map, new ResultCallback<HttpResult<ParkingInfo>>() {

            @Override
            public void onFailure(Exception e) {
                listener.httpResponseFailure();
                ToastUtil.showError(ETCPApplication.getApplication().getString(R.string.home_bar_no_network_text));
            }

            @Override
            public void onResponse(HttpResult<ParkingInfo> response) {
                ParkingInfo info = response.getData();
                if (info != null) {
                    info.setSuggestionTag(suggestionTag);
                    listener.httpResponseParkingInfo(info, isClear);
                }
            }

            @Override
            public void onResponse(int errorCode, String errorMessage) {
                ToastUtil.showError(errorMessage);
            }
        });

    }

    public void httpRequestStickersList(double lat, double lon) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        // Unlike the other requests, this one goes through POST, with the gateway's boolean
        // argument set to true.
        AbsGateway.getInstance().requestHttpNetworkByPost(UrlConfig.Z1, map, true, new ResultCallback<HttpResult<List<StickerInfo>>>() {
            @Override
            public void onResponse(HttpResult<List<StickerInfo>> response) {
                // Existing stickers are cleared on every success or server error before new ones
                // are shown; an empty result shows a success toast instead of calling
                // httpResponseSticker.
                listener.httpResponseStickerForClearAll();
                List<StickerInfo> infos = response.getData();
                if (infos != null && infos.size() > 0) {
                    listener.httpResponseSticker(infos);
                } else {
                    ToastUtil.showSuccess(ETCPApplication.getApplication().getString(R.string.map_text_near_safe));
                }
            }

            @Override
            public void onResponse(int errorCode, String errorMessage) {
                listener.httpResponseStickerForClearAll();
                ToastUtil.showError(errorMessage);
            }
        });
    }

    /**
     * Sets the position a range page must match and clears scrollId, so the next range request
     * starts from the first page and resets rangeParkings.
     */
    public void setLatitudeAndLongitude(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        scrollId = null;
    }

    /**
     * Fetches today's trend for a lot; onErrorNetwork and onFailure report the same trend network
     * error, and the data, possibly null, goes straight to onHttpTrend.
     */
    public void httpTrendToday(String parkingId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("parkingId", parkingId);
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.P1, map, new ResultCallback<HttpResult<TrendToday>>() {
            @Override
            public void onErrorNetwork() {
                listener.onHttpTrendErrorNetwork();
            }

            @Override
            public void onFailure(Exception e) {
                listener.onHttpTrendErrorNetwork();
            }

            @Override
            public void onResponse(HttpResult<TrendToday> res) {
                listener.onHttpTrend(res.getData());
            }
        });
    }
}
