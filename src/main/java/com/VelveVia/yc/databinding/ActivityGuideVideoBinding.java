/*
 * Wraps the guide video layout, whose root FrameLayout is also exposed as container, so bind
 * performs no child lookups.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.VelveVia.yc.R;

public final class ActivityGuideVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, so views added to container go directly into the layout's
   * top-level frame.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityGuideVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideVideoBinding bind(@NonNull View rootView) {
    // An explicit check is needed because, with no lookup and a cast that lets null through, a
    // null root would otherwise be stored unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only this cast can fail, and only when the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityGuideVideoBinding((FrameLayout) rootView, container);
  }
}
