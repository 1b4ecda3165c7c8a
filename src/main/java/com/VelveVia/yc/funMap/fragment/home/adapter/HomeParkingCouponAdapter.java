/*
 * Binds coupon rows in a recycler list. Each row gets a color strip with rounded bottom corners, a
 * money label whose text depends on the coupon category, the coupon name and, when a fee entity
 * was given, the parking name and plate number. One GradientDrawable is shared by every row and
 * recolored on each bind. The amount string is split at its decimal point so the integer and
 * fraction parts can be passed as separate format arguments.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeParkingCouponEntity;
import com.lorrodex.base.util.SpannableTextBuilder;
import com.lorrodex.base.util.StringUtil;

import java.util.List;

public class HomeParkingCouponAdapter extends DefaultRecycleViewAdapter<HomeParkingCouponEntity.DataEntity.CouponsEntity> {
    private float radius = 10;
    /**
     * A single drawable instance is reused as the background of every row's line view; since each
     * bind sets the same color, sharing it does not carry one row's color into another.
     */
    private GradientDrawable mBackground = new GradientDrawable();
    private HomeCardEntity.DataEntity.ParkingFeeInfosEntity mParkingFeeInfosEntity;

    public HomeParkingCouponAdapter(Context context, List<HomeParkingCouponEntity.DataEntity.CouponsEntity> itemList, HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity) {
        super(context, itemList);
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two bottom corners are rounded, by 10 px.
        mBackground.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        mParkingFeeInfosEntity = parkingFeeInfosEntity;
    }

    private CharSequence formatMoneyText(int color, String text) {
        SpannableTextBuilder builder = SpannableTextBuilder.of(text);
        builder.setColor(color);
        builder.setWidth((int) mContext.getResources().getDimension(R.dimen.dip_50));
        return builder.build();
    }

    /**
     * Falls back to Color.BLUE for a null, empty or unparseable string; here it is only called
     * with a fixed hex value.
     */
    private int getColor(String color) {
        int result = Color.BLUE;
        if (!TextUtils.isEmpty(color)) {
            try {
                result = Color.parseColor(color);
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, HomeParkingCouponEntity.DataEntity.CouponsEntity couponsEntity, int position) {
        int color = getColor("#1a82e2");
        mBackground.setColor(color);
        holder.setBackground(R.id.view_line, mBackground);

        TextView textViewMoney = holder.getView(R.id.tv_coupon_money);
        textViewMoney.setTextColor(color);

        int type = couponsEntity.getCategory();        //优惠券类型 1.小时券，2.金额券，3.折扣券
        // Must be non-null for categories 1 to 3, because split is called on it directly.
        String value = couponsEntity.getCategoryValue();

        if (type == 1) {
            CharSequence charSequence = null;
            // Splits at the decimal point: "2.5" becomes "2" and ".5" for the dotted format, while
            // "3" has no point and uses the single-argument format.
            String[] ary = value.split("\\.");
            if (ary.length >= 2) {
                charSequence = mContext.getString(R.string.home_coupon_hours_dot_text, ary[0], "." + ary[1]);
            } else {
                charSequence = mContext.getString(R.string.home_coupon_hours_text, value);
            }

            textViewMoney.setText(formatMoneyText(color, charSequence.toString()));

        } else if (type == 2) {
            value = StringUtil.formatDecimalString(value);
            String[] ary = value.split("\\.");

            CharSequence charSequence = null;
            // There are three cases: a formatted "12.50" gives "12" and ".50"; "12" gives "12" and
            // ".00"; a string that splits into no parts, such as only dots, falls back to "0" and
            // ".00".
            if (ary.length >= 2) {
                charSequence = mContext.getString(R.string.home_coupon_money_text, ary[0], "." + ary[1]);
            } else if (ary.length >= 1) {
                charSequence = mContext.getString(R.string.home_coupon_money_text, ary[0], ".00");
            } else {
                charSequence = mContext.getString(R.string.home_coupon_money_text, "0", ".00");
            }
            textViewMoney.setText(formatMoneyText(color, charSequence.toString()));

        } else if (type == 3) {
            CharSequence charSequence = null;
            String[] ary = value.split("\\.");
            if (ary.length >= 2) {
                charSequence = mContext.getString(R.string.home_coupon_discount_dot_text, ary[0], "." + ary[1]);
            } else {
                charSequence = mContext.getString(R.string.home_coupon_discount_text, value);
            }

            textViewMoney.setText(formatMoneyText(color, charSequence.toString()));

        } else if (type == 4) {
            // Category 4 shows fixed text and ignores the value; a category outside 1 to 4 leaves
            // the money view with whatever text it already had.
            CharSequence charSequence = mContext.getString(R.string.home_coupon_free_text);

            textViewMoney.setText(formatMoneyText(color, charSequence.toString()));
        }

        holder.setText(R.id.tv_coupon_name, couponsEntity.getCouponFreeName());

        // Without a fee entity these two views are not set, so they keep their layout text or the
        // text from a recycled row.
        if (mParkingFeeInfosEntity != null) {
            CharSequence parkingNameText = mContext.getString(R.string.home_parking_coupon_parking_name, mParkingFeeInfosEntity.getParkingName());
            CharSequence plateNumberText = mContext.getString(R.string.home_parking_coupon_plate_number, mParkingFeeInfosEntity.getPlateNumber());
            holder.setText(R.id.tv_coupon_parking_name, parkingNameText);
            holder.setText(R.id.tv_coupon_plater_number, plateNumberText);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_dialog_parking_coupon_item;
    }

}
