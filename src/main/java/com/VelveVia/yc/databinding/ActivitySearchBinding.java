/*
 * Binds the ten views of the search layout, including an input field, several image views, a
 * progress bar, a recycler list and three text views, under a RelativeLayout root. Either inflate
 * overload leads to bind, and bind can also be called on an existing root. Lookups run in a fixed
 * order inside a labeled block, so the first missing id aborts the rest. The result is a fully
 * populated binding or a NullPointerException naming that id; no partial binding is ever returned.
 * The fields are final and public, so callers use them directly after construction.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires a RelativeLayout here and casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLeftReturn;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final LinearLayout linearSearchFrame;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSearchLine;

  @NonNull
  public final TextView tvVoiceStatement;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivLeftReturn, @NonNull ImageView ivMicrophone,
      @NonNull LinearLayout linearSearchFrame, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerSearch, @NonNull TextView tvLine,
      @NonNull TextView tvSearchLine, @NonNull TextView tvVoiceStatement) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivLeftReturn = ivLeftReturn;
    this.ivMicrophone = ivMicrophone;
    this.linearSearchFrame = linearSearchFrame;
    this.progressLoading = progressLoading;
    this.recyclerSearch = recyclerSearch;
    this.tvLine = tvLine;
    this.tvSearchLine = tvSearchLine;
    this.tvVoiceStatement = tvVoiceStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned View is the layout root rather than parent; attaching
    // is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The current lookup's id stays in this variable, so the throw after the block reports exactly
    // the view that was missing.
    int id;
    // Each null result breaks straight to the throw; with et_search present but iv_clear and
    // tv_line missing, the message names only iv_clear, because it is checked first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_left_return;
      ImageView ivLeftReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftReturn == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.linear_search_frame;
      LinearLayout linearSearchFrame = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchFrame == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_search_line;
      TextView tvSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLine == null) {
        break missingId;
      }

      id = R.id.tv_voice_statement;
      TextView tvVoiceStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStatement == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, ivClear, ivLeftReturn,
          ivMicrophone, linearSearchFrame, progressLoading, recyclerSearch, tvLine, tvSearchLine,
          tvVoiceStatement);
    }
    // The resource name makes the failure message show which layout entry lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
