/*
 * Binds the item_draw_legend layout: a RelativeLayout root holding a plain View, an ImageView and
 * two TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * the four children by id and returns them as final fields, or throws if any is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemDrawLegendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dashLegendLine;

  @NonNull
  public final ImageView ivLegendBar;

  @NonNull
  public final TextView tvLegendTime;

  @NonNull
  public final TextView tvLegendTitle;

  private ItemDrawLegendBinding(@NonNull RelativeLayout rootView, @NonNull View dashLegendLine,
      @NonNull ImageView ivLegendBar, @NonNull TextView tvLegendTime,
      @NonNull TextView tvLegendTitle) {
    this.rootView = rootView;
    this.dashLegendLine = dashLegendLine;
    this.ivLegendBar = ivLegendBar;
    this.tvLegendTime = tvLegendTime;
    this.tvLegendTitle = tvLegendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only during inflation here, with attachToRoot false, so the returned view is
    // the layout root that bind expects; adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.item_draw_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawLegendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run dash_legend_line, iv_legend_bar, tv_legend_time, tv_legend_title, and id is
    // updated just before each. So if iv_legend_bar is the missing one, id still holds
    // R.id.iv_legend_bar when control reaches the throw.
    missingId: {
      id = R.id.dash_legend_line;
      // Typed as plain View, so a view of any class with this id passes the check.
      View dashLegendLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLegendLine == null) {
        break missingId;
      }

      id = R.id.iv_legend_bar;
      ImageView ivLegendBar = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendBar == null) {
        break missingId;
      }

      id = R.id.tv_legend_time;
      TextView tvLegendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTime == null) {
        break missingId;
      }

      id = R.id.tv_legend_title;
      TextView tvLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemDrawLegendBinding((RelativeLayout) rootView, dashLegendLine, ivLegendBar,
          tvLegendTime, tvLegendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
