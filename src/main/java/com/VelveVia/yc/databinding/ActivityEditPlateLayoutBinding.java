/*
 * Binds the plate-editing layout: a submit button, a checkbox, a frame and an included plate-entry
 * layout that gets its own nested binding. bind checks each id in a fixed order and builds the
 * nested EditPlateViewBinding from the included view. It creates this binding once all four views
 * are present. inflate just creates the tree and delegates to bind.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityEditPlateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activityEditplateBtnSubmite;

  /**
   * A nested binding rather than a plain view, so its own fields reach the included layout's
   * children.
   */
  @NonNull
  public final EditPlateViewBinding addPlate;

  @NonNull
  public final CheckBox cbNew;

  @NonNull
  public final FrameLayout customkeyboard;

  private ActivityEditPlateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button activityEditplateBtnSubmite, @NonNull EditPlateViewBinding addPlate,
      @NonNull CheckBox cbNew, @NonNull FrameLayout customkeyboard) {
    this.rootView = rootView;
    this.activityEditplateBtnSubmite = activityEditplateBtnSubmite;
    this.addPlate = addPlate;
    this.cbNew = cbNew;
    this.customkeyboard = customkeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPlateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_plate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPlateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out to the throw below with id set to the view it could not find,
    // so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.activity_editplate_btn_submite;
      Button activityEditplateBtnSubmite = ViewBindings.findChildViewById(rootView, id);
      if (activityEditplateBtnSubmite == null) {
        break missingId;
      }

      id = R.id.add_plate;
      View addPlate = ViewBindings.findChildViewById(rootView, id);
      if (addPlate == null) {
        break missingId;
      }
      // Built right after the included root is found, so the nested bind runs before cb_new and
      // customkeyboard are checked.
      EditPlateViewBinding binding_addPlate = EditPlateViewBinding.bind(addPlate);

      id = R.id.cb_new;
      CheckBox cbNew = ViewBindings.findChildViewById(rootView, id);
      if (cbNew == null) {
        break missingId;
      }

      id = R.id.customkeyboard;
      FrameLayout customkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customkeyboard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditPlateLayoutBinding((FrameLayout) rootView,
          activityEditplateBtnSubmite, binding_addPlate, cbNew, customkeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
