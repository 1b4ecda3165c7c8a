/*
 * Binds the item_function_map layout, whose LinearLayout root holds one ImageView and one
 * TextView. inflate builds the tree and hands its root to bind. bind resolves the two children by
 * id and either wraps them with the root or throws NullPointerException naming the missing one.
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

public final class ItemFunctionMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapFuncPic;

  @NonNull
  public final TextView tvMapFuncText;

  private ItemFunctionMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapFuncPic,
      @NonNull TextView tvMapFuncText) {
    this.rootView = rootView;
    this.ivMapFuncPic = ivMapFuncPic;
    this.tvMapFuncText = tvMapFuncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the null parent from the one-argument overload the view is created unattached; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_function_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, only iv_map_func_pic is reported, since it is checked first and
    // the break skips the second lookup.
    missingId: {
      id = R.id.iv_map_func_pic;
      ImageView ivMapFuncPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMapFuncPic == null) {
        break missingId;
      }

      id = R.id.tv_map_func_text;
      TextView tvMapFuncText = ViewBindings.findChildViewById(rootView, id);
      if (tvMapFuncText == null) {
        break missingId;
      }

      return new ItemFunctionMapBinding((LinearLayout) rootView, ivMapFuncPic, tvMapFuncText);
    }
    // Runs only after a break, when id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
