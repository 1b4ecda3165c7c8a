/*
 * Binds the picture-preview layout, whose root is a RelativeLayout, into an object with four
 * ImageView fields. The inflate overloads build the view tree and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind finds the four children by id in a fixed order and
 * returns the binding only when all are found. Otherwise it throws with the resource name of the
 * first id that is missing.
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

public final class ActivityShowPictureBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot narrows its return type to that class and bind casts
   * to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageEdit;

  @NonNull
  public final ImageView ivPictureCancel;

  @NonNull
  public final ImageView ivPictureSave;

  @NonNull
  public final ImageView ivShowPicture;

  private ActivityShowPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageEdit, @NonNull ImageView ivPictureCancel,
      @NonNull ImageView ivPictureSave, @NonNull ImageView ivShowPicture) {
    this.rootView = rootView;
    this.ivImageEdit = ivImageEdit;
    this.ivPictureCancel = ivPictureCancel;
    this.ivPictureSave = ivPictureSave;
    this.ivShowPicture = ivShowPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout params from a container and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The branch below adds the view, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters, so a layout missing
      // several views reports iv_image_edit first if it is among them.
      id = R.id.iv_image_edit;
      ImageView ivImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageEdit == null) {
        break missingId;
      }

      id = R.id.iv_picture_cancel;
      ImageView ivPictureCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureCancel == null) {
        break missingId;
      }

      id = R.id.iv_picture_save;
      ImageView ivPictureSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureSave == null) {
        break missingId;
      }

      id = R.id.iv_show_picture;
      ImageView ivShowPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPicture == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or a subclass; any other root type fails here with a
      // ClassCastException after all four lookups succeed.
      return new ActivityShowPictureBinding((RelativeLayout) rootView, ivImageEdit, ivPictureCancel,
          ivPictureSave, ivShowPicture);
    }
    // Example: if only iv_show_picture is missing, the three earlier lookups succeed, id is
    // R.id.iv_show_picture, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
