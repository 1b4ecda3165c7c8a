/*
 * Binds the feedback detail layout, whose root is a NestedScrollView, to a RecyclerView of records
 * and a status TextView. bind takes the scroll view field by casting the root rather than by ID
 * lookup. It finds the two children with findChildViewById. Both inflate paths end in bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityParkingRecordFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView; both are set from the one cast in bind.
   */
  @NonNull
  public final NestedScrollView nsvDetail;

  @NonNull
  public final RecyclerView rlFeedBackRecord;

  @NonNull
  public final TextView tvStatus;

  private ActivityParkingRecordFeedBackDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvDetail, @NonNull RecyclerView rlFeedBackRecord,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.nsvDetail = nsvDetail;
    this.rlFeedBackRecord = rlFeedBackRecord;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordFeedBackDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingRecordFeedBackDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_record_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRecordFeedBackDetailBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and would not return the root itself, so
      // the root is cast directly. A root of another type throws ClassCastException here, before
      // any lookup.
      NestedScrollView nsvDetail = (NestedScrollView) rootView;

      id = R.id.rl_feed_back_record;
      RecyclerView rlFeedBackRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBackRecord == null) {
        break missingId;
      }

      // If the RecyclerView was found but this TextView is not, id now holds R.id.tv_status and
      // the exception names it.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityParkingRecordFeedBackDetailBinding((NestedScrollView) rootView, nsvDetail,
          rlFeedBackRecord, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
