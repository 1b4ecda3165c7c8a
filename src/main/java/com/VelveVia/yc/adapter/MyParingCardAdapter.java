package com.VelveVia.yc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.MyParkingCardItemEntity;

import java.util.List;

/**
 *
 *我的停车卡适配器
 */
public class MyParingCardAdapter extends BaseAdapter {
	
	private Context context;
	private List<MyParkingCardItemEntity> mDatas;
	private ViewHolder mHolder;
	private LayoutInflater mInflater;
	/**
	 * datas must be non-null, since getCount and getView use it directly.
	 */
	public MyParingCardAdapter(Context context,List<MyParkingCardItemEntity> datas){
		this.context = context;
		this.mDatas = datas;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		if(mDatas.size() > 0){
			return mDatas.size();
		}else{
			return 0;
		}
	}
	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.my_paring_card_listview_item_add,null);
			ImageView ivIcon = (ImageView) convertView.findViewById(R.id.item_icon);
			TextView tv001 = (TextView) convertView.findViewById(R.id.item_tv01);
			TextView tv002 = (TextView) convertView.findViewById(R.id.item_tv02);
			mHolder = new ViewHolder(tv001,tv002,ivIcon);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		//显示内容
		MyParkingCardItemEntity itemEntity = mDatas.get(position);
		//获取布局
		TextView tv001 = mHolder.mTv001;
		TextView tv002 = mHolder.mTv002;
		ImageView ivIcon = mHolder.mIvIcon;
		// A null entry is shown as the two fixed prompt strings instead of a card; the icon is not
		// changed.
		if(itemEntity == null){
			tv001.setText(context.getString(R.string.my_parking_card_adapter_text1));
			tv002.setText(context.getString(R.string.my_parking_card_adapter_text2));
		}else{
			String cardType ;
			// Card type "0" is the wukong card. Any other value is shown as the one-card type.
			// getCardType must not return null.
			if (itemEntity.getCardType().equals("0")) {
				cardType = context.getString(R.string.wukong_card_name_text);
				ivIcon.setImageResource(R.drawable.parking_card_type_wukong);
			}else{
				cardType = context.getString(R.string.onecard_name_text);
				ivIcon.setImageResource(R.drawable.parking_card_type_yikatong);
			}
			String cardNumber = itemEntity.getCardNumber();
			tv001.setText(cardType);
			tv002.setText(cardNumber);
		}
		
		return convertView;
	}
	private class ViewHolder {
		private TextView mTv001,mTv002;
		private ImageView mIvIcon;
		
		public ViewHolder(TextView tv001,TextView tv002,ImageView ivIcon){
			this.mTv001 = tv001;
			this.mTv002 = tv002;
			this.mIvIcon = ivIcon;
		}
	}

}
