/*
 * Gives typed references to the views of one layout whose root is a LinearLayout. Inflate builds
 * the tree and passes its root to bind. Bind takes the root itself as llParkingItem, then searches
 * for eight required children by id, throwing for the first one it cannot find.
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

public final class FragmentHomeContentMainNearbyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root field; bind fills both from the view it is given.
   */
  @NonNull
  public final LinearLayout llParkingItem;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHomeLaunchNavi;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvNaviMeterPrompt;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvParkingPayType;

  @NonNull
  public final TextView tvParkingTailTags;

  @NonNull
  public final TextView tvParkingType;

  private FragmentHomeContentMainNearbyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParkingItem, @NonNull TextView tvDistance,
      @NonNull TextView tvHomeLaunchNavi, @NonNull TextView tvLine2,
      @NonNull TextView tvNaviMeterPrompt, @NonNull TextView tvParkingName,
      @NonNull TextView tvParkingPayType, @NonNull TextView tvParkingTailTags,
      @NonNull TextView tvParkingType) {
    this.rootView = rootView;
    this.llParkingItem = llParkingItem;
    this.tvDistance = tvDistance;
    this.tvHomeLaunchNavi = tvHomeLaunchNavi;
    this.tvLine2 = tvLine2;
    this.tvNaviMeterPrompt = tvNaviMeterPrompt;
    this.tvParkingName = tvParkingName;
    this.tvParkingPayType = tvParkingPayType;
    this.tvParkingTailTags = tvParkingTailTags;
    this.tvParkingType = tvParkingType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree is returned detached; code that places it in a container must
   * add getRoot itself.
   */
  @NonNull
  public static FragmentHomeContentMainNearbyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentMainNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the explicit addView
    // below is what attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_content_main_nearby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException at once rather than a missing-id error.
   */
  @NonNull
  public static FragmentHomeContentMainNearbyItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw below can name it after a break.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so llParkingItem is the root whether or not
      // the root carries an id.
      LinearLayout llParkingItem = (LinearLayout) rootView;

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_home_launch_navi;
      TextView tvHomeLaunchNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLaunchNavi == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_navi_meter_prompt;
      TextView tvNaviMeterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviMeterPrompt == null) {
        break missingId;
      }

      id = R.id.tv_parking_name;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tv_parking_pay_type;
      TextView tvParkingPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPayType == null) {
        break missingId;
      }

      id = R.id.tv_parking_tail_tags;
      TextView tvParkingTailTags = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTailTags == null) {
        break missingId;
      }

      id = R.id.tv_parking_type;
      TextView tvParkingType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView and llParkingItem are passed as
      // the same LinearLayout.
      return new FragmentHomeContentMainNearbyItemBinding((LinearLayout) rootView, llParkingItem,
          tvDistance, tvHomeLaunchNavi, tvLine2, tvNaviMeterPrompt, tvParkingName, tvParkingPayType,
          tvParkingTailTags, tvParkingType);
    }
    // For example, a missing tv_parking_name stops the checks there, so tv_parking_pay_type and
    // later ids are never looked up, and the message names id/tv_parking_name after its package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
