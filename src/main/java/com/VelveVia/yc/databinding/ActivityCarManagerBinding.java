/*
 * Holds typed references to the car manager layout: a FrameLayout root with a RecyclerView of
 * cars, two LinearLayout groups, a comment TextView and a mask view. Both inflate methods end in
 * bind, which resolves the five children in a fixed order. It constructs the binding only when all
 * five are present and otherwise throws, naming the first absent ID.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityCarManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carRecyclerView;

  @NonNull
  public final LinearLayout llAddCar;

  @NonNull
  public final LinearLayout llAuthenticate;

  @NonNull
  public final TextView tvComment;

  /**
   * Declared as a plain View, so any view class under view_mask satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viewMask;

  private ActivityCarManagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carRecyclerView, @NonNull LinearLayout llAddCar,
      @NonNull LinearLayout llAuthenticate, @NonNull TextView tvComment, @NonNull View viewMask) {
    this.rootView = rootView;
    this.carRecyclerView = carRecyclerView;
    this.llAddCar = llAddCar;
    this.llAuthenticate = llAuthenticate;
    this.tvComment = tvComment;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root itself. The parent only supplies
    // layout parameters, and attaching happens below; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarManagerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Because id is set before each lookup and a null breaks out at once, the ID left in id after
    // a break is the first missing one in this order.
    missingId: {
      id = R.id.car_recycler_view;
      RecyclerView carRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_add_car;
      LinearLayout llAddCar = ViewBindings.findChildViewById(rootView, id);
      if (llAddCar == null) {
        break missingId;
      }

      id = R.id.ll_authenticate;
      LinearLayout llAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (llAuthenticate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCarManagerBinding((FrameLayout) rootView, carRecyclerView, llAddCar,
          llAuthenticate, tvComment, viewMask);
    }
    // Example: if car_recycler_view and ll_add_car are found but ll_authenticate is not, the
    // message reports the resource name of R.id.ll_authenticate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
