/*
 * Gives typed access to the fragment_dialog_agreement layout: a RelativeLayout root holding the
 * agreement LinearLayout, five TextViews and a line view. The five TextViews include the title,
 * the message, and the left and right dialog buttons, which are typed as TextView rather than
 * Button. Inflation always goes through bind, which looks up the seven ids in a fixed order and
 * calls the private constructor only when each one is found. Every field is therefore non-null for
 * the binding's lifetime, and the first missing id is reported in a NullPointerException.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentDialogAgreementBinding implements ViewBinding {
  /**
   * Root of the dialog tree. bind casts the view it receives to RelativeLayout, so the layout root
   * must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgree;

  /**
   * Typed as TextView, so callers handle clicks through the View listener API, not Button-specific
   * members.
   */
  @NonNull
  public final TextView tvDialogBtnLeft;

  @NonNull
  public final TextView tvDialogBtnRight;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind builds instances, and only after each of the seven views is found.
   */
  private FragmentDialogAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAgreement, @NonNull TextView tvAgree,
      @NonNull TextView tvDialogBtnLeft, @NonNull TextView tvDialogBtnRight,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llAgreement = llAgreement;
    this.tvAgree = tvAgree;
    this.tvDialogBtnLeft = tvDialogBtnLeft;
    this.tvDialogBtnRight = tvDialogBtnRight;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is always the layout root. It is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run ll_agreement, tv_agree, tv_dialog_btn_left, tv_dialog_btn_right, tv_dialog_msg,
    // tv_dialog_title, view_line. If both tv_agree and view_line are missing, only tv_agree is
    // reported.
    missingId: {
      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_left;
      TextView tvDialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_right;
      TextView tvDialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentDialogAgreementBinding((RelativeLayout) rootView, llAgreement, tvAgree,
          tvDialogBtnLeft, tvDialogBtnRight, tvDialogMsg, tvDialogTitle, viewLine);
    }
    // getResourceName gives the failed id as package:id/entry, for example ending in
    // id/tv_dialog_msg, so the message points at the layout entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
