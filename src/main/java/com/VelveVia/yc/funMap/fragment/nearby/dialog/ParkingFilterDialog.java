/*
 * Shows a full-width popup with two filter rows, an "all" row and a "pay" row, and highlights the
 * row that matches the given status. The constructor inflates the layout, wires the click and key
 * listeners, then applies the initial status. Tapping a row highlights it, reports its index 0 or
 * 1 to the caller's listener and closes the popup; the close icon and the back key only close it.
 */
package com.VelveVia.yc.funMap.fragment.nearby.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.VelveVia.yc.R;

public class ParkingFilterDialog extends PopupWindow implements View.OnClickListener, View.OnKeyListener {

    Context mContext;
    OnClickDialogImp listener;

    View viewAll, viewPay;

    TextView tvAllValue, tvPayValue, tvAllTop, tvPayTop;

    /**
     * Status 1 starts with the pay row highlighted; any other value, such as 0 or 2, highlights
     * the all row. onCreate must run first because setCurrentStatus uses the views that initView
     * looks up.
     */
    public ParkingFilterDialog(Context mContext, int status, OnClickDialogImp listener) {
        this.listener = listener;
        this.mContext = mContext;
        onCreate();
        setCurrentStatus(status);
    }

    private void initView(View view) {

        viewAll = view.findViewById(R.id.linear_all);
        viewAll.setOnClickListener(this);
        tvAllTop = (TextView) view.findViewById(R.id.tv_parking_all_top);
        tvAllValue = (TextView) view.findViewById(R.id.tv_parking_all_val);

        viewPay = view.findViewById(R.id.linear_pay);
        viewPay.setOnClickListener(this);
        tvPayValue = (TextView) view.findViewById(R.id.tv_parking_pay_val);
        tvPayTop = (TextView) view.findViewById(R.id.tv_parking_pay_top);
        view.findViewById(R.id.iv_close).setOnClickListener(this);

    }

    private void onCreate() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own width and height settings below decide its
        // size.
        View view = inflater.inflate(R.layout.dialog_parking_filter, null);
        view.setOnKeyListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        initView(view);
    }

    private void setCurrentStatus(int status) {
        if (status == 1) {
            setSelectView(viewAll, tvAllValue, tvAllTop, false);
            setSelectView(viewPay, tvPayValue, tvPayTop, true);
        } else {
            setSelectView(viewAll, tvAllValue, tvAllTop, true);
            setSelectView(viewPay, tvPayValue, tvPayTop, false);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two rows change the status and notify the listener; the close icon matches no
        // case and falls through to dismiss, so every click closes the popup.
        switch (view.getId()) {
            case R.id.linear_all:
                setCurrentStatus(0);
                listener.onClickItem(0);
                break;
            case R.id.linear_pay:
                setCurrentStatus(1);
                listener.onClickItem(1);
                break;
        }
        dismiss();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Consumes only the back key, which closes the popup; returning false lets other keys be
        // handled elsewhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听手机返回键
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Switches a row between a highlighted set and a greyed set of text colours and background
     * drawables, changing the row background, the value text and the top label together.
     */
    private void setSelectView(View view, TextView value, TextView top, boolean isSelect) {
        if (isSelect) {
            top.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            value.setTextColor(mContext.getResources().getColor(R.color.c_1a82e2));
            view.setBackgroundResource(R.drawable.bg_circle_border_5_1a8ae2);
            top.setBackgroundResource(R.drawable.bg_circle_90_1a82e2);
        } else {
            top.setTextColor(mContext.getResources().getColor(R.color.color_f1f2f3));
            value.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            view.setBackgroundResource(R.drawable.bg_circle_border_5_cccccc);
            top.setBackgroundResource(R.drawable.bg_circle_90_cccccc);
        }
    }

    /**
     * Receives 0 for the all row and 1 for the pay row, the same values setCurrentStatus accepts.
     */
    public interface OnClickDialogImp {
        void onClickItem(int index);
    }

}
