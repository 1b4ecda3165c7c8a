/*
 * Binds the payway layout, a ScrollView root with one required RecyclerView. The inflate overloads
 * build the tree and call bind, which finds the RecyclerView by id and wraps both views, or throws
 * with the resource name of the missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * A view binding class for the layout: R.layout.activity_payway_layout
 */
public final class ActivityPaywayLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind. A ScrollView takes a single direct child, so
   * the RecyclerView can sit deeper and is still found by the descendant search.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView paywayRecyclerView;

  private ActivityPaywayLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView paywayRecyclerView) {
    this.rootView = rootView;
    this.paywayRecyclerView = paywayRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_payway_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Only the views below rootView are searched, so the id must belong to a descendant of the
      // ScrollView, not to the ScrollView itself.
      id = R.id.payway_recycler_view;
      RecyclerView paywayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paywayRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new ActivityPaywayLayoutBinding((ScrollView) rootView, paywayRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
