/*
 * Runs the picture-code step of a phone login. It downloads an image from a URL, lets the user
 * type the code shown in it, and sends the phone number and code through
 * LoginApi.loginWithAuthCode. If a typed code is accepted, the phone and code go to
 * VerificationCodeDialog and this dialog closes. If the server returns a new picture URL (the
 * empty-code case), that image is downloaded in place of the current one. onAttach stores the
 * context that the network callbacks and progress dialog use, and onCreate reads the arguments
 * before onCreateView starts the first download.
 */
package com.VelveVia.yc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.LoginApi;
import com.VelveVia.yc.funMap.fragment.home.entity.AuthCodeEntity;
import com.VelveVia.yc.util.AndroidUtils;
import com.VelveVia.yc.util.AnimatorUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.NumberInputView;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.LogUtil;
import com.lorrodex.base.util.ToastUtil;
import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

public class ImgVerificationCodeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys that newInstance writes and onCreate reads back; startTo reads the phone key
     * again.
     */
    public static final String EXTRA_IMG_URL = "extra_img_url";
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String CHECK_PROTOCOL = "check_protocol";

    private static final String TAG = ImgVerificationCodeDialog.class.getSimpleName();


    /**
     * Input view where the user types the picture code; its completion callback drives doAuthCode.
     */
    private NumberInputView mEtPhoneNumber;
    private ImageView mIvClose;
    private ImageView mIvQrCode;
    private TextView mTvRefresh;
    private TextView mTvErrorMsg;
    private View mLlLogin;

    /**
     * Phone number taken from the arguments in onCreate and sent with every code request.
     */
    private String mPhoneNumber = "";
    /**
     * Current picture URL: set from the arguments, replaced when an empty-code request returns a
     * new one, and read by every download.
     */
    private String mVerifyUrl = "";
    /**
     * Holds the code the server accepted, so startTo can pass it to the next dialog.
     */
    private String mInputText;
    private Context mContext;
    private Dialog progressDialog;
    private boolean isCheckProtocol;

    /**
     * An empty code asks the server for a fresh picture; a non-empty code is checked. For example,
     * doAuthCode("4k7p") that succeeds opens the next dialog, while doAuthCode("") that succeeds
     * only swaps the picture.
     */
    private void doAuthCode(final String inputAuthCode) {
        showProgress();
        LoginApi.loginWithAuthCode(mContext, mPhoneNumber, inputAuthCode, new RequestCallback() {
        @Override
        public void onSuccess(String response) {
            dismissProgress();
            try {
                AuthCodeEntity authCodeEntity = JSON.parseObject(response, AuthCodeEntity.class);
                String msg = authCodeEntity.getMessage();
                if (TextUtils.isEmpty(msg)) {
                    // Fallback text so the error label never ends up blank when the server omits
                    // its message.
                    msg = "message is null";
                }
                if (authCodeEntity.isSuccess()) {
                    if (!TextUtils.isEmpty(inputAuthCode)) {
                        mInputText = inputAuthCode;
                        startTo();
                    } else {
                        AuthCodeEntity.DataEntity dataEntity = authCodeEntity.getData();
                        if (dataEntity != null) {
                            mVerifyUrl = dataEntity.getPicAuthUrl();
                            downloadVerify();
                        }
                    }
                } else {
                    // On rejection of a typed code a new picture is requested at once with an empty
                    // code, so the rejected image is not answered again. The server message is
                    // shown and the card shakes.
                    if (!TextUtils.isEmpty(inputAuthCode)) {
                        doAuthCode("");
                    }
                    mTvErrorMsg.setText(msg);
                    mTvErrorMsg.setVisibility(View.VISIBLE);
                    Animation animation = AnimatorUtils.errorAnimation(mContext);
                    mLlLogin.startAnimation(animation);
                }
            } catch (Exception e) {
                // Any exception thrown while parsing or handling the response, including a missing
                // entity, ends here as a parse-error toast.
                ToastUtil.showError(mContext.getString(R.string.request_parser_msg_error));
            }
        }

            @Override
            public void onFailure(int statusCode, Object response, Throwable throwable) {
                // A transport failure only hides the progress dialog; the picture and the input
                // stay as they were.
                dismissProgress();
            }
        });

    }

    /**
     * Does nothing when no URL is set. On success it decodes the bytes into the image and clears
     * the input, so the next code typed matches the new picture.
     */
    private void downloadVerify() {
        if (TextUtils.isEmpty(mVerifyUrl)) {
            return;
        }
        // BinaryHttpResponseHandler treats these entries as content-type patterns, and ".*"
        // accepts any type the server sends.
        String[] allowedTypes = new String[]{".*"};
        try {
            ETCPHttpUtils.getBinary(mVerifyUrl, new BinaryHttpResponseHandler(allowedTypes) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    try {
                        // BitmapFactory returns null for bytes it cannot decode, which leaves the
                        // image view empty rather than throwing.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
                        mIvQrCode.setImageBitmap(bitmap);
                        mEtPhoneNumber.clearText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    LogUtil.logDebug(TAG, "fail:" + statusCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Packs the phone, picture URL and protocol checkbox state into the arguments so they survive
     * fragment recreation.
     */
    public static ImgVerificationCodeDialog newInstance(String phone, String verifyUrl, boolean cbState) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PHONE, phone);
        args.putString(EXTRA_IMG_URL, verifyUrl);
        args.putBoolean(CHECK_PROTOCOL, cbState);
        ImgVerificationCodeDialog fragment = new ImgVerificationCodeDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The phone comes from the arguments with "" as default; mContext must be a FragmentActivity
     * for the cast to succeed.
     */
    private void startTo() {
        VerificationCodeDialog.newInstance(getArguments().getString(EXTRA_PHONE, ""), mInputText, isCheckProtocol).showDialog((FragmentActivity) mContext);
        dismissAllowingStateLoss();
    }


    /**
     * Guarded so it can be called before any progress dialog exists or after it is already hidden.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing broadcasts LOGIN_FAILURE with empty data and count 0; LoginDialog, which
            // observes that key, then dismisses itself and reports false without failure extras.
            case R.id.iv_close:
                AndroidUtils.hideSoftInput(getActivity(), mEtPhoneNumber);
                ObserverManager.getInstance().notifyObservers(LogicActions.LOGIN_FAILURE, "", 0);
                dismissAllowingStateLoss();
                break;
            // Tapping the image or the refresh text downloads the same stored URL again; it does
            // not ask the server for a new one.
            case R.id.iv_qr_code:
            case R.id.tv_refresh:
                downloadVerify();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or an outside touch cannot close it; only the close button or
        // the success path dismisses it.
        setCancelable(false);
        mPhoneNumber = getArguments().getString(EXTRA_PHONE);
        mVerifyUrl = getArguments().getString(EXTRA_IMG_URL);
        isCheckProtocol = getArguments().getBoolean(CHECK_PROTOCOL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before content is attached, which is why it happens
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        mLlLogin = inflater.inflate(R.layout.fragment_qr_code, container, false);
        mIvClose = (ImageView) ViewUtils.findChildView(mLlLogin, R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mTvErrorMsg = (TextView) ViewUtils.findChildView(mLlLogin, R.id.tv_error_msg);
        mEtPhoneNumber = (NumberInputView) ViewUtils.findChildView(mLlLogin, R.id.et_phone_number);
        mEtPhoneNumber.setOnInputCallback(new NumberInputView.OnInputCallback() {
            @Override
            public void onInputComplete(String input) {
                doAuthCode(input);
            }
        });
        // Delayed 300 ms so the keyboard is requested after the dialog window is up.
        mEtPhoneNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showSoftInput(getActivity(), mEtPhoneNumber.getEditText());
            }
        }, 300);
        mIvQrCode = (ImageView) ViewUtils.findChildView(mLlLogin, R.id.iv_qr_code);
        mTvRefresh = (TextView) ViewUtils.findChildView(mLlLogin, R.id.tv_refresh);

        mIvQrCode.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        //请求二维码
        downloadVerify();
        return mLlLogin;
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
                // The dialog takes 85% of the screen width, e.g. 1080 px wide gives (int)(918.0) =
                // 918 px; the height wraps its content.
                int width = (int) (size.x * 0.85);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void showDialog(FragmentActivity context) {
        show(context.getSupportFragmentManager(), ImgVerificationCodeDialog.class.getSimpleName());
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

    /**
     * Uses the fragment's own getFragmentManager() instead of an activity's manager, with the same
     * tag as the other overload.
     */
    public void showDialog() {
        show(getFragmentManager(), ImgVerificationCodeDialog.class.getSimpleName());
    }
}
