/*
 * Binds the parking-ticket list screen layout, which has a LinearLayout root holding three
 * looked-up children, one of them a PullToRefreshListView from the handmark library. The inflate
 * overloads create the view tree and pass it to bind. bind finds the three children by id in a
 * fixed order and returns the binding only when all are present; otherwise it throws with the
 * missing id's resource name.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class ActivityShopParkingTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Third-party list view type. The view with id pull_refresh_list must be of this class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvComment;

  private ActivityShopParkingTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.pullRefreshList = pullRefreshList;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopParkingTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopParkingTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_parking_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopParkingTicketsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so a layout missing every child reports ll_empty.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive a view of that class.
      return new ActivityShopParkingTicketsBinding((LinearLayout) rootView, llEmpty,
          pullRefreshList, tvComment);
    }
    // Example: if only tv_comment is missing, the first two lookups succeed, id stays
    // R.id.tv_comment, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
