/*
 * Binds the pay-way description dialog layout. inflate builds the tree from
 * R.layout.dialog_pay_way_des_layout with a LinearLayout root. bind then finds the title TextView,
 * the close ImageView and the description TextView by ID and passes them with the root to the
 * private constructor, which fixes each reference for the life of the instance.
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

/**
 * DialogPayWayDesLayoutBinding - ViewBinding for dialog_pay_way_des_layout.xml
 * 支付方式说明弹窗
 */
public final class DialogPayWayDesLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDes;

    private DialogPayWayDesLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogTitle,
            @NonNull ImageView ivClose,
            @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.ivClose = ivClose;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving it to the caller to attach getRoot().
     */
    @NonNull
    public static DialogPayWayDesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation. The view is added to it
     * separately, and only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DialogPayWayDesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pay_way_des_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayWayDesLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up. When the labeled block exits, it names the first missing
        // child in the order dialog_title, iv_close, tv_des.
        int id;
        missingId: {
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.tv_des;
                    TextView tvDes = ViewBindings.findChildViewById(rootView, id);
                    if (tvDes != null) {
                        // Reached only when all three children exist. The root is cast to
                        // LinearLayout here, so any other root type throws ClassCastException.
                        return new DialogPayWayDesLayoutBinding(
                                (LinearLayout) rootView,
                                dialogTitle,
                                ivClose,
                                tvDes);
                    }
                }
            }
        }
        // Turns the failing ID into its resource name for the exception text.
        String missingSuffix = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
