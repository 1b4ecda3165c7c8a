/*
 * Gives typed access to the edit_plate_view layout: two EditText fields, the down-arrow image, the
 * number text and the vCouser view, all under a LinearLayout root. inflate builds the tree and
 * hands its root to bind. bind looks up the five ids in order and constructs the binding only when
 * all five are present; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class EditPlateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vCouser;

  /**
   * Private, so instances exist only through bind, after each of the five views has been found.
   */
  private EditPlateViewBinding(@NonNull LinearLayout rootView, @NonNull EditText cityEdit,
      @NonNull ImageView ivDownArrow, @NonNull EditText numberEdit, @NonNull TextView tvNumber,
      @NonNull View vCouser) {
    this.rootView = rootView;
    this.cityEdit = cityEdit;
    this.ivDownArrow = ivDownArrow;
    this.numberEdit = numberEdit;
    this.tvNumber = tvNumber;
    this.vCouser = vCouser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPlateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches afterwards only when asked, so bind sees the layout root
   * and not the parent. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static EditPlateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_plate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order city_edit, iv_down_arrow, number_edit, tv_number, v_couser. If
    // city_edit and tv_number are both missing, only city_edit is named in the exception.
    missingId: {
      id = R.id.city_edit;
      EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.number_edit;
      EditText numberEdit = ViewBindings.findChildViewById(rootView, id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_couser;
      View vCouser = ViewBindings.findChildViewById(rootView, id);
      if (vCouser == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all five lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new EditPlateViewBinding((LinearLayout) rootView, cityEdit, ivDownArrow, numberEdit,
          tvNumber, vCouser);
    }
    // getResourceName gives the id as package:id/entry, so the message ends in, for example,
    // id/number_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
