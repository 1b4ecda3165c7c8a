/*
 * Collects the six text views of an item_renew_record tree, rooted in a LinearLayout, into one
 * object whose fields are never reassigned. Both inflate overloads inflate the layout and delegate
 * to bind. bind walks the ids from tv_actual_amount to tv_status. On the first missing one it
 * jumps out of the labeled block and throws a NullPointerException carrying that id's resource
 * name, so a successful bind guarantees all six fields are non-null.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemRenewRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvParkLocation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStatus;

  private ItemRenewRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualAmount, @NonNull TextView tvDiscount,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvParkLocation,
      @NonNull TextView tvStartDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvActualAmount = tvActualAmount;
    this.tvDiscount = tvDiscount;
    this.tvExpiredDate = tvExpiredDate;
    this.tvParkLocation = tvParkLocation;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is detached; it must be added to a container through getRoot() before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false gives the root LayoutParams
    // suited to the parent without attaching it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_renew_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_park_location;
      TextView tvParkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvParkLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The six children may sit at any
      // depth below it, since each lookup searches the root's whole subtree.
      return new ItemRenewRecordBinding((LinearLayout) rootView, tvActualAmount, tvDiscount,
          tvExpiredDate, tvParkLocation, tvStartDate, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
