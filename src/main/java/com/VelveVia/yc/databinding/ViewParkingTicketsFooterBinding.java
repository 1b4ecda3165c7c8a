/*
 * Wraps the view_parking_tickets_footer layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate builds the tree and hands it to bind, which just casts and
 * wraps it.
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

public final class ViewParkingTicketsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewParkingTicketsFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParkingTicketsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParkingTicketsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_parking_tickets_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParkingTicketsFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check bind makes before wrapping the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewParkingTicketsFooterBinding((LinearLayout) rootView);
  }
}
