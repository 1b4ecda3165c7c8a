/*
 * Binds the push-settings layout: a LinearLayout root with twelve required children, nine
 * ImageViews and three TextViews, exposed as final fields. The inflate overloads create the tree
 * and pass it to bind, which looks up the twelve ids in declaration order and stops at the first
 * one it cannot find. Only when all twelve are found does the private constructor run, so a
 * returned binding never holds a null field.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * A view binding class for the layout: R.layout.activity_push_setting_layout
 */
public final class ActivityPushSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four iv_ fields come first in the lookup order, so a missing iv_ view is reported before
   * any set_icon_ or tv_ view.
   */
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivIllegal;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSms;

  /**
   * The five set_icon_ ImageViews are looked up after the iv_ group and before the three
   * TextViews.
   */
  @NonNull
  public final ImageView setIconAd;

  @NonNull
  public final ImageView setIconIllegal;

  @NonNull
  public final ImageView setIconInv;

  @NonNull
  public final ImageView setIconNews;

  @NonNull
  public final ImageView setIconNotice;

  /**
   * The three TextViews are checked last; tv_title is the final lookup, so it is reported only
   * when all eleven views before it were found.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with every argument already checked for null; the argument order must
   * match the order bind passes them in.
   */
  private ActivityPushSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivIllegal, @NonNull ImageView ivMsg, @NonNull ImageView ivSms,
      @NonNull ImageView setIconAd, @NonNull ImageView setIconIllegal,
      @NonNull ImageView setIconInv, @NonNull ImageView setIconNews,
      @NonNull ImageView setIconNotice, @NonNull TextView tvAgree, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivIllegal = ivIllegal;
    this.ivMsg = ivMsg;
    this.ivSms = ivSms;
    this.setIconAd = setIconAd;
    this.setIconIllegal = setIconIllegal;
    this.setIconInv = setIconInv;
    this.setIconNews = setIconNews;
    this.setIconNotice = setIconNotice;
    this.tvAgree = tvAgree;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only builds layout params from parent; the
    // following addView attaches the root and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_push_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes its id before searching, so after a break id names the failing view; with
    // set_icon_inv and tv_open both absent, only set_icon_inv reaches the message.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_illegal;
      ImageView ivIllegal = ViewBindings.findChildViewById(rootView, id);
      if (ivIllegal == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.set_icon_ad;
      ImageView setIconAd = ViewBindings.findChildViewById(rootView, id);
      if (setIconAd == null) {
        break missingId;
      }

      id = R.id.set_icon_illegal;
      ImageView setIconIllegal = ViewBindings.findChildViewById(rootView, id);
      if (setIconIllegal == null) {
        break missingId;
      }

      id = R.id.set_icon_inv;
      ImageView setIconInv = ViewBindings.findChildViewById(rootView, id);
      if (setIconInv == null) {
        break missingId;
      }

      id = R.id.set_icon_news;
      ImageView setIconNews = ViewBindings.findChildViewById(rootView, id);
      if (setIconNews == null) {
        break missingId;
      }

      id = R.id.set_icon_notice;
      ImageView setIconNotice = ViewBindings.findChildViewById(rootView, id);
      if (setIconNotice == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each view was checked for null above, but the root itself is only cast here, which throws
      // ClassCastException if it is not a LinearLayout.
      return new ActivityPushSettingLayoutBinding((LinearLayout) rootView, ivAd, ivIllegal, ivMsg,
          ivSms, setIconAd, setIconIllegal, setIconInv, setIconNews, setIconNotice, tvAgree, tvOpen,
          tvTitle);
    }
    // The int id becomes a resource name such as package:id/iv_sms, which the message below
    // includes to show which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
