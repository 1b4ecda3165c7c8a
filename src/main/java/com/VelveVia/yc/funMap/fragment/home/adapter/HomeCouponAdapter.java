/*
 * Shows coupon cards with a coloured stripe, formatted amount, name, validity date and icon, and
 * tracks one selected coupon by its code. mArrayMap maps each item's code to whether it is
 * selected. initCheckStates builds it from mItems and mSelectCouponCode at construction and on
 * notifyCouponDataSetChanged, and bindView reads it to show the hook mark. setMultiCallBack
 * attaches a touch listener to the RecyclerView that hands the tapped coupon to the callback,
 * which can then call setSelected.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCouponEntity;
import com.VelveVia.yc.funMap.fragment.home.helper.OnRecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.lorrodex.base.util.StringUtil;

import com.lorrodex.base.callback.MultiCallBack;

import java.util.List;

public class HomeCouponAdapter extends DefaultRecycleViewAdapter<HomeCouponEntity.DataEntity.CouponsEntity> {
    private float radius = (float) 10;
    private String mSelectCouponCode;
    private GradientDrawable mBackground;
    private ArrayMap<String, Boolean> mArrayMap;

    public HomeCouponAdapter(Context context, List<HomeCouponEntity.DataEntity.CouponsEntity> items, String selectCouponCode) {
        super(context, items);
        mSelectCouponCode = selectCouponCode;

        mBackground = new GradientDrawable();
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the two bottom corners are rounded, with radius 10.
        mBackground.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        initCheckStates();
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_dialog_coupon_item;
    }

    private int getColor(String colorValue) {
        // Falls back to blue when the value is empty or Color.parseColor rejects it, for example
        // "#12".
        int lineColor = Color.BLUE;
        if (!TextUtils.isEmpty(colorValue)) {
            try {
                lineColor = Color.parseColor(colorValue);
            } catch (Exception e) {

            }
        }

        return lineColor;
    }

    private CharSequence formatMoneyText(int color, String text) {
        SpannableTextBuilder builder = SpannableTextBuilder.create(text);
        builder.setTextColor(color);
        // getDimension returns pixels, which are truncated to int for the builder.
        builder.setTextSize((int) mContext.getResources().getDimension(R.dimen.dip_50));
        return builder.build();
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, HomeCouponEntity.DataEntity.CouponsEntity data, int position) {
        int lineColor = getColor(data.getValueColor());

        // Each row gets its own copy. mutate() stops setColor from recolouring the shared template
        // and any other row drawn from the same constant state.
        GradientDrawable background = (GradientDrawable) mBackground.getConstantState().newDrawable().mutate();
        background.setColor(lineColor);
        holder.setBackground(R.id.view_line, background);

        TextView textView = holder.getView(R.id.tv_coupon_money);
        if(textView != null) {
            if(!TextUtils.isEmpty(data.getValue())) {
                String money = StringUtil.formatDecimalString(data.getValue());
                String newMoney = "";
                // The dot is escaped because split takes a regex. If the formatted value is
                // "12.5", the parts are "12" and ".5"; if it is "12", the decimal part is filled
                // as ".00".
                String[] numbers = money.split("\\.");

                if (numbers.length >= 2) {
                    newMoney = mContext.getString(R.string.home_coupon_money_text, numbers[0], "." + numbers[1]);
                } else if (numbers.length >= 1) {
                    newMoney = mContext.getString(R.string.home_coupon_money_text, numbers[0], ".00");
                }
                textView.setText(formatMoneyText(lineColor, newMoney));
                textView.setTextColor(lineColor);
            }else {
                textView.setText("");
            }
        }
        holder.setText(R.id.tv_coupon_name, data.getName());

        TextView dateTextView = holder.getView(R.id.tv_coupon_date);
        dateTextView.setText(data.getUseDate());
        if(data.getUseDateColor() == 1) {
            dateTextView.setTextColor(Color.parseColor("#ff0000"));
        }else {
            dateTextView.setTextColor(Color.parseColor("#666666"));
        }

        ImageView imageView = holder.getView(R.id.iv_coupon_icon);
        String littleSkinUrl = data.getLittleSkinUrl();
        if(!TextUtils.isEmpty(littleSkinUrl)) {
            Glide.with(mContext).load(littleSkinUrl).placeholder(R.drawable.home_card_coupon_default_icon).dontAnimate().into(imageView);
        } else {
            Glide.clear(imageView);
            imageView.setImageResource(R.drawable.home_card_coupon_default_icon);
        }

        String code = data.getCode();
        // When the code has no entry in the map, the hook's visibility is not set, so the recycled
        // view keeps its previous state.
        Boolean state = mArrayMap.get(code);
        if(state != null) {
            int visible = state ? View.VISIBLE : View.INVISIBLE;
            holder.setVisible(R.id.iv_select_hook, visible);
        }
    }

    public void notifyCouponDataSetChanged() {
        initCheckStates();
        notifyDataSetChanged();
    }

    private void initCheckStates() {
        // The map is rebuilt from scratch: every item's code maps to false and equal codes share
        // one entry. The selected code is then set to true even if no item has it.
        mArrayMap = new ArrayMap<>();

        for (int i = 0; i < mItems.size(); i++) {
            HomeCouponEntity.DataEntity.CouponsEntity item = mItems.get(i);
            String code = item.getCode();
            mArrayMap.put(code, false);
        }

        if (!TextUtils.isEmpty(mSelectCouponCode)) {
            mArrayMap.put(mSelectCouponCode, true);
        }
    }

    /**
     * Empties the map, so until it is rebuilt bindView finds no entry and sets no hook visibility.
     */
    public void  clearChoices() {
        if (mArrayMap != null)
            mArrayMap.clear();
    }

    public MultiCallBack<View, HomeCouponAdapter> getMultiCallBack() {
        return multiCallBack;
    }

    private MultiCallBack<View, HomeCouponAdapter> multiCallBack;

    public void setMultiCallBack(final RecyclerView recyclerView, final MultiCallBack multiCallBack) {
        this.multiCallBack = multiCallBack;
        // Call this once per RecyclerView: each call adds another touch listener, and each
        // listener delivers every tap again.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Clicks are ignored when the list is empty or the position is unknown or past the last item.
                int adapterPosition = holder.getAdapterPosition();
                int itemCount = mItems.size();

                if (itemCount > 0 && adapterPosition >= 0 && (adapterPosition < itemCount)) {
                    final HomeCouponEntity.DataEntity.CouponsEntity couponEntity = mItems.get(adapterPosition);
                    if (multiCallBack != null) {
                        multiCallBack.execute(recyclerView, couponEntity);
                    }
                }
            }
        });
    }

    public void setSelected(HomeCouponEntity.DataEntity.CouponsEntity couponEntity) {
        String code = couponEntity.getCode();
        // This unboxes the stored Boolean, so the coupon's code must be in the map. Tapping the
        // selected coupon changes nothing. Otherwise the new code becomes the only true entry once
        // notifyCouponDataSetChanged rebuilds the map and redraws every row.
        boolean selected = mArrayMap.get(code);
        if (!selected) {
            mSelectCouponCode = code;
            //清空之前的选择
            clearChoices();

            mArrayMap.put(mSelectCouponCode, true);
            notifyCouponDataSetChanged();
        }
    }
}
