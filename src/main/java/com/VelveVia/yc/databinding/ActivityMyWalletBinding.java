/*
 * Binds the activity_my_wallet layout: a ScrollView root holding a ShapeTextView, an EditText and
 * five DefaultOptionItemView rows. inflate builds the view tree from the layout resource and
 * passes the root to bind. bind resolves the seven children in a fixed order and creates the
 * binding only once all are found. A missing child stops the lookups and is reported by its
 * resource name.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.VelveVia.yc.view.shape.ShapeTextView;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeTextView btnExchange;

  @NonNull
  public final EditText etWalletCoupon;

  @NonNull
  public final DefaultOptionItemView viewBalance;

  @NonNull
  public final DefaultOptionItemView viewDefaultPay;

  @NonNull
  public final DefaultOptionItemView viewE;

  @NonNull
  public final DefaultOptionItemView viewGoldCard;

  @NonNull
  public final DefaultOptionItemView viewParkCoupon;

  /**
   * Private, so instances come only from bind, which has already checked that all seven views
   * exist under the root.
   */
  private ActivityMyWalletBinding(@NonNull ScrollView rootView, @NonNull ShapeTextView btnExchange,
      @NonNull EditText etWalletCoupon, @NonNull DefaultOptionItemView viewBalance,
      @NonNull DefaultOptionItemView viewDefaultPay, @NonNull DefaultOptionItemView viewE,
      @NonNull DefaultOptionItemView viewGoldCard, @NonNull DefaultOptionItemView viewParkCoupon) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etWalletCoupon = etWalletCoupon;
    this.viewBalance = viewBalance;
    this.viewDefaultPay = viewDefaultPay;
    this.viewE = viewE;
    this.viewGoldCard = viewGoldCard;
    this.viewParkCoupon = viewParkCoupon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root against it; attaching is done
    // separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The first lookup; with btn_exchange absent the exception names it, whatever else is
      // missing.
      id = R.id.btn_exchange;
      ShapeTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_wallet_coupon;
      EditText etWalletCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etWalletCoupon == null) {
        break missingId;
      }

      id = R.id.view_balance;
      DefaultOptionItemView viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.view_default_pay;
      DefaultOptionItemView viewDefaultPay = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultPay == null) {
        break missingId;
      }

      // Same check as the other rows; view_e is looked up fourth among the DefaultOptionItemView
      // rows, so its absence is reported only when all earlier views are found.
      id = R.id.view_e;
      DefaultOptionItemView viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      id = R.id.view_gold_card;
      DefaultOptionItemView viewGoldCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldCard == null) {
        break missingId;
      }

      id = R.id.view_park_coupon;
      DefaultOptionItemView viewParkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewParkCoupon == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; getRoot returns this same object with that type.
      return new ActivityMyWalletBinding((ScrollView) rootView, btnExchange, etWalletCoupon,
          viewBalance, viewDefaultPay, viewE, viewGoldCard, viewParkCoupon);
    }
    // Reached only via a break; the numeric id becomes its package:id/entry name. For example, a
    // missing view_park_coupon produces a message ending in id/view_park_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
