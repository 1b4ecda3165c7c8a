/*
 * Connects the verification code layout, rooted in a LinearLayout, to typed references for its
 * resend button, number input view, back and close images, voice-code row, top bar and four text
 * views. Callers inflate it through either inflate method or pass an existing view to bind. Both
 * routes reach bind, which checks the ten ids in field order and calls the private constructor
 * only when all are found. The first missing id stops the lookup and is reported in the exception,
 * so a caller never receives a binding with a null field.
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
import com.VelveVia.yc.view.shape.ShapeTextView;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnResend;

  @NonNull
  public final NumberInputView etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llVoiceCode;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Private so that bind is the only way to build an instance, which keeps every public field
   * non-null.
   */
  private FragmentVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnResend, @NonNull NumberInputView etPhoneNumber,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull LinearLayout llVoiceCode,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCountDown, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llVoiceCode = llVoiceCode;
    this.rlTop = rlTop;
    this.tvCountDown = tvCountDown;
    this.tvErrorMsg = tvErrorMsg;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below, and attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order and stop at the first failure: if et_phone_number and tv_error_msg
    // are both absent, btn_resend passes, et_phone_number fails, and the message names
    // et_phone_number while tv_error_msg is never looked up.
    missingId: {
      id = R.id.btn_resend;
      ShapeTextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      NumberInputView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_voice_code;
      LinearLayout llVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceCode == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentVerificationCodeBinding((LinearLayout) rootView, btnResend, etPhoneNumber,
          ivBack, ivClose, llVoiceCode, rlTop, tvCountDown, tvErrorMsg, tvPhoneNumber,
          tvVoiceCode);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
