/*
 * Gives typed access to the my_paring_card_listview_item_add layout: an ImageView and two
 * TextViews under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves item_icon, item_tv01 and item_tv02 in that order and keeps them in final fields, or
 * throws a NullPointerException for the first one it cannot find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class MyParingCardListviewItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTv01;

  @NonNull
  public final TextView itemTv02;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private MyParingCardListviewItemAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemTv01, @NonNull TextView itemTv02) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTv01 = itemTv01;
    this.itemTv02 = itemTv02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyParingCardListviewItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyParingCardListviewItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params while
    // inflate still returns the root itself for bind. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_paring_card_listview_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyParingCardListviewItemAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If item_icon is absent, the first check breaks out and the message names item_icon; the two
    // TextViews are not looked up.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_tv01;
      TextView itemTv01 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv01 == null) {
        break missingId;
      }

      id = R.id.item_tv02;
      TextView itemTv02 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv02 == null) {
        break missingId;
      }

      // The cast requires that the view passed to bind be a LinearLayout.
      return new MyParingCardListviewItemAddBinding((LinearLayout) rootView, itemIcon, itemTv01,
          itemTv02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
