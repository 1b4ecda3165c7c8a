/*
 * Binds the invoice records screen, a LinearLayout holding a pull-to-refresh list and a TextView
 * for the empty state. inflate loads R.layout.activity_invoice_records and bind finds both views
 * by id, throwing if either is absent.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 开票记录
 */
public final class ActivityInvoiceRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceRecordsEmptyListView;

  /**
   * Declared as PullToRefreshListView, so the view under invoice_records_list must be that class
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView invoiceRecordsList;

  private ActivityInvoiceRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceRecordsEmptyListView,
      @NonNull PullToRefreshListView invoiceRecordsList) {
    this.rootView = rootView;
    this.invoiceRecordsEmptyListView = invoiceRecordsEmptyListView;
    this.invoiceRecordsList = invoiceRecordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated.
    int id;
    // id is set before each lookup, so if the list is missing after the empty view was found, the
    // error names invoice_records_list.
    missingId: {
      id = R.id.invoice_records_empty_list_view;
      TextView invoiceRecordsEmptyListView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecordsEmptyListView == null) {
        break missingId;
      }

      id = R.id.invoice_records_list;
      PullToRefreshListView invoiceRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecordsList == null) {
        break missingId;
      }

      return new ActivityInvoiceRecordsBinding((LinearLayout) rootView, invoiceRecordsEmptyListView,
          invoiceRecordsList);
    }
    // Turns the numeric id into its resource name so the exception message shows which layout id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
