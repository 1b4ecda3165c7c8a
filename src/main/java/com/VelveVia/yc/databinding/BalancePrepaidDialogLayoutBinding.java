/*
 * Inflates or binds the balance_prepaid_dialog_layout view tree and exposes its LinearLayout root,
 * two buttons, an edit text and a message text view as final fields. Both inflate overloads end in
 * bind, which looks up every child by id and either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class BalancePrepaidDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final EditText dialogEdt;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final TextView dialogTvMsg;

  private BalancePrepaidDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancle, @NonNull EditText dialogEdt, @NonNull Button dialogOk,
      @NonNull TextView dialogTvMsg) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogEdt = dialogEdt;
    this.dialogOk = dialogOk;
    this.dialogTvMsg = dialogTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalancePrepaidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalancePrepaidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done separately below, and passing false here keeps the view from being added
    // twice.
    View root = inflater.inflate(R.layout.balance_prepaid_dialog_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalancePrepaidDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if dialog_edt is absent,
    // id still holds R.id.dialog_edt at the break, so the message names that id even if later
    // views are also missing.
    missingId: {
      id = R.id.dialog_cancle;
      Button dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_edt;
      EditText dialogEdt = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdt == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_tv_msg;
      TextView dialogTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new BalancePrepaidDialogLayoutBinding((LinearLayout) rootView, dialogCancle, dialogEdt,
          dialogOk, dialogTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
