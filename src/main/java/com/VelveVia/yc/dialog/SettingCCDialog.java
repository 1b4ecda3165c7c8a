/*
 * Non-cancelable dialog that edits the string stored under the "customer_cc" preference key. The
 * text field is pre-filled with the stored value; the set button stores the trimmed input and the
 * clear button removes the key, each showing a toast and closing the dialog. The close icon only
 * dismisses.
 */
package com.VelveVia.yc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ToastUtil;

public class SettingCCDialog extends DialogFragment implements View.OnClickListener {


    private ImageView ivClose;
    private EditText mEtCC;
    private Button btnClearCC;
    private Button btnSetCC;

    public SettingCCDialog() {
    }

    public static SettingCCDialog newInstance() {
        return new SettingCCDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_cc:
                clearCC();
                break;
            case R.id.btn_set_cc:
                setCC();
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel off, a back press or outside tap leaves the dialog open; only the close icon
        // or one of the buttons closes it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_setting_cc, container, false);
        mEtCC = ViewUtils.findChildView(rootView, R.id.et_cc);
        // Pre-fills with the stored value, or "" when nothing is stored.
        String cc = PreferenceTools.getString("customer_cc", "");
        mEtCC.setText(cc);
        btnClearCC = ViewUtils.findChildView(rootView,R.id.btn_clear_cc);
        btnSetCC = ViewUtils.findChildView(rootView,R.id.btn_set_cc);
        ivClose = ViewUtils.findChildView(rootView, R.id.iv_close);
        btnClearCC.setOnClickListener(this);
        btnSetCC.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        return rootView;
    }

    /**
     * 清除CC
     */
    private void clearCC(){
        // Removing the key, rather than storing "", makes later reads fall back to their own
        // default.
        PreferenceTools.remove("customer_cc");
        ToastUtil.showSuccess("已重置CC");
        dismissAllowingStateLoss();
    }

    /**
     * 设置CC
     */
    private void setCC(){
        // Input is trimmed; blank input stores "" instead of removing the key, so it differs from
        // clearCC.
        PreferenceTools.putString("customer_cc", mEtCC.getText().toString().trim());
        ToastUtil.showSuccess("已成功设置CC");
        dismissAllowingStateLoss();
    }

    public void showDialog(FragmentActivity fragmentActivity) {
        // Shown through the activity's fragment manager under the tag "cc".
        show(fragmentActivity.getSupportFragmentManager(),"cc");
    }

}
