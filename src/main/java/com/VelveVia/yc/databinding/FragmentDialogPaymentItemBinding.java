/*
 * Binds the fragment_dialog_payment_item layout, a RelativeLayout root with two ImageViews and two
 * TextViews, and holds each child in a final field. Control passes from inflate to bind, which may
 * also be used on a view inflated by other means. An instance is built only after all four lookups
 * succeed.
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

public final class FragmentDialogPaymentItemBinding implements ViewBinding {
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
   * Private; bind passes in views it has already checked, so none of the fields can be null.
   */
  private FragmentDialogPaymentItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDialogPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout parameters against it
    // without adding it; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaymentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left at the first view not found, with id still set to that view's id: if only
    // tv_payment_text is absent, the three earlier views are found and the error names
    // tv_payment_text.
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

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentDialogPaymentItemBinding((RelativeLayout) rootView, ivPaymentHook,
          ivPaymentIcon, tvPaymentInfo, tvPaymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
