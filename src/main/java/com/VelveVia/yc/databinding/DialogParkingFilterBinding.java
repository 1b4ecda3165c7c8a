/*
 * Wraps the inflated parking filter dialog layout and exposes each of its children as a final
 * field; the root is a RelativeLayout holding a close icon, three LinearLayout rows and five
 * TextViews. The inflate overloads build the view tree from R.layout.dialog_parking_filter and can
 * add it to a parent, then pass the root to bind. bind looks up every child by ID and builds the
 * instance through the private constructor. Every field is set once in the constructor and never
 * reassigned, and no state is shared between instances.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

/**
 * DialogParkingFilterBinding - ViewBinding for dialog_parking_filter.xml
 * 停车场筛选弹窗
 */
public final class DialogParkingFilterBinding implements ViewBinding {
    /**
     * Layout root, kept private and reached only through getRoot, which returns it typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and the child fields below cannot be null, because bind throws before
     * construction if any of them is absent from the layout.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout linearAll;

    @NonNull
    public final LinearLayout linearPay;

    @NonNull
    public final LinearLayout linearSelect;

    @NonNull
    public final TextView tvParkingAllTop;

    @NonNull
    public final TextView tvParkingAllVal;

    @NonNull
    public final TextView tvParkingPayTop;

    @NonNull
    public final TextView tvParkingPayVal;

    @NonNull
    public final TextView tvSelectTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogParkingFilterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout linearAll,
            @NonNull LinearLayout linearPay,
            @NonNull LinearLayout linearSelect,
            @NonNull TextView tvParkingAllTop,
            @NonNull TextView tvParkingAllVal,
            @NonNull TextView tvParkingPayTop,
            @NonNull TextView tvParkingPayVal,
            @NonNull TextView tvSelectTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.linearAll = linearAll;
        this.linearPay = linearPay;
        this.linearSelect = linearSelect;
        this.tvParkingAllTop = tvParkingAllTop;
        this.tvParkingAllVal = tvParkingAllVal;
        this.tvParkingPayTop = tvParkingPayTop;
        this.tvParkingPayVal = tvParkingPayVal;
        this.tvSelectTitle = tvSelectTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes have no container to be resolved
     * against, and the caller must place getRoot() itself.
     */
    @NonNull
    public static DialogParkingFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the returned view is the layout root and not the
     * parent, then attaches it by hand. Passing parent still lets the root's layout parameters be
     * built for that parent type. When attachToParent is true, parent must be non-null, or addView
     * throws a NullPointerException.
     */
    @NonNull
    public static DialogParkingFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_parking_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child under rootView in a fixed order and fails on the first one
     * missing. rootView must be a RelativeLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static DialogParkingFilterBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after the labeled block is left it names the
        // child that was not found.
        int id;
        // Any null lookup skips the remaining nested checks and falls out of this block to the
        // error path; only a full set of nine children reaches the return inside.
        missingId: {
            // Lookup order decides which ID is reported. If iv_close is found but linear_all is
            // not, id is R.id.linear_all when the block exits, and that name goes into the
            // exception.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.linear_all;
                LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
                if (linearAll != null) {
                    id = R.id.linear_pay;
                    LinearLayout linearPay = ViewBindings.findChildViewById(rootView, id);
                    if (linearPay != null) {
                        id = R.id.linear_select;
                        LinearLayout linearSelect = ViewBindings.findChildViewById(rootView, id);
                        if (linearSelect != null) {
                            id = R.id.tv_parking_all_top;
                            TextView tvParkingAllTop = ViewBindings.findChildViewById(rootView, id);
                            if (tvParkingAllTop != null) {
                                id = R.id.tv_parking_all_val;
                                TextView tvParkingAllVal = ViewBindings.findChildViewById(rootView, id);
                                if (tvParkingAllVal != null) {
                                    id = R.id.tv_parking_pay_top;
                                    TextView tvParkingPayTop = ViewBindings.findChildViewById(rootView, id);
                                    if (tvParkingPayTop != null) {
                                        id = R.id.tv_parking_pay_val;
                                        TextView tvParkingPayVal = ViewBindings.findChildViewById(rootView, id);
                                        if (tvParkingPayVal != null) {
                                            id = R.id.tv_select_title;
                                            TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvSelectTitle != null) {
                                                // The cast runs only after all children are found,
                                                // so a wrong root type that also lacks children
                                                // reports the missing ID rather than a
                                                // ClassCastException.
                                                return new DialogParkingFilterBinding(
                                                        (RelativeLayout) rootView,
                                                        ivClose,
                                                        linearAll,
                                                        linearPay,
                                                        linearSelect,
                                                        tvParkingAllTop,
                                                        tvParkingAllVal,
                                                        tvParkingPayTop,
                                                        tvParkingPayVal,
                                                        tvSelectTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID into its full resource name, in package:type/entry form, for a
        // readable message.
        String missingSuffix = rootView.getResources().getResourceName(id);
        // Callers guarding against a layout mismatch must catch NullPointerException here. For
        // example, if only tv_select_title is absent, the message ends with that entry's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingSuffix));
    }
}
