/*
 * Wraps the set_push_time layout: a ScrollView root holding a set button, seven weekday CheckBoxes
 * and start and end TimePickers. Both inflate overloads hand the new tree to bind, which resolves
 * each child by id, fails on the first one absent, and then builds the binding. The root is
 * exposed twice, as getRoot and as layoutRoot, and both refer to the same ScrollView. Nothing here
 * reads or links the pickers and checkboxes; it only holds the references.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class SetPushTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buSetTime;

  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  @NonNull
  public final TimePicker endTime;

  @NonNull
  public final ScrollView layoutRoot;

  @NonNull
  public final TimePicker startTime;

  private SetPushTimeBinding(@NonNull ScrollView rootView, @NonNull Button buSetTime,
      @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday,
      @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday,
      @NonNull CheckBox cbWednesday, @NonNull TimePicker endTime, @NonNull ScrollView layoutRoot,
      @NonNull TimePicker startTime) {
    this.rootView = rootView;
    this.buSetTime = buSetTime;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.endTime = endTime;
    this.layoutRoot = layoutRoot;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPushTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, which is alphabetical by name rather than weekday order:
    // button, friday, monday, saturday, sunday, thursday, tuesday, wednesday, end, start. The
    // first null breaks to the throw, so this order decides which id is reported.
    missingId: {
      id = R.id.bu_setTime;
      Button buSetTime = ViewBindings.findChildViewById(rootView, id);
      if (buSetTime == null) {
        break missingId;
      }

      id = R.id.cb_friday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.end_time;
      TimePicker endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, so it needs no lookup and cannot be missing;
      // findChildViewById searches only below rootView and would not find it. A root that is not a
      // ScrollView throws ClassCastException here, before start_time is checked.
      ScrollView layoutRoot = (ScrollView) rootView;

      id = R.id.start_time;
      TimePicker startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as layoutRoot.
      return new SetPushTimeBinding((ScrollView) rootView, buSetTime, cbFriday, cbMonday,
          cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, endTime, layoutRoot, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SetPushTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater uses parent only for layout params, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.set_push_time, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
