/*
 * Binds the authorization-required dialog layout, whose RelativeLayout root holds a button, a
 * close icon and a divider view. The inflate overloads build the tree from
 * R.layout.dialog_peccancy_need_auth and pass it to bind. bind looks up the three children by ID
 * and throws if any is absent, so a constructed instance always has every field set.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * DialogPeccancyNeedAuthBinding - ViewBinding for dialog_peccancy_need_auth.xml
 * 需授权弹窗
 */
public final class DialogPeccancyNeedAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGotoAuth;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as a plain View, so any view class in the layout with this ID binds without a cast.
     */
    @NonNull
    public final View viewDivider;

    private DialogPeccancyNeedAuthBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnGotoAuth,
            @NonNull ImageView ivClose,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnGotoAuth = btnGotoAuth;
        this.ivClose = ivClose;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPeccancyNeedAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root only when attachToParent is
     * true. Passing true with a null parent throws at addView.
     */
    @NonNull
    public static DialogPeccancyNeedAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_peccancy_need_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPeccancyNeedAuthBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the labeled block is left early it holds the ID that
        // came back null.
        int id;
        missingId: {
            id = R.id.btn_goto_auth;
            Button btnGotoAuth = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoAuth != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.view_divider;
                    View viewDivider = ViewBindings.findChildViewById(rootView, id);
                    if (viewDivider != null) {
                        // The root is cast to RelativeLayout last, after all three children were
                        // found.
                        return new DialogPeccancyNeedAuthBinding(
                                (RelativeLayout) rootView,
                                btnGotoAuth,
                                ivClose,
                                viewDivider);
                    }
                }
            }
        }
        // The message uses the resource name, for example the view_divider entry when the button
        // and icon exist but the divider does not.
        String missingSuffix = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
