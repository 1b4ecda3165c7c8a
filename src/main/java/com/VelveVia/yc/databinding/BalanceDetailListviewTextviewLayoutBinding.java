/*
 * Binds the balance_detail_listview_textview_layout layout, a LinearLayout root with one required
 * TextView, item_textview. Both inflate overloads end in bind, which throws if that child is
 * absent.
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

public final class BalanceDetailListviewTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextview;

  private BalanceDetailListviewTextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextview) {
    this.rootView = rootView;
    this.itemTextview = itemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceDetailListviewTextviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceDetailListviewTextviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_detail_listview_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceDetailListviewTextviewLayoutBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks item_textview among the root's children. The exception
    // then carries the id's full resource name rather than a bare integer.
    TextView itemTextview = ViewBindings.findChildViewById(rootView, R.id.item_textview);
    if (itemTextview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.item_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new BalanceDetailListviewTextviewLayoutBinding((LinearLayout) rootView, itemTextview);
  }
}
