package com.VelveVia.yc.funMap.activity.reportErrors;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportShowActivity extends BasicAbsActivity implements ReportListener, Observer {
    private static final int CAMERA_REQUEST_CODE = 0x01;
    private static final int IMAGE_REQUEST_CODE = 0x02;
    private static final int ACTIVITY_REQUEST_CODE = 0x123;

    RecyclerView recyclerErrors, recyclerPhotos;
    ReportPresenter presenter;
    TextView tvCommitFeedback;
    String inputContent;
    TextView tvMinusOver;
    EditText etInputContent;
    EditText etInputPhone;
    PhotoAdapter photoAdapter;
    View linearPhone;
    String parkingId;
    private File mFile;
    private boolean isLoading = false;

    String[] permiss = new String[]{Manifest.permission.CAMERA};
    int currentPosition;
    List<String> paths = new ArrayList<>();
    ReportItem currentReportItem;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 100) {
                inputContent = editable.toString().substring(0, 100);
                etInputContent.setText(inputContent);
                etInputContent.setSelection(inputContent.length());
                etInputContent.requestFocus();

            } else if (editable.length() == 0) {
                tvMinusOver.setText(getString(R.string.text_report_zero));
                inputContent = "";
            } else {
                inputContent = editable.toString();
                tvMinusOver.setText(getString(R.string.text_report_minus_over, 100 - editable.length()));
            }
            if (verify(inputContent)) {
                tvCommitFeedback.setBackgroundResource(R.drawable.bg_circle_5_1a82e2);
                tvCommitFeedback.setTag(true);
            } else {
                tvCommitFeedback.setBackgroundResource(R.drawable.bg_circle_5_cccccc);
                tvCommitFeedback.setTag(false);
            }
        }
    };

    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    InputFilter inputFilter = new InputFilter() {
        /**
         * 仅允许英文、数字、中文、常用标点及全角字符
         */
        Pattern pattern = Pattern.compile(
                "[^a-zA-Z0-9\\u4E00-\\u9FCB\\u0000-\\u007F\\u2000-\\u206F\\u3000-\\u303F\\uFF00-\\uFFEF_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (pattern.matcher(source).find()) {
                return "";
            }
            return null;
        }
    };


    @Override
    protected void initView(final Bundle savedInstanceState) {
        registerObserver();
        presenter = new ReportPresenter(this);
        String title = savedInstanceState.getString("title");
        parkingId = savedInstanceState.getString("parkingId");

        //特交故障类别列表
        presenter.httpRequestProblemList(parkingId);

        View back = getView(R.id.iv_return_left_top);
        back.setOnClickListener(this);
        TextView tvErrorTitle = getView(R.id.tv_report_error_title);
        tvErrorTitle.setText(title);

        tvCommitFeedback = getView(R.id.tv_commit_feedback);
        tvCommitFeedback.setOnClickListener(this);

        linearPhone = getView(R.id.linear_input_phone);

        tvMinusOver = getView(R.id.tv_minus_over);
        recyclerErrors = getView(R.id.recycler_report_errors);
        recyclerErrors.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerErrors.setLayoutManager(manager);
        //图片列表
        recyclerPhotos = getView(R.id.recycler_photos);
        recyclerPhotos.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerPhotos.setLayoutManager(linearLayoutManager);

        TextView tvSamplePicture = getView(R.id.tv_sample_picture);
        tvSamplePicture.setOnClickListener(this);

        etInputContent = getView(R.id.et_input_content);
        etInputPhone = getView(R.id.et_input_phone);
        etInputContent.setFilters(new InputFilter[]{inputFilter, emojiFilter});
        etInputContent.addTextChangedListener(textWatcher);
        photoAdapter = new PhotoAdapter(this);
        recyclerPhotos.setAdapter(photoAdapter);
        if (UserManager.isLoggedIn()) {
            linearPhone.setVisibility(View.GONE);
        } else {
            linearPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.iv_return_left_top:
                finish();
                break;

            case R.id.tv_commit_feedback:
                feedBack();
                break;

            case R.id.tv_sample_picture:
                startActivity(ShowSimpleActivity.getIntent(this));
                break;

            default:
                break;
        }
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_show;
    }

    @Override
    public void onCLickRadioButton(ReportItem currentReportItem) {
        this.currentReportItem = currentReportItem;
        if (verify(inputContent)) {
            tvCommitFeedback.setBackgroundResource(R.drawable.bg_circle_5_1a82e2);
            tvCommitFeedback.setTag(true);
        } else {
            tvCommitFeedback.setBackgroundResource(R.drawable.bg_circle_5_cccccc);
            tvCommitFeedback.setTag(false);
        }
    }

    @Override
    public void onCLickShowPhoto(String path, int currentPosition) {
        this.currentPosition = currentPosition;
        startActivityForResult(ShowImageActivity.getIntent(this, path), ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onCLickAddPhoto() {
        presenter.showBottomView(this);
    }

    @Override
    public void onResponseProblemList(List<ReportItem> reportItems) {
        ReportAdapter adapter = new ReportAdapter(reportItems, this);
        recyclerErrors.setAdapter(adapter);
    }

    @Override
    public void onResponseCommitSuccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        presenter.dismissProgress();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "提交成功");
        intent.putExtra("url", UrlConfig.REPORT_SUCCESS_URL + "?userid=" + UserManager.getUserId());
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponseImageSuccess(String currentUrl) {
        paths.add(currentUrl);
        if (paths.size() >= photoAdapter.datas.size()) {
            requestCommitFeedback(this, parkingId, currentReportItem.problemType, presenter.getPhotos(paths), inputContent, etInputPhone.getText().toString());
            paths.clear();
        }
    }


    @Override
    public void openGallery() {
        startActivityForResult(presenter.startGallery(), IMAGE_REQUEST_CODE);
    }

    @Override
    public void openCamera() {
        if (PermisssionsManager.isAnyPermissionDenied(permiss) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermisssionsManager.requestPermissions(this, permiss);
        } else {
            openCameraForPermissions();
        }
    }


    @Override
    public void onClickDeletePhoto(final int position) {
        showDialogs(position);
    }

    private void showDialogs(final int position) {
        final DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage("要删除这张照片么？");
        builder.setNegativeButton(getString(R.string.cancel_text), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        });
        builder.setPositiveButton(getString(R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                PhotoItem item = photoAdapter.getPhotoItem(position);
                String tempPath = item.path;
                if (!TextUtils.isEmpty(tempPath)) {
                    deleteTempFile(tempPath);
                }
                photoAdapter.removePhoto(position);
            }
        });
        builder.show(getSupportFragmentManager(), "ReportShowActivity");
    }

    private void requestCommitFeedback(Context context, String parkingId, int problemType, String imageUrl, String content, String phone) {
        if (problemType == 11) {
            if (content == null) {
                content = "";
            }
            content = content.replace(" ", "");
            if (content.length() == 0) {
                ToastUtil.showError("请不要输入纯空格!");
                isLoading = false;
                return;
            }
            presenter.httpRequestCommitFeedback(context, parkingId, problemType, imageUrl, content, phone);
        } else {
            presenter.httpRequestCommitFeedback(context, parkingId, problemType, imageUrl, content, phone);
        }
    }

    private boolean verify(String text) {
        if (currentReportItem != null
                && (currentReportItem.problemType != 11
                || (currentReportItem.problemType == 11 && !TextUtils.isEmpty(text)))) {
            return true;
        }
        return false;
    }

    private void feedBack() {
        try {
            if (!isLoading) {
                Object o = tvCommitFeedback.getTag();
                if (o == null || !(boolean) o) {
                    return;
                }
                String phone = etInputPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    if (!presenter.isMobileNumber(phone)) {
                        ToastUtil.showError(getString(R.string.report_error_verify_phone));
                        return;
                    }
                }
                isLoading = true;
                List<PhotoItem> selectPhoto = photoAdapter.datas;
                if (selectPhoto != null && selectPhoto.size() > 0) {
                    paths.clear();
                    presenter.httpUploadImage(this, selectPhoto);
                } else {
                    requestCommitFeedback(this, parkingId, currentReportItem.problemType, "", inputContent, phone);
                }
            } else {
                ToastUtil.showError("请求已提交，请稍等...");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            isLoading = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (mFile != null) {
                    if (mFile.exists()) {
                        photoAdapter.addPhoto(mFile.getAbsolutePath());
                    } else {
                        ToastUtil.showError("file is not exists");
                    }
                } else {
                    ToastUtil.showError("file is null");
                }
                break;

            case IMAGE_REQUEST_CODE:
                String absolutePath = presenter.getAbsPath(this, data);
                if (!TextUtils.isEmpty(absolutePath)) {
                    photoAdapter.addPhoto(absolutePath);
                }
                break;

            case ACTIVITY_REQUEST_CODE:
                photoAdapter.removePhoto(currentPosition);
                break;

            default:
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermisssionsManager.isAllGranted(grantResults)) {
            openCamera();
        }
    }

    /**
     * 获取保存文件路径并打开相机
     */
    private void openCameraForPermissions() {
        Pair<Intent, File> intentPair = presenter.startCamera(this);
        Intent intent = intentPair.first;
        mFile = intentPair.second;
        PackageManager pm = getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list == null || list.size() == 0) {
            ToastUtil.showError("camera not found");
        } else {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    public void deleteTempFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        hideSoftInput();
        super.finish();
    }

    public static Intent getIntent(Activity activity, String parkingId, String title) {
        Intent intent = new Intent(activity, ReportShowActivity.class);
        intent.putExtra("parkingId", parkingId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteAllReportPhoto();
        ObserverManager.getInstance().removeObserverFromAll(this);
    }

    private void deleteAllReportPhoto() {
        if (null != photoAdapter) {
            List<PhotoItem> photoItems = photoAdapter.getDatas();
            if (photoItems != null) {
                for (PhotoItem item : photoItems) {
                    deleteTempFile(item.path);
                }
            }
        }
    }

    @Override
    public void registerObserver() {
        ObserverManager.getInstance().addObserver(LogicActions.REPORT_UPLOAD_IMAGE_FAILED, this);
        ObserverManager.getInstance().addObserver(LogicActions.REPORT_COMMIT_FAILED, this);
    }

    @Override
    public void onReceiverNotify(int msgId, Object results, int tag) {
        if (msgId == LogicActions.REPORT_UPLOAD_IMAGE_FAILED) {
            isLoading = false;
        } else if (msgId == LogicActions.REPORT_COMMIT_FAILED) {
            isLoading = false;
        }

    }
}
