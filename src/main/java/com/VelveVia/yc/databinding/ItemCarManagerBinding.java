/*
 * Holds typed references to the views of the item_car_manager layout: a CardView root with one
 * ShapeButton, four ImageViews and four TextViews. Both inflate overloads build the view tree from
 * R.layout.item_car_manager, add it to a parent only when asked, and then call bind. bind looks up
 * each child by id in a fixed order. It either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.shape.ShapeButton;

public final class ItemCarManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeButton btAuthentication;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivLockSwitch;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvLockDescribe;

  @NonNull
  public final TextView tvPopu;

  @NonNull
  public final TextView tvVehicleEnd;

  @NonNull
  public final TextView tvVehicleHead;

  /**
   * Private, so bind is the only way to build one, and each argument has already been found before
   * the object exists.
   */
  private ItemCarManagerBinding(@NonNull CardView rootView, @NonNull ShapeButton btAuthentication,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivLockSwitch,
      @NonNull ImageView ivStatus, @NonNull ImageView ivSwitch, @NonNull TextView tvLockDescribe,
      @NonNull TextView tvPopu, @NonNull TextView tvVehicleEnd, @NonNull TextView tvVehicleHead) {
    this.rootView = rootView;
    this.btAuthentication = btAuthentication;
    this.ivAgreement = ivAgreement;
    this.ivLockSwitch = ivLockSwitch;
    this.ivStatus = ivStatus;
    this.ivSwitch = ivSwitch;
    this.tvLockDescribe = tvLockDescribe;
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
  public static ItemCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent, which is the view bind must search and cast. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_car_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. Checks run in field order: if both iv_agreement and tv_popu were absent, the break at
    // iv_agreement comes first, and only that id is reported.
    missingId: {
      id = R.id.bt_authentication;
      ShapeButton btAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (btAuthentication == null) {
        break missingId;
      }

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

      id = R.id.tv_lock_describe;
      TextView tvLockDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDescribe == null) {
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a CardView.
      return new ItemCarManagerBinding((CardView) rootView, btAuthentication, ivAgreement,
          ivLockSwitch, ivStatus, ivSwitch, tvLockDescribe, tvPopu, tvVehicleEnd, tvVehicleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
