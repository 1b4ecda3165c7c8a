/*
 * Shows CouponEntity values in rows inflated from couponlistitemlayout, keeping each row's
 * TextViews in a ViewHolder stored as the view's tag so recycled rows skip the lookups. getView
 * picks or builds the holder, then updateViews writes the coupon's fields into it. getCount
 * tolerates a null list, but getView indexes the list directly.
 */
package com.VelveVia.yc.adapter;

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

public class CouponListAdapter extends BaseAdapter {

	private Context mContext = null;
	private LayoutInflater mLayoutInflater;
	private ArrayList<CouponEntity> mCouponList = null;

	public CouponListAdapter(Context context ,ArrayList<CouponEntity> coupones){
		this.mContext = context;
		this.mCouponList = coupones;
		mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows.
		return mCouponList != null ? mCouponList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Hands back the boxed position, not the coupon, so callers must look the entity up
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		CouponEntity itme=mCouponList.get(position);
		
		if(convertView == null){
			convertView = mLayoutInflater.inflate(R.layout.couponlistitemlayout,parent,false);

			holder = new ViewHolder();
			holder.tvCount= (TextView)convertView.findViewById(R.id.tv_count);
			holder.tvUnit= (TextView)convertView.findViewById(R.id.tv_unit);
			holder.tvName= (TextView)convertView.findViewById(R.id.tv_name);
			holder.tvDescription= (TextView)convertView.findViewById(R.id.tv_description);
			holder.tvValid= (TextView)convertView.findViewById(R.id.tv_valid);
			holder.tvLeftTime= (TextView)convertView.findViewById(R.id.tv_lefttime);
			
			convertView.setTag(holder);
		}else
			holder = (ViewHolder)convertView.getTag();
		updateViews(holder,itme);
		return convertView;
	}

	
	private void updateViews(ViewHolder holder,CouponEntity info) {
		try {
			holder.tvCount.setText(info.getCoupon_value());		
			// Coupon type "3" selects the hour unit; any other value, including empty or null,
			// selects the yuan unit.
			if (!TextUtils.isEmpty(info.getCoupon_type())
					&& info.getCoupon_type().equals("3")) {
				holder.tvUnit.setText(mContext.getResources().getString(
						R.string.unit_hour));
			} else {
				holder.tvUnit.setText(mContext.getResources().getString(
						R.string.unit_yuan));
			}
			holder.tvName.setText(info.getName());
			holder.tvDescription.setText(info.getConstrainsText());
			holder.tvValid.setText(info.getAbsolute_expire_time());
			holder.tvLeftTime.setText(info.getLeftTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	final class ViewHolder{
		TextView tvTitle;
		TextView tvCount;
		TextView tvUnit;
		TextView tvName;
		TextView tvDescription;
		TextView tvValid;
		TextView tvLeftTime;
	}

}
