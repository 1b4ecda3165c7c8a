/*
 * Fills list rows from coupon entities, inflating couponlistitemlayout and reusing rows through a
 * ViewHolder kept in each view's tag. getView takes the coupon at the position and inflates and
 * caches the child TextViews only when no recycled view is given. It then hands the holder to
 * bindViewHolder, which writes the value, a unit chosen by coupon type, the name, constraints,
 * expiry and remaining time.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.CouponEntity;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList<CouponEntity> coupons = null;
	private LayoutInflater inflater;

	public CouponAdapter(Context context, ArrayList<CouponEntity> coupons) {
		this.context = context;
		this.coupons = coupons;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Any exception while filling fields is printed and swallowed, so a failing coupon leaves its
	 * row only partly updated.
	 */
	private void bindViewHolder(ViewHolder holder, CouponEntity coupon) {
		try {
			holder.countText.setText(coupon.getCoupon_value());

			/**类型 3 按小时计，其余按元**/
			if(!TextUtils.isEmpty(coupon.getCoupon_type())&& coupon.getCoupon_type().equals("3")){
				holder.unitText.setText(context.getResources().getString(R.string.unit_hour));
			}else {
				holder.unitText.setText(context.getResources().getString(R.string.unit_yuan));
			}

			holder.nameText.setText(coupon.getName());
			holder.descriptionText.setText(coupon.getConstrainsText());
			holder.validText.setText(coupon.getAbsolute_expire_time());
			holder.leftTimeText.setText(coupon.getLeftTime());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getCount() {
		// A null list gives zero rows instead of throwing.
		return coupons != null ? coupons.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the coupon; callers wanting the entity must read it
		// from their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		CouponEntity coupon = coupons.get(position);

		// Without a view to recycle, the layout is inflated against parent without attaching. Each
		// TextView is looked up once and the holder goes into the tag. Recycled rows read that
		// holder back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.couponlistitemlayout, parent, false);
			holder = new ViewHolder();

			holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			holder.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_description);
			holder.validText = (TextView) convertView.findViewById(R.id.tv_valid);
			holder.leftTimeText = (TextView) convertView.findViewById(R.id.tv_lefttime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindViewHolder(holder, coupon);

		return convertView;
	}

	/**
	 * Caches a row's TextViews so recycled rows skip findViewById.
	 */
	final class ViewHolder {
		TextView countText;
		TextView unitText;
		TextView nameText;
		TextView descriptionText;
		TextView validText;
		TextView extraText;
		TextView leftTimeText;
	}

}
