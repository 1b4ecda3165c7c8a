/*
 * Holds typed references to the fourteen required child views of the settings screen layout, whose
 * root is a LinearLayout, so callers use fields instead of repeated id lookups. Both inflate
 * methods inflate the layout and hand the tree to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each id in turn, stops at the first one that is not found and
 * throws. It constructs the object only once all fourteen views are present, so every public field
 * is non-null after construction.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.shape.ShapeTextView;

public final class ActivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountAuthorization;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final ImageView setAboutUs;

  @NonNull
  public final ImageView setIcon;

  @NonNull
  public final ImageView setIconVersion;

  @NonNull
  public final RelativeLayout settingAboutUs;

  @NonNull
  public final RelativeLayout settingAccountAuthorization;

  @NonNull
  public final LinearLayout settingLlLogout;

  @NonNull
  public final RelativeLayout settingRlCheckup;

  @NonNull
  public final RelativeLayout settingRlMsg;

  /**
   * Typed as the app's own ShapeTextView. The generic findChildViewById takes its result type from
   * this declaration, so if the view with id tv_new_version is some other class, the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvNewVersion;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountAuthorization, @NonNull ImageView ivLogout,
      @NonNull RelativeLayout rlLogout, @NonNull ImageView setAboutUs, @NonNull ImageView setIcon,
      @NonNull ImageView setIconVersion, @NonNull RelativeLayout settingAboutUs,
      @NonNull RelativeLayout settingAccountAuthorization, @NonNull LinearLayout settingLlLogout,
      @NonNull RelativeLayout settingRlCheckup, @NonNull RelativeLayout settingRlMsg,
      @NonNull ShapeTextView tvNewVersion, @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAccountAuthorization = ivAccountAuthorization;
    this.ivLogout = ivLogout;
    this.rlLogout = rlLogout;
    this.setAboutUs = setAboutUs;
    this.setIcon = setIcon;
    this.setIconVersion = setIconVersion;
    this.settingAboutUs = settingAboutUs;
    this.settingAccountAuthorization = settingAccountAuthorization;
    this.settingLlLogout = settingLlLogout;
    this.settingRlCheckup = settingRlCheckup;
    this.settingRlMsg = settingRlMsg;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is a detached tree whose root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the root take layout params from the
    // parent; adding it is handled separately just below.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    // attachToParent true with a null parent cannot reach addView, so callers must supply a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // id always holds the id of the lookup just attempted, so after a break it names exactly the
    // view that was missing.
    missingId: {
      id = R.id.iv_account_authorization;
      ImageView ivAccountAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountAuthorization == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.set_about_us;
      ImageView setAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (setAboutUs == null) {
        break missingId;
      }

      id = R.id.set_icon;
      ImageView setIcon = ViewBindings.findChildViewById(rootView, id);
      if (setIcon == null) {
        break missingId;
      }

      id = R.id.set_icon_version;
      ImageView setIconVersion = ViewBindings.findChildViewById(rootView, id);
      if (setIconVersion == null) {
        break missingId;
      }

      id = R.id.setting_about_us;
      RelativeLayout settingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutUs == null) {
        break missingId;
      }

      id = R.id.setting_account_authorization;
      RelativeLayout settingAccountAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountAuthorization == null) {
        break missingId;
      }

      id = R.id.setting_ll_logout;
      LinearLayout settingLlLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLlLogout == null) {
        break missingId;
      }

      id = R.id.setting_rl_checkup;
      RelativeLayout settingRlCheckup = ViewBindings.findChildViewById(rootView, id);
      if (settingRlCheckup == null) {
        break missingId;
      }

      id = R.id.setting_rl_msg;
      RelativeLayout settingRlMsg = ViewBindings.findChildViewById(rootView, id);
      if (settingRlMsg == null) {
        break missingId;
      }

      // Example: if the layout lacks only tv_new_version, the eleven lookups before it succeed, id
      // is left at R.id.tv_new_version, and the exception names that id.
      id = R.id.tv_new_version;
      ShapeTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which is the same alphabetical-by-id order as the
      // lookups. The cast requires the root passed to bind to be a LinearLayout.
      return new ActivitySettingLayoutBinding((LinearLayout) rootView, ivAccountAuthorization,
          ivLogout, rlLogout, setAboutUs, setIcon, setIconVersion, settingAboutUs,
          settingAccountAuthorization, settingLlLogout, settingRlCheckup, settingRlMsg, tvNewVersion,
          tvUpdate, tvVersion);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.VelveVia.yc:id/tv_version, so the message points at the layout id rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
