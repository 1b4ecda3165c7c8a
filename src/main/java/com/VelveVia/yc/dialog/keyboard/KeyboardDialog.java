/*
 * Shows a full-width key grid anchored to the bottom of the screen, whose keys come from one of
 * two string arrays and whose taps go straight to the listener passed in. The constructor builds
 * everything through initView, which connects a 10-column GridLayoutManager to the adapter's span
 * sizes and then applies the window layout. The grid stays empty until setKeyboardType loads
 * labels, and the confirm button only dismisses the dialog.
 */
package com.VelveVia.yc.dialog.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KeyboardDialog extends Dialog {


    private KeyboardAdapter adapter;
    private KeyboardAdapter.KeyboardListener listener;

    public KeyboardDialog(@NonNull Context context, KeyboardAdapter.KeyboardListener listener) {
        super(context, R.style.BottomView_Keyboard_Default);
        this.listener = listener;
        initView();
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽、高
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width comes from the display metrics read just above, so the panel spans the full
        // screen.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Assigning flags replaces every other window flag, and FLAG_NOT_FOCUSABLE leaves input
        // focus with the window underneath.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.setWindowAnimations(R.style.BottomToTopAnim);
        window.setAttributes(lp);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_keyboard, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_keyboard);
        TextView sureView = view.findViewById(R.id.tv_keyboard_sure);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 10);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is assigned a few lines below, and this lookup only runs once layout
                // starts, by which time adapter is set.
                return adapter.getItemViewSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Starts with an empty list, so no keys are laid out until setKeyboardType supplies
        // labels.
        adapter = new KeyboardAdapter(Collections.EMPTY_LIST, listener);
        recyclerView.setAdapter(adapter);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        applyWindowStyle();
    }

    @Override
    public void show() {
        // Any exception thrown while showing is caught and ignored, so a failed show leaves the
        // dialog hidden and the caller is not told.
        try {
            super.show();
        } catch (Exception ex) {

        }
    }

    public void setKeyboardType(int type) {
        List<String> list;
        String[] keyLabels;
        // Type 1 loads in_parking_province, and every other value, including 0, loads
        // in_parking_number.
        if (type == 1) {
            keyLabels = getContext().getResources().getStringArray(R.array.in_parking_province);
        } else {
            keyLabels = getContext().getResources().getStringArray(R.array.in_parking_number);
        }
        // Arrays.asList wraps the array in a fixed-size list, which the adapter then keeps as its
        // data.
        list = Arrays.asList(keyLabels);
        adapter.notifyDataSetChanged(list);
    }

}
