/*
 * Holds the views of the qrcodebind_listview_item_layout row, whose RelativeLayout root contains a
 * CheckBox and a TextView. inflate builds the tree and passes its root to bind, which looks up
 * both children by id before constructing the binding, so a returned binding always has both
 * views. Callers that reuse an existing row can call bind directly on it.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class QrcodebindListviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCbState;

  @NonNull
  public final TextView itemTvVehicleNo;

  private QrcodebindListviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCbState, @NonNull TextView itemTvVehicleNo) {
    this.rootView = rootView;
    this.itemCbState = itemCbState;
    this.itemTvVehicleNo = itemTvVehicleNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodebindListviewItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run checkbox first, then the vehicle number text; the first null breaks to the
    // throw, so if both are missing only item_cb_state is named.
    missingId: {
      id = R.id.item_cb_state;
      CheckBox itemCbState = ViewBindings.findChildViewById(rootView, id);
      if (itemCbState == null) {
        break missingId;
      }

      id = R.id.item_tv_vehicleNo;
      TextView itemTvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (itemTvVehicleNo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new QrcodebindListviewItemLayoutBinding((RelativeLayout) rootView, itemCbState,
          itemTvVehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QrcodebindListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodebindListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qrcodebind_listview_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
