/*
 * Holds typed references to the fourteen named views of the renew-order layout: a pay button,
 * three LinearLayout containers, a ListView, one marquee text view and eight TextViews. Both
 * inflate methods build the layout and pass it to bind, which can also be used alone on a root
 * inflated elsewhere. bind looks up each view in a fixed sequence and constructs the binding only
 * when all fourteen are found; otherwise it throws, naming the first absent id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;

public final class ActivityRenewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPlate1;

  /**
   * Typed as a plain ListView here, while the renew-record binding gives an id of the same name a
   * pull-to-refresh class; each layout's XML decides which type is valid.
   */
  @NonNull
  public final ListView pullRefreshList;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvParkName;

  @NonNull
  public final TextView tvPayDes;

  /**
   * The only field of the marquee TextView subclass; changing its type in the layout means
   * changing this field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvPlate1;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRenewRule;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvValidity;

  /**
   * Argument order must match the call at the end of bind exactly, because several parameters
   * share the TextView type and a swap would still compile.
   */
  private ActivityRenewOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btPay,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llPay, @NonNull LinearLayout llPlate1,
      @NonNull ListView pullRefreshList, @NonNull TextView tvActualAmount,
      @NonNull TextView tvComment, @NonNull TextView tvParkName, @NonNull TextView tvPayDes,
      @NonNull AlwaysMarqueeTextView tvPlate1, @NonNull TextView tvPosition,
      @NonNull TextView tvRenewRule, @NonNull TextView tvRule, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.llEmpty = llEmpty;
    this.llPay = llPay;
    this.llPlate1 = llPlate1;
    this.pullRefreshList = pullRefreshList;
    this.tvActualAmount = tvActualAmount;
    this.tvComment = tvComment;
    this.tvParkName = tvParkName;
    this.tvPayDes = tvPayDes;
    this.tvPlate1 = tvPlate1;
    this.tvPosition = tvPosition;
    this.tvRenewRule = tvRenewRule;
    this.tvRule = tvRule;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renew_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup exit to one shared error path with break; id is
    // reassigned before each lookup so that the error path knows which one failed.
    missingId: {
      id = R.id.bt_pay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_plate1;
      LinearLayout llPlate1 = ViewBindings.findChildViewById(rootView, id);
      if (llPlate1 == null) {
        break missingId;
      }

      // Example: if pull_refresh_list is missing, the four lookups before it have succeeded, id
      // now holds R.id.pull_refresh_list, the exception message ends with that name, and the nine
      // later lookups never run.
      id = R.id.pull_refresh_list;
      ListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_park_name;
      TextView tvParkName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkName == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView tvPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDes == null) {
        break missingId;
      }

      id = R.id.tv_plate1;
      // The lookup is generic, so the result is cast to AlwaysMarqueeTextView by this assignment;
      // a view of another class under this id fails here with ClassCastException rather than at
      // the null check.
      AlwaysMarqueeTextView tvPlate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate1 == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_renew_rule;
      TextView tvRenewRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewRule == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      return new ActivityRenewOrderBinding((LinearLayout) rootView, btPay, llEmpty, llPay,
          llPlate1, pullRefreshList, tvActualAmount, tvComment, tvParkName, tvPayDes, tvPlate1,
          tvPosition, tvRenewRule, tvRule, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
