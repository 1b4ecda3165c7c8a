/*
 * Sends a query, together with the current city and coordinates held by EtcpBaseApplication, as a
 * GET request through AbsGateway. Each callback goes to SearchResultListener: start, response
 * data, failure and finish map to its four httpSearch methods.
 */
package com.VelveVia.yc.funMap.activity.search;

import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.gateway.AbsGateway;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;

import database.SearchResult;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchPresenter {
    SearchResultListener listener;
    public SearchPresenter(SearchResultListener searchResultListener) {
        this.listener = searchResultListener;
    }

    public void httpSearchResult(String query) {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("query", query);
        linkedHashMap.put("region", EtcpBaseApplication.getCity());
        linkedHashMap.put("lat", String.valueOf(EtcpBaseApplication.getLatitude()));
        linkedHashMap.put("lon", String.valueOf(EtcpBaseApplication.getLongitude()));
        AbsGateway.getInstance().requestHttpNetworkByGet(UrlConfig.R1, linkedHashMap, new ResultCallback<HttpResult<List<SearchResult>>>() {
            public void onFailure(Exception e) {
                listener.httpSearchFailure();
            }
            public void onFinish() {
                listener.httpSearchComplete();
            }
            public void onStart() {
                listener.httpSearchStart();
            }
            
            // Only the data payload is passed on.
            public void onResponse(HttpResult<List<SearchResult>> httpResult) {
                listener.httpSearchResult(httpResult.getData());
            }
        });
    }
}
