/*
 * Binds the views of the city selection layout: a container, two lists, a location row and a text
 * view, under a FrameLayout root. inflate creates the tree and hands it to bind. bind finds each
 * child by id in a fixed order and builds the binding only when all five exist; otherwise it
 * throws, naming the first missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to FrameLayout, so it must be of that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final ListView lvCity;

  @NonNull
  public final ListView lvProvince;

  @NonNull
  public final RelativeLayout rlCurrentLocation;

  @NonNull
  public final TextView tvCurrentCity;

  private ActivitySelectCityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCity,
      @NonNull ListView lvCity, @NonNull ListView lvProvince,
      @NonNull RelativeLayout rlCurrentLocation, @NonNull TextView tvCurrentCity) {
    this.rootView = rootView;
    this.llCity = llCity;
    this.lvCity = lvCity;
    this.lvProvince = lvProvince;
    this.rlCurrentLocation = rlCurrentLocation;
    this.tvCurrentCity = tvCurrentCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when requested; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after the block; ll_city is checked first, so if it and
    // lv_province are both missing, only ll_city is reported.
    missingId: {
      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.lv_city;
      ListView lvCity = ViewBindings.findChildViewById(rootView, id);
      if (lvCity == null) {
        break missingId;
      }

      id = R.id.lv_province;
      ListView lvProvince = ViewBindings.findChildViewById(rootView, id);
      if (lvProvince == null) {
        break missingId;
      }

      id = R.id.rl_current_location;
      RelativeLayout rlCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      // All five children were found, so every field is non-null; the cast fails if the root is
      // not a FrameLayout.
      return new ActivitySelectCityBinding((FrameLayout) rootView, llCity, lvCity, lvProvince,
          rlCurrentLocation, tvCurrentCity);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
