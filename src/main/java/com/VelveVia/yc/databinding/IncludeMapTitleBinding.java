/*
 * Binds the map title layout's views to typed fields. inflate builds the tree from
 * R.layout.include_map_title, may add it to a parent, and then passes it to bind. bind looks up
 * each child by id and either builds the binding or throws on the first child that is missing. The
 * RelativeLayout root serves both as getRoot() and as the relativePosition field, so those two
 * references are the same object. The constructor is private, so instances come only from the
 * static factories.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class IncludeMapTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivMapReportRightTop;

  @NonNull
  public final ImageView ivMapReturnLeftTop;

  @NonNull
  public final ImageView ivMapSearchRightTop;

  @NonNull
  public final TextView ivMapTitleCenterTop;

  @NonNull
  public final RelativeLayout linearMapTitle;

  @NonNull
  public final LinearLayout linearMapTotal;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativePosition;

  @NonNull
  public final TextView tvMapTotal;

  private IncludeMapTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivMapReportRightTop, @NonNull ImageView ivMapReturnLeftTop,
      @NonNull ImageView ivMapSearchRightTop, @NonNull TextView ivMapTitleCenterTop,
      @NonNull RelativeLayout linearMapTitle, @NonNull LinearLayout linearMapTotal,
      @NonNull RelativeLayout relativePosition, @NonNull TextView tvMapTotal) {
    this.rootView = rootView;
    this.ivMapReportRightTop = ivMapReportRightTop;
    this.ivMapReturnLeftTop = ivMapReturnLeftTop;
    this.ivMapSearchRightTop = ivMapSearchRightTop;
    this.ivMapTitleCenterTop = ivMapTitleCenterTop;
    this.linearMapTitle = linearMapTitle;
    this.linearMapTotal = linearMapTotal;
    this.relativePosition = relativePosition;
    this.tvMapTotal = tvMapTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the add is done explicitly below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_map_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id can throw when the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static IncludeMapTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still holding the failed lookup; if
    // iv_map_search_right_top is absent, two lookups pass, the third breaks, and the message names
    // that id.
    missingId: {
      id = R.id.iv_map_report_right_top;
      TextView ivMapReportRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMapReportRightTop == null) {
        break missingId;
      }

      id = R.id.iv_map_return_left_top;
      ImageView ivMapReturnLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMapReturnLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_map_search_right_top;
      ImageView ivMapSearchRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSearchRightTop == null) {
        break missingId;
      }

      id = R.id.iv_map_title_center_top;
      TextView ivMapTitleCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTitleCenterTop == null) {
        break missingId;
      }

      id = R.id.linear_map_title;
      RelativeLayout linearMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearMapTitle == null) {
        break missingId;
      }

      id = R.id.linear_map_total;
      LinearLayout linearMapTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearMapTotal == null) {
        break missingId;
      }

      // This step does no lookup and no id update, so a root that is not a RelativeLayout gives a
      // ClassCastException instead of the missing-view message.
      RelativeLayout relativePosition = (RelativeLayout) rootView;

      id = R.id.tv_map_total;
      TextView tvMapTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTotal == null) {
        break missingId;
      }

      return new IncludeMapTitleBinding((RelativeLayout) rootView, ivMapReportRightTop,
          ivMapReturnLeftTop, ivMapSearchRightTop, ivMapTitleCenterTop, linearMapTitle,
          linearMapTotal, relativePosition, tvMapTotal);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
