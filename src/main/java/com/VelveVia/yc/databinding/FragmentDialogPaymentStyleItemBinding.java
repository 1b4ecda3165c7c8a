/*
 * Binds the fragment_dialog_payment_style_item layout, a RelativeLayout root holding two
 * ImageViews and two TextViews, and keeps the children as final fields. Either inflate overload
 * ends in bind. bind can also wrap a view inflated elsewhere, and it checks the four children in
 * field order before building an instance.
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

public final class FragmentDialogPaymentStyleItemBinding implements ViewBinding {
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

  private FragmentDialogPaymentStyleItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDialogPaymentStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaymentStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root during inflation even though the root is
    // not attached there; attaching happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaymentStyleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so a break carries the absent view's id out of the
    // block: with iv_payment_icon missing, the error names iv_payment_icon and the two text views
    // are skipped.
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

      // This cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentDialogPaymentStyleItemBinding((RelativeLayout) rootView, ivPaymentHook,
          ivPaymentIcon, tvPaymentInfo, tvPaymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name from getResourceName goes into the message, so a failing bind names
    // the exact id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
