/*
 * Binds the item_marker_drawable layout, a RelativeLayout root holding one ImageView and one
 * TextView. Both inflate overloads end in bind, which looks up iv_marker_icon and then
 * tv_marker_content. It either returns a binding whose fields all refer to views in that one tree
 * or throws for the first absent id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemMarkerDrawableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerIcon;

  @NonNull
  public final TextView tvMarkerContent;

  private ItemMarkerDrawableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerIcon, @NonNull TextView tvMarkerContent) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.tvMarkerContent = tvMarkerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on each call: the one bind was given.
    return rootView;
  }

  @NonNull
  public static ItemMarkerDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_marker_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerDrawableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets one throw site serve both lookups: any break jumps past the return to
    // the code that names id.
    missingId: {
      id = R.id.iv_marker_icon;
      ImageView ivMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerIcon == null) {
        break missingId;
      }

      id = R.id.tv_marker_content;
      TextView tvMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemMarkerDrawableBinding((RelativeLayout) rootView, ivMarkerIcon, tvMarkerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
