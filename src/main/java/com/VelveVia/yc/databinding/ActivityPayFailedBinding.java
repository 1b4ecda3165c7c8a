/*
 * Binds the activity_pay_failed layout, rooted in a LinearLayout, to five child views. inflate
 * passes the inflated root to bind, which checks bt_finished, ll_bt, tv_dis, tv_message and
 * wxpay_entry_image in that order. It throws a NullPointerException naming the first view that is
 * missing; otherwise it returns a binding whose final fields are all non-null.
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

public final class ActivityPayFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinished;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView wxpayEntryImage;

  private ActivityPayFailedBinding(@NonNull LinearLayout rootView, @NonNull Button btFinished,
      @NonNull LinearLayout llBt, @NonNull TextView tvDis, @NonNull TextView tvMessage,
      @NonNull ImageView wxpayEntryImage) {
    this.rootView = rootView;
    this.btFinished = btFinished;
    this.llBt = llBt;
    this.tvDis = tvDis;
    this.tvMessage = tvMessage;
    this.wxpayEntryImage = wxpayEntryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_pay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup: if tv_message were missing while the three before it
    // exist, the break leaves id as R.id.tv_message and that name goes into the error.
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

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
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

      // The cast needs the root passed to bind to be a LinearLayout, as inflate supplies.
      return new ActivityPayFailedBinding((LinearLayout) rootView, btFinished, llBt, tvDis,
          tvMessage, wxpayEntryImage);
    }
    // Resource name of the id left by the break, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
