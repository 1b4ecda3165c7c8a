package com.lorrodex.base.dialog;

import android.app.Dialog;

/**
 * 单按钮的监听器
 * 
 */
public interface ISingleButtonListener {

	/**
	 * 按钮事件回调
	 */
	void onBtnClickListener(Dialog dialog);

}
