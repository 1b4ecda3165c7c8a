/*
 * Binds the activity_parking_tickets layout: inflate inflates it and passes the root to bind,
 * which finds the four required children by id. bind either builds the binding or throws, naming
 * the first child that is missing. The root must be a LinearLayout, and pullRefreshList is typed
 * as the library's PullToRefreshListView, so the view under pull_refresh_list must be of that
 * class.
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

public final class ActivityParkingTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNoUse;

  private ActivityParkingTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView tvComment, @NonNull TextView tvNoUse) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.pullRefreshList = pullRefreshList;
    this.tvComment = tvComment;
    this.tvNoUse = tvNoUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that inflate returns the layout's own root,
    // which bind needs; a true attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_parking_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingTicketsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ll_empty, pull_refresh_list, tv_comment, tv_no_use, and the
    // first null one breaks out with id still set to it; a layout lacking only tv_comment reports
    // tv_comment.
    missingId: {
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

      id = R.id.tv_no_use;
      TextView tvNoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUse == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found.
      return new ActivityParkingTicketsBinding((LinearLayout) rootView, llEmpty, pullRefreshList,
          tvComment, tvNoUse);
    }
    // Turns the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
