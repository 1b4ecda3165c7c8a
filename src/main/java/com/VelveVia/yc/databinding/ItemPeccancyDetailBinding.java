/*
 * Holds typed references to the four text views of the item_peccancy_detail layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which finds each text view by id in a fixed
 * order and passes them to the private constructor. An instance exists only when all four were
 * found; the first one that is absent makes bind throw with its resource name.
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

public final class ItemPeccancyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after all four lookups succeeded, so no field is ever null.
   */
  private ItemPeccancyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlace,
      @NonNull TextView tvReason, @NonNull TextView tvResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPlace = tvPlace;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned view is unattached and its root layout attributes get
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and an attach request with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_peccancy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in the order tv_place, tv_reason, tv_result, tv_time, so if only tv_result
      // and tv_time are missing the error names tv_result.
      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemPeccancyDetailBinding((LinearLayout) rootView, tvPlace, tvReason, tvResult,
          tvTime);
    }
    // Reached only through a break, so id always names the view that was missing when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
