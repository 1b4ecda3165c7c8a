/*
 * Alert dialog showing a title and content taken from string resources, with one cancel button
 * that dismisses the dialog and then calls an optional listener.
 */
package com.lorrodex.base.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.lorrodex.base.R;

public class DialogAlert extends BaseDialog{
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 内容
     */
    private TextView tvContent;
    /**
     * 取消按钮监听器
     */
    private View.OnClickListener onCancelClickListener;

    public DialogAlert(Context context) {
        super(context, R.style.loading_dialog);
        this.setContentView(R.layout.dialog_alert);
        // initView must run after setContentView because it looks up views in the inflated layout,
        // and before that the lookups would return null.
        initView();
    }

    /**
     * 设置取消按钮监听器
     */
    public void setCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * 设置标题和内容
     */
    public void setTitleAndContent(@StringRes int title, @StringRes int content){
        // Takes resource ids, not text, and relies on initView having set both views, which the
        // constructor ensures.
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    private void initView() {
        this.findViewById(R.id.dialog_upload_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so any listener runs after the dialog is closed; with a null
                // listener the button only closes the dialog.
                DialogAlert.this.dismiss();
                if (null != onCancelClickListener) {
                    onCancelClickListener.onClick(v);
                }
            }
        });
        tvTitle= (TextView) findViewById(R.id.tv_title);
        tvContent= (TextView) findViewById(R.id.tv_content);
    }
}
