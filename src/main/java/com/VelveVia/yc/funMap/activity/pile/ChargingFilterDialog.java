/*
 * A popup lets the user toggle three charging-station filters (idle status, fast and slow) and
 * hands the result back as a two-int code. The constructor decodes the incoming code into the
 * selected flags before inflating the layout, because initView ends by painting every option from
 * those flags. Each click flips one flag and repaints that option. Fast and slow are coupled so
 * that turning one off forces the other on. Confirm and select-all dismiss the popup and pass
 * filter(selected) to the ChargingListener, while close and the back key only dismiss it.
 */
package com.VelveVia.yc.funMap.activity.pile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.VelveVia.yc.R;

public class ChargingFilterDialog extends PopupWindow implements View.OnClickListener, View.OnKeyListener {
    Context mContext;
    /**
     * When false, the close icon and the select-all text are hidden and get no click listener, so
     * the popup can only be left by confirming or pressing back.
     */
    boolean isNeedClose;
    /**
     * 设置状态 空闲
     */
    TextView tvEmptyTop, tvEmptyValue;
    /**
     * 设置数量 快
     */
    TextView tvQuicklyTop, tvQuicklyValue;
    /**
     * 设置数量 慢
     */
    TextView tvSlowlyTop, tvSlowlyValue;
    /**
     * 关闭按钮
     */
    ImageView ivClose;

    View viewEmpty;
    View viewQuickly;
    View viewSlowly;

    ChargingListener listener;
    /**
     * Index 0 is idle status, 1 is fast and 2 is slow; the defaults (idle off, fast and slow on)
     * survive only where setDefaultStatus does not overwrite them.
     */
    boolean selected[] = {false, true, true};

    public ChargingFilterDialog(Context mContext, boolean isNeedClose, int[] filter, ChargingListener listener) {
        this.listener = listener;
        this.mContext = mContext;
        this.isNeedClose = isNeedClose;
        setDefaultStatus(filter);
        onCreate();
    }

    /**
     * Turns fast on and repaints it only if it is off; it runs when slow is switched off, so at
     * least one speed option stays selected.
     */
    private void checkStatusQuickly() {
        if (!selected[1]) {
            selected[1] = true;
            setSelectView(viewQuickly, tvQuicklyValue, tvQuicklyTop, selected[1]);
        }
    }

    /**
     * Mirror of checkStatusQuickly: forces slow on when fast has just been switched off.
     */
    private void checkStatusSlowly() {
        if (!selected[2]) {
            selected[2] = true;
            setSelectView(viewSlowly, tvSlowlyValue, tvSlowlyTop, selected[2]);
        }
    }

    /**
     * Looks up and wires every option view, then paints them all from selected, so
     * setDefaultStatus must already have run.
     */
    private void initView(View view) {
        TextView allSelected = view.findViewById(R.id.tv_all_selected);
        // 设置状态-空闲
        viewEmpty = view.findViewById(R.id.linear_empty);
        viewEmpty.setOnClickListener(this);
        tvEmptyTop = view.findViewById(R.id.tv_charging_empty_top);
        tvEmptyValue = view.findViewById(R.id.tv_charging_empty_val);
        // 设置数量-快
        viewQuickly = view.findViewById(R.id.linear_quickly);
        viewQuickly.setOnClickListener(this);
        tvQuicklyValue = view.findViewById(R.id.tv_charging_quickly_val);
        tvQuicklyTop = view.findViewById(R.id.tv_charging_quickly_top);
        // 设置数量-慢
        viewSlowly = view.findViewById(R.id.linear_slowly);
        viewSlowly.setOnClickListener(this);
        tvSlowlyValue = view.findViewById(R.id.tv_charging_slow_val);
        tvSlowlyTop = view.findViewById(R.id.tv_charging_slow_top);
        ivClose = view.findViewById(R.id.iv_close);
        if (!isNeedClose) {
            ivClose.setVisibility(View.GONE);
            allSelected.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            allSelected.setVisibility(View.VISIBLE);
            // 关闭
            ivClose.setOnClickListener(this);
            allSelected.setOnClickListener(this);
        }
        // 确定
        view.findViewById(R.id.bt_sure).setOnClickListener(this);

        refreshCurrentAllSelectedView();
    }

    /**
     * The layout is inflated with no parent and becomes the popup's content, spanning the full
     * width and wrapping its height.
     */
    private void onCreate() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_charging_filter, null);
        view.setOnKeyListener(this);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initView(view);
    }

    /**
     * Paints all three options from the current flags: idle uses the setSelectViewNew resource
     * set, while fast and slow use setSelectView's.
     */
    private void refreshCurrentAllSelectedView() {
        for (int i = 0; i < selected.length; i++) {
            if (i == 0) {
                setSelectViewNew(viewEmpty, tvEmptyValue, tvEmptyTop, selected[i]);
            } else if (i == 1) {
                setSelectView(viewQuickly, tvQuicklyValue, tvQuicklyTop, selected[i]);
            } else if (i == 2) {
                setSelectView(viewSlowly, tvSlowlyValue, tvSlowlyTop, selected[i]);
            }
        }
    }

    /**
     * Select all sets the flags to idle off, fast on and slow on, repainting only the options that
     * change, so the reported code is always {0, 3}.
     */
    private void setAllSelectedView() {
        for (int i = 0; i < selected.length; i++) {
            if (i == 0 && selected[i]) {
                selected[i] = false;
                setSelectViewNew(viewEmpty, tvEmptyValue, tvEmptyTop, selected[i]);
            } else if (i == 1 && !selected[i]) {
                selected[i] = true;
                setSelectView(viewQuickly, tvQuicklyValue, tvQuicklyTop, selected[i]);
            } else if (i == 2 && !selected[i]) {
                selected[i] = true;
                setSelectView(viewSlowly, tvSlowlyValue, tvSlowlyTop, selected[i]);
            }
        }
    }

    /**
     * Expects at least two entries. filter[0] == 1 turns idle on and any other value turns it off.
     * filter[1] of 3 selects both speeds, 1 selects fast only and 2 selects slow only. Any other
     * value keeps the current speed flags. For example, {1, 2} gives {true, false, true}.
     */
    private void setDefaultStatus(int[] filter) {
        if (filter[0] == 1) {
            selected[0] = true;
        } else {
            selected[0] = false;
        }
        if (filter[1] == 3) {
            selected[1] = true;
            selected[2] = true;
        }else if( filter[1] == 1){
            selected[1] = true;
            selected[2] = false;
        } else if (filter[1] == 2) {
            selected[1] = false;
            selected[2] = true;
        }
    }

    /**
     * Switches the option container, its value label and its tag between the selected and
     * unselected color and background resources; the unselected set is identical to
     * setSelectViewNew's.
     */
    private void setSelectView(View view, TextView val, TextView tag, boolean selected) {
        if (selected) {
            tag.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            val.setTextColor(mContext.getResources().getColor(R.color.c_1a82e2));
            view.setBackgroundResource(R.drawable.bg_circle_border_5_1a8ae2);
            tag.setBackgroundResource(R.drawable.bg_circle_90_1a82e2);
        } else {
            tag.setTextColor(mContext.getResources().getColor(R.color.color_f1f2f3));
            val.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            view.setBackgroundResource(R.drawable.bg_circle_border_5_cccccc);
            tag.setBackgroundResource(R.drawable.bg_circle_90_cccccc);
        }
    }

    /**
     * Same as setSelectView but with a separate selected resource set, used only for the idle
     * option.
     */
    private void setSelectViewNew(View view, TextView val, TextView tag, boolean selected) {
        if (selected) {
            tag.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            val.setTextColor(mContext.getResources().getColor(R.color.color_1fb922));
            view.setBackgroundResource(R.drawable.bg_circle_border_5_1fb922);
            tag.setBackgroundResource(R.drawable.bg_circle_90_1fb922);
        } else {
            tag.setTextColor(mContext.getResources().getColor(R.color.color_f1f2f3));
            val.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            view.setBackgroundResource(R.drawable.bg_circle_border_5_cccccc);
            tag.setBackgroundResource(R.drawable.bg_circle_90_cccccc);
        }
    }

    /**
     * Inverse of setDefaultStatus. For example, {false, true, false} gives {0, 1}. If neither
     * speed is set, the initial 3 remains, which is the same code as both selected.
     */
    public int[] filter(boolean[] selected) {
        int[] filter = {0, 3};
        if(selected[0]){
            filter[0] = 1;
        }else{
            filter[0] = 0;
        }
        if (selected[1] && selected[2]) {
            filter[1] = 3;
        }else if (selected[1]) {
            filter[1] = 1;
        }   else if (selected[2]) {
            filter[1] = 2;
        }
        return filter;
    }

    /**
     * Clicks on the three options change only the local flags; the listener hears nothing until
     * confirm or select-all.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 空闲
            case R.id.linear_empty:
                selected[0] = !selected[0];
                setSelectViewNew(viewEmpty, tvEmptyValue, tvEmptyTop, selected[0]);
                break;
            // 快速
            case R.id.linear_quickly:
                selected[1] = !selected[1];
                setSelectView(viewQuickly, tvQuicklyValue, tvQuicklyTop, selected[1]);
                // Switching fast off forces slow on, so the speed part of the code never has to
                // represent "none".
                if(!selected[1]) {
                    checkStatusSlowly();
                }
                break;
            // 慢速
            case R.id.linear_slowly:
                selected[2] = !selected[2];
                setSelectView(viewSlowly, tvSlowlyValue, tvSlowlyTop, selected[2]);
                if(!selected[2]) {
                    checkStatusQuickly();
                }
                break;
            // Closing discards the current selection without calling the listener.
            case R.id.iv_close:
                dismiss();
                break;
            // Dismisses first and then reports the current flags, for example idle on with fast
            // only as {1, 1}.
            case R.id.bt_sure:
                this.dismiss();
                listener.ChargingFilterSelected(filter(selected));
                break;
            case R.id.tv_all_selected:
                setAllSelectedView();
                this.dismiss();
                listener.ChargingFilterSelected(filter(selected));
                break;
        }
    }

    /**
     * Back dismisses the popup and consumes the event; every other key is left to default
     * handling.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
