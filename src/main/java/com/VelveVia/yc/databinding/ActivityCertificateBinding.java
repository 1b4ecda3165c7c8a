/*
 * Holds typed references to a certificate display layout: a ScrollView root with two ImageViews,
 * each paired with a title and a subtitle TextView. Both inflate methods feed the inflated root
 * into bind, which looks up the six children in a fixed order. Bind returns a binding with all
 * fields set, or throws naming the first ID that is absent.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityCertificateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final TextView tvSubtitleCertificate;

  @NonNull
  public final TextView tvSubtitleLicense;

  @NonNull
  public final TextView tvTitleCertificate;

  @NonNull
  public final TextView tvTitleLicense;

  /**
   * Only bind constructs this, once all six lookups have succeeded.
   */
  private ActivityCertificateBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivCertificate, @NonNull ImageView ivLicense,
      @NonNull TextView tvSubtitleCertificate, @NonNull TextView tvSubtitleLicense,
      @NonNull TextView tvTitleCertificate, @NonNull TextView tvTitleLicense) {
    this.rootView = rootView;
    this.ivCertificate = ivCertificate;
    this.ivLicense = ivLicense;
    this.tvSubtitleCertificate = tvSubtitleCertificate;
    this.tvSubtitleLicense = tvSubtitleLicense;
    this.tvTitleCertificate = tvTitleCertificate;
    this.tvTitleLicense = tvTitleLicense;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated ScrollView root is what bind receives; the parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    // A non-null parent is needed when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // id is set before each search, and any null lookup breaks out, so after a break id identifies
    // the first missing view in this order.
    missingId: {
      id = R.id.iv_certificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_certificate;
      TextView tvSubtitleCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleCertificate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_license;
      TextView tvSubtitleLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLicense == null) {
        break missingId;
      }

      id = R.id.tv_title_certificate;
      TextView tvTitleCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCertificate == null) {
        break missingId;
      }

      id = R.id.tv_title_license;
      TextView tvTitleLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLicense == null) {
        break missingId;
      }

      // The layout root must be a ScrollView or this cast throws ClassCastException.
      return new ActivityCertificateBinding((ScrollView) rootView, ivCertificate, ivLicense,
          tvSubtitleCertificate, tvSubtitleLicense, tvTitleCertificate, tvTitleLicense);
    }
    // Example: if both images and tv_subtitle_certificate are found but tv_subtitle_license is
    // not, the message carries the resource name of R.id.tv_subtitle_license.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
