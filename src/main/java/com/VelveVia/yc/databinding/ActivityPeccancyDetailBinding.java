/*
 * Binds the peccancy detail layout, a LinearLayout root holding one required PullToRefreshListView
 * from the pull-to-refresh library. inflate produces the tree and hands it to bind, which finds
 * lvPeccancy by id and builds the binding, or throws with the missing id's name.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A view binding class for the layout: R.layout.activity_peccancy_detail
 */
public final class ActivityPeccancyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the pull-to-refresh wrapper itself rather than its inner list, so callers reach the list
   * through this view's own API.
   */
  @NonNull
  public final PullToRefreshListView lvPeccancy;

  private ActivityPeccancyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView lvPeccancy) {
    this.rootView = rootView;
    this.lvPeccancy = lvPeccancy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is the separate
    // addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_peccancy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The search covers the descendants of rootView, so lv_peccancy has to be on a child view,
      // not on the root.
      id = R.id.lv_peccancy;
      PullToRefreshListView lvPeccancy = ViewBindings.findChildViewById(rootView, id);
      if (lvPeccancy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPeccancyDetailBinding((LinearLayout) rootView, lvPeccancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
