/*
 * Binds the province-city picker layout: a RelativeLayout root with a LetterView, a ListView, a
 * TextView and a LinearLayout, all required. Both inflate overloads end in bind, which looks the
 * four ids up in order. It builds the binding only when all four are found, and otherwise throws
 * naming the first one that is missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.widget.LetterView;

/**
 * A view binding class for the layout: R.layout.activity_province_city_select
 */
public final class ActivityProvinceCitySelectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; a layout with another root
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under the letterView id must be the app's LetterView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LetterView letterView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final LinearLayout viewOverlay;

  private ActivityProvinceCitySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LetterView letterView, @NonNull ListView listView, @NonNull TextView tvOverlay,
      @NonNull LinearLayout viewOverlay) {
    this.rootView = rootView;
    this.letterView = letterView;
    this.listView = listView;
    this.tvOverlay = tvOverlay;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvinceCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvinceCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root here; attachToParent true adds the root
    // to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_province_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvinceCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // These ids are camelCase, so the resource entries are letterView, listView, tvOverlay and
    // viewOverlay; if both listView and viewOverlay are absent, the message names listView only.
    missingId: {
      id = R.id.letterView;
      LetterView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      LinearLayout viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityProvinceCitySelectBinding((RelativeLayout) rootView, letterView, listView,
          tvOverlay, viewOverlay);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/tvOverlay when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
