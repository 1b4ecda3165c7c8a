/*
 * A bottom-anchored popup that lists up to five plates plus an "all" row and marks which one is
 * selected. The constructor inflates the layout, caches its rows, icons and labels, and gives
 * every row the one click listener the caller passes in. Rows 1 to 5 stay hidden until
 * initViewByPlates fills them from a plate list and puts the check icon on the selected index. A
 * release in the translucent area above the panel dismisses the popup.
 */
package com.VelveVia.yc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.PlateEntity;

import java.util.ArrayList;

public class SelectPicPopupWindow extends PopupWindow {

	/**
	 * Index order matches slot order: the "All" views come first, then plate slots 1 to 5.
	 */
	private LinearLayout llPlateAll, llPlate1, llPlate2, llPlate3, llPlate4, llPlate5;
	private ImageView ivPlateAll, ivPlate1, ivPlate2, ivPlate3, ivPlate4, ivPlate5;
	private TextView tvPlateAll, tvPlate1, tvPlate2, tvPlate3, tvPlate4, tvPlate5;
	private View mMenuView;
	/**
	 * The same listener handles every row, so it has to tell rows apart by the clicked view, for
	 * example by its id.
	 */
	private View.OnClickListener mOnClickListener;

	public SelectPicPopupWindow(Activity context, View.OnClickListener onClickListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root the layout's own root layout params are not applied; width and height
		// are set on the popup below instead.
		mMenuView = inflater.inflate(R.layout.alert_select_plate, null);
		mOnClickListener = onClickListener;
		// initView must run before setOnClickListener, because the listener setup reads the row
		// fields that initView fills.
		initView();
		setOnClickListener();
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The top of pop_layout, in mMenuView coordinates, is the edge of the panel, so a
				// smaller y lies in the dimmed area above it.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				// Only the release dismisses, so a press that starts above the panel and ends
				// inside it does not close the popup.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true for every event keeps touches on the backdrop from passing
				// through to the window below.
				return true;
			}
		});

	}

	private void initView() {
		llPlateAll = (LinearLayout)mMenuView.findViewById(R.id.ll_all_plates);
		llPlate1 = (LinearLayout)mMenuView.findViewById(R.id.ll_plate1);
		llPlate2 = (LinearLayout)mMenuView.findViewById(R.id.ll_plate2);
		llPlate3 = (LinearLayout)mMenuView.findViewById(R.id.ll_plate3);
		llPlate4 = (LinearLayout)mMenuView.findViewById(R.id.ll_plate4);
		llPlate5 = (LinearLayout)mMenuView.findViewById(R.id.ll_plate5);
		// Plate rows start hidden; initViewByPlates shows only as many as there are plates.
		llPlate1.setVisibility(View.GONE);
		llPlate2.setVisibility(View.GONE);
		llPlate3.setVisibility(View.GONE);
		llPlate4.setVisibility(View.GONE);
		llPlate5.setVisibility(View.GONE);


		ivPlateAll = (ImageView)mMenuView.findViewById(R.id.iv_all);
		ivPlate1 = (ImageView)mMenuView.findViewById(R.id.iv_plate1);
		ivPlate2 = (ImageView)mMenuView.findViewById(R.id.iv_plate2);
		ivPlate3 = (ImageView)mMenuView.findViewById(R.id.iv_plate3);
		ivPlate4 = (ImageView)mMenuView.findViewById(R.id.iv_plate4);
		ivPlate5 = (ImageView)mMenuView.findViewById(R.id.iv_plate5);

		tvPlateAll = (TextView)mMenuView.findViewById(R.id.tv_all_plates);
		tvPlate1 = (TextView)mMenuView.findViewById(R.id.tv_plate1);
		tvPlate2 = (TextView)mMenuView.findViewById(R.id.tv_plate2);
		tvPlate3 = (TextView)mMenuView.findViewById(R.id.tv_plate3);
		tvPlate4 = (TextView)mMenuView.findViewById(R.id.tv_plate4);
		tvPlate5 = (TextView)mMenuView.findViewById(R.id.tv_plate5);
	}

	private void setOnClickListener() {
		llPlateAll.setOnClickListener(mOnClickListener);
		llPlate1.setOnClickListener(mOnClickListener);
		llPlate2.setOnClickListener(mOnClickListener);
		llPlate3.setOnClickListener(mOnClickListener);
		llPlate4.setOnClickListener(mOnClickListener);
		llPlate5.setOnClickListener(mOnClickListener);
	}

	/**
	 * For example, three plates with position 1 show rows 1 to 3 with their car numbers, put the
	 * check on row 2 and hide the "all" check. A null list counts as zero plates, so only the
	 * "all" check is set.
	 */
	public void initViewByPlates(ArrayList<PlateEntity.PlateInfo> plates, int position) {
		int count = plates == null ? 0 : plates.size();
		// A position of -1 means "all" is selected.
		if (-1 == position) {
			ivPlateAll.setVisibility(View.VISIBLE);
		} else {
			ivPlateAll.setVisibility(View.GONE);
		}
		for (int i = 0; i < count; i++) {
			PlateEntity.PlateInfo item = plates.get(i);

			// List index i fills slot i+1. The default branch ignores entries past the fifth, so
			// at most five plates are shown.
			switch (i) {
			case 0:
				llPlate1.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned
				// whether or not a row is checked.
				ivPlate1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
				tvPlate1.setText(item.getCarNumber());
				break;
			case 1:
				llPlate2.setVisibility(View.VISIBLE);
				ivPlate2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
				tvPlate2.setText(item.getCarNumber());
				break;
			case 2:
				llPlate3.setVisibility(View.VISIBLE);
				ivPlate3.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
				tvPlate3.setText(item.getCarNumber());
				break;
			case 3:
				llPlate4.setVisibility(View.VISIBLE);
				ivPlate4.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
				tvPlate4.setText(item.getCarNumber());
				break;
			case 4:
				llPlate5.setVisibility(View.VISIBLE);
				ivPlate5.setVisibility(position == 4 ? View.VISIBLE : View.INVISIBLE);
				tvPlate5.setText(item.getCarNumber());
				break;

			default:
				break;
			}
		}
	}


}
