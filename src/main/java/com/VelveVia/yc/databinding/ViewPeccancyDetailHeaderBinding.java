/*
 * Binds the view_peccancy_detail_header layout to final, typed references for its LinearLayout
 * root and eight children. Both inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called directly on a view inflated elsewhere. bind looks up each child and
 * builds the object through the private constructor only when every one exists. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.VelveVia.yc.adapter.peccancy.ValueAndUnitView;

public final class ViewPeccancyDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoIlleaglData;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final ValueAndUnitView tvAmtValue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ValueAndUnitView tvCountValue;

  @NonNull
  public final TextView tvNoIlleaglData;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final ValueAndUnitView tvPointValue;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ViewPeccancyDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoIlleaglData, @NonNull TextView tvAmt,
      @NonNull ValueAndUnitView tvAmtValue, @NonNull TextView tvCount,
      @NonNull ValueAndUnitView tvCountValue, @NonNull TextView tvNoIlleaglData,
      @NonNull TextView tvPoint, @NonNull ValueAndUnitView tvPointValue) {
    this.rootView = rootView;
    this.llNoIlleaglData = llNoIlleaglData;
    this.tvAmt = tvAmt;
    this.tvAmtValue = tvAmtValue;
    this.tvCount = tvCount;
    this.tvCountValue = tvCountValue;
    this.tvNoIlleaglData = tvNoIlleaglData;
    this.tvPoint = tvPoint;
    this.tvPointValue = tvPointValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPeccancyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not applied as LayoutParams,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPeccancyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind rather than the
    // parent, and parent only supplies LayoutParams. When attachToParent is true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_peccancy_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPeccancyDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id in this order that
    // was not found.
    missingId: {
      id = R.id.ll_no_illeagl_data;
      LinearLayout llNoIlleaglData = ViewBindings.findChildViewById(rootView, id);
      if (llNoIlleaglData == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_amt_value;
      ValueAndUnitView tvAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      ValueAndUnitView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_no_illeagl_data;
      TextView tvNoIlleaglData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIlleaglData == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_value;
      ValueAndUnitView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewPeccancyDetailHeaderBinding((LinearLayout) rootView, llNoIlleaglData, tvAmt,
          tvAmtValue, tvCount, tvCountValue, tvNoIlleaglData, tvPoint, tvPointValue);
    }
    // Example: if ll_no_illeagl_data is found but tv_amt is not, id still holds R.id.tv_amt,
    // getResourceName yields a package:id/tv_amt name, and the message ends with id/tv_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
