/*
 * An alert dialog with a title, a message and one cancel button. The constructor inflates
 * dialog_alert and wires the button, setTitleAndContent fills the two texts, and setCancelListener
 * adds a callback that runs after the dialog closes.
 */
package com.lorrodex.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lorrodex.base.R;

/**
 * 提示对话框
 */
public class CancelableAlertDialog extends BaseDialog {

    private TextView titleView;
    private TextView contentView;
    private View.OnClickListener cancelListener;

    public CancelableAlertDialog(Context context) {
        super(context, R.style.loading_dialog);
        // Must run before initView, which looks up its views inside this layout.
        setContentView(R.layout.dialog_alert);
        initView();
    }

    private void initView() {
        findViewById(R.id.dialog_upload_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener runs with the dialog already closing. With a
                // null listener the click only closes the dialog.
                dismiss();

                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }
        });

        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * Takes string resource ids, not text. The views are found in the constructor, so this works
     * on any constructed instance.
     */
    public void setTitleAndContent(@StringRes int title, @StringRes int content) {
        titleView.setText(title);
        contentView.setText(content);
    }
}
