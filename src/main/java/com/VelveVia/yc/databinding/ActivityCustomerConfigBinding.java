/*
 * Gives typed access to the views of the activity_customer_config layout: two switches, a text
 * label and a DefaultOptionItemView. The inflate methods inflate the layout and pass its root to
 * bind. bind finds the four children by id and passes them to the private constructor.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

public final class ActivityCustomerConfigBinding implements ViewBinding {
  /**
   * Top view of the layout. It must be a ScrollView because bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch sbLogin;

  @NonNull
  public final Switch sbPush;

  @NonNull
  public final TextView tvLeftText;

  /**
   * Typed as the app's DefaultOptionItemView, so the view under view_clear_cache must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final DefaultOptionItemView viewClearCache;

  private ActivityCustomerConfigBinding(@NonNull ScrollView rootView, @NonNull Switch sbLogin,
      @NonNull Switch sbPush, @NonNull TextView tvLeftText,
      @NonNull DefaultOptionItemView viewClearCache) {
    this.rootView = rootView;
    this.sbLogin = sbLogin;
    this.sbPush = sbPush;
    this.tvLeftText = tvLeftText;
    this.viewClearCache = viewClearCache;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent. The root
    // is then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks sb_login, sb_push, tv_left_text and view_clear_cache in that order. If sb_push is the
   * first one missing, id holds R.id.sb_push at the break, and the last two are never looked up.
   */
  @NonNull
  public static ActivityCustomerConfigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.sb_login;
      Switch sbLogin = ViewBindings.findChildViewById(rootView, id);
      if (sbLogin == null) {
        break missingId;
      }

      id = R.id.sb_push;
      Switch sbPush = ViewBindings.findChildViewById(rootView, id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.view_clear_cache;
      DefaultOptionItemView viewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (viewClearCache == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView.
      return new ActivityCustomerConfigBinding((ScrollView) rootView, sbLogin, sbPush, tvLeftText,
          viewClearCache);
    }
    // id is the first child that was not found. Its resource name, not its number, is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
