/*
 * Wraps a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * returns that TextView directly. The inflate overloads hand the root to bind, which only checks
 * and casts it.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.VelveVia.yc.R;

/**
 * A view binding for {@link View} instance contained in res/layout/fragment_home_weather_traffic.xml.
 */
public final class FragmentHomeWeatherTrafficBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentHomeWeatherTrafficBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWeatherTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWeatherTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_weather_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWeatherTrafficBinding bind(@NonNull View rootView) {
    // No child lookup can fail here. The only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    return new FragmentHomeWeatherTrafficBinding(view);
  }
}
