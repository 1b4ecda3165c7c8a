/*
 * Binds the peccancy car list layout, a LinearLayout root with one required DefaultOptionItemView,
 * viewSign. inflate creates the tree and passes it to bind, which looks up view_sign and either
 * returns the binding or throws naming that id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

/**
 * A view binding class for the layout: R.layout.activity_peccancy_car_list
 */
public final class ActivityPeccancyCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under view_sign must be a DefaultOptionItemView or a subclass; any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DefaultOptionItemView viewSign;

  private ActivityPeccancyCarListBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultOptionItemView viewSign) {
    this.rootView = rootView;
    this.viewSign = viewSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on every path, and the root is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_peccancy_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup searches descendants of rootView only, and it returns null when nothing below
      // rootView carries this id.
      id = R.id.view_sign;
      DefaultOptionItemView viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPeccancyCarListBinding((LinearLayout) rootView, viewSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
