/*
 * Holds the five TextViews of the include_map_info_border layout, whose root must be a
 * LinearLayout. inflate inflates that layout and then calls bind. bind finds each TextView by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * IncludeMapNearbyInfoBinding.bind calls bind here on its include_info_border view, so that view
 * must meet the same rules.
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

public final class IncludeMapInfoBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvFreeTimePrompt;

  @NonNull
  public final TextView tvWorkNum;

  @NonNull
  public final TextView tvWorkPrice;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Private, so instances come only from bind, which passes views that are already checked for
   * null.
   */
  private IncludeMapInfoBorderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreeTime,
      @NonNull TextView tvFreeTimePrompt, @NonNull TextView tvWorkNum,
      @NonNull TextView tvWorkPrice, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.tvFreeTime = tvFreeTime;
    this.tvFreeTimePrompt = tvFreeTimePrompt;
    this.tvWorkNum = tvWorkNum;
    this.tvWorkPrice = tvWorkPrice;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapInfoBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapInfoBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout params, and it must be
    // non-null if attachToParent asks for addView.
    View root = inflater.inflate(R.layout.include_map_info_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapInfoBorderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id, looks up the view and breaks on null, so a break skips the constructor
    // and reaches the throw below with that id.
    missingId: {
      id = R.id.tv_free_time;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_free_time_prompt;
      TextView tvFreeTimePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimePrompt == null) {
        break missingId;
      }

      id = R.id.tv_work_num;
      TextView tvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNum == null) {
        break missingId;
      }

      id = R.id.tv_work_price;
      TextView tvWorkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPrice == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a wrong root type shows up as
      // ClassCastException only when every TextView is present.
      return new IncludeMapInfoBorderBinding((LinearLayout) rootView, tvFreeTime, tvFreeTimePrompt,
          tvWorkNum, tvWorkPrice, tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
