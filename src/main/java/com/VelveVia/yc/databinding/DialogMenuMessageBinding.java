/*
 * Binds the dialog_menu_message layout to final fields: two ImageViews, three LinearLayouts and
 * the RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up five children and reuses the root itself as rlDialog, then builds the binding or
 * throws for the first child missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class DialogMenuMessageBinding implements ViewBinding {
  /**
   * Holds the same object as rlDialog, because bind passes the cast root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreMsg;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llMoreCapture;

  @NonNull
  public final LinearLayout llMoreMsg;

  @NonNull
  public final LinearLayout llMoreSignIn;

  /**
   * Not found by lookup: bind assigns it the root view, so the rl_dialog id belongs to the root
   * element of this layout.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  private DialogMenuMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMoreMsg,
      @NonNull ImageView ivSignIn, @NonNull LinearLayout llMoreCapture,
      @NonNull LinearLayout llMoreMsg, @NonNull LinearLayout llMoreSignIn,
      @NonNull RelativeLayout rlDialog) {
    this.rootView = rootView;
    this.ivMoreMsg = ivMoreMsg;
    this.ivSignIn = ivSignIn;
    this.llMoreCapture = llMoreCapture;
    this.llMoreMsg = llMoreMsg;
    this.llMoreSignIn = llMoreSignIn;
    this.rlDialog = rlDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which matters here because bind
    // treats that root as rlDialog; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Five children are searched in this order. If iv_more_msg and iv_sign_in resolve but
      // ll_more_capture does not, the exception names ll_more_capture.
      id = R.id.iv_more_msg;
      ImageView ivMoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMsg == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_more_capture;
      LinearLayout llMoreCapture = ViewBindings.findChildViewById(rootView, id);
      if (llMoreCapture == null) {
        break missingId;
      }

      id = R.id.ll_more_msg;
      LinearLayout llMoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMoreMsg == null) {
        break missingId;
      }

      id = R.id.ll_more_sign_in;
      LinearLayout llMoreSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSignIn == null) {
        break missingId;
      }

      // The root is used directly because the child lookup searches only beneath the root and
      // would not find the root's own id. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlDialog = (RelativeLayout) rootView;

      return new DialogMenuMessageBinding((RelativeLayout) rootView, ivMoreMsg, ivSignIn,
          llMoreCapture, llMoreMsg, llMoreSignIn, rlDialog);
    }
    // Converts the failing child id to its resource name; rl_dialog can never be reported, since
    // it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
