/*
 * Binds the item_map_playground layout, a RelativeLayout root with two LinearLayouts and nine
 * TextViews, to eleven final public fields. Both inflate overloads inflate the layout without
 * attaching it, add it to parent only on request, and then call bind. bind looks up the eleven
 * children one at a time, in the order the fields are declared, and stops at the first absent one.
 * So a binding, once returned, never has a null field. The class keeps no state beyond these
 * references and the root.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ItemMapPlaygroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearPlaygroundName;

  @NonNull
  public final LinearLayout linearPlaygroundPosition;

  @NonNull
  public final TextView tvLaunchNavi;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvNaviMeter;

  @NonNull
  public final TextView tvNaviMeterPrompt;

  @NonNull
  public final TextView tvParkingPayType;

  @NonNull
  public final TextView tvParkingType;

  @NonNull
  public final TextView tvPlaygroundMoney;

  @NonNull
  public final TextView tvPlaygroundName;

  @NonNull
  public final TextView tvPlaygroundSitStatus;

  /**
   * Takes the root plus eleven views in declaration order; being private, it is reached only from
   * bind after every lookup has passed.
   */
  private ItemMapPlaygroundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearPlaygroundName,
      @NonNull LinearLayout linearPlaygroundPosition, @NonNull TextView tvLaunchNavi,
      @NonNull TextView tvLine2, @NonNull TextView tvNaviMeter,
      @NonNull TextView tvNaviMeterPrompt, @NonNull TextView tvParkingPayType,
      @NonNull TextView tvParkingType, @NonNull TextView tvPlaygroundMoney,
      @NonNull TextView tvPlaygroundName, @NonNull TextView tvPlaygroundSitStatus) {
    this.rootView = rootView;
    this.linearPlaygroundName = linearPlaygroundName;
    this.linearPlaygroundPosition = linearPlaygroundPosition;
    this.tvLaunchNavi = tvLaunchNavi;
    this.tvLine2 = tvLine2;
    this.tvNaviMeter = tvNaviMeter;
    this.tvNaviMeterPrompt = tvNaviMeterPrompt;
    this.tvParkingPayType = tvParkingPayType;
    this.tvParkingType = tvParkingType;
    this.tvPlaygroundMoney = tvPlaygroundMoney;
    this.tvPlaygroundName = tvPlaygroundName;
    this.tvPlaygroundSitStatus = tvPlaygroundSitStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which leaves the caller to place getRoot()
    // in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Otherwise inflate would return
    // parent instead of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_map_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPlaygroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before every findChildViewById call, and a null result breaks out of the block
    // with that id intact. For example, if tv_line_2 were missing, the first three lookups
    // succeed, id is set to R.id.tv_line_2, that lookup returns null, and the remaining seven are
    // never tried.
    missingId: {
      id = R.id.linear_playground_name;
      LinearLayout linearPlaygroundName = ViewBindings.findChildViewById(rootView, id);
      if (linearPlaygroundName == null) {
        break missingId;
      }

      id = R.id.linear_playground_position;
      LinearLayout linearPlaygroundPosition = ViewBindings.findChildViewById(rootView, id);
      if (linearPlaygroundPosition == null) {
        break missingId;
      }

      id = R.id.tv_launch_navi;
      TextView tvLaunchNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchNavi == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_navi_meter;
      TextView tvNaviMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviMeter == null) {
        break missingId;
      }

      id = R.id.tv_navi_meter_prompt;
      TextView tvNaviMeterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviMeterPrompt == null) {
        break missingId;
      }

      id = R.id.tv_parking_pay_type;
      TextView tvParkingPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPayType == null) {
        break missingId;
      }

      id = R.id.tv_parking_type;
      TextView tvParkingType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingType == null) {
        break missingId;
      }

      id = R.id.tv_playground_money;
      TextView tvPlaygroundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaygroundMoney == null) {
        break missingId;
      }

      id = R.id.tv_playground_name;
      TextView tvPlaygroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaygroundName == null) {
        break missingId;
      }

      id = R.id.tv_playground_sit_status;
      TextView tvPlaygroundSitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaygroundSitStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The argument order must match the
      // constructor's parameter order: several parameters share the TextView type, so a swap would
      // still compile.
      return new ItemMapPlaygroundBinding((RelativeLayout) rootView, linearPlaygroundName,
          linearPlaygroundPosition, tvLaunchNavi, tvLine2, tvNaviMeter, tvNaviMeterPrompt,
          tvParkingPayType, tvParkingType, tvPlaygroundMoney, tvPlaygroundName,
          tvPlaygroundSitStatus);
    }
    // Converts the stored numeric id into its resource name, so the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
