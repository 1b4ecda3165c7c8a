/*
 * Gives typed access to the activity_user_rule layout: a RelativeLayout root holding a reload
 * button, a LinearLayout for a network error state, a nested RelativeLayout, two text views and a
 * WebView. Inflating the layout or wrapping an existing root both go through bind. bind finds all
 * six children by id and keeps them in final fields. If one is missing, it throws a
 * NullPointerException that names it.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityUserRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btReload;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final RelativeLayout rvUserRule;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final WebView wvUserRule;

  private ActivityUserRuleBinding(@NonNull RelativeLayout rootView, @NonNull Button btReload,
      @NonNull LinearLayout llNetError, @NonNull RelativeLayout rvUserRule,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree, @NonNull WebView wvUserRule) {
    this.rootView = rootView;
    this.btReload = btReload;
    this.llNetError = llNetError;
    this.rvUserRule = rvUserRule;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.wvUserRule = wvUserRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all six checks one exit. Because id is updated before each lookup,
    // it always holds the failing id when the block is left early. If tv_agree were absent,
    // bt_reload, ll_net_error and rv_user_rule would already be resolved, and the error would name
    // tv_agree.
    missingId: {
      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.ll_net_error;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.rv_user_rule;
      // rvUserRule is a child found by id, separate from rootView, even though both are
      // RelativeLayouts.
      RelativeLayout rvUserRule = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRule == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.wv_user_rule;
      WebView wvUserRule = ViewBindings.findChildViewById(rootView, id);
      if (wvUserRule == null) {
        break missingId;
      }

      // The RelativeLayout cast means bind accepts only roots of that type; any other view throws
      // ClassCastException here.
      return new ActivityUserRuleBinding((RelativeLayout) rootView, btReload, llNetError,
          rvUserRule, tvAgree, tvDisagree, wvUserRule);
    }
    // The numeric id is turned into its resource name so the message identifies the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUserRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root rather than the parent, which is what
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_user_rule, parent, false);
    // addView is called on parent without a check, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
