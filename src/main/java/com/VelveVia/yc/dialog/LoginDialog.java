/*
 * Runs the first step of a phone login: the user enters a number, ticks the protocol checkbox and
 * taps next. A TextWatcher copies the number, without spaces, into mPhoneNum, and updateStatus
 * enables the next button from its length and prefix. doNext sends the number with an empty code.
 * From the response it opens either ImgVerificationCodeDialog with a picture URL or
 * VerificationCodeDialog directly, or it shows an error. The dialog stays open under those steps.
 * Between onCreate and onDestroy it observes LOGIN_SUCCESS and LOGIN_FAILURE through
 * ObserverManager, and on either one it dismisses itself and reports the outcome to the
 * MultiCallBack given at newInstance.
 */
package com.VelveVia.yc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.LoginApi;
import com.VelveVia.yc.funMap.fragment.home.entity.AuthCodeEntity;
import com.VelveVia.yc.util.AndroidUtils;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.shape.ShapeButton;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import com.lorrodex.base.callback.MultiCallBack;

public class LoginDialog extends DialogFragment implements View.OnClickListener, Observer, CompoundButton.OnCheckedChangeListener {

    /**
     * Minimum digit count that updateStatus requires before the next button can be enabled.
     */
    private static int EDIT_LENGTH = 11;
    /**
     * 规定长度为11位
     */
    private static final int PHONE_NUMBER_LENGTH = 11;
    private static final int SPACE_NUMBER = 0;


    /**
     * Set in onAttach; used for casts to FragmentActivity, the loading dialog, toasts and the
     * input method service.
     */
    private Context mContext;
    private Dialog progressDialog;
    private TextView mTvRegisterProtocol, mTvPrivacyProtocol;
    private TextView mTvToast;
    private ShapeButton mBtnNext;
    private ImageView mIvClose;
    private CheckBox mCbLogin;
    private View mViewLine;
    /**
     * 手机号编辑框
     */
    private EditText mEtPhoneNumber;
    /**
     * 手机号
     */
    private String mPhoneNum = "";

    /**
     * Kept only in this field, not in the arguments, so it exists only when set through
     * newInstance or setActionCallBack; every caller checks it for null.
     */
    private MultiCallBack<Boolean, Bundle> mActionCallBack;


    /**
     * 判断是否关闭短信验证模式
     */
    private boolean isCloseSMS() {
        // True only when the "closeSMS" preference is set and debugMode is on; any exception
        // reading the preference leaves it false.
        boolean isCloseSMS = false;
        try {
            isCloseSMS = (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("closeSMS", false) && ETCPSetting.debugMode);
        } catch (Exception e) {
        }
        return isCloseSMS;
    }


    /**
     * extra may be null; onClick and onReceiverNotify substitute an empty Bundle in that case.
     */
    public static LoginDialog newInstance(Bundle extra, MultiCallBack<Boolean, Bundle> callBack) {
        LoginDialog fragment = new LoginDialog();
        fragment.setActionCallBack(callBack);
        fragment.setArguments(extra);
        return fragment;
    }


    private TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the whole field rather than the changed part and strips spaces, e.g. "138 0013
            // 8000" becomes "13800138000" (11 characters).
            mPhoneNum = mEtPhoneNumber.getText().toString();
            //简单去掉空格
            mPhoneNum = mPhoneNum.replaceAll(" ", "");
            updateStatus();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) return;

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                sb.append(s.charAt(i));
            }
            try {
                if (!sb.toString().equals(s.toString())) {
                    //光标所在位置
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            // 添加字符
                            index++;
                        } else {
                            // 删除字符
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            // 删除字符
                            index--;
                        }
                    }
                    mEtPhoneNumber.setText(sb.toString());
                    mEtPhoneNumber.setSelection(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The button is enabled only when the number has at least 11 characters and starts with "1",
     * or with "444" in debug mode. "13800138000" enables it and hides the hint; "23800138000"
     * disables it and shows the hint; "1380013" only disables it and leaves the hint as it was.
     */
    private void updateStatus() {
        boolean btnState = false;
        if (mPhoneNum.length() >= EDIT_LENGTH) {
            if (mPhoneNum.startsWith("1") || (ETCPSetting.debugMode && mPhoneNum.startsWith("444"))) {
                btnState = true;
            }
            mCbLogin.isChecked();
            mBtnNext.setEnabled(btnState);
            if (btnState) {
                mTvToast.setVisibility(View.INVISIBLE);
            } else {
                mTvToast.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnNext.setEnabled(btnState);
        }
    }


    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * In the debug shortcut the SMS dialog opens without any network call. In neither branch does
     * this dialog dismiss itself; it waits for the login notifications.
     */
    public void doNext() {
        if (isCloseSMS()) {
            //直接切换
            VerificationCodeDialog.newInstance(mPhoneNum, "", mCbLogin.isChecked()).showDialog((FragmentActivity) mContext);
        } else {
            showProgress();
            // An empty code asks the server to start the login; the response says whether a
            // picture check comes first.
            LoginApi.loginWithAuthCode(mContext, mPhoneNum, "", new RequestCallback() {
                @Override
                public void onSuccess(String response) {
                    dismissProgress();
                    try {
                        AuthCodeEntity authCodeEntity = JSON.parseObject(response, AuthCodeEntity.class);
                        if (authCodeEntity != null) {
                            String msg = authCodeEntity.getMessage();
                            if (TextUtils.isEmpty(msg)) {
                                msg = "message is null";
                            }
                            int code = authCodeEntity.getCode();
                            if (authCodeEntity.isSuccess()) {
                                AuthCodeEntity.DataEntity dataEntity = authCodeEntity.getData();
                                if (dataEntity != null) {
                                    String picAuthUrl = dataEntity.getPicAuthUrl();
                                    // No picture URL means the code was sent by SMS, so the
                                    // code-entry dialog opens directly; otherwise the picture step
                                    // runs first.
                                    if (TextUtils.isEmpty(picAuthUrl)) {
                                        ToastUtil.showSuccess(msg);
                                        VerificationCodeDialog.newInstance(mPhoneNum, "", mCbLogin.isChecked()).showDialog((FragmentActivity) mContext);
                                    } else {
                                        ImgVerificationCodeDialog.newInstance(mPhoneNum, picAuthUrl, mCbLogin.isChecked()).showDialog((FragmentActivity) mContext);
                                    }
                                } else {
                                    ToastUtil.showError("data is null");
                                }
                            } else if (code == -1) {
                                DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                                builder.setTitle("提示");
                                builder.setMessage(msg);
                                builder.setPositiveButton("确定", new DefaultDialogFragment.DialogButtonListener() {
                                    @Override
                                    public void onClick(View view, DialogFragment dialog) {
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });
                                builder.build().showDialog((FragmentActivity) mContext);
                            } else {
                                ToastUtil.showError(msg);
                            }
                        } else {
                            ToastUtil.showError("auth code entity is null");
                        }
                    } catch (Exception e) {
                        ToastUtil.showError(mContext.getString(R.string.request_parser_msg_error));
                    }

                }

                @Override
                public void onFailure(int statusCode, Object response, Throwable throwable) {
                    dismissProgress();
                    // Transport failures show a formatted error that includes the HTTP status
                    // code.
                    ToastUtil.showError(mContext.getString(R.string.request_error_msg, statusCode));
                }
            });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Connectivity is checked before doNext, so no progress dialog or request starts
                // when the device is offline.
                if (!CheckNetwork.isNetworkAvailable()) {
                    ToastUtil.showErrorRes(R.string.network_error);
                    return;
                }
                doNext();
                break;
            case R.id.iv_close:
                // Closing reports false together with the arguments (or an empty Bundle) and,
                // unlike the picture dialog's close, broadcasts nothing.
                if (mActionCallBack != null) {
                    Bundle bundle = getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    mActionCallBack.execute(false, bundle);
                }
                AndroidUtils.hideSoftInput(getActivity(), mEtPhoneNumber);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_register_protocol:
                //使用协议
                UriUtils.openWebPage(mContext, 38, UrlConfig.REGISTER_PROTOCOL_URL, getString(R.string.user_rule));
                break;
            case R.id.tv_privacy_protocol:
                //隐私政策
                UriUtils.openWebPage(mContext, 38, UrlConfig.PRIVACY_PROTOCOL_URL, getString(R.string.user_rule_privacy));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Registering in onCreate keeps this dialog listening while the picture and SMS dialogs
        // sit on top of it; onDestroy removes it from every key.
        registerObserver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_login, container, false);
        mTvToast = (TextView) ViewUtils.findChildView(rootLayout, R.id.tv_toast);
        mIvClose = (ImageView) ViewUtils.findChildView(rootLayout, R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mCbLogin = (CheckBox) ViewUtils.findChildView(rootLayout, R.id.cb_login);
        mCbLogin.setOnCheckedChangeListener(this);
        mBtnNext = (ShapeButton) ViewUtils.findChildView(rootLayout, R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        mTvRegisterProtocol = (TextView) ViewUtils.findChildView(rootLayout, R.id.tv_register_protocol);
        mTvRegisterProtocol.setOnClickListener(this);
        mTvPrivacyProtocol = (TextView) ViewUtils.findChildView(rootLayout, R.id.tv_privacy_protocol);
        mTvPrivacyProtocol.setOnClickListener(this);
        mViewLine = ViewUtils.findChildView(rootLayout, R.id.view_line);
        mEtPhoneNumber = (EditText) ViewUtils.findChildView(rootLayout, R.id.et_phone_number);
        mEtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline turns dark while the number field has focus and light otherwise.
                String color = hasFocus ? "#333333" : "#cccccc";
                try {
                    mViewLine.setBackgroundColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mEtPhoneNumber.addTextChangedListener(phoneTextWatcher);
        mEtPhoneNumber.setFocusable(true);
        mEtPhoneNumber.setFocusableInTouchMode(true);
        mEtPhoneNumber.requestFocus();
        //显示键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                mEtPhoneNumber.post(new Runnable() {
                    public void run() {
                        InputMethodManager inputManager =
                                (InputMethodManager) mEtPhoneNumber.getContext().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEtPhoneNumber, 0);
                    }
                });
            }

        }, 300);
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().removeObserverFromAll(this);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard on every dismissal; this needs mContext and mEtPhoneNumber, which
        // onAttach and onCreateView set.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtPhoneNumber.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onReceiverNotify(int key, Object data, int count) {
        dismissAllowingStateLoss();
        // This is the arguments Bundle itself when present, so the failure extras are written into
        // the fragment's arguments.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        boolean loginState = false;
        if (key == LogicActions.LOGIN_SUCCESS) {
            loginState = true;
        }

        if (loginState) {
            //登陆成功
            ObserverManager.getInstance().notifyObservers(LogicActions.LOGIN_COMPLETED, "", 0);
        } else {
            // Only the 1000/String form carries a message; the picture dialog's close sends count
            // 0, which reports false with no extras.
            if (key == LogicActions.LOGIN_FAILURE && count == 1000 && data instanceof String) {
                bundle.putInt("Login-Failure", 1000);
                bundle.putString("Login-Failure-Message", String.valueOf(data));
            }
        }

        if (mActionCallBack != null) {
            mActionCallBack.execute(loginState, bundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Display display = window.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // 85% of the screen width, e.g. a 720 px screen gives 612 px, with wrapped height
                // and a transparent background.
                int width = (int) (size.x * 0.85);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void registerObserver() {
        ObserverManager.getInstance().addObserver(LogicActions.LOGIN_FAILURE, this);
        ObserverManager.getInstance().addObserver(LogicActions.LOGIN_SUCCESS, this);
    }

    public void setActionCallBack(MultiCallBack<Boolean, Bundle> actionCallBack) {
        this.mActionCallBack = actionCallBack;
    }

    public void showDialog(Context context) {
        // mContext is cast to FragmentActivity, so the context passed in must be one; the tag is
        // shared with the Fragment overload.
        show(((FragmentActivity) context).getSupportFragmentManager(), "loginDialog");
    }


    /**
     * Creates the loading dialog once from mContext and reuses it on later calls.
     */
    public void showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createLoadingDialog(mContext);
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Fragment fragment) {
        show(fragment.getFragmentManager(), "loginDialog");
    }
}
