/*
 * Binds the red-packet dialog layout, whose FrameLayout root contains two views found by
 * R.id.close and R.id.share. inflate creates the tree and passes it to bind. bind checks both IDs
 * in that order and either builds the instance or throws, naming the first one missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * DialogRedbagLayoutBinding - ViewBinding for dialog_redbag_layout.xml
 * 红包弹窗
 */
public final class DialogRedbagLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Held as a plain View, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View close;

    @NonNull
    public final View share;

    private DialogRedbagLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull View close,
            @NonNull View share) {
        this.rootView = rootView;
        this.close = close;
        this.share = share;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedbagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned root is the layout itself, then optionally
     * adds it to parent. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static DialogRedbagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_redbag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedbagLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup. If close is present but share is not, id is R.id.share when
        // the block exits.
        int id;
        missingId: {
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.share;
                View share = ViewBindings.findChildViewById(rootView, id);
                if (share != null) {
                    // Reached only when both children are found. Casting the root to FrameLayout
                    // throws ClassCastException for any other root type.
                    return new DialogRedbagLayoutBinding(
                            (FrameLayout) rootView,
                            close,
                            share);
                }
            }
        }
        // The resource-name lookup gives a readable ID for the exception text.
        String missingSuffix = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
