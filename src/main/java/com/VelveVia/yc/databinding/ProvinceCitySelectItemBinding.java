/*
 * Binds the province_city_select_item layout: both inflate overloads build the view tree and pass
 * its root to bind, which finds the two TextViews by id and hands them, with the root, to the
 * private constructor. The fields are final, so a binding stays tied to the one tree it was built
 * from.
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

public final class ProvinceCitySelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyNameItem;

  @NonNull
  public final TextView tvLetter;

  private ProvinceCitySelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyNameItem, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvCompanyNameItem = tvCompanyNameItem;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceCitySelectItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only the first missing
    // view in lookup order is named; if both are absent, tvCompanyName_item is the one reported.
    missingId: {
      id = R.id.tvCompanyName_item;
      TextView tvCompanyNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameItem == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException
      // rather than the missing-view exception.
      return new ProvinceCitySelectItemBinding((LinearLayout) rootView, tvCompanyNameItem,
          tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProvinceCitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceCitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so parent only supplies
    // layout params; the addView below does the attaching, and a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.province_city_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
