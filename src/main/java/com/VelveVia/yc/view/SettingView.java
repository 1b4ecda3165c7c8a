/*
 * A settings row that inflates view_setting into itself: a title, an optional icon, a dot, and on
 * the right either read-only content with an arrow or an editable field. Both content and field
 * start hidden. Calling setContent shows the text, while showEditText switches to the field and
 * raises the keyboard.
 */
package com.VelveVia.yc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;

public class SettingView extends LinearLayout {

	private TextView tvTitle, tvContent;
	/**
	 * Public, so callers can also reach the field directly besides getInput and setInputString.
	 */
	public EditText etInput;
	private View vSeretch;
	private ImageView ivArrow, ivIcon, ivDot;

	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_setting, this);
		initView();
	}

	private void initView() {
		tvTitle = (TextView)findViewById(R.id.tv_title);
		vSeretch = findViewById(R.id.view_seretch);
		etInput = (EditText)findViewById(R.id.et_conent);
		tvContent = (TextView)findViewById(R.id.tv_content);
		ivArrow = (ImageView)findViewById(R.id.iv_arrow);
		ivIcon = (ImageView)findViewById(R.id.iv_icon);
		ivDot = (ImageView)findViewById(R.id.iv_toolbar_msg_dot);
		// Neither value view shows until a caller picks a mode with setContent or showEditText.
		etInput.setVisibility(View.GONE);
		tvContent.setVisibility(View.GONE);
	}

	public String getInput() {
		return etInput.getText().toString();
	}

	public void setInputString(String content) {
		etInput.setText(content);
	}

	public void setContent(String content,boolean isShowArrow) {
		tvContent.setText(content);
		tvContent.setVisibility(View.VISIBLE);
		if (isShowArrow) {
			ivArrow.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the arrow's width, so content text lines up with rows that do show
			// an arrow.
			ivArrow.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Takes the View visibility constants VISIBLE, INVISIBLE or GONE.
	 */
	public void setDotVisibility(int visibility){
		ivDot.setVisibility(visibility);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * The int overload treats the value as a string resource id, not as a number to print.
	 */
	public void setTitle(int title) {
		tvTitle.setText(title);
	}

	public void setIcon(int drawableRes) {
		ivIcon.setVisibility(View.VISIBLE);
		ivIcon.setImageResource(drawableRes);
	}

	public void showEditText() {
		// Edit mode hides the arrow and the content text, leaving the field as the only value
		// view.
		ivArrow.setVisibility(View.INVISIBLE);
		tvContent.setVisibility(View.GONE);
		etInput.setVisibility(View.VISIBLE);
		// This puts the cursor at the end of any existing text: "abc" gives 3, and empty text
		// gives 0.
		int position = 0;
		if (!TextUtils.isEmpty(etInput.getText().toString())) {
			position = etInput.getText().toString().length();
		}
		etInput.setSelection(position);
		etInput.requestFocusFromTouch();
		//强制显示键盘
		InputMethodManager inputManager = 
				(InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED opens the keyboard even though focus came from code rather than a tap on the
		// field.
		inputManager.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
	}

}
