/*
 * Binds the activity_my_credit_card_list layout: a RelativeLayout root holding two LinearLayouts,
 * a ListView, a RelativeLayout and a TextView. inflate creates the tree from the layout resource
 * and passes its root to bind. bind checks the five children in a fixed order and builds the
 * binding only when every one is present. The binding keeps no state beyond the view references
 * set once in the constructor.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityMyCreditCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addCrditCardLl;

  @NonNull
  public final LinearLayout creditCardInfoBack;

  @NonNull
  public final ListView myCreditCardList;

  @NonNull
  public final RelativeLayout titleLl;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityMyCreditCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addCrditCardLl, @NonNull LinearLayout creditCardInfoBack,
      @NonNull ListView myCreditCardList, @NonNull RelativeLayout titleLl,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.addCrditCardLl = addCrditCardLl;
    this.creditCardInfoBack = creditCardInfoBack;
    this.myCreditCardList = myCreditCardList;
    this.titleLl = titleLl;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreditCardListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and the first failure breaks out. If both add_crdit_card_ll and
      // title_textview are missing, the exception names add_crdit_card_ll.
      id = R.id.add_crdit_card_ll;
      LinearLayout addCrditCardLl = ViewBindings.findChildViewById(rootView, id);
      if (addCrditCardLl == null) {
        break missingId;
      }

      id = R.id.credit_card_info_back;
      LinearLayout creditCardInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfoBack == null) {
        break missingId;
      }

      id = R.id.my_credit_card_list;
      ListView myCreditCardList = ViewBindings.findChildViewById(rootView, id);
      if (myCreditCardList == null) {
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

      // The cast requires the root to be a RelativeLayout; a root of another type raises
      // ClassCastException instead of the missing-view exception.
      return new ActivityMyCreditCardListBinding((RelativeLayout) rootView, addCrditCardLl,
          creditCardInfoBack, myCreditCardList, titleLl, titleTextview);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
