/*
 * Shows parking tickets for selection and styles each row by four things: whether the ticket is
 * available, whether it carries restriction text, whether its coupon type marks it as a discount,
 * and whether it is flagged as expiring. getView reuses a holder per inflated row and hands each
 * item to setConvertView, which sets the styled views again on each bind. An expired-section
 * header appears on the first unavailable ticket that follows an available one, found by comparing
 * neighbours. Background skins load asynchronously through Glide, and a URL tag on the skin view
 * drops images that arrive after the row was rebound.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.ParkingTicketEntity.ParkingTicketItemEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class SelectParkingTicketAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The constructor and setData replace this reference. getCount treats null as empty, but
     * getItem and getView index it directly.
     */
    private List<ParkingTicketItemEntity> mListParkingTicket = new ArrayList<ParkingTicketItemEntity>();
    private Resources mResources;

    public SelectParkingTicketAdapter(Context context, ArrayList<ParkingTicketItemEntity> list) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();
        mListParkingTicket = list;
    }

    @Override
    public int getCount() {
        return (mListParkingTicket == null ? 0 : mListParkingTicket.size());
    }

    @Override
    public Object getItem(int position) {
        return mListParkingTicket.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ParkingTicketItemEntity item = mListParkingTicket.get(position);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_parking_ticket, parent, false);
            // The type and availability kept in the holder come from the item the row was first
            // inflated for. They are not refreshed when the row is reused.
            holder = new ViewHolder(convertView, item.getBusiness_type(), item.getAvailable());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setConvertView(holder, item, position);
        return convertView;
    }

    public void setData(ArrayList<ParkingTicketItemEntity> list) {
        mListParkingTicket = list;
        notifyDataSetChanged();
    }

    private void setConvertView(ViewHolder holder, ParkingTicketItemEntity item, int position) {
        // Only an available value of exactly "1" counts as usable. Null, empty or any other string
        // is treated as expired.
        boolean isExpiredTicket = !isAvailableTicket(item);
        //折扣券：Coupon_type 的 0x2 位被置位
        int ticketType = 0;
        // A null or unparseable coupon type leaves ticketType at 0, so the ticket is not treated
        // as a discount.
        try {
            ticketType = Integer.parseInt(item.getCoupon_type());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Type "2" gives 2 & 2 = 2 and "3" gives 3 & 2 = 2, so both are discounts. "1" or "4"
        // gives 0.
        boolean isDisCountTicket = (ticketType & 0x00000002) > 0;
        boolean isBsCouponTicket = !TextUtils.isEmpty(item.getRestrictionText());
        boolean isShowExpiredTicketCount = false;
        // Expired rows clear the selection image, which stays visible but empty. Available rows
        // get the normal selection background, which the restriction branch below may override.
        if(isExpiredTicket){
            isShowExpiredTicketCount = isFirstExpiredTicket(position);
            holder.ivSelected.setImageBitmap(null);
        }else{
            holder.ivSelected.setImageResource(R.drawable.selected_parking_ticket_list_img_bg);
        }
        if (isExpiredTicket && isShowExpiredTicketCount) {
            holder.LlExpired.setVisibility(View.VISIBLE);
        } else {
            holder.LlExpired.setVisibility(View.GONE);
        }

        // Colour used for the validity text when the ticket is not flagged as expiring.
        int validColorRes = R.color.color_666666;

        if (isExpiredTicket) { //过期
            if (isBsCouponTicket) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                holder.restrictionTv.setText(item.getRestrictionText());
                holder.ivSkin.setImageResource(R.drawable.etcp_ticket_bs_expired_bg);
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
                holder.ivSkin.setImageResource(R.drawable.etcp_ticket_expired_bg);
            }

            holder.leftIcon
                    .setImageResource(isExpiredTicket ? R.drawable.ic_etcp_gift_gray : R.drawable.ic_etcp_gift);
            holder.tvCount.setTextColor(mResources.getColor(R.color.color_666666));
            holder.tvUnit.setTextColor(mResources.getColor(R.color.color_666666));
            holder.ivIcon.setImageResource(R.drawable.warn_gray);
        } else {        //未过期

            // Non-empty restriction text shows the tips line with that text and picks the special
            // skin and selection art. Otherwise the tips line is hidden.
            if (isBsCouponTicket) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                holder.restrictionTv.setText(item.getRestrictionText());
                holder.ivSkin.setImageResource(R.drawable.etcp_ticket_bs_bg);
                holder.ivSelected.setImageResource(R.drawable.selected_parking_ticket_bs_list_img_bg);
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
                holder.ivSkin.setImageResource(R.drawable.etcp_ticket_white_bg);
                holder.ivSelected.setImageResource(R.drawable.selected_parking_ticket_list_img_bg);
            }

            holder.leftIcon.setImageResource(R.drawable.ic_etcp_gift);
            holder.tvCount.setTextColor(mResources.getColor(R.color.color_41aaf2));
            holder.tvUnit.setTextColor(mResources.getColor(R.color.color_41aaf2));
            holder.ivIcon.setImageResource(R.drawable.warn_blue);
        }

        //背景图加载
        final ImageView ivSkin = holder.ivSkin;
        final String skinUrl = item.getSkin_url();
        // Tags the skin view with this item's URL, even a null or empty one, so a load started for
        // the row's earlier item is ignored when it finishes.
        ivSkin.setTag(R.id.skinIv, skinUrl);

        if (!TextUtils.isEmpty(item.getSkin_url())) {
            Glide.with(mContext).load(item.getSkin_url()).asBitmap().into(new SimpleTarget<Bitmap>(
                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Skips a bitmap whose URL no longer matches the tag, because the recycled row
                    // now shows another ticket.
                    if (!TextUtils.equals(skinUrl, (String) ivSkin.getTag(R.id.skinIv))) {
                        return;
                    }
                    // Scales the downloaded image to the intrinsic size of the local skin drawable
                    // set above, so the remote skin takes the dimensions of the built-in
                    // background.
                    Bitmap skinBitmapTemp = Bitmap
                            .createScaledBitmap(resource, ivSkin.getDrawable().getIntrinsicWidth(),
                                    ivSkin.getDrawable().getIntrinsicHeight(), false);
                    ivSkin.setImageDrawable(new BitmapDrawable(mContext.getResources(), skinBitmapTemp));
                }
            });
        }
        if (isDisCountTicket) {
            holder.leftIcon.setVisibility(View.VISIBLE);
            //折扣券不展示价格
            holder.countLayout.setVisibility(View.GONE);
        } else {
            // Non-discount rows hide the gift icon again, since a recycled row may have shown it.
            holder.leftIcon.setVisibility(View.GONE);
            holder.countLayout.setVisibility(View.VISIBLE);
        }

        holder.tvCount.setText(item.getCoupon_value());
        String couponValueText = (holder.tvCount.getText().toString() + "");
        // Values longer than three characters, such as "1000", drop to 32sp. Values such as "500"
        // and shorter stay at 55sp.
        if (couponValueText.length() > 3) {
            holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        } else {
            holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55);
        }

        // Coupon type "3" uses the hour unit, and any other value, including null, uses the yuan
        // unit. Type "3" also has bit 0x2 set, so its amount block is hidden.
        if (!TextUtils.isEmpty(item.getCoupon_type()) && item.getCoupon_type().equals("3")) {
            holder.tvUnit.setText(mResources.getString(R.string.unit_hour));
        } else {
            holder.tvUnit.setText(mResources.getString(R.string.unit_yuan));
        }
        holder.tvName.setText(item.getName());
        holder.tvDescription.setText(item.getConstrainsText());
        holder.tvValid.setText(item.getUseDate());

        // Only "1" flags the ticket as expiring. It turns the validity text red and shows the red
        // icon. Otherwise the text uses validColorRes and the icon is hidden.
        final boolean isExpiring = "1".equals(item.getIsExpiring());
        holder.tvValid.setTextColor(mResources.getColor(isExpiring ? R.color.red_expire : validColorRes));
        holder.ivRedIcon.setVisibility(isExpiring ? View.VISIBLE : View.GONE);
        holder.ivSelected.setVisibility(View.VISIBLE);
    }

    /**
     * True when this ticket is unavailable and is either first in the list or follows an available
     * ticket. For availabilities "1","1","0","0", position 2 returns true and position 3 returns
     * false. A list that mixes them gets one header per run of unavailable tickets.
     */
    private boolean isFirstExpiredTicket(int position) {
        boolean isFirstExpiredTicket = false;
        if (position == 0) {
            if (!isAvailableTicket(mListParkingTicket.get(position))) {
                isFirstExpiredTicket = true;
            }
        } else {
            if (isAvailableTicket(mListParkingTicket.get(position))
                    || !isAvailableTicket(mListParkingTicket.get(position - 1))) {
                isFirstExpiredTicket = false;
            } else {
                isFirstExpiredTicket = true;
            }
        }
        return isFirstExpiredTicket;
    }

    private boolean isAvailableTicket(ParkingTicketItemEntity item) {
        return "1".equals(item.getAvailable());
    }

    final class ViewHolder {
        LinearLayout LlExpired;
        TextView tvCount;
        TextView tvUnit;
        TextView tvName;
        TextView tvDescription;
        TextView tvValid;
        TextView tvLeftTime;
        ImageView ivSelected;
        ImageView ivSkin;
        View countLayout;
        ImageView leftIcon;
        String type;
        String available;
        View tipsLayout;
        TextView restrictionTv;
        ImageView ivIcon;
        ImageView ivRedIcon;

        public ViewHolder(View view, String type, String available) {
            LlExpired = (LinearLayout) view.findViewById(R.id.ll_expired);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            tvValid = (TextView) view.findViewById(R.id.tv_valid);
            tvLeftTime = (TextView) view.findViewById(R.id.tv_lefttime);
            ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
            ivSkin = (ImageView) view.findViewById(R.id.skinIv);
            this.countLayout = view.findViewById(R.id.countLayout);
            this.leftIcon = (ImageView) view.findViewById(R.id.leftIcon);
            this.tipsLayout = view.findViewById(R.id.tipsLayout);
            this.type = type;
            this.available = available;
            this.restrictionTv = (TextView) view.findViewById(R.id.restrictionTv);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ivRedIcon = (ImageView) view.findViewById(R.id.iv_red_icon);
        }
    }
}
