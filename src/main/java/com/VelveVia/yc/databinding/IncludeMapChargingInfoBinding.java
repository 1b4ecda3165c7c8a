/*
 * Holds direct references to every required view of the include_map_charging_info layout, whose
 * root must be a FrameLayout. A caller gets an instance from inflate, which inflates that layout
 * and then calls bind, or calls bind on a view tree it already has. bind looks up each child by
 * resource id in a fixed order, wraps the relative_info subtree in an ItemMapPlaygroundBinding,
 * and passes everything to the private constructor. The first id it cannot find stops the lookups
 * and throws a NullPointerException that names that id, so a half-filled binding is never
 * returned.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.parking.InnerScrollView;
import com.VelveVia.yc.funMap.view.DrawableCenterTextView;

/**
 * 充电桩详情
 */
public final class IncludeMapChargingInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the return type to FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor from a lookup that bind
   * has already checked for null, so none is null once an instance exists.
   */
  @NonNull
  public final TextView line1PxAddress;

  @NonNull
  public final TextView line1PxBusiness;

  @NonNull
  public final TextView line1PxPrice;

  @NonNull
  public final TextView line1PxServer;

  @NonNull
  public final TextView line1PxStatement;

  @NonNull
  public final TextView line1PxWork;

  @NonNull
  public final LinearLayout linearChargingAddress;

  @NonNull
  public final LinearLayout linearChargingBusiness;

  @NonNull
  public final LinearLayout linearChargingPhone;

  @NonNull
  public final LinearLayout linearChargingPrice;

  @NonNull
  public final LinearLayout linearChargingServer;

  @NonNull
  public final LinearLayout linearChargingStatement;

  @NonNull
  public final LinearLayout linearChargingStatus;

  @NonNull
  public final LinearLayout linearChargingWork;

  /**
   * Holds a binding object rather than the raw view; bind builds it with
   * ItemMapPlaygroundBinding.bind on the view found under relative_info, and the views inside that
   * subtree are reached through it.
   */
  @NonNull
  public final ItemMapPlaygroundBinding relativeInfo;

  @NonNull
  public final InnerScrollView scrollViewInner;

  @NonNull
  public final TextView tvChargingAddress;

  @NonNull
  public final TextView tvChargingBusiness;

  @NonNull
  public final TextView tvChargingMoney;

  /**
   * Declared as DrawableCenterTextView, so the view under tv_charging_quickly must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvChargingQuickly;

  @NonNull
  public final TextView tvChargingServer;

  @NonNull
  public final TextView tvChargingServerPhone;

  @NonNull
  public final DrawableCenterTextView tvChargingSlowly;

  @NonNull
  public final TextView tvChargingStatement;

  @NonNull
  public final TextView tvChargingWorkTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMapInfoTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so it
   * stores its arguments without checking them.
   */
  private IncludeMapChargingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView line1PxAddress, @NonNull TextView line1PxBusiness,
      @NonNull TextView line1PxPrice, @NonNull TextView line1PxServer,
      @NonNull TextView line1PxStatement, @NonNull TextView line1PxWork,
      @NonNull LinearLayout linearChargingAddress, @NonNull LinearLayout linearChargingBusiness,
      @NonNull LinearLayout linearChargingPhone, @NonNull LinearLayout linearChargingPrice,
      @NonNull LinearLayout linearChargingServer, @NonNull LinearLayout linearChargingStatement,
      @NonNull LinearLayout linearChargingStatus, @NonNull LinearLayout linearChargingWork,
      @NonNull ItemMapPlaygroundBinding relativeInfo, @NonNull InnerScrollView scrollViewInner,
      @NonNull TextView tvChargingAddress, @NonNull TextView tvChargingBusiness,
      @NonNull TextView tvChargingMoney, @NonNull DrawableCenterTextView tvChargingQuickly,
      @NonNull TextView tvChargingServer, @NonNull TextView tvChargingServerPhone,
      @NonNull DrawableCenterTextView tvChargingSlowly, @NonNull TextView tvChargingStatement,
      @NonNull TextView tvChargingWorkTime, @NonNull TextView tvLine,
      @NonNull TextView tvMapInfoTitle) {
    this.rootView = rootView;
    this.line1PxAddress = line1PxAddress;
    this.line1PxBusiness = line1PxBusiness;
    this.line1PxPrice = line1PxPrice;
    this.line1PxServer = line1PxServer;
    this.line1PxStatement = line1PxStatement;
    this.line1PxWork = line1PxWork;
    this.linearChargingAddress = linearChargingAddress;
    this.linearChargingBusiness = linearChargingBusiness;
    this.linearChargingPhone = linearChargingPhone;
    this.linearChargingPrice = linearChargingPrice;
    this.linearChargingServer = linearChargingServer;
    this.linearChargingStatement = linearChargingStatement;
    this.linearChargingStatus = linearChargingStatus;
    this.linearChargingWork = linearChargingWork;
    this.relativeInfo = relativeInfo;
    this.scrollViewInner = scrollViewInner;
    this.tvChargingAddress = tvChargingAddress;
    this.tvChargingBusiness = tvChargingBusiness;
    this.tvChargingMoney = tvChargingMoney;
    this.tvChargingQuickly = tvChargingQuickly;
    this.tvChargingServer = tvChargingServer;
    this.tvChargingServerPhone = tvChargingServerPhone;
    this.tvChargingSlowly = tvChargingSlowly;
    this.tvChargingStatement = tvChargingStatement;
    this.tvChargingWorkTime = tvChargingWorkTime;
    this.tvLine = tvLine;
    this.tvMapInfoTitle = tvMapInfoTitle;
  }

  /**
   * Returns the same FrameLayout that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not built from a parent and the view is left
   * detached for the caller to add.
   */
  @NonNull
  public static IncludeMapChargingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapChargingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root and not parent; a
    // non-null parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.include_map_charging_info, parent, false);
    // Attaching is done by hand; when attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has the required ids below rootView, so it can wrap a tree that
   * was not produced by inflate.
   */
  @NonNull
  public static IncludeMapChargingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // leaves with id set, and the order of the steps decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.line_1_px_address;
      // findChildViewById searches the views under rootView, and a null result means none of them
      // has this id.
      TextView line1PxAddress = ViewBindings.findChildViewById(rootView, id);
      if (line1PxAddress == null) {
        break missingId;
      }

      id = R.id.line_1_px_business;
      TextView line1PxBusiness = ViewBindings.findChildViewById(rootView, id);
      if (line1PxBusiness == null) {
        break missingId;
      }

      id = R.id.line_1_px_price;
      TextView line1PxPrice = ViewBindings.findChildViewById(rootView, id);
      if (line1PxPrice == null) {
        break missingId;
      }

      id = R.id.line_1_px_server;
      TextView line1PxServer = ViewBindings.findChildViewById(rootView, id);
      if (line1PxServer == null) {
        break missingId;
      }

      id = R.id.line_1_px_statement;
      TextView line1PxStatement = ViewBindings.findChildViewById(rootView, id);
      if (line1PxStatement == null) {
        break missingId;
      }

      id = R.id.line_1_px_work;
      TextView line1PxWork = ViewBindings.findChildViewById(rootView, id);
      if (line1PxWork == null) {
        break missingId;
      }

      id = R.id.linear_charging_address;
      LinearLayout linearChargingAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingAddress == null) {
        break missingId;
      }

      id = R.id.linear_charging_business;
      LinearLayout linearChargingBusiness = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingBusiness == null) {
        break missingId;
      }

      id = R.id.linear_charging_phone;
      LinearLayout linearChargingPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingPhone == null) {
        break missingId;
      }

      id = R.id.linear_charging_price;
      LinearLayout linearChargingPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingPrice == null) {
        break missingId;
      }

      id = R.id.linear_charging_server;
      LinearLayout linearChargingServer = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingServer == null) {
        break missingId;
      }

      id = R.id.linear_charging_statement;
      LinearLayout linearChargingStatement = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingStatement == null) {
        break missingId;
      }

      id = R.id.linear_charging_status;
      LinearLayout linearChargingStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingStatus == null) {
        break missingId;
      }

      id = R.id.linear_charging_work;
      LinearLayout linearChargingWork = ViewBindings.findChildViewById(rootView, id);
      if (linearChargingWork == null) {
        break missingId;
      }

      id = R.id.relative_info;
      // Looked up as a plain View because only the nested binding is kept.
      View relativeInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativeInfo == null) {
        break missingId;
      }
      // Built before the later lookups run; if one of them then breaks out, this nested binding is
      // dropped along with everything else.
      ItemMapPlaygroundBinding binding_relativeInfo = ItemMapPlaygroundBinding.bind(relativeInfo);

      id = R.id.scroll_view_inner;
      InnerScrollView scrollViewInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInner == null) {
        break missingId;
      }

      id = R.id.tv_charging_address;
      TextView tvChargingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingAddress == null) {
        break missingId;
      }

      id = R.id.tv_charging_business;
      TextView tvChargingBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingBusiness == null) {
        break missingId;
      }

      id = R.id.tv_charging_money;
      TextView tvChargingMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingMoney == null) {
        break missingId;
      }

      id = R.id.tv_charging_quickly;
      // The lookup result is cast to DrawableCenterTextView on assignment, so a plain TextView
      // under this id throws ClassCastException instead of breaking out to the missing-id message.
      DrawableCenterTextView tvChargingQuickly = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingQuickly == null) {
        break missingId;
      }

      id = R.id.tv_charging_server;
      TextView tvChargingServer = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingServer == null) {
        break missingId;
      }

      id = R.id.tv_charging_server_phone;
      TextView tvChargingServerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingServerPhone == null) {
        break missingId;
      }

      id = R.id.tv_charging_slowly;
      DrawableCenterTextView tvChargingSlowly = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSlowly == null) {
        break missingId;
      }

      id = R.id.tv_charging_statement;
      TextView tvChargingStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingStatement == null) {
        break missingId;
      }

      id = R.id.tv_charging_work_time;
      TextView tvChargingWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingWorkTime == null) {
        break missingId;
      }

      // Example: if both tv_line and tv_map_info_title are absent, this check breaks first, so the
      // message names tv_line and never reaches tv_map_info_title.
      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_map_info_title;
      TextView tvMapInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapInfoTitle == null) {
        break missingId;
      }

      // The root's type is checked only at this cast, so a rootView that is not a FrameLayout
      // passes all lookups and then throws ClassCastException here.
      return new IncludeMapChargingInfoBinding((FrameLayout) rootView, line1PxAddress,
          line1PxBusiness, line1PxPrice, line1PxServer, line1PxStatement, line1PxWork,
          linearChargingAddress, linearChargingBusiness, linearChargingPhone, linearChargingPrice,
          linearChargingServer, linearChargingStatement, linearChargingStatus, linearChargingWork,
          binding_relativeInfo, scrollViewInner, tvChargingAddress, tvChargingBusiness,
          tvChargingMoney, tvChargingQuickly, tvChargingServer, tvChargingServerPhone,
          tvChargingSlowly, tvChargingStatement, tvChargingWorkTime, tvLine, tvMapInfoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/tv_line instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
