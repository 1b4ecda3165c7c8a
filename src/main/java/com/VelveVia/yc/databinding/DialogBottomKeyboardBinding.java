/*
 * Binds the dialog_bottom_keyboard layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate inflates the layout and passes its root to bind. bind looks up
 * recycler_keyboard, then tv_keyboard_sure, and throws a NullPointerException naming the first
 * missing id. Otherwise both views are stored in public final fields.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class DialogBottomKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerKeyboard;

  @NonNull
  public final TextView tvKeyboardSure;

  private DialogBottomKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerKeyboard, @NonNull TextView tvKeyboardSure) {
    this.rootView = rootView;
    this.recyclerKeyboard = recyclerKeyboard;
    this.tvKeyboardSure = tvKeyboardSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_bottom_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomKeyboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recycler_keyboard;
      // recycler_keyboard is checked first. If both views are missing, only its id appears in the
      // exception.
      RecyclerView recyclerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_sure;
      TextView tvKeyboardSure = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSure == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or ClassCastException is thrown.
      return new DialogBottomKeyboardBinding((LinearLayout) rootView, recyclerKeyboard,
          tvKeyboardSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
