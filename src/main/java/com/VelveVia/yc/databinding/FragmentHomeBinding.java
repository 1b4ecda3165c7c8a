/*
 * Gives typed access to the views of the fragment_home layout, so callers do not have to look each
 * one up by id. Both inflate overloads build the view tree from that layout and pass its root to
 * bind, which is the one place where each of the seventeen child views is found by id and checked.
 * bind either returns a holder with every field set or throws, naming the first id it could not
 * find, so no half-filled instance can exist. Callers that already hold a root view of this layout
 * can call bind directly and skip inflation.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; every field is
 * final and non-null once bind has succeeded.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed only through getRoot, which narrows
   * the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout homeAppBar;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final ImageView ivHomeSearchVoice;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTempIcon;

  @NonNull
  public final ImageView ivToast;

  @NonNull
  public final ImageView ivToastDown;

  @NonNull
  public final ImageView ivToolbarRightMsg;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llToast;

  /**
   * Declared as ViewFlipper, not LinearLayout, so callers must use it as a ViewFlipper; the layout
   * must declare that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ViewFlipper llToolbarLeft;

  @NonNull
  public final LinearLayout llToolbarRight;

  @NonNull
  public final RelativeLayout rlHomeSearch;

  @NonNull
  public final TextView tvHomeWeatherTemperature;

  @NonNull
  public final TextView tvToastContent;

  @NonNull
  public final TextView tvToastTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the tree; the constructor itself does no checking.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout homeAppBar, @NonNull Toolbar homeToolbar,
      @NonNull ImageView ivHomeSearchVoice, @NonNull ImageView ivLogo, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTempIcon, @NonNull ImageView ivToast, @NonNull ImageView ivToastDown,
      @NonNull ImageView ivToolbarRightMsg, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llToast, @NonNull ViewFlipper llToolbarLeft,
      @NonNull LinearLayout llToolbarRight, @NonNull RelativeLayout rlHomeSearch,
      @NonNull TextView tvHomeWeatherTemperature, @NonNull TextView tvToastContent,
      @NonNull TextView tvToastTitle) {
    this.rootView = rootView;
    this.homeAppBar = homeAppBar;
    this.homeToolbar = homeToolbar;
    this.ivHomeSearchVoice = ivHomeSearchVoice;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.ivTempIcon = ivTempIcon;
    this.ivToast = ivToast;
    this.ivToastDown = ivToastDown;
    this.ivToolbarRightMsg = ivToolbarRightMsg;
    this.llSearch = llSearch;
    this.llToast = llToast;
    this.llToolbarLeft = llToolbarLeft;
    this.llToolbarRight = llToolbarRight;
    this.rlHomeSearch = rlHomeSearch;
    this.tvHomeWeatherTemperature = tvHomeWeatherTemperature;
    this.tvToastContent = tvToastContent;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against; use
    // the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false, even when the caller asks to attach, because
    // inflating with attach true returns the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException, so
      // attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // was missing, which the code after the block then names.
      id = R.id.home_app_bar;
      // Returns null when no view under rootView has this id. The result type is inferred from the
      // variable, so a view of another class fails with ClassCastException here, not with the
      // missing-id message.
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_home_search_voice;
      ImageView ivHomeSearchVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearchVoice == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_temp_icon;
      ImageView ivTempIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTempIcon == null) {
        break missingId;
      }

      id = R.id.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      id = R.id.iv_toast_down;
      ImageView ivToastDown = ViewBindings.findChildViewById(rootView, id);
      if (ivToastDown == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right_msg;
      ImageView ivToolbarRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRightMsg == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      LinearLayout llToast = ViewBindings.findChildViewById(rootView, id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_left;
      ViewFlipper llToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLeft == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_right;
      LinearLayout llToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarRight == null) {
        break missingId;
      }

      id = R.id.rl_home_search;
      RelativeLayout rlHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_weather_temperature;
      TextView tvHomeWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      TextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      id = R.id.tv_toast_title;
      TextView tvToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToastTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout root is a
      // CoordinatorLayout; any other root throws ClassCastException here, after the child lookups.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, homeAppBar, homeToolbar,
          ivHomeSearchVoice, ivLogo, ivSearch, ivTempIcon, ivToast, ivToastDown, ivToolbarRightMsg,
          llSearch, llToast, llToolbarLeft, llToolbarRight, rlHomeSearch, tvHomeWeatherTemperature,
          tvToastContent, tvToastTitle);
    }
    // Reached only through a break. For example, if home_app_bar is found but home_toolbar is not,
    // id still holds the toolbar id and the message ends with id/home_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull promise of bind, so a bad layout fails at bind time instead
    // of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
