/*
 * Connects the first guide item layout, rooted in a FrameLayout, to typed references for an inline
 * skip button, a user agreement row and its text, and a photo image. Both inflate methods lead
 * into bind, which finds the four children by id in order. It builds the binding through the
 * private constructor only after all are present; otherwise it throws, naming the first id not
 * found.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class GuideItem01Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btSkipInline;

  @NonNull
  public final TextView inlineTvUserAgree;

  @NonNull
  public final LinearLayout inlineUserAgree;

  @NonNull
  public final ImageView ivPhoto;

  private GuideItem01Binding(@NonNull FrameLayout rootView, @NonNull ImageButton btSkipInline,
      @NonNull TextView inlineTvUserAgree, @NonNull LinearLayout inlineUserAgree,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.btSkipInline = btSkipInline;
    this.inlineTvUserAgree = inlineTvUserAgree;
    this.inlineUserAgree = inlineUserAgree;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItem01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params; the optional
    // addView below does the attaching and requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_item_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItem01Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_skip_inline;
      ImageButton btSkipInline = ViewBindings.findChildViewById(rootView, id);
      if (btSkipInline == null) {
        break missingId;
      }

      id = R.id.inline_tv_user_agree;
      TextView inlineTvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (inlineTvUserAgree == null) {
        break missingId;
      }

      id = R.id.inline_user_agree;
      LinearLayout inlineUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (inlineUserAgree == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind accepts only a root of that type; other view types throw
      // ClassCastException.
      return new GuideItem01Binding((FrameLayout) rootView, btSkipInline, inlineTvUserAgree,
          inlineUserAgree, ivPhoto);
    }
    // Only reached after a break, so id holds the first missing view's id, such as
    // inline_user_agree when bt_skip_inline and inline_tv_user_agree were found but the row was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
