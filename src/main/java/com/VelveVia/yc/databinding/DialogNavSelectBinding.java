/*
 * Binds the dialog_nav_select layout to four required TextView fields under a LinearLayout root.
 * The inflate overloads inflate the layout and hand the root to bind. bind resolves the four views
 * in order, builds the binding when all are present, and otherwise throws, naming the first one
 * missing.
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

public final class DialogNavSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBaiduNav;

  @NonNull
  public final TextView tvCancelNav;

  @NonNull
  public final TextView tvGaodeNav;

  @NonNull
  public final TextView tvNativeNav;

  /**
   * Private, so every instance comes from bind with all four TextViews already found.
   */
  private DialogNavSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBaiduNav,
      @NonNull TextView tvCancelNav, @NonNull TextView tvGaodeNav,
      @NonNull TextView tvNativeNav) {
    this.rootView = rootView;
    this.tvBaiduNav = tvBaiduNav;
    this.tvCancelNav = tvCancelNav;
    this.tvGaodeNav = tvGaodeNav;
    this.tvNativeNav = tvNativeNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; attachToParent
    // true adds it afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_nav_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order. If the first two resolve but tv_gaode_nav does not, id stays
      // R.id.tv_gaode_nav and tv_native_nav is not searched.
      id = R.id.tv_baidu_nav;
      TextView tvBaiduNav = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduNav == null) {
        break missingId;
      }

      id = R.id.tv_cancel_nav;
      TextView tvCancelNav = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNav == null) {
        break missingId;
      }

      id = R.id.tv_gaode_nav;
      TextView tvGaodeNav = ViewBindings.findChildViewById(rootView, id);
      if (tvGaodeNav == null) {
        break missingId;
      }

      id = R.id.tv_native_nav;
      TextView tvNativeNav = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeNav == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new DialogNavSelectBinding((LinearLayout) rootView, tvBaiduNav, tvCancelNav,
          tvGaodeNav, tvNativeNav);
    }
    // Maps the leftover id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
