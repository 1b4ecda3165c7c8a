/*
 * Holds typed references to the views of the fragment_near layout, so callers can reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout and hands the
 * new root to bind, or calls bind directly on a root that is already inflated. bind looks up each
 * required view by id in a fixed order and wraps the three included layouts in their own binding
 * objects. If any id cannot be found, bind throws a NullPointerException naming the first missing
 * one; otherwise it builds one immutable instance.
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

/**
 * Every field is set once in the private constructor, and within this class only bind calls it,
 * after all lookups have succeeded.
 */
public final class FragmentNearBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the binding object produced for the included layout, not the raw included View.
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

  @NonNull
  public final RecyclerView recyclerFunctionFrame;

  @NonNull
  public final ScrollLayout scrollDownLayout;

  @NonNull
  public final View viewShape;

  private FragmentNearBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeMapNearbyInfoBinding includeResultInfo,
      @NonNull IncludeMapNearbyBinding includeResultList,
      @NonNull IncludeStickerInfoBinding includeSticker,
      @NonNull ImageView ivMapLeftReturnWithe, @NonNull ImageView ivReportError,
      @NonNull RelativeLayout linearMapLeftReturnWithe,
      @NonNull RecyclerView recyclerFunctionFrame, @NonNull ScrollLayout scrollDownLayout,
      @NonNull View viewShape) {
    this.rootView = rootView;
    this.includeResultInfo = includeResultInfo;
    this.includeResultList = includeResultList;
    this.includeSticker = includeSticker;
    this.ivMapLeftReturnWithe = ivMapLeftReturnWithe;
    this.ivReportError = ivReportError;
    this.linearMapLeftReturnWithe = linearMapLeftReturnWithe;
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
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so root is the
    // layout's own top view rather than the parent, which bind needs. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names
      // include_result_info before the others; the search covers the views under rootView.
      id = R.id.include_result_info;
      View includeResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeResultInfo == null) {
        break missingId;
      }
      // Wraps the included view right away; the constructor takes this wrapper rather than the
      // View.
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

      id = R.id.recycler_function_frame;
      RecyclerView recyclerFunctionFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFunctionFrame == null) {
        break missingId;
      }

      id = R.id.scroll_down_layout;
      // findChildViewById is generic, so if the view with this id is not a ScrollLayout, the
      // assignment fails with a ClassCastException instead of returning null.
      ScrollLayout scrollDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownLayout == null) {
        break missingId;
      }

      id = R.id.view_shape;
      View viewShape = ViewBindings.findChildViewById(rootView, id);
      if (viewShape == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a RelativeLayout fails this
      // cast.
      return new FragmentNearBinding((RelativeLayout) rootView, binding_includeResultInfo,
          binding_includeResultList, binding_includeSticker, ivMapLeftReturnWithe, ivReportError,
          linearMapLeftReturnWithe, recyclerFunctionFrame, scrollDownLayout, viewShape);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example a missing include_sticker yields a name in the form package:id/include_sticker.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
