/*
 * A single shared instance runs plate-number entry on a host activity. It binds a one-key city
 * field and a number field to two custom keyboard fragments, swapping them in one container as the
 * active field changes. Call getInstance with the current activity and then initView before the
 * other view methods, because they use the views that initView finds. Key taps go from the shared
 * keyboard listener into the fields and a mirror TextView, and each edit announces
 * PLATE_NUMBER_CHANGED through ObserverManager. submitPlateNumber shows a loading dialog, posts
 * the combined plate and turns the reply into a notification, a toast or an already-bound dialog.
 */
package com.VelveVia.yc.business;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.verify.BeginCarVerifyActivity;
import com.VelveVia.yc.activity.verify.VerifyManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.fragment.KeyBoardViewFragment;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;

import java.util.LinkedHashMap;

import listener.Observer;

import org.json.JSONObject;

public class EditPlateNumberManager implements Observer {
    /**
     * Sent unchanged as the carColour request parameter in submitPlateNumber.
     */
    private static final String carColour = "1";
    private static Object instanceLock = new Object();
    private static EditPlateNumberManager instance;
    /**
     * Overwritten on every getInstance call, so views, fragments and dialogs are tied to the most
     * recent caller.
     */
    private FragmentActivity activity = null;
    /**
     * Holds either cityEdit or numberEdit; it decides where key taps go and which keyboard
     * switchKeyboard shows.
     */
    private EditText currentEdit;//当前编辑框
    /**
     * Raises the number field's length cap from 6 to 7 characters.
     */
    private boolean newEnergy; //是否是新能源
    private KeyBoardViewFragment numberKeyboard = null;
    private KeyBoardViewFragment cityKeyboard = null;
    private EditText cityEdit;
    private EditText numberEdit;
    /**
     * View whose alpha is animated to blink; it is shown while the number field is active.
     */
    private View couserView;
    private Dialog progressDialog;
    /**
     * Records which activity progressDialog was built for, so that a different activity gets its
     * own dialog.
     */
    private Activity progressDialogActivity;
    /**
     * Mirrors the number field's text after each change.
     */
    private TextView numberDisplay;
    /**
     * The number keyboard uses the literal 1 throughout instead of a constant.
     */
    private static final int CITY_KEYBOARD_TYPE = 0;
    private static final int STANDARD_PLATE_LENGTH = 6; //普通车牌长度
    private static final int MIN_PLATE_LENGTH = 5;
    /**
     * One listener shared by both keyboard fragments; it branches on the tapped view's id: delete,
     * ok, or any other key, whose trimmed text is the input.
     */
    private KeyBoardViewFragment.KeyBoardItemClickListener keyBoardClickListener = new KeyBoardViewFragment.KeyBoardItemClickListener() {

        @Override
        public void onItemClick(View v) {
            try {
                // Delete on the number field drops one trailing character, for example "AB12"
                // becomes "AB1" and "A" becomes ""; on the city field it clears the whole value.
                if (v.getId() == R.id.delete) {
                    //清除
                    if (currentEdit == numberEdit) {
                        String text = currentEdit.getText().toString().toString().trim();
                        if (!TextUtils.isEmpty(text) && text.length() > 1) {
                            text = text.substring(0, text.length() - 1);
                        } else {
                            text = "";
                        }
                        currentEdit.setText(text);
                        numberDisplay.setText(text);
                        // After a delete the text is shorter than the cap, so the cursor view is
                        // shown again.
                        couserView.setVisibility(View.VISIBLE);
                    } else {
                        currentEdit.setText("");
                    }
                    // Listeners get an empty message with argument 1, unlike the 0 sent after a
                    // successful add.
                    ObserverManager.getInstance().notifyObservers(LogicActions.PLATE_NUMBER_CHANGED, "", 1);
                } else {
                    if (v.getId() == R.id.ok) {
                        //完成
                        removeKeyboards();
                    } else {
                        String value = ((TextView) v).getText().toString().trim();
                        // Keys with blank text insert nothing and send no notification.
                        if (value.isEmpty()) {
                            return;
                        }
                        // A city key replaces the city value, then moves focus to the number field
                        // and shows the number keyboard, so entry continues without another touch.
                        if (currentEdit == cityEdit) {
                            currentEdit.setText(value);
                            currentEdit.clearFocus();
                            currentEdit = numberEdit; //自动切换编辑框
                            currentEdit.requestFocus();
                            switchKeyboard(1);
                        } else {
                            // The LengthFilter on numberEdit also applies to setText, so taps past
                            // 6 (or 7) characters are dropped, and numberDisplay reads the capped
                            // text back from the field.
                            currentEdit.setText(currentEdit.getText().toString().trim() + value);
                            numberDisplay.setText(currentEdit.getText().toString().trim());
                        }
                        ObserverManager.getInstance().notifyObservers(LogicActions.PLATE_NUMBER_CHANGED, "", 1);
                    }
                }
            } catch (Exception e) {
            }
        }
    };


    /**
     * Makes the touched field current, sets TYPE_NULL so the system keyboard does not open, and
     * shows the matching custom keyboard; returning false lets the EditText still handle the
     * touch.
     */
    public View.OnTouchListener inputTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            EditText edit = (EditText) v;
            currentEdit = edit;
            edit.setInputType(InputType.TYPE_NULL);
            edit.requestFocus();
            if (currentEdit == numberEdit) {
                couserView.setVisibility(View.VISIBLE);
            } else {
                couserView.setVisibility(View.INVISIBLE);
            }

            switchKeyboard(currentEdit == cityEdit ? CITY_KEYBOARD_TYPE : 1);
            return false;
        }
    };

    /**
     * Lazily creates the instance under a lock, but rebinds activity on every call, even when the
     * instance already exists.
     */
    public static EditPlateNumberManager getInstance(FragmentActivity activity) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new EditPlateNumberManager();
            }
            instance.activity = activity;
            return instance;
        }
    }

    /**
     * Returns null for any other type and before switchKeyboard has created the fragments.
     */
    private KeyBoardViewFragment getKeyboard(int type) {
        if (type == CITY_KEYBOARD_TYPE) {
            return cityKeyboard;
        } else if (type == 1) {
            return numberKeyboard;
        }
        return null;
    }

    /**
     * Derived from currentEdit, not from whichever fragment is attached.
     */
    private int getKeyboardType() {
        return (cityEdit == currentEdit) ? CITY_KEYBOARD_TYPE : 1;
    }

    /**
     * The verify screen gets the car id, the plate and a CarFind source; finishing the host
     * activity takes the entry screen off the back stack.
     */
    private void startVerifyActivity(String carId, String plate) {
        Intent intent = new Intent(activity, BeginCarVerifyActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("carPlate", plate);
        intent.putExtra("car_verify_source", VerifyManager.CarVerifySource.CarFind);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * edittext监听器
     */
    class PlateTextWatcher implements TextWatcher {

        private EditText watchedEdit;

        public PlateTextWatcher(EditText edit) {
            watchedEdit = edit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * True when either keyboard fragment is attached to the activity.
     */
    public boolean isKeyboardShowing() {
        if (numberKeyboard != null && numberKeyboard.isAdded()) {
            return true;
        }
        if (cityKeyboard != null && cityKeyboard.isAdded()) {
            return true;
        }
        return false;
    }

    /**
     * 是否显示光标
     */
    private void updateCouserVisibility() {
        String text = numberEdit.getText().toString().trim();
        boolean needHideCouser = text.length() >= (newEnergy ? (STANDARD_PLATE_LENGTH + 1) : STANDARD_PLATE_LENGTH);
        couserView.setVisibility(needHideCouser ? View.INVISIBLE : View.VISIBLE);
    }

    private void startBlinkAnimation() {
        // Alpha goes 0 to 1 to 0 over 800 ms, linearly, and repeats without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(couserView, "alpha", 0f, 1f, 0f);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(Animation.INFINITE);
        animator.start();
    }

    /**
     * Updates the length cap and republishes the number; a new filter does not trim text already
     * present, so that is done by hand below.
     */
    public void setNewEnergy(boolean isNewEnergy) {
        newEnergy = isNewEnergy;
        numberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(newEnergy ? (STANDARD_PLATE_LENGTH + 1) : STANDARD_PLATE_LENGTH)});
        //去除车牌号输入框最后一个字符
        String text = numberEdit.getText().toString().trim();
        // Only text of exactly 7 characters is cut, for example "ABC1234" becomes "ABC123".
        if (!TextUtils.isEmpty(text) && (STANDARD_PLATE_LENGTH + 1) == text.length()) {
            numberEdit.setText(text.substring(0, text.length() - 1));
        }
        numberDisplay.setText(numberEdit.getText().toString().trim());
        ObserverManager.getInstance().notifyObservers(LogicActions.PLATE_NUMBER_CHANGED, "", 1);
    }


    /**
     * 根据编辑框获取当前车牌号
     */
    public String getPlateNumber() {
        // City text followed by number text, each trimmed, for example "X" and "AB123" give
        // "XAB123".
        return cityEdit.getText().toString().trim() + numberEdit.getText().toString().trim();
    }


    /**
     * 添加车牌号到车辆信息管理
     */
    public void submitPlateNumber(final String plateNumber) {
        // The offline check comes before the loading dialog, so no dialog is left open when there
        // is no network.
        if (!CheckNetwork.isConnected()) {
            ToastUtil.showWithIcon(this.activity.getResources().getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("carNumber", plateNumber);
        params.put("carColour", carColour);
        params.put("openId", "");
        // Both callbacks dismiss this dialog first, before handling the reply.
        showLoadingDialog();
        ETCPHttpUtils.request(activity, UrlConfig.ADD_CAR, params, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    dismissDialog();
                    JSONObject result = new JSONObject(data);
                    int code = result.optInt("code");
                    String message = result.optString("message");
                    // On code 0 with data, the message becomes message#carId#plate, for example
                    // "ok", "42" and "XAB123" give "ok#42#XAB123"; it is broadcast with argument
                    // 0.
                    if (code == 0) {
                        String resultData = result.optString("data");
                        if (!TextUtils.isEmpty(resultData)) {
                            JSONObject dataValue = new JSONObject(resultData);
                            String carId = dataValue.optString("carId");
                            String carNumber = plateNumber;
                            message = message + "#" + carId + "#" + carNumber;
                        }
                        ObserverManager.getInstance().notifyObservers(LogicActions.PLATE_NUMBER_CHANGED, message, 0);
                    } else if (code == 6) {
                        /**
                         * code=6表明原账号已绑定
                         */
                        JSONObject jsonObject = result.optJSONObject("data");
                        if (jsonObject != null) {
                            String carId = jsonObject.optString("carId");
                            // getInt throws when "way" is absent; the catch below then shows
                            // nothing.
                            int way = jsonObject.getInt("way");
                            // way 99 only shows a toast; any other value offers the recovery
                            // dialog for the existing car id.
                            if (way == 99) {
                                ToastUtil.showErrorRes(R.string.already_binding_plate);
                            } else {
                                showAlreadyBoundDialog(carId, plateNumber, message);
                            }
                        } else {
                            ToastUtil.showErrorRes(R.string.add_plate_error);
                        }
                    } else {
                        // Any other code shows the server's message as an error toast.
                        ToastUtil.showWithIcon(message, R.drawable.toast_error_icon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable throwable) {
                try {
                    dismissDialog();
                    // The toast joins the failure text with the error number, formatted by a
                    // string resource.
                    ToastUtil.showWithIcon(activity.getResources().getString(R.string.fail_to_add_plate_info_text) + activity.getResources().getString(R.string.error_code_format, errorNo), R.drawable.toast_error_icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Needs an activity whose layout contains these ids; it resets newEnergy, caps the number at
     * 6, installs listeners, and leaves the number field focused and empty with its keyboard
     * shown.
     */
    public void initView() {
        newEnergy = false;
        cityEdit = activity.findViewById(R.id.city_edit);
        numberEdit = activity.findViewById(R.id.number_edit);
        numberDisplay = activity.findViewById(R.id.tv_number);
        couserView = activity.findViewById(R.id.v_couser);
        // 设置编辑框自定义键盘
        numberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(newEnergy ? STANDARD_PLATE_LENGTH + 1 : STANDARD_PLATE_LENGTH)});
        cityEdit.setOnTouchListener(inputTouchListener);
        numberEdit.setOnTouchListener(inputTouchListener);

        // The down arrow makes the city field current and shows the city keyboard, like touching
        // it, but leaves the cursor view's visibility alone.
        activity.findViewById(R.id.iv_down_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edit = cityEdit;
                currentEdit = edit;
                edit.setInputType(InputType.TYPE_NULL);
                edit.requestFocus();
                switchKeyboard(currentEdit == cityEdit ? CITY_KEYBOARD_TYPE : 1);
            }
        });
        cityEdit.addTextChangedListener(new PlateTextWatcher(cityEdit));

        numberEdit.addTextChangedListener(new PlateTextWatcher(numberEdit));

        //初始化编辑框光标
        currentEdit = numberEdit;
        cityEdit.clearFocus();
        numberEdit.requestFocus();

        // Seeds the city field with a default value, so getPlateNumber has a prefix before any
        // city key is tapped.
        cityEdit.setText("京");
        numberEdit.setText("");
        //初始化键盘
        switchKeyboard(1);
        startBlinkAnimation();
    }

    /**
     * Clears focus from whichever field holds it.
     */
    public void clearInputFocus() {
        if (numberEdit.hasFocus()) {
            numberEdit.clearFocus();
        }
        if (cityEdit.hasFocus()) {
            cityEdit.clearFocus();
        }
    }


    /**
     * 切换键盘：1数字， 0城市
     */
    public void switchKeyboard(int keyBoardType) {
        try {
            Fragment keyboard = getKeyboard(keyBoardType);
            if (keyboard == null) {
                if (numberKeyboard == null) {
                    numberKeyboard = KeyBoardViewFragment.newInstance(1);
                    numberKeyboard.setOnKeyBoardItemClickListener(keyBoardClickListener);
                    if (keyBoardType == 1) {
                        keyboard = numberKeyboard;
                    }
                }
                if (cityKeyboard == null) {
                    cityKeyboard = KeyBoardViewFragment.newInstance(0);
                    cityKeyboard.setOnKeyBoardItemClickListener(keyBoardClickListener);
                    if (keyBoardType == CITY_KEYBOARD_TYPE) {
                        keyboard = cityKeyboard;
                    }
                }
                if (keyboard != null) {
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity has saved its state.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.customkeyboard, keyboard)
                            .commitAllowingStateLoss();
                }
            } else {
                if (keyBoardType != getKeyboardType() || !keyboard.isAdded()) {
                    if (keyboard.isAdded()) {
                        // 如果已经显示
                        removeKeyboards();
                    }
                    if (getKeyboardType() == 1) {
                        keyboard = numberKeyboard;
                    }
                    if (getKeyboardType() == CITY_KEYBOARD_TYPE) {
                        keyboard = cityKeyboard;
                    }
                    if (keyboard != null) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.customkeyboard, keyboard)
                                .commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each attached keyboard fragment in a separate transaction.
     */
    public void removeKeyboards() {
        try {
            if (numberKeyboard.isAdded()) {
                activity.getSupportFragmentManager().beginTransaction().remove(numberKeyboard).commit();
            }
            if (cityKeyboard.isAdded()) {
                activity.getSupportFragmentManager().beginTransaction().remove(cityKeyboard).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showLoadingDialog() {
        try {
            if (null == activity || activity.isFinishing()) {
                return;
            }
            // One loading dialog per activity is created lazily and reused; a finishing activity gets none.
            if (progressDialog == null || progressDialogActivity != activity) {
                progressDialog = DialogUtils.createLoadingDialog(activity);
                progressDialogActivity = activity;
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 显示车牌已经添加过的弹框
     */
    public void showAlreadyBoundDialog(final String carId, final String carPlate, String message) {
        //弹出对话框
        String dialogContent = message;
        if (TextUtils.isEmpty(dialogContent)) {
            dialogContent = activity.getResources().getString(R.string.retrieve_plate_already_binding);
        }
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setContent(dialogContent);
        builder.setConfirmButton("找回", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialogFragment) {
                // Tags the tapped button with a fixed description string before acting.
                ViewHelper.setDescription(view, "edit_plate_number_find_ok");
                dialogFragment.dismissAllowingStateLoss();
                ETCPClickUtil.logEvent(activity, "carman_find_ok");
                //启动车辆验证流程
                startVerifyActivity(carId, carPlate);
            }
        });
        builder.setCancelButton(activity.getString(R.string.cancel), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialogFragment) {
                ViewHelper.setDescription(view, "edit_plate_number_find_cancel");
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        DefaultDialogFragment dialogFragment = builder.build();
        dialogFragment.setCancelable(true);
        dialogFragment.showDialog(activity);
    }


    protected void dismissDialog() {
        try {
            // Runs even for a finishing activity so the loading window is released.
            if (null == activity) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
