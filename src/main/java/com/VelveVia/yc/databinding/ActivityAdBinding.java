/*
 * Connects the activity_ad layout to typed fields. Both inflate overloads build the view tree and
 * pass its root to bind, which fetches each required view by id and either returns a binding
 * holding them or throws. Every field is final and non-null once construction succeeds, and
 * getRoot returns the view bind received.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBLogo;

  @NonNull
  public final Button jumpAndCountDownAdButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout logoImageFrame;

  @NonNull
  public final TextView tvAdSkipPrompt;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBLogo,
      @NonNull Button jumpAndCountDownAdButton, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout logoImageFrame, @NonNull TextView tvAdSkipPrompt) {
    this.rootView = rootView;
    this.ivBLogo = ivBLogo;
    this.jumpAndCountDownAdButton = jumpAndCountDownAdButton;
    this.logoImage = logoImage;
    this.logoImageFrame = logoImageFrame;
    this.tvAdSkipPrompt = tvAdSkipPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which only
    // lends layout parameters. Attaching by hand below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_b_logo;
      ImageView ivBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBLogo == null) {
        break missingId;
      }

      id = R.id.jumpAndCountDownAdButton;
      Button jumpAndCountDownAdButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpAndCountDownAdButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The child lookup searches only beneath rootView, so the frame, which is the root itself,
      // comes from a cast and is the same object as rootView.
      ConstraintLayout logoImageFrame = (ConstraintLayout) rootView;

      id = R.id.tv_ad_skip_prompt;
      TextView tvAdSkipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSkipPrompt == null) {
        break missingId;
      }

      return new ActivityAdBinding((ConstraintLayout) rootView, ivBLogo, jumpAndCountDownAdButton,
          logoImage, logoImageFrame, tvAdSkipPrompt);
    }
    // Reached only by a break, since the return above leaves the method. If only logo_image is
    // absent, the message ends with a name of the form package:id/logo_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
