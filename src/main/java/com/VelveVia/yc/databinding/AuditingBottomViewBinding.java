/*
 * Binds the auditing_bottom_view layout, whose LinearLayout root doubles as llPrompt, and requires
 * one child TextView with id tv_phone. inflate routes through bind, which throws if that child is
 * missing.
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

public final class AuditingBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final TextView tvPhone;

  private AuditingBottomViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrompt,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llPrompt = llPrompt;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditingBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditingBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auditing_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditingBottomViewBinding bind(@NonNull View rootView) {
    // llPrompt needs no lookup because it is the root itself cast to LinearLayout. llPrompt and
    // getRoot therefore return the same object, and a root of another type throws
    // ClassCastException here.
    LinearLayout llPrompt = (LinearLayout) rootView;

    TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
    if (tvPhone == null) {
      // With only one required child there is no labeled block, so the id is named directly in the
      // message.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AuditingBottomViewBinding((LinearLayout) rootView, llPrompt, tvPhone);
  }
}
