/*
 * Binds the activity_my_feed_back layout: a LinearLayout root holding two LinearLayouts and three
 * DefaultOptionItemView rows. inflate builds the tree from the layout resource and passes the root
 * to bind. bind finds each child by id in a fixed order and creates the binding only when all five
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

public final class ActivityMyFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderFeed;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final DefaultOptionItemView viewOrderFeedback;

  @NonNull
  public final DefaultOptionItemView viewParkFeedback;

  @NonNull
  public final DefaultOptionItemView viewSuggestFeedback;

  /**
   * Private, so every instance comes from bind with all five views already found under the root.
   */
  private ActivityMyFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderFeed, @NonNull LinearLayout llSuggest,
      @NonNull DefaultOptionItemView viewOrderFeedback,
      @NonNull DefaultOptionItemView viewParkFeedback,
      @NonNull DefaultOptionItemView viewSuggestFeedback) {
    this.rootView = rootView;
    this.llOrderFeed = llOrderFeed;
    this.llSuggest = llSuggest;
    this.viewOrderFeedback = viewOrderFeedback;
    this.viewParkFeedback = viewParkFeedback;
    this.viewSuggestFeedback = viewSuggestFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater never attaches; the manual addView below
    // does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Each lookup stores its id first, so that a break leaves id pointing at the view that is
      // missing. With ll_order_feed present and ll_suggest absent, the message names ll_suggest.
      id = R.id.ll_order_feed;
      LinearLayout llOrderFeed = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFeed == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.view_order_feedback;
      DefaultOptionItemView viewOrderFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderFeedback == null) {
        break missingId;
      }

      id = R.id.view_park_feedback;
      DefaultOptionItemView viewParkFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewParkFeedback == null) {
        break missingId;
      }

      id = R.id.view_suggest_feedback;
      DefaultOptionItemView viewSuggestFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestFeedback == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, the same type getRoot returns.
      return new ActivityMyFeedBackBinding((LinearLayout) rootView, llOrderFeed, llSuggest,
          viewOrderFeedback, viewParkFeedback, viewSuggestFeedback);
    }
    // Runs only after a break; the numeric id becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
