/*
 * Wraps the customer-service screen layout and gives typed access to its root and to one required
 * child row. inflate builds the view tree and passes it to bind. bind looks the child up by id and
 * either returns a binding or throws an exception that names the absent id.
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

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerServicePhone;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerServicePhone) {
    this.rootView = rootView;
    this.llCustomerServicePhone = llCustomerServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.ll_customer_service_phone;
      LinearLayout llCustomerServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerServicePhone == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((LinearLayout) rootView, llCustomerServicePhone);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
