/*
 * Holds typed references to the two text views of the item_payed_detial layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds the views by id and builds the
 * binding only when both exist, otherwise throwing with the missing id's name.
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

public final class ItemPayedDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNamme;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, and only after both lookups returned views, so neither field is null.
   */
  private ItemPayedDetialBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNamme,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvNamme = tvNamme;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayedDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayedDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and an attach request with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_payed_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayedDetialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_namme is looked up first, so if both views are missing the error names it rather than
      // tv_value.
      id = R.id.tv_namme;
      TextView tvNamme = ViewBindings.findChildViewById(rootView, id);
      if (tvNamme == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // tv_value is also looked up by ItemPaydetailBinding; each search is limited to the children
      // of the view given to bind, so the two layouts do not clash.
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemPayedDetialBinding((LinearLayout) rootView, tvNamme, tvValue);
    }
    // id holds the failed lookup here, and its resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
