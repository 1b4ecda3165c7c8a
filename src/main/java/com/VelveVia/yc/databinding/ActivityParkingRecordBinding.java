/*
 * Binds the parking record layout, whose root is a LinearLayout, to typed references for a tab
 * indicator and a pager. Both inflate overloads end in bind. bind looks up each child by ID once,
 * so callers read the public fields instead of searching the tree again.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.NoScrollViewPager;
import com.viewpagerindicator.TabPageIndicator;

public final class ActivityParkingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final NoScrollViewPager pager;

  private ActivityParkingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator indicator, @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so parent only supplies layout parameters. It is
   * added by hand when attachToParent is true, and then parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityParkingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRecordBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds its id for the error message.
    int id;
    // Lookups run in declaration order and the first null breaks out, so if both views are absent
    // only the indicator is reported.
    missingId: {
      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityParkingRecordBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
