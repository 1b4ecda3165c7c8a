/*
 * Holds typed references to the views of the online feedback layout: a ScrollView root, a submit
 * button, a custom edit text, a text view, and a flow radio group with eight radio buttons.
 * Callers get an instance from an inflate method, which inflates the layout and hands its root to
 * bind, or they call bind directly on a view that is already inflated. bind resolves the twelve
 * children by id in a fixed order. It builds the object only when all twelve are found, and
 * otherwise throws with the name of the first id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.CustomEditText;
import com.VelveVia.yc.view.FlowRadioGroup;

public final class ActivityOnlineFeedbackLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed as ScrollView because bind casts
   * the view it receives.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button onlineFeedbackBtnSubmite;

  @NonNull
  public final CustomEditText onlineFeedbackEtMessage;

  @NonNull
  public final FlowRadioGroup onlineFeedbackRadioGroup;

  @NonNull
  public final TextView onlineFeedbackTvNumber;

  @NonNull
  public final RadioButton radioBtn001;

  @NonNull
  public final RadioButton radioBtn002;

  @NonNull
  public final RadioButton radioBtn003;

  @NonNull
  public final RadioButton radioBtn004;

  @NonNull
  public final RadioButton radioBtn005;

  @NonNull
  public final RadioButton radioBtn006;

  @NonNull
  public final RadioButton radioBtn007;

  @NonNull
  public final RadioButton radioBtn008;

  private ActivityOnlineFeedbackLayoutBinding(@NonNull ScrollView rootView,
      @NonNull Button onlineFeedbackBtnSubmite, @NonNull CustomEditText onlineFeedbackEtMessage,
      @NonNull FlowRadioGroup onlineFeedbackRadioGroup, @NonNull TextView onlineFeedbackTvNumber,
      @NonNull RadioButton radioBtn001, @NonNull RadioButton radioBtn002,
      @NonNull RadioButton radioBtn003, @NonNull RadioButton radioBtn004,
      @NonNull RadioButton radioBtn005, @NonNull RadioButton radioBtn006,
      @NonNull RadioButton radioBtn007, @NonNull RadioButton radioBtn008) {
    this.rootView = rootView;
    this.onlineFeedbackBtnSubmite = onlineFeedbackBtnSubmite;
    this.onlineFeedbackEtMessage = onlineFeedbackEtMessage;
    this.onlineFeedbackRadioGroup = onlineFeedbackRadioGroup;
    this.onlineFeedbackTvNumber = onlineFeedbackTvNumber;
    this.radioBtn001 = radioBtn001;
    this.radioBtn002 = radioBtn002;
    this.radioBtn003 = radioBtn003;
    this.radioBtn004 = radioBtn004;
    this.radioBtn005 = radioBtn005;
    this.radioBtn006 = radioBtn006;
    this.radioBtn007 = radioBtn007;
    this.radioBtn008 = radioBtn008;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are dropped; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding it. With true, inflate would return parent, and bind must receive
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_online_feedback_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw with id still holding the id that was not found. Lookups stop at the first
    // miss. If the button, edit text and radio group are found but online_feedback_tv_number is
    // not, id ends as that id and none of the radio buttons is looked up.
    missingId: {
      id = R.id.online_feedback_btn_submite;
      // findChildViewById searches the children of rootView, so an id on the root view itself is
      // never matched here.
      Button onlineFeedbackBtnSubmite = ViewBindings.findChildViewById(rootView, id);
      if (onlineFeedbackBtnSubmite == null) {
        break missingId;
      }

      id = R.id.online_feedback_et_message;
      CustomEditText onlineFeedbackEtMessage = ViewBindings.findChildViewById(rootView, id);
      if (onlineFeedbackEtMessage == null) {
        break missingId;
      }

      id = R.id.online_feedback_radio_group;
      FlowRadioGroup onlineFeedbackRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlineFeedbackRadioGroup == null) {
        break missingId;
      }

      id = R.id.online_feedback_tv_number;
      TextView onlineFeedbackTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (onlineFeedbackTvNumber == null) {
        break missingId;
      }

      id = R.id.radio_btn_001;
      RadioButton radioBtn001 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn001 == null) {
        break missingId;
      }

      id = R.id.radio_btn_002;
      RadioButton radioBtn002 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn002 == null) {
        break missingId;
      }

      id = R.id.radio_btn_003;
      RadioButton radioBtn003 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn003 == null) {
        break missingId;
      }

      id = R.id.radio_btn_004;
      RadioButton radioBtn004 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn004 == null) {
        break missingId;
      }

      id = R.id.radio_btn_005;
      RadioButton radioBtn005 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn005 == null) {
        break missingId;
      }

      id = R.id.radio_btn_006;
      RadioButton radioBtn006 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn006 == null) {
        break missingId;
      }

      id = R.id.radio_btn_007;
      RadioButton radioBtn007 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn007 == null) {
        break missingId;
      }

      id = R.id.radio_btn_008;
      RadioButton radioBtn008 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn008 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another type fails with
      // ClassCastException, and only after all twelve lookups succeed.
      return new ActivityOnlineFeedbackLayoutBinding((ScrollView) rootView, onlineFeedbackBtnSubmite,
          onlineFeedbackEtMessage, onlineFeedbackRadioGroup, onlineFeedbackTvNumber, radioBtn001,
          radioBtn002, radioBtn003, radioBtn004, radioBtn005, radioBtn006, radioBtn007, radioBtn008
          );
    }
    // getResourceName gives the full package:type/entry form, so for the case traced above the
    // message ends in the package name followed by :id/online_feedback_tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
