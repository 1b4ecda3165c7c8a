/*
 * Gives typed access to the item_swipe_vehicle layout, whose root is a SwipeMenuLayout with two
 * child containers, smContentView and smMenuViewRight. Each child is wrapped in its own binding
 * class instead of being stored as a plain view, so callers reach their inner views through nested
 * fields. sml is the root itself. inflate builds the tree and calls bind, which finds each child,
 * binds it, and throws when a child is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.smrv.SwipeMenuLayout;

public final class ItemSwipeVehicleBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Nested binding built from the child with id smContentView, not the raw View.
   */
  @NonNull
  public final ItemVehicleBinding smContentView;

  @NonNull
  public final ItemSwipeVehicleRightMenuBinding smMenuViewRight;

  @NonNull
  public final SwipeMenuLayout sml;

  private ItemSwipeVehicleBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ItemVehicleBinding smContentView,
      @NonNull ItemSwipeVehicleRightMenuBinding smMenuViewRight, @NonNull SwipeMenuLayout sml) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.sml = sml;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_swipe_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeVehicleBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      id = R.id.smContentView;
      // Fetched as a plain View because it is only handed on to ItemVehicleBinding.bind.
      View smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws surfaces before
      // smMenuViewRight is checked.
      ItemVehicleBinding binding_smContentView = ItemVehicleBinding.bind(smContentView);

      id = R.id.smMenuViewRight;
      View smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
      if (smMenuViewRight == null) {
        break missingId;
      }
      // The right-menu binding requires that child to be a LinearLayout containing btDelete;
      // otherwise its own bind throws, naming btDelete or failing the cast.
      ItemSwipeVehicleRightMenuBinding binding_smMenuViewRight = ItemSwipeVehicleRightMenuBinding.bind(smMenuViewRight);

      // sml is not looked up by id; it is the root itself, so sml and getRoot() return one object.
      SwipeMenuLayout sml = (SwipeMenuLayout) rootView;

      return new ItemSwipeVehicleBinding((SwipeMenuLayout) rootView, binding_smContentView,
          binding_smMenuViewRight, sml);
    }
    // Reached only when one of the two child ids is absent, and names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
