/*
 * Binds the dialog_car_verify_prompt layout, a LinearLayout root with three TextView children.
 * Both inflate overloads end in bind. bind checks btn_call_service, btn_re_input and tv_prompt in
 * that order and throws a NullPointerException for the first one not found. Only when all three
 * exist does the private constructor build the binding.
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

public final class DialogCarVerifyPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCallService and btnReInput are held as plain TextView. The binding attaches no listeners to
   * them.
   */
  @NonNull
  public final TextView btnCallService;

  @NonNull
  public final TextView btnReInput;

  @NonNull
  public final TextView tvPrompt;

  private DialogCarVerifyPromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCallService, @NonNull TextView btnReInput, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnCallService = btnCallService;
    this.btnReInput = btnReInput;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarVerifyPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarVerifyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. A later addView happens only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_car_verify_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarVerifyPromptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If only btn_re_input is missing, btn_call_service passes, id becomes R.id.btn_re_input,
      // and tv_prompt is never looked up.
      id = R.id.btn_call_service;
      TextView btnCallService = ViewBindings.findChildViewById(rootView, id);
      if (btnCallService == null) {
        break missingId;
      }

      id = R.id.btn_re_input;
      TextView btnReInput = ViewBindings.findChildViewById(rootView, id);
      if (btnReInput == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new DialogCarVerifyPromptBinding((LinearLayout) rootView, btnCallService, btnReInput,
          tvPrompt);
    }
    // id still holds the failed lookup's id here, because each break comes right after that id was
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
