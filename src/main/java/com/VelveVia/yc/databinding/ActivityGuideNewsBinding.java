/*
 * Binds the guide layout: a ViewPager with a circle page indicator from an external library, a try
 * button, and a user-agreement row with two text views. bind resolves six ids in order and returns
 * the binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first absent id. inflate builds the tree, optionally attaches it to the parent, then calls bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityGuideNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btTry;

  /**
   * A library widget type; the layout must declare this class under the id, or the cast in bind
   * fails.
   */
  @NonNull
  public final CirclePageIndicator guideCirclePageindicator;

  @NonNull
  public final ViewPager guideViewpager;

  @NonNull
  public final LinearLayout layoutUserAgree;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvUserAgree;

  private ActivityGuideNewsBinding(@NonNull FrameLayout rootView, @NonNull Button btTry,
      @NonNull CirclePageIndicator guideCirclePageindicator, @NonNull ViewPager guideViewpager,
      @NonNull LinearLayout layoutUserAgree, @NonNull TextView tvRule,
      @NonNull TextView tvUserAgree) {
    this.rootView = rootView;
    this.btTry = btTry;
    this.guideCirclePageindicator = guideCirclePageindicator;
    this.guideViewpager = guideViewpager;
    this.layoutUserAgree = layoutUserAgree;
    this.tvRule = tvRule;
    this.tvUserAgree = tvUserAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it; the addView call adds it only when asked.
    View root = inflater.inflate(R.layout.activity_guide_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps past the constructor call straight to the throw that
    // follows this block.
    missingId: {
      id = R.id.bt_try;
      Button btTry = ViewBindings.findChildViewById(rootView, id);
      if (btTry == null) {
        break missingId;
      }

      id = R.id.guide_circle_pageindicator;
      CirclePageIndicator guideCirclePageindicator = ViewBindings.findChildViewById(rootView, id);
      if (guideCirclePageindicator == null) {
        break missingId;
      }

      // Looked up after the indicator, so if both are absent the error names
      // guide_circle_pageindicator, not guide_viewpager.
      id = R.id.guide_viewpager;
      ViewPager guideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager == null) {
        break missingId;
      }

      id = R.id.layout_user_agree;
      LinearLayout layoutUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; another root type throws ClassCastException even
      // after all six children were found.
      return new ActivityGuideNewsBinding((FrameLayout) rootView, btTry, guideCirclePageindicator,
          guideViewpager, layoutUserAgree, tvRule, tvUserAgree);
    }
    // id holds the last value assigned, which is the failing one, and getResourceName converts it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
