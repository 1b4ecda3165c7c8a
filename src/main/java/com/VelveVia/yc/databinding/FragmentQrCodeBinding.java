/*
 * Holds typed references to the six views of the fragment_qr_code layout, with a LinearLayout
 * root. inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind looks up each view by id in a fixed order and stores them in an
 * immutable instance. It throws a NullPointerException with the resource name of the first id it
 * cannot find.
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
import com.VelveVia.yc.view.NumberInputView;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NumberInputView is a project view type, and bind requires the view with id et_phone_number to
   * be of this type.
   */
  @NonNull
  public final NumberInputView etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvRefresh;

  private FragmentQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberInputView etPhoneNumber, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrCode, @NonNull RelativeLayout rlTop, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.rlTop = rlTop;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; inflating attached would
    // return parent, which bind cannot cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, et_phone_number is reported
      // first; a view of the wrong type throws a ClassCastException rather than counting as
      // missing.
      id = R.id.et_phone_number;
      NumberInputView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new FragmentQrCodeBinding((LinearLayout) rootView, etPhoneNumber, ivClose, ivQrCode,
          rlTop, tvErrorMsg, tvRefresh);
    }
    // id holds the last value assigned before the break, which identifies the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
