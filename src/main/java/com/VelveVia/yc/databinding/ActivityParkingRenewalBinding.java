/*
 * Binds the parking renewal layout, with a FrameLayout root, to five children: a banner, an
 * ExpandableListView, a LinearLayout, a nested FrameLayout and a WebView. Both inflate overloads
 * end in bind. bind looks each child up by ID in that order and stops at the first absent one,
 * naming it in a NullPointerException. Callers read the public fields after inflation instead of
 * repeating lookups.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.banner.EtcpConvenientBanner;

public final class ActivityParkingRenewalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EtcpConvenientBanner cbLongRentBanner;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * A FrameLayout found below the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final FrameLayout topGroup;

  @NonNull
  public final WebView webview;

  private ActivityParkingRenewalBinding(@NonNull FrameLayout rootView,
      @NonNull EtcpConvenientBanner cbLongRentBanner,
      @NonNull ExpandableListView expandableListView, @NonNull LinearLayout llEmpty,
      @NonNull FrameLayout topGroup, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cbLongRentBanner = cbLongRentBanner;
    this.expandableListView = expandableListView;
    this.llEmpty = llEmpty;
    this.topGroup = topGroup;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false whatever attachToParent says, so parent only contributes layout
   * parameters. The view is attached afterwards by addView when requested, and a null parent in
   * that case throws NullPointerException.
   */
  @NonNull
  public static ActivityParkingRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRenewalBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds its id for the error message.
    int id;
    // Each id assignment comes before its lookup, so a break always leaves id on the view just
    // found missing. For example, if only the WebView is absent, the first four lookups pass and
    // the message names webview.
    missingId: {
      id = R.id.cb_long_rent_banner;
      EtcpConvenientBanner cbLongRentBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbLongRentBanner == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.topGroup;
      FrameLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ActivityParkingRenewalBinding((FrameLayout) rootView, cbLongRentBanner,
          expandableListView, llEmpty, topGroup, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
