/*
 * Binds the order detail layout, rooted at a FrameLayout, to typed fields. There are fourteen
 * direct views (one image view, three linear layouts and ten text views, one of them a marquee
 * text view) and one nested binding built from the view under btn_feedback. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up each id in order, wraps the feedback
 * view in its own binding, and then either builds the object or throws with the name of the first
 * id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;

public final class ActivityOrderDetailNewBinding implements ViewBinding {
  /**
   * Stored as FrameLayout because bind casts the view it is given; getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: the view found under btn_feedback is passed to
   * ActivityParkingRecordFeedbackBtnBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ActivityParkingRecordFeedbackBtnBinding btnFeedback;

  @NonNull
  public final ImageView ivShareCoupon;

  @NonNull
  public final LinearLayout llFreeTimes;

  @NonNull
  public final LinearLayout llPayId;

  @NonNull
  public final LinearLayout llPaydetail;

  @NonNull
  public final TextView tvAllCoupon;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvEntranceTime;

  @NonNull
  public final TextView tvExitTime;

  @NonNull
  public final TextView tvFreeTimes;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final AlwaysMarqueeTextView tvPayId;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvTotalCost;

  private ActivityOrderDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityParkingRecordFeedbackBtnBinding btnFeedback, @NonNull ImageView ivShareCoupon,
      @NonNull LinearLayout llFreeTimes, @NonNull LinearLayout llPayId,
      @NonNull LinearLayout llPaydetail, @NonNull TextView tvAllCoupon, @NonNull TextView tvCost,
      @NonNull TextView tvEntranceTime, @NonNull TextView tvExitTime, @NonNull TextView tvFreeTimes,
      @NonNull TextView tvMethod, @NonNull TextView tvParkingName,
      @NonNull AlwaysMarqueeTextView tvPayId, @NonNull TextView tvPlateNumber,
      @NonNull TextView tvTotalCost) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.ivShareCoupon = ivShareCoupon;
    this.llFreeTimes = llFreeTimes;
    this.llPayId = llPayId;
    this.llPaydetail = llPaydetail;
    this.tvAllCoupon = tvAllCoupon;
    this.tvCost = tvCost;
    this.tvEntranceTime = tvEntranceTime;
    this.tvExitTime = tvExitTime;
    this.tvFreeTimes = tvFreeTimes;
    this.tvMethod = tvMethod;
    this.tvParkingName = tvParkingName;
    this.tvPayId = tvPayId;
    this.tvPlateNumber = tvPlateNumber;
    this.tvTotalCost = tvTotalCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to apply to and are
    // ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent; the
    // root still gets layout parameters made from parent when parent is non-null.
    View root = inflater.inflate(R.layout.activity_order_detail_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block past the return, and id still holds
    // the id that failed. For example, if every view through tv_method is found but tv_parkingName
    // is missing, id is left as tv_parkingName and the four later ids are never searched.
    missingId: {
      id = R.id.btn_feedback;
      // Held as a plain View because it only serves as the view handed to the nested binding's
      // bind.
      View btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. This block reacts only to btn_feedback
      // itself being absent; what happens inside the nested bind does not pass through this
      // block's throw.
      ActivityParkingRecordFeedbackBtnBinding binding_btnFeedback = ActivityParkingRecordFeedbackBtnBinding.bind(btnFeedback);

      id = R.id.iv_share_coupon;
      ImageView ivShareCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCoupon == null) {
        break missingId;
      }

      id = R.id.ll_freeTimes;
      LinearLayout llFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (llFreeTimes == null) {
        break missingId;
      }

      id = R.id.ll_payId;
      LinearLayout llPayId = ViewBindings.findChildViewById(rootView, id);
      if (llPayId == null) {
        break missingId;
      }

      id = R.id.ll_paydetail;
      LinearLayout llPaydetail = ViewBindings.findChildViewById(rootView, id);
      if (llPaydetail == null) {
        break missingId;
      }

      id = R.id.tv_all_coupon;
      TextView tvAllCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCoupon == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_entranceTime;
      TextView tvEntranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTime == null) {
        break missingId;
      }

      id = R.id.tv_exitTime;
      TextView tvExitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTime == null) {
        break missingId;
      }

      id = R.id.tv_freeTimes;
      TextView tvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_parkingName;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tv_payId;
      // findChildViewById is generic, so a view of another class under tv_payId fails with
      // ClassCastException on this assignment instead of producing the missing-view message.
      AlwaysMarqueeTextView tvPayId = ViewBindings.findChildViewById(rootView, id);
      if (tvPayId == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_totalCost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // A root view that is not a FrameLayout fails this cast with ClassCastException, even after
      // every lookup has succeeded.
      return new ActivityOrderDetailNewBinding((FrameLayout) rootView, binding_btnFeedback,
          ivShareCoupon, llFreeTimes, llPayId, llPaydetail, tvAllCoupon, tvCost, tvEntranceTime,
          tvExitTime, tvFreeTimes, tvMethod, tvParkingName, tvPayId, tvPlateNumber, tvTotalCost);
    }
    // The message uses the full resource name of the id that broke out of the block, so the view
    // that failed can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
