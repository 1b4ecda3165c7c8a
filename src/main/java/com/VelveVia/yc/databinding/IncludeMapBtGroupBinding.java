/*
 * Connects the map button group layout, rooted in a FrameLayout, to typed references for eight
 * images and two LinearLayout containers. Three of the images have a second counterpart whose id
 * ends in _2. Each is bound as its own field, so both copies of a control can be reached
 * separately. Both inflate methods finish in bind, which checks the ten ids in field order and
 * builds the binding through the private constructor only when all are found; otherwise it throws
 * with the name of the first missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class IncludeMapBtGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFuncMore;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSelectElectric;

  @NonNull
  public final ImageView ivSelectElectric2;

  @NonNull
  public final ImageView ivSwitchStickers;

  @NonNull
  public final ImageView ivSwitchStickers2;

  @NonNull
  public final ImageView ivSwitchTraffic;

  @NonNull
  public final ImageView ivSwitchTraffic2;

  @NonNull
  public final LinearLayout linearFuncBetween;

  @NonNull
  public final LinearLayout linearFuncVertical;

  /**
   * Private so bind is the only way to build an instance, keeping every field non-null.
   */
  private IncludeMapBtGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFuncMore, @NonNull ImageView ivReport,
      @NonNull ImageView ivSelectElectric, @NonNull ImageView ivSelectElectric2,
      @NonNull ImageView ivSwitchStickers, @NonNull ImageView ivSwitchStickers2,
      @NonNull ImageView ivSwitchTraffic, @NonNull ImageView ivSwitchTraffic2,
      @NonNull LinearLayout linearFuncBetween, @NonNull LinearLayout linearFuncVertical) {
    this.rootView = rootView;
    this.ivFuncMore = ivFuncMore;
    this.ivReport = ivReport;
    this.ivSelectElectric = ivSelectElectric;
    this.ivSelectElectric2 = ivSelectElectric2;
    this.ivSwitchStickers = ivSwitchStickers;
    this.ivSwitchStickers2 = ivSwitchStickers2;
    this.ivSwitchTraffic = ivSwitchTraffic;
    this.ivSwitchTraffic2 = ivSwitchTraffic2;
    this.linearFuncBetween = linearFuncBetween;
    this.linearFuncVertical = linearFuncVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapBtGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapBtGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is the separate
    // step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_map_bt_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapBtGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_func_more;
      ImageView ivFuncMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncMore == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_select_electric;
      ImageView ivSelectElectric = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectElectric == null) {
        break missingId;
      }

      // The _2 variant is a distinct id from iv_select_electric, so the layout must contain both;
      // having just one makes bind fail.
      id = R.id.iv_select_electric_2;
      ImageView ivSelectElectric2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectElectric2 == null) {
        break missingId;
      }

      id = R.id.iv_switch_stickers;
      ImageView ivSwitchStickers = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStickers == null) {
        break missingId;
      }

      id = R.id.iv_switch_stickers_2;
      ImageView ivSwitchStickers2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStickers2 == null) {
        break missingId;
      }

      id = R.id.iv_switch_traffic;
      ImageView ivSwitchTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTraffic == null) {
        break missingId;
      }

      id = R.id.iv_switch_traffic_2;
      ImageView ivSwitchTraffic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTraffic2 == null) {
        break missingId;
      }

      // The two containers are checked last, so a missing container is reported only after all
      // eight images were found.
      id = R.id.linear_func_between;
      LinearLayout linearFuncBetween = ViewBindings.findChildViewById(rootView, id);
      if (linearFuncBetween == null) {
        break missingId;
      }

      id = R.id.linear_func_vertical;
      LinearLayout linearFuncVertical = ViewBindings.findChildViewById(rootView, id);
      if (linearFuncVertical == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout; another view type throws
      // ClassCastException here.
      return new IncludeMapBtGroupBinding((FrameLayout) rootView, ivFuncMore, ivReport,
          ivSelectElectric, ivSelectElectric2, ivSwitchStickers, ivSwitchStickers2,
          ivSwitchTraffic, ivSwitchTraffic2, linearFuncBetween, linearFuncVertical);
    }
    // If, say, iv_switch_traffic_2 is absent, the seven earlier images pass, that lookup breaks
    // out, and the message names iv_switch_traffic_2 via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
