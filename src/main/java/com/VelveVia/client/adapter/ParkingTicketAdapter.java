/*
 * Binds parking-coupon entries to rows of a list view, one inflated item layout per ticket, with
 * its views cached in a holder stored as the row's tag. getView fetches the ticket, creates or
 * reuses the holder, then passes both to bindTicket. bindTicket picks backgrounds, colours, icons
 * and visibility from the ticket's availability, restriction text, coupon type and expiring flag.
 * A ticket whose available field is not "1" is drawn greyed, and the first such ticket after an
 * available one carries an expired section header. An optional remote skin image is loaded with
 * Glide into a target kept on the holder, so that load can be cleared when the row is rebound.
 */
package com.VelveVia.client.adapter;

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
import com.VelveVia.yc.entity.ParkingTicketEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Name:停车券列表单项的Adapter
 */

public class ParkingTicketAdapter extends BaseAdapter {

    private Context context;
    private Resources resources;
    private LayoutInflater inflater;
    /**
     * Holds the adapter's data; the constructor or setTickets may set it to null, which getCount
     * reports as zero rows.
     */
    private List<ParkingTicketEntity.ParkingTicketItemEntity> tickets = new ArrayList<ParkingTicketEntity
        .ParkingTicketItemEntity>();

    public ParkingTicketAdapter(Context context, ArrayList<ParkingTicketEntity
        .ParkingTicketItemEntity> list) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resources = this.context.getResources();
        this.tickets = list;
    }

    /**
     * Only the exact string "1" counts as available; null, empty or any other value is treated as
     * expired.
     */
    private boolean isAvailable(ParkingTicketEntity.ParkingTicketItemEntity ticket) {
        return "1".equals(ticket.getAvailable());
    }

    /**
     * Returns true when this row should carry the expired header: position 0 if that ticket is
     * unavailable, otherwise an unavailable row whose predecessor is available. For availability
     * 1,1,0,0 only position 2 gets the header. It is called only for unavailable tickets, so
     * position 0 always takes the first branch and position - 1 is never negative.
     */
    private boolean isExpiredSectionStart(int position) {
        boolean flag = false;
        if ((position == 0) && (!isAvailable(tickets.get(position)))) {
            flag = true;
        } else if (!isAvailable(tickets.get(position)) && isAvailable(tickets.get(position - 1))) {
            flag = true;
        }
        return flag;
    }

    /**
     * Sets every view the ticket affects on each call, because a recycled holder still shows the
     * previous ticket's state; that is why each visibility change has both branches.
     */
    private void bindTicket(ParkingTicketViewHolder holder, ParkingTicketEntity
        .ParkingTicketItemEntity ticket, int position) {
        boolean isExpired = !isAvailable(ticket);
        boolean needDisplayExpire = false;
        int type = 0;
        // An unparsable coupon type leaves type at 0, so the ticket is handled as a non-business
        // one.
        try {
            type = Integer.parseInt(ticket.getCoupon_type());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // bit 2 of the coupon type marks a business gift ticket
        boolean isBusinessTicket = (type & 2) > 0;
        boolean hasRestriction = !TextUtils.isEmpty(ticket.getRestrictionText());
        // selectedIcon is cleared for expired tickets and given the default selection background
        // otherwise; the available branch below may switch it to the restricted variant.
        if (isExpired) {
            needDisplayExpire = isExpiredSectionStart(position);
            holder.selectedIcon.setImageBitmap(null);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.selected_parking_ticket_list_img_bg);
        }
        if (isExpired && needDisplayExpire) {
            holder.expiredLayout.setVisibility(View.VISIBLE);
        } else {
            holder.expiredLayout.setVisibility(View.GONE);
        }
        // This is the default date colour; red_expire replaces it below when the ticket is flagged
        // as expiring.
        int dateTextColor = R.color.color_666666;
        if (isExpired) {

            // Restricted tickets show the tips row with the restriction text and use their own
            // skin background, and the expired and available branches each pick their own pair of
            // skins.
            if (hasRestriction) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                holder.restrictionText.setText(ticket.getRestrictionText());
                holder.skinImage.setImageResource(R.drawable.etcp_ticket_bs_expired_bg);
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
                holder.skinImage.setImageResource(R.drawable.etcp_ticket_expired_bg);
            }
            holder.leftIcon.setImageResource(isExpired ? R.drawable
                .ic_etcp_gift_gray : R.drawable.ic_etcp_gift);
            holder.count.setTextColor(resources.getColor(R.color.color_666666));
            holder.unit.setTextColor(resources.getColor(R.color.color_666666));
            holder.icon.setImageResource(R.drawable.warn_gray);
        } else {
            holder.leftIcon.setImageResource(R.drawable.ic_etcp_gift);
            if (hasRestriction) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                holder.restrictionText.setText(ticket.getRestrictionText());
                holder.skinImage.setImageResource(R.drawable.etcp_ticket_bs_bg);
                holder.selectedIcon.setImageResource(R.drawable.selected_parking_ticket_bs_list_img_bg);
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
                holder.skinImage.setImageResource(R.drawable.etcp_ticket_white_bg);
                holder.selectedIcon.setImageResource(R.drawable.selected_parking_ticket_list_img_bg);
            }
            holder.count.setTextColor(resources.getColor(R.color.color_41aaf2));
            holder.unit.setTextColor(resources.getColor(R.color.color_41aaf2));
            holder.icon.setImageResource(R.drawable.warn_blue);
        }

        // Captured as a final local so the Glide callback can reach the image view.
        final ImageView skinImage = holder.skinImage;
        // The holder's previous load is cleared first, so a slow request for a ticket shown
        // earlier in this recycled row cannot overwrite the new row's skin.
        if (holder.skinTarget != null) {
            Glide.clear(holder.skinTarget);
            holder.skinTarget = null;
        }
        if (!TextUtils.isEmpty(ticket.getSkin_url())) {
            holder.skinTarget = Glide.with(context)
                .load(ticket.getSkin_url())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super
                        Bitmap> glideAnimation) {
                        // The downloaded bitmap is scaled to the intrinsic size of the local skin
                        // drawable set above, so the remote skin takes that drawable's dimensions.
                        Bitmap scaleBmp = Bitmap.createScaledBitmap(resource, skinImage
                            .getDrawable()
                            .getIntrinsicWidth(), skinImage.getDrawable().getIntrinsicHeight(), false);
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), scaleBmp);
                        skinImage.setImageDrawable(drawable);
                    }
                });
        }

        // Business tickets show the gift icon in place of the amount block; others show the amount
        // and hide the icon.
        if (isBusinessTicket) {
            holder.leftIcon.setVisibility(View.VISIBLE);
            holder.countLayout.setVisibility(View.GONE);
        } else {
            holder.leftIcon.setVisibility(View.GONE);
            holder.countLayout.setVisibility(View.VISIBLE);
        }
        holder.count.setText(ticket.getCoupon_value());
        // Values longer than three characters get the smaller font: "50" stays at 55sp while
        // "120.5" drops to 32sp.
        if (("" + holder.count.getText().toString()).length() > 3) {
            holder.count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        } else {
            holder.count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55);
        }


        String unitStr;
        // Coupon type "3" takes the unit_hour string; every other type, including an empty one,
        // uses unit_yuan.
        if (!TextUtils.isEmpty(ticket.getCoupon_type()) && ticket.getCoupon_type().equals("3")) {
            unitStr = resources.getString(R.string.unit_hour);
        } else {
            unitStr = resources.getString(R.string.unit_yuan);
        }
        holder.unit.setText(unitStr);
        holder.name.setText(ticket.getName());
        holder.description.setText(ticket.getConstrainsText());
        holder.validDate.setText(ticket.getUseDate());
        // An isExpiring value of "1" turns the valid-date text red and shows the red icon; any
        // other value keeps the default colour and hides the icon.
        boolean needDisplayLimitTime = "1".equals(ticket.getIsExpiring());
        holder.validDate.setTextColor(resources.getColor(needDisplayLimitTime ? R.color
            .red_expire : dateTextColor));
        holder.redIcon.setVisibility(needDisplayLimitTime ? View.VISIBLE : View.GONE);

        holder.selectedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the given list reference rather than a copy, then asks the list view to redraw.
     */
    public void setTickets(ArrayList<ParkingTicketEntity.ParkingTicketItemEntity> list) {
        this.tickets = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == this.tickets) {
            return 0;
        }
        return this.tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return this.tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The ticket is read before inflation because a new holder is built with that ticket's
     * business type and availability.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParkingTicketViewHolder viewHolder = null;
        ParkingTicketEntity.ParkingTicketItemEntity ticket = tickets.get(position);
        //如果view未被实例化过，缓存池中没有对应的缓存
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_parking_ticket, parent, false);
            viewHolder = new ParkingTicketViewHolder(convertView, ticket.getBusiness_type(), ticket
                .getAvailable());
            //view设置标签
            convertView.setTag(viewHolder);
        } else {
            //已经被实例化了
            viewHolder = (ParkingTicketViewHolder) convertView.getTag();
        }

        //赋值
        bindTicket(viewHolder, ticket, position);
        //返回View
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row, and skinTarget keeps
     * the row's pending Glide load between binds. businessType and available come from the ticket
     * bound when the row was inflated, and bindTicket does not update them.
     */
    final class ParkingTicketViewHolder {
        LinearLayout expiredLayout;
        TextView count;
        TextView unit;
        TextView name;
        TextView description;
        TextView validDate;
        TextView leftTime;
        ImageView selectedIcon;
        ImageView skinImage;
        ImageView leftIcon;
        View countLayout;
        View tipsLayout;
        String businessType;
        String available;
        TextView restrictionText;
        ImageView icon;
        ImageView redIcon;
        SimpleTarget<Bitmap> skinTarget;

        public ParkingTicketViewHolder(View view, String businessType, String available) {
            this.expiredLayout = (LinearLayout) view.findViewById(R.id.ll_expired);
            this.count = (TextView) view.findViewById(R.id.tv_count);
            this.unit = (TextView) view.findViewById(R.id.tv_unit);
            this.name = (TextView) view.findViewById(R.id.tv_name);
            this.description = (TextView) view.findViewById(R.id.tv_description);
            this.validDate = (TextView) view.findViewById(R.id.tv_valid);
            this.leftTime = (TextView) view.findViewById(R.id.tv_lefttime);
            this.selectedIcon = (ImageView) view.findViewById(R.id.iv_selected);
            this.skinImage = (ImageView) view.findViewById(R.id.skinIv);
            this.countLayout = view.findViewById(R.id.countLayout);
            this.leftIcon = (ImageView) view.findViewById(R.id.leftIcon);
            this.tipsLayout = view.findViewById(R.id.tipsLayout);
            this.businessType = businessType;
            this.available = available;
            this.restrictionText = (TextView) view.findViewById(R.id.restrictionTv);
            this.icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.redIcon = (ImageView) view.findViewById(R.id.iv_red_icon);
        }

    }
}
