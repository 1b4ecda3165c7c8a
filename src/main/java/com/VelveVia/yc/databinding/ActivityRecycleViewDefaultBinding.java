/*
 * Binds the default refresh-and-list layout, whose root is a pull-to-refresh scroll container
 * holding a RecyclerView and a description TextView. The inflate methods create the view tree and
 * hand it to bind. bind casts the root, then checks both children in order and throws a
 * NullPointerException naming the first missing id. getRoot and defaultRefreshView return the same
 * object.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.widget.EtcpPullToRefreshScrollView;

public final class ActivityRecycleViewDefaultBinding implements ViewBinding {
  @NonNull
  private final EtcpPullToRefreshScrollView rootView;

  @NonNull
  public final EtcpPullToRefreshScrollView defaultRefreshView;

  @NonNull
  public final RecyclerView rlDefault;

  @NonNull
  public final TextView tvDescription;

  private ActivityRecycleViewDefaultBinding(@NonNull EtcpPullToRefreshScrollView rootView,
      @NonNull EtcpPullToRefreshScrollView defaultRefreshView, @NonNull RecyclerView rlDefault,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.defaultRefreshView = defaultRefreshView;
    this.rlDefault = rlDefault;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public EtcpPullToRefreshScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching, and keeps the returned view the new root rather than the parent; attachment, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_recycle_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleViewDefaultBinding bind(@NonNull View rootView) {
    // The refresh view is the root itself, which the child lookups below do not search, so it is
    // taken by casting; a root of another type throws ClassCastException before any lookup.
    EtcpPullToRefreshScrollView defaultRefreshView = (EtcpPullToRefreshScrollView) rootView;
    int id;
    missingId: {
      id = R.id.rl_default;
      RecyclerView rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityRecycleViewDefaultBinding((EtcpPullToRefreshScrollView) rootView,
          defaultRefreshView, rlDefault, tvDescription);
    }
    // Runs only after a break; getResourceName turns the int id into a readable package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
