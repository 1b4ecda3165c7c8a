/*
 * Banner page holder for a payment card. The list-based createView inflates the card layout and
 * routes clicks to toggleCard: true for the payment-method row, false for the header.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;

import java.util.List;

public class PaymentCardHolder implements BannerHolder, View.OnClickListener {

    private Context context;

    private View rootView;

    private LinearLayout paymentMethod;
    private LinearLayout header;
    private EtcpConvenientBanner banner;

    public PaymentCardHolder(EtcpConvenientBanner banner) {
        this.banner = banner;
    }

    /**
     * EtcpCBPageAdapter's custom path calls the three-argument overload instead.
     */
    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public View createView(Context context, List data, int position) {
        // Each call inflates a new layout and overwrites rootView and the child fields, so this
        // holder tracks only its most recent view.
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_card_view_item_in_time_out, null);
        paymentMethod = ViewUtils.findChildView(rootView, R.id.ll_payment_method);
        paymentMethod.setOnClickListener(this);
        header = ViewUtils.findChildView(rootView, R.id.ll_card_view_header);
        // The header uses its own anonymous listener, while the payment row uses this holder,
        // which is why onClick checks only for ll_payment_method.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCard(false);
            }
        });

        return rootView;
    }

    @Override
    public void bindView(Context context, int position, Object data) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_payment_method) {
            toggleCard(true);
        }
    }

    private void toggleCard(boolean selection) {
    }
}
