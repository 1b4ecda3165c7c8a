/*
 * Binds the item_map_popwindow layout, a LinearLayout root with two TextViews. inflate builds the
 * tree, attaches it to parent only when asked, and passes the root to bind. bind finds
 * tv_pop_content and tv_popup_navi by id and returns them with the root, or throws naming the
 * first one missing.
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

public final class ItemMapPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopContent;

  @NonNull
  public final TextView tvPopupNavi;

  private ItemMapPopwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopContent,
      @NonNull TextView tvPopupNavi) {
    this.rootView = rootView;
    this.tvPopContent = tvPopContent;
    this.tvPopupNavi = tvPopupNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_pop_content present but tv_popup_navi absent, the first check passes, id becomes
    // R.id.tv_popup_navi, and the break carries that id to the throw below.
    missingId: {
      id = R.id.tv_pop_content;
      TextView tvPopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_navi;
      TextView tvPopupNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNavi == null) {
        break missingId;
      }

      return new ItemMapPopwindowBinding((LinearLayout) rootView, tvPopContent, tvPopupNavi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, rather than
    // by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
