/*
 * Gives typed access to the item_select_query_province layout, a RelativeLayout root with a
 * TextView, tv_province. rlCurrentLocation is the root view itself, not a separate child. inflate
 * builds the tree and calls bind, which looks up only tv_province by id. bind throws if
 * tv_province is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemSelectQueryProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout object that getRoot returns, as bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout rlCurrentLocation;

  @NonNull
  public final TextView tvProvince;

  private ItemSelectQueryProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCurrentLocation, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.rlCurrentLocation = rlCurrentLocation;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectQueryProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectQueryProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView below attaches the root
    // manually.
    View root = inflater.inflate(R.layout.item_select_query_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectQueryProvinceBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    RelativeLayout rlCurrentLocation = (RelativeLayout) rootView;
    // The root is cast before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when tv_province exists.
    int id;
    missingId: {
      // tv_province is the only id searched for, so it is the only name the exception can report.
      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The first two arguments are the same object, so rootView and rlCurrentLocation always
      // refer to one view.
      return new ItemSelectQueryProvinceBinding((RelativeLayout) rootView, rlCurrentLocation,
          tvProvince);
    }
    // Formats the absent view's full resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
