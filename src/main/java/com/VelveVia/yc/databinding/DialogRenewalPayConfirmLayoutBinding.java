/*
 * Binds the renewal payment confirmation dialog layout: a LinearLayout root with a content
 * TextView and a pay TextView. inflate builds the tree from
 * R.layout.dialog_renewal_pay_confirm_layout. bind resolves tv_content and then tv_pay, and
 * constructs the binding only when both exist.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * DialogRenewalPayConfirmLayoutBinding - ViewBinding for dialog_renewal_pay_confirm_layout.xml
 * 续费支付确认弹窗
 */
public final class DialogRenewalPayConfirmLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPay;

    private DialogRenewalPayConfirmLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvContent,
            @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent; the caller places getRoot() into a dialog or container itself.
     */
    @NonNull
    public static DialogRenewalPayConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent shapes the root's layout parameters during inflation. The root is attached
     * only if attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static DialogRenewalPayConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_renewal_pay_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenewalPayConfirmLayoutBinding bind(@NonNull View rootView) {
        // Left holding the ID of the failed lookup, which is the ID the exception reports.
        int id;
        // Leaving this block early is the only path to the throw below; on success the return
        // inside ends the method.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tv_pay;
                TextView tvPay = ViewBindings.findChildViewById(rootView, id);
                if (tvPay != null) {
                    return new DialogRenewalPayConfirmLayoutBinding(
                            (LinearLayout) rootView,
                            tvContent,
                            tvPay);
                }
            }
        }
        // Maps the ID to its resource name, for example the tv_pay entry when only the pay text is
        // absent.
        String missingSuffix = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
