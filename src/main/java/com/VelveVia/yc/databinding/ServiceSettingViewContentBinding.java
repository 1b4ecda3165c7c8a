/*
 * Exposes the service_setting_view_content layout, a ScrollView root containing four Buttons and
 * one TextView. Both inflate overloads route through bind, which resolves every child by id in a
 * fixed order and only then calls the private constructor, so no partly filled binding can exist.
 * This class sets no listeners or text; it only hands out the views.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ServiceSettingViewContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCustomerSetting;

  @NonNull
  public final Button btnQaSetting;

  @NonNull
  public final Button btnResetSetting;

  @NonNull
  public final Button btnTestSetting;

  @NonNull
  public final TextView tvEnvironment;

  private ServiceSettingViewContentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCustomerSetting, @NonNull Button btnQaSetting,
      @NonNull Button btnResetSetting, @NonNull Button btnTestSetting,
      @NonNull TextView tvEnvironment) {
    this.rootView = rootView;
    this.btnCustomerSetting = btnCustomerSetting;
    this.btnQaSetting = btnQaSetting;
    this.btnResetSetting = btnResetSetting;
    this.btnTestSetting = btnTestSetting;
    this.tvEnvironment = tvEnvironment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSettingViewContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go customer, QA, reset, test, then environment text; each null breaks out to the
    // throw, so when several views are missing only the earliest in this order is reported, and
    // fixing it may reveal the next.
    missingId: {
      id = R.id.btn_customer_setting;
      Button btnCustomerSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSetting == null) {
        break missingId;
      }

      id = R.id.btn_qa_setting;
      Button btnQaSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnQaSetting == null) {
        break missingId;
      }

      id = R.id.btn_reset_setting;
      Button btnResetSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSetting == null) {
        break missingId;
      }

      id = R.id.btn_test_setting;
      Button btnTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSetting == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ServiceSettingViewContentBinding((ScrollView) rootView, btnCustomerSetting,
          btnQaSetting, btnResetSetting, btnTestSetting, tvEnvironment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ServiceSettingViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSettingViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout params of root.
    View root = inflater.inflate(R.layout.service_setting_view_content, parent, false);
    // Attaching is done by hand here; a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
