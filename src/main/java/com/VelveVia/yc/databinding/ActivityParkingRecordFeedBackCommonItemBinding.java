/*
 * Binds the five text fields of a feedback list item. Unlike its siblings here, inflate always
 * attaches the layout's content to a required parent, and that parent becomes the binding's root.
 * bind then searches the parent for the five TextViews. The lookup order decides which missing
 * view is reported when several are absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityParkingRecordFeedBackCommonItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view is given to bind. It is typed as a plain
   * View because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvReceivableFee;

  @NonNull
  public final TextView tvStayTime;

  @NonNull
  public final TextView tvTime;

  private ActivityParkingRecordFeedBackCommonItemBinding(@NonNull View rootView,
      @NonNull TextView tvCarNumber, @NonNull TextView tvParkingName,
      @NonNull TextView tvReceivableFee, @NonNull TextView tvStayTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCarNumber = tvCarNumber;
    this.tvParkingName = tvParkingName;
    this.tvReceivableFee = tvReceivableFee;
    this.tvStayTime = tvStayTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordFeedBackCommonItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message "parent". The non-null
    // annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent itself
    // is passed to bind.
    inflater.inflate(R.layout.activity_parking_record_feed_back_common_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityParkingRecordFeedBackCommonItemBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_parking_name;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tv_receivable_fee;
      TextView tvReceivableFee = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableFee == null) {
        break missingId;
      }

      id = R.id.tv_stay_time;
      TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. tvTime is checked last, so it is reported
      // only if the other four exist.
      return new ActivityParkingRecordFeedBackCommonItemBinding(rootView, tvCarNumber,
          tvParkingName, tvReceivableFee, tvStayTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
