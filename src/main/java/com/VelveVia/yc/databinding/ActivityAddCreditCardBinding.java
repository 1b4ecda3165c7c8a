/*
 * Connects the activity_add_credit_card layout to typed fields. The inflate overloads create the
 * view tree and hand its root to bind, which resolves six required views by id in a fixed order
 * and either wraps them with the root in a new binding or throws on the first absent one. The
 * binding holds no other state, so getRoot and the public fields always refer to views of that one
 * inflated tree.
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

public final class ActivityAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankSupportedTextview;

  @NonNull
  public final EditText creditCardEdittext;

  @NonNull
  public final LinearLayout creditCardInfoBack;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final RelativeLayout titleLl;

  @NonNull
  public final TextView titleTextview;

  private ActivityAddCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankSupportedTextview, @NonNull EditText creditCardEdittext,
      @NonNull LinearLayout creditCardInfoBack, @NonNull Button nextStepButton,
      @NonNull RelativeLayout titleLl, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.bankSupportedTextview = bankSupportedTextview;
    this.creditCardEdittext = creditCardEdittext;
    this.creditCardInfoBack = creditCardInfoBack;
    this.nextStepButton = nextStepButton;
    this.titleLl = titleLl;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is unattached and carries no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_credit_card, parent, false);
    // The root was inflated unattached, so it is added here only on request; a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order written and stop at the first null: with both credit_card_edittext
    // and title_ll absent, only credit_card_edittext is reported.
    missingId: {
      id = R.id.bank_supported_textview;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // breaking out.
      TextView bankSupportedTextview = ViewBindings.findChildViewById(rootView, id);
      if (bankSupportedTextview == null) {
        break missingId;
      }

      id = R.id.credit_card_edittext;
      EditText creditCardEdittext = ViewBindings.findChildViewById(rootView, id);
      if (creditCardEdittext == null) {
        break missingId;
      }

      id = R.id.credit_card_info_back;
      LinearLayout creditCardInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoBack == null) {
        break missingId;
      }

      id = R.id.next_step_button;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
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

      // The root must itself be a RelativeLayout for this cast, or bind throws ClassCastException
      // even after all six lookups succeeded.
      return new ActivityAddCreditCardBinding((RelativeLayout) rootView, bankSupportedTextview,
          creditCardEdittext, creditCardInfoBack, nextStepButton, titleLl, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
