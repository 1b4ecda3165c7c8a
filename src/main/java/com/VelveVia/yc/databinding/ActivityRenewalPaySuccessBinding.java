/*
 * Binds the renewal payment success layout, giving typed access to a finish button, a LinearLayout
 * container, two TextViews and an ImageView. The two inflate overloads create the tree from its
 * layout resource and pass it to bind; bind may also be called directly on a root that is already
 * inflated. Every field is final and set once in the private constructor, so the binding stays
 * fixed to the views found at bind time.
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

public final class ActivityRenewalPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinished;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView wxpayEntryImage;

  private ActivityRenewalPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btFinished, @NonNull LinearLayout llBt, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull ImageView wxpayEntryImage) {
    this.rootView = rootView;
    this.btFinished = btFinished;
    this.llBt = llBt;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.wxpayEntryImage = wxpayEntryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; the attach flag is handled
    // separately, so the inflater returns the new root rather than the parent, and bind receives
    // that root.
    View root = inflater.inflate(R.layout.activity_renewal_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order: bt_finished, ll_bt, tv_amount, tv_status, wxpay_entry_image; a
    // break from any one skips the rest and leaves id set to that view's id.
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.wxpay_entry_image;
      ImageView wxpayEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (wxpayEntryImage == null) {
        break missingId;
      }

      return new ActivityRenewalPaySuccessBinding((LinearLayout) rootView, btFinished, llBt,
          tvAmount, tvStatus, wxpayEntryImage);
    }
    // Reached only through a break; the message uses the resource name rather than the raw int, so
    // the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
