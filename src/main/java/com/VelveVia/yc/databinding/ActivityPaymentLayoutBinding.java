/*
 * Binds the payment layout: a LinearLayout root with two ImageViews, a RelativeLayout and a
 * ShapeTextView from the app's own view package. Every inflate path ends in bind, which checks the
 * four ids in declaration order. It returns a binding only when all four are present, and
 * otherwise throws naming the first id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.shape.ShapeTextView;

/**
 * A view binding class for the layout: R.layout.activity_payment_layout
 */
public final class ActivityPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayway;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlAuto;

  /**
   * Typed as the app's ShapeTextView, so the view under tv_set must be that class or a subclass; a
   * view of another class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSet;

  private ActivityPaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayway, @NonNull ImageView ivSwitch, @NonNull RelativeLayout rlAuto,
      @NonNull ShapeTextView tvSet) {
    this.rootView = rootView;
    this.ivPayway = ivPayway;
    this.ivSwitch = ivSwitch;
    this.rlAuto = rlAuto;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params on the root while letting the caller choose whether to attach it.
    View root = inflater.inflate(R.layout.activity_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of these checks decides which id is reported: if rl_auto and tv_set are both
    // absent, the message names rl_auto only.
    missingId: {
      id = R.id.iv_payway;
      ImageView ivPayway = ViewBindings.findChildViewById(rootView, id);
      if (ivPayway == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rl_auto;
      RelativeLayout rlAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlAuto == null) {
        break missingId;
      }

      id = R.id.tv_set;
      ShapeTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the four children were already checked for null, so
      // the constructor's NonNull contract holds.
      return new ActivityPaymentLayoutBinding((LinearLayout) rootView, ivPayway, ivSwitch, rlAuto,
          tvSet);
    }
    // For a missing rl_auto, the message ends with id/rl_auto, the entry name taken from the
    // resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
