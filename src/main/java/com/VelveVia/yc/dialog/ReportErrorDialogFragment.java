/*
 * Untitled, transparent dialog with two buttons. Each click is forwarded, with the clicked view
 * and the dialog itself, to the ButtonClickListener given to newInstance, so the listener chooses
 * the action by view and decides whether to close the dialog.
 */
package com.VelveVia.yc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;

public class ReportErrorDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;

    private TextView tvReportLeave;
    private TextView tvReportError;

    private ButtonClickListener mOnClickListener;

    public static ReportErrorDialogFragment newInstance(ButtonClickListener listener) {

        ReportErrorDialogFragment fragment = new ReportErrorDialogFragment();

        fragment.setButtonListener(listener);

        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (null == mOnClickListener) {
            // Recreated by the system, the dialog has lost its listener: a button only closes it.
            dismissAllowingStateLoss();
            return;
        }

        // Both buttons share this path and nothing here dismisses the dialog, so the listener must
        // close it when needed.
        mOnClickListener.onBtnClickListener(v, this);
    }

    /**
     * 按钮点击回调
     */
    public interface ButtonClickListener {
        /**
         * Receives the clicked view, either tv_report_leave or tv_report_error, together with this
         * dialog.
         */
        void onBtnClickListener(View view, DialogFragment dialogFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 背景透明，去背景
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The cast requires the layout's root to be a LinearLayout.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_report_error,
                container, false);

        tvReportLeave = ViewUtils.findChildView(view, R.id.tv_report_leave);
        tvReportError = ViewUtils.findChildView(view, R.id.tv_report_error);

        // 添加点击事件
        tvReportLeave.setOnClickListener(this);
        tvReportError.setOnClickListener(this);

        return view;
    }

    public void setButtonListener(ButtonClickListener buttonListener) {
        this.mOnClickListener = buttonListener;
    }
}
