/*
 * Binds the config_content layout: a ScrollView root with six DefaultOptionItemView rows for
 * channel, customer setting, position, push message, push setting and service setting. Callers
 * either inflate it, optionally adding it to a parent, or bind an existing tree. Both paths end in
 * bind, which checks each row in turn and throws if any is absent, so a returned binding always
 * holds six non-null rows.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

public final class ConfigContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Row fields are public and final, so callers reach each row directly and cannot reassign it
   * after bind.
   */
  @NonNull
  public final DefaultOptionItemView viewChannel;

  @NonNull
  public final DefaultOptionItemView viewCustomerSetting;

  @NonNull
  public final DefaultOptionItemView viewPosition;

  @NonNull
  public final DefaultOptionItemView viewPushMsg;

  @NonNull
  public final DefaultOptionItemView viewPushSetting;

  @NonNull
  public final DefaultOptionItemView viewServiceSetting;

  private ConfigContentBinding(@NonNull ScrollView rootView,
      @NonNull DefaultOptionItemView viewChannel,
      @NonNull DefaultOptionItemView viewCustomerSetting,
      @NonNull DefaultOptionItemView viewPosition, @NonNull DefaultOptionItemView viewPushMsg,
      @NonNull DefaultOptionItemView viewPushSetting,
      @NonNull DefaultOptionItemView viewServiceSetting) {
    this.rootView = rootView;
    this.viewChannel = viewChannel;
    this.viewCustomerSetting = viewCustomerSetting;
    this.viewPosition = viewPosition;
    this.viewPushMsg = viewPushMsg;
    this.viewPushSetting = viewPushSetting;
    this.viewServiceSetting = viewServiceSetting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with no parent, so the ScrollView root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The actual attach happens in the addView below,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.config_content, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six lookups run in field order and the first null ends the block. For example, if
    // view_position is absent, id is left at R.id.view_position and the error names it, even when
    // view_push_msg is missing too.
    missingId: {
      id = R.id.view_channel;
      DefaultOptionItemView viewChannel = ViewBindings.findChildViewById(rootView, id);
      if (viewChannel == null) {
        break missingId;
      }

      id = R.id.view_customer_setting;
      DefaultOptionItemView viewCustomerSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerSetting == null) {
        break missingId;
      }

      id = R.id.view_position;
      DefaultOptionItemView viewPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewPosition == null) {
        break missingId;
      }

      id = R.id.view_push_msg;
      DefaultOptionItemView viewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewPushMsg == null) {
        break missingId;
      }

      id = R.id.view_push_setting;
      DefaultOptionItemView viewPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewPushSetting == null) {
        break missingId;
      }

      id = R.id.view_service_setting;
      DefaultOptionItemView viewServiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other type throws
      // ClassCastException.
      return new ConfigContentBinding((ScrollView) rootView, viewChannel, viewCustomerSetting,
          viewPosition, viewPushMsg, viewPushSetting, viewServiceSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
