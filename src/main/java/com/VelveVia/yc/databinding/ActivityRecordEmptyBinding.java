/*
 * Gives typed access to the empty-record layout, whose root LinearLayout is itself the llNoRecord
 * view, so both fields reference the same object.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.VelveVia.yc.R;

public final class ActivityRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoRecord;

  private ActivityRecordEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoRecord) {
    this.rootView = rootView;
    this.llNoRecord = llNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view error to report, so a null root is rejected
    // here with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens because the wanted view is the root; a root that is not a LinearLayout
    // fails this cast with ClassCastException.
    LinearLayout llNoRecord = (LinearLayout) rootView;

    return new ActivityRecordEmptyBinding((LinearLayout) rootView, llNoRecord);
  }
}
