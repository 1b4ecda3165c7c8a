/*
 * Gives typed access to the views of the activity_show_simple layout: a LinearLayout root holding
 * an ImageView and a TextView that are found by id. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child and builds the holder. It fails with a NullPointerException if a child is
 * absent.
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

public final class ActivityShowSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturnLeftTop;

  @NonNull
  public final TextView tvReportErrorTitle;

  private ActivityShowSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReturnLeftTop, @NonNull TextView tvReportErrorTitle) {
    this.rootView = rootView;
    this.ivReturnLeftTop = ivReturnLeftTop;
    this.tvReportErrorTitle = tvReportErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. Because id
    // always holds the id tried last, the exception names the missing view. For example, if the
    // image is found but the title is not, the message ends in the full resource name of
    // tv_report_error_title.
    missingId: {
      id = R.id.iv_return_left_top;
      ImageView ivReturnLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_report_error_title;
      TextView tvReportErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportErrorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, so bind only
      // accepts the root of this layout.
      return new ActivityShowSimpleBinding((LinearLayout) rootView, ivReturnLeftTop,
          tvReportErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityShowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because with true, inflate would return the parent instead of
    // the layout's own root, and bind would then cast and search the wrong view. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_show_simple, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
