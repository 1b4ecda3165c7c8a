/*
 * Gives typed access to the activity_web layout: a FrameLayout root with a reload button, a
 * LinearLayout for a network error state and a WebView. Inflation and binding of an existing root
 * both end in bind. bind finds the three children by id, takes the root itself as one field, and
 * returns a holder of final fields. It throws a NullPointerException naming the first absent
 * child.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btReload;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull Button btReload,
      @NonNull FrameLayout flParent, @NonNull LinearLayout llNetError, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btReload = btReload;
    this.flParent = flParent;
    this.llNetError = llNetError;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks to the shared error path with id naming the view that was missing.
    // Only the three looked-up views can trigger it, because flParent needs no lookup.
    missingId: {
      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      // flParent is the root view itself rather than a child, so it is taken by casting rootView
      // instead of searching. flParent and getRoot() therefore return the same object.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.ll_net_error;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout already fails with ClassCastException at the flParent
      // cast above, before this line is reached.
      return new ActivityWebBinding((FrameLayout) rootView, btReload, flParent, llNetError, webview
      );
    }
    // The failing id is turned into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent, and the root casts in bind would
    // apply to the wrong view, so attaching is handled separately.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // Attaching calls addView on parent directly, so the parent must be non-null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
