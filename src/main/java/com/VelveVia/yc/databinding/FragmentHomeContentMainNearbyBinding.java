/*
 * Gives typed references to the views of a section whose root is a LinearLayout. The home content
 * binding gets one by passing the view it finds for that section to bind. Inflate builds the tree
 * from the layout resource and hands its root to bind. Bind searches for each required child by id
 * in a fixed order and throws for the first one it cannot find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeContentMainNearbyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSuggestionImage;

  @NonNull
  public final LinearLayout llNearByContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView noNearByParking;

  @NonNull
  public final RelativeLayout rlNearByRefresh;

  @NonNull
  public final TabLayout tlHomeNearby;

  @NonNull
  public final TextView tvNearbyCount;

  @NonNull
  public final TextView tvNearbyParking;

  @NonNull
  public final TextView tvNearbyRefresh;

  @NonNull
  public final ViewPager vpHomeNearby;

  private FragmentHomeContentMainNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSuggestionImage,
      @NonNull LinearLayout llNearByContent, @NonNull LinearLayout llNoData,
      @NonNull TextView noNearByParking, @NonNull RelativeLayout rlNearByRefresh,
      @NonNull TabLayout tlHomeNearby, @NonNull TextView tvNearbyCount,
      @NonNull TextView tvNearbyParking, @NonNull TextView tvNearbyRefresh,
      @NonNull ViewPager vpHomeNearby) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.ivSuggestionImage = ivSuggestionImage;
    this.llNearByContent = llNearByContent;
    this.llNoData = llNoData;
    this.noNearByParking = noNearByParking;
    this.rlNearByRefresh = rlNearByRefresh;
    this.tlHomeNearby = tlHomeNearby;
    this.tvNearbyCount = tvNearbyCount;
    this.tvNearbyParking = tvNearbyParking;
    this.tvNearbyRefresh = tvNearbyRefresh;
    this.vpHomeNearby = vpHomeNearby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree comes back detached and the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentHomeContentMainNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentMainNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand afterwards, so attachToParent true
    // needs a non-null parent, and the root is already added before bind can throw.
    View root = inflater.inflate(R.layout.fragment_home_content_main_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until the constructor call, so a root that is not a LinearLayout still
   * has all eleven children checked first and only then throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeContentMainNearbyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the id whose lookup failed.
    int id;
    // Any null lookup breaks out here, skipping the return; once one id is missing, later ids are
    // not checked.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_suggestion_image;
      ImageView ivSuggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionImage == null) {
        break missingId;
      }

      id = R.id.ll_near_by_content;
      LinearLayout llNearByContent = ViewBindings.findChildViewById(rootView, id);
      if (llNearByContent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.no_near_by_parking;
      TextView noNearByParking = ViewBindings.findChildViewById(rootView, id);
      if (noNearByParking == null) {
        break missingId;
      }

      id = R.id.rl_near_by_refresh;
      RelativeLayout rlNearByRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlNearByRefresh == null) {
        break missingId;
      }

      id = R.id.tl_home_nearby;
      TabLayout tlHomeNearby = ViewBindings.findChildViewById(rootView, id);
      if (tlHomeNearby == null) {
        break missingId;
      }

      id = R.id.tv_nearby_count;
      TextView tvNearbyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyCount == null) {
        break missingId;
      }

      id = R.id.tv_nearby_parking;
      TextView tvNearbyParking = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyParking == null) {
        break missingId;
      }

      id = R.id.tv_nearby_refresh;
      TextView tvNearbyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyRefresh == null) {
        break missingId;
      }

      id = R.id.vp_home_nearby;
      ViewPager vpHomeNearby = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeNearby == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast is what makes the root field a
      // LinearLayout.
      return new FragmentHomeContentMainNearbyBinding((LinearLayout) rootView, ivRefresh,
          ivSuggestionImage, llNearByContent, llNoData, noNearByParking, rlNearByRefresh,
          tlHomeNearby, tvNearbyCount, tvNearbyParking, tvNearbyRefresh, vpHomeNearby);
    }
    // For example, a missing tv_nearby_count yields a message ending in :id/tv_nearby_count after
    // the package name; when this bind runs inside the home binding's bind, the exception passes
    // up through that call unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
