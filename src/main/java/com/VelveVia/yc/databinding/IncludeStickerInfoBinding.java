/*
 * Provides typed access to the four text views of the sticker info layout under a RelativeLayout
 * root. A caller either inflates R.layout.include_sticker_info, optionally adding it to a parent,
 * or passes an existing tree to bind. Both paths end in bind, which checks each id in turn. It
 * either returns the binding or throws a NullPointerException naming the first id that is absent.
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

public final class IncludeStickerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStickerLocationName;

  @NonNull
  public final TextView tvStickerLocationNum;

  /**
   * This field is declared as TextView, so the view carrying tv_sticker_location_pic must be a
   * TextView or subclass; otherwise the cast in bind fails.
   */
  @NonNull
  public final TextView tvStickerLocationPic;

  @NonNull
  public final TextView tvStickerLocationTimes;

  private IncludeStickerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStickerLocationName, @NonNull TextView tvStickerLocationNum,
      @NonNull TextView tvStickerLocationPic, @NonNull TextView tvStickerLocationTimes) {
    this.rootView = rootView;
    this.tvStickerLocationName = tvStickerLocationName;
    this.tvStickerLocationNum = tvStickerLocationNum;
    this.tvStickerLocationPic = tvStickerLocationPic;
    this.tvStickerLocationTimes = tvStickerLocationTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStickerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the view detached, and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_sticker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStickerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If only tv_sticker_location_times is missing, the first three lookups succeed and the fourth
    // breaks, so the message names that last id.
    missingId: {
      id = R.id.tv_sticker_location_name;
      TextView tvStickerLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerLocationName == null) {
        break missingId;
      }

      id = R.id.tv_sticker_location_num;
      TextView tvStickerLocationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerLocationNum == null) {
        break missingId;
      }

      id = R.id.tv_sticker_location_pic;
      TextView tvStickerLocationPic = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerLocationPic == null) {
        break missingId;
      }

      id = R.id.tv_sticker_location_times;
      TextView tvStickerLocationTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerLocationTimes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new IncludeStickerInfoBinding((RelativeLayout) rootView, tvStickerLocationName,
          tvStickerLocationNum, tvStickerLocationPic, tvStickerLocationTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
