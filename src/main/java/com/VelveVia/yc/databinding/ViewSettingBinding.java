/*
 * Binds the view_setting layout: a FrameLayout root holding an EditText, three ImageViews, two
 * TextViews and one plain View, each kept as a final public reference. Callers either inflate
 * through one of the inflate overloads or bind an existing view. Both paths end in bind, which
 * checks all seven children before the private constructor runs. A missing child aborts with a
 * NullPointerException that names its resource id.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ViewSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etConent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivToolbarMsgDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewSeretch;

  private ViewSettingBinding(@NonNull FrameLayout rootView, @NonNull EditText etConent,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull ImageView ivToolbarMsgDot,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewSeretch) {
    this.rootView = rootView;
    this.etConent = etConent;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivToolbarMsgDot = ivToolbarMsgDot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewSeretch = viewSeretch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects. If
    // attachToParent is true and parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.view_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_conent;
      EditText etConent = ViewBindings.findChildViewById(rootView, id);
      if (etConent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_msg_dot;
      ImageView ivToolbarMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMsgDot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_seretch;
      // Found as a plain View, so a view of any type with this id passes the check.
      View viewSeretch = ViewBindings.findChildViewById(rootView, id);
      if (viewSeretch == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out; a root that is not a FrameLayout
      // then fails with ClassCastException.
      return new ViewSettingBinding((FrameLayout) rootView, etConent, ivArrow, ivIcon,
          ivToolbarMsgDot, tvContent, tvTitle, viewSeretch);
    }
    // id still holds the last id tried: for example, R.id.iv_icon when et_conent and iv_arrow were
    // found but iv_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
