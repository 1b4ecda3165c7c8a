/*
 * Gives typed, final references to the fragment_mine layout's toolbar, CircleImageView, right-side
 * image and layout, left ViewFlipper, phone and title texts, and ten DefaultOptionItemView
 * entries. Both inflate overloads build the layout and pass its root to bind. bind finds all
 * seventeen children by id in a fixed order and only then creates the binding through the private
 * constructor. Holders of a binding read these fields directly with no further lookup, and since
 * they are final they always refer to the views found at bind time.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for {@link View} instance contained in res/layout/fragment_mine.xml.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * toolbar
   */
  @NonNull
  public final Toolbar homeToolbar;

  /**
   *  头像
   */
  @NonNull
  public final CircleImageView ivHead;

  /**
   * Found in bind by R.id.iv_toolbar_right_msg. The llToolbarRight layout has its own id and is
   * looked up separately.
   */
  @NonNull
  public final ImageView ivToolbarRightMsg;

  /**
   * viewFlipper
   */
  @NonNull
  public final ViewFlipper llToolbarLeft;

  /**
   * 消息
   */
  @NonNull
  public final LinearLayout llToolbarRight;

  /**
   * 手机
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * 名称
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 车辆管理
   */
  @NonNull
  public final DefaultOptionItemView viewCarManager;

  /**
   * 资质认证
   */
  @NonNull
  public final DefaultOptionItemView viewCertificate;

  /**
   * 帮助中心
   */
  @NonNull
  public final DefaultOptionItemView viewHelp;

  /**
   * 在线反馈
   */
  @NonNull
  public final DefaultOptionItemView viewOnlinefeedback;

  /**
   * 我的订单
   */
  @NonNull
  public final DefaultOptionItemView viewOrder;

  /**
   * 客服设置
   */
  @NonNull
  public final DefaultOptionItemView viewServiceSetting;

  /**
   * 设置
   */
  @NonNull
  public final DefaultOptionItemView viewSetting;

  /**
   * 分享奖励
   */
  @NonNull
  public final DefaultOptionItemView viewShare;

  /**
   * 签到领红包
   */
  @NonNull
  public final DefaultOptionItemView viewSign;

  /**
   * 我的钱包
   */
  @NonNull
  public final DefaultOptionItemView viewWallet;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have returned non-null
   * views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Toolbar homeToolbar,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivToolbarRightMsg,
      @NonNull ViewFlipper llToolbarLeft, @NonNull LinearLayout llToolbarRight,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull DefaultOptionItemView viewCarManager,
      @NonNull DefaultOptionItemView viewCertificate, @NonNull DefaultOptionItemView viewHelp,
      @NonNull DefaultOptionItemView viewOnlinefeedback, @NonNull DefaultOptionItemView viewOrder,
      @NonNull DefaultOptionItemView viewServiceSetting, @NonNull DefaultOptionItemView viewSetting,
      @NonNull DefaultOptionItemView viewShare, @NonNull DefaultOptionItemView viewSign,
      @NonNull DefaultOptionItemView viewWallet) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.ivHead = ivHead;
    this.ivToolbarRightMsg = ivToolbarRightMsg;
    this.llToolbarLeft = llToolbarLeft;
    this.llToolbarRight = llToolbarRight;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewCarManager = viewCarManager;
    this.viewCertificate = viewCertificate;
    this.viewHelp = viewHelp;
    this.viewOnlinefeedback = viewOnlinefeedback;
    this.viewOrder = viewOrder;
    this.viewServiceSetting = viewServiceSetting;
    this.viewSetting = viewSetting;
    this.viewShare = viewShare;
    this.viewSign = viewSign;
    this.viewWallet = viewWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root carries no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and uses the parent
    // only for layout parameters. addView attaches it afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups go from home_toolbar to view_wallet. The first null one breaks out with id still on
    // it, so only that view is named and the rest are never searched.
    missingId: {
      id = R.id.home_toolbar;
      // homeToolbar is the platform android.widget.Toolbar. The assignment casts the found view to
      // that type, so a view with this id of another toolbar class throws ClassCastException here.
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic lookup is cast on assignment, so the view with id iv_head must be a
      // CircleImageView from the de.hdodenhof.circleimageview package.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right_msg;
      ImageView ivToolbarRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRightMsg == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_left;
      // The view with id ll_toolbar_left must be a ViewFlipper, not a LinearLayout, for this
      // assignment to succeed.
      ViewFlipper llToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLeft == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_right;
      LinearLayout llToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_car_manager;
      // Each of the ten DefaultOptionItemView lookups from here to view_wallet needs that custom
      // class at its id. One missing entry stops the search and is named in the exception.
      DefaultOptionItemView viewCarManager = ViewBindings.findChildViewById(rootView, id);
      if (viewCarManager == null) {
        break missingId;
      }

      id = R.id.view_certificate;
      DefaultOptionItemView viewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificate == null) {
        break missingId;
      }

      id = R.id.view_help;
      DefaultOptionItemView viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_onlinefeedback;
      DefaultOptionItemView viewOnlinefeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlinefeedback == null) {
        break missingId;
      }

      id = R.id.view_order;
      DefaultOptionItemView viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      id = R.id.view_service_setting;
      DefaultOptionItemView viewServiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceSetting == null) {
        break missingId;
      }

      id = R.id.view_setting;
      DefaultOptionItemView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_share;
      DefaultOptionItemView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.view_sign;
      DefaultOptionItemView viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      id = R.id.view_wallet;
      DefaultOptionItemView viewWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewWallet == null) {
        break missingId;
      }

      // Reached only when all seventeen locals are non-null. Argument order must match the
      // constructor's parameter list, because many parameters share a type and a swapped argument
      // would still compile.
      return new FragmentMineBinding((LinearLayout) rootView, homeToolbar, ivHead, ivToolbarRightMsg,
          llToolbarLeft, llToolbarRight, tvPhone, tvTitle, viewCarManager, viewCertificate,
          viewHelp, viewOnlinefeedback, viewOrder, viewServiceSetting, viewSetting, viewShare,
          viewSign, viewWallet);
    }
    // For example, if only view_sign is missing, the message ends in id/view_sign, since
    // view_wallet is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
