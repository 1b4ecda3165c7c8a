/*
 * Binds the fragment_dialog_auth layout's views to typed final fields, so callers need no per-view
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind resolves five
 * required child ids in a fixed order and builds the instance through the private constructor, the
 * only way to create one. A missing id makes bind throw a NullPointerException naming that id, so
 * no half-filled binding is returned. The root must be a RelativeLayout, because bind casts it.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FragmentDialogAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogBtnLeft;

  @NonNull
  public final TextView tvDialogBtnRight;

  /**
   * Typed as EditText, so the message area is bound as an editable field; bind throws a
   * ClassCastException if the view with this id is not an EditText.
   */
  @NonNull
  public final EditText tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewLine;

  private FragmentDialogAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogBtnLeft, @NonNull TextView tvDialogBtnRight,
      @NonNull EditText tvDialogMsg, @NonNull TextView tvDialogTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDialogBtnLeft = tvDialogBtnLeft;
    this.tvDialogBtnRight = tvDialogBtnRight;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind and stored by the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentDialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so false goes to the inflater here. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the last id tried, so a failed lookup leaves it naming the
    // first missing view; e.g. if tv_dialog_btn_right and view_line were both missing, the
    // exception names tv_dialog_btn_right.
    missingId: {
      id = R.id.tv_dialog_btn_left;
      TextView tvDialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_right;
      TextView tvDialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      EditText tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentDialogAuthBinding((RelativeLayout) rootView, tvDialogBtnLeft,
          tvDialogBtnRight, tvDialogMsg, tvDialogTitle, viewLine);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
