/*
 * Gives typed access to the item_search_result layout: a RelativeLayout root with one ImageView
 * and three TextViews (tv_line, tv_search_address, tv_search_district). inflate creates the view
 * tree and delegates to bind. bind searches the tree for each of the four ids in a fixed order. It
 * builds the binding only when all four are found and throws at the first one missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSearchAddress;

  @NonNull
  public final TextView tvSearchDistrict;

  private ItemSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull TextView tvLine,
      @NonNull TextView tvSearchAddress, @NonNull TextView tvSearchDistrict) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.tvLine = tvLine;
    this.tvSearchAddress = tvSearchAddress;
    this.tvSearchDistrict = tvSearchDistrict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind; the four public fields all hang below it in the same tree.
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's layout params. The addView
    // step below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      // Order is icon, line, address, district. If tv_line and tv_search_district are both absent,
      // the first break wins, so the message names tv_line and the later lookups never run.
      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      id = R.id.tv_search_district;
      TextView tvSearchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDistrict == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast still needs the root to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new ItemSearchResultBinding((RelativeLayout) rootView, ivSearchIcon, tvLine,
          tvSearchAddress, tvSearchDistrict);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
