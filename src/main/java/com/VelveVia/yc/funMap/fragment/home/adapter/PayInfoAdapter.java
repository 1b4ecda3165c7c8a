/*
 * Binds pay-info rows, each with an optional icon, a colored name on the left and a value on the
 * right. A row is shown normally when it has no free switch. It is hidden when the switch is set
 * and the item is hidden. Otherwise it is shown with an optional info icon that opens a link and,
 * for free items, a styled value built by getText.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.PayInfoItem;
import com.VelveVia.yc.util.UriUtils;
import com.bumptech.glide.Glide;
import com.lorrodex.base.util.StylePhrase;

import java.util.List;

public class PayInfoAdapter extends DefaultRecycleViewAdapter<PayInfoItem> {

    public PayInfoAdapter(Context context, List<PayInfoItem> list) {
        super(context, list);
    }

    private int getColor(String color) {
        // Opaque fallback color used when the color string is null or fails to parse.
        int result = 0XFFFF5700;
        try {
            result = Color.parseColor(color);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Formats the value into the free-text template. The brace style gets the right color plus a
     * strikethrough span, and the bracket style gets the free color. An empty value or an empty
     * result yields the empty string.
     */
    private CharSequence getText(PayInfoItem payInfoItem) {
        String value = payInfoItem.getValue();
        if (TextUtils.isEmpty(value)) return "";

        String freeText = mContext.getResources().getString(R.string.pay_info_free_text, value);
        StylePhrase stylePhrase = StylePhrase.of(freeText)
                .setBraceColor(getColor(payInfoItem.getRightColor()))
                .setBracketColor(getColor(payInfoItem.getFreeColor()));
        stylePhrase.getBraceBuilder().addSpan(new StrikethroughSpan());

        CharSequence charSequence = stylePhrase.build();
        if (TextUtils.isEmpty(charSequence)) return "";
        return charSequence;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, PayInfoItem item, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvLeftText = holder.getView(R.id.tv_left_text);
        TextView tvRightText = holder.getView(R.id.tv_right_text);
        ImageView ivInfo = holder.getView(R.id.iv_info);

        int iconId = item.getIconId();
        // An icon id of -1 means no icon, so the view is removed from the layout.
        if (iconId != -1) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iconId);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        tvLeftText.setText(item.getName());
        tvLeftText.setTextColor(getColor(item.getLeftColor()));

        // Reset first because rows are recycled, and an earlier hidden item would otherwise leave
        // this row GONE.
        holder.itemView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getFreeSwitch())) {
            //正常使用
            ivInfo.setVisibility(View.GONE);
            tvRightText.setText(item.getValue());
            tvRightText.setTextColor(getColor(item.getRightColor()));
        } else if (item.isHidden()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            String iconUrl = item.getIcon();
            if (!TextUtils.isEmpty(iconUrl)) {
                ivInfo.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(iconUrl)
                        .into(ivInfo);
                String clickUrl = item.getClickUrl();
                // Clears any listener left from a recycled row before possibly adding one for this
                // item's link.
                ivInfo.setOnClickListener(null);
                if (!TextUtils.isEmpty(clickUrl)) {
                    ivInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UriUtils.openUrl(mContext, -1, clickUrl, "");
                        }
                    });
                }
            } else {
                ivInfo.setVisibility(View.GONE);
            }

            if (item.isFree()) {
                // No text color is set here; the colors come from the spans that getText builds.
                tvRightText.setText(getText(item));
            } else {
                tvRightText.setText(item.getValue());
                tvRightText.setTextColor(getColor(item.getRightColor()));
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_dialog_pay_info_item;
    }
}
