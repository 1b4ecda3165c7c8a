/*
 * Binds the views of the dialog_charging_filter layout to typed final fields: one ImageView, three
 * LinearLayouts, one nested RelativeLayout and nine TextViews under a RelativeLayout root. Either
 * inflate overload inflates the layout and hands the root to bind. bind can also be called
 * directly on a root that is already inflated. bind resolves all fourteen children in a fixed
 * order, then either builds the binding through the private constructor or throws for the first
 * child it cannot find.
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

public final class DialogChargingFilterBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind fills it by casting the view it is given, so a
   * root that is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearQuickly;

  /**
   * Typed as RelativeLayout even though its name shares the linear prefix; bind assigns it from a
   * generic lookup, so a view of another type under this id fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearSelect;

  @NonNull
  public final LinearLayout linearSlowly;

  @NonNull
  public final TextView tvAllSelected;

  @NonNull
  public final TextView tvChargingEmptyTop;

  @NonNull
  public final TextView tvChargingEmptyVal;

  @NonNull
  public final TextView tvChargingQuicklyTop;

  @NonNull
  public final TextView tvChargingQuicklyVal;

  @NonNull
  public final TextView tvChargingSlowTop;

  @NonNull
  public final TextView tvChargingSlowVal;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private DialogChargingFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSure,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearEmpty,
      @NonNull LinearLayout linearQuickly, @NonNull RelativeLayout linearSelect,
      @NonNull LinearLayout linearSlowly, @NonNull TextView tvAllSelected,
      @NonNull TextView tvChargingEmptyTop, @NonNull TextView tvChargingEmptyVal,
      @NonNull TextView tvChargingQuicklyTop, @NonNull TextView tvChargingQuicklyVal,
      @NonNull TextView tvChargingSlowTop, @NonNull TextView tvChargingSlowVal,
      @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.ivClose = ivClose;
    this.linearEmpty = linearEmpty;
    this.linearQuickly = linearQuickly;
    this.linearSelect = linearSelect;
    this.linearSlowly = linearSlowly;
    this.tvAllSelected = tvAllSelected;
    this.tvChargingEmptyTop = tvChargingEmptyTop;
    this.tvChargingEmptyVal = tvChargingEmptyVal;
    this.tvChargingQuicklyTop = tvChargingQuicklyTop;
    this.tvChargingQuicklyVal = tvChargingQuicklyVal;
    this.tvChargingSlowTop = tvChargingSlowTop;
    this.tvChargingSlowVal = tvChargingSlowVal;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are not applied.
   */
  @NonNull
  public static DialogChargingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and the view is attached by hand below; with true, the inflater would
    // return the parent instead of the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.dialog_charging_filter, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so that a break leaves behind the id that failed;
      // the order of these checks decides which id is reported when several are absent.
      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.linear_quickly;
      LinearLayout linearQuickly = ViewBindings.findChildViewById(rootView, id);
      if (linearQuickly == null) {
        break missingId;
      }

      id = R.id.linear_select;
      RelativeLayout linearSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearSelect == null) {
        break missingId;
      }

      id = R.id.linear_slowly;
      LinearLayout linearSlowly = ViewBindings.findChildViewById(rootView, id);
      if (linearSlowly == null) {
        break missingId;
      }

      id = R.id.tv_all_selected;
      TextView tvAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelected == null) {
        break missingId;
      }

      id = R.id.tv_charging_empty_top;
      TextView tvChargingEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingEmptyTop == null) {
        break missingId;
      }

      id = R.id.tv_charging_empty_val;
      TextView tvChargingEmptyVal = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingEmptyVal == null) {
        break missingId;
      }

      id = R.id.tv_charging_quickly_top;
      TextView tvChargingQuicklyTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingQuicklyTop == null) {
        break missingId;
      }

      id = R.id.tv_charging_quickly_val;
      TextView tvChargingQuicklyVal = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingQuicklyVal == null) {
        break missingId;
      }

      id = R.id.tv_charging_slow_top;
      TextView tvChargingSlowTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSlowTop == null) {
        break missingId;
      }

      id = R.id.tv_charging_slow_val;
      TextView tvChargingSlowVal = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSlowVal == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new DialogChargingFilterBinding((RelativeLayout) rootView, btSure, ivClose,
          linearEmpty, linearQuickly, linearSelect, linearSlowly, tvAllSelected,
          tvChargingEmptyTop, tvChargingEmptyVal, tvChargingQuicklyTop, tvChargingQuicklyVal,
          tvChargingSlowTop, tvChargingSlowVal, tvSelectTitle);
    }
    // Example: if bt_sure and iv_close are found but linear_empty is not, id still holds
    // R.id.linear_empty, and getResourceName turns it into package:type/entry form ending in
    // id/linear_empty for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with any empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
