/*
 * Gives typed access to the views of the activity_credit_card_info layout: a bank image and
 * labels, four text-entry fields, two info icons, a next button and a title bar. The inflate
 * methods inflate the layout and pass its root to bind. bind finds all thirteen children by id in
 * a fixed order and passes them to the private constructor. It fails with the name of the first
 * child missing. Each field is final, so a binding always refers to the views found at bind time.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityCreditCardInfoBinding implements ViewBinding {
  /**
   * Top view of the layout. It is returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankImageview;

  @NonNull
  public final EditText cardCvv2Edittext;

  @NonNull
  public final TextView cardInfoBankTextview;

  @NonNull
  public final TextView cardInfoTailNumberTextview;

  /**
   * Declared as a LinearLayout, so the view under credit_card_info_back must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout creditCardInfoBack;

  @NonNull
  public final ImageView cvvAbout;

  @NonNull
  public final ImageView expireAbout;

  @NonNull
  public final EditText expireEdittext;

  @NonNull
  public final EditText idCardEdittext;

  @NonNull
  public final EditText nameEdittext;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final RelativeLayout titleLl;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so instances come only from bind, after every view has been found and typed. The
   * constructor only stores its arguments.
   */
  private ActivityCreditCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankImageview, @NonNull EditText cardCvv2Edittext,
      @NonNull TextView cardInfoBankTextview, @NonNull TextView cardInfoTailNumberTextview,
      @NonNull LinearLayout creditCardInfoBack, @NonNull ImageView cvvAbout,
      @NonNull ImageView expireAbout, @NonNull EditText expireEdittext,
      @NonNull EditText idCardEdittext, @NonNull EditText nameEdittext,
      @NonNull Button nextStepButton, @NonNull RelativeLayout titleLl,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.bankImageview = bankImageview;
    this.cardCvv2Edittext = cardCvv2Edittext;
    this.cardInfoBankTextview = cardInfoBankTextview;
    this.cardInfoTailNumberTextview = cardInfoTailNumberTextview;
    this.creditCardInfoBack = creditCardInfoBack;
    this.cvvAbout = cvvAbout;
    this.expireAbout = expireAbout;
    this.expireEdittext = expireEdittext;
    this.idCardEdittext = idCardEdittext;
    this.nameEdittext = nameEdittext;
    this.nextStepButton = nextStepButton;
    this.titleLl = titleLl;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so layout parameters come from parent while the root stays
    // unadded. The addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order and stops at the first one missing. Example: if
   * bank_imageview through expire_edittext are found but id_card_edittext is not, id holds
   * R.id.id_card_edittext at the break. The error names it, and name_edittext, next_step_button,
   * title_ll and title_textview are never checked.
   */
  @NonNull
  public static ActivityCreditCardInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.bank_imageview;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The assignment checks that the view is an ImageView.
      ImageView bankImageview = ViewBindings.findChildViewById(rootView, id);
      if (bankImageview == null) {
        break missingId;
      }

      id = R.id.card_cvv2_edittext;
      EditText cardCvv2Edittext = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv2Edittext == null) {
        break missingId;
      }

      id = R.id.card_info_bank_textview;
      TextView cardInfoBankTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoBankTextview == null) {
        break missingId;
      }

      id = R.id.card_info_tail_number_textview;
      TextView cardInfoTailNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTailNumberTextview == null) {
        break missingId;
      }

      id = R.id.credit_card_info_back;
      LinearLayout creditCardInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoBack == null) {
        break missingId;
      }

      id = R.id.cvv_about;
      ImageView cvvAbout = ViewBindings.findChildViewById(rootView, id);
      if (cvvAbout == null) {
        break missingId;
      }

      id = R.id.expire_about;
      ImageView expireAbout = ViewBindings.findChildViewById(rootView, id);
      if (expireAbout == null) {
        break missingId;
      }

      id = R.id.expire_edittext;
      EditText expireEdittext = ViewBindings.findChildViewById(rootView, id);
      if (expireEdittext == null) {
        break missingId;
      }

      id = R.id.id_card_edittext;
      EditText idCardEdittext = ViewBindings.findChildViewById(rootView, id);
      if (idCardEdittext == null) {
        break missingId;
      }

      id = R.id.name_edittext;
      EditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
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

      // The cast requires the layout's top element to be a LinearLayout, matching the type getRoot
      // returns.
      return new ActivityCreditCardInfoBinding((LinearLayout) rootView, bankImageview,
          cardCvv2Edittext, cardInfoBankTextview, cardInfoTailNumberTextview, creditCardInfoBack,
          cvvAbout, expireAbout, expireEdittext, idCardEdittext, nameEdittext, nextStepButton,
          titleLl, titleTextview);
    }
    // Reached only through a break, so id is the missing child's id. getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
