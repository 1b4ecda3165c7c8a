/*
 * Holds typed references to the views of the item_peccancy_car layout, whose root is a
 * RelativeLayout holding a Button, a LinearLayout, five TextViews and one
 * PartialPeccancyInfoItemView from the app's adapter package. Both inflate overloads end in bind,
 * which finds the eight children by id in a fixed order and passes them to the private
 * constructor. An instance exists only when all eight were found, with their expected types.
 * Callers then read the public final fields and getRoot.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.peccancy.PartialPeccancyInfoItemView;

public final class ItemPeccancyCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEditCar;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvLastQuery;

  @NonNull
  public final TextView tvNoAuth;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as the app's own view class, so the lookup for this id must return that class or one of
   * its subclasses.
   */
  @NonNull
  public final PartialPeccancyInfoItemView viewPartialPeccancyInfo;

  /**
   * Only bind calls this, and only after all eight lookups return views, so no field is ever null.
   */
  private ItemPeccancyCarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEditCar,
      @NonNull LinearLayout llCancel, @NonNull TextView tvCancel, @NonNull TextView tvCarNumber,
      @NonNull TextView tvLastQuery, @NonNull TextView tvNoAuth, @NonNull TextView tvStatus,
      @NonNull PartialPeccancyInfoItemView viewPartialPeccancyInfo) {
    this.rootView = rootView;
    this.btnEditCar = btnEditCar;
    this.llCancel = llCancel;
    this.tvCancel = tvCancel;
    this.tvCarNumber = tvCarNumber;
    this.tvLastQuery = tvLastQuery;
    this.tvNoAuth = tvNoAuth;
    this.tvStatus = tvStatus;
    this.viewPartialPeccancyInfo = viewPartialPeccancyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned view is unattached and its root layout attributes get
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching happens
    // next. With attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_peccancy_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was asked for, the view is already in parent before bind runs, so a bind
    // failure leaves it there.
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_edit_car;
      // The generic result is cast to Button at this assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out with a missing-view error.
      Button btnEditCar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCar == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_last_query;
      TextView tvLastQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvLastQuery == null) {
        break missingId;
      }

      id = R.id.tv_no_auth;
      TextView tvNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAuth == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_partial_peccancy_info;
      // This lookup comes last, so a layout missing both tv_status and this view reports
      // tv_status.
      PartialPeccancyInfoItemView viewPartialPeccancyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPartialPeccancyInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ItemPeccancyCarBinding((RelativeLayout) rootView, btnEditCar, llCancel, tvCancel,
          tvCarNumber, tvLastQuery, tvNoAuth, tvStatus, viewPartialPeccancyInfo);
    }
    // id holds the lookup that failed when the block was left, and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
