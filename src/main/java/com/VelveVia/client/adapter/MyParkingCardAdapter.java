/*
 * Shows parking cards, where a null entry in the list stands for the row that offers adding a
 * card. getView reuses the holder from the view tag, or builds one on first inflation. It then
 * fills title, subtitle and icon from the entry at that position.
 */
package com.VelveVia.client.adapter;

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

public class MyParkingCardAdapter extends BaseAdapter {

	private Context context;
	private List<MyParkingCardItemEntity> cards;
	private LayoutInflater inflater;
	/**
	 * Holder of the row last bound; each row keeps its own holder in its tag.
	 */
	private ParkingCardViewHolder holder;

	public MyParkingCardAdapter(Context context,
			List<MyParkingCardItemEntity> cards) {
		this.context = context;
		this.cards = cards;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Gives the same result as returning cards.size() directly.
		if (cards.size() > 0) {
			return cards.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {

		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TextView titleText = null;
		TextView subtitleText = null;
		ImageView iconView = null;
		if (view == null) {
			// Inflated without a parent, so the layout params of the item's root are not applied.
			view =inflater.inflate(R.layout.my_paring_card_listview_item_add,
					null);
			iconView = (ImageView) view.findViewById(R.id.item_icon);
			titleText = (TextView) view.findViewById(R.id.item_tv01);
			subtitleText = (TextView) view.findViewById(R.id.item_tv02);
			holder = new ParkingCardViewHolder(titleText, subtitleText, iconView);
			view.setTag(holder);
		} else {
			holder = (ParkingCardViewHolder) view.getTag();
		}
		
		MyParkingCardItemEntity entity = cards.get(position);
		titleText = holder.titleText;
		subtitleText = holder.subtitleText;
		iconView = holder.iconView;
		// 添加一卡通
		if (entity == null) {
			titleText.setText(context.getString(R.string.my_parking_card_adapter_text1));
			subtitleText
					.setText(context.getString(R.string.my_parking_card_adapter_text2));
			return view;
		}

		String cardType = entity.getCardType();
		String title = "";
		// Type "0" selects the wukong_card_name_text name with its icon; every other value,
		// including an empty one, gets the onecard_name_text pair.
		if (cardType.equals("0")) {
			title = context.getString(R.string.wukong_card_name_text);
			iconView.setImageResource(R.drawable.parking_card_type_wukong);
		} else {
			title = context.getString(R.string.onecard_name_text);
			iconView.setImageResource(R.drawable.parking_card_type_yikatong);
		}
		String subtitle = entity.getCardNumber();
		titleText.setText(title);
		subtitleText.setText(subtitle);

		return view;
	}

	private class ParkingCardViewHolder {
		private TextView titleText;
		private TextView subtitleText;
		private ImageView iconView;

		public ParkingCardViewHolder(TextView titleText, TextView subtitleText,
				ImageView iconView) {
			super();
			this.titleText = titleText;
			this.subtitleText = subtitleText;
			this.iconView = iconView;
		}
	}
}
