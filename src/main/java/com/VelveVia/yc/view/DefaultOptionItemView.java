/*
 * Builds an option row by inflating its layout into itself, then switches between a read-only
 * content text and an inline EditText. The constructor hides the input and the dot and reads the
 * title and icon straight from the android namespace attributes. setContent and showEditText each
 * show one of the two content views and hide the other, and the getters expose both views to
 * callers.
 */
package com.VelveVia.yc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.databinding.DefaultOptionItemViewBinding;

/**
 * Option row: icon and title on the left, content (or an input) with a dot and an arrow on the
 * right. The title and icon come from android:text and android:src in the layout.
 */
public class DefaultOptionItemView extends RelativeLayout {
    /**
     * Namespace URI used to read the standard android:text and android:src attributes without a
     * styleable.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private DefaultOptionItemViewBinding binding;

    public DefaultOptionItemView(Context context) {
        this(context, null);
    }

    public DefaultOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DefaultOptionItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etConent.setVisibility(View.GONE);
        binding.ivDot.setVisibility(View.GONE);
        if (attrs != null) {
            // A resource reference wins. The literal attribute string is used only when text is
            // not a resource id.
            int text = attrs.getAttributeResourceValue(ANDROID, "text", 0);
            if (text != 0) binding.tvLeftText.setText(text);
            else if (attrs.getAttributeValue(ANDROID, "text") != null) binding.tvLeftText.setText(attrs.getAttributeValue(ANDROID, "text"));
            int icon = attrs.getAttributeResourceValue(ANDROID, "src", 0);
            if (icon != 0) binding.ivIcon.setImageResource(icon);
            // The icon is hidden when android:src is missing or is not a resource reference.
            binding.ivIcon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setContent(String content) {
        binding.tvRightText.setText(content);
        binding.tvRightText.setVisibility(View.VISIBLE);
        binding.etConent.setVisibility(View.GONE);
    }

    public void setArrowVisibility(int visibility) {
        binding.ivArrow.setVisibility(visibility);
    }

    public void setDotVisibility(int visibility) {
        binding.ivDot.setVisibility(visibility);
    }

    public EditText getEdConent() {
        return binding.etConent;
    }

    public TextView getTvContent() {
        return binding.tvRightText;
    }

    /**
     * Swaps the content text for the input, puts the cursor at the end and opens the keyboard.
     */
    public void showEditText() {
        EditText et = binding.etConent;
        binding.tvRightText.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the arrow's space in the row while the input is shown.
        binding.ivArrow.setVisibility(View.INVISIBLE);
        et.setVisibility(View.VISIBLE);
        // Puts the cursor after any existing text, so typing appends to it.
        et.setSelection(et.getText().length());
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
