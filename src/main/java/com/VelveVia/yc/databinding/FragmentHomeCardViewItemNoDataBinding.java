/*
 * Binds the no-data card layout: a LinearLayout root with an ImageView and a TextView. Either
 * inflate overload inflates the layout and delegates to bind. bind resolves both children by ID in
 * order and throws, naming the first one missing. The resulting object exposes them as final
 * fields alongside getRoot.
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

public final class FragmentHomeCardViewItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatusDescription;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentHomeCardViewItemNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvStatusDescription) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatusDescription = tvStatusDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the addView below decides attachment; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemNoDataBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // iv_status is checked before tv_status_description, so when both are missing the message
    // names iv_status.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_description;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      return new FragmentHomeCardViewItemNoDataBinding((LinearLayout) rootView, ivStatus,
          tvStatusDescription);
    }
    // Reports the ID left in id as a NullPointerException rather than returning a binding with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
