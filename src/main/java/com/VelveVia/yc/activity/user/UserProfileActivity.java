/*
 * Lets the user view and edit nickname, gender and birthday, and replace the avatar. setUserInfo
 * loads the stored profile from UserManager and records a compare string in orginString. Each edit
 * rebuilds that string from the UI through getUserCompareString, and a difference reveals the save
 * button, brings up the unsaved-changes dialog on back, or lets updateUserInfo send the update.
 * The avatar goes from a camera or gallery pick, through a size check and a square ImageCropper
 * crop, to uploadHeadImage, after which the profile is fetched again. mFile and mPhotoUri are
 * saved in onSaveInstanceState so a camera result can still be handled after the activity is
 * recreated.
 */
package com.VelveVia.yc.activity.user;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.UserInfoApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.crop.ImageCropper;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.UserInfo;
import com.VelveVia.yc.util.DateUtil;
import com.VelveVia.yc.util.LogUtil2;
import com.VelveVia.yc.util.SoftKeyboardTools;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.CustomDialog;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.VelveVia.yc.view.GenderDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.BitmapUtil;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.widget.BottomView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * 个人信息Activity
 */
public class UserProfileActivity extends BaseTitleBarActivity {
    //用户头像控件
    private CircleImageView viewHead;
    /**
     * 昵称控件
     */
    private DefaultOptionItemView viewNike;
    /**
     * 性别控件
     */
    private DefaultOptionItemView viewGender;
    /**
     * 手机号控件
     */
    private DefaultOptionItemView viewPhone;
    /**
     * 生日控件
     */
    private DefaultOptionItemView viewBirthday;
    /**
     * 注册日期控件
     */
    private DefaultOptionItemView viewRegister;
    /**
     * 选择的性别
     */
    private UserInfo.Sex selectSex = UserInfo.Sex.Default;
    /**
     * Null means no birthday is set; it is then shown as no_setting and adds nothing to the
     * compare string.
     */
    private Date selectBirthday;
    //编辑进来的页面
    private String mFrom;
    //临时保存照片
    private File mFile;

    /**
     * Output URI handed to the camera. onActivityResult falls back to it when the result Intent
     * carries no data URI, which is how a camera capture written to EXTRA_OUTPUT is picked up.
     */
    private Uri mPhotoUri;

    //生日dialog是否是启动状态
    private boolean birthdayIsShow = false;

    //记录进来时的用户信息,在保存时，用于判断用户数据是否有改动
    private String orginString;

    /**
     * Created in initView, shown on the UI thread when a crop result arrives, and dismissed in
     * both upload callbacks of updateHeadImg.
     */
    private Dialog loadingDialog;

    /**
     * Static holder for the thumbnail decoded from the last uploaded avatar file; assigned in the
     * upload success callback.
     */
    public static Bitmap smallBitmap;

    /**
     * Restores mFile and mPhotoUri before building the views. setUserInfo runs before getUserInfo,
     * so the stored profile appears at once and is shown again when the fetch succeeds. The save
     * button starts hidden until checkUserInfo finds an edit that differs from orginString.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        setTabTitle(getString(R.string.user_profile_center));
        setRightText(getString(R.string.save));
        //接收参数
        if (getIntent() != null) {
            mFrom = getIntent().getStringExtra("req_from");
        }
        if (savedInstanceState != null) {
            String fileName = savedInstanceState.getString("fileName");
            // An empty string is what onSaveInstanceState writes when there was no capture file,
            // so it is treated as absent here.
            if (!TextUtils.isEmpty(fileName) && mFile == null) {
                mFile = new File(fileName);
            }
            if (mPhotoUri == null) {
                mPhotoUri = savedInstanceState.getParcelable("photoUri");
            }
        }
        initView();
        initListener();
        setUserInfo();
        getUserInfo();
        mRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes an empty path rather than null when no capture file exists, which onCreate then
        // skips.
        outState.putString("fileName", mFile == null ? "" : mFile.getPath());
        outState.putParcelable("photoUri", mPhotoUri);
    }

    /**
     * 判断用户是否有修改信息
     */
    private void checkUserInfo() {
        // Only ever shows the save button; an edit that brings the values back to the originals
        // leaves it visible.
        UserInfo userInfoFromUI = getUserInfoFromUI();
        String newString = getUserCompareString(userInfoFromUI.nickName, userInfoFromUI.sex, userInfoFromUI.birthday);
        if (!StringUtil.isEqual(orginString, newString)) {
            mRightText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Opens the camera only if CAMERA is among the answered permissions and is now granted; a
     * denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String p : permissions) {
            if (p.equals(Manifest.permission.CAMERA)) {
                if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity hide the keyboard on press down, but only while a
        // focused view is attached to a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 跳转到相机界面
     */
    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every capture goes to the same cache file, so a new capture replaces the previous one.
        // mFile and mPhotoUri are set here before the camera starts.
        mFile = new File(getCacheDir().getAbsolutePath(), "etcp_temp_upload.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mFile);
        } else {
            mPhotoUri = Uri.fromFile(mFile);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        ETCPClickUtil.logEvent(this,"center_avatar_cam");
        // Same request code as the gallery pick, so onActivityResult handles both in one branch.
        startActivityForResult(intent, 0x23CA);
    }

    /**
     * 删除临时文件
     */
    private void deleteTempFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 当前界面有点击事件需要隐藏软键盘
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            SoftKeyboardTools.hideSoftKeyboard(this, getCurrentFocus());
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The title-bar back button and the system back key both go through onBack, so both get
        // the unsaved-changes check.
        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左上角按钮
                onBack();
            }
        });
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserInfo();
            }
        });
        //用户头像控件点击事件
        viewHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                ETCPClickUtil.logEvent(UserProfileActivity.this,"center_avatar");
                showBottomView();
            }
        });
        viewNike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                ETCPClickUtil.logEvent(UserProfileActivity.this,"center_nickname");
                viewNike.showEditText();
            }
        });
        //用户性别
        viewGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                ETCPClickUtil.logEvent(UserProfileActivity.this,"center_sex");
                GenderDialog genderDialog = new GenderDialog(UserProfileActivity.this, new GenderDialog.IGenderSelectListener() {
                    @Override
                    public void onSelect(UserInfo.Sex sex) {
                        // Stores the choice before refreshing the label and running checkUserInfo,
                        // so the check compares the new sex.
                        selectSex = sex;
                        setGenderValue();
                        checkUserInfo();
                    }

                    @Override
                    public void onCancel() {

                    }
                },selectSex);
                genderDialog.show();
            }
        });
        //用户生日
        viewBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // birthdayIsShow stops repeated taps from opening a second date wheel; only the
                // dialog's cancel or confirm callback clears it.
                if(birthdayIsShow){
                    return;
                }
                birthdayIsShow = true;
                hideKeyboard();
                ETCPClickUtil.logEvent(UserProfileActivity.this,"center_birth");
                // Initial wheel position when no birthday is set: 25 years before the current
                // year, month 3, day 3. With a birthday, Calendar.MONTH is zero-based, so one is
                // added; a 15 June birthday opens at month 6, day 15.
                int year =Calendar.getInstance().get(Calendar.YEAR)-25,month,day;
                month=3;
                day=3;
                if(selectBirthday==null){
                }
                else{
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectBirthday);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH)+1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }
                TextView tvContent = viewBirthday.getTvContent();
                CustomDialog customDialog = new CustomDialog(v.getContext());
                customDialog.showDateWheel(v.getContext(), tvContent, year, month, day, new CustomDialog.PositiveOnClick() {

                    @Override
                    public void onCancelClick() {
                        birthdayIsShow = false;
                    }
                    @Override
                    public void onPositiveClick(Date date) {
                        // Updates the stored date, the shown text and the save-button check in
                        // that order, then allows the wheel to open again.
                        selectBirthday = date;
                        setBirtherValue();
                        checkUserInfo();
                        birthdayIsShow = false;
                    }
                });
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        viewHead = ViewUtils.findActivityView(this, R.id.iv_head);
        viewNike = ViewUtils.findActivityView(this, R.id.view_nike);
        viewBirthday = ViewUtils.findActivityView(this, R.id.view_brither);
        viewPhone = ViewUtils.findActivityView(this, R.id.view_phone);
        viewGender = ViewUtils.findActivityView(this, R.id.view_gender);
        viewRegister = ViewUtils.findActivityView(this, R.id.view_register);
        viewNike.setArrowVisibility(View.VISIBLE);
        viewGender.setArrowVisibility(View.VISIBLE);
        //实例化loading控件
        loadingDialog = DialogUtils.createLoadingDialog(this);
        // Every change to the nickname field re-runs checkUserInfo, so typing alone can reveal the
        // save button.
        viewNike.getEdConent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkUserInfo();
            }
        });
    }

    /**
     * 获取用户基础信息
     */
    private void getUserInfo() {
        // The result string is not parsed; on success setUserInfo re-reads UserManager's profile.
        // A failure leaves the profile already on screen.
        UserInfoApi.fetchUserInfo(UserManager.getUserId(), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                setUserInfo();
            }

            @Override
            public void onFailure(int errorCode, Object response, Throwable throwable) {

            }
        });

    }

    /**
     * 从界面中获取用户信息
     */
    private UserInfo getUserInfoFromUI() {
        // Only nickname, sex and birthday are filled, the same three fields that are compared and
        // sent by updateUserInfo.
        UserInfo userInfo = new UserInfo();
        userInfo.nickName = this.viewNike.getEdConent().getText().toString();
        userInfo.sex = selectSex;
        userInfo.birthday = selectBirthday;
        return userInfo;
    }

    /**
     * 提交用户信息
     */
    private void saveUserInfo() {
        // Logs the tap and hides the keyboard; input validation and the unchanged check happen in
        // updateUserInfo.
        ETCPClickUtil.logEvent(this,"center_points_ok");
        hideKeyboard();
        //判断是否有错误的输入
        updateUserInfo();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Joins sex type, nickname and formatted birthday with no separators; an empty nickname or
     * null birthday adds nothing. For example, sex type 1, nickname "Tom" and no birthday give
     * "1Tom". selectSex must not be null, since getType is called on it.
     */
    public String getUserCompareString(String nickName, UserInfo.Sex selectSex, Date selectBirthday) {
        String newString = Integer.toString(selectSex.getType());
        if (!TextUtils.isEmpty(nickName)) {
            newString += nickName;
        }
        if (selectBirthday != null) {
            newString += DateUtil.formatDate(selectBirthday);
        }
        return newString;
    }

    /**
     * 修改返回事件
     */
    private void onBack() {
        // Unchanged data finishes at once. Otherwise a non-cancelable dialog appears: cancel
        // discards the edits and finishes, and save runs saveUserInfo, which finishes only after a
        // successful update or when nothing changed.
        hideKeyboard();
        //判断信息是否有更新
        UserInfo userInfoFromUI = getUserInfoFromUI();
        String newString = getUserCompareString(userInfoFromUI.nickName, userInfoFromUI.sex, userInfoFromUI.birthday);
        if (StringUtil.isEqual(orginString, newString)) {
            finish();
        } else {
            //自定义弹窗屏蔽返回键和外部点击事件
            DefaultDialogFragment.Builder builder=new DefaultDialogFragment.Builder();
            DefaultDialogFragment dialog = builder.setMessage(getResources().getString(R.string.user_profile_is_edit))
                    .setNegativeButton(getString(R.string.cancel), new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                            finish();
                        }
                    }).setPositiveButton(getString(R.string.save), new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                            saveUserInfo();
                        }
                    }).build();
            dialog.setCancelable(false);
            dialog.showDialog(this);
        }
    }

    /**
     * 设置生日的值
     */
    private void setBirtherValue() {
        // Shows no_setting for a null birthday, otherwise the date as DateUtil.formatDate gives
        // it.
        if (selectBirthday == null) {
            viewBirthday.setContent(getString(R.string.no_setting));
        } else {
            viewBirthday.setContent(DateUtil.formatDate(selectBirthday));
        }
    }

    /**
     * 设置性别值
     */
    private void setGenderValue() {
        String gender = getString(R.string.no_setting);
        // A null or Default sex shows no_setting.
        if (selectSex != null && selectSex != UserInfo.Sex.Default) {
            gender = UserInfo.formatSexString(selectSex);
        }
        viewGender.setContent(gender);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Resets selectSex, selectBirthday and orginString to the stored profile, so every call
        // marks the shown values as unchanged. When the stored nickname is empty the edit text is
        // not set and keeps whatever it held.
        UserInfo userInfo = UserManager.getUserInfo();
        selectSex = userInfo.sex;
        selectBirthday= userInfo.birthday;
        orginString = getUserCompareString(userInfo.nickName, userInfo.sex, userInfo.birthday);
        setImage(UserManager.getHeadImageUrl());
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            viewNike.setContent(userInfo.nickName);
            viewNike.getEdConent().setText(userInfo.nickName);
        } else {
            viewNike.setContent(getString(R.string.no_setting));
        }
        setGenderValue();
        setBirtherValue();
        viewPhone.setContent(userInfo.mobilePhone);
        // Phone and registration date are display-only, so their arrows are hidden.
        viewPhone.setArrowVisibility(View.GONE);
        viewRegister.setContent(userInfo.regdate);
        viewRegister.setArrowVisibility(View.GONE);
    }

    /**
     * 头像选择
     */
    private void showBottomView() {
        BottomView bv = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.layout_switch_pic);
        bv.setAnimation(R.style.BottomToTopAnim);
        bv.showBottomView(false);
        View view = bv.getView();
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bv.dismissBottomView();
                // With the permission held the camera opens directly; otherwise the request result
                // reaches onRequestPermissionsResult, which opens it.
                if (PermisssionsManager.hasPermission(Manifest.permission.CAMERA)) {
                    gotoCamera();
                } else {
                    PermisssionsManager.requestPermissions(UserProfileActivity.this, Manifest.permission.CAMERA);
                }

            }
        });
        view.findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // resolveActivity checks that some app can handle ACTION_PICK for images; if none
                // can, a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 0x23CA);
                    ETCPClickUtil.logEvent(UserProfileActivity.this,"center_avatar_album");
                } else {
                    ToastUtil.showErrorRes(R.string.no_img_app);
                }
                bv.dismissBottomView();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bv.dismissBottomView();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a non-OK result only the 6709 request is inspected, showing the cropper's error
        // message when the result carries one; any other cancellation returns silently.
        if (resultCode != RESULT_OK) {
            if (requestCode == 6709) {
                if (data != null && data.hasExtra("error")) {
                    Exception error = ImageCropper.getError(data);
                    ToastUtil.showWithIcon(error.getMessage(), R.drawable.toast_error_icon);
                }
            }
            return;
        } else {
            LogUtil2.debug("cropimage", "crop:" + requestCode + "," + resultCode);
            if (requestCode == 6709) {
                //剪切完成
                new Thread(new Runnable() {
                    // The worker thread only reads the output URI; the loading dialog and the
                    // upload start are both posted back to the UI thread with runOnUiThread.
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.show();
                            }
                        });


                        Uri outputUri = ImageCropper.getOutputUri(data);
                        // The crop output URI's path is used directly as a file path; it is the
                        // file URI built from the cache file "cropped" below.
                        final File cropFile = new File(outputUri.getPath());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateHeadImg(cropFile);
                            }
                        });
                    }
                }).start();

            } else if (requestCode == 0x23CA) {
                //获取文件
                Uri selectedPhoto = null;
                // A gallery pick returns a data URI; when there is none, mPhotoUri from the camera
                // is used.
                if (data != null) {
                    selectedPhoto = data.getData();
                }
                if (selectedPhoto == null) {
                    //获取拍照的mPhotoUri
                    selectedPhoto = mPhotoUri;
                }
                if (selectedPhoto != null) {
                    // Crop output always goes to the same cache file, overwriting any earlier
                    // crop.
                    Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                    //开始剪切
                    try {
                        // 10 * 1024 * 1024 = 10,485,760 bytes. The length of the selected image is
                        // checked, and anything larger stops here with a dialog instead of
                        // cropping. If the check throws, cropping goes ahead.
                        AssetFileDescriptor afd = getContentResolver().openAssetFileDescriptor(selectedPhoto, "r");
                        long size = afd.getLength();
                        afd.close();
                        if (size > 10 * 1024 * 1024) {
                            //自定义弹窗屏蔽返回键和外部点击事件
                            DefaultDialogFragment.Builder builder=new DefaultDialogFragment.Builder();
                            DefaultDialogFragment dialog = builder.setMessage("请上传10M以内图片")
                                    .setNegativeButton(getString( R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
                                        @Override
                                        public void onClick(View view, DialogFragment dialogFragment) {
                                            dialogFragment.dismissAllowingStateLoss();
                                        }
                                    }).build();
                            dialog.setCancelable(false);
                            dialog.showDialog(this);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Crops to a 1:1 ratio capped at 640 by 640 pixels; the finished crop is
                    // handled by the requestCode 6709 branch above.
                    ImageCropper.of(selectedPhoto, outputUri)
                            .withMaxSize(640, 640)
                            .withAspectRatio(640, 640)
                            .build()
                            .start(this);
                }

            }
        }
    }

    /**
     * 设置图片
     */
    private void setImage(String url) {
        // An empty URL leaves the current image. Glide shows the default header drawable while
        // loading and skips the fade animation.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).placeholder(R.drawable.etcp_header).dontAnimate().into(viewHead);
    }

    /**
     * An empty nickname skips validation, while a non-empty one must pass isValidNickName.
     * Unchanged data just finishes without a request. On response code 0 a toast shows, the
     * activity finishes after 300 ms, and the profile is fetched again with no callback. Code 33
     * shows the nickname-taken toast, and any other code only dismisses the progress.
     */
    private void updateUserInfo() {
        UserInfo userInfo = getUserInfoFromUI();
        if (!StringUtil.isEmpty(userInfo.nickName) && !StringUtil.isValidNickName(userInfo.nickName)) {
            ToastUtil.showResWithIcon(R.string.user_nike_name_checking_failed, R.drawable.toast_error_icon);
            return;
        }
        String newString = getUserCompareString(userInfo.nickName, userInfo.sex, userInfo.birthday);
        if (StringUtil.isEqual(orginString, newString)) {
            finish();
            return;
        }
        showProgress();
        // showProgress is paired with dismissProgress in both callbacks, so the progress never
        // stays up after a response.
        UserManager.updateUserInfo(this, userInfo, new RequestCallback() {
            @Override
            public void onFailure(int errorCode, Object response, Throwable throwable) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, errorCode), R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                JSONObject jObject = JSON.parseObject(result);
                int code = jObject.getIntValue("code");
                if (code == 0) {
                    ToastUtil.showResWithIcon(R.string.user_profile_update_success, R.drawable.toast_right_icon);
                    viewNike.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                    //更新用户信息
                    UserInfoApi.fetchUserInfo(UserManager.getUserId(), null);
                } else if (code == 33) {//昵称重复
                    ToastUtil.showResWithIcon(R.string.user_nike_name_has_use, R.drawable.toast_error_icon);
                }
            }
        });
    }

    /**
     * 设置图片
     */
    private void setImage(Bitmap bitmap) {
        // Shows a local bitmap right away, before the server URL of the new avatar is known.
        viewHead.setImageBitmap(bitmap);
    }

    /**
     * Uploads the cropped file. Both callbacks dismiss the loading dialog shown when the crop
     * result arrived and delete mFile. On success the local thumbnail is shown at once, then
     * replaced by the server URL once the profile fetch succeeds.
     */
    private void updateHeadImg(final File file) {
        file.getTotalSpace();
        UserInfoApi.uploadHeadImage(UserManager.getUserId(), file, new RequestCallback() {
            @Override
            public void onFailure(int errorCode, Object response, Throwable throwable) {
                //移除loading
                loadingDialog.dismiss();
                //删除临时缓存文件
                deleteTempFile(mFile);
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, errorCode), R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String result) {
                Bitmap thumbnail = BitmapUtil.decodeThumbnail(file.getAbsolutePath());
                smallBitmap = thumbnail;
                setImage(thumbnail);
                //移除loading
                loadingDialog.dismiss();
                //删除临时缓存文件
                deleteTempFile(mFile);
                //更新用户信息
                UserInfoApi.fetchUserInfo(UserManager.getUserId(), new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        setImage(UserManager.getHeadImageUrl());
                    }

                    @Override
                    public void onFailure(int errorCode, Object response, Throwable throwable) {

                    }
                });
            }
        });
    }

    /**
     * Turns a URI into a filesystem path. A URI with no scheme or a file scheme returns its path
     * directly. A content URI queries the MediaStore DATA column and reads the first row. The
     * result is null for a null URI, any other scheme, a null cursor, an empty result or a missing
     * column.
     */
    public static String getRealFilePath(final Context context,
                                         final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE
                .equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[]{android.provider.MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found, before the path is
                // returned.
                cursor.close();
            }
        }
        return data;
    }

}
