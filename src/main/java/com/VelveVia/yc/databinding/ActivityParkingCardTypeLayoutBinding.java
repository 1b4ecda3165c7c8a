/*
 * Binds a layout rooted at a LinearLayout to four typed children: two image views and two relative
 * layouts. The inflate methods inflate the layout and pass its root to bind. bind looks up each
 * child by id and returns a binding only when all four exist; otherwise it throws with the name of
 * the first id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityParkingCardTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout parkingCardTypeRlWukong;

  @NonNull
  public final RelativeLayout parkingCardTypeRlYikatong;

  /**
   * Private, so each instance comes from bind, where all four views have already been checked for
   * null.
   */
  private ActivityParkingCardTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull RelativeLayout parkingCardTypeRlWukong,
      @NonNull RelativeLayout parkingCardTypeRlYikatong) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.parkingCardTypeRlWukong = parkingCardTypeRlWukong;
    this.parkingCardTypeRlYikatong = parkingCardTypeRlYikatong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingCardTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingCardTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is handed to bind; attaching is
    // done separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parking_card_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingCardTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If iv1 and iv2 are found but parking_card_type_rl_wukong is missing, the break leaves id at
    // that id and parking_card_type_rl_yikatong is never looked up.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.parking_card_type_rl_wukong;
      RelativeLayout parkingCardTypeRlWukong = ViewBindings.findChildViewById(rootView, id);
      if (parkingCardTypeRlWukong == null) {
        break missingId;
      }

      id = R.id.parking_card_type_rl_yikatong;
      RelativeLayout parkingCardTypeRlYikatong = ViewBindings.findChildViewById(rootView, id);
      if (parkingCardTypeRlYikatong == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityParkingCardTypeLayoutBinding((LinearLayout) rootView, iv1, iv2,
          parkingCardTypeRlWukong, parkingCardTypeRlYikatong);
    }
    // The NullPointerException carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
