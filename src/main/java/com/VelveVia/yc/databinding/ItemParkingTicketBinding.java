/*
 * Holds typed references to the views of the item_parking_ticket layout, whose root is a
 * LinearLayout holding fifteen id-bound children: three LinearLayouts, five ImageViews and seven
 * TextViews. Both inflate overloads end in bind, which looks each child up by id in a fixed order
 * and hands all of them to the private constructor. Every one of the fifteen views is required:
 * one missing id makes bind throw, and no instance is built. Callers read the public final fields
 * and getRoot after that.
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

public final class ItemParkingTicketBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, kept with its LinearLayout type so getRoot needs no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final TextView restrictionTv;

  @NonNull
  public final ImageView skinIv;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLefttime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValid;

  /**
   * Called only from bind once all fifteen lookups have returned non-null views, so each field is
   * set exactly once and is never null.
   */
  private ItemParkingTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countLayout, @NonNull ImageView ivIcon, @NonNull ImageView ivRedIcon,
      @NonNull ImageView ivSelected, @NonNull ImageView leftIcon, @NonNull LinearLayout llExpired,
      @NonNull TextView restrictionTv, @NonNull ImageView skinIv, @NonNull LinearLayout tipsLayout,
      @NonNull TextView tvCount, @NonNull TextView tvDescription, @NonNull TextView tvLefttime,
      @NonNull TextView tvName, @NonNull TextView tvUnit, @NonNull TextView tvValid) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.ivIcon = ivIcon;
    this.ivRedIcon = ivRedIcon;
    this.ivSelected = ivSelected;
    this.leftIcon = leftIcon;
    this.llExpired = llExpired;
    this.restrictionTv = restrictionTv;
    this.skinIv = skinIv;
    this.tipsLayout = tipsLayout;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvLefttime = tvLefttime;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view inflate created or bind received, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static ItemParkingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and its root layout attributes get no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching happens in
    // the next step. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_parking_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in parent before bind runs, so a bind
    // failure leaves it added there.
    return bind(root);
  }

  @NonNull
  public static ItemParkingTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break always leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.countLayout;
      // findChildViewById is generic and the result is cast to the local's type, so a view with
      // this id but another class causes ClassCastException at this assignment, not a null.
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_icon;
      ImageView ivRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_expired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.restrictionTv;
      TextView restrictionTv = ViewBindings.findChildViewById(rootView, id);
      if (restrictionTv == null) {
        break missingId;
      }

      id = R.id.skinIv;
      ImageView skinIv = ViewBindings.findChildViewById(rootView, id);
      if (skinIv == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lefttime;
      TextView tvLefttime = ViewBindings.findChildViewById(rootView, id);
      if (tvLefttime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemParkingTicketBinding((LinearLayout) rootView, countLayout, ivIcon, ivRedIcon,
          ivSelected, leftIcon, llExpired, restrictionTv, skinIv, tipsLayout, tvCount, tvDescription,
          tvLefttime, tvName, tvUnit, tvValid);
    }
    // If, say, tv_lefttime and tv_valid were both missing, the loop breaks at tv_lefttime first
    // and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
