/*
 * Payment-method list whose rows show an icon, a name and an optional info text with an item-given
 * color and an optional rounded outline. The check mark follows the selection state kept by the
 * base class.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.funMap.fragment.home.entity.PaymentEntity;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Set;

public class TrdPaymentAdapter extends PaymentAdapter {

    public TrdPaymentAdapter(Context context, List<PaymentEntity> list, Set<String> set) {
        super(context, list, set);
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, PaymentEntity item, int position) {
        ImageView imageView = holder.getView(R.id.iv_payment_icon);

        Glide.with(mContext)
                .load(item.getImage())
                .dontAnimate()
                .into(imageView);

        holder.setText(R.id.tv_payment_text, item.getName());
        TextView info = holder.getView(R.id.tv_payment_info);
        String text = item.getText();

        // Empty or null text hides the info view; the other branch makes it visible again, so
        // recycled rows recover.
        if (TextUtils.isEmpty(text)) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
            info.setText(text);

            int color;
            // Any parse failure, including a null color, falls back to the fixed #717171.
            try {
                color = Color.parseColor(item.getColor());
            } catch (Exception e) {
                color = Color.parseColor("#717171");
            }

            info.setTextColor(color);
            // A frame flag of "1", in any letter case, draws a rounded outline 2 px wide with a 4
            // px radius in the text color. Both branches set size, background and padding, so a
            // recycled row never keeps the other style.
            if (item.getHasFrame().equalsIgnoreCase("1")) {
                //显示文字边框样式
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(4);


                gradientDrawable.setStroke(2, color);

                // Text size is given in dp, while the stroke, radius and padding values are in
                // pixels.
                info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
                info.setBackground(gradientDrawable);
                info.setPadding(10, 0, 10, 0);

            } else {
                info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                info.setBackground(null);
                info.setPadding(0, 0, 0, 0);
            }
        }
        holder.setVisible(R.id.iv_payment_hook, mCheckStates.get(position) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_dialog_trd_payment_item;
    }
}
