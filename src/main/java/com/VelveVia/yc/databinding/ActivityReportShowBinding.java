/*
 * Binds the views of the report layout to typed fields so callers can reach them without their own
 * lookups. Both inflate overloads end in bind, and a root that is already inflated can also be
 * passed straight to bind. bind resolves each required child by id in a fixed order. It either
 * builds the binding with every view present or throws, naming the first id it could not find. The
 * fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityReportShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout, so
   * any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivReturnLeftTop;

  @NonNull
  public final LinearLayout linearInputPhone;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final RecyclerView recyclerReportErrors;

  @NonNull
  public final TextView tvCommitFeedback;

  @NonNull
  public final TextView tvMinusOver;

  @NonNull
  public final TextView tvReportErrorTitle;

  @NonNull
  public final ImageView tvSamplePicture;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * for null.
   */
  private ActivityReportShowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull EditText etInputPhone,
      @NonNull ImageView ivReturnLeftTop, @NonNull LinearLayout linearInputPhone,
      @NonNull RecyclerView recyclerPhotos, @NonNull RecyclerView recyclerReportErrors,
      @NonNull TextView tvCommitFeedback, @NonNull TextView tvMinusOver,
      @NonNull TextView tvReportErrorTitle, @NonNull ImageView tvSamplePicture) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.etInputPhone = etInputPhone;
    this.ivReturnLeftTop = ivReturnLeftTop;
    this.linearInputPhone = linearInputPhone;
    this.recyclerPhotos = recyclerPhotos;
    this.recyclerReportErrors = recyclerReportErrors;
    this.tvCommitFeedback = tvCommitFeedback;
    this.tvMinusOver = tvMinusOver;
    this.tvReportErrorTitle = tvReportErrorTitle;
    this.tvSamplePicture = tvSamplePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root rather than the
    // parent; when attaching, it is added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportShowBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks past the return to the throw below, with id still holding the
    // failing id; if both et_input_phone and tv_minus_over are absent, only et_input_phone is
    // reported, because it is checked first.
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_return_left_top;
      ImageView ivReturnLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLeftTop == null) {
        break missingId;
      }

      id = R.id.linear_input_phone;
      LinearLayout linearInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearInputPhone == null) {
        break missingId;
      }

      id = R.id.recycler_photos;
      RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      id = R.id.recycler_report_errors;
      RecyclerView recyclerReportErrors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReportErrors == null) {
        break missingId;
      }

      id = R.id.tv_commit_feedback;
      TextView tvCommitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitFeedback == null) {
        break missingId;
      }

      id = R.id.tv_minus_over;
      TextView tvMinusOver = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusOver == null) {
        break missingId;
      }

      id = R.id.tv_report_error_title;
      TextView tvReportErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_sample_picture;
      ImageView tvSamplePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplePicture == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityReportShowBinding((LinearLayout) rootView, etInputContent, etInputPhone,
          ivReturnLeftTop, linearInputPhone, recyclerPhotos, recyclerReportErrors,
          tvCommitFeedback, tvMinusOver, tvReportErrorTitle, tvSamplePicture);
    }
    // Converts the numeric id to its resource name for a readable message; no partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
