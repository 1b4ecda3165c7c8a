// Stand-in for Baidu Map SDK search (not served by any registry): finds a place by name among the sample data's named places
// and car parks (map.json's "places" and "parkings", in yc.backend.data or stubs/backend/data), else answers "not found";
// a reverse look-up keeps the asked point with an empty address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) {
        listener = l;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        r.location = find(option.city, option.address);
        if (r.location != null) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(r);
            }
        });
        return true;
    }

    /** The first named place of the city (if one is given) whose name holds the address, or null. */
    static LatLng find(String city, String address) {
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        try {
            JsonObject map = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                    System.getProperty("yc.backend.data", "stubs/backend/data"), "map.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String list : new String[]{"places", "parkings"}) {
                for (JsonElement e : map.getAsJsonArray(list)) {
                    JsonObject p = e.getAsJsonObject();
                    String name = p.has("name") ? p.get("name").getAsString() : p.get("parkingName").getAsString();
                    if (name.contains(address.trim()) && (city == null || p.get("city").getAsString().startsWith(city))) {
                        return new LatLng(p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
                    }
                }
            }
        } catch (IOException e) {
            // no sample data: nothing is found
        }
        return null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
