/*
 * Connects the home coupon empty-state layout, a LinearLayout root with one TextView child, to a
 * typed binding. Each inflate method ends in bind, which finds that single child by id and throws,
 * naming it, if it is absent.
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

public final class HomeCouponNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNearByParking;

  private HomeCouponNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noNearByParking) {
    this.rootView = rootView;
    this.noNearByParking = noNearByParking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_coupon_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponNoDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With only one required child, the block either returns a binding or breaks with id still set
    // to no_near_by_parking, which the exception then names.
    missingId: {
      id = R.id.no_near_by_parking;
      TextView noNearByParking = ViewBindings.findChildViewById(rootView, id);
      if (noNearByParking == null) {
        break missingId;
      }

      return new HomeCouponNoDataBinding((LinearLayout) rootView, noNearByParking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
