/*
 * Gives typed access to the activity_home_card_view_item_out layout, a LinearLayout root with
 * three TextViews. The two inflate methods create or attach the view tree and then call bind. bind
 * is where the presence of each child is checked, so a returned instance never holds a null field.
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

public final class ActivityHomeCardViewItemOutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTraffic;

    private ActivityHomeCardViewItemOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCarNumber, @NonNull TextView tvDescription, @NonNull TextView tvTraffic) {
        this.rootView = rootView;
        this.tvCarNumber = tvCarNumber;
        this.tvDescription = tvDescription;
        this.tvTraffic = tvTraffic;
    }

    /**
     * The lookup order is tv_car_number, tv_description, tv_traffic. The nesting means a later id
     * is searched only when every earlier one was found. The passed view becomes rootView through
     * a LinearLayout cast.
     */
    @NonNull
    public static ActivityHomeCardViewItemOutBinding bind(@NonNull View view) {
        // Id of the view currently being looked up, reported if it is missing.
        int missingId = R.id.tv_car_number;
        TextView tvCarNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_car_number);
        if (tvCarNumber != null) {
            missingId = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
            if (tvDescription != null) {
                missingId = R.id.tv_traffic;
                TextView tvTraffic = (TextView) ViewBindings.findChildViewById(view, R.id.tv_traffic);
                if (tvTraffic != null) {
                    return new ActivityHomeCardViewItemOutBinding((LinearLayout) view, tvCarNumber, tvDescription, tvTraffic);
                }
            }
        }
        // For example, with tv_car_number found and tv_description missing, missingId holds
        // tv_description. tv_traffic is never looked up, and the message names only
        // tv_description.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHomeCardViewItemOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A detached root with no parent-derived layout params, and the caller decides where to
        // place it.
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static ActivityHomeCardViewItemOutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind needs. Adding to
        // viewGroup happens only on request and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_home_card_view_item_out, viewGroup, false);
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
