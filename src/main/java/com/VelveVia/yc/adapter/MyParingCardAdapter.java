/*
 * Shows parking cards as rows with a card-type name, a type icon and the card number. A null entry
 * in the list shows two placeholder texts instead. Card type "0" selects one name and icon, and
 * every other value selects the other pair.
 */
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
	/**
	 * Only holds the holder of the row being bound during the current getView call; each row's own
	 * holder lives in its tag.
	 */
	private ViewHolder mHolder;
	private LayoutInflater mInflater;
	public MyParingCardAdapter(Context context,List<MyParkingCardItemEntity> datas){
		this.context = context;
		this.mDatas = datas;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// Both branches return the size, and a null list throws here.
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
			// Inflated with no parent, so layout parameters on the XML root are not applied.
			convertView = mInflater.inflate(R.layout.my_paring_card_listview_item_add,null);
			ImageView ivIcon = (ImageView) convertView.findViewById(R.id.item_icon);
			TextView tvTitle = (TextView) convertView.findViewById(R.id.item_tv01);
			TextView tvSubtitle = (TextView) convertView.findViewById(R.id.item_tv02);
			mHolder = new ViewHolder(tvTitle,tvSubtitle,ivIcon);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		//显示内容
		MyParkingCardItemEntity itemEntity = mDatas.get(position);
		//获取布局
		TextView tvTitle = mHolder.mTvTitle;
		TextView tvSubtitle = mHolder.mTvSubtitle;
		ImageView ivIcon = mHolder.mIvIcon;
		// The icon is left unchanged for a null entry, so a recycled row keeps the previous card's
		// icon.
		if(itemEntity == null){
			tvTitle.setText(context.getString(R.string.my_parking_card_adapter_text1));
			tvSubtitle.setText(context.getString(R.string.my_parking_card_adapter_text2));
		}else{
			String cardType ;
			// A null card type throws here; only the exact string "0" takes the first branch.
			if (itemEntity.getCardType().equals("0")) {
				cardType = context.getString(R.string.wukong_card_name_text);
				ivIcon.setImageResource(R.drawable.parking_card_type_wukong);
			}else{
				cardType = context.getString(R.string.onecard_name_text);
				ivIcon.setImageResource(R.drawable.parking_card_type_yikatong);
			}
			String cardNumber = itemEntity.getCardNumber();
			tvTitle.setText(cardType);
			tvSubtitle.setText(cardNumber);
		}
		
		return convertView;
	}
	private class ViewHolder {
		private TextView mTvTitle,mTvSubtitle;
		private ImageView mIvIcon;
		
		public ViewHolder(TextView tvTitle,TextView tvSubtitle,ImageView ivIcon){
			this.mTvTitle = tvTitle;
			this.mTvSubtitle = tvSubtitle;
			this.mIvIcon = ivIcon;
		}
	}

}
