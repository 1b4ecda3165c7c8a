/*
 * Binds the fragment_dialog_trd_payment_item layout, a RelativeLayout root holding two ImageViews
 * and two TextViews kept as final fields. Inflating goes through bind, which can also be called on
 * a view already in hand. It looks up the four children in field order and throws on the first
 * absent one, so a constructed binding has no null field.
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

public final class FragmentDialogTrdPaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPaymentHook;

  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvPaymentText;

  /**
   * Private, so instances come only from bind, with views already checked.
   */
  private FragmentDialogTrdPaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPaymentHook, @NonNull ImageView ivPaymentIcon,
      @NonNull TextView tvPaymentInfo, @NonNull TextView tvPaymentText) {
    this.rootView = rootView;
    this.ivPaymentHook = ivPaymentHook;
    this.ivPaymentIcon = ivPaymentIcon;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvPaymentText = tvPaymentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTrdPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTrdPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root layout parameters from the
    // parent without adding it; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_trd_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTrdPaymentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, the break keeps the missing one: with iv_payment_hook
    // absent, the first lookup breaks, the error names iv_payment_hook, and nothing else is
    // searched.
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentDialogTrdPaymentItemBinding((RelativeLayout) rootView, ivPaymentHook,
          ivPaymentIcon, tvPaymentInfo, tvPaymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
