/*
 * Binds the two views of a bottom layout, a LinearLayout named llCall and a TextView named
 * tvCancel, under a LinearLayout root. inflate passes the new tree to bind. bind checks ll_call
 * and then tv_cancel, returning a binding only when both exist and throwing otherwise.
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

public final class ActivityServicePhoneBottomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvCancel;

  private ActivityServicePhoneBottomViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCall, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePhoneBottomViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePhoneBottomViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root; attaching then goes
    // through addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_service_phone_bottom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePhoneBottomViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ll_call is missing, the break skips the tv_cancel lookup and the return, and the message
    // names ll_call.
    missingId: {
      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting requires the passed root to be a LinearLayout.
      return new ActivityServicePhoneBottomViewLayoutBinding((LinearLayout) rootView, llCall,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
