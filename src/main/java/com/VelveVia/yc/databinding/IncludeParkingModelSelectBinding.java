/*
 * Binds a layout whose root is itself a RadioGroup holding two RadioButtons. bind looks up
 * radio_basement and radio_outdoor by id. It uses the root view, cast to RadioGroup, as the group,
 * so getRoot() and radioGroupParkingModel return one and the same object.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class IncludeParkingModelSelectBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioBasement;

  /**
   * This is the same instance as rootView, so a listener or check set through either reference
   * affects the one group.
   */
  @NonNull
  public final RadioGroup radioGroupParkingModel;

  @NonNull
  public final RadioButton radioOutdoor;

  private IncludeParkingModelSelectBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton radioBasement, @NonNull RadioGroup radioGroupParkingModel,
      @NonNull RadioButton radioOutdoor) {
    this.rootView = rootView;
    this.radioBasement = radioBasement;
    this.radioGroupParkingModel = radioGroupParkingModel;
    this.radioOutdoor = radioOutdoor;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParkingModelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParkingModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_parking_model_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParkingModelSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.radio_basement;
      RadioButton radioBasement = ViewBindings.findChildViewById(rootView, id);
      if (radioBasement == null) {
        break missingId;
      }

      // The group is taken from the root rather than looked up, so it sets no id and cannot
      // trigger the missing-view path; a root that is not a RadioGroup throws ClassCastException
      // instead.
      RadioGroup radioGroupParkingModel = (RadioGroup) rootView;

      id = R.id.radio_outdoor;
      RadioButton radioOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (radioOutdoor == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the group field.
      return new IncludeParkingModelSelectBinding(radioGroupParkingModel, radioBasement,
          radioGroupParkingModel, radioOutdoor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
