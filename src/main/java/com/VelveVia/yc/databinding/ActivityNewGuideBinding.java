/*
 * Binds the activity_new_guide layout: a FrameLayout root holding nineteen views. These are plain
 * Views, ImageViews, LinearLayouts, a FrameLayout and a ScrollView. inflate builds the view tree
 * from the layout resource and passes the root to bind. bind resolves every child by id in the
 * order the fields are declared and builds the binding only when all nineteen are present. The
 * first missing id stops the lookups and is named in a NullPointerException.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityNewGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View API; the same holds for viewMask and
   * viewMaskBottom.
   */
  @NonNull
  public final View barMask;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Declared as LinearLayout, while flBottom is a FrameLayout; callers must use the declared
   * types.
   */
  @NonNull
  public final LinearLayout flTop;

  @NonNull
  public final ImageView ivBottomBar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final ImageView ivKnow2;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsg2;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llText2;

  @NonNull
  public final ScrollView srBottom;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewMaskBottom;

  /**
   * Private, so every instance comes from bind after all nineteen lookups have succeeded, which
   * keeps each field non-null.
   */
  private ActivityNewGuideBinding(@NonNull FrameLayout rootView, @NonNull View barMask,
      @NonNull FrameLayout flBottom, @NonNull LinearLayout flTop, @NonNull ImageView ivBottomBar,
      @NonNull ImageView ivCard, @NonNull ImageView ivKnow, @NonNull ImageView ivKnow2,
      @NonNull ImageView ivMap, @NonNull ImageView ivMenu, @NonNull ImageView ivMsg,
      @NonNull ImageView ivMsg2, @NonNull ImageView ivTitle, @NonNull ImageView ivTitle2,
      @NonNull ImageView ivTop, @NonNull LinearLayout llText, @NonNull LinearLayout llText2,
      @NonNull ScrollView srBottom, @NonNull View viewMask, @NonNull View viewMaskBottom) {
    this.rootView = rootView;
    this.barMask = barMask;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivBottomBar = ivBottomBar;
    this.ivCard = ivCard;
    this.ivKnow = ivKnow;
    this.ivKnow2 = ivKnow2;
    this.ivMap = ivMap;
    this.ivMenu = ivMenu;
    this.ivMsg = ivMsg;
    this.ivMsg2 = ivMsg2;
    this.ivTitle = ivTitle;
    this.ivTitle2 = ivTitle2;
    this.ivTop = ivTop;
    this.llText = llText;
    this.llText2 = llText2;
    this.srBottom = srBottom;
    this.viewMask = viewMask;
    this.viewMaskBottom = viewMaskBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent attaches the root through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and each one sets id before searching. If bar_mask is found but
      // iv_card and sr_bottom are both missing, the exception names iv_card.
      id = R.id.bar_mask;
      View barMask = ViewBindings.findChildViewById(rootView, id);
      if (barMask == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      LinearLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bar;
      ImageView ivBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      // iv_know2 is a separate id from iv_know; each numbered pair in this layout is looked up and
      // checked on its own.
      id = R.id.iv_know2;
      ImageView ivKnow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow2 == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg2;
      ImageView ivMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg2 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_text2;
      LinearLayout llText2 = ViewBindings.findChildViewById(rootView, id);
      if (llText2 == null) {
        break missingId;
      }

      // The only ScrollView lookup; it is reached only after fifteen earlier lookups have
      // succeeded.
      id = R.id.sr_bottom;
      ScrollView srBottom = ViewBindings.findChildViewById(rootView, id);
      if (srBottom == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_mask_bottom;
      View viewMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskBottom == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, the type getRoot returns; the arguments follow the
      // constructor's parameter order.
      return new ActivityNewGuideBinding((FrameLayout) rootView, barMask, flBottom, flTop,
          ivBottomBar, ivCard, ivKnow, ivKnow2, ivMap, ivMenu, ivMsg, ivMsg2, ivTitle, ivTitle2,
          ivTop, llText, llText2, srBottom, viewMask, viewMaskBottom);
    }
    // Runs only after a break. The numeric id still set from the failed lookup becomes a
    // package:id/entry name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
