/*
 * Binds the fragment_dialog_report_error layout, a LinearLayout root with three TextViews, each
 * exposed as a final field. The inflate overloads hand the new view to bind, which can also be
 * given an existing view. An instance is made only after all three TextViews are found.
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

public final class FragmentDialogReportErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvReportError;

  @NonNull
  public final TextView tvReportLeave;

  /**
   * Only bind calls this, after confirming each TextView exists.
   */
  private FragmentDialogReportErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvReportError,
      @NonNull TextView tvReportLeave) {
    this.rootView = rootView;
    this.tvDialogMsg = tvDialogMsg;
    this.tvReportError = tvReportError;
    this.tvReportLeave = tvReportLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout parameters but the root is not attached to it here;
    // with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_report_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReportErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When tv_report_error is absent, id holds R.id.tv_report_error at the break, tv_report_leave
    // is never searched, and the exception below names tv_report_error.
    missingId: {
      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_report_error;
      TextView tvReportError = ViewBindings.findChildViewById(rootView, id);
      if (tvReportError == null) {
        break missingId;
      }

      id = R.id.tv_report_leave;
      TextView tvReportLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLeave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentDialogReportErrorBinding((LinearLayout) rootView, tvDialogMsg,
          tvReportError, tvReportLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
