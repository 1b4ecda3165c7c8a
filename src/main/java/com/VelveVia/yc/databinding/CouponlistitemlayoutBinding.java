/*
 * Holds the views of one couponlistitemlayout row: a LinearLayout root with six text views for
 * count, description, time left, name, unit and validity. A row comes either from inflate, which
 * defers to bind, or from bind on an existing view. bind resolves the six ids in that order and
 * throws on the first one it cannot find.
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

public final class CouponlistitemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLefttime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValid;

  private CouponlistitemlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDescription, @NonNull TextView tvLefttime, @NonNull TextView tvName,
      @NonNull TextView tvUnit, @NonNull TextView tvValid) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvLefttime = tvLefttime;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponlistitemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponlistitemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false applies the parent's layout params to the
    // root. Adding is left to the conditional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.couponlistitemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponlistitemlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. For example, with both tv_lefttime and
    // tv_unit absent, the block breaks at tv_lefttime first, so the exception names tv_lefttime
    // only.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lefttime;
      TextView tvLefttime = ViewBindings.findChildViewById(rootView, id);
      if (tvLefttime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new CouponlistitemlayoutBinding((LinearLayout) rootView, tvCount, tvDescription,
          tvLefttime, tvName, tvUnit, tvValid);
    }
    // The numeric id is resolved to its resource name so the message reads as a readable id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
