/*
 * Binds fragment_dialog_coupon's four required child views to final fields: a SmartRefreshLayout,
 * a RecyclerView and two TextViews. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each id in order and calls the private constructor only once all
 * four are found. The first missing id raises a NullPointerException carrying its resource name.
 * The root must be a LinearLayout because of the cast in bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartRefreshLayout from the scwang library; it is looked up first in bind, so a layout without
   * it fails on refresh_view before any other id is checked.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNoUse;

  private FragmentDialogCouponBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvCoupon,
      @NonNull TextView tvClose, @NonNull TextView tvNoUse) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvCoupon = rvCoupon;
    this.tvClose = tvClose;
    this.tvNoUse = tvNoUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so the code
    // after the block reports exactly the view that was absent.
    missingId: {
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

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_no_use;
      TextView tvNoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new FragmentDialogCouponBinding((LinearLayout) rootView, refreshView, rvCoupon,
          tvClose, tvNoUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
