/*
 * Binds a list item layout rooted in a CardView to ten typed children: four image views, a
 * LinearLayout and five text views. inflate creates the tree from R.layout.item_car_manager_auths
 * and hands it to bind. bind resolves each child by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first absent id is reported through a NullPointerException,
 * and the private constructor means every instance comes from bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemCarManagerAuthsBinding implements ViewBinding {
  /**
   * getRoot returns this CardView with its concrete type; it is the inflated layout root, not one
   * of the children looked up by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivLockSwitch;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final TextView tvLockDescribe;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPopu;

  @NonNull
  public final TextView tvVehicleEnd;

  @NonNull
  public final TextView tvVehicleHead;

  private ItemCarManagerAuthsBinding(@NonNull CardView rootView, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivLockSwitch, @NonNull ImageView ivStatus, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llPrompt, @NonNull TextView tvLockDescribe, @NonNull TextView tvPhone,
      @NonNull TextView tvPopu, @NonNull TextView tvVehicleEnd, @NonNull TextView tvVehicleHead) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.ivLockSwitch = ivLockSwitch;
    this.ivStatus = ivStatus;
    this.ivSwitch = ivSwitch;
    this.llPrompt = llPrompt;
    this.tvLockDescribe = tvLockDescribe;
    this.tvPhone = tvPhone;
    this.tvPopu = tvPopu;
    this.tvVehicleEnd = tvVehicleEnd;
    this.tvVehicleHead = tvVehicleHead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarManagerAuthsBinding inflate(@NonNull LayoutInflater inflater) {
    // In this detached form the returned root has no parent, and its XML layout_ attributes have
    // no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarManagerAuthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it shapes the root's layout params, and attachToRoot false keeps the
    // result as the CardView rather than the parent. The addView below needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_manager_auths, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id can throw when the card is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemCarManagerAuthsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the constructor and reaches the throw with id from the failed lookup. If
    // only tv_popu is missing, seven lookups pass and the eighth breaks, so the message names
    // tv_popu.
    missingId: {
      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_lock_switch;
      ImageView ivLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLockSwitch == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_prompt;
      LinearLayout llPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llPrompt == null) {
        break missingId;
      }

      id = R.id.tv_lock_describe;
      TextView tvLockDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDescribe == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_popu;
      TextView tvPopu = ViewBindings.findChildViewById(rootView, id);
      if (tvPopu == null) {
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

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemCarManagerAuthsBinding((CardView) rootView, ivAgreement, ivLockSwitch,
          ivStatus, ivSwitch, llPrompt, tvLockDescribe, tvPhone, tvPopu, tvVehicleEnd,
          tvVehicleHead);
    }
    // This runs only after a break, turning the id of the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
