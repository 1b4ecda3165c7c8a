/*
 * Binds the home card layout: an image view, a content row and a car-number text view. bind finds
 * the three children in order and returns a binding only when all exist. inflate creates the tree
 * and passes it to bind, so a missing view fails the same way on both paths.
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

public final class ActivityHomeCardQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCarNumber;

  private ActivityHomeCardQrcodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llContent, @NonNull TextView tvCarNumber) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llContent = llContent;
    this.tvCarNumber = tvCarNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCardQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCardQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_card_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCardQrcodeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a break leaves this block the throw below reports exactly
    // the view that was absent, for example ll_content if the image was found but the row was not.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root must also be a
      // LinearLayout for the cast.
      return new ActivityHomeCardQrcodeLayoutBinding((LinearLayout) rootView, ivQrCode, llContent,
          tvCarNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
