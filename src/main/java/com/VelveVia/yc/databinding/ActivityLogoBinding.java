/*
 * Binds the logo layout, a ConstraintLayout with two ImageViews. inflate loads
 * R.layout.activity_logo, and bind finds both images by id, throwing NullPointerException that
 * names the first absent id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * Only final references are held, so callers reach the two images through the public fields and
 * display getRoot().
 */
public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBLogo;

  @NonNull
  public final ImageView logoImage;

  private ActivityLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBLogo,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.ivBLogo = ivBLogo;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes layout params. addView
    // attaches afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated.
    int id;
    // If iv_b_logo is found and logo_image is missing, id is left as R.id.logo_image at the break,
    // and the message then names it.
    missingId: {
      id = R.id.iv_b_logo;
      ImageView ivBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBLogo == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLogoBinding((ConstraintLayout) rootView, ivBLogo, logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
