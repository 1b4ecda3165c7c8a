package com.lorrodex.base.dialog;

import android.app.Dialog;

/**
 * 双按钮的监听器
 * 
 */
public interface ITwoButtonListener {

	/**
	 * 确定按钮事件回调，可以根据情况操作Dialog
	 */
	void onBtnOkClickListener(Dialog dialog);

	/**
	 * 取消按钮事件回调，可以根据情况操作Dialog
	 */
	void onBtnCancelClickListener(Dialog dialog);

}
