// Stand-in for the Baidu Map SDK's route overlay helper (not served by any registry): draws a driving route's line and end markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private DrivingRouteLine line;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(DrivingRouteLine line) {
        this.line = line;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        for (Overlay o : overlays) o.remove();
        overlays.clear();
        if (line == null || line.getPoints().isEmpty()) return;
        List<LatLng> pts = line.getPoints();
        overlays.add(map.addOverlay(new PolylineOptions().points(pts).width(10).color(0xAA3A7FE0)));
        overlays.add(map.addOverlay(new MarkerOptions().position(pts.get(0)).icon(getStartMarker()).zIndex(10)));
        overlays.add(map.addOverlay(new MarkerOptions().position(pts.get(pts.size() - 1)).icon(getTerminalMarker()).zIndex(10)));
    }

    public void zoomToSpan() {
        if (line == null || line.getPoints().isEmpty()) return;
        double n = -90, s = 90, e = -180, w = 180;
        for (LatLng p : line.getPoints()) {
            n = Math.max(n, p.latitude);
            s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude);
            w = Math.min(w, p.longitude);
        }
        double span = Math.max(n - s, e - w);
        // Zoom is log2(360 / span) held to 4–18, so a 0.1 degree span gives about 11.8 and a
        // single point gives 18; the SDK helper instead fits the points' bounds to the view.
        float zoom = span <= 0 ? 18 : (float) Math.max(4, Math.min(18, Math.log(360 / span) / Math.log(2)));
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((n + s) / 2, (e + w) / 2)));
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
