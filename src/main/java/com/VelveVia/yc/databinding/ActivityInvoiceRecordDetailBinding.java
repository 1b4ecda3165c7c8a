/*
 * Gives typed access to the invoice record detail screen, whose root is a ScrollView. inflate
 * builds the tree from R.layout.activity_invoice_record_detail and passes it to bind. bind finds
 * ten TextViews by id and stores them with the root through the private constructor. Callers fill
 * these labels through the public fields and display getRoot(). A missing id makes bind throw, so
 * no instance exists with an absent view.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * 开票记录详情
 */
public final class ActivityInvoiceRecordDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root it receives to that class, and getRoot()
   * returns it with that type so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressMoney;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvRecipients;

  @NonNull
  public final TextView tvRecipientsAddress;

  @NonNull
  public final TextView tvRecipientsPhone;

  private ActivityInvoiceRecordDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressMoney,
      @NonNull TextView tvExpressNumber, @NonNull TextView tvInvoiceMoney,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoiceStatus,
      @NonNull TextView tvInvoiceTime, @NonNull TextView tvRecipients,
      @NonNull TextView tvRecipientsAddress, @NonNull TextView tvRecipientsPhone) {
    this.rootView = rootView;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressMoney = tvExpressMoney;
    this.tvExpressNumber = tvExpressNumber;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvRecipients = tvRecipients;
    this.tvRecipientsAddress = tvRecipientsAddress;
    this.tvRecipientsPhone = tvRecipientsPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the root without container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches and parent only supplies layout params. The
    // addView below attaches on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invoice_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView holding all ten ids. Otherwise the final cast throws
   * ClassCastException, or the missing-view path throws NullPointerException.
   */
  @NonNull
  public static ActivityInvoiceRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated.
    int id;
    // Setting id before each lookup means the break leaves the id of the first view not found. For
    // example, if the first five lookups succeed and the sixth fails, id is
    // R.id.tv_invoice_status.
    missingId: {
      id = R.id.tv_express_company;
      TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_money;
      TextView tvExpressMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressMoney == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumber == null) {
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

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tv_recipients_address;
      TextView tvRecipientsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsAddress == null) {
        break missingId;
      }

      id = R.id.tv_recipients_phone;
      TextView tvRecipientsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsPhone == null) {
        break missingId;
      }

      return new ActivityInvoiceRecordDetailBinding((ScrollView) rootView, tvExpressCompany,
          tvExpressMoney, tvExpressNumber, tvInvoiceMoney, tvInvoiceNumber, tvInvoiceStatus,
          tvInvoiceTime, tvRecipients, tvRecipientsAddress, tvRecipientsPhone);
    }
    // The resource name replaces the bare integer in the message, so the failing layout id can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
