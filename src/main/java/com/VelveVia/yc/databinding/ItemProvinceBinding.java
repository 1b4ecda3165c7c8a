/*
 * Binds the four ProvinceView children of an item_province tree, rooted in a LinearLayout, to
 * final fields. The inflate overloads create the tree and pass it to bind. bind locates pv_first,
 * pv_four, pv_second and pv_three in that order and refuses to build the object if any is absent,
 * so every field is non-null.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.ProvinceView;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProvinceView pvFirst;

  @NonNull
  public final ProvinceView pvFour;

  @NonNull
  public final ProvinceView pvSecond;

  @NonNull
  public final ProvinceView pvThree;

  /**
   * Parameters follow the field order pvFirst, pvFour, pvSecond, pvThree rather than first to
   * fourth, so bind must pass the located views in this same order. All four share one type, so
   * swapping two arguments would still compile and silently mislabel them.
   */
  private ItemProvinceBinding(@NonNull LinearLayout rootView, @NonNull ProvinceView pvFirst,
      @NonNull ProvinceView pvFour, @NonNull ProvinceView pvSecond,
      @NonNull ProvinceView pvThree) {
    this.rootView = rootView;
    this.pvFirst = pvFirst;
    this.pvFour = pvFour;
    this.pvSecond = pvSecond;
    this.pvThree = pvThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pv_first;
      // The result type is inferred from the ProvinceView variable, so a child with this id of a
      // different view class raises ClassCastException at this assignment instead of yielding
      // null.
      ProvinceView pvFirst = ViewBindings.findChildViewById(rootView, id);
      if (pvFirst == null) {
        break missingId;
      }

      id = R.id.pv_four;
      ProvinceView pvFour = ViewBindings.findChildViewById(rootView, id);
      if (pvFour == null) {
        break missingId;
      }

      id = R.id.pv_second;
      ProvinceView pvSecond = ViewBindings.findChildViewById(rootView, id);
      if (pvSecond == null) {
        break missingId;
      }

      id = R.id.pv_three;
      ProvinceView pvThree = ViewBindings.findChildViewById(rootView, id);
      if (pvThree == null) {
        break missingId;
      }

      return new ItemProvinceBinding((LinearLayout) rootView, pvFirst, pvFour, pvSecond, pvThree);
    }
    // Reached only through a break, with id still holding the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
