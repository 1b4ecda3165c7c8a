/*
 * Gives typed access to the icon, badge and label in the fragment_home_business_view_item_option
 * layout, whose root is a LinearLayout. The inflate overloads create that tree and hand it to
 * bind, which finds the three children in a fixed order and either returns a fully set holder or
 * throws, naming the first id that is missing.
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

public final class FragmentHomeBusinessViewItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBusiness;

  @NonNull
  public final ImageView ivHomeBusinessBadge;

  @NonNull
  public final TextView tvHomeBusiness;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentHomeBusinessViewItemOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBusiness, @NonNull ImageView ivHomeBusinessBadge,
      @NonNull TextView tvHomeBusiness) {
    this.rootView = rootView;
    this.ivHomeBusiness = ivHomeBusiness;
    this.ivHomeBusinessBadge = ivHomeBusinessBadge;
    this.tvHomeBusiness = tvHomeBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBusinessViewItemOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBusinessViewItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the returned view is the layout root, not the parent; attaching
    // is done by hand on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_business_view_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBusinessViewItemOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the first missing id. For
      // example, a missing badge stops the method before the label is searched.
      id = R.id.iv_home_business;
      ImageView ivHomeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBusiness == null) {
        break missingId;
      }

      id = R.id.iv_home_business_badge;
      ImageView ivHomeBusinessBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBusinessBadge == null) {
        break missingId;
      }

      id = R.id.tv_home_business;
      TextView tvHomeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBusiness == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root passed to bind
      // throws ClassCastException here, not the missing-view exception.
      return new FragmentHomeBusinessViewItemOptionBinding((LinearLayout) rootView, ivHomeBusiness,
          ivHomeBusinessBadge, tvHomeBusiness);
    }
    // Turns the remembered id into its resource name so the NullPointerException names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
