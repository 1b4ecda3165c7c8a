/*
 * Gives typed access to the item_swipe_vehicle_right_menu layout, a LinearLayout root with one
 * TextView, btDelete. ItemSwipeVehicleBinding.bind also uses it to wrap its smMenuViewRight child,
 * so that child must meet the same requirements. bind throws if btDelete is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemSwipeVehicleRightMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDelete;

  private ItemSwipeVehicleRightMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btDelete) {
    this.rootView = rootView;
    this.btDelete = btDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; when nested, this is the smMenuViewRight child of
    // the swipe layout.
    return rootView;
  }

  @NonNull
  public static ItemSwipeVehicleRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeVehicleRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView attaches the root manually.
    View root = inflater.inflate(R.layout.item_swipe_vehicle_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeVehicleRightMenuBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      // btDelete is the only required view, so it is the only name the exception can report.
      id = R.id.btDelete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before an instance
      // exists.
      return new ItemSwipeVehicleRightMenuBinding((LinearLayout) rootView, btDelete);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
