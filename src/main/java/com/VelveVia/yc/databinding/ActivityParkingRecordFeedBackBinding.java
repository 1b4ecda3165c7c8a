/*
 * Binds a feedback parking record layout, with a LinearLayout root, to three children: a
 * LinearLayout container, a RecyclerView and a TextView. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching and then calls bind. bind resolves each
 * child by ID and either returns an instance holding all of them or throws, naming the first one
 * absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityParkingRecordFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RecyclerView rlParkingRecord;

  @NonNull
  public final TextView tvAllRecord;

  private ActivityParkingRecordFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoRecord, @NonNull RecyclerView rlParkingRecord,
      @NonNull TextView tvAllRecord) {
    this.rootView = rootView;
    this.llNoRecord = llNoRecord;
    this.rlParkingRecord = rlParkingRecord;
    this.tvAllRecord = tvAllRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingRecordFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout parameters apply without attaching.
    // Attaching happens on the next lines only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_parking_record_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRecordFeedBackBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds its id for the error message.
    int id;
    // The id is assigned before each lookup so the code after the block can name a missing view.
    // For example, a missing RecyclerView leaves id at R.id.rl_parking_record.
    missingId: {
      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.rl_parking_record;
      RecyclerView rlParkingRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlParkingRecord == null) {
        break missingId;
      }

      id = R.id.tv_all_record;
      TextView tvAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecord == null) {
        break missingId;
      }

      return new ActivityParkingRecordFeedBackBinding((LinearLayout) rootView, llNoRecord,
          rlParkingRecord, tvAllRecord);
    }
    // getResourceName yields a name of the form package:id/entry, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
