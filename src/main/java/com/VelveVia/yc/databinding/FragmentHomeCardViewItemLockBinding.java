/*
 * Holds typed references to the views of the lock card layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by ID and fails with the name of the first one that is absent.
 * getRoot returns the LinearLayout the views hang from.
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

public final class FragmentHomeCardViewItemLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final LinearLayout llCardViewLock;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLockText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked, so every
   * field is non-null.
   */
  private FragmentHomeCardViewItemLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLock, @NonNull ImageView ivLockIcon,
      @NonNull LinearLayout llCardViewLock, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLockText) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivLockIcon = ivLockIcon;
    this.llCardViewLock = llCardViewLock;
    this.pbLoading = pbLoading;
    this.tvLockText = tvLockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout params, while attaching
    // is done separately below; attachToParent true needs a non-null parent for addView to work.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemLockBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing. Checks run
    // in a fixed order and only the first absent view is reported: if iv_lock and pb_loading are
    // both missing, the message names iv_lock.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      // llCardViewLock is not looked up; it is the root itself, so it and getRoot() refer to the
      // same view, and a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llCardViewLock = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_lock_text;
      TextView tvLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockText == null) {
        break missingId;
      }

      return new FragmentHomeCardViewItemLockBinding((LinearLayout) rootView, ivLock, ivLockIcon,
          llCardViewLock, pbLoading, tvLockText);
    }
    // getResourceName turns the ID left in id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
