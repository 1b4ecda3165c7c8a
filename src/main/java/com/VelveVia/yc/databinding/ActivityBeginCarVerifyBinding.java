/*
 * Connects the activity_begin_car_verify layout to typed fields: two buttons and a prompt TextView
 * under a ScrollView root. inflate builds the tree, and bind finds each view by id and returns a
 * binding or throws for the first id not present.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityBeginCarVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView tvPrompt;

  private ActivityBeginCarVerifyBinding(@NonNull ScrollView rootView, @NonNull Button btnInput,
      @NonNull Button btnUpload, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnUpload = btnUpload;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeginCarVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginCarVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_begin_car_verify, parent, false);
    // Attaching is a separate step because inflation ran with false; attachToParent true with a
    // null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeginCarVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_input;
      Button btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; btn_input, btn_upload and
      // tv_prompt are descendants found below it.
      return new ActivityBeginCarVerifyBinding((ScrollView) rootView, btnInput, btnUpload,
          tvPrompt);
    }
    // Reached only via a break. If btn_upload is absent, id holds R.id.btn_upload and tv_prompt is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
