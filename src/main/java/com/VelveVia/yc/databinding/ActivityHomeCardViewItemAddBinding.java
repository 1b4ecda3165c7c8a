/*
 * Binds a layout that holds a single custom IconButton. bind looks it up under btn_binding_car and
 * either returns the binding or throws a NullPointerException that names that id. inflate builds
 * the tree before calling bind.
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
import com.VelveVia.yc.view.IconButton;

public final class ActivityHomeCardViewItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own IconButton, so the view under this id must be that class or a subclass
   * for the cast to hold.
   */
  @NonNull
  public final IconButton btnBindingCar;

  private ActivityHomeCardViewItemAddBinding(@NonNull LinearLayout rootView,
      @NonNull IconButton btnBindingCar) {
    this.rootView = rootView;
    this.btnBindingCar = btnBindingCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCardViewItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCardViewItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, or with the single-argument inflate, the root is returned
    // unattached and the caller adds it.
    View root = inflater.inflate(R.layout.activity_home_card_view_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCardViewItemAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_binding_car;
      IconButton btnBindingCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBindingCar == null) {
        break missingId;
      }

      return new ActivityHomeCardViewItemAddBinding((LinearLayout) rootView, btnBindingCar);
    }
    // There is only one lookup, so on reaching this line id is always btn_binding_car.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
