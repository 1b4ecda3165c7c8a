/*
 * Connects the upgrade dialog layout to typed references for its close image, upgrade button and
 * upgrade text, with a LinearLayout as root. Both inflate methods end in bind, which looks up each
 * child by id and only then calls the private constructor, so a binding never exists with a null
 * field. A layout lacking any of the three ids makes bind throw instead.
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
import com.VelveVia.yc.view.shape.ShapeTextView;

public final class FragmentUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeText;

  private FragmentUpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvUpgrade, @NonNull TextView tvUpgradeText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeText = tvUpgradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // while attaching stays in this method; passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      ShapeTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_text;
      TextView tvUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeText == null) {
        break missingId;
      }

      return new FragmentUpgradeDialogBinding((LinearLayout) rootView, ivClose, tvUpgrade,
          tvUpgradeText);
    }
    // The numeric id of the first view not found is turned into its resource name, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
