/*
 * Binds the shake_activity layout, a RelativeLayout root holding the back, shakeImgUp and
 * shakeImgDown RelativeLayouts and the front LinearLayout. inflate builds the tree and passes it
 * to bind, which resolves all four children by id before calling the private constructor. The
 * binding holds no state beyond these references.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ShakeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final LinearLayout front;

  @NonNull
  public final RelativeLayout shakeImgDown;

  @NonNull
  public final RelativeLayout shakeImgUp;

  private ShakeActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull LinearLayout front, @NonNull RelativeLayout shakeImgDown,
      @NonNull RelativeLayout shakeImgUp) {
    this.rootView = rootView;
    this.back = back;
    this.front = front;
    this.shakeImgDown = shakeImgDown;
    this.shakeImgUp = shakeImgUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakeActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run back, front, shakeImgDown, shakeImgUp; the first that returns null breaks to the
    // throw, so only that id is named.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.front;
      // front is typed LinearLayout, unlike the other three; if the view with this id has another
      // type, the generic lookup's result fails this assignment with a ClassCastException.
      LinearLayout front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.shakeImgDown;
      RelativeLayout shakeImgDown = ViewBindings.findChildViewById(rootView, id);
      if (shakeImgDown == null) {
        break missingId;
      }

      id = R.id.shakeImgUp;
      RelativeLayout shakeImgUp = ViewBindings.findChildViewById(rootView, id);
      if (shakeImgUp == null) {
        break missingId;
      }

      return new ShakeActivityBinding((RelativeLayout) rootView, back, front, shakeImgDown,
          shakeImgUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShakeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shake_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
