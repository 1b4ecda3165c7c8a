/*
 * Gives typed access to the root LinearLayout of the activity_home_card_view_item_in layout and to
 * its six TextViews. Instances can only be built through bind, because the constructor is private,
 * and both inflate overloads end in bind. bind checks every required id, so any instance it
 * returns has all fields set. getRoot returns the same view that was passed to bind.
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

public final class ActivityHomeCardViewItemInBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvParkingMoney;

    @NonNull
    public final TextView tvParkingName;

    @NonNull
    public final TextView tvParkingTime;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvTraffic;

    private ActivityHomeCardViewItemInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCarNumber, @NonNull TextView tvParkingMoney, @NonNull TextView tvParkingName, @NonNull TextView tvParkingTime, @NonNull TextView tvReport, @NonNull TextView tvTraffic) {
        this.rootView = rootView;
        this.tvCarNumber = tvCarNumber;
        this.tvParkingMoney = tvParkingMoney;
        this.tvParkingName = tvParkingName;
        this.tvParkingTime = tvParkingTime;
        this.tvReport = tvReport;
        this.tvTraffic = tvTraffic;
    }

    /**
     * Looks the ids up one at a time in this order: car number, money, name, time, report,
     * traffic. Each check runs only after the one before it succeeded. The root is cast to
     * LinearLayout, so a layout whose root is another type fails with ClassCastException instead
     * of the message below.
     */
    @NonNull
    public static ActivityHomeCardViewItemInBinding bind(@NonNull View view) {
        // Id of the view currently being looked up, reported if it is missing.
        int missingId = R.id.tv_car_number;
        TextView tvCarNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_car_number);
        if (tvCarNumber != null) {
            missingId = R.id.tv_parking_money;
            TextView tvParkingMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tv_parking_money);
            if (tvParkingMoney != null) {
                missingId = R.id.tv_parking_name;
                TextView tvParkingName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_parking_name);
                if (tvParkingName != null) {
                    missingId = R.id.tv_parking_time;
                    TextView tvParkingTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_parking_time);
                    if (tvParkingTime != null) {
                        missingId = R.id.tv_report;
                        TextView tvReport = (TextView) ViewBindings.findChildViewById(view, R.id.tv_report);
                        if (tvReport != null) {
                            missingId = R.id.tv_traffic;
                            TextView tvTraffic = (TextView) ViewBindings.findChildViewById(view, R.id.tv_traffic);
                            if (tvTraffic != null) {
                                return new ActivityHomeCardViewItemInBinding((LinearLayout) view, tvCarNumber, tvParkingMoney, tvParkingName, tvParkingTime, tvReport, tvTraffic);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, and missingId still names that view. For
        // example, if tv_parking_name is absent, the message ends with a resource name in the form
        // package:id/tv_parking_name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHomeCardViewItemInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as passing no parent and false, so the root is left detached and gets no layout
        // params from a container.
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static ActivityHomeCardViewItemInBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false so that inflate returns the inflated root, not the parent, for bind. A true
        // attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_home_card_view_item_in, viewGroup, false);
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
