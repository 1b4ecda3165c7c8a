/*
 * Connects the map include layout, rooted in a RelativeLayout, to typed references for a map view
 * from the map SDK and the controls drawn over it. These are location, zoom, return, refresh and
 * audio images, a center marker with its animator image, a search row with its text, and a current
 * scan label. Either inflate method leads to bind, which finds all twelve children by id in field
 * order and calls the private constructor only if every one is present. Nothing here calls the map
 * view's methods; the binding only holds its reference.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.baidu.mapapi.map.MapView;

public final class IncludeMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenterAnimator;

  @NonNull
  public final ImageView ivLaunchAudio;

  @NonNull
  public final ImageView ivMapLeftReturn;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final ImageView ivMapZoomDecrease;

  @NonNull
  public final ImageView ivMapZoomIncrease;

  @NonNull
  public final ImageView ivRestRefresh;

  @NonNull
  public final LinearLayout linearMapSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout relateCenterMarker;

  @NonNull
  public final TextView tvCurrentScan;

  @NonNull
  public final TextView tvMapSearch;

  /**
   * Private so that bind is the only source of instances, which keeps all twelve public fields and
   * the root non-null.
   */
  private IncludeMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCenterAnimator, @NonNull ImageView ivLaunchAudio,
      @NonNull ImageView ivMapLeftReturn, @NonNull ImageView ivMapLocation,
      @NonNull ImageView ivMapZoomDecrease, @NonNull ImageView ivMapZoomIncrease,
      @NonNull ImageView ivRestRefresh, @NonNull LinearLayout linearMapSearch,
      @NonNull MapView mapView, @NonNull RelativeLayout relateCenterMarker,
      @NonNull TextView tvCurrentScan, @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.ivCenterAnimator = ivCenterAnimator;
    this.ivLaunchAudio = ivLaunchAudio;
    this.ivMapLeftReturn = ivMapLeftReturn;
    this.ivMapLocation = ivMapLocation;
    this.ivMapZoomDecrease = ivMapZoomDecrease;
    this.ivMapZoomIncrease = ivMapZoomIncrease;
    this.ivRestRefresh = ivRestRefresh;
    this.linearMapSearch = linearMapSearch;
    this.mapView = mapView;
    this.relateCenterMarker = relateCenterMarker;
    this.tvCurrentScan = tvCurrentScan;
    this.tvMapSearch = tvMapSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attaching happens in the next
    // step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order follows the field order, so when several ids are missing the first in that
    // order is reported. With iv_map_location and map_view both absent, the three earlier images
    // pass, iv_map_location fails, and map_view is never looked up.
    missingId: {
      id = R.id.iv_center_animator;
      ImageView ivCenterAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAnimator == null) {
        break missingId;
      }

      id = R.id.iv_launch_audio;
      ImageView ivLaunchAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunchAudio == null) {
        break missingId;
      }

      id = R.id.iv_map_left_return;
      ImageView ivMapLeftReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLeftReturn == null) {
        break missingId;
      }

      id = R.id.iv_map_location;
      ImageView ivMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLocation == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_decrease;
      ImageView ivMapZoomDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomDecrease == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_increase;
      ImageView ivMapZoomIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomIncrease == null) {
        break missingId;
      }

      id = R.id.iv_rest_refresh;
      ImageView ivRestRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRestRefresh == null) {
        break missingId;
      }

      id = R.id.linear_map_search;
      LinearLayout linearMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearMapSearch == null) {
        break missingId;
      }

      // The MapView is looked up like the plain widgets; a null here means the layout has no
      // map_view id, which aborts the bind before the remaining two views are checked.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.relate_center_marker;
      RelativeLayout relateCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (relateCenterMarker == null) {
        break missingId;
      }

      id = R.id.tv_current_scan;
      TextView tvCurrentScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScan == null) {
        break missingId;
      }

      id = R.id.tv_map_search;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other view type
      // throws ClassCastException here.
      return new IncludeMapBinding((RelativeLayout) rootView, ivCenterAnimator, ivLaunchAudio,
          ivMapLeftReturn, ivMapLocation, ivMapZoomDecrease, ivMapZoomIncrease, ivRestRefresh,
          linearMapSearch, mapView, relateCenterMarker, tvCurrentScan, tvMapSearch);
    }
    // id still holds whichever lookup broke out, and getResourceName renders it as its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
