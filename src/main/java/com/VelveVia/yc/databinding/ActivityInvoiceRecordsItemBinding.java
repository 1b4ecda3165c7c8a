/*
 * Binds the invoice records item layout, a RelativeLayout with an arrow ImageView and four
 * TextViews. inflate loads R.layout.activity_invoice_records_item and hands the root to bind. bind
 * finds the five views by id in order and passes them to the private constructor, and callers then
 * set the four texts through the public fields.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * Every view reference is final and set once, so an instance keeps pointing at the same views for
 * its whole life.
 */
public final class ActivityInvoiceRecordsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvInvoiceTime;

  /**
   * Private so only bind can build an instance, and only after all five lookups succeed.
   */
  private ActivityInvoiceRecordsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvInvoiceMoney,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoiceStatus,
      @NonNull TextView tvInvoiceTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvInvoiceTime = tvInvoiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a caller pass a container as parent. The root then gets layout
   * params from it without being attached, unless attachToParent is true, which also requires
   * parent to be non-null.
   */
  @NonNull
  public static ActivityInvoiceRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_records_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated.
    int id;
    // The id assigned before each lookup stays set when a lookup fails, so the thrown message
    // names that view. For example, if tv_invoice_status, the fourth lookup, is missing, the break
    // leaves id equal to R.id.tv_invoice_status.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status;
      TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root of the bound view to be that class; otherwise
      // this throws ClassCastException.
      return new ActivityInvoiceRecordsItemBinding((RelativeLayout) rootView, ivArrow,
          tvInvoiceMoney, tvInvoiceNumber, tvInvoiceStatus, tvInvoiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
