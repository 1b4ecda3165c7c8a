/*
 * Binds a LinearLayout card that holds a FrameLayout, three ImageViews, a RelativeLayout and two
 * TextViews. inflate builds the layout and passes its root to bind. bind resolves all seven
 * children by ID in a fixed order and returns a binding holding every one, or throws naming the
 * first absent view. Callers then read the views through the final fields and getRoot.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentHomeCardViewItemPaySuccessQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flQrInfo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeRefresh;

  @NonNull
  public final ImageView ivQrCodeScale;

  @NonNull
  public final RelativeLayout rlQrCodeRefresh;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQrCodeRefresh;

  /**
   * Reached only from bind once all seven lookups succeed, so no field is null.
   */
  private FragmentHomeCardViewItemPaySuccessQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flQrInfo, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCodeRefresh, @NonNull ImageView ivQrCodeScale,
      @NonNull RelativeLayout rlQrCodeRefresh, @NonNull TextView tvDescription,
      @NonNull TextView tvQrCodeRefresh) {
    this.rootView = rootView;
    this.flQrInfo = flQrInfo;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeRefresh = ivQrCodeRefresh;
    this.ivQrCodeScale = ivQrCodeScale;
    this.rlQrCodeRefresh = rlQrCodeRefresh;
    this.tvDescription = tvDescription;
    this.tvQrCodeRefresh = tvQrCodeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemPaySuccessQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places getRoot() into a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemPaySuccessQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the separate addView below controls attachment; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_pay_success_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemPaySuccessQrCodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run in field order and id is reassigned before each, so a break leaves it on the
    // failing ID. If rl_qr_code_refresh is missing, the first four lookups succeed, id holds
    // rl_qr_code_refresh at the break, and the message names it.
    missingId: {
      id = R.id.fl_qr_info;
      FrameLayout flQrInfo = ViewBindings.findChildViewById(rootView, id);
      if (flQrInfo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_refresh;
      ImageView ivQrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_scale;
      ImageView ivQrCodeScale = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeScale == null) {
        break missingId;
      }

      id = R.id.rl_qr_code_refresh;
      // findChildViewById returns the type inferred from this variable, so a view with this ID of
      // another class fails with a ClassCastException rather than the missing-view exception.
      RelativeLayout rlQrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_refresh;
      TextView tvQrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root type
      // surfaces only once every child has been found.
      return new FragmentHomeCardViewItemPaySuccessQrCodeBinding((LinearLayout) rootView, flQrInfo,
          ivQrCode, ivQrCodeRefresh, ivQrCodeScale, rlQrCodeRefresh, tvDescription,
          tvQrCodeRefresh);
    }
    // Turns the failing ID into its full resource name so the exception shows which of the seven
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
