/*
 * Payment-method list with an optional alternate style. The flag picks the row layout and, when
 * set, prefixes a fixed label to each item's info text; the check mark follows the selection state
 * kept by the base class.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.funMap.fragment.home.entity.PaymentEntity;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Set;

public class SelfPaymentAdapter extends PaymentAdapter {

    //是否使用坏账样式
    private boolean bUseBadStyle = false;

    public SelfPaymentAdapter(Context context, List<PaymentEntity> list, Set<String> set) {
        super(context, list, set);
    }

    @Override
    public int getLayoutId(int viewType) {
        return bUseBadStyle ? R.layout.fragment_dialog_payment_style_item : R.layout.fragment_dialog_payment_item;
    }

    /**
     * Affects only getLayoutId and bindView calls made after it is set.
     */
    public void setBadBalanceStyle(boolean useBadStyle) {
        bUseBadStyle = useBadStyle;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, PaymentEntity item, int position) {

        ImageView imageView = holder.getView(R.id.iv_payment_icon);
        Glide.with(mContext)
                .load(item.getImage())
                .dontAnimate()
                .into(imageView);

        holder.setText(R.id.tv_payment_text, item.getName());
        if (bUseBadStyle) {
            holder.setText(R.id.tv_payment_info, "可用无门槛停车券" + item.getText());
        } else {
            holder.setText(R.id.tv_payment_info, item.getText());
        }
        // INVISIBLE rather than GONE keeps the hook's space, so the row layout does not shift when
        // the selection changes.
        holder.setVisible(R.id.iv_payment_hook, mCheckStates.get(position) ? View.VISIBLE : View.INVISIBLE);
    }
}
