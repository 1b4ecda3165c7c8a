/*
 * Keeps the markers and outline overlays of a Baidu map for nearby parking, charging, bike,
 * sticker, area-count and pass-away points, and turns marker clicks into focus changes and
 * listener calls. Most add methods build markers through the addMarker overloads, set each
 * marker's title to an id or coordinate key, and file an ETCPMarker under that title in one of
 * three maps; a click looks the title up again in those maps. Focus is shared state: currentMarker
 * and currentResDrawable hold the selected marker and its former icon, and resetFocusMarker puts
 * that icon back before another marker is selected. Options for fixed icons are cached in fields
 * and reused, with only the position changed per marker. Outline shapes and pass-away markers are
 * kept in separate lists that clearOverlay empties.
 */
package com.VelveVia.yc.funMap.fragment.nearby.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.pile.ChargingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyListener;
import com.VelveVia.yc.funMap.fragment.nearby.OutLines;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingInfo;
import com.VelveVia.yc.funMap.fragment.nearby.PassAway;
import com.VelveVia.yc.funMap.fragment.nearby.StickerInfo;
import com.VelveVia.yc.funMap.fragment.nearby.adapter.AreaPolymerization;
import com.VelveVia.yc.funMap.fragment.nearby.markerutil.CustomLayoutMarker;
import com.VelveVia.yc.funMap.fragment.nearby.markerutil.CustomPolymerizationMarker;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MarkerOptions.MarkerAnimateType;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself as the map's marker click listener in the constructor, so every marker tap on
 * that map arrives at onMarkerClick(Marker).
 */
public class MarkerPresenter implements BaiduMap.OnMarkerClickListener{

    //显示层级
    public final int zIndexOne = 1;//停车场,充电桩,自行车
    public final int zIndexTwo = 2;//停车场,自行车 区别对应
    final int zIndexThree = 3;
    /**
     * Highest level used here; a focused marker is raised to it so it draws over ordinary markers
     * at 1 or 2, suggestion views at 4 and the target at 6.
     */
    final int zIndexSeven = 7;
    final int zIndexFour = 4;//推荐停车场排名
    final int zIndexFive = 5;
    final int zIndexSix = 6;//终点

    /**
     * Keyed by id (the marker title); holds recommended parking, charging or bike markers,
     * depending on which add method ran last.
     */
    private Map<String, ETCPMarker> markers = new HashMap<>();
    /**
     * Range parking markers keyed by id; clicks check this map first, so an id present here and in
     * markers resolves to this entry.
     */
    private Map<String, ETCPMarker> rangeMarkers = new HashMap<>();
    /**
     * Sticker markers keyed by the "lat,lon" text built in addMarkerAllForSticker, which is also
     * their title.
     */
    private Map<String, ETCPMarker> stickerMarkers = new HashMap<>();
    /**
     * Each outline drawn by showOverlay adds two entries here, a filled polygon and a dotted
     * polyline.
     */
    private List<Overlay> overlays = new ArrayList<Overlay>();
    /**
     * Entry, exit and passageway markers from showOverlay and addMarkerPrimaryPassAway;
     * clearOverlay removes and empties them.
     */
    List<Marker> markerPassAway = new ArrayList<>();

    BaiduMap mBaiduMap;
    NearbyListener listener;

    /**
     * Created on the first updateTargetMarker call and moved afterwards; set to null by
     * removeTargetMarker and addMarkerBikeAll.
     */
    Marker targetMarker;
    /**
     * The selected marker; non-null only between a focus change and the next resetFocusMarker or
     * list reload.
     */
    Marker currentMarker;
    /**
     * Icon the selected marker had before it was swapped for the selected drawable;
     * resetFocusMarker needs it to restore the marker.
     */
    BitmapDescriptor currentResDrawable;
    /**
     * Cached options, one per fixed icon; add() builds each on first use and later calls only move
     * its position, so icon, z-index and animation stay as first set.
     */
    MarkerOptions chargingOpt;
    MarkerOptions bikeOpt;
    MarkerOptions targetOpt;
    MarkerOptions etcpOpt;
    MarkerOptions markerOptionsArea; //覆盖物
    MarkerOptions etcpRedOpt;
    MarkerOptions thirdWayOpt;
    MarkerOptions currentOpt;
    MarkerOptions stickerMoreOpt;
    MarkerOptions stickerLessOpt;

    /**
     * Set by showOverlay or addMarkerPrimaryPassAway; while non-null, addMarkerPrimaryPassAway
     * adds nothing.
     */
    PassAway primaryEntry;
    /**
     * When false, taps on markers are ignored, but updateFocusMarker can still change focus.
     */
    boolean enable = true;

    CustomLayoutMarker customLayoutMarker;
    CustomPolymerizationMarker customPolymerizationMarker;

    /**
     * Localized texts from resources; a capacity status equal to either one counts as having
     * space, any other text as full.
     */
    String parking_more = "";
    String parking_less = "";

    public MarkerPresenter(Context context, BaiduMap baiduMap, NearbyListener listener) {
        this.listener = listener;
        mBaiduMap = baiduMap;

        customLayoutMarker = new CustomLayoutMarker(context);
        customPolymerizationMarker = new CustomPolymerizationMarker(context);

        baiduMap.setOnMarkerClickListener(this);

        parking_more = context.getString(R.string.tv_parking_more);
        parking_less = context.getString(R.string.tv_parking_less);
    }

    /**
     * Resolves a tapped marker by its title and returns false on every path. The order of checks
     * matters: a tap on the already focused title is dropped before the enable flag is read, and
     * area-count markers are forwarded before any map lookup.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Compares titles, not marker objects, so a second tap on the focused marker does not swap
        // its icon again or call the listener twice.
        if (currentMarker != null && marker != null && !TextUtils.isEmpty(marker.getTitle()) && marker.getTitle()
            .equals(currentMarker.getTitle())) {
            return false;
        }
        if (enable == false) {
            return false;
        }
        String title = marker.getTitle();
        if ("polymerization".equals(title)) {
            listener.onMarkerPolymerizationClick(marker);
            return false;
        }

        ETCPMarker etcpMarker = null;

        // Lookup order is rangeMarkers, then markers, then stickerMarkers. A title found in none,
        // such as the untitled target or pass-away markers, leaves etcpMarker null, and the call
        // below then returns without effect.
        if (rangeMarkers.containsKey(title)) {
            etcpMarker = rangeMarkers.get(title);
        }
        else if (markers.containsKey(title)) {
            etcpMarker = markers.get(title);
        }
        else if (stickerMarkers.containsKey(title)) {
            ETCPMarker stickerMarker = stickerMarkers.get(title);
            onMarkerClickSticker(stickerMarker);

            return false;
        }

        onMarkerClick(etcpMarker);
        return false;
    }

    /**
     * Level 1 gets the "more" focus icon and any other level the "less" one. The previous focus is
     * restored first, then the sticker's current icon is saved so a later reset can put it back.
     * The z-index is left as is here.
     */
    private void onMarkerClickSticker(ETCPMarker stickerMarker) {
        int stickerLevel = stickerMarker.getStickerInfo().getLevel();

        int drawableId = stickerLevel == 1 ? R.drawable.ic_map_sticker_more_focus :R.drawable.ic_map_sticker_less_focus;

        resetFocusMarker();

        currentMarker = stickerMarker.getMarker();
        currentResDrawable = currentMarker.getIcon();
        currentMarker.setIcon(BitmapDescriptorFactory.fromResource(drawableId));

        listener.onMarkerStickerClick(stickerMarker);
    }

    /**
     * Bike markers skip the focus change but still reach the listener. Every other type gets the
     * park-selected icon unless a more specific case applies. Example: a TYPE_RANGE_PARKING marker
     * with isETCPParking true and parkingStatus 2 gets ic_marker_etcp_selected_red at z-index 7. A
     * charging marker gets ic_map_location_point_selected.
     */
    public void onMarkerClick(ETCPMarker etcpMarker) {
        if (etcpMarker == null) {
            return;
        }
        int type = etcpMarker.getType();
        if (type != ETCPMarker.TYPE_BIKE) {
            // Must run before currentMarker is replaced; otherwise the previously focused marker
            // would keep its selected icon.
            resetFocusMarker();
            currentMarker = etcpMarker.getMarker();
            // Saved before setIcon below; resetFocusMarker restores the marker from this value.
            currentResDrawable = currentMarker.getIcon();
            currentMarker.setZIndex(zIndexSeven);
            int drawableId = R.drawable.ic_marker_park_selected;

            if (type == ETCPMarker.TYPE_RANGE_PARKING || type == ETCPMarker.TYPE_PARKING) {
                if (etcpMarker.isETCPParking) {
                    if (etcpMarker.parkingStatus == 1) { //正常
                        drawableId = R.drawable.ic_marker_etcp_selected;
                    }
                    else { //已满
                        drawableId = R.drawable.ic_marker_etcp_selected_red;
                    }
                }
            }
            else if (type == ETCPMarker.TYPE_CHARGING) {
                drawableId = R.drawable.ic_map_location_point_selected;
            }
            currentMarker.setIcon(BitmapDescriptorFactory.fromResource(drawableId));
        }

        listener.onMarkerClick(etcpMarker);
    }

    /**
     * Removes the three id-keyed marker groups from the map and empties their maps. Outlines,
     * pass-away markers, area-count markers and the target are untouched, and so are the focus
     * fields.
     */
    public void clearAllMarker() {
        clearRecommendMarker();
        removeStickerMarker();
        removeRangeMarker();
    }
    public void clearOverlay(){
        // Cleared so that addMarkerPrimaryPassAway can place a primary pass-away marker again
        // after the overlay is gone.
        primaryEntry = null;
        for (Marker marker : markerPassAway) {
            marker.remove();
        }
        markerPassAway.clear();
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * 停车场推荐markers
     */
    public void clearRecommendMarker() {
        // The loop reads through the key set while nothing is removed from the map, and the map is
        // cleared only after every marker has left the map view.
        Set ids = markers.keySet();
        for (Object id : ids) {
            ETCPMarker marker = markers.get(id);
            marker.getMarker().remove();
        }
        markers.clear();
    }
    public void removeStickerMarker() {
        Set ids = stickerMarkers.keySet();
        for (Object id : ids) {
            ETCPMarker marker = stickerMarkers.get(id);
            marker.getMarker().remove();
        }
        stickerMarkers.clear();
    }
    public void removeRangeMarker() {
        Set ids = rangeMarkers.keySet();
        for (Object id : ids) {
            ETCPMarker marker = rangeMarkers.get(id);
            marker.getMarker().remove();
        }
        rangeMarkers.clear();
    }

    /**
     * True when any outline or pass-away matches tag by park type; the literal 146 also matches
     * whatever tag is. Both lists may be null. An empty or null pair gives false.
     */
    public boolean isModelOverlay(List<OutLines> list, List<PassAway> passAways, int tag) {
        if (list != null) {
            for (OutLines lines : list) {
                if (lines.getPark_type() == tag || lines.getPark_type() == 146) {
                    return true;
                }
            }
        }
        if (passAways != null) {
            for (PassAway passAway : passAways) {
                if (passAway.getParkType() == tag || passAway.getParkType() == 146) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 覆盖物
     */
    public void showOverlay(List<OutLines> list,List<PassAway> passAways,int type) {
        // Removes the previous outlines, pass-away markers and primaryEntry first, so each call
        // shows only the lists passed in.
        clearOverlay();
        List<LatLng> points = new ArrayList<LatLng>();

        //画面
        if (list != null) {
            // Only entries whose park type equals type or 146 are drawn; the same filter appears
            // in isModelOverlay.
            for (OutLines outLines : list) {
                if (outLines.getPark_type() != type && outLines.getPark_type() != 146) {
                    continue;
                }
                List<Double> outlinePoints = outLines.getPoints();
                // The flat list alternates longitude and latitude, so it must have an even length.
                // Example: [116.3, 39.9, 116.4, 39.8] gives the points (39.9, 116.3) and (39.8,
                // 116.4).
                for (int index = 0; index < outlinePoints.size(); index += 2) {
                    Double pointLon = outlinePoints.get(index);
                    Double pointLat = outlinePoints.get(index + 1);
                    LatLng point = new LatLng(pointLat, pointLon);
                    points.add(point);
                }
                OverlayOptions ooPolygon = new PolygonOptions().points(points).fillColor(0x141A82E2);
                OverlayOptions ooPolyline = new PolylineOptions().dottedLine(true).points(points).color(0xAA1A82E2).width(5);
                Overlay overlay1 = mBaiduMap.addOverlay(ooPolygon);
                Overlay overlay2 = mBaiduMap.addOverlay(ooPolyline);
                overlays.add(overlay1);
                overlays.add(overlay2);
                // The one points list is reused for every outline, so it is emptied after each
                // outline is drawn.
                points.clear();
            }
        }

        if (passAways != null) {
            for (PassAway passAway : passAways) {
                if (passAway==null) {
                    continue;
                }
                int psType = passAway.getType();
                if (passAway.getParkType() != type && passAway.getParkType() != 146) {
                    continue;
                }
                // Type 3 is an exit, 1 an entry, 2 a passageway; other values keep 0 and go to the
                // default branch of addMarker.
                int resDrawable = 0;
                if (psType == 3) { //出口
                    resDrawable = R.drawable.ic_map_parking_exit;
                }
                else if (psType == 1) { //入口
                    resDrawable = R.drawable.ic_map_parking_entry;
                }
                else if (psType == 2) {
                    resDrawable = R.drawable.ic_map_parking_passageway;
                }
                // If several entries are marked primary, the last one read becomes primaryEntry.
                if (passAway.getIsPrimary() == 1) {//主要出入口
                    primaryEntry = passAway;
                }
                Marker marker = addMarker(new LatLng(passAway.getLat(), passAway.getLon()), resDrawable);
                markerPassAway.add(marker);
            }
        }
    }

    public void removeTargetMarker() {
        if (targetMarker != null) {
            targetMarker.remove();
            targetMarker = null;
        }
    }

    /**
     * A null opt builds new options with the given animation, z-index and icon. A non-null opt is
     * only moved to point; its resDrawable, animation and z-index arguments are ignored.
     */
    public MarkerOptions add(MarkerOptions opt,LatLng point, int resDrawable,MarkerAnimateType animate,int zIndex) {
        if (opt==null) {
            opt = new MarkerOptions().animateType(animate).zIndex(zIndex).icon(BitmapDescriptorFactory.fromResource(resDrawable));
        }
        opt.position(point);
        return opt;
    }
    /**
     * Unlike the drawable overload, an existing opt also gets its icon replaced when the view
     * yields a descriptor, so one options object can show different content per call. Animation
     * and z-index still come from first creation.
     */
    public MarkerOptions add(MarkerOptions opt,LatLng point,View view,MarkerAnimateType animate,int zIndex) {
        if (opt==null) {
            opt = new MarkerOptions().animateType(animate).zIndex(zIndex);
        }
        opt.position(point);
        if (view!=null) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            if (descriptor!=null) {
                opt.icon(descriptor);
            }
        }
        return opt;
    }

    /**
     * A suggestId from 1 to 7 builds a custom view with the description and icon at z-index 4,
     * above ordinary markers. Example: suggestId 3 gives the labelled view, while 0 or 8 gives the
     * plain icon. The shared customLayoutMarker is filled just before buildView, so its content is
     * that of this call.
     */
    public Marker addMarker(LatLng point, int resDrawable, int suggestId, String suggestDesc) {
        if (suggestId<=7&&suggestId>0) {
            customLayoutMarker.setContentVal(suggestDesc);
            customLayoutMarker.setDrawableRes(resDrawable);
            return (Marker) mBaiduMap.addOverlay(add(null,point,customLayoutMarker.buildView(),MarkerAnimateType.none,zIndexFour));
        }
        else {
            return addMarker(point,resDrawable);
        }
    }
    public Marker addMarker(LatLng point, int resDrawable) {
        // Picks cached options by drawable. Bike, charging and plain park icons sit at level 1,
        // the target at 6, and ETCP and sticker icons at 2. Any other drawable gets fresh options
        // at level 2 on every call.
        switch (resDrawable) {
            case R.drawable.ic_map_location_point_bike:
                bikeOpt = add(bikeOpt,point,resDrawable,MarkerAnimateType.none,zIndexOne);
                currentOpt = bikeOpt;
                break;
            case R.drawable.ic_map_location_point_light:
                chargingOpt = add(chargingOpt,point,resDrawable,MarkerAnimateType.none,zIndexOne);
                currentOpt = chargingOpt;
                break;
            case R.drawable.ic_marker_park:
                thirdWayOpt = add(thirdWayOpt,point,resDrawable,MarkerAnimateType.none,zIndexOne);
                currentOpt = thirdWayOpt;
                break;
            case R.drawable.ic_map_location_target:
                targetOpt = add(targetOpt,point,resDrawable,MarkerAnimateType.none,zIndexSix);
                currentOpt = targetOpt;
                break;
            case R.drawable.ic_marker_etcp:
                etcpOpt = add(etcpOpt,point,resDrawable,MarkerAnimateType.none,zIndexTwo);
                currentOpt = etcpOpt;
                break;
            case R.drawable.ic_marker_etcp_red:
                etcpRedOpt = add(etcpRedOpt,point,resDrawable,MarkerAnimateType.none,zIndexTwo);
                currentOpt = etcpRedOpt;
                break;

            case R.drawable.ic_map_sticker_more:
                stickerMoreOpt = add(stickerMoreOpt,point,resDrawable,MarkerAnimateType.none,zIndexTwo);
                currentOpt = stickerMoreOpt;
                break;
            case R.drawable.ic_map_sticker_less:
                stickerLessOpt = add(stickerLessOpt,point,resDrawable,MarkerAnimateType.none,zIndexTwo);
                currentOpt = stickerLessOpt;
                break;
            default:
                currentOpt = add(null,point,resDrawable,MarkerAnimateType.none,zIndexTwo);
                break;
        }
        return (Marker) mBaiduMap.addOverlay(currentOpt);
    }

    /**
     * Adds recommended parking markers on top of what markers already holds; entries with other
     * ids stay. Type "ss" marks ETCP parking, whose icon follows its capacity status. Other types
     * use the plain park icon. capacityStatus must be non-null for ETCP entries.
     */
    public void addMarkerAll(List<ParkingInfo> list) {
        if (list == null) {
            return;
        }
        // Focus is restored before new markers are placed, so a previously selected marker does
        // not keep its selected icon.
        resetFocusMarker();
        Marker marker;
        Double lat;
        Double lon;
        LatLng point;

        for (int i = 0; i < list.size(); i++) {
            ParkingInfo info = list.get(i);
            String id = info.getId();
            int suggestionTag = info.getSuggestionTag();
            lat = info.getLat();
            lon = info.getLon();
            point = new LatLng(lat, lon);

            String type = info.getType();
            int resDrawable = 0;

            ETCPMarker etcpMarker = new ETCPMarker();

            boolean isETCPParking = "ss".equals(type);
            if (isETCPParking) {
                etcpMarker.setETCPParking(true);
                //空位总数
                String capacityStatus = info.getCapacityStatus();
                if (capacityStatus.equals(parking_more) || capacityStatus.equals(parking_less)) {
                    resDrawable = R.drawable.ic_marker_etcp;
                    etcpMarker.setParkingStatus(1);//正常
                }
                else {
                    etcpMarker.setParkingStatus(2);//已满
                        resDrawable = R.drawable.ic_marker_etcp_red;
                }
            }
            else {
                etcpMarker.setETCPParking(false);
                resDrawable = R.drawable.ic_marker_park;
            }

            marker = addMarker(point, resDrawable,suggestionTag,info.getSuggestionTagDesc());
            // The title is the id, which is how onMarkerClick finds this entry again.
            marker.setTitle(id);

            etcpMarker.setId(id);
            etcpMarker.setTypeImg(suggestionTag);
            etcpMarker.setType(ETCPMarker.TYPE_PARKING);
            etcpMarker.setDistance(info.getDistance());
            etcpMarker.setParkingInfo(info);
            etcpMarker.setMarker(marker);

            // A repeated id replaces the stored entry, and the older map marker is removed so only
            // one marker per id stays visible.
            ETCPMarker oldMarker = markers.put(id, etcpMarker);
            if (oldMarker != null) {
                oldMarker.getMarker().remove();
            }
        }
    }

    /**
     * Every entry is treated as ETCP parking, always with the plain addMarker overload, so no
     * suggestion labels are shown. Unlike addMarkerAll, focus is not reset first. capacityStatus
     * must be non-null.
     */
    public void addMarkerRangeAll(List<ParkingInfo> list) {
        if (list == null) {
            return;
        }
        Marker marker;
        for (int i = 0; i < list.size(); i++) {
            ParkingInfo info = list.get(i);

            Double lat = info.getLat();
            Double lon = info.getLon();
            LatLng point = new LatLng(lat, lon);
            String id = info.getId();

            int resDrawable;

            ETCPMarker etcpMarker = new ETCPMarker();

            //空位总数
            String capacityStatus = info.getCapacityStatus();
            if (capacityStatus.equals(parking_more) || capacityStatus.equals(parking_less)) {
                resDrawable = R.drawable.ic_marker_etcp;
                etcpMarker.setParkingStatus(1);//正常
            }
            else {
                    resDrawable = R.drawable.ic_marker_etcp_red;
                etcpMarker.setParkingStatus(2);//已满
            }

            marker = addMarker(point, resDrawable);
            marker.setTitle(id);

            etcpMarker.setId(id);
            etcpMarker.setETCPParking(true);
            etcpMarker.setType(ETCPMarker.TYPE_RANGE_PARKING);
            etcpMarker.setDistance(info.getDistance());
            etcpMarker.setParkingInfo(info);
            etcpMarker.setMarker(marker);

            // Same replacement rule as addMarkerAll: the older marker for a repeated id is taken
            // off the map.
            ETCPMarker oldRangeMarker = rangeMarkers.put(id, etcpMarker);
            if (oldRangeMarker != null) {
                oldRangeMarker.getMarker().remove();
            }
        }
    }

    /**
     * The list must be non-null. Level 1 gets the "more" icon and any other level the "less" icon.
     */
    public void addMarkerAllForSticker(List<StickerInfo> list){

        for (StickerInfo stickerInfo : list) {
            Double lat_key = stickerInfo.getLat();
            Double lon_key = stickerInfo.getLon();
            // The key is latitude and longitude joined as text, e.g. 39.9 and 116.3 give
            // "39.9,116.3"; a point already shown keeps its marker.
            String key = lat_key + "," + lon_key;

            boolean idContainsKey = stickerMarkers.containsKey(key);
            if (idContainsKey == false){
                LatLng point = new LatLng(lat_key, lon_key);

                int resDrawable;
                int level = stickerInfo.getLevel();
                if (level==1){
                    resDrawable =  R.drawable.ic_map_sticker_more;
                }else {
                    resDrawable = R.drawable.ic_map_sticker_less;
                }

                Marker marker = addMarker(point, resDrawable);
                marker.setTitle(key);

                ETCPMarker etcpMarker = new ETCPMarker();
                etcpMarker.setStickerInfo(stickerInfo);
                etcpMarker.setMarker(marker);
                stickerMarkers.put(key, etcpMarker);
            }
        }
    }
    /**
     * No field keeps these markers; within this class only mBaiduMap.clear() in addMarkerBikeAll
     * removes them. Their shared title routes taps to onMarkerPolymerizationClick.
     */
    public void addMarkerAreaPolymerizationAll(List<AreaPolymerization> list) {
        if (list == null) {
            return;
        }
        for (AreaPolymerization polymerization : list) {
            Double lat = polymerization.getLat();
            Double lon = polymerization.getLon();

            LatLng point = new LatLng(lat, lon);

            String district = polymerization.getDistrict();
            String parkingCount = String.valueOf(polymerization.getParkingCount());

            Marker marker = addAreaMarker(point, district, parkingCount);
            marker.setTitle("polymerization");

        }
    }

    /**
     * Reuses one options object: each call refills the shared view and replaces the icon, while
     * the grow animation and z-index 3 stay as first set.
     */
    private Marker addAreaMarker(LatLng point,String district,String districtNumber) {
        customPolymerizationMarker.setTvDistrict(district);
        customPolymerizationMarker.setTvDistrictNumber(districtNumber);
        markerOptionsArea = add(markerOptionsArea,point,customPolymerizationMarker.buildView(),MarkerAnimateType.grow, zIndexThree);
        return (Marker) mBaiduMap.addOverlay(markerOptionsArea);
    }

    /**
     * Gates only taps routed through onMarkerClick(Marker).
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Charging entries go into the same markers map as parking, keyed by id, at z-index 1 through
     * the cached charging options. A repeated id keeps only the later entry in the map.
     */
    public void addMarkerChargingAll(List<ChargingInfo> list) {
        // The focused icon is restored and the focus fields dropped before the recommend markers
        // are removed. A null list still leaves the map empty.
        resetFocusMarker();
        currentMarker = null;
        currentResDrawable = null;
        clearRecommendMarker();

        if (list == null) {
            return;
        }
        Double lat;
        Double lon;
        LatLng point;
        Marker marker;
        for (int i = 0; i < list.size(); i++) {
            ChargingInfo info = list.get(i);
            lat = info.getLat();
            lon = info.getLon();
            point = new LatLng(lat, lon);
            marker = addMarker(point, R.drawable.ic_map_location_point_light);

            String id = info.getId();
            marker.setTitle(id);

            ETCPMarker etcpMarker = new ETCPMarker();
            etcpMarker.setId(id);
            etcpMarker.setType(ETCPMarker.TYPE_CHARGING);
            etcpMarker.setDistance(info.getDistance());
            etcpMarker.setMarker(marker);

            markers.put(id, etcpMarker);
        }
    }

    /**
     * Loads bike markers after wiping the whole map. The focus fields are dropped without
     * restoring an icon because that marker no longer exists. markers can be cleared without
     * removing each entry, since clear() has already taken them off the map.
     */
    public void addMarkerBikeAll(List<ParkingInfo> list) {

        currentMarker = null;
        currentResDrawable = null;
        markers.clear();
        // Removes every overlay on the map, including range, sticker, area, pass-away and target
        // markers. rangeMarkers, overlays and markerPassAway still hold their entries afterwards;
        // sticker keys and the target are dropped.
        mBaiduMap.clear();
        stickerMarkers.clear();
        targetMarker = null;
        if (list == null) {
            return;
        }
        Double lat;
        Double lon;
        LatLng point;
        Marker marker;
        for (int i = 0; i < list.size(); i++) {
            ParkingInfo info = list.get(i);
            lat = info.getLat();
            lon = info.getLon();
            point = new LatLng(lat, lon);
            marker = addMarker(point, R.drawable.ic_map_location_point_bike);

            String id = info.getId();
            marker.setTitle(id);

            ETCPMarker etcpMarker = new ETCPMarker();
            etcpMarker.setId(id);
            etcpMarker.setType(ETCPMarker.TYPE_BIKE);
            etcpMarker.setDistance(info.getDistance());
            etcpMarker.setMarker(marker);
            etcpMarker.setParkingInfo(info);
            markers.put(id, etcpMarker);
        }
    }

    /**
     * Adds a marker only while primaryEntry is null, taking the first entry with isPrimary 1 and
     * stopping there. A list with none changes nothing. After clearOverlay the next call can add
     * one again.
     */
    public void addMarkerPrimaryPassAway(List<PassAway> passAways) {
        if (passAways==null) {
            return;
        }
        if (primaryEntry==null) {
            for (PassAway passAway : passAways) {
                int isPrimary = passAway.getIsPrimary();
                if (isPrimary==1) {
                    primaryEntry = passAway;
                    addPassAwayMarker(primaryEntry);
                    break;
                }
            }
        }
    }


    /**
     * Same type-to-icon mapping as showOverlay; the marker goes into markerPassAway so
     * clearOverlay removes it.
     */
    private void addPassAwayMarker(PassAway passAway) {
        int psType = passAway.getType();
        int resDrawable = 0;
        if (psType == 3) { //出口
            resDrawable = R.drawable.ic_map_parking_exit;
        }
        else if (psType == 1) { //入口
            resDrawable = R.drawable.ic_map_parking_entry;
        }
        else if (psType == 2) {
            resDrawable = R.drawable.ic_map_parking_passageway;
        }
        Marker marker = addMarker(new LatLng(passAway.getLat(), passAway.getLon()), resDrawable);
        markerPassAway.add(marker);
    }

    /**
     * Focuses a marker by id without a tap, checking markers before rangeMarkers, which is the
     * reverse of the tap handler. An unknown id does nothing.
     */
    public void updateFocusMarker(String id) {
        if (markers.containsKey(id)) {
            onMarkerClick(markers.get(id));
        }else if (rangeMarkers.containsKey(id)) {
            onMarkerClick(rangeMarkers.get(id));
        }
    }
    /**
     * Falls back to def when no target marker exists, for example after removeTargetMarker or
     * addMarkerBikeAll.
     */
    public LatLng getTargetMarker(LatLng def) {
        return targetMarker == null ?  def: targetMarker.getPosition();
    }
    /**
     * Creates the target marker once at z-index 6 and then moves it, so repeated calls keep a
     * single target marker.
     */
    public void updateTargetMarker(LatLng latLng) {
        if (this.targetMarker==null) {
            this.targetMarker = addMarker(latLng, R.drawable.ic_map_location_target);
        }else {
            this.targetMarker.setPosition(latLng);
        }
    }
    /**
     * Needs both the marker and its saved icon; otherwise it does nothing. The z-index goes to 2
     * whatever it was at first. Example: a charging marker created at 1 ends at 2 after being
     * focused and reset.
     */
    public void resetFocusMarker() {
        if (currentMarker != null && currentResDrawable != null) {
            currentMarker.setIcon(currentResDrawable);
            resetFocusZIndex();
            currentMarker = null;
            currentResDrawable = null;
        }
    }
    private void resetFocusZIndex() {
        currentMarker.setZIndex(zIndexTwo);
    }

}
