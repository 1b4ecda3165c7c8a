/*
 * Holds the required views of the include_map_nearby_info layout: a FrameLayout root with three
 * included sub-layouts, plain views and a WebView. bind looks up each id in order and builds the
 * bindings for the included views as soon as each is found, so IncludeMapInfoBorderBinding.bind
 * must also find its five TextViews under include_info_border. A missing id in this layout throws
 * a NullPointerException naming it. A missing view inside include_info_border throws from
 * IncludeMapInfoBorderBinding.bind and names that inner id instead.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.InnerScrollView;

public final class IncludeMapNearbyInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three include fields hold binding objects, not views; the included views are reached
   * through their fields, for example includeInfoBorder.tvWorkTime.
   */
  @NonNull
  public final IncludeParkCalculateBinding includeCalculate;

  @NonNull
  public final IncludeMapInfoBorderBinding includeInfoBorder;

  @NonNull
  public final ItemMapPlaygroundBinding relativeInfo;

  @NonNull
  public final InnerScrollView scrollViewInner;

  @NonNull
  public final TextView tvInfoLocation;

  @NonNull
  public final RelativeLayout tvInfoLocationFl;

  @NonNull
  public final TextView tvRemarkNothing;

  /**
   * Declared as plain View, so any view class under view_empty_nothing is accepted.
   */
  @NonNull
  public final View viewEmptyNothing;

  /**
   * bind only looks up this WebView and sets nothing on it.
   */
  @NonNull
  public final WebView webParking;

  private IncludeMapNearbyInfoBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeParkCalculateBinding includeCalculate,
      @NonNull IncludeMapInfoBorderBinding includeInfoBorder,
      @NonNull ItemMapPlaygroundBinding relativeInfo, @NonNull InnerScrollView scrollViewInner,
      @NonNull TextView tvInfoLocation, @NonNull RelativeLayout tvInfoLocationFl,
      @NonNull TextView tvRemarkNothing, @NonNull View viewEmptyNothing,
      @NonNull WebView webParking) {
    this.rootView = rootView;
    this.includeCalculate = includeCalculate;
    this.includeInfoBorder = includeInfoBorder;
    this.relativeInfo = relativeInfo;
    this.scrollViewInner = scrollViewInner;
    this.tvInfoLocation = tvInfoLocation;
    this.tvInfoLocationFl = tvInfoLocationFl;
    this.tvRemarkNothing = tvRemarkNothing;
    this.viewEmptyNothing = viewEmptyNothing;
    this.webParking = webParking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapNearbyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapNearbyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only supplies layout params, and attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.include_map_nearby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapNearbyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_calculate;
      // Included sub-layouts are found as plain View because the nested bind method does its own
      // type check; IncludeMapInfoBorderBinding.bind, for example, casts its root to LinearLayout.
      View includeCalculate = ViewBindings.findChildViewById(rootView, id);
      if (includeCalculate == null) {
        break missingId;
      }
      // Built right after its lookup and before include_info_border is checked; if a later lookup
      // breaks out, this binding is dropped.
      IncludeParkCalculateBinding binding_includeCalculate = IncludeParkCalculateBinding.bind(includeCalculate);

      id = R.id.include_info_border;
      View includeInfoBorder = ViewBindings.findChildViewById(rootView, id);
      if (includeInfoBorder == null) {
        break missingId;
      }
      // A view missing inside this subtree, such as tv_work_num, throws from
      // IncludeMapInfoBorderBinding.bind with that inner id before scroll_view_inner is looked up.
      IncludeMapInfoBorderBinding binding_includeInfoBorder = IncludeMapInfoBorderBinding.bind(includeInfoBorder);

      id = R.id.relative_info;
      View relativeInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativeInfo == null) {
        break missingId;
      }
      ItemMapPlaygroundBinding binding_relativeInfo = ItemMapPlaygroundBinding.bind(relativeInfo);

      id = R.id.scroll_view_inner;
      InnerScrollView scrollViewInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInner == null) {
        break missingId;
      }

      id = R.id.tv_info_location;
      TextView tvInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLocation == null) {
        break missingId;
      }

      id = R.id.tv_info_location_fl;
      RelativeLayout tvInfoLocationFl = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLocationFl == null) {
        break missingId;
      }

      id = R.id.tv_remark_nothing;
      TextView tvRemarkNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkNothing == null) {
        break missingId;
      }

      id = R.id.view_empty_nothing;
      View viewEmptyNothing = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyNothing == null) {
        break missingId;
      }

      id = R.id.web_parking;
      WebView webParking = ViewBindings.findChildViewById(rootView, id);
      if (webParking == null) {
        break missingId;
      }

      // The three nested bindings, not their root views, go to the constructor, and the root must
      // be a FrameLayout for this cast to pass.
      return new IncludeMapNearbyInfoBinding((FrameLayout) rootView, binding_includeCalculate,
          binding_includeInfoBorder, binding_relativeInfo, scrollViewInner, tvInfoLocation,
          tvInfoLocationFl, tvRemarkNothing, viewEmptyNothing, webParking);
    }
    // Reached only by a break in this method; a failure inside IncludeMapInfoBorderBinding.bind
    // throws from there and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
