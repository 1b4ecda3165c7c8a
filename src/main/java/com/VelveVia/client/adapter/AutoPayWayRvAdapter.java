/*
 * Binds payment-method entries to item_payway_np rows and sends taps to PaymentActivity. Each bind
 * treats the status string "2" as opened and uses that to set the status text. It combines the
 * status with the row position to decide the used marker and the flags passed on a tap. Icons load
 * from the entry's icon URL through Glide.
 */
package com.VelveVia.client.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.PaymentActivity;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.PaywayListEntity;
import com.VelveVia.yc.view.shape.ShapeInjectHelper;
import com.lorrodex.base.util.ViewHelper;

import java.util.ArrayList;

public class AutoPayWayRvAdapter extends DefaultRecycleViewAdapter<PaywayListEntity.DataBean> {
    /**
     * Kept as an Activity because it is passed to Glide.with and to
     * PaymentActivity.gotoPaymentActivity.
     */
    private Activity mContext;

    public AutoPayWayRvAdapter(Activity context, ArrayList<PaywayListEntity.DataBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_payway_np;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, final PaywayListEntity.DataBean item, final int position) {
        TextView tvPayName = (TextView) holder.getView(R.id.tv_pay_name);
        ImageView ivPayIcon = (ImageView) holder.getView(R.id.iv_pay_icon);
        TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);
        ImageView ivPayUsed = (ImageView) holder.getView(R.id.iv_pay_used);
        RelativeLayout payLayout = (RelativeLayout) holder.getView(R.id.rl_pay);
        // A new helper is built on every bind and repaints the row background with a white fill,
        // radius 5 and a 2-pixel stroke.
        ShapeInjectHelper shapeInjectHelper = new ShapeInjectHelper(payLayout);
        shapeInjectHelper.backgroundColor(Color.WHITE).radius(5.0F).strokeWidth(2, mContext.getResources().getColor(R.color.white)).setBackground();
        // The marker shows only on the first row, and only when that entry has status "2"; an
        // opened entry at position 1 stays hidden.
        ivPayUsed.setVisibility(position == 0 && "2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        final String title = item.getTitle();
        tvPayName.setText(title);
        tvPayStatus.setText("2".equals(item.getStatus()) ? "已开通" : "未开通");
        com.bumptech.glide.Glide.with(mContext).load(item.getIcon()).dontAnimate().into(ivPayIcon);
        holder.setOnClickListener(R.id.rl_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setDescription(v, "item-" + title);

                // Passes whether this entry is opened, whether it is the opened first row (the
                // same test as the marker), and the entry's pay way.
                PaymentActivity.gotoPaymentActivity(mContext, "2".equals(item.getStatus()), position == 0 && "2".equals(item.getStatus()), item.getPayWay());
            }
        });
    }
}
