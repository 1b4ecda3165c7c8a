/*
 * Inflates or binds the car_manager_more_popup layout: a FrameLayout root with a single required
 * tv_cancel text view. Every path goes through bind, so a returned binding always holds a non-null
 * tvCancel.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class CarManagerMorePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  private CarManagerMorePopupBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarManagerMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params. The
    // caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarManagerMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching to the explicit addView below, which runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_manager_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarManagerMorePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with id tv_cancel exists in the tree. The break jumps past the
      // return to the throw.
      if (tvCancel == null) {
        break missingId;
      }

      return new CarManagerMorePopupBinding((FrameLayout) rootView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching other exception types will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
