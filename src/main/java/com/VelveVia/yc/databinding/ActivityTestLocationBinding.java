/*
 * Gives typed access to the activity_test_location layout: a LinearLayout root with a button, two
 * text inputs, a switch and a text view. Both inflate overloads funnel into bind, which resolves
 * the five children by id in a fixed order. bind stores them in final fields, or throws a
 * NullPointerException naming the first one it cannot find. The single-argument inflate is the
 * parentless case of the three-argument one.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityTestLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGetInfo;

  @NonNull
  public final EditText etInputLatLng;

  @NonNull
  public final EditText etInputLongLng;

  @NonNull
  public final Switch switchLocation;

  @NonNull
  public final TextView tvShowLocationInfo;

  private ActivityTestLocationBinding(@NonNull LinearLayout rootView, @NonNull Button btGetInfo,
      @NonNull EditText etInputLatLng, @NonNull EditText etInputLongLng,
      @NonNull Switch switchLocation, @NonNull TextView tvShowLocationInfo) {
    this.rootView = rootView;
    this.btGetInfo = btGetInfo;
    this.etInputLatLng = etInputLatLng;
    this.etInputLongLng = etInputLongLng;
    this.switchLocation = switchLocation;
    this.tvShowLocationInfo = tvShowLocationInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, and the first null jumps past the constructor to the error
    // path. For example, if bt_get_info and et_input_latLng exist but et_input_longLng does not,
    // id still holds R.id.et_input_longLng. The exception reports that view, and the switch and
    // text view are never searched.
    missingId: {
      id = R.id.bt_get_info;
      Button btGetInfo = ViewBindings.findChildViewById(rootView, id);
      if (btGetInfo == null) {
        break missingId;
      }

      id = R.id.et_input_latLng;
      EditText etInputLatLng = ViewBindings.findChildViewById(rootView, id);
      if (etInputLatLng == null) {
        break missingId;
      }

      id = R.id.et_input_longLng;
      EditText etInputLongLng = ViewBindings.findChildViewById(rootView, id);
      if (etInputLongLng == null) {
        break missingId;
      }

      id = R.id.switch_location;
      Switch switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.tv_show_location_info;
      TextView tvShowLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLocationInfo == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The cast fails with ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityTestLocationBinding((LinearLayout) rootView, btGetInfo, etInputLatLng,
          etInputLongLng, switchLocation, tvShowLocationInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It needs the id to exist in the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true, the parent would
    // come back and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.activity_test_location, parent, false);
    // When the flag is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
