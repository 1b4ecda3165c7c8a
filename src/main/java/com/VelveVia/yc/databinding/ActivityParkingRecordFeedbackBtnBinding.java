/*
 * Wraps a layout whose root is itself a Button, so the binding holds only that root and exposes it
 * through getRoot. bind looks up no children.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.VelveVia.yc.R;

public final class ActivityParkingRecordFeedbackBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ActivityParkingRecordFeedbackBtnBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRecordFeedbackBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingRecordFeedbackBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_record_feedback_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRecordFeedbackBtnBinding bind(@NonNull View rootView) {
    // Without this check the cast would accept null and build a binding with a null root. With it,
    // the call fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ActivityParkingRecordFeedbackBtnBinding((Button) rootView);
  }
}
