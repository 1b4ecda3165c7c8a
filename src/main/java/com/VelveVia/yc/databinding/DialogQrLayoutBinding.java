/*
 * Binds the QR dialog layout: inflate creates the tree from R.layout.dialog_qr_layout, and bind
 * fetches its single ImageView and wraps it together with the LinearLayout root.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * DialogQrLayoutBinding - ViewBinding for dialog_qr_layout.xml
 * 二维码展示弹窗
 */
public final class DialogQrLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQr;

    private DialogQrLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivQr) {
        this.rootView = rootView;
        this.ivQr = ivQr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only when asked. A true flag
     * needs a non-null parent.
     */
    @NonNull
    public static DialogQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qr_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrLayoutBinding bind(@NonNull View rootView) {
        // With only one required child, a single null check stands in for the labeled block used
        // where there are several lookups.
        int id = R.id.iv_qr;
        ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
        if (ivQr == null) {
            // Builds the error text from the resource name of iv_qr, the only ID this binding can
            // report.
            String missingSuffix = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
        }
        // The root must be a LinearLayout; any other type fails here with ClassCastException,
        // after the child check has passed.
        return new DialogQrLayoutBinding((LinearLayout) rootView, ivQr);
    }
}
