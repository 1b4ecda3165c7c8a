/*
 * A callback pair for two-button dialogs; each callback receives the clicked dialog.
 */
package com.lorrodex.base.dialog;

import android.app.Dialog;

public interface DialogActionListener {
	public void onPositiveClick(Dialog dialog);
	public void onNegativeClick(Dialog dialog);
}
