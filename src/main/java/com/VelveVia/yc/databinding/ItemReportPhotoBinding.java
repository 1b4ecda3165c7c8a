/*
 * Gives typed access to the item_report_photo layout: a RelativeLayout root with two ImageViews,
 * iv_report_delete and iv_report_photo. inflate builds the tree and hands its root to bind. bind
 * resolves both children by id and throws an exception naming the first one it cannot find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemReportPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReportDelete;

  @NonNull
  public final ImageView ivReportPhoto;

  private ItemReportPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReportDelete, @NonNull ImageView ivReportPhoto) {
    this.rootView = rootView;
    this.ivReportDelete = ivReportDelete;
    this.ivReportPhoto = ivReportPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind; both ImageView fields are descendants of it.
    return rootView;
  }

  @NonNull
  public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, addView must attach
    // the root, so a null parent then fails.
    View root = inflater.inflate(R.layout.item_report_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPhotoBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      // The delete icon is checked first, so a layout lacking both ImageViews reports
      // iv_report_delete.
      id = R.id.iv_report_delete;
      ImageView ivReportDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivReportDelete == null) {
        break missingId;
      }

      id = R.id.iv_report_photo;
      ImageView ivReportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivReportPhoto == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; a root that is not a RelativeLayout
      // still fails here with ClassCastException.
      return new ItemReportPhotoBinding((RelativeLayout) rootView, ivReportDelete, ivReportPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only iv_report_photo is absent, the message ends with its full resource name, e.g.
    // ...:id/iv_report_photo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
