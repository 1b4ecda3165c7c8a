/*
 * Binds the fragment_dialog_coupon_item layout to final typed fields: two ImageViews, three
 * TextViews and a plain View. inflate builds the view tree and calls bind. bind finds the six ids
 * in field order and stops at the first one that is absent, throwing a NullPointerException with
 * its resource name. Otherwise it builds the instance through the private constructor.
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

public final class FragmentDialogCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final ImageView ivSelectHook;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  /**
   * Bound to view_line, an id the auth and default dialog bindings also use; the lookup searches
   * only under the root passed to bind, so the shared name causes no clash.
   */
  @NonNull
  public final View viewLine;

  private FragmentDialogCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponIcon, @NonNull ImageView ivSelectHook,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.ivSelectHook = ivSelectHook;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDialogCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by addView after
    // inflation, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_dialog_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in the order of the fields, and id is reassigned before each one. On a
    // break, the name reported is the first view not found, e.g. tv_coupon_date if it and
    // tv_coupon_name are both missing.
    missingId: {
      id = R.id.iv_coupon_icon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_hook;
      ImageView ivSelectHook = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHook == null) {
        break missingId;
      }

      id = R.id.tv_coupon_date;
      TextView tvCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDate == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new FragmentDialogCouponItemBinding((LinearLayout) rootView, ivCouponIcon,
          ivSelectHook, tvCouponDate, tvCouponMoney, tvCouponName, viewLine);
    }
    // getResourceName gives the full name of the id, such as package:id/iv_select_hook, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
