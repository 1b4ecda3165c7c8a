/*
 * Non-cancelable dialog that shows a prompt about a car number and offers two exits: dismissing so
 * the user can re-enter it, or calling customer service. The constructor stores the number, sets
 * the layout and then binds the views. The number must be stored before initView, because the
 * prompt text is formatted from it.
 */
package com.VelveVia.yc.activity.verify;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.dialog.BaseDialog;
import com.lorrodex.base.util.ETCPClickUtil;

/**
 * 车辆认证提示对话框
 */

public class CarVerifyPromptDialog extends BaseDialog {

    private TextView promptText;
    private TextView reInputButton;
    private TextView callServiceButton;

    private String carNumber;

    public CarVerifyPromptDialog(Context context, String carNumber) {
        super(context);
        this.carNumber = carNumber;
        setContentView(R.layout.dialog_car_verify_prompt);
        setCancelable(false);
        initView();
    }

    private void initView() {
        reInputButton = (TextView) findViewById(R.id.btn_re_input);
        callServiceButton = (TextView) findViewById(R.id.btn_call_service);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        // String.format puts carNumber into the placeholder of the carverify_prompt string; a null
        // number is formatted as the text "null".
        promptText.setText(String.format(getContext().getString(R.string.carverify_prompt), carNumber));
        reInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        callServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the call and logs the "certif_call" event before the dialog is closed.
                UriUtils.callService();
                ETCPClickUtil.logEvent(getContext(), "certif_call");
                dismiss();
            }
        });
    }
}
