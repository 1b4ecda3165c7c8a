/*
 * Shows a non-cancelable upgrade prompt built from the app-wide update query in
 * ETCPApplication.updateQuery: the release notes, a close icon that is hidden when the update type
 * is "2", and an upgrade button. onCreateView reads the update data once and derives the download
 * URL, the APK name (version plus ".apk") and a target file. Pressing upgrade first checks the
 * storage permissions. validateAPK then either offers to install an existing APK whose MD5 matches
 * the server's or hands the download to EtcpDownloadManager. If permission has to be requested,
 * onRequestPermissionsResult with request code 100 resumes the same check, and every dismissal is
 * broadcast through ObserverManager.
 */
package com.VelveVia.yc.dialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.VelveVia.yc.util.EtcpDownloadManager;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.UploadDialog;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.network.okhttp.response.ProgressHttpResponseHandler;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.MD5Utils;
import com.lorrodex.base.util.ToastUtil;

import java.io.File;

import okhttp3.Request;

public class UpgradeDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView tvUpgradeText;
    private ImageView ivClose;
    private TextView tvUpgrade;

    private UpgradeButtonListener mOnClickListener;
    private String mUpgradeUrl;
    private Context mContext;
    private File mFile;
    /**
     * Computed once, when the class loads. onCreateView appends the version name directly to it,
     * so no path separator is added there.
     */
    private static final String savePath = FileStorage.getDownloadPath();
    private String saveFileName = "";

    private String mApkName;
    /**
     * Created with the fragment but given no file until onCreateView calls setFile, so it only has
     * a target once update data existed at view creation.
     */
    private ProgressResponseHandler mProgressHttpResponseHandler = new ProgressResponseHandler();
    /**
     * Both storage permissions must be held before validateAPK runs. Request code 100 ties the
     * request in requestCheckoutPermission to the branch in onRequestPermissionsResult.
     */
    String[] permiss = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 下载apk
     */
    private void downloadApkfile() {
        if (!TextUtils.isEmpty(mUpgradeUrl)) {
            // Passes the current size of mFile into the download call. mFile is only assigned in
            // onCreateView when update data exists, so that must have happened first.
            ETCPHttpUtils.downloadFile(getActivity(), mUpgradeUrl, mFile.length(), null, mProgressHttpResponseHandler);
        }
    }


    private void installApk() {
        // The expected hash comes from the global update query, not from the downloaded file, and
        // isValidFile compares it case-insensitively.
        String md5 = ETCPApplication.updateQuery.getData().getMd5();
        // A missing or mismatching file is deleted so that the next attempt starts from nothing,
        // and the user is told to retry instead of being sent to the installer.
        if (!isValidFile(md5)) {
            if (mFile != null && mFile.exists()) {
                mFile.delete();
            }
            ToastUtil.showError("下载文件不完整，请重试");
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = Uri.fromFile(mFile);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(install);
    }

    /**
     * Returns false when the file is absent, so a download that never arrived is treated the same
     * as a corrupt one.
     */
    private boolean isValidFile(String target) {
        if (mFile != null && mFile.exists()) {
            String mD5 = UploadDialog.getFileMD5(mFile);
            return mD5.equalsIgnoreCase(target);
        }
        return false;
    }

    public void setButtonListener(UpgradeButtonListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Non-cancelable, so back presses and outside touches do not close it. Only the close icon,
     * when visible, dismisses it from this class.
     */
    public static UpgradeDialogFragment newInstance() {
        UpgradeDialogFragment mUpgradeDialogFragment = new UpgradeDialogFragment();
        mUpgradeDialogFragment.setCancelable(false);
        return mUpgradeDialogFragment;
    }

    /**
     * Returns true at once when both permissions are held. Otherwise it starts the asynchronous
     * system request and returns false, and the caller must wait for onRequestPermissionsResult.
     */
    private boolean requestCheckoutPermission() {
        if (PermisssionsManager.hasAllPermissions(permiss)) {
            return true;
        } else {
            requestPermissions(permiss, 100);
            return false;
        }
    }

    /**
     * If the APK already exists in EtcpDownloadManager.DOWNLOAD_DIR with the expected MD5, this
     * offers to install it. If it exists but the hash differs, it is deleted first. If it is absent
     * and a URL is known, a download starts when the network is up. Any exception, such as a null
     * MD5, is only printed.
     */
    private void validateAPK() {
        // Without update data the upgrade button does nothing.
        if (ETCPApplication.updateQuery == null) {
            return;
        }
        UpdateQueryEntity.UpdateQueryData updateQueryData = ETCPApplication.updateQuery.getData();
        if (updateQueryData == null) {
            return;
        }
        try {
            String md5 = updateQueryData.getMd5();
            // Looks in EtcpDownloadManager.DOWNLOAD_DIR by mApkName, not at the mFile path built
            // from savePath.
            File file = new File(EtcpDownloadManager.DOWNLOAD_DIR, mApkName);
            // Deleting a stale file here sends the next exists() check to the download branch. For
            // example, an old 3.2.0.apk with the wrong hash is removed and a fresh download
            // starts.
            if (file.exists() && !md5.equalsIgnoreCase(MD5Utils.getFileMD5(file))) {
                file.delete();
            }
            if (file.exists()) {
                if (md5.equalsIgnoreCase(MD5Utils.getFileMD5(file))) {
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage("安装包已存在，是否现在安装?");
                    builder.setLeftButton("稍候安装", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    builder.setRightButton("现在安装", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                            EtcpDownloadManager.installApk(mContext, mApkName);
                        }
                    });
                    DefaultDialogFragment fragment = builder.build();
                    // mContext is the host captured in onCreate, and it must be a FragmentActivity
                    // for this cast and for showDialog.
                    fragment.showDialog((FragmentActivity) mContext);
                }
            } else if (!TextUtils.isEmpty(mUpgradeUrl)) {
                // When offline, only an error toast appears and no download starts.
                if (!CheckNetwork.isNetworkAvailable()) {
                    ToastUtil.showResWithIcon(R.string.network_error, R.drawable.toast_error_icon);
                } else {
                    ToastUtil.showSuccess("已开始下载,请到通知栏查看进度");
                    EtcpDownloadManager.download(mContext, mApkName, mUpgradeUrl);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null MD5 or name, is only printed, and the user sees nothing.
            System.out.println("---->升级弹窗出现异常: " + e.toString());
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_upgrade) {
            // When a permission is missing, validateAPK is deferred to onRequestPermissionsResult.
            if (requestCheckoutPermission()) {
                validateAPK();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because later callbacks and the download manager need a context after the click
        // handlers run.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which is why it
        // happens here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_upgrade_dialog, container, false);
        tvUpgradeText = ViewUtils.findChildView(rootView, R.id.tv_upgrade_text);
        tvUpgradeText.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivClose = ViewUtils.findChildView(rootView, R.id.iv_close);
        ivClose.setOnClickListener(this);

        // With no update data the URL, name and file fields stay unset.
        if (ETCPApplication.updateQuery != null) {
            UpdateQueryEntity.UpdateQueryData updateQueryData = ETCPApplication.updateQuery.getData();
            if (updateQueryData != null) {
                String function = updateQueryData.getFunction();
                if (!TextUtils.isEmpty(function)) {
                    // The server separates lines of the release notes with "&nbsp;", and each one
                    // becomes a newline.
                    function = function.replaceAll("&nbsp;", "\n");
                    tvUpgradeText.setText(function);
                }
                // Type "2" hides the only close control. Because the dialog is also
                // non-cancelable, the user cannot dismiss it from this screen.
                if (updateQueryData.getType().equalsIgnoreCase("2")) {
                    ivClose.setVisibility(View.GONE);
                }
                mUpgradeUrl = updateQueryData.getUrl();
                // For version "3.2.0": saveFileName is savePath + "3.2.0.apk", and mApkName is
                // "3.2.0.apk".
                saveFileName = savePath + updateQueryData.getVersion() + ".apk";
                mApkName = updateQueryData.getVersion() + ".apk";
                mFile = new File(saveFileName);
                mProgressHttpResponseHandler.setFile(mFile);
            }
        }

        tvUpgrade = ViewUtils.findChildView(rootView, R.id.tv_upgrade);
        tvUpgrade.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, whether from the close icon or any other path, and always
        // sends false and 0.
        ObserverManager.getInstance().notifyObservers(LogicActions.UPGRADE_DIALOG_DISMISSED, false, 0);
    }

    public void showDialog(Context ctx) {
        // ctx must be a FragmentActivity, or the cast throws. The tag "upgradeDialog" identifies
        // this fragment in the manager.
        show(((FragmentActivity) ctx).getSupportFragmentManager(), "upgradeDialog");
    }


    /**
     * Callback type that receives the clicked view and this dialog. It is stored by
     * setButtonListener.
     */
    public interface UpgradeButtonListener {
        void onBtnClickListener(final View v, final DialogFragment dialog);
    }

    /**
     * 下载进度监听
     */
    class ProgressResponseHandler extends ProgressHttpResponseHandler {
        @Override
        public void onUIFailure(int status, Request request, Exception e) {

        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onUIError(Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onUIProgress(long progress, long total) {
            // Installs only when the reported progress equals the total, for example 1048576 of
            // 1048576 bytes. installApk still checks the MD5 before launching the installer.
            if (progress == total) {
                installApk();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // Re-checks the actual grant state instead of reading grantResults, so a partial
                // grant still shows the settings hint.
                if (PermisssionsManager.hasAllPermissions(permiss)) {
                    validateAPK();
                } else {
                    ToastUtil.showError("请在【应用设置】内授予读写和安装权限");
                }
                return;
            }
        }
    }
}
