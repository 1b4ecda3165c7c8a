/*
 * Gives typed access to the item_search_result_bottom layout: a RelativeLayout root with two
 * TextViews, tv_etcp_sologan and tv_search_address. inflate builds the tree and calls bind, which
 * looks each id up under the root. bind returns an instance only when both ids are found and
 * throws naming the first one that is not.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemSearchResultBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEtcpSologan;

  @NonNull
  public final TextView tvSearchAddress;

  private ItemSearchResultBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEtcpSologan, @NonNull TextView tvSearchAddress) {
    this.rootView = rootView;
    this.tvEtcpSologan = tvEtcpSologan;
    this.tvSearchAddress = tvSearchAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind, the container of both TextView fields.
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the explicit addView below,
    // which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBottomBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      // tv_etcp_sologan is checked first, so it is the one reported when both views are absent.
      id = R.id.tv_etcp_sologan;
      TextView tvEtcpSologan = ViewBindings.findChildViewById(rootView, id);
      if (tvEtcpSologan == null) {
        break missingId;
      }

      // tv_search_address is also used by item_search_result. The search stays under this root, so
      // the same id in another layout does not clash.
      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has another type.
      return new ItemSearchResultBottomBinding((RelativeLayout) rootView, tvEtcpSologan,
          tvSearchAddress);
    }
    // Builds a message with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
