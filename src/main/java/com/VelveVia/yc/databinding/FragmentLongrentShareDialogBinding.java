/*
 * Gives typed, final references to the share button, close button, image and value text of the
 * fragment_longrent_share_dialog layout, whose root is a FrameLayout. Both inflate overloads
 * create the layout and pass its root to bind. bind finds all four children by id before building
 * the binding through the private constructor.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * A view binding for {@link View} instance contained in res/layout/fragment_longrent_share_dialog.xml.
 */
public final class FragmentLongrentShareDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivPopupImg;

  /**
   * value
   */
  @NonNull
  public final TextView tvPopupValue;

  /**
   * Only called from bind, once every lookup has returned a non-null view.
   */
  private FragmentLongrentShareDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnShare,
      @NonNull ImageButton ibClose, @NonNull ImageView ivPopupImg, @NonNull TextView tvPopupValue) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ibClose = ibClose;
    this.ivPopupImg = ivPopupImg;
    this.tvPopupValue = tvPopupValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLongrentShareDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongrentShareDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root and uses the parent only for
    // its layout parameters. addView then attaches it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_longrent_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLongrentShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups are checked in the order btn_share, ib_close, iv_popup_img, tv_popup_value. The
    // first null one leaves id on that view and skips to the exception.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_popup_img;
      ImageView ivPopupImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupImg == null) {
        break missingId;
      }

      id = R.id.tv_popup_value;
      TextView tvPopupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupValue == null) {
        break missingId;
      }

      return new FragmentLongrentShareDialogBinding((FrameLayout) rootView, btnShare, ibClose,
          ivPopupImg, tvPopupValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
