/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, then hands the root to bind. bind looks up the
 * bottom navigation bar, the included menu and the tab pager by id, and wraps the included menu in
 * its own IncludeNaviMenuBinding. A binding is returned only when all three views are found;
 * otherwise bind throws with the name of the missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.main.LinearNavBottom;
import com.VelveVia.yc.funMap.activity.main.TabViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearNavBottom linearNavBottom;

  /**
   * Holds the nested binding built from the view found under linear_navi_for_map, not that view
   * itself, so callers reach the included menu's children through it.
   */
  @NonNull
  public final IncludeNaviMenuBinding linearNaviForMap;

  @NonNull
  public final TabViewPager pagerMainFragment;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearNavBottom linearNavBottom, @NonNull IncludeNaviMenuBinding linearNaviForMap,
      @NonNull TabViewPager pagerMainFragment) {
    this.rootView = rootView;
    this.linearNavBottom = linearNavBottom;
    this.linearNaviForMap = linearNaviForMap;
    this.pagerMainFragment = pagerMainFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is done by the next step instead. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.linear_nav_bottom;
      LinearNavBottom linearNavBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearNavBottom == null) {
        break missingId;
      }

      id = R.id.linear_navi_for_map;
      View linearNaviForMap = ViewBindings.findChildViewById(rootView, id);
      if (linearNaviForMap == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding for the included layout, built before
      // the pager is looked up.
      IncludeNaviMenuBinding binding_linearNaviForMap = IncludeNaviMenuBinding.bind(linearNaviForMap);

      id = R.id.pager_main_fragment;
      TabViewPager pagerMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (pagerMainFragment == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a view of that type; any other
      // root raises ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, linearNavBottom,
          binding_linearNaviForMap, pagerMainFragment);
    }
    // Reached only through a break, with id still holding the first id that was not found. For
    // example, a missing pager_main_fragment yields a message ending in id/pager_main_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
