/*
 * Gives typed access to the update_download_notification_layout: a RelativeLayout root with an
 * ImageView, a ProgressBar and two TextViews for a name and progress text. inflate builds the tree
 * and passes it to bind, which resolves the four children by id and only then constructs the
 * binding. The binding sets no values; progress and text are left to whoever holds the returned
 * fields.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class UpdateDownloadNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  private UpdateDownloadNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull ProgressBar progressbar, @NonNull TextView tvName,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.image = image;
    this.progressbar = progressbar;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDownloadNotificationLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run image, progressbar, tv_name, tv_progress; the first null breaks to the throw, so
    // with tv_name and tv_progress both absent only tv_name is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UpdateDownloadNotificationLayoutBinding((RelativeLayout) rootView, image,
          progressbar, tvName, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpdateDownloadNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDownloadNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attachToParent decides below
    // whether root is added to it.
    View root = inflater.inflate(R.layout.update_download_notification_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with null, this addView call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
