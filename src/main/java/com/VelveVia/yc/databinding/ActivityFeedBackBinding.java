/*
 * Binds the feedback form layout: a submit button, a pay-method row, and two parallel option
 * groups, each a RelativeLayout with an ImageView and a TextView, plus a plate-number text. bind
 * resolves nine child ids one after another and builds the binding only when all nine exist.
 * Otherwise it throws an exception that names the first id it could not find. inflate creates the
 * view tree and passes it to bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivLeaved;

  @NonNull
  public final ImageView ivNotMine;

  @NonNull
  public final LinearLayout llPaymethod;

  @NonNull
  public final RelativeLayout rlLeaved;

  @NonNull
  public final RelativeLayout rlNotMine;

  @NonNull
  public final TextView tvLeaved;

  @NonNull
  public final TextView tvNotMine;

  @NonNull
  public final TextView tvPalteNm;

  /**
   * Private; only bind calls it, and only after every argument was found non-null.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ImageView ivLeaved, @NonNull ImageView ivNotMine, @NonNull LinearLayout llPaymethod,
      @NonNull RelativeLayout rlLeaved, @NonNull RelativeLayout rlNotMine,
      @NonNull TextView tvLeaved, @NonNull TextView tvNotMine, @NonNull TextView tvPalteNm) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivLeaved = ivLeaved;
    this.ivNotMine = ivNotMine;
    this.llPaymethod = llPaymethod;
    this.rlLeaved = rlLeaved;
    this.rlNotMine = rlNotMine;
    this.tvLeaved = tvLeaved;
    this.tvNotMine = tvNotMine;
    this.tvPalteNm = tvPalteNm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is left to the addView call, so the
    // same code serves both the attach and no-attach cases.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order; for example, if rl_leaved and tv_leaved were both absent,
    // the break at rl_leaved fires first and only that id is named.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById searches the root's descendants and its generic result is cast to the
      // declared type, so a view with this id but a different class throws ClassCastException.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_leaved;
      ImageView ivLeaved = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaved == null) {
        break missingId;
      }

      id = R.id.iv_not_mine;
      ImageView ivNotMine = ViewBindings.findChildViewById(rootView, id);
      if (ivNotMine == null) {
        break missingId;
      }

      id = R.id.ll_paymethod;
      LinearLayout llPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymethod == null) {
        break missingId;
      }

      id = R.id.rl_leaved;
      RelativeLayout rlLeaved = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaved == null) {
        break missingId;
      }

      id = R.id.rl_not_mine;
      RelativeLayout rlNotMine = ViewBindings.findChildViewById(rootView, id);
      if (rlNotMine == null) {
        break missingId;
      }

      id = R.id.tv_leaved;
      TextView tvLeaved = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaved == null) {
        break missingId;
      }

      id = R.id.tv_not_mine;
      TextView tvNotMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMine == null) {
        break missingId;
      }

      id = R.id.tv_palte_nm;
      TextView tvPalteNm = ViewBindings.findChildViewById(rootView, id);
      if (tvPalteNm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btSubmit, ivLeaved, ivNotMine,
          llPaymethod, rlLeaved, rlNotMine, tvLeaved, tvNotMine, tvPalteNm);
    }
    // The message joins the fixed prefix with the resource name; for example, an absent
    // tv_palte_nm is reported under its package:id/tv_palte_nm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
