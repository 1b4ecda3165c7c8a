/*
 * Builds a bottom menu in code: a full-screen dimmed root holds a white column of three 48dp rows.
 * The first two rows go to the caller's listener, which tells them apart by view id. The last row
 * only closes the popup. showAtLocation and dismiss hand straight to the one PopupWindow, so the
 * caller opens and closes the menu through them.
 */
package com.VelveVia.yc.widget.mine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.VelveVia.yc.R;

/**
 * Menu of the plate details screen: toggle auto pay and unbind the plate, over a dimmed screen;
 * tapping outside the items closes it. It wraps a PopupWindow and shows only its view-anchored
 * form.
 */
public class PlateDetailsPopup {
    /**
     * Set once in the constructor, so the caller can relabel the first row later, for example to
     * switch it between turning auto pay on and off.
     */
    public TextView plate_details_select_smooth_lines;
    private final PopupWindow window;

    public PlateDetailsPopup(Activity context, View.OnClickListener itemsOnClick) {
        window = new PopupWindow(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity pushes the white column to the lower edge. The dimmed space above it then
        // acts as a tap-to-close area.
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(0x80000000);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(0xFFFFFFFF);
        root.addView(items, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both action rows get resource ids, so one shared listener can switch on v.getId(); that
        // listener has to call dismiss itself if the menu should close.
        plate_details_select_smooth_lines = item(context, items, R.id.plate_details_select_smooth_lines, "开启自动支付", density, itemsOnClick);
        item(context, items, R.id.plate_details_unbind, "解除绑定", density, itemsOnClick);
        // The cancel row has no id and its own listener, so the caller's listener never receives
        // its clicks.
        item(context, items, View.NO_ID, context.getString(R.string.cancel), density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The rows take their own clicks, so only taps on the dim area above them reach this
        // listener.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        window.setContentView(root);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With full-screen width and height the dim root covers the whole window, so where the
        // menu appears comes from root's bottom gravity.
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, together with the background set below, lets the popup receive the back key
        // and close on it.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAnimationStyle(R.style.AnimBottom);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Appends one centred, 16sp, 48dp-high row to parent in call order and returns it; at density
     * 3 the row is 144px high.
     */
    private static TextView item(Activity context, LinearLayout parent, int id, String text, float density, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF333333);
        tv.setOnClickListener(click);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        return tv;
    }
}
