/*
 * Holds direct references to the views of the activity_parking_renewal_order_pay layout, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each required child by id, stops at the first one that is
 * missing and throws, and otherwise passes the root and all children to the private constructor.
 * All fields are final and set only there, so an instance either holds every view or is never
 * created.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;

/**
 * Implements ViewBinding so code that works with any binding can ask for its root through getRoot.
 */
public final class ActivityParkingRenewalOrderPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalancePay;

  @NonNull
  public final ImageView ivMicroPay;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llPaymethod;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlMicro;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAlipayMethod;

  /**
   * Declared as the project's AlwaysMarqueeTextView rather than TextView, so the view under
   * tv_balance must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvBalance;

  @NonNull
  public final TextView tvBalanceUse;

  @NonNull
  public final TextView tvOldPayAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayDes;

  @NonNull
  public final TextView tvResumePay;

  /**
   * Private so instances come only from bind, after every view has been found; it stores its
   * arguments without further checks.
   */
  private ActivityParkingRenewalOrderPayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPay, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBalancePay, @NonNull ImageView ivMicroPay,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llPaymethod,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlMicro,
      @NonNull TextView tvActualAmount, @NonNull TextView tvAlipayMethod,
      @NonNull AlwaysMarqueeTextView tvBalance, @NonNull TextView tvBalanceUse,
      @NonNull TextView tvOldPayAmount, @NonNull TextView tvPayAmount, @NonNull TextView tvPayDes,
      @NonNull TextView tvResumePay) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.icon = icon;
    this.icon1 = icon1;
    this.ivAlipay = ivAlipay;
    this.ivBalancePay = ivBalancePay;
    this.ivMicroPay = ivMicroPay;
    this.llBalance = llBalance;
    this.llPaymethod = llPaymethod;
    this.rlAlipay = rlAlipay;
    this.rlMicro = rlMicro;
    this.tvActualAmount = tvActualAmount;
    this.tvAlipayMethod = tvAlipayMethod;
    this.tvBalance = tvBalance;
    this.tvBalanceUse = tvBalanceUse;
    this.tvOldPayAmount = tvOldPayAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayDes = tvPayDes;
    this.tvResumePay = tvResumePay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container applies layout params to the root and nothing is attached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityParkingRenewalOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * root view.
   */
  @NonNull
  public static ActivityParkingRenewalOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_parking_renewal_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an inflated tree whose root is a RelativeLayout containing all eighteen child ids.
   */
  @NonNull
  public static ActivityParkingRenewalOrderPayBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it;
    // reaching the return inside means all eighteen views were found.
    missingId: {
      id = R.id.bt_pay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Lookups run in a fixed order and only the first missing id is reported: if bt_pay and icon
      // exist but icon1 and iv_alipay are both absent, the break happens here with id equal to
      // R.id.icon1.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_balance_pay;
      ImageView ivBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (ivBalancePay == null) {
        break missingId;
      }

      id = R.id.iv_micro_pay;
      ImageView ivMicroPay = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroPay == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_paymethod;
      LinearLayout llPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymethod == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_micro;
      RelativeLayout rlMicro = ViewBindings.findChildViewById(rootView, id);
      if (rlMicro == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_alipay_method;
      TextView tvAlipayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayMethod == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AlwaysMarqueeTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_use;
      TextView tvBalanceUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUse == null) {
        break missingId;
      }

      id = R.id.tv_old_pay_amount;
      TextView tvOldPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView tvPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDes == null) {
        break missingId;
      }

      id = R.id.tv_resume_pay;
      TextView tvResumePay = ViewBindings.findChildViewById(rootView, id);
      if (tvResumePay == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityParkingRenewalOrderPayBinding((RelativeLayout) rootView, btPay, icon,
          icon1, ivAlipay, ivBalancePay, ivMicroPay, llBalance, llPaymethod, rlAlipay, rlMicro,
          tvActualAmount, tvAlipayMethod, tvBalance, tvBalanceUse, tvOldPayAmount, tvPayAmount,
          tvPayDes, tvResumePay);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time instead of leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
