/*
 * Gives typed access to the views of the dialog_upload_layout resource: the title, the cancel and
 * download buttons, the download progress bar and its two texts, the failure text, and the
 * surrounding containers. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up all fourteen child ids in a fixed order and calls the private constructor only
 * after every lookup has succeeded, so no field of an instance is ever null. If any id is missing,
 * bind throws a NullPointerException that names the first one it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class DialogUploadLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogUploadBtnCancel;

  @NonNull
  public final Button dialogUploadBtnDownload;

  @NonNull
  public final TextView dialogUploadTvFunction;

  @NonNull
  public final LinearLayout llBts;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final View vDivider;

  private DialogUploadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull Button dialogUploadBtnCancel, @NonNull Button dialogUploadBtnDownload,
      @NonNull TextView dialogUploadTvFunction, @NonNull LinearLayout llBts,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout llDownload,
      @NonNull ProgressBar pbDownloadProgress, @NonNull RelativeLayout rlTitle,
      @NonNull ScrollView svContent, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvFail, @NonNull View vDivider) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogUploadBtnCancel = dialogUploadBtnCancel;
    this.dialogUploadBtnDownload = dialogUploadBtnDownload;
    this.dialogUploadTvFunction = dialogUploadTvFunction;
    this.llBts = llBts;
    this.llDivider = llDivider;
    this.llDownload = llDownload;
    this.pbDownloadProgress = pbDownloadProgress;
    this.rlTitle = rlTitle;
    this.svContent = svContent;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvFail = tvFail;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent. It is then added by hand when
    // attachToParent is true, which requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The return at the end of this block is reached only when all fourteen lookups succeed. Any
    // break skips the return and falls through to the throw below.
    missingId: {
      // The lookup order decides which id is reported. If both tv_fail and v_divider are missing,
      // the block stops at tv_fail and only that id appears in the message.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_upload_btn_cancel;
      Button dialogUploadBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogUploadBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_upload_btn_download;
      Button dialogUploadBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (dialogUploadBtnDownload == null) {
        break missingId;
      }

      id = R.id.dialog_upload_tv_function;
      TextView dialogUploadTvFunction = ViewBindings.findChildViewById(rootView, id);
      if (dialogUploadTvFunction == null) {
        break missingId;
      }

      id = R.id.ll_bts;
      LinearLayout llBts = ViewBindings.findChildViewById(rootView, id);
      if (llBts == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all child lookups pass, so a layout that lacks a child reports the missing id before its
      // root type is checked.
      return new DialogUploadLayoutBinding((LinearLayout) rootView, dialogTitle,
          dialogUploadBtnCancel, dialogUploadBtnDownload, dialogUploadTvFunction, llBts, llDivider,
          llDownload, pbDownloadProgress, rlTitle, svContent, tvDownloadProgress, tvDownloadStatus,
          tvFail, vDivider);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/dialog_title when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
