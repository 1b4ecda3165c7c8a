/*
 * Connects the activity_balance_detail_layout layout to typed fields for a
 * PullToRefreshScrollView, a PinnedSectionListView and a LinearLayout. inflate produces the tree,
 * and bind checks each id in turn, returning a binding over the LinearLayout root or throwing for
 * the first id not found.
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
import com.VelveVia.yc.widget.PinnedSectionListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public final class ActivityBalanceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshScrollView balanceDetailScrollview;

  @NonNull
  public final PinnedSectionListView list;

  @NonNull
  public final LinearLayout llTradeEmpty;

  private ActivityBalanceDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshScrollView balanceDetailScrollview,
      @NonNull PinnedSectionListView list, @NonNull LinearLayout llTradeEmpty) {
    this.rootView = rootView;
    this.balanceDetailScrollview = balanceDetailScrollview;
    this.list = list;
    this.llTradeEmpty = llTradeEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root is unattached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_balance_detail_layout, parent, false);
    // Attaching after inflation, not inside it, keeps root equal to the layout's own top view;
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.balance_detail_scrollview;
      // The assignment fixes the generic result to PullToRefreshScrollView; a view of another
      // class under this id raises ClassCastException.
      PullToRefreshScrollView balanceDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailScrollview == null) {
        break missingId;
      }

      id = R.id.list;
      PinnedSectionListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_trade_empty;
      LinearLayout llTradeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llTradeEmpty == null) {
        break missingId;
      }

      return new ActivityBalanceDetailLayoutBinding((LinearLayout) rootView,
          balanceDetailScrollview, list, llTradeEmpty);
    }
    // Reached only when a break left the block; with list absent, id is R.id.list and the message
    // ends with package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
