/*
 * Gives typed access to the views of the activity_credit_card_card_phone_verifycodel_info layout:
 * two buttons, two text fields, a title bar and a back container. The inflate methods inflate the
 * layout and hand its root to bind. bind finds all seven children by id in a fixed order and
 * passes them to the private constructor. Nothing is looked up again afterwards, so the fields
 * hold the views that existed when bind ran.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityCreditCardCardPhoneVerifycodelInfoBinding implements ViewBinding {
  /**
   * Top view of the layout. It is returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendVerify;

  @NonNull
  public final Button completeBindButton;

  @NonNull
  public final LinearLayout creditCardInfoBack;

  @NonNull
  public final EditText phoneEdittext;

  @NonNull
  public final RelativeLayout titleLl;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final EditText verifyCodeEdittext;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCreditCardCardPhoneVerifycodelInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendVerify, @NonNull Button completeBindButton,
      @NonNull LinearLayout creditCardInfoBack, @NonNull EditText phoneEdittext,
      @NonNull RelativeLayout titleLl, @NonNull TextView titleTextview,
      @NonNull EditText verifyCodeEdittext) {
    this.rootView = rootView;
    this.btnSendVerify = btnSendVerify;
    this.completeBindButton = completeBindButton;
    this.creditCardInfoBack = creditCardInfoBack;
    this.phoneEdittext = phoneEdittext;
    this.titleLl = titleLl;
    this.titleTextview = titleTextview;
    this.verifyCodeEdittext = verifyCodeEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityCreditCardCardPhoneVerifycodelInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardCardPhoneVerifycodelInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so layout parameters come from
    // parent without the root being added twice. The explicit addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_card_card_phone_verifycodel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_send_verify, complete_bind_button, credit_card_info_back, phone_edittext, title_ll,
   * title_textview and verify_code_edittext in that order. Example: if the first four are found
   * and title_ll is not, id holds R.id.title_ll at the break, and the last two ids are never
   * looked up.
   */
  @NonNull
  public static ActivityCreditCardCardPhoneVerifycodelInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.btn_send_verify;
      // Returns null when no descendant of rootView has this id. The assignment to Button checks
      // the view's class, so any other type under this id throws ClassCastException.
      Button btnSendVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerify == null) {
        break missingId;
      }

      id = R.id.complete_bind_button;
      Button completeBindButton = ViewBindings.findChildViewById(rootView, id);
      if (completeBindButton == null) {
        break missingId;
      }

      id = R.id.credit_card_info_back;
      LinearLayout creditCardInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoBack == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      EditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.title_ll;
      RelativeLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.verify_code_edittext;
      EditText verifyCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdittext == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityCreditCardCardPhoneVerifycodelInfoBinding((RelativeLayout) rootView,
          btnSendVerify, completeBindButton, creditCardInfoBack, phoneEdittext, titleLl,
          titleTextview, verifyCodeEdittext);
    }
    // id is the first child that was not found, and getResourceName turns it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
