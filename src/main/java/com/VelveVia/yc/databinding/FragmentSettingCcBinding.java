/*
 * Holds typed references to the seven views of the fragment_setting_cc layout: two ShapeButtons,
 * an EditText, an ImageView, a RelativeLayout, a TextView and a plain View, under a LinearLayout
 * root. inflate inflates the layout and delegates to bind. bind resolves each view by id in a
 * fixed order. On the first failed lookup it throws a NullPointerException naming that id;
 * otherwise it returns one immutable instance.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.shape.ShapeButton;

public final class FragmentSettingCcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeButton is a project view type; bind requires the views under btn_clear_cc and btn_set_cc
   * to be of that type.
   */
  @NonNull
  public final ShapeButton btnClearCc;

  @NonNull
  public final ShapeButton btnSetCc;

  @NonNull
  public final EditText etCc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final View viewLine;

  private FragmentSettingCcBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnClearCc, @NonNull ShapeButton btnSetCc, @NonNull EditText etCc,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop, @NonNull TextView tvToast,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClearCc = btnClearCc;
    this.btnSetCc = btnSetCc;
    this.etCc = etCc;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvToast = tvToast;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's top view; adding to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_setting_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order, so if both btn_clear_cc and et_cc are missing, the error names
      // btn_clear_cc.
      id = R.id.btn_clear_cc;
      ShapeButton btnClearCc = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCc == null) {
        break missingId;
      }

      id = R.id.btn_set_cc;
      ShapeButton btnSetCc = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCc == null) {
        break missingId;
      }

      id = R.id.et_cc;
      EditText etCc = ViewBindings.findChildViewById(rootView, id);
      if (etCc == null) {
        break missingId;
      }

      // The lookup is limited to the views under rootView, so other layouts that use an iv_close
      // id are never matched here.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSettingCcBinding((LinearLayout) rootView, btnClearCc, btnSetCc, etCc,
          ivClose, rlTop, tvToast, viewLine);
    }
    // Turns the failed id into its full resource name so the message points at the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
