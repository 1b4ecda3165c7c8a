/*
 * Gives typed access to the header row of the fragment_home_card_view_item_header layout, whose
 * root LinearLayout is exposed both through getRoot and as a named field. The inflate overloads
 * build the tree and call bind, which takes the root itself without a lookup, then finds the five
 * children by id in order. bind either returns a fully set holder or throws, naming the first
 * missing id.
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

public final class FragmentHomeCardViewItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind uses the root itself for this field, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llCardViewHeader;

  @NonNull
  public final LinearLayout llCardViewHeaderInfo;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvParkingTime;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so instances come only from bind, which has already checked every child.
   */
  private FragmentHomeCardViewItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardViewHeader, @NonNull LinearLayout llCardViewHeaderInfo,
      @NonNull TextView tvCarNumber, @NonNull TextView tvParkingName,
      @NonNull TextView tvParkingTime, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llCardViewHeader = llCardViewHeader;
    this.llCardViewHeaderInfo = llCardViewHeaderInfo;
    this.tvCarNumber = tvCarNumber;
    this.tvParkingName = tvParkingName;
    this.tvParkingTime = tvParkingTime;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the layout root rather than the parent; a caller
    // that asks to attach must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root carries this field's id, so it is taken by casting instead of a lookup, and no
      // missing-id check is needed. A root that is not a LinearLayout throws ClassCastException
      // here, before any child lookup.
      LinearLayout llCardViewHeader = (LinearLayout) rootView;

      // From here id tracks the view being searched, so a break leaves it naming the first child
      // that is missing.
      id = R.id.ll_card_view_header_info;
      LinearLayout llCardViewHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardViewHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_parking_name;
      TextView tvParkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tv_parking_time;
      TextView tvParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTime == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llCardViewHeader, so both fields
      // hold the same view.
      return new FragmentHomeCardViewItemHeaderBinding((LinearLayout) rootView, llCardViewHeader,
          llCardViewHeaderInfo, tvCarNumber, tvParkingName, tvParkingTime, tvReport);
    }
    // Reached only through a break, so id names the first missing child. For example, if
    // tv_car_number is missing, the later three lookups never run and the message ends with
    // id/tv_car_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
