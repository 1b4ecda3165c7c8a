/*
 * Gives typed access to the item_shop_parking_ticket layout: a LinearLayout root with six
 * TextViews, tv_count, tv_description, tv_lefttime, tv_limit, tv_name and tv_unit. Both inflate
 * overloads build the tree and delegate to bind. bind resolves the six ids one after another and
 * stops at the first that is absent. An instance is created only when all six are present.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemShopParkingTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLefttime;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ItemShopParkingTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDescription, @NonNull TextView tvLefttime, @NonNull TextView tvLimit,
      @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvLefttime = tvLefttime;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received, the ancestor of all six TextViews.
    return rootView;
  }

  @NonNull
  public static ItemShopParkingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopParkingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_parking_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopParkingTicketBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      // Order is count, description, lefttime, limit, name, unit. If tv_limit and tv_unit are both
      // absent, the message names tv_limit, and tv_name and tv_unit are never searched.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so id always names the view being checked when
      // a break happens.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lefttime;
      TextView tvLefttime = ViewBindings.findChildViewById(rootView, id);
      if (tvLefttime == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only with six non-null TextViews; a root that is not a LinearLayout still throws
      // ClassCastException at the cast.
      return new ItemShopParkingTicketBinding((LinearLayout) rootView, tvCount, tvDescription,
          tvLefttime, tvLimit, tvName, tvUnit);
    }
    // The int id becomes its full resource name so the exception shows which of the six views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
