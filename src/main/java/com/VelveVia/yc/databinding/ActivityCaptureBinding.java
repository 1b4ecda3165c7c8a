/*
 * Holds typed references to the views of the capture screen layout. Its root is a LinearLayout
 * containing a camera preview surface, a viewfinder overlay, flash switch icons and labels, four
 * LinearLayout groups and scan and result text. Both inflate methods end in bind, which looks up
 * all twelve children in a fixed order and only calls the private constructor once every one is
 * found. A layout lacking any of these IDs therefore fails at bind time, not later as a null view.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.zxing.camera.CameraSurfaceView;
import com.VelveVia.yc.zxing.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFlashSwitch;

  @NonNull
  public final ImageView btnMbFlashSwitch;

  @NonNull
  public final LinearLayout llEtcp;

  @NonNull
  public final LinearLayout llMobike;

  @NonNull
  public final LinearLayout llMobikeHand;

  @NonNull
  public final LinearLayout llMobikeLight;

  /**
   * The field type comes from the zxing camera package. Under preview_view, a view of another
   * class makes bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CameraSurfaceView previewView;

  @NonNull
  public final TextView textFlashSwitch;

  @NonNull
  public final TextView tvMbFlashSwitch;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFlashSwitch,
      @NonNull ImageView btnMbFlashSwitch, @NonNull LinearLayout llEtcp,
      @NonNull LinearLayout llMobike, @NonNull LinearLayout llMobikeHand,
      @NonNull LinearLayout llMobikeLight, @NonNull CameraSurfaceView previewView,
      @NonNull TextView textFlashSwitch, @NonNull TextView tvMbFlashSwitch,
      @NonNull TextView tvScan, @NonNull TextView txtResult,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnFlashSwitch = btnFlashSwitch;
    this.btnMbFlashSwitch = btnMbFlashSwitch;
    this.llEtcp = llEtcp;
    this.llMobike = llMobike;
    this.llMobikeHand = llMobikeHand;
    this.llMobikeLight = llMobikeLight;
    this.previewView = previewView;
    this.textFlashSwitch = textFlashSwitch;
    this.tvMbFlashSwitch = tvMbFlashSwitch;
    this.tvScan = tvScan;
    this.txtResult = txtResult;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root rather than the parent,
    // which is what bind expects. The parent is still passed so the root gets matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    // A non-null parent is required whenever attachToParent is true, because it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching and breaks out on null, so after a break id names the
    // first missing view in this lookup order. The only other way out of the block is the return
    // at its end.
    missingId: {
      id = R.id.btn_flash_switch;
      ImageView btnFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashSwitch == null) {
        break missingId;
      }

      id = R.id.btn_mb_flash_switch;
      ImageView btnMbFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnMbFlashSwitch == null) {
        break missingId;
      }

      id = R.id.ll_etcp;
      LinearLayout llEtcp = ViewBindings.findChildViewById(rootView, id);
      if (llEtcp == null) {
        break missingId;
      }

      id = R.id.ll_mobike;
      LinearLayout llMobike = ViewBindings.findChildViewById(rootView, id);
      if (llMobike == null) {
        break missingId;
      }

      id = R.id.ll_mobike_hand;
      LinearLayout llMobikeHand = ViewBindings.findChildViewById(rootView, id);
      if (llMobikeHand == null) {
        break missingId;
      }

      id = R.id.ll_mobike_light;
      LinearLayout llMobikeLight = ViewBindings.findChildViewById(rootView, id);
      if (llMobikeLight == null) {
        break missingId;
      }

      id = R.id.preview_view;
      CameraSurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.text_flash_switch;
      TextView textFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textFlashSwitch == null) {
        break missingId;
      }

      id = R.id.tv_mb_flash_switch;
      TextView tvMbFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMbFlashSwitch == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root class throws ClassCastException
      // here.
      return new ActivityCaptureBinding((LinearLayout) rootView, btnFlashSwitch, btnMbFlashSwitch,
          llEtcp, llMobike, llMobikeHand, llMobikeLight, previewView, textFlashSwitch,
          tvMbFlashSwitch, tvScan, txtResult, viewfinderView);
    }
    // Example: if btn_flash_switch is found but btn_mb_flash_switch is not, id still holds
    // R.id.btn_mb_flash_switch, and the message ends with that ID's full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
