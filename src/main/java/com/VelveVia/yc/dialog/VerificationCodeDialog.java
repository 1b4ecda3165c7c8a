/*
 * A non-cancelable dialog in which the user enters the SMS code for a phone number passed through
 * arguments. When NumberInputView reports a complete code, doLogin sends it with LoginApi.login.
 * On success it stores the user id, token and login, marks the protocol as read if it was ticked,
 * broadcasts LOGIN_SUCCESS and dismisses. A 60-second RegisterCountDownTimer, started in onCreate,
 * drives the countdown text, reveals the voice-code option at 40 seconds left, and swaps the
 * countdown for a resend button at the end. Resend restarts the timer, resets the voice-code row
 * and asks the server again, which may hand the flow to ImgVerificationCodeDialog. One shared
 * loading dialog wraps each request.
 */
package com.VelveVia.yc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.LoginApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.LoginEntity;
import com.VelveVia.yc.entity.VerifyEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.AuthCodeEntity;
import com.VelveVia.yc.util.AndroidUtils;
import com.VelveVia.yc.util.AnimatorUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.NumberInputView;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class VerificationCodeDialog extends DialogFragment implements View.OnClickListener {
    private LinearLayout mLlLogin;
    private ImageView mIvClose;
    private ImageView mIvBack;
    private NumberInputView mEtPhoneNumber;
    /**
     * Start as empty strings and are replaced from the arguments in onCreate.
     */
    private String mPhoneNumber = "";
    private String mVerifyUrl = "";
    /**
     * Whether the user ticked the protocol before reaching this dialog. It is forwarded to
     * ImgVerificationCodeDialog and decides whether IS_READ_RULE is saved after login.
     */
    private boolean isCheckProtocol;

    private TextView mTvCountDown;
    private TextView mTvResend;
    private TextView mTvErrorMsg;
    private TextView mTvPhoneNumber;

    private LinearLayout mLlVoiceCode;
    private TextView mTvVoiceCode;

    private Context mContext;
    private RegisterCountDownTimer mRegisterTimer;
    /**
     * 60000 ms in total. With the 1000 ms interval, the countdown text updates about once per
     * second.
     */
    private static final int COUNT_DOWN_TIME = 1000 * 60;
    // 间隔时间，单位为毫秒
    private static final long COUNT_DOWN_INTERVAL = 1000;
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_IMG_URL = "extra_img_url";
    public static final String CHECK_PROTOCOL = "check_protocol";
    /**
     * Created lazily by showProgress and reused by every request in this dialog.
     */
    private Dialog progressDialog;

    /**
     * Packs the values into the fragment arguments so that onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static VerificationCodeDialog newInstance(String phoneNumber, String imgUrl, boolean isCheckProtocol) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHONE, phoneNumber);
        bundle.putString(EXTRA_IMG_URL, imgUrl);
        bundle.putBoolean(CHECK_PROTOCOL, isCheckProtocol);
        VerificationCodeDialog fragment = new VerificationCodeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches are ignored. The dialog only closes through the close
        // or back icons or the login and auth-code results.
        setCancelable(false);
        mPhoneNumber = getArguments().getString(EXTRA_PHONE);
        mVerifyUrl = getArguments().getString(EXTRA_IMG_URL);
        isCheckProtocol = getArguments().getBoolean(CHECK_PROTOCOL);
        // The countdown begins when the fragment is created, not when its view appears. onTick
        // therefore guards on isAdded before touching views.
        mRegisterTimer = new RegisterCountDownTimer(COUNT_DOWN_TIME,
                COUNT_DOWN_INTERVAL);
        mRegisterTimer.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Kept as a field because a failed login plays the shake animation on this root.
        mLlLogin = (LinearLayout) inflater.inflate(R.layout.fragment_verification_code, container, false);
        mIvClose = ViewUtils.findChildView(mLlLogin, R.id.iv_close);
        mIvClose.setOnClickListener(this);

        //退出
        mIvBack = ViewUtils.findChildView(mLlLogin, R.id.iv_back);
        mIvBack.setOnClickListener(this);
        //错误文案
        mTvErrorMsg = ViewUtils.findChildView(mLlLogin, R.id.tv_error_msg);

        mTvPhoneNumber = ViewUtils.findChildView(mLlLogin, R.id.tv_phone_number);
        mTvPhoneNumber.setText(mPhoneNumber);

        mLlVoiceCode = ViewUtils.findChildView(mLlLogin, R.id.ll_voice_code);
        mLlVoiceCode.setOnClickListener(this);

        mTvVoiceCode = ViewUtils.findChildView(mLlLogin, R.id.tv_voice_code);
        mEtPhoneNumber = ViewUtils.findChildView(mLlLogin, R.id.et_phone_number);
        // Login is triggered only when NumberInputView reports a complete code, so there is no
        // separate submit button.
        mEtPhoneNumber.setOnInputCallback(new NumberInputView.OnInputCallback() {
            @Override
            public void onInputComplete(String text) {
                doLogin(text);
            }
        });
        // 延迟300ms弹出键盘
        mEtPhoneNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showSoftInput(getActivity(), mEtPhoneNumber.getEditText());
            }
        },300);

        mTvCountDown = ViewUtils.findChildView(mLlLogin, R.id.tv_count_down);
        mTvResend = ViewUtils.findChildView(mLlLogin, R.id.btn_resend);
        mTvResend.setOnClickListener(this);
        return mLlLogin;
    }

    /**
     * 登录
     */
    private void doLogin(String authCode) {
        // When offline, the entered code stays and no request is made.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showErrorRes(R.string.network_error);
            return;
        }
        // Every callback path dismisses this progress dialog before touching any other UI.
        showProgress();
        LoginApi.login(mContext, mPhoneNumber, authCode, new RequestCallback() {
            @Override
            public void onFailure(int httpStatusCode, Object rawData, Throwable throwable) {
                dismissProgress();
                // The request_error_msg string is formatted with the HTTP status code.
                ToastUtil.showError(mContext.getString(R.string.request_error_msg, httpStatusCode));
                ETCPClickUtil.logEvent(mContext, "reg_fail");
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    dismissProgress();
                    Gson gson = new Gson();
                    // Any exception while parsing or handling the response is caught below and
                    // only printed, which leaves the dialog open.
                    LoginEntity loginEntity = gson.fromJson(responseString, new TypeToken<LoginEntity>() {
                    }.getType());
                    if (loginEntity != null) {
                        String msg = loginEntity.getMessage();
                        // An empty server message is replaced with a placeholder, so the toast or
                        // inline error is never blank.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "message is null";
                        }

                        if (loginEntity.isSuccess()) {
                            ToastUtil.showSuccess(msg);
                            //登录成功之后，先保存userId
                            String userId = loginEntity.getData().getUserId();
                            String loginToken = loginEntity.getData().getToken();
                            // The user id is written under "userIdCC" in preferences in addition
                            // to UserManager.saveLogin.
                            PreferenceTools.putString("userIdCC", userId);
                            UserManager.setToken(loginToken);
                            UserManager.saveLogin(userId, mPhoneNumber);
                            //已勾选协议时记录为已读
                            if (isCheckProtocol) {
                                PreferenceTools.putBoolean("IS_READ_RULE", true);
                            }
                            ETCPClickUtil.logEvent(mContext, "login_suc");
                            ObserverManager.getInstance().notifyObservers(LogicActions.LOGIN_SUCCESS, "", 0);
                            dismissAllowingStateLoss();
                        } else {
                            // Code 1000 is handled as an exit: observers get LOGIN_EXIT with the
                            // server message and 1000, and the dialog closes.
                            if (loginEntity.getCode() == 1000) {
                                ObserverManager.getInstance().notifyObservers(LogicActions.LOGIN_EXIT, msg, 1000);
                                dismissAllowingStateLoss();
                            } else {
                                // Any other failure clears the digits, shows the server message
                                // inline and shakes the dialog, so the user can type the code
                                // again.
                                mEtPhoneNumber.clearText();
                                ETCPClickUtil.logEvent(mContext, "reg_fail");
                                mTvErrorMsg.setText(msg);
                                mTvErrorMsg.setVisibility(View.VISIBLE);
                                Animation shakeAnim = AnimatorUtils.shakeAnimation(mContext);
                                mLlLogin.startAnimation(shakeAnim);
                            }
                        }
                    } else {
                        ToastUtil.showError("login entity is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer run against this fragment
        // after it is destroyed.
        mRegisterTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                Display d = window.getWindowManager().getDefaultDisplay();
                Point p = new Point();
                d.getSize(p);
                // 85% of the display width, for example 1080 px gives 918 px. The height wraps the
                // content.
                int width = (int) (p.x * 0.85);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used by the request callbacks for strings, toasts, the loading dialog
        // and the follow-up dialogs.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.iv_close: {
                // The keyboard is hidden before LOGIN_EXIT is broadcast with "" and 0. By
                // contrast, iv_back below only dismisses and broadcasts nothing.
                AndroidUtils.hideSoftInput(getActivity(), mEtPhoneNumber);
                ObserverManager.getInstance().notifyObservers(LogicActions.LOGIN_EXIT, "", 0);
                dismissAllowingStateLoss();
                break;
            }
            case R.id.ll_voice_code: {
                // 请求语音验证码
                doVoiceCodeRequest();
                break;
            }
            //退出
            case R.id.iv_back: {
                dismissAllowingStateLoss();
                break;
            }
            case R.id.btn_resend: {
                //重发验证码
                if (!CheckNetwork.isNetworkAvailable()) {
                    ToastUtil.showErrorRes(R.string.network_error);
                    // Returning here leaves the resend button, countdown and voice-code row
                    // unchanged.
                    return;
                }
                reSend();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Unlike resend, this path makes no network check before showing progress.
     */
    private void doVoiceCodeRequest() {
        showProgress();
        LoginApi.sendAuthCode(mContext, mPhoneNumber, new RequestCallback() {
            @Override
            public void onFailure(int httpStatusCode, Object rawData, Throwable throwable) {
                dismissProgress();
                ToastUtil.showError(mContext.getString(R.string.request_error_msg, httpStatusCode));
            }

            @Override
            public void onSuccess(String responseString) {
                dismissProgress();
                try {
                    Gson gson = new Gson();
                    VerifyEntity verifyEntity = gson.fromJson(responseString, new TypeToken<VerifyEntity>() {
                    }.getType());
                    String msg = verifyEntity.getMessage();
                    // Code 0 means the call was accepted. Any other code shows the server message
                    // as an error toast.
                    if (verifyEntity.getCode() == 0) {
                        setVoiceCodeStatus();
                    } else {
                        ToastUtil.showWithIcon(msg, R.drawable.toast_error_icon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setVoiceCodeStatus() {
        // Disabled so that repeated taps do not request another call until resetVoiceCodeStatus
        // runs on resend.
        mLlVoiceCode.setEnabled(false);
        mTvVoiceCode.setTextColor(Color.parseColor("#333333"));
        mTvVoiceCode.setText("电话拨打中...请留意~");
    }

    /**
     * 重新发送验证码
     */
    private void reSend() {
        // Swaps the UI back to countdown mode and restarts the same timer from the full 60 seconds
        // before the new code is requested.
        mTvResend.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.VISIBLE);
        mRegisterTimer.start();
        resetVoiceCodeStatus();
        doAuthCode();
    }

    private void resetVoiceCodeStatus() {
        mLlVoiceCode.setEnabled(true);
        // Hidden again until the restarted timer reaches its 40-second mark.
        mLlVoiceCode.setVisibility(View.GONE);
        mTvVoiceCode.setTextColor(Color.parseColor("#397ede"));
        mTvVoiceCode.setText("没收到？尝试电话获取验证码");
    }

    /**
     * 判断是否需要图形验证码
     */
    private void doAuthCode() {
        showProgress();
        LoginApi.loginWithAuthCode(mContext, mPhoneNumber, "", new RequestCallback() {
            @Override
            public void onFailure(int httpStatusCode, Object rawData, Throwable throwable) {
                // A failure only closes the progress dialog. The countdown keeps running and no
                // message is shown.
                dismissProgress();
            }

            @Override
            public void onSuccess(String responseString) {
                dismissProgress();
                try {
                    AuthCodeEntity entity = JSON.parseObject(responseString, AuthCodeEntity.class);
                    if (entity == null) {
                        ToastUtil.showError("auth code entity is null");
                        return;
                    }

                    String msg = entity.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "message is null";
                    }
                    int code = entity.getCode();
                    if (entity.isSuccess()) {
                        AuthCodeEntity.DataEntity data = entity.getData();
                        if (data != null) {
                            String imgUrl = data.getPicAuthUrl();
                            // With no image URL, the code was resent and the server message is
                            // shown as success. With a URL, ImgVerificationCodeDialog takes over
                            // with the same phone and protocol flag, and this dialog closes.
                            if (TextUtils.isEmpty(imgUrl)) {
                                ToastUtil.showSuccess(msg);
                            } else {
                                ImgVerificationCodeDialog.newInstance(mPhoneNumber, imgUrl, isCheckProtocol).showDialog((FragmentActivity) mContext);
                                dismissAllowingStateLoss();
                            }
                        } else {
                            ToastUtil.showError("data is null");
                        }
                    } else {
                        // Code -1 gets a modal prompt with a single confirm button. Other failure
                        // codes get an error toast.
                        if (code == -1) {
                            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                            builder.setTitle("提示");
                            builder.setMessage(msg);
                            builder.setLeftButton("确定", new DefaultDialogFragment.DialogButtonListener() {
                                @Override
                                public void onClick(View v, DialogFragment dialog) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            });
                            DefaultDialogFragment dialogFragment = builder.build();
                            dialogFragment.showDialog((FragmentActivity) mContext);
                        } else {
                            ToastUtil.showError(msg);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling the response shows the generic
                    // parse-error toast.
                    ToastUtil.showError(mContext.getString(R.string.request_parser_msg_error));
                }
            }
        });
    }

    class RegisterCountDownTimer extends CountDownTimer {

        public RegisterCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The reverse of reSend: resend becomes available and the countdown disappears.
            mTvResend.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // getResources needs the fragment to be attached, so ticks that arrive while it is
            // detached are skipped.
            if (isAdded()) {
                mTvCountDown.setText(getResources().getString(R.string.format_count_down, millisUntilFinished / 1000));
                // Integer division gives whole seconds. For example, 40512 ms gives 40 and reveals
                // the voice-code row, while 39980 ms gives 39 and changes nothing.
                if (millisUntilFinished / 1000==40) {
                    mLlVoiceCode.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 开启进度弹出框
     */
    public void showProgress() {
        try {
            if (progressDialog == null) {
                // Created on first use and reused afterwards. Failures while creating or showing
                // it are only printed.
                progressDialog = DialogUtils.createLoadingDialog(mContext);
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭进度弹出框
     */
    public void dismissProgress() {
        try {
            // Dismisses only when showing, so the callbacks can call this more than once without
            // effect.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showDialog(FragmentActivity activity) {
        // The tag "VerificationCodeDialog" identifies this fragment in the activity's fragment
        // manager.
        show(activity.getSupportFragmentManager(), "VerificationCodeDialog");
    }
}
