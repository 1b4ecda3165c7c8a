/*
 * Collects the seven required child views of the image-editing layout under a LinearLayout root: a
 * CropImageView, four ImageViews, a ProgressBar and a TextView. The inflate overloads produce the
 * view tree and forward it to bind. bind checks each child in a fixed order and constructs the
 * binding only when none is missing; otherwise it throws, naming the first absent id. Holders of
 * the binding can then use the fields directly without null checks.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.cropimage.CropImageView;

public final class ActivityShowEditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivCloseImage;

  @NonNull
  public final ImageView ivRotateLeft;

  @NonNull
  public final ImageView ivRotateRight;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ProgressBar progressSaveImage;

  @NonNull
  public final TextView tvRotateRest;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private ActivityShowEditImageBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull ImageView ivCloseImage,
      @NonNull ImageView ivRotateLeft, @NonNull ImageView ivRotateRight,
      @NonNull ImageView ivSaveImage, @NonNull ProgressBar progressSaveImage,
      @NonNull TextView tvRotateRest) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.ivCloseImage = ivCloseImage;
    this.ivRotateLeft = ivRotateLeft;
    this.ivRotateRight = ivRotateRight;
    this.ivSaveImage = ivSaveImage;
    this.progressSaveImage = progressSaveImage;
    this.tvRotateRest = tvRotateRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_show_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowEditImageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and a later one reports cropImageView.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_close_image;
      ImageView ivCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_rotate_left;
      ImageView ivRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateLeft == null) {
        break missingId;
      }

      id = R.id.iv_rotate_right;
      ImageView ivRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateRight == null) {
        break missingId;
      }

      id = R.id.iv_save_image;
      ImageView ivSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.progress_save_image;
      // If the view with id progress_save_image is not a ProgressBar or a subclass of it, the
      // assignment throws a ClassCastException instead of reaching the null check.
      ProgressBar progressSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (progressSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_rotate_rest;
      TextView tvRotateRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateRest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a view of that class.
      return new ActivityShowEditImageBinding((LinearLayout) rootView, cropImageView, ivCloseImage,
          ivRotateLeft, ivRotateRight, ivSaveImage, progressSaveImage, tvRotateRest);
    }
    // Example: if only tv_rotate_rest is missing, the six earlier lookups succeed, id is
    // R.id.tv_rotate_rest, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
