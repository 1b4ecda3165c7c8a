/*
 * Gives typed access to the twelve child views of the main layout: five Buttons, one EditText and
 * six TextViews under a RelativeLayout root. The inflate overloads build the tree from
 * R.layout.main and delegate to bind. bind resolves each child by ID in declaration order, and the
 * result is all or nothing: it returns an instance only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first ID it could not find. It holds no state beyond
 * the final view references captured at bind time.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * Unlike the other bindings, this one's root is a RelativeLayout, so getRoot returns that type.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getRegistrationId;

  @NonNull
  public final Button init;

  @NonNull
  public final EditText msgRec;

  @NonNull
  public final Button resumePush;

  @NonNull
  public final Button setting;

  @NonNull
  public final Button stopPush;

  @NonNull
  public final TextView tvAppkey;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvRegId;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so every instance comes from bind, which guarantees all twelve
   * references are non-null.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull Button getRegistrationId,
      @NonNull Button init, @NonNull EditText msgRec, @NonNull Button resumePush,
      @NonNull Button setting, @NonNull Button stopPush, @NonNull TextView tvAppkey,
      @NonNull TextView tvDeviceId, @NonNull TextView tvImei, @NonNull TextView tvPackage,
      @NonNull TextView tvRegId, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.getRegistrationId = getRegistrationId;
    this.init = init;
    this.msgRec = msgRec;
    this.resumePush = resumePush;
    this.setting = setting;
    this.stopPush = stopPush;
    this.tvAppkey = tvAppkey;
    this.tvDeviceId = tvDeviceId;
    this.tvImei = tvImei;
    this.tvPackage = tvPackage;
    this.tvRegId = tvRegId;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without parent-derived layout params; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take its layout params while
    // inflate still returns the root itself. The addView below then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The twelve lookups run in field order, and id is overwritten before each one. If msg_rec and
    // tv_version are both absent, the check on msg_rec fails third and only msg_rec is named in
    // the message.
    missingId: {
      id = R.id.getRegistrationId;
      Button getRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (getRegistrationId == null) {
        break missingId;
      }

      id = R.id.init;
      Button init = ViewBindings.findChildViewById(rootView, id);
      if (init == null) {
        break missingId;
      }

      id = R.id.msg_rec;
      // The msg_rec view is resolved as an EditText, so the view with that ID in the layout must
      // be an EditText or a subclass of it.
      EditText msgRec = ViewBindings.findChildViewById(rootView, id);
      if (msgRec == null) {
        break missingId;
      }

      id = R.id.resumePush;
      Button resumePush = ViewBindings.findChildViewById(rootView, id);
      if (resumePush == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.stopPush;
      Button stopPush = ViewBindings.findChildViewById(rootView, id);
      if (stopPush == null) {
        break missingId;
      }

      id = R.id.tv_appkey;
      TextView tvAppkey = ViewBindings.findChildViewById(rootView, id);
      if (tvAppkey == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_regId;
      TextView tvRegId = ViewBindings.findChildViewById(rootView, id);
      if (tvRegId == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new MainBinding((RelativeLayout) rootView, getRegistrationId, init, msgRec,
          resumePush, setting, stopPush, tvAppkey, tvDeviceId, tvImei, tvPackage, tvRegId,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry name for id, so the message names the view by
    // its ID name, such as tv_regId, instead of a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
