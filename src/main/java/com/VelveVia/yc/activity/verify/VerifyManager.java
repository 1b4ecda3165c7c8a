/*
 * Runs the car photo recognition flow for one Activity. The user picks camera or gallery, the
 * image comes back through the Activity's result, and handleImage uploads it for OCR and hands the
 * parsed data to a callback. Camera shots go to a fixed temp file that handleImage prefers over
 * the result intent and deletes once the server replies. The car id and source are static fields
 * shared by all instances, so each upload sends whatever setVerifyInfo last set.
 */
package com.VelveVia.yc.activity.verify;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.LoadingDialog;
import com.VelveVia.yc.entity.CarOcrEntity;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.SelectImageBottom;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.BitmapUtil;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.MD5Utils;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.LinkedHashMap;

public class VerifyManager {
    /**
     * Camera and gallery both launch with this code, so the result cannot be told apart by code;
     * handleImage tells them apart by whether the temp file exists.
     */
    public static final int REQUEST_CODE = 10;

    /**
     * 认证来源
     */
    public enum CarVerifySource {
        Login, // 登录
        CarFind, // 找车
        Other, // 其他地方，默认值
    }

    private Activity activity;

    public VerifyManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    public static final String SOURCE_EXTRA_KEY = "car_verify_source";
    /**
     * It is static and defaults to Other, so the last setVerifyInfo call applies to every instance
     * until it is called again.
     */
    public static CarVerifySource source = CarVerifySource.Other;
    public static String carId;
    public static String extraInfo;
    private Uri photoUri;
    private File tempFile;
    private Dialog loadingDialog;

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void setVerifyInfo(CarVerifySource source, String carId, String extraInfo) {
        VerifyManager.source = source;
        VerifyManager.carId = carId;
        VerifyManager.extraInfo = extraInfo;
    }

    public void deleteTempFile() {
        if (tempFile != null) {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // Clearing tempFile makes handleImage fall back to the result intent on the next pick.
            tempFile = null;
        }
    }

    public void onImagePicked(Intent data, final ResultCallback2<CarOcrEntity.EntityData> callback){
        handleImage(data, callback);
    }

    public void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempFile = new File(activity.getCacheDir().getAbsolutePath(), "etcp_temp_upload.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 及以上需通过 FileProvider 提供 uri
            photoUri = FileProvider.getUriForFile(activity, activity.getPackageName()+".provider", tempFile);
        } else {
            photoUri = Uri.fromFile(tempFile);
        }
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The shot is written to photoUri, so handleImage reads it from tempFile rather than from
        // the intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(takePhotoIntent, REQUEST_CODE);
    }

    public void showImageSourceDialog() {
        SelectImageBottom.showBottomView(activity, new SelectImageBottom.SelectImageListener() {
            String[] permissions = {Manifest.permission.CAMERA};
            @Override
            public void onCameraSelect() {
                // On API 23 and above with camera permission missing, this call only requests the
                // permission and takes no photo; below API 23 the camera always opens directly.
                if (PermisssionsManager.isAnyPermissionDenied(Manifest.permission.CAMERA)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermisssionsManager.requestPermissions(activity, permissions);
                } else {
                    takePhoto();
                }
            }

            @Override
            public void onGallerySelect() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void cancel() {

            }
        });
    }


    // 根据路径识别
    private void recognizeCar(File file, final ResultCallback2<CarOcrEntity.EntityData> callback) {
        // With no network a toast is shown and nothing is uploaded; the callback is not called and
        // the temp file is kept.
        if (!CheckNetwork.isConnected()) {
            ToastUtil.showWithIcon(activity.getString(R.string.no_network), R.drawable.toast_error_icon);
            return ;
        }
        uploadImage(file, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object rawData, Throwable error) {
                // The temp file is deleted in both outcomes, whatever the server answers.
                deleteTempFile();
                ToastUtil.showWithIcon(activity.getString(R.string.request_error_msg, statusCode),
                        R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String response) {
                deleteTempFile();
                // The body is parsed twice: Gson fills the entity's data and message, and fastjson
                // reads the code. Only code 0 reaches callback.onSuccess; any other code shows the
                // server message as a toast.
                CarOcrEntity entity = new Gson().fromJson(response, new TypeToken<CarOcrEntity>() {
                }.getType());
                int code = JSON.parseObject(response).getIntValue("code");
                if (code == 0) {// 成功
                    CarOcrEntity.EntityData data = entity.getData();
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    ToastUtil.showWithIcon(entity.getMessage(), R.drawable.toast_error_icon);
                }
            }
        });
    }

    /**
     * 上传图片进行识别
     */
    private void uploadImage(File file, final RequestCallback callback) {
        // A null bitmap, from an unreadable or non-image file, shows a format error and nothing is
        // sent.
        Bitmap bitmap = BitmapUtil.decodeFileSized(file.getAbsolutePath(),
                800, 800);
        if (bitmap == null) {
            ToastUtil.showResWithIcon(R.string.image_format_error, R.drawable.toast_error_icon);
            return;
        }

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("carId", carId);
        params.put("imageType", "jpg");
        params.put("image", BitmapUtil.bitmapToBase64(bitmap));
        // The signature is added last, so it is computed over userId, carId, imageType and image
        // in insertion order, which the LinkedHashMap keeps stable.
        params.put("validate", MD5Utils.signParams(params));
        // The timeout is raised to 20 000 ms for this post; both callbacks call resetTimeout when
        // the reply arrives.
        ETCPHttpUtils.setTimeout(20*1000L);
        ETCPHttpUtils.post(EtcpBaseApplication.appContext, UrlConfig.carOcrUrl, params,
                new RequestCallback() {
                    @Override
                    public void onFailure(int statusCode, Object rawData, Throwable error) {
                        dismissDialog();
                        ETCPHttpUtils.resetTimeout();
                        if (callback != null) {
                            callback.onFailure(statusCode, rawData, error);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissDialog();
                        ETCPHttpUtils.resetTimeout();
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                });
    }

    private void showDialog() {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }


    public void handleImage(Intent intent, final ResultCallback2<CarOcrEntity.EntityData> callback) {
        File file;
        // A camera shot on disk is used ahead of any intent data; it is removed after each server
        // reply, so the gallery branch runs only once no shot is left.
        if (tempFile != null && tempFile.exists()) {
            file = tempFile;
            recognizeCar(file, callback);
        } else if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String path = uri.getPath();
                // content:// 开头的 uri 需要先转换为文件路径
                if (uri.toString().startsWith("content://")) {
                    path = UriUtils.getPathFromUri(activity, uri);
                }
                file = new File(path);
                recognizeCar(file, callback);
            } else if (callback != null) {
                dismissDialog();
                // A missing intent or URI reports failure with an empty message; with a null
                // callback nothing happens.
                callback.onFailure("");
            }
        } else if (callback != null) {
            dismissDialog();
            callback.onFailure("");
        }
    }
}
