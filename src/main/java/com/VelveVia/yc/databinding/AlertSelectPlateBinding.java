/*
 * Wraps the alert_select_plate layout and exposes typed references to nineteen of its descendants:
 * six ImageViews, seven LinearLayouts and six TextViews. The layout's root must be a
 * RelativeLayout. The inflate overloads create the view tree and pass it to bind, which checks
 * every id in a fixed order and either throws for the first one missing or fills the holder.
 * Callers reach the root through getRoot and the children through public final fields, which never
 * change once bound.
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

public final class AlertSelectPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is assigned once in the constructor from a view that bind has already confirmed
   * non-null, so readers need no null checks.
   */
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivPlate1;

  @NonNull
  public final ImageView ivPlate2;

  @NonNull
  public final ImageView ivPlate3;

  @NonNull
  public final ImageView ivPlate4;

  @NonNull
  public final ImageView ivPlate5;

  @NonNull
  public final LinearLayout llAllPlates;

  @NonNull
  public final LinearLayout llPlate1;

  @NonNull
  public final LinearLayout llPlate2;

  @NonNull
  public final LinearLayout llPlate3;

  @NonNull
  public final LinearLayout llPlate4;

  @NonNull
  public final LinearLayout llPlate5;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvAllPlates;

  @NonNull
  public final TextView tvPlate1;

  @NonNull
  public final TextView tvPlate2;

  @NonNull
  public final TextView tvPlate3;

  @NonNull
  public final TextView tvPlate4;

  @NonNull
  public final TextView tvPlate5;

  /**
   * The constructor is private, and its argument order must match the return call in bind. Views
   * of the same type sit next to each other, so a swapped pair would still compile while wiring,
   * for example, ivPlate2 into the ivPlate1 field.
   */
  private AlertSelectPlateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivPlate1, @NonNull ImageView ivPlate2, @NonNull ImageView ivPlate3,
      @NonNull ImageView ivPlate4, @NonNull ImageView ivPlate5,
      @NonNull LinearLayout llAllPlates, @NonNull LinearLayout llPlate1,
      @NonNull LinearLayout llPlate2, @NonNull LinearLayout llPlate3,
      @NonNull LinearLayout llPlate4, @NonNull LinearLayout llPlate5,
      @NonNull LinearLayout popLayout, @NonNull TextView tvAllPlates, @NonNull TextView tvPlate1,
      @NonNull TextView tvPlate2, @NonNull TextView tvPlate3, @NonNull TextView tvPlate4,
      @NonNull TextView tvPlate5) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivPlate1 = ivPlate1;
    this.ivPlate2 = ivPlate2;
    this.ivPlate3 = ivPlate3;
    this.ivPlate4 = ivPlate4;
    this.ivPlate5 = ivPlate5;
    this.llAllPlates = llAllPlates;
    this.llPlate1 = llPlate1;
    this.llPlate2 = llPlate2;
    this.llPlate3 = llPlate3;
    this.llPlate4 = llPlate4;
    this.llPlate5 = llPlate5;
    this.popLayout = popLayout;
    this.tvAllPlates = tvAllPlates;
    this.tvPlate1 = tvPlate1;
    this.tvPlate2 = tvPlate2;
    this.tvPlate3 = tvPlate3;
    this.tvPlate4 = tvPlate4;
    this.tvPlate5 = tvPlate5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSelectPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for the root, so the
    // root's layout_ attributes from the file are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSelectPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, even when attachToParent is true, because
    // addView below does the attaching. Otherwise the inflater would return parent rather than the
    // inflated root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.alert_select_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSelectPlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. With iv_plate3 and tv_plate5 both absent, the search stops at iv_plate3 and only that
    // id is reported.
    missingId: {
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_plate1;
      ImageView ivPlate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate1 == null) {
        break missingId;
      }

      id = R.id.iv_plate2;
      ImageView ivPlate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate2 == null) {
        break missingId;
      }

      id = R.id.iv_plate3;
      ImageView ivPlate3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate3 == null) {
        break missingId;
      }

      id = R.id.iv_plate4;
      ImageView ivPlate4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate4 == null) {
        break missingId;
      }

      id = R.id.iv_plate5;
      ImageView ivPlate5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate5 == null) {
        break missingId;
      }

      id = R.id.ll_all_plates;
      LinearLayout llAllPlates = ViewBindings.findChildViewById(rootView, id);
      if (llAllPlates == null) {
        break missingId;
      }

      id = R.id.ll_plate1;
      LinearLayout llPlate1 = ViewBindings.findChildViewById(rootView, id);
      if (llPlate1 == null) {
        break missingId;
      }

      id = R.id.ll_plate2;
      LinearLayout llPlate2 = ViewBindings.findChildViewById(rootView, id);
      if (llPlate2 == null) {
        break missingId;
      }

      id = R.id.ll_plate3;
      LinearLayout llPlate3 = ViewBindings.findChildViewById(rootView, id);
      if (llPlate3 == null) {
        break missingId;
      }

      id = R.id.ll_plate4;
      LinearLayout llPlate4 = ViewBindings.findChildViewById(rootView, id);
      if (llPlate4 == null) {
        break missingId;
      }

      id = R.id.ll_plate5;
      LinearLayout llPlate5 = ViewBindings.findChildViewById(rootView, id);
      if (llPlate5 == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_plates;
      TextView tvAllPlates = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlates == null) {
        break missingId;
      }

      id = R.id.tv_plate1;
      TextView tvPlate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate1 == null) {
        break missingId;
      }

      id = R.id.tv_plate2;
      TextView tvPlate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate2 == null) {
        break missingId;
      }

      id = R.id.tv_plate3;
      TextView tvPlate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate3 == null) {
        break missingId;
      }

      id = R.id.tv_plate4;
      TextView tvPlate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate4 == null) {
        break missingId;
      }

      id = R.id.tv_plate5;
      TextView tvPlate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate5 == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new AlertSelectPlateBinding((RelativeLayout) rootView, ivAll, ivPlate1, ivPlate2,
          ivPlate3, ivPlate4, ivPlate5, llAllPlates, llPlate1, llPlate2, llPlate3, llPlate4,
          llPlate5, popLayout, tvAllPlates, tvPlate1, tvPlate2, tvPlate3, tvPlate4, tvPlate5);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception text points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
