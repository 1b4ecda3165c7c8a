/*
 * Wraps the item_keyboard_val layout: a LinearLayout root with an ImageView held in tvKeyboardDel
 * and a TextView in tvKeyboardValue. The static factories inflate the layout, optionally add it to
 * a parent, and call bind, which resolves both children or throws. Every field is final and is set
 * once in the private constructor.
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

public final class ItemKeyboardValBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds an ImageView; bind assigns the lookup result to an ImageView variable, so a view of
   * another class under tv_keyboard_del fails there with ClassCastException.
   */
  @NonNull
  public final ImageView tvKeyboardDel;

  @NonNull
  public final TextView tvKeyboardValue;

  private ItemKeyboardValBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvKeyboardDel,
      @NonNull TextView tvKeyboardValue) {
    this.rootView = rootView;
    this.tvKeyboardDel = tvKeyboardDel;
    this.tvKeyboardValue = tvKeyboardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardValBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardValBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tv_keyboard_del is checked before tv_keyboard_value, and that order decides which id the
    // error names when both are absent.
    missingId: {
      id = R.id.tv_keyboard_del;
      ImageView tvKeyboardDel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardDel == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_value;
      TextView tvKeyboardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardValue == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast straight to LinearLayout.
      return new ItemKeyboardValBinding((LinearLayout) rootView, tvKeyboardDel, tvKeyboardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
