/*
 * Binds the parking map layout, rooted at a RelativeLayout, to typed fields. There are four nested
 * bindings, each built from the view found under its id, and six direct views, among them a
 * RecyclerView and a ScrollLayout. bind resolves ten ids in a fixed order, running each nested
 * bind right after its view is found. It throws with the name of the first id it could not find.
 * The inflate methods only inflate the layout and pass its root to bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.nearby.scroll.ScrollLayout;

public final class ActivityParkingMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made from the view under include_result_info; the views of that part of the
   * layout are reached through this object, not through fields here.
   */
  @NonNull
  public final IncludeMapNearbyInfoBinding includeResultInfo;

  @NonNull
  public final IncludeMapNearbyBinding includeResultList;

  @NonNull
  public final IncludeStickerInfoBinding includeSticker;

  @NonNull
  public final ImageView ivMapLeftReturnWithe;

  @NonNull
  public final ImageView ivReportError;

  @NonNull
  public final RelativeLayout linearMapLeftReturnWithe;

  /**
   * A nested binding despite its name: the view under linear_navi_for_map is passed to
   * IncludeNaviMenuBinding.bind.
   */
  @NonNull
  public final IncludeNaviMenuBinding linearNaviForMap;

  @NonNull
  public final RecyclerView recyclerFunctionFrame;

  @NonNull
  public final ScrollLayout scrollDownLayout;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewShape;

  /**
   * Reached only from bind, after all ten ids have resolved to non-null views, so every field is
   * set.
   */
  private ActivityParkingMapBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeMapNearbyInfoBinding includeResultInfo,
      @NonNull IncludeMapNearbyBinding includeResultList,
      @NonNull IncludeStickerInfoBinding includeSticker, @NonNull ImageView ivMapLeftReturnWithe,
      @NonNull ImageView ivReportError, @NonNull RelativeLayout linearMapLeftReturnWithe,
      @NonNull IncludeNaviMenuBinding linearNaviForMap,
      @NonNull RecyclerView recyclerFunctionFrame, @NonNull ScrollLayout scrollDownLayout,
      @NonNull View viewShape) {
    this.rootView = rootView;
    this.includeResultInfo = includeResultInfo;
    this.includeResultList = includeResultList;
    this.includeSticker = includeSticker;
    this.ivMapLeftReturnWithe = ivMapLeftReturnWithe;
    this.ivReportError = ivReportError;
    this.linearMapLeftReturnWithe = linearMapLeftReturnWithe;
    this.linearNaviForMap = linearNaviForMap;
    this.recyclerFunctionFrame = recyclerFunctionFrame;
    this.scrollDownLayout = scrollDownLayout;
    this.viewShape = viewShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching happens below,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block past the return, leaving id as the id that failed.
    // For example, if the three nested views and iv_map_left_return_withe are found but
    // iv_report_error is missing, id stays iv_report_error, and the navigation menu binding is
    // never built.
    missingId: {
      id = R.id.include_result_info;
      View includeResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeResultInfo == null) {
        break missingId;
      }
      // The nested bind runs immediately, before later lookups. A failure inside it surfaces from
      // this call, not from this block's throw.
      IncludeMapNearbyInfoBinding binding_includeResultInfo = IncludeMapNearbyInfoBinding.bind(includeResultInfo);

      id = R.id.include_result_list;
      View includeResultList = ViewBindings.findChildViewById(rootView, id);
      if (includeResultList == null) {
        break missingId;
      }
      IncludeMapNearbyBinding binding_includeResultList = IncludeMapNearbyBinding.bind(includeResultList);

      id = R.id.include_sticker;
      View includeSticker = ViewBindings.findChildViewById(rootView, id);
      if (includeSticker == null) {
        break missingId;
      }
      IncludeStickerInfoBinding binding_includeSticker = IncludeStickerInfoBinding.bind(includeSticker);

      id = R.id.iv_map_left_return_withe;
      ImageView ivMapLeftReturnWithe = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLeftReturnWithe == null) {
        break missingId;
      }

      id = R.id.iv_report_error;
      ImageView ivReportError = ViewBindings.findChildViewById(rootView, id);
      if (ivReportError == null) {
        break missingId;
      }

      id = R.id.linear_map_left_return_withe;
      RelativeLayout linearMapLeftReturnWithe = ViewBindings.findChildViewById(rootView, id);
      if (linearMapLeftReturnWithe == null) {
        break missingId;
      }

      id = R.id.linear_navi_for_map;
      View linearNaviForMap = ViewBindings.findChildViewById(rootView, id);
      if (linearNaviForMap == null) {
        break missingId;
      }
      // Built only after both image views and the relative layout are found, so a miss among those
      // stops bind before this nested bind runs.
      IncludeNaviMenuBinding binding_linearNaviForMap = IncludeNaviMenuBinding.bind(linearNaviForMap);

      id = R.id.recycler_function_frame;
      RecyclerView recyclerFunctionFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFunctionFrame == null) {
        break missingId;
      }

      id = R.id.scroll_down_layout;
      // findChildViewById is generic, so a view of another class under scroll_down_layout fails
      // with ClassCastException on this assignment instead of producing the missing-view message.
      ScrollLayout scrollDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownLayout == null) {
        break missingId;
      }

      id = R.id.view_shape;
      View viewShape = ViewBindings.findChildViewById(rootView, id);
      if (viewShape == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws after all lookups and nested
      // binds have already run.
      return new ActivityParkingMapBinding((RelativeLayout) rootView, binding_includeResultInfo,
          binding_includeResultList, binding_includeSticker, ivMapLeftReturnWithe, ivReportError,
          linearMapLeftReturnWithe, binding_linearNaviForMap, recyclerFunctionFrame,
          scrollDownLayout, viewShape);
    }
    // The full resource name of the failing id goes into the NullPointerException message, which
    // is what callers see for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
