/*
 * Gives typed access to the views of the activity_charging layout, so callers don't have to look
 * them up one at a time. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from bind called on a root that is already inflated. bind
 * finds every required child by id and wraps the two included sections in their own binding
 * objects. It then passes everything to the private constructor. Nothing is looked up again
 * afterwards, so the fields hold exactly the views that existed when bind ran.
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
import com.VelveVia.yc.funMap.fragment.nearby.scroll.ScrollLayout;

public final class ActivityChargingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is exposed only through getRoot, which returns it as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the included info section rather than the raw View, so
   * that section's children are reached through this object.
   */
  @NonNull
  public final IncludeMapChargingInfoBinding includeResultInfo;

  /**
   * Nested binding for the included list section, built the same way as includeResultInfo.
   */
  @NonNull
  public final IncludeMapNearbyBinding includeResultList;

  @NonNull
  public final ImageView ivMapLeftReturnWithe;

  @NonNull
  public final ImageView ivMapReturnLeftTop;

  @NonNull
  public final ImageView ivMapSearchRightTop;

  @NonNull
  public final TextView ivMapTitleCenterTop;

  @NonNull
  public final RelativeLayout linearMapLeftReturnWithe;

  @NonNull
  public final RelativeLayout linearMapTitle;

  @NonNull
  public final LinearLayout linearMapTotal;

  @NonNull
  public final RelativeLayout relativePosition;

  /**
   * Typed as the app's ScrollLayout. The assignment in bind checks the class, so any other view
   * class under scroll_down_layout fails there with a ClassCastException.
   */
  @NonNull
  public final ScrollLayout scrollDownLayout;

  @NonNull
  public final TextView tvChargingFilterTop;

  @NonNull
  public final TextView tvMapTotal;

  /**
   * Held as a plain View, so any view class found under view_shape is accepted.
   */
  @NonNull
  public final View viewShape;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The fields are assigned with no further checks.
   */
  private ActivityChargingBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeMapChargingInfoBinding includeResultInfo,
      @NonNull IncludeMapNearbyBinding includeResultList, @NonNull ImageView ivMapLeftReturnWithe,
      @NonNull ImageView ivMapReturnLeftTop, @NonNull ImageView ivMapSearchRightTop,
      @NonNull TextView ivMapTitleCenterTop, @NonNull RelativeLayout linearMapLeftReturnWithe,
      @NonNull RelativeLayout linearMapTitle, @NonNull LinearLayout linearMapTotal,
      @NonNull RelativeLayout relativePosition, @NonNull ScrollLayout scrollDownLayout,
      @NonNull TextView tvChargingFilterTop, @NonNull TextView tvMapTotal,
      @NonNull View viewShape) {
    this.rootView = rootView;
    this.includeResultInfo = includeResultInfo;
    this.includeResultList = includeResultList;
    this.ivMapLeftReturnWithe = ivMapLeftReturnWithe;
    this.ivMapReturnLeftTop = ivMapReturnLeftTop;
    this.ivMapSearchRightTop = ivMapSearchRightTop;
    this.ivMapTitleCenterTop = ivMapTitleCenterTop;
    this.linearMapLeftReturnWithe = linearMapLeftReturnWithe;
    this.linearMapTitle = linearMapTitle;
    this.linearMapTotal = linearMapTotal;
    this.relativePosition = relativePosition;
    this.scrollDownLayout = scrollDownLayout;
    this.tvChargingFilterTop = tvChargingFilterTop;
    this.tvMapTotal = tvMapTotal;
    this.viewShape = viewShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout parameters are still taken from parent.
   * It then adds the root itself only when attachToParent is true, in which case parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing. Example: if
   * both includes and iv_map_left_return_withe are found but iv_map_return_left_top is not, id
   * still holds R.id.iv_map_return_left_top when the block is left. That name goes into the error,
   * and no later id is checked.
   */
  @NonNull
  public static ActivityChargingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.include_result_info;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      View includeResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeResultInfo == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, and the nested binding, not the raw
      // view, is what reaches the constructor.
      IncludeMapChargingInfoBinding binding_includeResultInfo = IncludeMapChargingInfoBinding.bind(includeResultInfo);

      id = R.id.include_result_list;
      View includeResultList = ViewBindings.findChildViewById(rootView, id);
      if (includeResultList == null) {
        break missingId;
      }
      IncludeMapNearbyBinding binding_includeResultList = IncludeMapNearbyBinding.bind(includeResultList);

      id = R.id.iv_map_left_return_withe;
      ImageView ivMapLeftReturnWithe = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLeftReturnWithe == null) {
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

      id = R.id.linear_map_left_return_withe;
      RelativeLayout linearMapLeftReturnWithe = ViewBindings.findChildViewById(rootView, id);
      if (linearMapLeftReturnWithe == null) {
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

      id = R.id.relative_position;
      RelativeLayout relativePosition = ViewBindings.findChildViewById(rootView, id);
      if (relativePosition == null) {
        break missingId;
      }

      id = R.id.scroll_down_layout;
      ScrollLayout scrollDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownLayout == null) {
        break missingId;
      }

      id = R.id.tv_charging_filter_top;
      TextView tvChargingFilterTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingFilterTop == null) {
        break missingId;
      }

      id = R.id.tv_map_total;
      TextView tvMapTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTotal == null) {
        break missingId;
      }

      id = R.id.view_shape;
      View viewShape = ViewBindings.findChildViewById(rootView, id);
      if (viewShape == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, matching the type
      // getRoot returns.
      return new ActivityChargingBinding((RelativeLayout) rootView, binding_includeResultInfo,
          binding_includeResultList, ivMapLeftReturnWithe, ivMapReturnLeftTop, ivMapSearchRightTop,
          ivMapTitleCenterTop, linearMapLeftReturnWithe, linearMapTitle, linearMapTotal,
          relativePosition, scrollDownLayout, tvChargingFilterTop, tvMapTotal, viewShape);
    }
    // This line is reached only through a break, so id is the first id that was not found.
    // getResourceName turns it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
