/*
 * Shows a full-width menu dialog pinned to the top of the screen with scan, message and sign-in
 * entries, and reports the chosen entry to a listener. onCreate sets the layout and window size,
 * wires the clicks, and picks the icons from the sign-dot flag and a stored message count. The
 * sign-in entry is shown only when ConfigManager reports its switch on.
 */
package com.VelveVia.yc.funMap.fragment.home;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.ConfigManager;
import com.lorrodex.base.storage.PreferenceTools;

public class MenuMessageDialog extends AlertDialog implements View.OnClickListener {
    private RelativeLayout mRlDialog;
    private ImageView ivSignIn;
    private ImageView ivMsg;
    OnItemClickHomeDialogListener listener;
    private boolean isShowSignDot;

    protected MenuMessageDialog(Context context, OnItemClickHomeDialogListener listener) {
        super(context, R.style.dialog_menu_message);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Every click dismisses the dialog first. A click on rl_dialog matches no case, so it only
        // closes the dialog.
        dismiss();
        switch (view.getId()) {
            case R.id.ll_more_capture:
                listener.onClickItemScan();
                break;
            case R.id.ll_more_msg:
                listener.onClickItemMessage();
                break;
            case R.id.ll_more_sign_in:
                listener.onClickSignIn();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_message);

        Window dialogWindow=getWindow();
        // Width, height and gravity are set on the window attributes after setContentView, so the
        // dialog spans the screen width and sits at the top.
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.TOP;
        dialogWindow.setAttributes(lp);

        View llCapture=findViewById(R.id.ll_more_capture);
        llCapture.setOnClickListener(this);
        LinearLayout llSignIn=(LinearLayout)findViewById(R.id.ll_more_sign_in);
        llSignIn.setOnClickListener(this);
        View llMsg=findViewById(R.id.ll_more_msg);
        llMsg.setOnClickListener(this);
        mRlDialog = findViewById(R.id.rl_dialog);
        mRlDialog.setOnClickListener(this);
        ivSignIn=(ImageView)findViewById(R.id.iv_sign_in);
        ivMsg=(ImageView) findViewById(R.id.iv_more_msg);

        // isShowSignDot is read only here, so setShowSignDot must be called before the dialog is
        // first shown for the dot to appear.
        ivSignIn.setImageResource(isShowSignDot ? R.drawable.home_sign_in_dot : R.drawable.home_sign_in);

        int count= PreferenceTools.getInt("MSG_MAIL_DOT", 0);
        // Only a count above one shows the red dot: a stored count of 1 gives the plain icon and 2
        // gives the dotted one. With nothing stored the default is 0.
        boolean hasMsgDot = count > 1;
        ivMsg.setImageResource(hasMsgDot ? R.drawable.icon_home_msg_red_dot : R.drawable.icon_home_msg);

        boolean isSignSwitchOn = ConfigManager.isSignSwitchOn();
        llSignIn.setVisibility(isSignSwitchOn ? View.VISIBLE : View.GONE);
    }

    public void setShowSignDot(boolean isShowSignDot) {
        this.isShowSignDot = isShowSignDot;
    }

    public interface OnItemClickHomeDialogListener{
        void onClickSignIn();

        void onClickItemScan();

        void onClickItemMessage();

    }
}
