/*
 * Gives typed access to the ten child views of the item_vehicle layout: a FrameLayout, two
 * ImageViews, two LinearLayouts and five TextViews. Inflating and binding are separate steps: the
 * inflate overloads only create the tree and hand its root to bind. bind then resolves each child
 * by ID in a fixed order. An instance is created only when all ten lookups succeed, so code
 * holding one can use any field without a null check.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvFindbackStatus;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvVehicleEnd;

  @NonNull
  public final TextView tvVehicleHead;

  private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivDivider, @NonNull ImageView ivSwitch, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llSwitch, @NonNull TextView tvAuthentication,
      @NonNull TextView tvFindbackStatus, @NonNull TextView tvSwitch, @NonNull TextView tvVehicleEnd,
      @NonNull TextView tvVehicleHead) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivDivider = ivDivider;
    this.ivSwitch = ivSwitch;
    this.llStatus = llStatus;
    this.llSwitch = llSwitch;
    this.tvAuthentication = tvAuthentication;
    this.tvFindbackStatus = tvFindbackStatus;
    this.tvSwitch = tvSwitch;
    this.tvVehicleEnd = tvVehicleEnd;
    this.tvVehicleHead = tvVehicleHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to supply layout params, and the
    // tree is not attached anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout params from parent
    // and makes inflate return the root itself. The manual addView that follows needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so after a break id holds the first ID that was
    // not found. For example, a layout without fl_head fails on the first of the ten checks, and
    // the other nine are never looked up.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_findback_status;
      TextView tvFindbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFindbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_end;
      TextView tvVehicleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleEnd == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_head;
      TextView tvVehicleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleHead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires that the view passed in has that
      // type; otherwise this line throws ClassCastException.
      return new ItemVehicleBinding((LinearLayout) rootView, flHead, ivDivider, ivSwitch, llStatus,
          llSwitch, tvAuthentication, tvFindbackStatus, tvSwitch, tvVehicleEnd, tvVehicleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // as the ID of the view, such as the entry tv_vehicle_head, rather than as a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
