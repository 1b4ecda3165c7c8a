/*
 * Gives typed access to one image view and three text views in an item_renew_rate tree whose root
 * is a LinearLayout. Callers either use one of the two inflate methods or pass an existing tree to
 * bind. Both routes end in bind, which looks the four children up once and throws if any is
 * missing; after that the instance does not change.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemRenewRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPeriodic;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null.
   */
  private ItemRenewRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvActualAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvPeriodic) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvActualAmount = tvActualAmount;
    this.tvAmount = tvAmount;
    this.tvPeriodic = tvPeriodic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renew_rate, parent, false);
    // With attachToParent true, parent must be non-null; addView without an index places the root
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_checked;
      // If this lookup returns null, the remaining three are skipped and the exception names
      // iv_checked. Later children are checked only after earlier ones are found.
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_periodic;
      TextView tvPeriodic = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodic == null) {
        break missingId;
      }

      return new ItemRenewRateBinding((LinearLayout) rootView, ivChecked, tvActualAmount, tvAmount,
          tvPeriodic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
