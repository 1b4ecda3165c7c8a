/*
 * Connects the activity_balance_prepaid_layout layout to typed fields: three LinearLayout rows and
 * four TextViews. The inflate overloads build the tree and delegate to bind, which checks the
 * seven ids in a fixed order and either returns a binding holding them with the LinearLayout root
 * or throws at the first one not found. Each successful call to bind constructs a new binding
 * object; nothing is kept between calls.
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

public final class ActivityBalancePrepaidLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceBtnAlipy;

  @NonNull
  public final LinearLayout balanceBtnRechargeableCard;

  @NonNull
  public final LinearLayout balanceBtnWechat;

  @NonNull
  public final TextView balanceTvDetail;

  @NonNull
  public final TextView balanceTvYue;

  @NonNull
  public final TextView maintile;

  @NonNull
  public final TextView subtitle;

  private ActivityBalancePrepaidLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceBtnAlipy, @NonNull LinearLayout balanceBtnRechargeableCard,
      @NonNull LinearLayout balanceBtnWechat, @NonNull TextView balanceTvDetail,
      @NonNull TextView balanceTvYue, @NonNull TextView maintile, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.balanceBtnAlipy = balanceBtnAlipy;
    this.balanceBtnRechargeableCard = balanceBtnRechargeableCard;
    this.balanceBtnWechat = balanceBtnWechat;
    this.balanceTvDetail = balanceTvDetail;
    this.balanceTvYue = balanceTvYue;
    this.maintile = maintile;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalancePrepaidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalancePrepaidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate hands back the layout's root. Attaching, when
    // asked, follows as a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_balance_prepaid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalancePrepaidLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Views are checked in the order written. If balance_btn_wechat and subtitle are both absent,
    // the break after balance_btn_wechat comes first and subtitle is never looked up.
    missingId: {
      id = R.id.balance_btn_alipy;
      LinearLayout balanceBtnAlipy = ViewBindings.findChildViewById(rootView, id);
      if (balanceBtnAlipy == null) {
        break missingId;
      }

      id = R.id.balance_btn_rechargeable_card;
      LinearLayout balanceBtnRechargeableCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceBtnRechargeableCard == null) {
        break missingId;
      }

      id = R.id.balance_btn_wechat;
      LinearLayout balanceBtnWechat = ViewBindings.findChildViewById(rootView, id);
      if (balanceBtnWechat == null) {
        break missingId;
      }

      id = R.id.balance_tv_detail;
      // Each assignment narrows the generic lookup to its declared type, so an id bound to a view
      // of another class throws ClassCastException rather than breaking.
      TextView balanceTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvDetail == null) {
        break missingId;
      }

      id = R.id.balance_tv_yue;
      TextView balanceTvYue = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvYue == null) {
        break missingId;
      }

      id = R.id.maintile;
      TextView maintile = ViewBindings.findChildViewById(rootView, id);
      if (maintile == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // All seven views exist by here; the cast requires the inflated root to be a LinearLayout.
      return new ActivityBalancePrepaidLayoutBinding((LinearLayout) rootView, balanceBtnAlipy,
          balanceBtnRechargeableCard, balanceBtnWechat, balanceTvDetail, balanceTvYue, maintile,
          subtitle);
    }
    // Only a break reaches here, since the return above exits; id then holds the failed id, turned
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
