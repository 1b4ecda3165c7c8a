/*
 * Phone-number login screen shown as a narrow window, the first step of login by verification
 * code. Typing triggers a watcher that strips spaces into mPhoneNum, and updateStatus enables the
 * Next button only for a number of valid shape. Next asks the server through LoginApi to issue a
 * code and then opens either the SMS-code dialog or the image-code dialog. When a debug preference
 * is set, doNext skips the request and opens the SMS-code dialog directly. The login outcome
 * returns through ObserverManager: the activity registers for LOGIN_CLOSE and LOGIN_SUCCESS in
 * onCreate and removes itself in onDestroy, and onReceiverNotify sets the result or launches a
 * target, then finishes.
 */
package com.VelveVia.yc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.LoginApi;
import com.VelveVia.yc.dialog.ImgVerificationCodeDialog;
import com.VelveVia.yc.dialog.VerificationCodeDialog;
import com.VelveVia.yc.funMap.fragment.home.entity.AuthCodeEntity;
import com.VelveVia.yc.util.AndroidUtils;
import com.VelveVia.yc.util.Navigator;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.shape.ShapeButton;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能 : 登录界面 <br/>
 * <p>
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, Observer, CompoundButton.OnCheckedChangeListener {


    private ImageView mIvClose;
    private TextView mTvRegisterProtocol;
    private TextView mTvPrivacyProtocol;
    private EditText mEtPhoneNumber;
    private ShapeButton mBtnNext;
    private TextView mTvToast;
    private CheckBox mCbLogin;
    private View mViewLine;
    private static final int SPACE_NUMBER = 0;

    /**
     * Minimum digit count, after spaces are removed, before Next can be enabled.
     */
    private static final int PHONE_NUMBER_LENGTH = 11;
    private static int EDIT_LENGTH = PHONE_NUMBER_LENGTH;
    private Context mContext;
    private String jsonString;
    /**
     * Digits typed so far with spaces removed; it starts empty, so the first updateStatus leaves
     * Next disabled.
     */
    private String mPhoneNum = "";
    private boolean isFromSchemeFilterActivity;
    private Intent mIntent;

    /**
     * Builds the launch intent. When no bundle is given it creates a new one, and it stores the
     * flag that setIntentData reads back.
     */
    public static Intent getLoginIntent(Context context, Bundle bundle, boolean isFromSchemeFilterActivity) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("isFromSchemeFilterActivity", isFromSchemeFilterActivity);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * True only when the default preference "closeSMS" is set and debugMode is on; any exception
     * reading preferences yields false.
     */
    private boolean isCloseSMS() {
        boolean isClose = false;
        try {
            isClose = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("closeSMS", false) && ETCPSetting.debugMode;
        } catch (Exception e) {
        }
        return isClose;
    }

    /**
     * Called in onCreate after the observers are registered. It keeps the launching intent in
     * mIntent so that resolveLaunchIntent can use it after a successful login.
     */
    private void setIntentData() {
        mIntent = getIntent();
        if (mIntent != null) {
            Bundle bundle = mIntent.getExtras();
            if (bundle != null) {
                jsonString = bundle.getString("jsonString");

                isFromSchemeFilterActivity = bundle.getBoolean("isFromSchemeFilterActivity");
            }
        }
    }

    /**
     * 功能 : 更新界面 <br/>
     * <p>
     */
    private void updateStatus() {
        // The checkbox state plays no part in this check, so toggling it only re-runs the check.
        // Worked examples: "1381234567" has 10 digits, so Next is disabled and the hint visibility
        // is left unchanged. "13812345678" enables Next and hides the hint, and "23812345678"
        // disables Next and shows the hint.
        boolean can = mPhoneNum.length() >= EDIT_LENGTH;
        if (can) {
            // Besides the "1" prefix, debug builds also accept numbers starting with "444".
            if (mPhoneNum.startsWith("1") || (ETCPSetting.debugMode && mPhoneNum.startsWith("444"))) {
                can = true;
            } else {
                can = false;
            }

            mBtnNext.setEnabled(can);
            if (can) {
                mTvToast.setVisibility(android.view.View.INVISIBLE);
            } else {
                mTvToast.setVisibility(android.view.View.VISIBLE);
            }
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    public void doNext() {
        // In debug builds with SMS closed, no request is sent and the code dialog opens at once.
        if (isCloseSMS()) {
            VerificationCodeDialog.newInstance(mPhoneNum, "", mCbLogin.isChecked()).showDialog((FragmentActivity) mContext);
        } else {
            showProgress();

            LoginApi.loginWithAuthCode(mContext, mPhoneNum, "", new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    // If the screen is already closing, the callback returns before dismissing the
                    // progress or showing any dialog.
                    if (isFinishing()) {
                        return;
                    }
                    dismissProgress();
                    try {
                        AuthCodeEntity authCodeEntity = JSON.parseObject(result, AuthCodeEntity.class);
                        String message = authCodeEntity.getMessage();
                        // Falls back to a fixed text so the toasts below never show an empty
                        // message.
                        if (TextUtils.isEmpty(message)) {
                            message = "message is null";
                        }
                        if (authCodeEntity.isSuccess()) {
                            AuthCodeEntity.DataEntity data = authCodeEntity.getData();
                            if (data != null) {
                                String picAuthUrl = data.getPicAuthUrl();
                                // An empty picture URL means a text code was sent, so the server
                                // message is shown and the SMS-code dialog opens; otherwise the
                                // image-code dialog loads that URL. Both dialogs get the current
                                // checkbox state.
                                if (TextUtils.isEmpty(picAuthUrl)) {
                                    ToastUtil.showSuccess(message);
                                    VerificationCodeDialog.newInstance(mPhoneNum, "", mCbLogin.isChecked()).showDialog(LoginActivity.this);
                                } else {
                                    ImgVerificationCodeDialog
                                            .newInstance(mPhoneNum, picAuthUrl, mCbLogin.isChecked()).showDialog(LoginActivity.this);
                                }
                            } else {
                                ToastUtil.showError("data is null");
                            }
                        } else {
                            ToastUtil.showError(message);
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or opening a dialog ends here as a
                        // parse-error toast.
                        ToastUtil.showError(getString(R.string.request_parser_msg_error));
                    }
                }

                @Override
                public void onFailure(int errStatus, Object err, Throwable tr) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissProgress();
                    ToastUtil.showError(getString(R.string.request_error_msg, errStatus));
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so the close button and both observer paths all fade out.
        overridePendingTransition(R.anim.frament_alpha_in, R.anim.frament_alpha_out);
    }

    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                sb.append(c);
            }
            try {
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;

                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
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

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Spaces are removed so a spaced entry counts only its digits, e.g. "138 1234 5678"
            // becomes "13812345678", which has 11 digits.
            mPhoneNum = mEtPhoneNumber.getText().toString();
            mPhoneNum = mPhoneNum.replaceAll(" ", "");
            updateStatus();
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                AndroidUtils.hideSoftInput(this, mEtPhoneNumber);
                finish();
                break;
            case R.id.btn_next:
                // The network is checked here rather than in doNext, so a request is sent only
                // from a tap with connectivity.
                if (!CheckNetwork.isNetworkAvailable()) {
                    ToastUtil.showErrorRes(R.string.network_error);
                    return;
                }
                doNext();
                break;
            case R.id.tv_register_protocol:
                // Both protocol links open a web page titled with the matching string resource.
                UriUtils.openWebPage(mContext, 38, UrlConfig.USER_RULE_URL, getString(R.string.user_rule));
                break;
            case R.id.tv_privacy_protocol:
                UriUtils.openWebPage(mContext, 38, UrlConfig.PRIVACY_RULE_URL, getString(R.string.user_rule_privacy));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which Android rejects once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Keeps the window-sized activity open when the user taps outside it.
        setFinishOnTouchOutside(false);
        mContext = this;
        setContentView(R.layout.fragment_login);
        mTvToast = (TextView) ViewUtils.findActivityView(this, R.id.tv_toast);
        mIvClose = (ImageView) ViewUtils.findActivityView(this, R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mCbLogin = (CheckBox) ViewUtils.findActivityView(this, R.id.cb_login);
        mCbLogin.setOnCheckedChangeListener(this);
        mBtnNext = (ShapeButton) ViewUtils.findActivityView(this, R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        mViewLine = ViewUtils.findActivityView(this, R.id.view_line);
        mTvRegisterProtocol = (TextView) ViewUtils.findActivityView(this, R.id.tv_register_protocol);
        mTvRegisterProtocol.setOnClickListener(this);
        mTvPrivacyProtocol = (TextView) ViewUtils.findActivityView(this, R.id.tv_privacy_protocol);
        mTvPrivacyProtocol.setOnClickListener(this);
        mEtPhoneNumber = (EditText) ViewUtils.findActivityView(this, R.id.et_phone_number);
        mEtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The underline is dark while the field has focus and light otherwise.
                String lineBg = "#" + (hasFocus ? "333333" : "cccccc");
                try {
                    mViewLine.setBackgroundColor(Color.parseColor(lineBg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mEtPhoneNumber.addTextChangedListener(myTextWatcher);
        mEtPhoneNumber.setFocusable(true);
        mEtPhoneNumber.setFocusableInTouchMode(true);
        mEtPhoneNumber.requestFocus();
        registerObserver();

        setIntentData();

        // The keyboard is shown 300 ms after creation; the delay gives the field time to be
        // attached and focused.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the one-shot timer's thread after its single
                // run.
                timer.cancel();
                // TimerTask runs on the timer thread, so the keyboard call is posted to the UI
                // thread through the view.
                mEtPhoneNumber.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager =
                                (InputMethodManager) mEtPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEtPhoneNumber, 0);
                    }
                });
            }
        }, 300L);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer from every action registered in registerObserver, so no notice
        // reaches a destroyed activity.
        ObserverManager.getInstance().removeObserverFromAll(this);
    }

    @Override
    public void onReceiverNotify(int action, Object payload, int reason) {
        // Notices arriving after finish has started are ignored, so the result cannot be set
        // twice.
        if (isFinishing()) {
            return;
        }
        if (action == LogicActions.LOGIN_CLOSE) {
            // Only reason 1000 with a String payload returns failure extras on the launching
            // intent with RESULT_OK. Every LOGIN_CLOSE finishes the screen, with or without a
            // result.
            if (reason == 1000) {
                if (payload instanceof String) {
                    Intent intent = getIntent();
                    intent.putExtra("Login-Failure", 1000);
                    intent.putExtra("Login-Failure-Message", String.valueOf(payload));
                    setResult(Activity.RESULT_OK, intent);
                }
            }
            finish();
        } else if (action == LogicActions.LOGIN_SUCCESS) {
            if (!TextUtils.isEmpty(jsonString)) {
            }
            // When launched from a scheme link, login success starts the resolved target, if there
            // is one, instead of returning a result.
            if (isFromSchemeFilterActivity) {
                Intent intent = Navigator.instance.resolveLaunchIntent(this, mIntent);
                if (intent != null) {
                    startActivity(intent);
                }
                finish();
            } else {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The window takes 85% of the display width, e.g. 1080 px gives 918 px. Its height
            // wraps the content, and the ColorDrawable of 0 makes the background fully
            // transparent.
            int width = (int) (size.x * 0.85);

            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Called from onCreate; both registrations are paired with the removal in onDestroy.
     */
    @Override
    public void registerObserver() {
        ObserverManager.getInstance().addObserver(LogicActions.LOGIN_CLOSE, this);
        ObserverManager.getInstance().addObserver(LogicActions.LOGIN_SUCCESS, this);
    }
}
