/*
 * Gives typed access to the views of the item_time_line layout. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds one TimeLineMarker and three
 * TextViews by ID and stores them, with the root, in final fields. If any of those views is
 * absent, bind throws at once, so every field of a returned instance is non-null.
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
import com.VelveVia.yc.widget.TimeLineMarker;

public final class ItemTimeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeLineMarker itemTimeLineMark;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvYear;

  private ItemTimeLineBinding(@NonNull LinearLayout rootView,
      @NonNull TimeLineMarker itemTimeLineMark, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.itemTimeLineMark = itemTimeLineMark;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so the root still takes its
    // layout params from parent. In that mode LayoutInflater returns the inflated root rather than
    // parent, and that root is what bind needs. The root is then added by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both tv_end_date and tv_year are
    // absent, only tv_end_date is reported.
    missingId: {
      id = R.id.item_time_line_mark;
      TimeLineMarker itemTimeLineMark = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLineMark == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The bound root must itself be a LinearLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new ItemTimeLineBinding((LinearLayout) rootView, itemTimeLineMark, tvEndDate,
          tvStartDate, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
