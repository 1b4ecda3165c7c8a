/*
 * Binds the dialog_date_wheel_item layout under a LinearLayout root: three WheelView fields named
 * day, month and year, and two LinearLayouts named llAffirm and llCancel. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves the five children in order, constructs
 * the binding if none is missing, and otherwise throws for the first missing id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.wheel.widget.WheelView;

public final class DialogDateWheelItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it with an unchecked cast of the view it receives, which throws
   * ClassCastException if that root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  /**
   * Typed as LinearLayout rather than a button, so any click handling is attached to the container
   * itself.
   */
  @NonNull
  public final LinearLayout llAffirm;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView year;

  private DialogDateWheelItemBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull LinearLayout llAffirm, @NonNull LinearLayout llCancel, @NonNull WheelView month,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.llAffirm = llAffirm;
    this.llCancel = llCancel;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateWheelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the result has no parent, and
    // its root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the view returned is the layout root; when attachToParent is
    // true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_date_wheel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateWheelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If day and ll_affirm resolve but ll_cancel does not, id is
      // left as R.id.ll_cancel.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.ll_affirm;
      LinearLayout llAffirm = ViewBindings.findChildViewById(rootView, id);
      if (llAffirm == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new DialogDateWheelItemBinding((LinearLayout) rootView, day, llAffirm, llCancel, month,
          year);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
