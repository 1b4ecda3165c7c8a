/*
 * Holds typed references to the views of the debug_view_content layout: a ScrollView root with six
 * EditText, six Spinner and six AlwaysMarqueeTextView children. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up all eighteen ids under that root in a fixed
 * order and stops at the first one not found, throwing a NullPointerException that names it. When
 * every lookup succeeds, the private constructor stores the views in final fields, so an instance
 * exists only when all of them are present.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.AlwaysMarqueeTextView;

public final class DebugViewContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is handed out through getRoot, which returns
   * it as a ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The constructor fills each public view field once from bind's lookups, and it is never
   * reassigned. Each is non-null because bind throws before construction if any view is missing.
   */
  @NonNull
  public final EditText etAlipay;

  @NonNull
  public final EditText etBsadmin;

  @NonNull
  public final EditText etEtcpServer;

  @NonNull
  public final EditText etEtcpServerNew;

  @NonNull
  public final EditText etNewPay;

  @NonNull
  public final EditText etOpenPlatform;

  @NonNull
  public final Spinner spAlipay;

  @NonNull
  public final Spinner spBsadmin;

  @NonNull
  public final Spinner spEtcpServer;

  @NonNull
  public final Spinner spEtcpServerNew;

  @NonNull
  public final Spinner spNewPay;

  @NonNull
  public final Spinner spOpenPlatform;

  @NonNull
  public final AlwaysMarqueeTextView tvAliPayUrl;

  @NonNull
  public final AlwaysMarqueeTextView tvBSADMINUrl;

  @NonNull
  public final AlwaysMarqueeTextView tvEtcpServerNewUrl;

  @NonNull
  public final AlwaysMarqueeTextView tvEtcpServerUrl;

  @NonNull
  public final AlwaysMarqueeTextView tvNewPayUrl;

  @NonNull
  public final AlwaysMarqueeTextView tvOpenPlateFormUrl;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null. Arguments are stored as given, with no further checks.
   */
  private DebugViewContentBinding(@NonNull ScrollView rootView, @NonNull EditText etAlipay,
      @NonNull EditText etBsadmin, @NonNull EditText etEtcpServer,
      @NonNull EditText etEtcpServerNew, @NonNull EditText etNewPay,
      @NonNull EditText etOpenPlatform, @NonNull Spinner spAlipay, @NonNull Spinner spBsadmin,
      @NonNull Spinner spEtcpServer, @NonNull Spinner spEtcpServerNew, @NonNull Spinner spNewPay,
      @NonNull Spinner spOpenPlatform, @NonNull AlwaysMarqueeTextView tvAliPayUrl,
      @NonNull AlwaysMarqueeTextView tvBSADMINUrl, @NonNull AlwaysMarqueeTextView tvEtcpServerNewUrl,
      @NonNull AlwaysMarqueeTextView tvEtcpServerUrl, @NonNull AlwaysMarqueeTextView tvNewPayUrl,
      @NonNull AlwaysMarqueeTextView tvOpenPlateFormUrl) {
    this.rootView = rootView;
    this.etAlipay = etAlipay;
    this.etBsadmin = etBsadmin;
    this.etEtcpServer = etEtcpServer;
    this.etEtcpServerNew = etEtcpServerNew;
    this.etNewPay = etNewPay;
    this.etOpenPlatform = etOpenPlatform;
    this.spAlipay = spAlipay;
    this.spBsadmin = spBsadmin;
    this.spEtcpServer = spEtcpServer;
    this.spEtcpServerNew = spEtcpServerNew;
    this.spNewPay = spNewPay;
    this.spOpenPlatform = spOpenPlatform;
    this.tvAliPayUrl = tvAliPayUrl;
    this.tvBSADMINUrl = tvBSADMINUrl;
    this.tvEtcpServerNewUrl = tvEtcpServerNewUrl;
    this.tvEtcpServerUrl = tvEtcpServerUrl;
    this.tvNewPayUrl = tvNewPayUrl;
    this.tvOpenPlateFormUrl = tvOpenPlateFormUrl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DebugViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A given parent only supplies layout params, and attaching is done by hand below so bind
    // still gets the layout root.
    View root = inflater.inflate(R.layout.debug_view_content, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugViewContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // One error path serves every lookup. A full run returns from inside the block, and control
    // leaves it only through a break, with id left at the id that failed.
    missingId: {
      id = R.id.et_alipay;
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with et_alipay present and et_bsadmin absent, id is R.id.et_bsadmin at the
      // break, and later ids are never checked.
      EditText etAlipay = ViewBindings.findChildViewById(rootView, id);
      if (etAlipay == null) {
        break missingId;
      }

      id = R.id.et_bsadmin;
      EditText etBsadmin = ViewBindings.findChildViewById(rootView, id);
      if (etBsadmin == null) {
        break missingId;
      }

      id = R.id.et_etcp_server;
      EditText etEtcpServer = ViewBindings.findChildViewById(rootView, id);
      if (etEtcpServer == null) {
        break missingId;
      }

      id = R.id.et_etcp_server_new;
      EditText etEtcpServerNew = ViewBindings.findChildViewById(rootView, id);
      if (etEtcpServerNew == null) {
        break missingId;
      }

      id = R.id.et_new_pay;
      EditText etNewPay = ViewBindings.findChildViewById(rootView, id);
      if (etNewPay == null) {
        break missingId;
      }

      id = R.id.et_open_platform;
      EditText etOpenPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etOpenPlatform == null) {
        break missingId;
      }

      id = R.id.sp_alipay;
      Spinner spAlipay = ViewBindings.findChildViewById(rootView, id);
      if (spAlipay == null) {
        break missingId;
      }

      id = R.id.sp_bsadmin;
      Spinner spBsadmin = ViewBindings.findChildViewById(rootView, id);
      if (spBsadmin == null) {
        break missingId;
      }

      id = R.id.sp_etcp_server;
      Spinner spEtcpServer = ViewBindings.findChildViewById(rootView, id);
      if (spEtcpServer == null) {
        break missingId;
      }

      id = R.id.sp_etcp_server_new;
      Spinner spEtcpServerNew = ViewBindings.findChildViewById(rootView, id);
      if (spEtcpServerNew == null) {
        break missingId;
      }

      id = R.id.sp_new_pay;
      Spinner spNewPay = ViewBindings.findChildViewById(rootView, id);
      if (spNewPay == null) {
        break missingId;
      }

      id = R.id.sp_open_platform;
      Spinner spOpenPlatform = ViewBindings.findChildViewById(rootView, id);
      if (spOpenPlatform == null) {
        break missingId;
      }

      id = R.id.tvAliPayUrl;
      AlwaysMarqueeTextView tvAliPayUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPayUrl == null) {
        break missingId;
      }

      id = R.id.tvBSADMINUrl;
      AlwaysMarqueeTextView tvBSADMINUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBSADMINUrl == null) {
        break missingId;
      }

      id = R.id.tvEtcpServerNewUrl;
      AlwaysMarqueeTextView tvEtcpServerNewUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvEtcpServerNewUrl == null) {
        break missingId;
      }

      id = R.id.tvEtcpServerUrl;
      AlwaysMarqueeTextView tvEtcpServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvEtcpServerUrl == null) {
        break missingId;
      }

      id = R.id.tvNewPayUrl;
      AlwaysMarqueeTextView tvNewPayUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPayUrl == null) {
        break missingId;
      }

      id = R.id.tvOpenPlateFormUrl;
      AlwaysMarqueeTextView tvOpenPlateFormUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPlateFormUrl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new DebugViewContentBinding((ScrollView) rootView, etAlipay, etBsadmin, etEtcpServer,
          etEtcpServerNew, etNewPay, etOpenPlatform, spAlipay, spBsadmin, spEtcpServer,
          spEtcpServerNew, spNewPay, spOpenPlatform, tvAliPayUrl, tvBSADMINUrl, tvEtcpServerNewUrl,
          tvEtcpServerUrl, tvNewPayUrl, tvOpenPlateFormUrl);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like "<package>:id/et_bsadmin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
