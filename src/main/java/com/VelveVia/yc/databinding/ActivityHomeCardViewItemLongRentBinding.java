/*
 * Gives typed access to the activity_home_card_view_item_long_rent layout: a root LinearLayout, a
 * nested LinearLayout and four TextViews. inflate creates the view tree and optionally adds it to
 * a parent, then relies on bind for the id checks. bind either returns a fully populated instance
 * or throws, naming the first child it could not find.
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

public final class ActivityHomeCardViewItemLongRentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A second LinearLayout inside the root, held apart from rootView. bind looks it up first, so
     * a missing ll_car_parking_info is reported before any of the TextViews are checked.
     */
    @NonNull
    public final LinearLayout llCarParkingInfo;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvParkingName;

    @NonNull
    public final TextView tvParkingTime;

    @NonNull
    public final TextView tvTraffic;

    private ActivityHomeCardViewItemLongRentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCarParkingInfo, @NonNull TextView tvCarNumber, @NonNull TextView tvParkingName, @NonNull TextView tvParkingTime, @NonNull TextView tvTraffic) {
        this.rootView = rootView;
        this.llCarParkingInfo = llCarParkingInfo;
        this.tvCarNumber = tvCarNumber;
        this.tvParkingName = tvParkingName;
        this.tvParkingTime = tvParkingTime;
        this.tvTraffic = tvTraffic;
    }

    /**
     * Checks ll_car_parking_info, tv_car_number, tv_parking_name, tv_parking_time and tv_traffic,
     * in that order, nesting each check inside the previous success. The passed view is cast to
     * LinearLayout and kept as the root.
     */
    @NonNull
    public static ActivityHomeCardViewItemLongRentBinding bind(@NonNull View view) {
        // Id of the view currently being looked up, reported if it is missing.
        int missingId = R.id.ll_car_parking_info;
        LinearLayout llCarParkingInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_car_parking_info);
        if (llCarParkingInfo != null) {
            missingId = R.id.tv_car_number;
            TextView tvCarNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_car_number);
            if (tvCarNumber != null) {
                missingId = R.id.tv_parking_name;
                TextView tvParkingName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_parking_name);
                if (tvParkingName != null) {
                    missingId = R.id.tv_parking_time;
                    TextView tvParkingTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_parking_time);
                    if (tvParkingTime != null) {
                        missingId = R.id.tv_traffic;
                        TextView tvTraffic = (TextView) ViewBindings.findChildViewById(view, R.id.tv_traffic);
                        if (tvTraffic != null) {
                            return new ActivityHomeCardViewItemLongRentBinding((LinearLayout) view, llCarParkingInfo, tvCarNumber, tvParkingName, tvParkingTime, tvTraffic);
                        }
                    }
                }
            }
        }
        // Builds the error from the id that failed. For example, with tv_parking_time absent the
        // first three finds succeed, missingId was last set to tv_parking_time, and that name is
        // what the message reports.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHomeCardViewItemLongRentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static ActivityHomeCardViewItemLongRentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout root, not viewGroup, comes back for
        // bind. The optional addView happens afterwards and needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_home_card_view_item_long_rent, viewGroup, false);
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
