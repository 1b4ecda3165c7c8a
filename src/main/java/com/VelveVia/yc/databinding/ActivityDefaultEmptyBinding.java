/*
 * Wraps the empty-record layout, whose root is itself the no-record row, so bind needs no child
 * lookups.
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

public final class ActivityDefaultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoRecord;

  private ActivityDefaultEmptyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_default_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no lookup to fail, only a null root or a root that is not a LinearLayout can stop bind.
   */
  @NonNull
  public static ActivityDefaultEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root refer to the same view object, so hiding llNoRecord hides the whole
    // layout.
    LinearLayout llNoRecord = (LinearLayout) rootView;

    return new ActivityDefaultEmptyBinding((LinearLayout) rootView, llNoRecord);
  }
}
