/*
 * Binds the service-phone screen layout, whose root is a LinearLayout, into one object with a
 * final field for each of its five required child views. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already hold. bind looks up
 * each child by id in a fixed order. It either builds the object or throws on the first id it
 * cannot find, so a returned instance never holds a null field.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityServicePhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout servicePhoneRlMine;

  @NonNull
  public final RelativeLayout servicePhoneRlOnline;

  @NonNull
  public final TextView servicePhoneTvNumber;

  @NonNull
  public final TextView servicePhoneTvPhone;

  private ActivityServicePhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rightIv, @NonNull RelativeLayout servicePhoneRlMine,
      @NonNull RelativeLayout servicePhoneRlOnline, @NonNull TextView servicePhoneTvNumber,
      @NonNull TextView servicePhoneTvPhone) {
    this.rootView = rootView;
    this.rightIv = rightIv;
    this.servicePhoneRlMine = servicePhoneRlMine;
    this.servicePhoneRlOnline = servicePhoneRlOnline;
    this.servicePhoneTvNumber = servicePhoneTvNumber;
    this.servicePhoneTvPhone = servicePhoneTvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attaching is
    // always left false here and done on the next lines, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_service_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePhoneLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.service_phone_rl_mine;
      RelativeLayout servicePhoneRlMine = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneRlMine == null) {
        break missingId;
      }

      id = R.id.service_phone_rl_online;
      RelativeLayout servicePhoneRlOnline = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneRlOnline == null) {
        break missingId;
      }

      id = R.id.service_phone_tv_number;
      TextView servicePhoneTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneTvNumber == null) {
        break missingId;
      }

      id = R.id.service_phone_tv_phone;
      TextView servicePhoneTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneTvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a view of that class or a
      // subclass; otherwise it fails with a ClassCastException rather than the
      // NullPointerException below.
      return new ActivityServicePhoneLayoutBinding((LinearLayout) rootView, rightIv,
          servicePhoneRlMine, servicePhoneRlOnline, servicePhoneTvNumber, servicePhoneTvPhone);
    }
    // Turns the int id of the last attempted lookup into a readable name of the form
    // package:type/entry, such as com.VelveVia.yc:id/service_phone_rl_online, which is then
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
