/*
 * Binds the dialog_authorize layout: a ConstraintLayout root with two ShapeTextView fields, a
 * Space and a TextView. The three-argument inflate hands the layout root to bind. bind resolves
 * the four ids in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.shape.ShapeTextView;

public final class DialogAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btAuthorizeCancel;

  @NonNull
  public final ShapeTextView btAuthorizeConfirm;

  /**
   * The Space is also a required view: bind fails if space_bt_v is absent, even though it holds no
   * content.
   */
  @NonNull
  public final Space spaceBtV;

  @NonNull
  public final TextView tvAuthorizeDesc;

  private DialogAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btAuthorizeCancel, @NonNull ShapeTextView btAuthorizeConfirm,
      @NonNull Space spaceBtV, @NonNull TextView tvAuthorizeDesc) {
    this.rootView = rootView;
    this.btAuthorizeCancel = btAuthorizeCancel;
    this.btAuthorizeConfirm = btAuthorizeConfirm;
    this.spaceBtV = spaceBtV;
    this.tvAuthorizeDesc = tvAuthorizeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent. Attaching happens
    // next only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If bt_authorize_cancel is found but bt_authorize_confirm is missing, the break leaves id
      // at bt_authorize_confirm. That name is what the exception reports, and tv_authorize_desc is
      // never checked.
      id = R.id.bt_authorize_cancel;
      ShapeTextView btAuthorizeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAuthorizeCancel == null) {
        break missingId;
      }

      id = R.id.bt_authorize_confirm;
      ShapeTextView btAuthorizeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btAuthorizeConfirm == null) {
        break missingId;
      }

      id = R.id.space_bt_v;
      Space spaceBtV = ViewBindings.findChildViewById(rootView, id);
      if (spaceBtV == null) {
        break missingId;
      }

      id = R.id.tv_authorize_desc;
      TextView tvAuthorizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeDesc == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException.
      return new DialogAuthorizeBinding((ConstraintLayout) rootView, btAuthorizeCancel,
          btAuthorizeConfirm, spaceBtV, tvAuthorizeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
