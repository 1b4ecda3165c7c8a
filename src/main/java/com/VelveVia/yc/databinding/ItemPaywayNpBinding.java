/*
 * Holds typed references to the views of the item_payway_np layout, whose root is a RelativeLayout
 * with two image views and two text views. Both inflate overloads end in bind, which finds those
 * four children by id and fills rlPay with the root itself rather than with a lookup. An instance
 * is built only when all four children exist; otherwise bind throws with the first missing id's
 * name.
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

public final class ItemPaywayNpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivPayUsed;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * Only bind calls this, with rootView given both as the root and as rlPay.
   */
  private ItemPaywayNpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPayIcon,
      @NonNull ImageView ivPayUsed, @NonNull RelativeLayout rlPay, @NonNull TextView tvPayName,
      @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.ivPayUsed = ivPayUsed;
    this.rlPay = rlPay;
    this.tvPayName = tvPayName;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywayNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywayNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and an attach request with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_payway_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywayNpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      // rl_pay is never searched for: findChildViewById looks only below the view it is given, so
      // a lookup for the root's own id would return null and bind would always fail.
      id = R.id.iv_pay_used;
      ImageView ivPayUsed = ViewBindings.findChildViewById(rootView, id);
      if (ivPayUsed == null) {
        break missingId;
      }

      // The root layout itself is the rl_pay view.
      RelativeLayout rlPay = (RelativeLayout) rootView;

      // Because rlPay needs no lookup, a missing view can only be one of the four children,
      // checked in the order iv_pay_icon, iv_pay_used, tv_pay_name, tv_pay_status.
      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // rootView is passed twice, so rlPay and getRoot return the same object, and changes made
      // through either one affect the whole item.
      return new ItemPaywayNpBinding((RelativeLayout) rootView, ivPayIcon, ivPayUsed, rlPay,
          tvPayName, tvPayStatus);
    }
    // id still holds the lookup that failed, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
