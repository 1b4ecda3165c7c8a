/*
 * Holds typed references to the two text views of the navigation menu layout, whose root is a
 * RelativeLayout. inflate creates the tree and may add it to a parent, then bind resolves
 * tv_main_map_desc and tv_main_map_navigation by id. It returns a binding only when both exist;
 * otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class IncludeNaviMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMainMapDesc;

  @NonNull
  public final TextView tvMainMapNavigation;

  private IncludeNaviMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMainMapDesc,
      @NonNull TextView tvMainMapNavigation) {
    this.rootView = rootView;
    this.tvMainMapDesc = tvMainMapDesc;
    this.tvMainMapNavigation = tvMainMapNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNaviMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNaviMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params here; the explicit addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_navi_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNaviMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in order, so if both views are absent the message names tv_main_map_desc, where
    // the first break happens.
    missingId: {
      id = R.id.tv_main_map_desc;
      TextView tvMainMapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMapDesc == null) {
        break missingId;
      }

      id = R.id.tv_main_map_navigation;
      TextView tvMainMapNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMapNavigation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new IncludeNaviMenuBinding((RelativeLayout) rootView, tvMainMapDesc,
          tvMainMapNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
