/*
 * Binds the activity_my_parking_card_layout layout, a LinearLayout root holding one ListView.
 * inflate builds the tree and passes it to bind, which either returns a binding with that list or
 * throws naming its id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityMyParkingCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView myParingCardListview;

  private ActivityMyParkingCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView myParingCardListview) {
    this.rootView = rootView;
    this.myParingCardListview = myParingCardListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyParkingCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyParkingCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached below, and only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_parking_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyParkingCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The only lookup, so a missing my_paring_card_listview is the only way to reach the
      // exception below.
      id = R.id.my_paring_card_listview;
      ListView myParingCardListview = ViewBindings.findChildViewById(rootView, id);
      if (myParingCardListview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type raises ClassCastException.
      return new ActivityMyParkingCardLayoutBinding((LinearLayout) rootView, myParingCardListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
