/*
 * Binds the thirteen named child views of an item_renewal_expandable_child tree, rooted in a
 * LinearLayout, to public final fields. These are a button, two image views, three LinearLayouts,
 * a RecyclerView, four TextViews, an AlwaysMarqueeTextView and a plain View. Either inflate
 * overload leads to bind, the only caller of the private constructor, which resolves each id in
 * turn. It stops at the first one it cannot find and throws a NullPointerException with that id's
 * resource name. Nothing is reassigned after construction, so the references stay tied to the one
 * tree passed to bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;

public final class ItemRenewalExpandableChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRenew;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivOtherLine;

  @NonNull
  public final LinearLayout llCarCount;

  @NonNull
  public final LinearLayout llDisableRecycler;

  @NonNull
  public final LinearLayout llDisableRenewal;

  /**
   * The RecyclerView is only bound here, not configured; any adapter or layout manager must be set
   * by the code that holds this binding.
   */
  @NonNull
  public final RecyclerView timeLineRecycler;

  @NonNull
  public final TextView tvExpiredDate;

  /**
   * Declared with the AlwaysMarqueeTextView type, so the view under tv_paltes must be that class
   * or a subclass, not just any TextView.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvPaltes;

  @NonNull
  public final TextView tvParkPosition;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Arguments are matched by position, and many share a type. The three LinearLayouts and the four
   * TextViews could be swapped without a compile error, so bind must keep this exact order.
   */
  private ItemRenewalExpandableChildBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRenew, @NonNull ImageView ivExpand, @NonNull ImageView ivOtherLine,
      @NonNull LinearLayout llCarCount, @NonNull LinearLayout llDisableRecycler,
      @NonNull LinearLayout llDisableRenewal, @NonNull RecyclerView timeLineRecycler,
      @NonNull TextView tvExpiredDate, @NonNull AlwaysMarqueeTextView tvPaltes,
      @NonNull TextView tvParkPosition, @NonNull TextView tvShare, @NonNull TextView tvStatus,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btRenew = btRenew;
    this.ivExpand = ivExpand;
    this.ivOtherLine = ivOtherLine;
    this.llCarCount = llCarCount;
    this.llDisableRecycler = llDisableRecycler;
    this.llDisableRenewal = llDisableRenewal;
    this.timeLineRecycler = timeLineRecycler;
    this.tvExpiredDate = tvExpiredDate;
    this.tvPaltes = tvPaltes;
    this.tvParkPosition = tvParkPosition;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewalExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewalExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the addView below does it only on request. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_renewal_expandable_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewalExpandableChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With thirteen lookups, the error message names only the first missing id in this order. Once
    // that view is added, running again may reveal the next missing one.
    missingId: {
      id = R.id.bt_renew;
      Button btRenew = ViewBindings.findChildViewById(rootView, id);
      if (btRenew == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_other_line;
      ImageView ivOtherLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLine == null) {
        break missingId;
      }

      id = R.id.ll_car_count;
      LinearLayout llCarCount = ViewBindings.findChildViewById(rootView, id);
      if (llCarCount == null) {
        break missingId;
      }

      id = R.id.ll_disable_recycler;
      LinearLayout llDisableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (llDisableRecycler == null) {
        break missingId;
      }

      id = R.id.ll_disable_renewal;
      LinearLayout llDisableRenewal = ViewBindings.findChildViewById(rootView, id);
      if (llDisableRenewal == null) {
        break missingId;
      }

      id = R.id.time_line_recycler;
      // As with every lookup, the declared variable type fixes the expected class. A view with
      // this id that is not a RecyclerView fails with ClassCastException instead of reaching the
      // null check.
      RecyclerView timeLineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeLineRecycler == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_paltes;
      AlwaysMarqueeTextView tvPaltes = ViewBindings.findChildViewById(rootView, id);
      if (tvPaltes == null) {
        break missingId;
      }

      id = R.id.tv_park_position;
      TextView tvParkPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvParkPosition == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemRenewalExpandableChildBinding((LinearLayout) rootView, btRenew, ivExpand,
          ivOtherLine, llCarCount, llDisableRecycler, llDisableRenewal, timeLineRecycler,
          tvExpiredDate, tvPaltes, tvParkPosition, tvShare, tvStatus, viewDivider);
    }
    // id still holds the value set just before the failed lookup, since no later assignment runs
    // after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
