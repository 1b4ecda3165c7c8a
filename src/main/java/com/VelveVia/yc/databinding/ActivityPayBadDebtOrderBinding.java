/*
 * Binds the activity_pay_bad_debt_order layout, whose root is a FrameLayout, to nineteen typed
 * child references. The inflate overloads inflate the layout without letting the inflater attach
 * it, then call bind. bind looks up the children in a fixed order with
 * ViewBindings.findChildViewById and builds the binding only if every one is present. A missing
 * child ends the lookup at once and raises a NullPointerException naming that child's resource, so
 * a constructed instance never holds a null view.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityPayBadDebtOrderBinding implements ViewBinding {
  /**
   * Typed FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMethod;

  @NonNull
  public final LinearLayout llCostItems;

  @NonNull
  public final LinearLayout llServe;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Both lists are androidx RecyclerView, so the views under rv_etcp_pay and rv_other_pay must be
   * RecyclerView instances or bind fails on assignment.
   */
  @NonNull
  public final RecyclerView rvEtcpPay;

  @NonNull
  public final RecyclerView rvOtherPay;

  @NonNull
  public final TextView tvActualCoupon;

  @NonNull
  public final TextView tvActualValue;

  /**
   * Field names keep the camel case of the ids tv_entranceTime, tv_exitTime and tv_parkingName,
   * which mix underscores and capitals.
   */
  @NonNull
  public final TextView tvEntranceTime;

  @NonNull
  public final TextView tvExitTime;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvServeFee;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, passing the views in the same order it looked them up.
   */
  private ActivityPayBadDebtOrderBinding(@NonNull FrameLayout rootView, @NonNull Button btPay,
      @NonNull ImageView ivDownArrow, @NonNull ImageView ivHelp, @NonNull ImageView ivMethod,
      @NonNull LinearLayout llCostItems, @NonNull LinearLayout llServe,
      @NonNull LinearLayout llTotal, @NonNull RecyclerView rvEtcpPay,
      @NonNull RecyclerView rvOtherPay, @NonNull TextView tvActualCoupon,
      @NonNull TextView tvActualValue, @NonNull TextView tvEntranceTime,
      @NonNull TextView tvExitTime, @NonNull TextView tvFee, @NonNull TextView tvParkingName,
      @NonNull TextView tvPayed, @NonNull TextView tvPlateNumber, @NonNull TextView tvServeFee,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.ivDownArrow = ivDownArrow;
    this.ivHelp = ivHelp;
    this.ivMethod = ivMethod;
    this.llCostItems = llCostItems;
    this.llServe = llServe;
    this.llTotal = llTotal;
    this.rvEtcpPay = rvEtcpPay;
    this.rvOtherPay = rvOtherPay;
    this.tvActualCoupon = tvActualCoupon;
    this.tvActualValue = tvActualValue;
    this.tvEntranceTime = tvEntranceTime;
    this.tvExitTime = tvExitTime;
    this.tvFee = tvFee;
    this.tvParkingName = tvParkingName;
    this.tvPayed = tvPayed;
    this.tvPlateNumber = tvPlateNumber;
    this.tvServeFee = tvServeFee;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBadDebtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies layout params to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBadDebtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated FrameLayout rather than the parent;
    // attaching, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_bad_debt_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBadDebtOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path reports after a break.
    int id;
    // Nineteen lookups follow, each breaking out on null; since the first failure ends the block,
    // later children are not checked.
    missingId: {
      id = R.id.bt_pay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_method;
      ImageView ivMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivMethod == null) {
        break missingId;
      }

      id = R.id.ll_cost_items;
      LinearLayout llCostItems = ViewBindings.findChildViewById(rootView, id);
      if (llCostItems == null) {
        break missingId;
      }

      id = R.id.ll_serve;
      LinearLayout llServe = ViewBindings.findChildViewById(rootView, id);
      if (llServe == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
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

      id = R.id.tv_actual_coupon;
      TextView tvActualCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvActualCoupon == null) {
        break missingId;
      }

      id = R.id.tv_actual_value;
      TextView tvActualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualValue == null) {
        break missingId;
      }

      // If every view up to tv_actual_value is found but tv_entranceTime is absent, id equals
      // R.id.tv_entranceTime when the break happens, and the thrown message ends with that id's
      // resource name.
      id = R.id.tv_entranceTime;
      TextView tvEntranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTime == null) {
        break missingId;
      }

      id = R.id.tv_exitTime;
      TextView tvExitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTime == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_parkingName;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tv_payed;
      TextView tvPayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayed == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_serve_fee;
      TextView tvServeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServeFee == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ActivityPayBadDebtOrderBinding((FrameLayout) rootView, btPay, ivDownArrow, ivHelp,
          ivMethod, llCostItems, llServe, llTotal, rvEtcpPay, rvOtherPay, tvActualCoupon,
          tvActualValue, tvEntranceTime, tvExitTime, tvFee, tvParkingName, tvPayed, tvPlateNumber,
          tvServeFee, tvTotal);
    }
    // getResourceName gives the package, type and entry name of the id, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view absent from the layout, so the mismatch shows at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
