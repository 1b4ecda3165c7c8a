/*
 * Binds the default_option_item_view layout: a RelativeLayout root with one EditText, three
 * ImageView and two TextView children. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the six ids under that root in order and throws a NullPointerException
 * naming the first one absent. Otherwise the private constructor stores all six views in public
 * final fields.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class DefaultOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private DefaultOptionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConent, @NonNull ImageView ivArrow, @NonNull ImageView ivDot,
      @NonNull ImageView ivIcon, @NonNull TextView tvLeftText, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.etConent = etConent;
    this.ivArrow = ivArrow;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.default_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultOptionItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both iv_dot and tv_left_text are
      // missing, the break happens at iv_dot, and tv_left_text is never looked up.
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

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root throws ClassCastException.
      return new DefaultOptionItemViewBinding((RelativeLayout) rootView, etConent, ivArrow, ivDot,
          ivIcon, tvLeftText, tvRightText);
    }
    // id still holds the failed lookup's id, so the message carries its full resource name, for
    // example "<package>:id/iv_dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
