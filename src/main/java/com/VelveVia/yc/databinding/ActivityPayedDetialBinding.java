/*
 * Binds the paid-detail layout, whose LinearLayout root holds one required LinearLayout child,
 * llOrderes. inflate builds the view tree and hands it to bind, which looks up that child by id
 * and either returns the binding or throws with the missing id's resource name.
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

/**
 * A view binding class for the layout: R.layout.activity_payed_detial
 */
public final class ActivityPayedDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderes;

  private ActivityPayedDetialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderes) {
    this.rootView = rootView;
    this.llOrderes = llOrderes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayedDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayedDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the separate addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payed_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayedDetialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The search covers the views below rootView, not rootView itself, so a root that carries
      // ll_orderes as its own id does not satisfy this lookup.
      id = R.id.ll_orderes;
      LinearLayout llOrderes = ViewBindings.findChildViewById(rootView, id);
      if (llOrderes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPayedDetialBinding((LinearLayout) rootView, llOrderes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
