/*
 * Gives typed access to the activity_user_profile layout, whose root is a ScrollView. It holds a
 * CircleImageView from the hdodenhof library and five DefaultOptionItemView rows. Callers get an
 * instance either by inflating the layout or by binding an existing root. Both routes run bind,
 * which finds every child by id in the order the fields are declared, and either returns a fully
 * populated holder or throws. Each field is final and set once in the private constructor, so a
 * holder never has a missing view.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.VelveVia.yc.view.DefaultOptionItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final DefaultOptionItemView viewBrither;

  @NonNull
  public final DefaultOptionItemView viewGender;

  @NonNull
  public final DefaultOptionItemView viewNike;

  @NonNull
  public final DefaultOptionItemView viewPhone;

  @NonNull
  public final DefaultOptionItemView viewRegister;

  private ActivityUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView ivHead, @NonNull DefaultOptionItemView viewBrither,
      @NonNull DefaultOptionItemView viewGender, @NonNull DefaultOptionItemView viewNike,
      @NonNull DefaultOptionItemView viewPhone, @NonNull DefaultOptionItemView viewRegister) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.viewBrither = viewBrither;
    this.viewGender = viewGender;
    this.viewNike = viewNike;
    this.viewPhone = viewPhone;
    this.viewRegister = viewRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks to the shared error path below, with id left on the
    // failing entry. For example, if view_gender is missing, the lookups for view_nike, view_phone
    // and view_register are skipped. The message then names view_gender.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.view_brither;
      // The lookup result is typed by assignment, so a view with this id that is not a
      // DefaultOptionItemView would fail with ClassCastException rather than return null.
      DefaultOptionItemView viewBrither = ViewBindings.findChildViewById(rootView, id);
      if (viewBrither == null) {
        break missingId;
      }

      id = R.id.view_gender;
      DefaultOptionItemView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.view_nike;
      DefaultOptionItemView viewNike = ViewBindings.findChildViewById(rootView, id);
      if (viewNike == null) {
        break missingId;
      }

      id = R.id.view_phone;
      DefaultOptionItemView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_register;
      DefaultOptionItemView viewRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewRegister == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so bind rejects any root that is not this layout's
      // ScrollView with a ClassCastException.
      return new ActivityUserProfileBinding((ScrollView) rootView, ivHead, viewBrither, viewGender,
          viewNike, viewPhone, viewRegister);
    }
    // Only reached through a break, which means id names a view the layout lacks. getResourceName
    // converts it to a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which suits content set directly on an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, because passing true here would make inflate return the
    // parent, not the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
