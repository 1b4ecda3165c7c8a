/*
 * Lets the user enter a plate number, checks it, and hands it to EditPlateNumberManager for
 * binding. It then reacts to the manager's BIND_PLATE notifications in onReceiverNotify. The
 * manager is fetched with getInstance(this) wherever it is needed. It supplies the typed plate and
 * submits it, while the activity toggles the new-energy flag and enables the submit button. A
 * successful bind shows a toast and a non-cancelable auto-pay dialog. Declining posts an auto-pay
 * change for the car, and accepting checks the pay-way list and may open AutoPayPromptActivity
 * before the screen finishes.
 */
package com.VelveVia.yc.activity.plate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.AutoPayPromptActivity;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.business.EditPlateNumberManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.PaywayListEntity;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.shape.ShapeInjectHelper;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class EditPlateNumberActivity extends BaseTitleBarActivity {
    private Button btnOK;
    private CheckBox cbNew;
    /**
     * Value of the optional req_from extra; it stays null when absent and is only compared after a
     * submit.
     */
    private String mFrom;
    /**
     * From the is_from_login extra; when true the title-bar back image is hidden and the back key
     * does nothing.
     */
    private boolean isFromLogin;
    /**
     * Stays null until the end of onCreate, which is why the checkbox listener null-checks it.
     */
    private EditPlateNumberManager mEditPlateNumberManager;

    /**
     * Sends CAR_AUTO_PAY with the user id, the given car id and a fixed autoPay value. Both
     * request outcomes dismiss the progress and finish the activity. A failure toasts the HTTP
     * status code, and a success toasts only when the response code is non-zero.
     */
    private void changeAutoPaymentOff(String carId) {
        ETCPClickUtil.logEvent(mContext, "center_switch");
        // Without network it returns early and the activity stays open, unlike the request
        // outcomes.
        if (!CheckNetwork.isAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        LinkedHashMap<String, String> carMap = new LinkedHashMap<>();
        carMap.put("userId", UserManager.getUserId());
        carMap.put("carId", carId);
        carMap.put("autoPay", "67");
        showProgress();
        ETCPHttpUtils.request(this, UrlConfig.CAR_AUTO_PAY, carMap, new RequestCallback() {
            @Override
            public void onFailure(final int statusCode, final Object responseString, final Throwable throwable) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.vehicle_management_select_error_message) +
                        getString(R.string.error_code_format, statusCode), R.drawable.toast_error_icon);
                finish();
            }

            @Override
            public void onSuccess(String responseString) {
                dismissProgress();
                // Parses only the generic BaseEntity envelope; code 0 means success and nothing is
                // shown.
                BaseEntity baseEntity = new Gson().fromJson(responseString, new TypeToken<BaseEntity>() {
                }.getType());
                if (baseEntity.getCode() != 0) {
                    ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_error_icon);
                }
                finish();
            }
        });
    }

    /* 验证自动支付是否已开通 */
    private void checkAutoPayStatus() {
        // Fetches the pay-way list, and the activity finishes whatever the outcome. If the list is
        // non-empty and no entry has status "2", AutoPayPromptActivity is started first. A null or
        // empty list just finishes.
        showProgress();
        PayInfoApi.getPaywayList(new ResultCallback2<PaywayListEntity>() {
            @Override
            public void onFailure(String message) {
                dismissProgress();
                showHttpError(message);
                finish();
            }

            @Override
            public void onSuccess(PaywayListEntity paywayListEntity) {
                dismissProgress();
                if (paywayListEntity.getData() != null && paywayListEntity.getData().size() > 0) {
                    boolean hasTwo = false;
                    for (PaywayListEntity.DataBean dataBean : paywayListEntity.getData()) {
                        if ("2".equals(dataBean.getStatus())) {
                            hasTwo = true;
                            break;
                        }
                    }
                    if (!hasTwo) {
                        Intent intent = new Intent(EditPlateNumberActivity.this, AutoPayPromptActivity.class);
                        // Reached only when hasTwo is false, so this extra is always false.
                        intent.putExtra("autoPay", hasTwo);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });
    }

    private void init(Intent intent) {
        setTabTitle(getString(R.string.add_mycar));
        ETCPClickUtil.logEvent(getApplicationContext(), "index_addcar");
        EditPlateNumberManager.getInstance(this).initView();
    }

    /*
     * 显示是否开通自动代扣支付提示
     * */
    private void showPromptDialog(final String plateNumber) {
        // The dialog is non-cancelable, so the user must pick a button. Each button dismisses it
        // with state loss allowed and then calls a method that finishes the activity once its
        // request completes.
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setTitle("开通自动支付");
        builder.setMessage("请确保当前车辆属于您本人！如果不是，可能会造成不必要的经济损失。");
        builder.setNegativeButton("暂不开通", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                ViewHelper.setDescription(v, "auto_payment_off");
                dialog.dismissAllowingStateLoss();
                // The plate taken from the bind result is what gets passed as the carId argument.
                changeAutoPaymentOff(plateNumber);
            }
        });
        builder.setPositiveButton("确定并开通", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                ViewHelper.setDescription(v, "auto_payment_on");
                dialog.dismissAllowingStateLoss();
                checkAutoPayStatus();
            }
        });
        DefaultDialogFragment reservationDialogFragment = builder.build();
        reservationDialogFragment.setCancelable(false);
        reservationDialogFragment.showDialog(EditPlateNumberActivity.this);
    }

    /**
     * 获取车牌
     *
     * @param v 按钮对象
     */
    public void getPlateNumber(View v) {
        // Checks run in this order: null plate, then network, then content rules. Only a plate
        // that passes all of them reaches submitPlateNumber, whose outcome comes back through
        // onReceiverNotify.
        if (EditPlateNumberManager.getInstance(this).isKeyboardShowing()) {
            EditPlateNumberManager.getInstance(this).removeKeyboards();
        }
        String plateNumber = EditPlateNumberManager.getInstance(this).getPlateNumber();
        if (plateNumber == null) {
            ToastUtil.showErrorRes(R.string.edit_plate_errror);
            return;
        }
        if (!CheckNetwork.isAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        // Any plate containing "*" is rejected. A plate starting with 粤 may end in a Chinese
        // character only if it is 港 or 澳, e.g. 粤Z1234港 is submitted but 粤B1234学 is not. For any
        // other plate a Chinese last character is rejected.
        if (plateNumber.contains("*")) {
            ToastUtil.showErrorRes(R.string.edit_card_error);
        } else if (plateNumber.subSequence(0, 1).equals("粤")) {
            String last = plateNumber.subSequence(plateNumber.length() - 1, plateNumber.length()).toString().trim();
            if (StringUtil.isChinese(last)) {
                if (!last.equals("港") && !last.equals("澳")) {
                    ToastUtil.showErrorRes(R.string.edit_card_error);
                    return;
                }
            }
            EditPlateNumberManager.getInstance(this).submitPlateNumber(plateNumber);
        } else {
            String last = plateNumber.subSequence(plateNumber.length() - 1, plateNumber.length()).toString().trim();
            if (StringUtil.isChinese(last)) {
                ToastUtil.showErrorRes(R.string.edit_card_error);
                return;
            }
            EditPlateNumberManager.getInstance(this).submitPlateNumber(plateNumber);
            if (!TextUtils.isEmpty(mFrom)) {
                if (mFrom.equals("h5_plateBinding")) {
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from a child activity is passed up as OK and closes this screen; other
        // result codes are ignored.
        if (resultCode == RESULT_OK) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plate_layout);
        if (getIntent() != null) {
            mFrom = getIntent().getStringExtra("req_from");
        }
        btnOK = (Button) findViewById(R.id.activity_editplate_btn_submite);
        // Stays disabled until onReceiverNotify sees a plate of the required length.
        btnOK.setEnabled(false);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPlateNumber(v);
            }
        });
        cbNew = (CheckBox) findViewById(R.id.cb_new);
        // Forwards the new-energy choice to the manager; the length rule in onReceiverNotify reads
        // cbNew directly.
        cbNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ETCPClickUtil.logEvent(mContext, "newenergy_click");
                if (mEditPlateNumberManager != null) {
                    mEditPlateNumberManager.setNewEnergy(isChecked);
                }
            }
        });
        LinearLayout addPlateLayout = (LinearLayout) ViewUtils.findActivityView(this, R.id.add_plate);
        ShapeInjectHelper addPlateHelper = new ShapeInjectHelper(addPlateLayout);
        // Gives the add-plate container a transparent fill, 5-unit rounded corners and a 2-unit
        // stroke in c_1a82e2.
        addPlateHelper.backgroundColor(0).radius(5.0F).strokeWidth(2,
                      getResources().getColor(R.color.c_1a82e2)).setBackground();
        // init runs the manager's initView before isFromLogin and mEditPlateNumberManager are
        // assigned.
        init(getIntent());

        isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
        if (isFromLogin) {
            if (mLeftImage != null) {
                mLeftImage.setVisibility(View.GONE);
            }
        }
        mEditPlateNumberManager = EditPlateNumberManager.getInstance(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: normally it finishes, but when opened from login it is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromLogin) {
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiverNotify(int actionType, Object resultData, int resultCode) {
        // Code 0 carries a "message#plate" string: the first part is toasted and the second opens
        // the auto-pay dialog. Code 1 re-evaluates whether submit is allowed.
        if (actionType == LogicActions.BIND_PLATE) {// 绑定车牌处理结果
            if (resultCode == 0) {// 提交成功
                if (resultData instanceof String) {
                    String[] plateInfo = ((String) resultData).split("#");
                    ToastUtil.showSuccess(plateInfo[0]);
                    showPromptDialog(plateInfo[1]);
                }
            } else if (1 == resultCode) {
                String strPlate = EditPlateNumberManager.getInstance(this).getPlateNumber();
                if (strPlate == null) {
                    btnOK.setEnabled(false);
                } else {
                    EditPlateNumberManager.getInstance(this).clearInputFocus();
                    // Submit is enabled only for exactly 8 characters when new-energy is checked,
                    // otherwise exactly 7. For example, 京A12345 (7) enables it only while
                    // unchecked.
                    if (cbNew.isChecked()) {// 新能源有8位
                        btnOK.setEnabled(8 == strPlate.length());
                    } else {// 普通车辆7位
                        btnOK.setEnabled(7 == strPlate.length());
                    }
                }
            }
        }
    }

    @Override
    public void registerObserver() {
        // Subscribes so the manager's BIND_PLATE notifications reach onReceiverNotify.
        register(LogicActions.BIND_PLATE);
    }
}
