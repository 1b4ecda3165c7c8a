/*
 * Gives typed, final references to the fragment_login layout's next button, check box, phone
 * number field, close image, top RelativeLayout, two protocol text views, hint text and divider
 * view. Both inflate overloads build the layout and pass the root to bind. bind looks up all nine
 * child views by id and only then creates the binding through the private constructor, so a
 * finished binding never holds a null view.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.VelveVia.yc.view.shape.ShapeButton;

/**
 * A view binding for {@link View} instance contained in res/layout/fragment_login.xml.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 下一步
   */
  @NonNull
  public final ShapeButton btnNext;

  /**
   * 登录协议
   */
  @NonNull
  public final CheckBox cbLogin;

  /**
   * 手机号
   */
  @NonNull
  public final EditText etPhoneNumber;

  /**
   * right 关闭
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * toolbar
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * 隐私协议
   */
  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvRegisterProtocol;

  /**
   * 友情提示文字
   */
  @NonNull
  public final TextView tvToast;

  /**
   * 下划线
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnNext,
      @NonNull CheckBox cbLogin, @NonNull EditText etPhoneNumber, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvPrivacyProtocol,
      @NonNull TextView tvRegisterProtocol, @NonNull TextView tvToast, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbLogin = cbLogin;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvRegisterProtocol = tvRegisterProtocol;
    this.tvToast = tvToast;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root carries no container layout parameters until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the layout's own root rather than the parent.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order from btn_next to view_line. The first one that returns null ends
    // the block with id still naming it, and the remaining views are not searched.
    missingId: {
      id = R.id.btn_next;
      // The generic result is cast on assignment, so a view with this id that is not a ShapeButton
      // throws ClassCastException here rather than giving null.
      ShapeButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol;
      TextView tvRegisterProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterProtocol == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, btnNext, cbLogin, etPhoneNumber,
          ivClose, rlTop, tvPrivacyProtocol, tvRegisterProtocol, tvToast, viewLine);
    }
    // The message gives the full resource name of the first missing id. For example, when only the
    // divider is absent, it ends in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
