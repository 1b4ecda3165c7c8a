/*
 * Holds typed references to the views of the item_marker_polymerization_pop layout, whose root is
 * a RelativeLayout holding an image view, a nested RelativeLayout and two text views. Both inflate
 * overloads end in bind, which finds each child by id and passes them all to the private
 * constructor. An instance therefore exists only when every view was found, and callers then read
 * the public final fields or getRoot.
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

public final class ItemMarkerPolymerizationPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerTriangle;

  @NonNull
  public final RelativeLayout relativeMarkerContent;

  @NonNull
  public final TextView tvMarkerDistrict;

  @NonNull
  public final TextView tvMarkerDistrictNum;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null and none
   * can be reassigned later.
   */
  private ItemMarkerPolymerizationPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerTriangle, @NonNull RelativeLayout relativeMarkerContent,
      @NonNull TextView tvMarkerDistrict, @NonNull TextView tvMarkerDistrictNum) {
    this.rootView = rootView;
    this.ivMarkerTriangle = ivMarkerTriangle;
    this.relativeMarkerContent = relativeMarkerContent;
    this.tvMarkerDistrict = tvMarkerDistrict;
    this.tvMarkerDistrictNum = tvMarkerDistrictNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerPolymerizationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerPolymerizationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build layout
    // params for the root, and attaching is done by hand below. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_marker_polymerization_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerPolymerizationPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing the message names the earliest
      // one, for example iv_marker_triangle before relative_marker_content.
      id = R.id.iv_marker_triangle;
      ImageView ivMarkerTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerTriangle == null) {
        break missingId;
      }

      id = R.id.relative_marker_content;
      RelativeLayout relativeMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeMarkerContent == null) {
        break missingId;
      }

      id = R.id.tv_marker_district;
      TextView tvMarkerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDistrict == null) {
        break missingId;
      }

      id = R.id.tv_marker_district_num;
      TextView tvMarkerDistrictNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDistrictNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when all four children were found.
      return new ItemMarkerPolymerizationPopBinding((RelativeLayout) rootView, ivMarkerTriangle,
          relativeMarkerContent, tvMarkerDistrict, tvMarkerDistrictNum);
    }
    // Reached only through a break, with id still holding the lookup that failed; if only
    // tv_marker_district is missing, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
