/*
 * Binds the view_province layout's LinearLayout root and its two TextViews, tvFullName and
 * tvShortName. inflate inflates the layout and delegates to bind, and bind finds both children or
 * throws a NullPointerException naming the missing id.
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

public final class ViewProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvShortName;

  private ViewProvinceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFullName,
      @NonNull TextView tvShortName) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
    this.tvShortName = tvShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The optional addView then
    // attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProvinceBinding bind(@NonNull View rootView) {
    int id;
    // If tv_full_name is absent, the break leaves id at R.id.tv_full_name, so tv_short_name is
    // never looked up and the message names tv_full_name.
    missingId: {
      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once both children are found.
      return new ViewProvinceBinding((LinearLayout) rootView, tvFullName, tvShortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
