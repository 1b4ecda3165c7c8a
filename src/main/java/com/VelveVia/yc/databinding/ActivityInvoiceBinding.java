/*
 * Gives typed access to the invoice address form's views. inflate builds the tree from
 * R.layout.activity_invoice and passes its root to bind. bind looks up thirteen child views by id
 * and hands them, with the root, to the private constructor. The object holds only final
 * references, so a caller reads each input or label straight from its public field and shows
 * getRoot() on screen. If any one of the ids is absent, bind throws rather than returning an
 * object with a null field.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * 填写发票地址
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot(), the one method the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etInvoiceMoney;

  @NonNull
  public final EditText etRecipientsName;

  @NonNull
  public final EditText etRecipientsPhone;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceTotalMoney;

  @NonNull
  public final TextView tvKp;

  @NonNull
  public final TextView tvLevelValueMsg;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecipients;

  @NonNull
  public final EditText tvSelectCity;

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etDetailAddress, @NonNull EditText etInvoiceMoney,
      @NonNull EditText etRecipientsName, @NonNull EditText etRecipientsPhone,
      @NonNull TextView tvExpressInfo, @NonNull TextView tvInvoiceMoney,
      @NonNull TextView tvInvoiceTotalMoney, @NonNull TextView tvKp,
      @NonNull TextView tvLevelValueMsg, @NonNull TextView tvPhone, @NonNull TextView tvRecipients,
      @NonNull EditText tvSelectCity) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDetailAddress = etDetailAddress;
    this.etInvoiceMoney = etInvoiceMoney;
    this.etRecipientsName = etRecipientsName;
    this.etRecipientsPhone = etRecipientsPhone;
    this.tvExpressInfo = tvExpressInfo;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceTotalMoney = tvInvoiceTotalMoney;
    this.tvKp = tvKp;
    this.tvLevelValueMsg = tvLevelValueMsg;
    this.tvPhone = tvPhone;
    this.tvRecipients = tvRecipients;
    this.tvSelectCity = tvSelectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached. The caller places it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the root's layout
    // params, and attaching happens below with addView. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, but the root must be a LinearLayout
   * or the cast at the return fails with ClassCastException.
   */
  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated.
    int id;
    // The id is stored in id before each lookup, so a break out of this block leaves id holding
    // the id of the view that was not found. Lookups run in field order, so the first absent view
    // is the one reported. For example, if btn_submit is found and et_detail_address is not, the
    // break happens with id equal to R.id.et_detail_address.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so a view under this id that is not a Button fails here with
      // ClassCastException instead of coming back as null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_invoice_money;
      EditText etInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.et_recipients_name;
      EditText etRecipientsName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientsName == null) {
        break missingId;
      }

      id = R.id.et_recipients_phone;
      EditText etRecipientsPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientsPhone == null) {
        break missingId;
      }

      id = R.id.tv_express_info;
      TextView tvExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total_money;
      TextView tvInvoiceTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_kp;
      TextView tvKp = ViewBindings.findChildViewById(rootView, id);
      if (tvKp == null) {
        break missingId;
      }

      id = R.id.tvLevelValueMsg;
      TextView tvLevelValueMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValueMsg == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      EditText tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      return new ActivityInvoiceBinding((LinearLayout) rootView, btnSubmit, etDetailAddress,
          etInvoiceMoney, etRecipientsName, etRecipientsPhone, tvExpressInfo, tvInvoiceMoney,
          tvInvoiceTotalMoney, tvKp, tvLevelValueMsg, tvPhone, tvRecipients, tvSelectCity);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the message names
    // the layout id, for example one ending in id/et_detail_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
