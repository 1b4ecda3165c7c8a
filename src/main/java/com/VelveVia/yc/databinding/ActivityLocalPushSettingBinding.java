/*
 * Binds the local push settings form, a ScrollView with four EditText inputs and one Button.
 * inflate loads R.layout.activity_local_push_setting, and bind looks up the five views by id
 * before the private constructor stores them. Callers reach the inputs and the button through the
 * public fields.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * 本地推送设置
 */
public final class ActivityLocalPushSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etData;

  @NonNull
  public final EditText etDefaultData;

  @NonNull
  public final EditText etTitle;

  /**
   * Looked up with type Button, so the view under tv_send_push must be a Button or a subclass.
   */
  @NonNull
  public final Button tvSendPush;

  private ActivityLocalPushSettingBinding(@NonNull ScrollView rootView,
      @NonNull EditText etContent, @NonNull EditText etData, @NonNull EditText etDefaultData,
      @NonNull EditText etTitle, @NonNull Button tvSendPush) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etData = etData;
    this.etDefaultData = etDefaultData;
    this.etTitle = etTitle;
    this.tvSendPush = tvSendPush;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because the inflater is always told not to
    // attach. The addView below attaches when attachToParent is true and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_local_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPushSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated.
    int id;
    // Each id is stored before its lookup, so the break carries the first missing one. For
    // example, if et_content and et_data exist but et_defaultData does not, id ends as
    // R.id.et_defaultData.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_data;
      EditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.et_defaultData;
      EditText etDefaultData = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultData == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_push;
      Button tvSendPush = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPush == null) {
        break missingId;
      }

      return new ActivityLocalPushSettingBinding((ScrollView) rootView, etContent, etData,
          etDefaultData, etTitle, tvSendPush);
    }
    // Converts the id to its resource name so the NullPointerException text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
