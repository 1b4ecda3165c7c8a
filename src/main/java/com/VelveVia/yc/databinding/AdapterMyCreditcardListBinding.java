/*
 * Wraps the adapter_my_creditcard_list layout and exposes typed references to four of its child
 * views; the layout's root must be a LinearLayout. Both inflate overloads end in bind. bind finds
 * each child by id, then either throws on the first one that is absent or builds the holder, and
 * getRoot returns the root for the caller to attach or display.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class AdapterMyCreditcardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankTextview;

  @NonNull
  public final TextView cardNoTextview;

  @NonNull
  public final ImageView creditcardImageview;

  @NonNull
  public final Button unbindButton;

  /**
   * The constructor is private, so every instance comes from bind after all four lookups have
   * succeeded. That is what lets the fields be final and non-null.
   */
  private AdapterMyCreditcardListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankTextview, @NonNull TextView cardNoTextview,
      @NonNull ImageView creditcardImageview, @NonNull Button unbindButton) {
    this.rootView = rootView;
    this.bankTextview = bankTextview;
    this.cardNoTextview = cardNoTextview;
    this.creditcardImageview = creditcardImageview;
    this.unbindButton = unbindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyCreditcardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyCreditcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. Attaching happens just below, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_my_creditcard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyCreditcardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to that view's
    // id, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.bank_textview;
      TextView bankTextview = ViewBindings.findChildViewById(rootView, id);
      if (bankTextview == null) {
        break missingId;
      }

      id = R.id.card_no_textview;
      TextView cardNoTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTextview == null) {
        break missingId;
      }

      id = R.id.creditcard_imageview;
      ImageView creditcardImageview = ViewBindings.findChildViewById(rootView, id);
      if (creditcardImageview == null) {
        break missingId;
      }

      id = R.id.unbind_button;
      Button unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      // This line is reached only when all four views exist; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterMyCreditcardListBinding((LinearLayout) rootView, bankTextview,
          cardNoTextview, creditcardImageview, unbindButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
