/*
 * Gives typed access to the activity_home_card_view_item_no_support layout, a LinearLayout root
 * holding two TextViews. bind confirms both children exist, then wraps them with the root. The
 * inflate overloads create the view tree before calling bind.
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

public final class ActivityHomeCardViewItemNoSupportBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvTraffic;

    private ActivityHomeCardViewItemNoSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCarNumber, @NonNull TextView tvTraffic) {
        this.rootView = rootView;
        this.tvCarNumber = tvCarNumber;
        this.tvTraffic = tvTraffic;
    }

    /**
     * tv_car_number is checked before tv_traffic. If both are missing, only tv_car_number is
     * reported, because the second lookup never runs.
     */
    @NonNull
    public static ActivityHomeCardViewItemNoSupportBinding bind(@NonNull View view) {
        // Id of the view currently being looked up, reported if it is missing.
        int missingId = R.id.tv_car_number;
        TextView tvCarNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_car_number);
        if (tvCarNumber != null) {
            missingId = R.id.tv_traffic;
            TextView tvTraffic = (TextView) ViewBindings.findChildViewById(view, R.id.tv_traffic);
            if (tvTraffic != null) {
                return new ActivityHomeCardViewItemNoSupportBinding((LinearLayout) view, tvCarNumber, tvTraffic);
            }
        }
        // missingId holds whichever of the two ids was being looked up when a find returned null.
        // Its full resource name is appended to the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHomeCardViewItemNoSupportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, no attaching. Equivalent to inflate(layoutInflater, null, false).
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static ActivityHomeCardViewItemNoSupportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only for layout params here. Attaching, if asked for, is done by the
        // addView below, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_home_card_view_item_no_support, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
