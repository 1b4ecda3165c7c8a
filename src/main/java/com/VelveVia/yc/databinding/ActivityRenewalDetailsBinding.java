/*
 * Binds the renewal details layout, exposing one LinearLayout, three marquee text views and five
 * plain TextViews under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * checks the nine ids in a fixed order and returns a binding only when every one is found, so a
 * caller never receives a binding with a null field. A missing view surfaces as a
 * NullPointerException whose message carries the resource name of that view.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;

public final class ActivityRenewalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final AlwaysMarqueeTextView tvDuration;

  @NonNull
  public final AlwaysMarqueeTextView tvOrderId;

  @NonNull
  public final TextView tvParkingPosition;

  @NonNull
  public final AlwaysMarqueeTextView tvPlates;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters mix TextView and its marquee subclass; the call in bind must keep this order, since
   * passing a marquee view into a TextView slot would compile but bind the wrong view.
   */
  private ActivityRenewalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiscount, @NonNull TextView tvActualAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDiscount, @NonNull AlwaysMarqueeTextView tvDuration,
      @NonNull AlwaysMarqueeTextView tvOrderId, @NonNull TextView tvParkingPosition,
      @NonNull AlwaysMarqueeTextView tvPlates, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llDiscount = llDiscount;
    this.tvActualAmount = tvActualAmount;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvDuration = tvDuration;
    this.tvOrderId = tvOrderId;
    this.tvParkingPosition = tvParkingPosition;
    this.tvPlates = tvPlates;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with a false flag inflates a detached tree, as the one-argument overload
   * does; a true flag needs a real parent.
   */
  @NonNull
  public static ActivityRenewalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renewal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first failure; with tv_date and tv_status both
    // missing, ll_discount and tv_actual_amount succeed, tv_date fails, and only tv_date is named.
    missingId: {
      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // As with the other marquee lookups, the expected class comes from the variable's type; a
      // plain TextView under tv_duration would throw ClassCastException here.
      AlwaysMarqueeTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      AlwaysMarqueeTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_parking_position;
      TextView tvParkingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPosition == null) {
        break missingId;
      }

      id = R.id.tv_plates;
      AlwaysMarqueeTextView tvPlates = ViewBindings.findChildViewById(rootView, id);
      if (tvPlates == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityRenewalDetailsBinding((LinearLayout) rootView, llDiscount, tvActualAmount,
          tvDate, tvDiscount, tvDuration, tvOrderId, tvParkingPosition, tvPlates, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
