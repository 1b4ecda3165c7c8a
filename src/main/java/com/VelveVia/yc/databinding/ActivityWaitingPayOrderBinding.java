/*
 * Gives typed access to the activity_waiting_pay_order layout: a LinearLayout root holding a
 * button, a LinearLayout, a ScrollView and a text view. Both inflate variants end in bind, which
 * resolves the four children by id in declaration order. bind returns a holder whose final fields
 * are all set, or throws a NullPointerException naming the first child it could not find.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityWaitingPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinished;

  @NonNull
  public final LinearLayout llWaiting;

  @NonNull
  public final ScrollView svFinish;

  @NonNull
  public final TextView tvPayWayDis;

  private ActivityWaitingPayOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btFinished, @NonNull LinearLayout llWaiting, @NonNull ScrollView svFinish,
      @NonNull TextView tvPayWayDis) {
    this.rootView = rootView;
    this.btFinished = btFinished;
    this.llWaiting = llWaiting;
    this.svFinish = svFinish;
    this.tvPayWayDis = tvPayWayDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingPayOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block is how each failed lookup reaches the error path, with id left on
    // that view. For example, if sv_finish were absent, bt_finished and ll_waiting would already
    // be found, and the message would name sv_finish.
    missingId: {
      id = R.id.bt_finished;
      Button btFinished = ViewBindings.findChildViewById(rootView, id);
      if (btFinished == null) {
        break missingId;
      }

      id = R.id.ll_waiting;
      LinearLayout llWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.sv_finish;
      // svFinish is a ScrollView nested inside the LinearLayout root, not the root itself.
      ScrollView svFinish = ViewBindings.findChildViewById(rootView, id);
      if (svFinish == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_dis;
      TextView tvPayWayDis = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayDis == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a LinearLayout
      // throws ClassCastException at the cast.
      return new ActivityWaitingPayOrderBinding((LinearLayout) rootView, btFinished, llWaiting,
          svFinish, tvPayWayDis);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWaitingPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless case: nothing supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_waiting_pay_order, parent, false);
    // A true flag requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
