/*
 * Binds fragment_dialog_pay_info's four required children, a FrameLayout, a RecyclerView and two
 * TextViews, to final fields under a LinearLayout root. Either inflate overload inflates the
 * layout and calls bind. bind checks fl_close, rv_pay_info, tv_money and tv_preferential in that
 * order. It builds the instance through the private constructor only when all four are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentDialogPayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to fl_close, the same id the parking coupon dialog binding uses; lookups are scoped to
   * this binding's root.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPreferential;

  private FragmentDialogPayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull RecyclerView rvPayInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvPreferential) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.rvPayInfo = rvPayInfo;
    this.tvMoney = tvMoney;
    this.tvPreferential = tvPreferential;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored at construction.
    return rootView;
  }

  @NonNull
  public static FragmentDialogPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching waits for the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out keeps id at the failed lookup. With rv_pay_info missing, tv_money and
    // tv_preferential are never looked up and the message names rv_pay_info.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.rv_pay_info;
      RecyclerView rvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      // All four views are non-null at this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentDialogPayInfoBinding((LinearLayout) rootView, flClose, rvPayInfo, tvMoney,
          tvPreferential);
    }
    // Resolves the failing id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
