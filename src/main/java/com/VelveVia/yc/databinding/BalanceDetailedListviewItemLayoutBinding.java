/*
 * Binds the balance_detailed_listview_item_layout layout to six TextViews kept in public final
 * fields; the layout's root must be a LinearLayout. Inflation goes through bind, which checks each
 * id in a fixed order, stops at the first one it cannot find and throws with that id's resource
 * name. Only when all six resolve does the private constructor store them, and getRoot then
 * returns the root so the caller can place it.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class BalanceDetailedListviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalanceType;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTradeMoney;

  @NonNull
  public final TextView tvTradeNumber;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeTime;

  /**
   * Six TextView parameters of one type follow each other, so this order has to match the call in
   * bind exactly. A swap would compile and silently cross two fields.
   */
  private BalanceDetailedListviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalanceType, @NonNull TextView tvTrade, @NonNull TextView tvTradeMoney,
      @NonNull TextView tvTradeNumber, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeTime) {
    this.rootView = rootView;
    this.tvBalanceType = tvBalanceType;
    this.tvTrade = tvTrade;
    this.tvTradeMoney = tvTradeMoney;
    this.tvTradeNumber = tvTradeNumber;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeTime = tvTradeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceDetailedListviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceDetailedListviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the value handed
    // to bind is always the inflated root and not parent.
    View root = inflater.inflate(R.layout.balance_detailed_listview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceDetailedListviewItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block keeps the last assigned id when it breaks. If tv_trade_money is absent,
    // the lookups for tv_trade_number and later never run.
    missingId: {
      id = R.id.tv_balance_type;
      TextView tvBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceType == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_trade_money;
      TextView tvTradeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeMoney == null) {
        break missingId;
      }

      id = R.id.tv_trade_number;
      TextView tvTradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNumber == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_time;
      TextView tvTradeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTime == null) {
        break missingId;
      }

      // This line is reached only if all six views were found; the cast of the root throws
      // ClassCastException if it is not a LinearLayout.
      return new BalanceDetailedListviewItemLayoutBinding((LinearLayout) rootView, tvBalanceType,
          tvTrade, tvTradeMoney, tvTradeNumber, tvTradeStatus, tvTradeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
