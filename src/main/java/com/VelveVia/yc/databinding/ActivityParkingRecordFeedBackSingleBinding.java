/*
 * Binds a feedback choice layout, with a LinearLayout root, to three DefaultOptionItemView
 * children. They are found by ID in the order rlCouponError, rlPayError, rlPcError. Both inflate
 * overloads converge on bind, which either returns a binding holding all three or throws a
 * NullPointerException naming the first one missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

public final class ActivityParkingRecordFeedBackSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultOptionItemView rlCouponError;

  @NonNull
  public final DefaultOptionItemView rlPayError;

  @NonNull
  public final DefaultOptionItemView rlPcError;

  private ActivityParkingRecordFeedBackSingleBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultOptionItemView rlCouponError, @NonNull DefaultOptionItemView rlPayError,
      @NonNull DefaultOptionItemView rlPcError) {
    this.rootView = rootView;
    this.rlCouponError = rlCouponError;
    this.rlPayError = rlPayError;
    this.rlPcError = rlPcError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordFeedBackSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attachToParent flag is handled here rather than by the inflater call, which always gets
   * false. When the flag is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityParkingRecordFeedBackSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_record_feed_back_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRecordFeedBackSingleBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds its id for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id on the view that
    // failed. The lines after the block turn that id into the error message.
    missingId: {
      id = R.id.rl_coupon_error;
      DefaultOptionItemView rlCouponError = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponError == null) {
        break missingId;
      }

      id = R.id.rl_pay_error;
      DefaultOptionItemView rlPayError = ViewBindings.findChildViewById(rootView, id);
      if (rlPayError == null) {
        break missingId;
      }

      id = R.id.rl_pc_error;
      DefaultOptionItemView rlPcError = ViewBindings.findChildViewById(rootView, id);
      if (rlPcError == null) {
        break missingId;
      }

      // Every field is non-null here, because each null result has already left the block. The
      // root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityParkingRecordFeedBackSingleBinding((LinearLayout) rootView, rlCouponError,
          rlPayError, rlPcError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
