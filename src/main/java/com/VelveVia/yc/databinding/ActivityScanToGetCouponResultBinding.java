/*
 * Binds the views of the coupon result layout: a list, two layout containers, a text view and a
 * button. Callers get it from either inflate overload, which delegates to bind, or by calling bind
 * on an existing root. bind checks five ids in order and stops at the first one that is missing. A
 * binding is returned only when every view was found; otherwise a NullPointerException names the
 * missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityScanToGetCouponResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type fixes the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView couponListview;

  @NonNull
  public final LinearLayout failResultLl;

  @NonNull
  public final LinearLayout successResultLl;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final Button viewButton;

  private ActivityScanToGetCouponResultBinding(@NonNull LinearLayout rootView,
      @NonNull ListView couponListview, @NonNull LinearLayout failResultLl,
      @NonNull LinearLayout successResultLl, @NonNull TextView tvFail, @NonNull Button viewButton) {
    this.rootView = rootView;
    this.couponListview = couponListview;
    this.failResultLl = failResultLl;
    this.successResultLl = successResultLl;
    this.tvFail = tvFail;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanToGetCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanToGetCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and then added to parent only on request; calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan_to_get_coupon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanToGetCouponResultBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return, so control reaches the throw with id set to
    // that lookup; coupon_listview is checked first, so it is reported ahead of any later missing
    // view.
    missingId: {
      id = R.id.coupon_listview;
      ListView couponListview = ViewBindings.findChildViewById(rootView, id);
      if (couponListview == null) {
        break missingId;
      }

      id = R.id.fail_result_ll;
      LinearLayout failResultLl = ViewBindings.findChildViewById(rootView, id);
      if (failResultLl == null) {
        break missingId;
      }

      id = R.id.success_result_ll;
      LinearLayout successResultLl = ViewBindings.findChildViewById(rootView, id);
      if (successResultLl == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all five children
      // exist.
      return new ActivityScanToGetCouponResultBinding((LinearLayout) rootView, couponListview,
          failResultLl, successResultLl, tvFail, viewButton);
    }
    // The resource name, not the raw integer, goes into the message, so a failure points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
