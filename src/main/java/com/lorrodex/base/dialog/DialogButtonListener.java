/*
 * A callback for single-button dialogs; it receives the dialog so the listener can close it.
 */
package com.lorrodex.base.dialog;

import android.app.Dialog;

public interface DialogButtonListener {
	public void onBtnClickListener(Dialog dialog);
}
