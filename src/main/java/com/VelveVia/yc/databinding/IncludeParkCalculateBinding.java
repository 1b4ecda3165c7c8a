/*
 * Binds the parking calculation layout, rooted in a LinearLayout, to ten typed child fields: five
 * image views, a RecyclerView, a RelativeLayout and three text views. inflate builds the tree from
 * R.layout.include_park_calculate and passes it to bind. bind resolves each field by id in a fixed
 * order and either builds the binding or throws, naming the first id that is not found. All fields
 * are final and set once in the private constructor, so a binding keeps the views found at bind
 * time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class IncludeParkCalculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapParkingBg;

  @NonNull
  public final ImageView ivMapParkingCar;

  @NonNull
  public final ImageView ivMapParkingRod;

  @NonNull
  public final ImageView ivShapeLeft;

  @NonNull
  public final ImageView ivShapeRight;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerParkingInfoLegend;

  @NonNull
  public final RelativeLayout relativeAnimLegend;

  @NonNull
  public final TextView tvCalculateTitle;

  @NonNull
  public final TextView tvLegendRemark;

  @NonNull
  public final TextView tvMapParkingGetting;

  private IncludeParkCalculateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMapParkingBg, @NonNull ImageView ivMapParkingCar,
      @NonNull ImageView ivMapParkingRod, @NonNull ImageView ivShapeLeft,
      @NonNull ImageView ivShapeRight, @NonNull RecyclerView recyclerParkingInfoLegend,
      @NonNull RelativeLayout relativeAnimLegend, @NonNull TextView tvCalculateTitle,
      @NonNull TextView tvLegendRemark, @NonNull TextView tvMapParkingGetting) {
    this.rootView = rootView;
    this.ivMapParkingBg = ivMapParkingBg;
    this.ivMapParkingCar = ivMapParkingCar;
    this.ivMapParkingRod = ivMapParkingRod;
    this.ivShapeLeft = ivShapeLeft;
    this.ivShapeRight = ivShapeRight;
    this.recyclerParkingInfoLegend = recyclerParkingInfoLegend;
    this.relativeAnimLegend = relativeAnimLegend;
    this.tvCalculateTitle = tvCalculateTitle;
    this.tvLegendRemark = tvLegendRemark;
    this.tvMapParkingGetting = tvMapParkingGetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParkCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() in a hierarchy itself, and the root's
    // layout_ attributes have no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParkCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent; attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_park_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing id throws when the view may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static IncludeParkCalculateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor call and lands on the throw, with id set by the
    // failing lookup. If recycler_parking_info_legend is missing, the five image lookups pass and
    // the sixth check breaks, so the message names that id.
    missingId: {
      id = R.id.iv_map_parking_bg;
      ImageView ivMapParkingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMapParkingBg == null) {
        break missingId;
      }

      id = R.id.iv_map_parking_car;
      ImageView ivMapParkingCar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapParkingCar == null) {
        break missingId;
      }

      id = R.id.iv_map_parking_rod;
      ImageView ivMapParkingRod = ViewBindings.findChildViewById(rootView, id);
      if (ivMapParkingRod == null) {
        break missingId;
      }

      id = R.id.iv_shape_left;
      ImageView ivShapeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivShapeLeft == null) {
        break missingId;
      }

      id = R.id.iv_shape_right;
      ImageView ivShapeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShapeRight == null) {
        break missingId;
      }

      id = R.id.recycler_parking_info_legend;
      // The declared type of the variable decides the cast of the lookup result, so a view with
      // this id but another class fails here with ClassCastException.
      RecyclerView recyclerParkingInfoLegend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParkingInfoLegend == null) {
        break missingId;
      }

      id = R.id.relative_anim_legend;
      RelativeLayout relativeAnimLegend = ViewBindings.findChildViewById(rootView, id);
      if (relativeAnimLegend == null) {
        break missingId;
      }

      id = R.id.tv_calculate_title;
      TextView tvCalculateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTitle == null) {
        break missingId;
      }

      id = R.id.tv_legend_remark;
      TextView tvLegendRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendRemark == null) {
        break missingId;
      }

      id = R.id.tv_map_parking_getting;
      TextView tvMapParkingGetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMapParkingGetting == null) {
        break missingId;
      }

      return new IncludeParkCalculateBinding((LinearLayout) rootView, ivMapParkingBg,
          ivMapParkingCar, ivMapParkingRod, ivShapeLeft, ivShapeRight, recyclerParkingInfoLegend,
          relativeAnimLegend, tvCalculateTitle, tvLegendRemark, tvMapParkingGetting);
    }
    // The resource name lookup runs only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
