/*
 * Holds the three required views of the include_map_nearby layout: a RelativeLayout and two
 * RecyclerViews under a LinearLayout root. A caller inflates the layout through inflate or wraps
 * an existing tree with bind. bind checks the three ids in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class IncludeMapNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under iv_map_empty must be a RelativeLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivMapEmpty;

  /**
   * Both RecyclerViews are returned as found; bind sets no adapter or layout manager on them, so
   * the caller must do that.
   */
  @NonNull
  public final RecyclerView recyclerMapPlayground;

  @NonNull
  public final RecyclerView recyclerMapSide;

  private IncludeMapNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivMapEmpty, @NonNull RecyclerView recyclerMapPlayground,
      @NonNull RecyclerView recyclerMapSide) {
    this.rootView = rootView;
    this.ivMapEmpty = ivMapEmpty;
    this.recyclerMapPlayground = recyclerMapPlayground;
    this.recyclerMapSide = recyclerMapSide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the caller must pass a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.include_map_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapNearbyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_map_empty;
      RelativeLayout ivMapEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMapEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_map_playground;
      RecyclerView recyclerMapPlayground = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMapPlayground == null) {
        break missingId;
      }

      id = R.id.recycler_map_side;
      RecyclerView recyclerMapSide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMapSide == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast to LinearLayout then checks the
      // root's type.
      return new IncludeMapNearbyBinding((LinearLayout) rootView, ivMapEmpty,
          recyclerMapPlayground, recyclerMapSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
