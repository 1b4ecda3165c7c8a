/*
 * Builds a loading dialog that the user cannot close, with one text view whose message callers can
 * change by string resource.
 */
package com.VelveVia.yc.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.VelveVia.yc.R;
import com.lorrodex.base.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog {

    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_loading_gif_view);
        loadingText = findViewById(R.id.tv_loading_text);
        // Back presses and outside taps are both blocked, so the calling code must dismiss the
        // dialog itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(@StringRes int resId) {
        loadingText.setText(resId);
    }
}
