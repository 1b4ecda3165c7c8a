/*
 * Binds the fragment_dialog_parking_coupon_item layout to final typed fields: one ImageView, four
 * TextViews and a plain View under a LinearLayout root. inflate creates the tree and hands its
 * root to bind. bind looks up the six ids in a fixed order and constructs the binding only when
 * each is found; otherwise it throws a NullPointerException naming the first missing id. Several
 * ids (iv_coupon_icon, tv_coupon_money, tv_coupon_name, view_line) also appear in the plain coupon
 * item binding, but each lookup searches only under the root given to bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentDialogParkingCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponParkingName;

  /**
   * Bound to tv_coupon_plater_number, the fifth of the six lookups in bind.
   */
  @NonNull
  public final TextView tvCouponPlaterNumber;

  @NonNull
  public final View viewLine;

  private FragmentDialogParkingCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponIcon, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponParkingName,
      @NonNull TextView tvCouponPlaterNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponParkingName = tvCouponParkingName;
    this.tvCouponPlaterNumber = tvCouponPlaterNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDialogParkingCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogParkingCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; when attachToParent is true the
    // addView below does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_parking_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogParkingCouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it identifies the failing view. If
    // only view_line were missing, the five earlier lookups succeed and the message names
    // view_line.
    missingId: {
      id = R.id.iv_coupon_icon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_parking_name;
      TextView tvCouponParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponParkingName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_plater_number;
      TextView tvCouponPlaterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPlaterNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, so no field of the result is null.
      return new FragmentDialogParkingCouponItemBinding((LinearLayout) rootView, ivCouponIcon,
          tvCouponMoney, tvCouponName, tvCouponParkingName, tvCouponPlaterNumber, viewLine);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
