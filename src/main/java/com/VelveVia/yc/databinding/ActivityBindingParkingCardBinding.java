/*
 * Connects the activity_binding_parking_card layout to typed fields for one button and one
 * TextView under a LinearLayout root. inflate creates the tree, and bind resolves both ids in
 * order, returning a binding or throwing for the first one not found.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityBindingParkingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindingOnecardBtn;

  @NonNull
  public final TextView textCardNum;

  private ActivityBindingParkingCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button bindingOnecardBtn, @NonNull TextView textCardNum) {
    this.rootView = rootView;
    this.bindingOnecardBtn = bindingOnecardBtn;
    this.textCardNum = textCardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingParkingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingParkingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind needs. The parent, if any,
    // only supplies layout parameters until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_binding_parking_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingParkingCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.binding_onecard_btn;
      Button bindingOnecardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindingOnecardBtn == null) {
        break missingId;
      }

      id = R.id.text_card_num;
      // Checked only after binding_onecard_btn was found, so a layout lacking both reports
      // binding_onecard_btn.
      TextView textCardNum = ViewBindings.findChildViewById(rootView, id);
      if (textCardNum == null) {
        break missingId;
      }

      return new ActivityBindingParkingCardBinding((LinearLayout) rootView, bindingOnecardBtn,
          textCardNum);
    }
    // Only a break lands here; getResourceName turns the id into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
