/*
 * Modal loading dialog built from a fixed layout, whose text label can be changed after
 * construction through a string resource.
 */
package com.VelveVia.yc.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.lorrodex.base.dialog.BaseDialog;

public class LoadingGifDialog extends BaseDialog {


    private TextView tvLoadingText;

    public LoadingGifDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_loading_gif_view);
        tvLoadingText = findViewById(R.id.tv_loading_text);
        // Neither the back key nor a tap outside dismisses it, so the caller has to dismiss it
        // itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setLodingText(@StringRes int resId){
        tvLoadingText.setText(resId);
    }
}
