/*
 * Gives typed access to the activity_home_card_view_item_in_time_out layout, whose LinearLayout
 * root holds one Button and eight TextViews. Callers get an instance from one of the two inflate
 * methods, or from bind for a view that already exists. bind is the single checkpoint where every
 * required child is confirmed present. All fields are final and set once in the private
 * constructor, so a binding always refers to the view tree it was built from.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class ActivityHomeCardViewItemInTimeOutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The one view here that bind casts to Button rather than TextView, so the view with id
     * btn_pay must be a Button or a subclass of it.
     */
    @NonNull
    public final Button btnPay;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvParkingMoney;

    @NonNull
    public final TextView tvParkingName;

    @NonNull
    public final TextView tvParkingTime;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayTimeout;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvTraffic;

    private ActivityHomeCardViewItemInTimeOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay, @NonNull TextView tvCarNumber, @NonNull TextView tvParkingMoney, @NonNull TextView tvParkingName, @NonNull TextView tvParkingTime, @NonNull TextView tvPay, @NonNull TextView tvPayTimeout, @NonNull TextView tvReport, @NonNull TextView tvTraffic) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.tvCarNumber = tvCarNumber;
        this.tvParkingMoney = tvParkingMoney;
        this.tvParkingName = tvParkingName;
        this.tvParkingTime = tvParkingTime;
        this.tvPay = tvPay;
        this.tvPayTimeout = tvPayTimeout;
        this.tvReport = tvReport;
        this.tvTraffic = tvTraffic;
    }

    /**
     * Searches for the nine ids in a fixed order, starting with btn_pay and ending with
     * tv_traffic. Each find runs only inside the success branch of the previous one, so at most
     * one lookup fails before control drops to the throw. On success the given view itself becomes
     * rootView through a LinearLayout cast.
     */
    @NonNull
    public static ActivityHomeCardViewItemInTimeOutBinding bind(@NonNull View view) {
        // Id of the view currently being looked up, reported if it is missing.
        int missingId = R.id.btn_pay;
        Button btnPay = (Button) ViewBindings.findChildViewById(view, R.id.btn_pay);
        if (btnPay != null) {
            missingId = R.id.tv_car_number;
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
                            missingId = R.id.tv_pay;
                            TextView tvPay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay);
                            if (tvPay != null) {
                                missingId = R.id.tv_pay_timeout;
                                TextView tvPayTimeout = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_timeout);
                                if (tvPayTimeout != null) {
                                    missingId = R.id.tv_report;
                                    TextView tvReport = (TextView) ViewBindings.findChildViewById(view, R.id.tv_report);
                                    if (tvReport != null) {
                                        missingId = R.id.tv_traffic;
                                        TextView tvTraffic = (TextView) ViewBindings.findChildViewById(view, R.id.tv_traffic);
                                        if (tvTraffic != null) {
                                            return new ActivityHomeCardViewItemInTimeOutBinding((LinearLayout) view, btnPay, tvCarNumber, tvParkingMoney, tvParkingName, tvParkingTime, tvPay, tvPayTimeout, tvReport, tvTraffic);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was updated just before each lookup, so it holds the first id that came back
        // null. For example, if only tv_pay_timeout is missing, six finds succeed, the seventh
        // returns null, and the exception names tv_pay_timeout, not tv_report or tv_traffic.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHomeCardViewItemInTimeOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attachToParent false, so no container is touched and the
        // caller must add getRoot() to a view tree itself.
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static ActivityHomeCardViewItemInTimeOutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout's own root and can
        // be handed to bind. When attachToParent is true the view is added to viewGroup
        // afterwards, which then must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_home_card_view_item_in_time_out, viewGroup, false);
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
