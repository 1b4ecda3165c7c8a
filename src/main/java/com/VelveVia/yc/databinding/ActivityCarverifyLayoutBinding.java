/*
 * Holds typed references to the car verification form. Its root is a ScrollView containing six
 * TextView labels, four EditText inputs and two Buttons. Callers either inflate the layout or pass
 * an existing tree to bind; both paths end in bind, which looks up all twelve children and builds
 * the binding only if each one exists. The first ID found missing, in lookup order, is named in
 * the thrown NullPointerException.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityCarverifyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final TextView carBrandValue;

  @NonNull
  public final TextView carengine;

  @NonNull
  public final TextView carframe;

  @NonNull
  public final TextView carowner;

  @NonNull
  public final TextView cartype;

  @NonNull
  public final Button carverifyNow;

  /**
   * The four EditText fields are the form's input views; a view under these IDs that is not an
   * EditText makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final EditText etcarengine;

  @NonNull
  public final EditText etcarframe;

  @NonNull
  public final EditText etcarowner;

  @NonNull
  public final EditText etcartype;

  /**
   * Reached only from bind, after every view has been checked non-null.
   */
  private ActivityCarverifyLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnUpload,
      @NonNull TextView carBrand, @NonNull TextView carBrandValue, @NonNull TextView carengine,
      @NonNull TextView carframe, @NonNull TextView carowner, @NonNull TextView cartype,
      @NonNull Button carverifyNow, @NonNull EditText etcarengine, @NonNull EditText etcarframe,
      @NonNull EditText etcarowner, @NonNull EditText etcartype) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.carBrand = carBrand;
    this.carBrandValue = carBrandValue;
    this.carengine = carengine;
    this.carframe = carframe;
    this.carowner = carowner;
    this.cartype = cartype;
    this.carverifyNow = carverifyNow;
    this.etcarengine = etcarengine;
    this.etcarframe = etcarframe;
    this.etcarowner = etcarowner;
    this.etcartype = etcartype;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarverifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarverifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the ScrollView root and not the parent; the
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_carverify_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarverifyLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID before searching, so a break from any step leaves id pointing at
    // the view that was not found. Later IDs are never searched once one is missing.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.carBrand;
      TextView carBrand = ViewBindings.findChildViewById(rootView, id);
      if (carBrand == null) {
        break missingId;
      }

      id = R.id.carBrandValue;
      TextView carBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (carBrandValue == null) {
        break missingId;
      }

      id = R.id.carengine;
      TextView carengine = ViewBindings.findChildViewById(rootView, id);
      if (carengine == null) {
        break missingId;
      }

      id = R.id.carframe;
      TextView carframe = ViewBindings.findChildViewById(rootView, id);
      if (carframe == null) {
        break missingId;
      }

      id = R.id.carowner;
      TextView carowner = ViewBindings.findChildViewById(rootView, id);
      if (carowner == null) {
        break missingId;
      }

      id = R.id.cartype;
      TextView cartype = ViewBindings.findChildViewById(rootView, id);
      if (cartype == null) {
        break missingId;
      }

      id = R.id.carverify_now;
      Button carverifyNow = ViewBindings.findChildViewById(rootView, id);
      if (carverifyNow == null) {
        break missingId;
      }

      id = R.id.etcarengine;
      EditText etcarengine = ViewBindings.findChildViewById(rootView, id);
      if (etcarengine == null) {
        break missingId;
      }

      id = R.id.etcarframe;
      EditText etcarframe = ViewBindings.findChildViewById(rootView, id);
      if (etcarframe == null) {
        break missingId;
      }

      id = R.id.etcarowner;
      EditText etcarowner = ViewBindings.findChildViewById(rootView, id);
      if (etcarowner == null) {
        break missingId;
      }

      id = R.id.etcartype;
      EditText etcartype = ViewBindings.findChildViewById(rootView, id);
      if (etcartype == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ScrollView; another root type throws
      // ClassCastException.
      return new ActivityCarverifyLayoutBinding((ScrollView) rootView, btnUpload, carBrand,
          carBrandValue, carengine, carframe, carowner, cartype, carverifyNow, etcarengine,
          etcarframe, etcarowner, etcartype);
    }
    // Example: with btn_upload found and carBrand missing, id equals R.id.carBrand, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
