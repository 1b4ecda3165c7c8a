/*
 * Binds the bad_debt_payway_item layout to two ImageViews and three TextViews held in public final
 * fields; the layout's root must be a RelativeLayout. Both inflate overloads build the view tree
 * and call bind, which checks the five ids in order and throws for the first one absent. Otherwise
 * the constructor stores the references, and getRoot returns the root.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class BadDebtPaywayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPaymentHook;

  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvPaymentText;

  private BadDebtPaywayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPaymentHook, @NonNull ImageView ivPaymentIcon,
      @NonNull TextView tvContent, @NonNull TextView tvPaymentInfo,
      @NonNull TextView tvPaymentText) {
    this.rootView = rootView;
    this.ivPaymentHook = ivPaymentHook;
    this.ivPaymentIcon = ivPaymentIcon;
    this.tvContent = tvContent;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvPaymentText = tvPaymentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadDebtPaywayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadDebtPaywayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. The view is added to
    // parent below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.bad_debt_payway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadDebtPaywayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checked order is hook, icon, content, info, text. If both iv_payment_icon and tv_content
    // were absent, the break after the icon lookup leaves id at iv_payment_icon, and only that
    // name is reported.
    missingId: {
      id = R.id.iv_payment_hook;
      ImageView ivPaymentHook = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentHook == null) {
        break missingId;
      }

      id = R.id.iv_payment_icon;
      ImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_payment_info;
      TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment_text;
      TextView tvPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentText == null) {
        break missingId;
      }

      // This line runs only once all five views exist; casting the root throws ClassCastException
      // when it is not a RelativeLayout.
      return new BadDebtPaywayItemBinding((RelativeLayout) rootView, ivPaymentHook, ivPaymentIcon,
          tvContent, tvPaymentInfo, tvPaymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
