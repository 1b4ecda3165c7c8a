/*
 * Gives typed access to the activtiy_camera_custom layout: a RelativeLayout root holding a
 * SurfaceView, a nested RelativeLayout, an ImageView, a TextView and a ProgressBar. Callers
 * inflate the layout or pass an existing root, and both paths run bind. bind finds the five
 * children by id in declaration order and stores them in final fields. If any is absent, it throws
 * a NullPointerException naming the first one missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivtiyCameraCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTakeCamera;

  /**
   * Despite the iv prefix of its id, this field is a TextView, and bind looks it up as one.
   */
  @NonNull
  public final TextView ivTakeCancel;

  @NonNull
  public final ProgressBar progressTakeCamera;

  @NonNull
  public final RelativeLayout relativeBottomView;

  @NonNull
  public final SurfaceView surfaceCamera;

  private ActivtiyCameraCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTakeCamera, @NonNull TextView ivTakeCancel,
      @NonNull ProgressBar progressTakeCamera, @NonNull RelativeLayout relativeBottomView,
      @NonNull SurfaceView surfaceCamera) {
    this.rootView = rootView;
    this.ivTakeCamera = ivTakeCamera;
    this.ivTakeCancel = ivTakeCancel;
    this.progressTakeCamera = progressTakeCamera;
    this.relativeBottomView = relativeBottomView;
    this.surfaceCamera = surfaceCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyCameraCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every null lookup breaks out to the shared error path, and id always holds the id tried
    // last. For example, with iv_take_camera and iv_take_cancel present but progress_take_camera
    // missing, the last two lookups never run. The message names progress_take_camera.
    missingId: {
      id = R.id.iv_take_camera;
      ImageView ivTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_cancel;
      // The result type comes from the assignment, so a view under this id that is not a TextView
      // throws ClassCastException instead of reaching the null check.
      TextView ivTakeCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeCancel == null) {
        break missingId;
      }

      id = R.id.progress_take_camera;
      ProgressBar progressTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressTakeCamera == null) {
        break missingId;
      }

      id = R.id.relative_bottom_view;
      RelativeLayout relativeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottomView == null) {
        break missingId;
      }

      id = R.id.surface_camera;
      SurfaceView surfaceCamera = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCamera == null) {
        break missingId;
      }

      // Only reached when all five children exist. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivtiyCameraCustomBinding((RelativeLayout) rootView, ivTakeCamera, ivTakeCancel,
          progressTakeCamera, relativeBottomView, surfaceCamera);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivtiyCameraCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyCameraCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's RelativeLayout root rather than the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activtiy_camera_custom, parent, false);
    // With the flag true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
