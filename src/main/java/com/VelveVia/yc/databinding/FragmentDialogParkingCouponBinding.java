/*
 * Binds the fragment_dialog_parking_coupon layout's three required children, a FrameLayout, a
 * SmartRefreshLayout and a RecyclerView, to final fields under a LinearLayout root. inflate
 * produces the view tree and passes its root to bind. bind checks fl_close, refresh_view and
 * rv_coupon in that order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDialogParkingCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout bound to fl_close; it is a container view, not a TextView like the close view in
   * the plain coupon binding.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvCoupon;

  private FragmentDialogParkingCouponBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.refreshView = refreshView;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDialogParkingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogParkingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_parking_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogParkingCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed check jump straight to the error path, with id holding that
    // check's resource id.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentDialogParkingCouponBinding((LinearLayout) rootView, flClose, refreshView,
          rvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
