/*
 * Collects a six-character code through a hidden EditText, 1x1 and fully transparent, placed
 * before a row of six equally weighted TextView boxes. Each text change runs refresh, which copies
 * one character into each box and outlines the box where the next character goes. Once all six are
 * present, the callback runs. Tapping the row focuses the hidden field and asks for the keyboard,
 * and clearText empties it so the watcher redraws the boxes.
 */
package com.VelveVia.yc.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of digit boxes fed by one hidden EditText; reports the code once every box is filled.
 */
public class NumberInputView extends LinearLayout {
    /**
     * Box count and maximum input length. The LengthFilter, the box loop and the completion check
     * all depend on it.
     */
    private static final int COUNT = 6;

    public interface OnInputCallback {
        void onInputComplete(String text);
    }

    private final TextView[] boxes = new TextView[COUNT];
    private EditText editText;
    private OnInputCallback onInputCallback;

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setCursorVisible(false);
        // Alpha 0 and a 1x1 size keep the field focusable and able to take keyboard input while
        // only the boxes are visible.
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(1, 1));
        int gap = (int) (8 * density);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(0xFF333333);
            // Width 0 with weight 1 splits the row evenly. Each box is 48 dp tall, and half the 8
            // dp gap goes on each side.
            LayoutParams lp = new LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins(gap / 2, 0, gap / 2, 0);
            addView(box, lp);
            boxes[i] = box;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
                // Fires each time the text reaches six characters, so deleting and retyping the
                // last digit reports the code again.
                if (s.length() == COUNT && onInputCallback != null) onInputCallback.onInputComplete(s.toString());
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Draws the empty boxes, with the first one highlighted, before any input arrives.
        refresh();
    }

    private void refresh() {
        String text = editText.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            // The highlighted box is the next one to fill and stays on the last box once all are
            // filled. Three characters highlight index min(3, 5) = 3, and six highlight index
            // min(6, 5) = 5.
            bg.setStroke((int) density, i == Math.min(text.length(), COUNT - 1) ? 0xFF4897FA : 0xFFCCCCCC);
            boxes[i].setBackground(bg);
        }
    }

    public void setOnInputCallback(OnInputCallback callback) {
        this.onInputCallback = callback;
    }

    public EditText getEditText() {
        return editText;
    }

    public void clearText() {
        editText.setText("");
    }
}
