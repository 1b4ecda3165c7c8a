/*
 * Wraps an inflated pay-success layout whose root is a LinearLayout and exposes six child views as
 * final fields, so callers reach them without doing their own lookups. Both inflate overloads end
 * in bind, which finds every required child by id in a fixed order and only then calls the private
 * constructor. If any child is absent, no binding is built and an exception names the id that was
 * not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * A view binding class for the layout: R.layout.activity_pay_success
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as LinearLayout because bind casts the root to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinished;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView wxpayEntryImage;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set
   * once and is never null.
   */
  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btFinished,
      @NonNull LinearLayout llBt, @NonNull TextView tvAdv, @NonNull TextView tvCoupon,
      @NonNull TextView tvMessage, @NonNull ImageView wxpayEntryImage) {
    this.rootView = rootView;
    this.btFinished = btFinished;
    this.llBt = llBt;
    this.tvAdv = tvAdv;
    this.tvCoupon = tvCoupon;
    this.tvMessage = tvMessage;
    this.wxpayEntryImage = wxpayEntryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater only uses parent to build the root's
    // layout params; the addView below does the attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // if both bt_finished and tv_adv are absent, only bt_finished is reported because the checks
    // stop at the first miss.
    missingId: {
      id = R.id.bt_finished;
      Button btFinished = ViewBindings.findChildViewById(rootView, id);
      if (btFinished == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.wxpay_entry_image;
      ImageView wxpayEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (wxpayEntryImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // children were found.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, btFinished, llBt, tvAdv,
          tvCoupon, tvMessage, wxpayEntryImage);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
