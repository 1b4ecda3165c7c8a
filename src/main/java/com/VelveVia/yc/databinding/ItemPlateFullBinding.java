/*
 * Wraps an inflated item_plate_full view tree and keeps direct references to its six named
 * children, so callers need no repeated lookups. Both inflate overloads build the tree through a
 * LayoutInflater and pass it to bind. bind can also be called on a tree that was inflated
 * elsewhere. It is the one place the children are found and checked. Nothing is reassigned after
 * construction, and every public field is non-null because bind throws before construction if any
 * child is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemPlateFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewEnergy;

  @NonNull
  public final LinearLayout linearNum;

  @NonNull
  public final LinearLayout linearProvince;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final View tvPlateNumberCursor;

  @NonNull
  public final TextView tvPlateProvince;

  private ItemPlateFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewEnergy,
      @NonNull LinearLayout linearNum, @NonNull LinearLayout linearProvince,
      @NonNull TextView tvPlateNumber, @NonNull View tvPlateNumberCursor,
      @NonNull TextView tvPlateProvince) {
    this.rootView = rootView;
    this.ivNewEnergy = ivNewEnergy;
    this.linearNum = linearNum;
    this.linearProvince = linearProvince;
    this.tvPlateNumber = tvPlateNumber;
    this.tvPlateNumberCursor = tvPlateNumberCursor;
    this.tvPlateProvince = tvPlateProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, while attaching is left to
    // the explicit addView below. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plate_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the first
    // missing child in the listed order. The lines after the block turn that id into a resource
    // name for the exception message.
    missingId: {
      id = R.id.iv_new_energy;
      ImageView ivNewEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEnergy == null) {
        break missingId;
      }

      id = R.id.linear_num;
      LinearLayout linearNum = ViewBindings.findChildViewById(rootView, id);
      if (linearNum == null) {
        break missingId;
      }

      id = R.id.linear_province;
      LinearLayout linearProvince = ViewBindings.findChildViewById(rootView, id);
      if (linearProvince == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_cursor;
      View tvPlateNumberCursor = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumberCursor == null) {
        break missingId;
      }

      id = R.id.tv_plate_province;
      TextView tvPlateProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateProvince == null) {
        break missingId;
      }

      return new ItemPlateFullBinding((ConstraintLayout) rootView, ivNewEnergy, linearNum,
          linearProvince, tvPlateNumber, tvPlateNumberCursor, tvPlateProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
