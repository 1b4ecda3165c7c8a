/*
 * Wraps the long-rent card layout, whose LinearLayout root holds one required TextView. inflate
 * builds the layout and passes its root to bind, which finds that TextView by ID or throws, and
 * getRoot returns the root.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentHomeCardViewItemLongRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLongRentDate;

  private FragmentHomeCardViewItemLongRentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivLongRentDate) {
    this.rootView = rootView;
    this.ivLongRentDate = ivLongRentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemLongRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemLongRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the next step,
    // and bind runs on the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_long_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemLongRentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // With a single lookup, reaching the code after this block means iv_long_rent_date was not
    // found under rootView, and the exception names that ID.
    missingId: {
      id = R.id.iv_long_rent_date;
      TextView ivLongRentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivLongRentDate == null) {
        break missingId;
      }

      return new FragmentHomeCardViewItemLongRentBinding((LinearLayout) rootView, ivLongRentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
