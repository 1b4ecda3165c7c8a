/*
 * Shows an app-update prompt and runs the download and install of the new package inside one
 * dialog. A static factory stores the update entity and the target file in static fields, so it
 * must run before the fragment is created, and a later factory call replaces them for every
 * instance. The view starts in an info state with the feature text and buttons. The main button
 * either installs an already downloaded file whose MD5 matches the entity or starts a download.
 * The download switches to a progress state that an inner handler drives, and it ends in either an
 * MD5-checked install or a retry state.
 */
package com.VelveVia.yc.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.network.okhttp.response.ProgressHttpResponseHandler;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import okhttp3.Request;

public class UploadDialog extends DialogFragment {

    private boolean mCancelableUpload = true; //升级对话框是否可以取消。
    private static final String EXTRA_CANCELABLE_UPLOAD = "CancelableUpload";
    /**
     * Modes of the main button, read by btnOnClick. UPDATE and RETRY both start a download.
     */
    private static final int UPDATE = 0, INSTALL = 1, RETRY = 2;
    private int btnType = UPDATE;
    private static UpdateQueryEntity mUpdateQueryEntity;
    private static final String savePath = FileStorage.getDownloadPath();
    private static String saveFileName = "";
    private static File mFile;
    private String mFunction;
    private ProgressHttpResponseHandlerImpl mProgressHttpResponseHandler = new ProgressHttpResponseHandlerImpl();
    private TextView mTitle, mTvFunction, mTvProgress, mTvDownloadStatus, mTvFail;
    private View mViewDivider;
    private Button mBtCancel;
    private Button mBtOk;
    private LinearLayout mLLBtns;
    private LinearLayout mLLDownload, mLLDivider;
    private RelativeLayout mTitleRL;
    private ScrollView mScrollView;

    private ProgressBar mProgressBar;

    public UploadDialog() {
        super();
    }

    public static UploadDialog newInstanceByUpdateQueryEntity(UpdateQueryEntity entity, boolean cancelable) {
        UploadDialog uploadDialog = new UploadDialog();
        // Back and outside touches never close the dialog. It only closes through the cancel
        // button.
        uploadDialog.setCancelable(false);
        mUpdateQueryEntity = entity;
        Bundle bundle = new Bundle();
        // An explicit true is kept. Otherwise the dialog is cancelable unless the data type is
        // "2". For example, cancelable=false with type "2" stores false, which hides the cancel
        // button.
        bundle.putBoolean(EXTRA_CANCELABLE_UPLOAD, cancelable ? cancelable : !"2".equals(entity.getData().getType()));
        // getName drops any directory part of the version text. The result is appended to savePath
        // with no separator added, so version "4.2.0" gives savePath + "4.2.0.apk".
        saveFileName = savePath + new File(entity.getData().getVersion() + ".apk").getName();
        mFile = new File(saveFileName);
        uploadDialog.setArguments(bundle);
        return uploadDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancelableUpload = getArguments().getBoolean(EXTRA_CANCELABLE_UPLOAD);
        mFunction = mUpdateQueryEntity.getData().getFunction();
        if (!TextUtils.isEmpty(mFunction)) {
            // Every "&nbsp;" in the feature text becomes a line break before it is shown.
            mFunction = mFunction.replaceAll("&nbsp;", "\n");
        }
        // The progress handler is told the target file before any download can start.
        mProgressHttpResponseHandler.setFile(mFile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // the inflate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout rootview = (LinearLayout) inflater.inflate(R.layout.dialog_upload_layout, container, true);
        mTitle = (TextView) rootview.findViewById(R.id.dialog_title);
        mTitleRL = (RelativeLayout) rootview.findViewById(R.id.rl_title);
        mScrollView = (ScrollView) rootview.findViewById(R.id.sv_content);
        mLLDownload = (LinearLayout) rootview.findViewById(R.id.ll_download);
        mTvFunction = (TextView) rootview.findViewById(R.id.dialog_upload_tv_function);
        mTvFunction.setText(mFunction);
        mTvFail = (TextView) rootview.findViewById(R.id.tv_fail);
        mTvProgress = (TextView) rootview.findViewById(R.id.tv_download_progress);
        mProgressBar = (ProgressBar) rootview.findViewById(R.id.pb_download_progress);
        mTvDownloadStatus = (TextView) rootview.findViewById(R.id.tv_download_status);
        mLLDivider = (LinearLayout) rootview.findViewById(R.id.ll_divider);
        mViewDivider = rootview.findViewById(R.id.v_divider);
        mLLBtns = (LinearLayout) rootview.findViewById(R.id.ll_bts);
        mBtCancel = (Button) rootview.findViewById(R.id.dialog_upload_btn_cancel);
        // The cancel button and its divider appear or disappear together, only when the update is
        // cancelable.
        mBtCancel.setVisibility(mCancelableUpload ? View.VISIBLE : View.GONE);
        mViewDivider.setVisibility(mCancelableUpload ? View.VISIBLE : View.GONE);
        mBtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondismissAllowingStateLoss();
            }
        });

        mBtOk = (Button) rootview.findViewById(R.id.dialog_upload_btn_download);
        // The whole file is hashed once, when the view is built. A match lets the first click
        // install directly. bValid is also captured for the click events, so it keeps its first
        // value even after a retry.
        final boolean bValid = isValidFile(mUpdateQueryEntity.getData().getMd5());
        mBtOk.setText(bValid ? "立即安装" : "立即升级");
        btnType = bValid ? INSTALL : UPDATE;
        mBtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCancelableUpload){
                    ETCPClickUtil.logEvent(getActivity(),bValid?"update_install_420":"update_now_420");
                }else{
                    ETCPClickUtil.logEvent(getActivity(),bValid?"forceupdate_install_420":"forceupdate_update_420");
                }
                btnOnClick();
            }
        });
        // The dialog always opens in the info state, with the download panel hidden.
        hideProgressInfo();
        return rootview;
    }

    private void hideProgressInfo() {
        mTitleRL.setVisibility(View.VISIBLE);
        mLLBtns.setVisibility(View.VISIBLE);
        mLLDownload.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
        mTvFail.setVisibility(View.GONE);
        justWindowWidth();
    }

    private void showProgressInfo() {
        mTitleRL.setVisibility(View.GONE);
        // The feature text and title are hidden here, and showFailUI never shows them again. After
        // a download starts, the dialog keeps the download panel.
        mScrollView.setVisibility(View.GONE);
        mTvFunction.setVisibility(View.GONE);
        mLLBtns.setVisibility(View.GONE);
        mLLDownload.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        mTvDownloadStatus.setVisibility(View.VISIBLE);
        mTvFail.setVisibility(View.GONE);
        justWindowWidth();
    }

    private void justWindowWidth() {
        Window dialogWindow = getDialog().getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is 85% of the screen width, so a 1080-pixel display gives 918. This is
        // reapplied after every state change and in onResume.
        lp.width = (int) (display.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        justWindowWidth();
    }

    private boolean isValidFile(String md5) {
        // The file must exist and its hex MD5 must equal the expected one, ignoring case. A read
        // error makes getFileMD5 return an empty string.
        return mFile != null
                && mFile.exists()
                && getFileMD5(mFile).equalsIgnoreCase(md5);
    }

    private void downloadApkfile() {
        showProgressInfo();
        // The current size of the target file goes to the download call. File.length gives 0 when
        // the file does not exist.
        ETCPHttpUtils.downloadFile(getActivity(), mUpdateQueryEntity.getData().getUrl(), mFile.length(), null, mProgressHttpResponseHandler);
    }

    private void btnOnClick() {
        switch (btnType) {
            case UPDATE:
                downloadApkfile();
                break;
            case INSTALL:
                installApk();
                break;
            case RETRY:
                downloadApkfile();
                break;
        }
    }

    /**
     * The button switches to RETRY, so its next click downloads again. The download panel stays
     * visible and shows the failure text in place of the progress.
     */
    private void showFailUI() {
        btnType = RETRY;
        mLLBtns.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
        mTvDownloadStatus.setVisibility(View.GONE);
        mTvFail.setVisibility(View.VISIBLE);
        mBtOk.setText("重试");
        justWindowWidth();
    }

    private void installApk() {
        // The hash is checked again before launching, because a finished transfer can still be
        // incomplete or corrupt.
        if (!isValidFile(mUpdateQueryEntity.getData().getMd5())) {
            if (mFile != null && mFile.exists())
                mFile.delete();
            ToastUtil.showToast("下载文件不完整，请重试");
            showFailUI();
            // This overrides the RETRY set by showFailUI. Both modes lead to downloadApkfile.
            btnType = UPDATE;
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file Uri with the package-archive MIME type hands the APK to the system installer.
        intent.setDataAndType(Uri.fromFile(mFile),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public static String getFileMD5(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is mapped read-only and digested in one update. Any exception, such
            // as a missing file, returns an empty string.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            return bytesToHexString(md5.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            // Masking turns the signed byte into 0 to 255, so byte -1 becomes 255 and prints "ff"
            // rather than a sign-extended value.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values get a leading zero so each byte takes two characters. Byte 10
            // gives "a", which becomes "0a", and a 16-byte digest gives 32 characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public void show(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is tagged with the class name. The commit allows state loss, so showing
        // after onSaveInstanceState does not throw.
        transaction.add(this, getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void ondismissAllowingStateLoss() {
        dismissAllowingStateLoss();
        if (!mCancelableUpload) {
            // A non-cancelable update exits the process here. System.exit does not return, so the
            // observer notification below runs only on the cancelable path.
            System.exit(0);
        } else {
            ETCPClickUtil.logEvent(getActivity(),"update_next_420");
        }
        ObserverManager.getInstance().notifyObservers(
                LogicActions.UPDATE_DIALOG_DISMISS, false, 0);
    }

    // ------------------------ inner class ---------------------
    class ProgressHttpResponseHandlerImpl extends ProgressHttpResponseHandler {
        @Override
        public void onUIProgress(long progress, long total) {
            // The ratio is computed in double and then truncated, so 512 of 2048 gives 25.
            int ratio = (int) ((double) progress / total * 100);
            mProgressBar.setProgress(ratio);
            mTvProgress.setText(String.format("%d%%", ratio));

            // Completion is detected only by progress reaching total. installApk then re-verifies
            // the MD5 before launching anything.
            if (progress == total) {
                installApk();
            }
        }

        @Override
        public void onUIFailure(int statusCode, Request request, Exception e) {
            // Each failure callback switches the dialog to the retry state.
            showFailUI();
        }

        @Override
        public void onUIError(Throwable e) {
            showFailUI();
            e.printStackTrace();
        }

        @Override
        public void onError(Throwable e) {
            showFailUI();
            e.printStackTrace();
        }
    }
}
