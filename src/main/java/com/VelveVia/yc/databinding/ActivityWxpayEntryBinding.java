/*
 * Gives typed access to the activity_wxpay_entry layout: a LinearLayout root with one ImageView
 * and one TextView. Both inflate methods end in bind, which looks up the two children by id. bind
 * returns a holder with final fields, or throws a NullPointerException naming the first child it
 * cannot find.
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

public final class ActivityWxpayEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wxpayEntryImage;

  @NonNull
  public final TextView wxpayEntryMessage;

  private ActivityWxpayEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wxpayEntryImage, @NonNull TextView wxpayEntryMessage) {
    this.rootView = rootView;
    this.wxpayEntryImage = wxpayEntryImage;
    this.wxpayEntryMessage = wxpayEntryMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives both lookups one exit to the error path. If wxpay_entry_image is
    // missing, the message lookup is skipped and id still names the image.
    missingId: {
      id = R.id.wxpay_entry_image;
      ImageView wxpayEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (wxpayEntryImage == null) {
        break missingId;
      }

      id = R.id.wxpay_entry_message;
      TextView wxpayEntryMessage = ViewBindings.findChildViewById(rootView, id);
      if (wxpayEntryMessage == null) {
        break missingId;
      }

      // Both views were found by this point. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityWxpayEntryBinding((LinearLayout) rootView, wxpayEntryImage,
          wxpayEntryMessage);
    }
    // Converts the numeric id into its package:type/entry name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout's own root, which is the view bind
    // casts and searches.
    View root = inflater.inflate(R.layout.activity_wxpay_entry, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
