/*
 * Collects a car's owner, frame number, engine number and brand, optionally prefilled from
 * recognised licence data, and submits them for verification. Data arrives either in the intent's
 * "data" extra or from a new image pick handled by VerifyManager, and both paths go through
 * updateTextViews. Text watchers keep the submit button enabled only while the frame and engine
 * fields have text. postVerify sends the form and turns the response code into a success dialog, a
 * field-specific re-entry dialog (codes 4 and 5) or a review-pending dialog. Leaving through
 * success, skip or the review dialog notifies CAR_VERIFY_FINISH so the starting screen closes too,
 * while back simply finishes.
 */
package com.VelveVia.yc.activity.verify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.AutoPayPromptActivity;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.CarOcrEntity;
import com.VelveVia.yc.entity.PaywayListEntity;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogActionListener;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class CarVerifyActivity extends BaseTitleBarActivity {
    private TextView tvCarBrandValue;
    private EditText etCarOwner;
    private EditText etCarFrame;
    private EditText etCarEngine;
    private EditText etCarType;

    private Button btnUpload;
    private Button viewVerifyNow;

    private VerifyManager verifyManager;
    private CarOcrEntity.EntityData ocrEntityData; // 识别到的行驶证原始信息

    /**
     * Sent as the imageUrl parameter. It stays empty for manual entry and is replaced by each
     * recognised result.
     */
    private String imageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carverify_layout);
        setTabTitle(getString(R.string.carverify));

        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData(getIntent());
        registerListener();
    }

    private void initView() {
        setRightText(R.string.not_carverify, R.color.color_272727);

        btnUpload = (Button) findViewById(R.id.btn_upload);
        tvCarBrandValue = (TextView) findViewById(R.id.carBrandValue);
        // Shows VerifyManager.extraInfo until a recognised plate number replaces it in
        // updateTextViews.
        tvCarBrandValue.setText(VerifyManager.extraInfo);

        viewVerifyNow = (Button) findViewById(R.id.carverify_now);
        // Submit starts disabled; afterMustTextChanged enables it once both required fields hold
        // text.
        viewVerifyNow.setEnabled(false);
        viewVerifyNow.setClickable(false);

        etCarOwner = (EditText) findViewById(R.id.etcarowner);
        etCarFrame = (EditText) findViewById(R.id.etcarframe);
        etCarEngine = (EditText) findViewById(R.id.etcarengine);
        etCarType = (EditText) findViewById(R.id.etcartype);

        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETCPClickUtil.logEvent(view.getContext(), "certif_back");

                onBackClick();
            }
        });
    }

    // 初始化数据
    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }

        if (intent.hasExtra("data")) {
            // Recognised data passed from BeginCarVerifyActivity prefills the form; without this
            // extra the form starts empty.
            ocrEntityData = (CarOcrEntity.EntityData)intent.getSerializableExtra("data");
            btnUpload.setText("重新上传识别");

            updateTextViews(ocrEntityData);
        }
    }

    private void updateTextViews(CarOcrEntity.EntityData entityData) {
        // Watchers are detached while the fields are filled in code, so the fills neither log
        // upload_input events nor reset colours through the watchers. afterMustTextChanged is then
        // called by hand to refresh the submit button.
        removeTextChangedListener();

        // Storing the newest recognition lets onCorrectOCREvent compare the next submission
        // against it.
        ocrEntityData = entityData;
        tvCarBrandValue.setText(entityData.getPlateNumber());
        etCarOwner.setText(entityData.getCarOwnerName());
        etCarFrame.setText(entityData.getCarFrameNum());
        etCarEngine.setText(entityData.getCarEnginNumber());
        etCarType.setText(entityData.getCarBrand());

        imageUrl = entityData.getImageUrl();

        afterMustTextChanged();

        addTextChangedListener();
    }

    private void registerListener() {
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label tells a first upload from a re-upload, so the label set in
                // initData or onActivityResult decides which event is logged.
                if ("重新上传识别".equals(btnUpload.getText())) {
                    ETCPClickUtil.logEvent(view.getContext(), "verify_reupload");
                } else {
                    ETCPClickUtil.logEvent(view.getContext(), "certif_upload");
                }
                verifyManager = new VerifyManager(CarVerifyActivity.this);
                verifyManager.showImageSourceDialog();
            }
        });

        viewVerifyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before validation, so the comparison events are logged and the OCR data
                // cleared even when validation then fails.
                onCorrectOCREvent();
                ETCPClickUtil.logEvent(view.getContext(), "certif_done");
                if (VerifyManager.source == VerifyManager.CarVerifySource.CarFind) {
                    ETCPClickUtil.logEvent(view.getContext(), "carman_find_submit");
                }

                // Passing true makes a failed check focus the first empty required field and open
                // the keyboard instead of submitting.
                if (validMustInput(true)) {
                    postVerify();
                }
            }
        });

        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping notifies observers so BeginCarVerifyActivity closes as well.
                ObserverManager.getInstance().notifyObservers(LogicActions.CAR_VERIFY_FINISH, true, 0);
                finish();

                ETCPClickUtil.logEvent(CarVerifyActivity.this, "upload_skip");
            }
        });

        // A TransformationMethod only changes how the text is shown; getText, and so the posted
        // carFrameNum, keeps what was typed.
        etCarFrame.setTransformationMethod(new InputLowerToUpper());
        addTextChangedListener();
    }

    private LTextWatcher carEngineTextWatcher = new LTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Editing restores the normal colour that a code 5 response turned red, then
            // re-evaluates the submit button.
            etCarEngine.setTextColor(getResources().getColor(R.color.setting_text_color));
            afterMustTextChanged();

            ETCPClickUtil.logEvent(CarVerifyActivity.this, "upload_input");
        }
    };

    private LTextWatcher carFrameTextWatcher = new LTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Same as the engine watcher, for the red colour set by a code 4 response.
            etCarFrame.setTextColor(getResources().getColor(R.color.setting_text_color));
            afterMustTextChanged();

            ETCPClickUtil.logEvent(CarVerifyActivity.this, "upload_input");
        }
    };

    /**
     * Owner and brand are optional, so their shared watcher only logs input and never changes the
     * submit button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            ETCPClickUtil.logEvent(CarVerifyActivity.this, "upload_input");
        }
    };

    private void addTextChangedListener() {
        etCarEngine.addTextChangedListener(carEngineTextWatcher);
        etCarFrame.addTextChangedListener(carFrameTextWatcher);
        etCarOwner.addTextChangedListener(textWatcher);
        etCarType.addTextChangedListener(textWatcher);
    }

    private void removeTextChangedListener() {
        etCarEngine.removeTextChangedListener(carEngineTextWatcher);
        etCarFrame.removeTextChangedListener(carFrameTextWatcher);
        etCarOwner.removeTextChangedListener(textWatcher);
        etCarType.removeTextChangedListener(textWatcher);
    }

    private void afterMustTextChanged() {
        // Passing false checks silently, without moving focus or opening the keyboard.
        if (validMustInput(false)) {
            viewVerifyNow.setEnabled(true);
            viewVerifyNow.setClickable(true);
        } else {
            viewVerifyNow.setEnabled(false);
            viewVerifyNow.setClickable(false);
        }
    }

    // 检查必填项
    private boolean validMustInput(boolean editFocus) {
        // Only frame and engine are required, and owner and brand may be blank. Text is trimmed,
        // so a field holding only spaces counts as empty and the frame field is checked first.
        if (editViewIsEmptyAndShowSoft(etCarFrame, editFocus)) {
            return false;
        }
        if (editViewIsEmptyAndShowSoft(etCarEngine, editFocus)) {
            return false;
        }

        return true;
    }

    private boolean editViewIsEmptyAndShowSoft(EditText editText, boolean editFocus) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            if (editFocus) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
            return true;
        }
        return false;
    }

    private void postVerify() {
        if (!CheckNetwork.isNetworkConnected()) {
            ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }

        // Disabled during the request to block repeated submissions. resetVerifyNowButton
        // re-enables it after a network failure or a choice in the re-entry dialog.
        viewVerifyNow.setEnabled(false);
        viewVerifyNow.setClickable(false);
        viewVerifyNow.setText("正在提交...");

        showProgress();

        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
        param.put("userId", UserManager.getUserId());
        param.put("carId", VerifyManager.carId);
        param.put("imageUrl", imageUrl);
        param.put("carOwnerName", etCarOwner.getText().toString());
        param.put("carFrameNum", etCarFrame.getText().toString());
        param.put("carEngineNum", etCarEngine.getText().toString());
        param.put("carBrand", etCarType.getText().toString());

        ETCPHttpUtils.request(this, UrlConfig.CAR_VERIFY, param, new RequestCallback() {
            @Override
            public void onSuccess(String content) {
                dismissProgress();
                BaseEntity entity = new Gson().fromJson(content, new TypeToken<BaseEntity>(){}.getType());
                // Code 0 is success. Code 4 turns the frame field red and code 5 the engine field,
                // and both offer re-entry or a call to customer service. Any other code shows the
                // server message, or a default review text when the message is empty.
                if (entity.getCode() == 0) {
                    onVerifyOK();
                } else {
                    String errReason = entity.getMessage();
                    // TextUtils.isEmpty also covers null, so a missing message becomes an empty
                    // string before it is formatted into the prompt.
                    if (TextUtils.isEmpty(errReason)) {
                        errReason = "";
                    }
                    if (4 == entity.getCode() || 5 == entity.getCode()) {
                        if (4 == entity.getCode()) {
                            etCarFrame.setTextColor(Color.RED);
                        } else if (5 == entity.getCode()) {
                            etCarEngine.setTextColor(Color.RED);
                        }

                        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                        builder.setMessage(String.format(getString(R.string.carverify_prompt), errReason));
                        builder.setPositiveButton(getString(R.string.carverify_reinput), new DefaultDialogFragment.DialogButtonListener() {
                            @Override
                            public void onClick(View view, DialogFragment dialogFragment) {
                                ViewHelper.setDescription(view, "carverify_reinput");
                                dialogFragment.dismissAllowingStateLoss();
                                resetVerifyNowButton(); //  重新输入
                            }
                        });
                        builder.setNegativeButton(getString(R.string.carverify_call_service), new DefaultDialogFragment.DialogButtonListener() {
                            @Override
                            public void onClick(View view, DialogFragment dialogFragment) {
                                ViewHelper.setDescription(view, "carverify_call_service");
                                dialogFragment.dismissAllowingStateLoss();
                                UriUtils.callService(); // 拨打客服
                                resetVerifyNowButton();

                                ETCPClickUtil.logEvent(getApplicationContext(), "certif_call");
                            }
                        });
                        DefaultDialogFragment dialogFragment = builder.build();
                        // The dialog cannot be cancelled, so the user must pick a button, and both
                        // buttons restore the submit button.
                        dialogFragment.setCancelable(false);
                        dialogFragment.showDialog(CarVerifyActivity.this);
                    } else {
                        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                        if (TextUtils.isEmpty(errReason)) {
                            builder.setMessage("您的认证信息已进入审核，\n请耐心等待，我们会尽快处理。");
                        } else {
                            builder.setMessage(errReason);
                        }
                        builder.setPositiveButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                            @Override
                            public void onClick(View view, DialogFragment dialogFragment) {
                                dialogFragment.dismissAllowingStateLoss();

                                // A pending review still ends the flow, so observers are notified
                                // and both screens close.
                                ObserverManager.getInstance().notifyObservers(LogicActions.CAR_VERIFY_FINISH, true, 0);
                                finish();
                            }
                        });
                        DefaultDialogFragment dialogFragment = builder.build();
                        dialogFragment.setCancelable(false);
                        dialogFragment.showDialog(CarVerifyActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Object errorResponse, Throwable throwable) {
                dismissProgress();
                ToastUtil.showNetError();

                resetVerifyNowButton();
            }
        }, "validate");
    }

    private void resetVerifyNowButton() {
        viewVerifyNow.setEnabled(true);
        viewVerifyNow.setClickable(true);
        viewVerifyNow.setText(getString(R.string.carverify_now));
    }

    /**
     * For each field with a non-empty recognised value, logs an event when the user left that
     * field exactly as recognised, for example an owner name that still equals getCarOwnerName.
     * Clearing ocrEntityData afterwards means a second tap on submit logs nothing until a new
     * recognition arrives.
     */
    private void onCorrectOCREvent() {
        if (ocrEntityData == null) {
            return;
        }

        if (!TextUtils.isEmpty(ocrEntityData.getCarOwnerName()) && ocrEntityData.getCarOwnerName().equals(etCarOwner.getText().toString())) {
            ETCPClickUtil.logEvent(this, "certif_name_input");
        }

        if (!TextUtils.isEmpty(ocrEntityData.getCarFrameNum()) && ocrEntityData.getCarFrameNum().equals(etCarFrame.getText().toString())) {
            ETCPClickUtil.logEvent(this, "certif_frame_number");
        }

        if (!TextUtils.isEmpty(ocrEntityData.getCarEnginNumber()) && ocrEntityData.getCarEnginNumber().equals(etCarEngine.getText().toString())) {
            ETCPClickUtil.logEvent(this, "certif_engine_number");
        }

        if (!TextUtils.isEmpty(ocrEntityData.getCarBrand()) && ocrEntityData.getCarBrand().equals(etCarType.getText().toString())) {
            ETCPClickUtil.logEvent(this, "certif_brand_input");
        }

        ocrEntityData = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10: {
                if (verifyManager != null) {
                    // The re-upload label is set as soon as a picture comes back, before
                    // recognition finishes; a failed recognition leaves the fields unchanged.
                    btnUpload.setText("重新上传识别");
                    verifyManager.onImagePicked(data, new ResultCallback2<CarOcrEntity.EntityData>() {
                        @Override
                        public void onSuccess(CarOcrEntity.EntityData entity) {
                            updateTextViews(entity);
                        }

                        @Override
                        public void onFailure(String err) {

                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    private void onBackClick() {
        // Back only finishes. Unlike skip it sends no CAR_VERIFY_FINISH, so the starting screen
        // remains open.
        finish();
    }

    private void onVerifyOK() {
        // Only the positive button continues the flow. The negative one just dismisses the dialog,
        // leaving the user here with the submit button still disabled and showing its submitting
        // text.
        DialogUtils.showLeftRightDialog(this, null, getString(R.string.carverify_ok), null, getString(R.string.carverify_iknow), false, new DialogActionListener() {

            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();

                ObserverManager.getInstance().notifyObservers(LogicActions.CAR_VERIFY_FINISH, true, 0);

                // Only the CarFind source goes on to the auto-pay check. Here the screen finishes
                // once that check completes.
                if (VerifyManager.source == VerifyManager.CarVerifySource.CarFind) {
                    checkAutoPayStatus();
                } else {
                    finish();
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the payment-way list and sets autoPay when any entry has status "2". For example,
     * statuses "1" and "2" give true, while "1" alone gives false. The flag is passed to
     * AutoPayPromptActivity, and every outcome finishes this screen.
     */
    private void checkAutoPayStatus() {
        showProgress();

        PayInfoApi.getPaywayList(new ResultCallback2<PaywayListEntity>() {
            @Override
            public void onSuccess(PaywayListEntity entity) {
                dismissProgress();

                // With a null or empty list nothing is started and this screen just finishes.
                if (entity.getData() == null || entity.getData().size() <= 0) {
                    finish();
                    return;
                }

                boolean autoPay = false;
                for (PaywayListEntity.DataBean payway : entity.getData()) {
                    if ("2".equals(payway.getStatus())) {
                        autoPay = true;
                        break;
                    }
                }

                Intent intent = new Intent(CarVerifyActivity.this, AutoPayPromptActivity.class);
                intent.putExtra("autoPay", autoPay);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String err) {
                dismissProgress();
                // A failed fetch shows the error and still finishes without opening the prompt
                // screen.
                showHttpError(err);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Like the starting screen, this ignores the request code and resumes the photo only when
        // every permission was granted.
        if (PermisssionsManager.isAllGranted(grantResults)) {
            if (verifyManager != null) {
                verifyManager.takePhoto();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
