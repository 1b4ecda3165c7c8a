/*
 * Binds the fragment_dialog_payment layout: a LinearLayout root holding a RelativeLayout, two
 * RecyclerViews and two TextViews, each kept as a final field. Callers either inflate, which
 * funnels into bind, or call bind on an existing view. bind checks the five children in a fixed
 * order and fails on the first one that is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentDialogPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPaymentAlternative;

  @NonNull
  public final RecyclerView rvEtcpPay;

  @NonNull
  public final RecyclerView rvOtherPay;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayMoney;

  /**
   * Reached only from bind, after all five views were found, so the fields hold non-null views.
   */
  private FragmentDialogPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPaymentAlternative, @NonNull RecyclerView rvEtcpPay,
      @NonNull RecyclerView rvOtherPay, @NonNull TextView tvOk, @NonNull TextView tvPayMoney) {
    this.rootView = rootView;
    this.rlPaymentAlternative = rlPaymentAlternative;
    this.rvEtcpPay = rvEtcpPay;
    this.rvOtherPay = rvOtherPay;
    this.tvOk = tvOk;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent gives the root layout parameters from
    // that parent without adding it; addView then attaches only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_etcp_pay is missing, id still holds R.id.rv_etcp_pay when the block is left, and
    // rv_other_pay, tv_ok and tv_pay_money are not looked up.
    missingId: {
      id = R.id.rl_payment_alternative;
      RelativeLayout rlPaymentAlternative = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentAlternative == null) {
        break missingId;
      }

      id = R.id.rv_etcp_pay;
      RecyclerView rvEtcpPay = ViewBindings.findChildViewById(rootView, id);
      if (rvEtcpPay == null) {
        break missingId;
      }

      id = R.id.rv_other_pay;
      RecyclerView rvOtherPay = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherPay == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // Casting needs a LinearLayout root; a root of any other type throws ClassCastException.
      return new FragmentDialogPaymentBinding((LinearLayout) rootView, rlPaymentAlternative,
          rvEtcpPay, rvOtherPay, tvOk, tvPayMoney);
    }
    // getResourceName gives the full name, such as com.VelveVia.yc:id/tv_ok, so the message
    // points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means inflate and bind give either a complete binding or
    // nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
