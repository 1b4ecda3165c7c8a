/*
 * Connects the activity_auto_pay_prompt layout to typed fields, including a ConvenientBanner and
 * three LinearLayout rows. inflate turns the layout into a view tree and passes its root to bind,
 * which looks up the seven required views one by one. If all are found it yields a binding with
 * the root as a RelativeLayout; the first absent id ends the lookup with an exception naming it.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public final class ActivityAutoPayPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerAutoApy;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llMicro;

  @NonNull
  public final LinearLayout llPayway;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvUseHelp;

  private ActivityAutoPayPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerAutoApy, @NonNull Button btnFinish,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llMicro,
      @NonNull LinearLayout llPayway, @NonNull TextView tvMore, @NonNull TextView tvUseHelp) {
    this.rootView = rootView;
    this.bannerAutoApy = bannerAutoApy;
    this.btnFinish = btnFinish;
    this.llAlipay = llAlipay;
    this.llMicro = llMicro;
    this.llPayway = llPayway;
    this.tvMore = tvMore;
    this.tvUseHelp = tvUseHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPayPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPayPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for the root; with false,
    // inflate returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_auto_pay_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPayPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.banner_auto_apy;
      // If the view under banner_auto_apy is not a ConvenientBanner, this assignment throws
      // ClassCastException instead of reaching the break.
      ConvenientBanner bannerAutoApy = ViewBindings.findChildViewById(rootView, id);
      if (bannerAutoApy == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_micro;
      LinearLayout llMicro = ViewBindings.findChildViewById(rootView, id);
      if (llMicro == null) {
        break missingId;
      }

      id = R.id.ll_payway;
      LinearLayout llPayway = ViewBindings.findChildViewById(rootView, id);
      if (llPayway == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_use_help;
      TextView tvUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHelp == null) {
        break missingId;
      }

      // All seven lookups have succeeded by here; the root cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivityAutoPayPromptBinding((RelativeLayout) rootView, bannerAutoApy, btnFinish,
          llAlipay, llMicro, llPayway, tvMore, tvUseHelp);
    }
    // Only a break lands here, and id still names the view that failed. For example, if the first
    // five views were found and tv_more was not, getResourceName turns its id into a readable
    // package:id/tv_more string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
