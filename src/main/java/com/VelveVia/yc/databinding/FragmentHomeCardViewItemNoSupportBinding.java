/*
 * Binds the no-support card layout, which has no child views looked up by ID, so the binding holds
 * only its LinearLayout root. inflate builds the layout, and bind wraps the root after a null
 * check.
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

public final class FragmentHomeCardViewItemNoSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHomeCardViewItemNoSupportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemNoSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemNoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_no_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemNoSupportBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation; a root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHomeCardViewItemNoSupportBinding((LinearLayout) rootView);
  }
}
