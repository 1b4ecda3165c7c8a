/*
 * Gives typed access to the twenty child views of the fragment_home_card_view_item_in_time_out
 * layout: icons, rows, labels, ShapeTextView chips and a divider view under a LinearLayout root.
 * Both inflate overloads create the tree and hand its root to bind. bind searches the children by
 * id in a fixed order, remembering the id it is on, and stops at the first one it cannot find. It
 * then either builds the holder with all twenty views or throws a NullPointerException naming that
 * id, so callers never see a holder with an unset field.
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
import com.VelveVia.yc.view.shape.ShapeTextView;

public final class FragmentHomeCardViewItemInTimeOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final ImageView ivDefaultPayIcon;

  @NonNull
  public final ImageView ivPayOrder;

  @NonNull
  public final LinearLayout llParkingCoupon;

  @NonNull
  public final LinearLayout llPayOrder;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llSelectCoupon;

  /**
   * Found only under this layout's own root, so a view with the same id in another layout, such as
   * the home layout, does not affect this lookup.
   */
  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvAllCouponMoney;

  /**
   * Typed as ShapeTextView, which is stricter than TextView; if the layout declares a plain
   * TextView at this id, bind fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ShapeTextView tvCouponAmount;

  @NonNull
  public final ShapeTextView tvCouponText;

  @NonNull
  public final TextView tvDefaultPayWay;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final ShapeTextView tvParkingCoupon;

  @NonNull
  public final ShapeTextView tvParkingCouponText;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvToast;

  /**
   * Declared as a plain View, so callers can use only View methods on it; bind needs only that
   * some view carries the view_split id.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Private, so the only way to get an instance is bind, after all twenty lookups have returned
   * non-null views; argument order here must match the call at the end of bind.
   */
  private FragmentHomeCardViewItemInTimeOutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponIcon, @NonNull ImageView ivDefaultPayIcon,
      @NonNull ImageView ivPayOrder, @NonNull LinearLayout llParkingCoupon,
      @NonNull LinearLayout llPayOrder, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llSelectCoupon, @NonNull LinearLayout llToast,
      @NonNull TextView tvAllCouponMoney, @NonNull ShapeTextView tvCouponAmount,
      @NonNull ShapeTextView tvCouponText, @NonNull TextView tvDefaultPayWay,
      @NonNull TextView tvNeedPay, @NonNull ShapeTextView tvParkingCoupon,
      @NonNull ShapeTextView tvParkingCouponText, @NonNull TextView tvPayInfo,
      @NonNull TextView tvPayOrder, @NonNull TextView tvQrCode, @NonNull TextView tvToast,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.ivDefaultPayIcon = ivDefaultPayIcon;
    this.ivPayOrder = ivPayOrder;
    this.llParkingCoupon = llParkingCoupon;
    this.llPayOrder = llPayOrder;
    this.llPaymentMethod = llPaymentMethod;
    this.llSelectCoupon = llSelectCoupon;
    this.llToast = llToast;
    this.tvAllCouponMoney = tvAllCouponMoney;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponText = tvCouponText;
    this.tvDefaultPayWay = tvDefaultPayWay;
    this.tvNeedPay = tvNeedPay;
    this.tvParkingCoupon = tvParkingCoupon;
    this.tvParkingCouponText = tvParkingCouponText;
    this.tvPayInfo = tvPayInfo;
    this.tvPayOrder = tvPayOrder;
    this.tvQrCode = tvQrCode;
    this.tvToast = tvToast;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardViewItemInTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardViewItemInTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root, which bind casts
    // to LinearLayout; with attach true the parent would be returned instead and the cast could
    // fail.
    View root = inflater.inflate(R.layout.fragment_home_card_view_item_in_time_out, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent throws NullPointerException; a
      // parent that already holds a view tree gets this root added after its existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardViewItemInTimeOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order below decides which id is reported when several are missing; only the
      // first missing one is named, because the block exits at the first break.
      id = R.id.iv_coupon_icon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.iv_default_pay_icon;
      ImageView ivDefaultPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_order;
      ImageView ivPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOrder == null) {
        break missingId;
      }

      id = R.id.ll_parking_coupon;
      LinearLayout llParkingCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llParkingCoupon == null) {
        break missingId;
      }

      id = R.id.ll_pay_order;
      LinearLayout llPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPayOrder == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_select_coupon;
      LinearLayout llSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoupon == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      LinearLayout llToast = ViewBindings.findChildViewById(rootView, id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.tv_all_coupon_money;
      TextView tvAllCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      // The result type is taken from the variable, so the view found at tv_coupon_amount is cast
      // to ShapeTextView during the assignment; a mismatch throws there instead of breaking to the
      // missing-id path.
      ShapeTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_text;
      ShapeTextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tv_default_pay_way;
      TextView tvDefaultPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPayWay == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_parking_coupon;
      ShapeTextView tvParkingCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingCoupon == null) {
        break missingId;
      }

      id = R.id.tv_parking_coupon_text;
      ShapeTextView tvParkingCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingCouponText == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.view_split;
      // The last of the twenty checks; when it passes, every local is non-null, so the constructor
      // call below cannot receive a null.
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty children were found, so a root of the
      // wrong type is reported as ClassCastException, never as a missing view.
      return new FragmentHomeCardViewItemInTimeOutBinding((LinearLayout) rootView, ivCouponIcon,
          ivDefaultPayIcon, ivPayOrder, llParkingCoupon, llPayOrder, llPaymentMethod,
          llSelectCoupon, llToast, tvAllCouponMoney, tvCouponAmount, tvCouponText, tvDefaultPayWay,
          tvNeedPay, tvParkingCoupon, tvParkingCouponText, tvPayInfo, tvPayOrder, tvQrCode, tvToast,
          viewSplit);
    }
    // Reached only through a break, so id is the first missing child. For example, if tv_need_pay
    // is missing but everything before it is present, the thirteenth lookup breaks and the message
    // ends with id/tv_need_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
