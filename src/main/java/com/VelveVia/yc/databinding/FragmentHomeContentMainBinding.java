/*
 * Gives typed references to the views of one layout whose root is a HomePullToRefreshScrollView,
 * so callers read fields instead of looking up ids. Inflate builds the view tree and passes its
 * root to bind. Bind searches for each required child by id in a fixed order, and either builds an
 * instance or throws for the first id it cannot find. For two sections, bind stores binding
 * objects that two other binding classes build from the views it found. The constructor is
 * private, so instances come only from inflate or bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.banner.EtcpViewPager;
import com.VelveVia.yc.view.shape.ShapeTextView;
import com.handmark.pulltorefresh.library.HomePullToRefreshScrollView;
import com.viewpagerindicator.LinePageIndicator;

/**
 * Every public field is final and non-null once bind returns, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class FragmentHomeContentMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as homeRefreshView, because
   * bind passes the root view for both.
   */
  @NonNull
  private final HomePullToRefreshScrollView rootView;

  @NonNull
  public final FrameLayout flRefreshContent;

  @NonNull
  public final HomePullToRefreshScrollView homeRefreshView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivGan;

  @NonNull
  public final ImageView ivNoNetworkIcon;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout llBadOrder;

  @NonNull
  public final LinearLayout llHomeCardView;

  @NonNull
  public final LinearLayout llHomeStatus;

  /**
   * Held as a binding rather than a view: its own fields reach the nearby section's children, and
   * its getRoot returns the view found by id ll_near_by, cast to LinearLayout.
   */
  @NonNull
  public final FragmentHomeContentMainNearbyBinding llNearBy;

  /**
   * Built by passing the view found by id ll_notification to that class's bind.
   */
  @NonNull
  public final FragmentHomeContentMainNotificationBinding llNotification;

  @NonNull
  public final LinearLayout llPft;

  @NonNull
  public final LinePageIndicator lpiHomeCardView;

  @NonNull
  public final LinearLayout refreshContentView;

  @NonNull
  public final LinearLayout relativeInputPlate;

  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final ShapeTextView stvStatusLogin;

  @NonNull
  public final TextView tvNoNetworkText;

  @NonNull
  public final ShapeTextView tvPayBadOrder;

  @NonNull
  public final TextView tvQueryFee;

  @NonNull
  public final TextView tvStatusLogin;

  @NonNull
  public final TextView tvStatusPlate;

  @NonNull
  public final View viewStub;

  @NonNull
  public final View viewStubBack;

  @NonNull
  public final EtcpViewPager vpHomeCardView;

  @NonNull
  public final WebView wvOther;

  /**
   * Only assigns and does no lookups or checks of its own, so every argument must already have
   * been found by bind.
   */
  private FragmentHomeContentMainBinding(@NonNull HomePullToRefreshScrollView rootView,
      @NonNull FrameLayout flRefreshContent, @NonNull HomePullToRefreshScrollView homeRefreshView,
      @NonNull ImageView ivCar, @NonNull ImageView ivGan, @NonNull ImageView ivNoNetworkIcon,
      @NonNull LinearLayout linearLogin, @NonNull LinearLayout llBadOrder,
      @NonNull LinearLayout llHomeCardView, @NonNull LinearLayout llHomeStatus,
      @NonNull FragmentHomeContentMainNearbyBinding llNearBy,
      @NonNull FragmentHomeContentMainNotificationBinding llNotification,
      @NonNull LinearLayout llPft, @NonNull LinePageIndicator lpiHomeCardView,
      @NonNull LinearLayout refreshContentView, @NonNull LinearLayout relativeInputPlate,
      @NonNull RecyclerView rvBusiness, @NonNull ShapeTextView stvStatusLogin,
      @NonNull TextView tvNoNetworkText, @NonNull ShapeTextView tvPayBadOrder,
      @NonNull TextView tvQueryFee, @NonNull TextView tvStatusLogin,
      @NonNull TextView tvStatusPlate, @NonNull View viewStub, @NonNull View viewStubBack,
      @NonNull EtcpViewPager vpHomeCardView, @NonNull WebView wvOther) {
    this.rootView = rootView;
    this.flRefreshContent = flRefreshContent;
    this.homeRefreshView = homeRefreshView;
    this.ivCar = ivCar;
    this.ivGan = ivGan;
    this.ivNoNetworkIcon = ivNoNetworkIcon;
    this.linearLogin = linearLogin;
    this.llBadOrder = llBadOrder;
    this.llHomeCardView = llHomeCardView;
    this.llHomeStatus = llHomeStatus;
    this.llNearBy = llNearBy;
    this.llNotification = llNotification;
    this.llPft = llPft;
    this.lpiHomeCardView = lpiHomeCardView;
    this.refreshContentView = refreshContentView;
    this.relativeInputPlate = relativeInputPlate;
    this.rvBusiness = rvBusiness;
    this.stvStatusLogin = stvStatusLogin;
    this.tvNoNetworkText = tvNoNetworkText;
    this.tvPayBadOrder = tvPayBadOrder;
    this.tvQueryFee = tvQueryFee;
    this.tvStatusLogin = tvStatusLogin;
    this.tvStatusPlate = tvStatusPlate;
    this.viewStub = viewStub;
    this.viewStubBack = viewStubBack;
    this.vpHomeCardView = vpHomeCardView;
    this.wvOther = wvOther;
  }

  /**
   * Returns the root with its concrete type rather than plain View, so callers can use the scroll
   * view's own methods without a cast.
   */
  @Override
  @NonNull
  public HomePullToRefreshScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned tree is detached and its root layout params are not resolved
   * against any container; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static FragmentHomeContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, using parent only to build the root's layout params, then
    // adds the root by hand when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation all happen in bind, so a tree lacking a required id throws here, after
    // inflation and after any addView above.
    return bind(root);
  }

  /**
   * rootView must be a HomePullToRefreshScrollView, since it is cast once the first child is
   * found; children are searched for only beneath it.
   */
  @NonNull
  public static FragmentHomeContentMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was
    // being looked up, which the error message then names.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; once one id is missing, later ids are never checked.
    missingId: {
      id = R.id.fl_refresh_content;
      FrameLayout flRefreshContent = ViewBindings.findChildViewById(rootView, id);
      if (flRefreshContent == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so homeRefreshView and getRoot are
      // one object; a root of any other type throws ClassCastException here.
      HomePullToRefreshScrollView homeRefreshView = (HomePullToRefreshScrollView) rootView;

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_gan;
      ImageView ivGan = ViewBindings.findChildViewById(rootView, id);
      if (ivGan == null) {
        break missingId;
      }

      id = R.id.iv_no_network_icon;
      ImageView ivNoNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetworkIcon == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.ll_bad_order;
      LinearLayout llBadOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBadOrder == null) {
        break missingId;
      }

      id = R.id.ll_home_card_view;
      LinearLayout llHomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCardView == null) {
        break missingId;
      }

      id = R.id.ll_home_status;
      LinearLayout llHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHomeStatus == null) {
        break missingId;
      }

      id = R.id.ll_near_by;
      // Found as a plain View, because the nested binding's bind decides its type rather than this
      // method.
      View llNearBy = ViewBindings.findChildViewById(rootView, id);
      if (llNearBy == null) {
        break missingId;
      }
      // The nested bind checks this view's own children; if one is missing it throws with that
      // child's id from inside the nested call, not by breaking out of this block.
      FragmentHomeContentMainNearbyBinding binding_llNearBy = FragmentHomeContentMainNearbyBinding.bind(llNearBy);

      id = R.id.ll_notification;
      View llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }
      // As with the nearby section, any exception this nested bind throws passes straight out of
      // this method.
      FragmentHomeContentMainNotificationBinding binding_llNotification = FragmentHomeContentMainNotificationBinding.bind(llNotification);

      id = R.id.ll_pft;
      LinearLayout llPft = ViewBindings.findChildViewById(rootView, id);
      if (llPft == null) {
        break missingId;
      }

      id = R.id.lpi_home_card_view;
      LinePageIndicator lpiHomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (lpiHomeCardView == null) {
        break missingId;
      }

      id = R.id.refresh_content_view;
      LinearLayout refreshContentView = ViewBindings.findChildViewById(rootView, id);
      if (refreshContentView == null) {
        break missingId;
      }

      id = R.id.relative_input_plate;
      LinearLayout relativeInputPlate = ViewBindings.findChildViewById(rootView, id);
      if (relativeInputPlate == null) {
        break missingId;
      }

      id = R.id.rv_business;
      RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      id = R.id.stv_status_login;
      ShapeTextView stvStatusLogin = ViewBindings.findChildViewById(rootView, id);
      if (stvStatusLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_network_text;
      TextView tvNoNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkText == null) {
        break missingId;
      }

      id = R.id.tv_pay_bad_order;
      ShapeTextView tvPayBadOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBadOrder == null) {
        break missingId;
      }

      id = R.id.tv_query_fee;
      TextView tvQueryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryFee == null) {
        break missingId;
      }

      id = R.id.tv_status_login;
      TextView tvStatusLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLogin == null) {
        break missingId;
      }

      id = R.id.tv_status_plate;
      TextView tvStatusPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPlate == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.view_stub_back;
      View viewStubBack = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBack == null) {
        break missingId;
      }

      id = R.id.vp_home_card_view;
      EtcpViewPager vpHomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeCardView == null) {
        break missingId;
      }

      id = R.id.wv_other;
      WebView wvOther = ViewBindings.findChildViewById(rootView, id);
      if (wvOther == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the root field,
      // and homeRefreshView is that same object.
      return new FragmentHomeContentMainBinding((HomePullToRefreshScrollView) rootView,
          flRefreshContent, homeRefreshView, ivCar, ivGan, ivNoNetworkIcon, linearLogin, llBadOrder,
          llHomeCardView, llHomeStatus, binding_llNearBy, binding_llNotification, llPft,
          lpiHomeCardView, refreshContentView, relativeInputPlate, rvBusiness, stvStatusLogin,
          tvNoNetworkText, tvPayBadOrder, tvQueryFee, tvStatusLogin, tvStatusPlate, viewStub,
          viewStubBack, vpHomeCardView, wvOther);
    }
    // getResourceName gives the full package:type/entry name; for example, if iv_car is absent, id
    // still holds that id and the message ends with the package name followed by :id/iv_car.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
