/*
 * Gives typed access to the item_report_error layout, whose root is a LinearLayout holding an
 * ImageView and a TextView. Both inflate overloads build the view tree and pass its root to bind.
 * Callers that already have an inflated tree can call bind directly. bind finds each child by id,
 * wraps them in a new instance, and throws as soon as one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemReportErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadioButton;

  @NonNull
  public final TextView tvReportError;

  private ItemReportErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadioButton,
      @NonNull TextView tvReportError) {
    this.rootView = rootView;
    this.ivRadioButton = ivRadioButton;
    this.tvReportError = tvReportError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, so attaching it to a container brings both
    // bound children along.
    return rootView;
  }

  @NonNull
  public static ItemReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // Attaching is then done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportErrorBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both views are absent the message names
      // iv_radio_button.
      id = R.id.iv_radio_button;
      ImageView ivRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_report_error;
      TextView tvReportError = ViewBindings.findChildViewById(rootView, id);
      if (tvReportError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ItemReportErrorBinding((LinearLayout) rootView, ivRadioButton, tvReportError);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
