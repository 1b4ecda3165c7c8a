/*
 * Gives typed access to the icon and title1 views of the activity_contact_service_layout layout.
 * The inflate methods inflate the layout and pass its root to bind. bind finds both children by
 * id, failing on the first one missing, and passes them to the private constructor.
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

public final class ActivityContactServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title1;

  private ActivityContactServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title1) {
    // The root must be a LinearLayout, which bind enforces by casting before it calls this
    // constructor.
    this.rootView = rootView;
    this.icon = icon;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout parameters come from parent, then adds
   * the root itself. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityContactServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon first, then title1. If only title1 is missing, id holds R.id.title1 at the break,
   * so the error names title1.
   */
  @NonNull
  public static ActivityContactServiceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new ActivityContactServiceLayoutBinding((LinearLayout) rootView, icon, title1);
    }
    // Reached only through a break, with id set to the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
