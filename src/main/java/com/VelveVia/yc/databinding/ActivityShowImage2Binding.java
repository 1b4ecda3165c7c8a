/*
 * Binds the image-display layout, whose root is a LinearLayout. bind looks up three children by
 * id, and its llContainer field is the root itself rather than a looked-up child. Both inflate
 * methods end in bind, and bind throws on the first of the three ids it cannot find. So a returned
 * binding always has every field set, with llContainer and getRoot() returning the same object.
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

public final class ActivityShowImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturnLeftTop;

  @NonNull
  public final ImageView ivShowImage;

  /**
   * Not a child view: bind assigns the root itself here, so llContainer and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvShowImageDel;

  private ActivityShowImage2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReturnLeftTop, @NonNull ImageView ivShowImage,
      @NonNull LinearLayout llContainer, @NonNull TextView tvShowImageDel) {
    this.rootView = rootView;
    this.ivReturnLeftTop = ivReturnLeftTop;
    this.ivShowImage = ivShowImage;
    this.llContainer = llContainer;
    this.tvShowImageDel = tvShowImageDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_show_image_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImage2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_return_left_top;
      ImageView ivReturnLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing and id keeps the
      // previous lookup's value. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      // If this last lookup fails, id is R.id.tv_show_image_del and that is the name reported.
      id = R.id.tv_show_image_del;
      TextView tvShowImageDel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowImageDel == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as llContainer.
      return new ActivityShowImage2Binding((LinearLayout) rootView, ivReturnLeftTop, ivShowImage,
          llContainer, tvShowImageDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
