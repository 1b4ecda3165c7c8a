/*
 * Shows a live camera preview on a SurfaceView and captures one photo, returning its saved path to
 * the caller. The surface callbacks own the camera: surfaceCreated opens it and starts the
 * preview, surfaceChanged starts autofocus, and surfaceDestroyed releases it. A capture from the
 * shutter button or the hardware camera key goes through takeCamera. onPictureTaken then hands the
 * JPEG bytes to an io thread, where saveToSDCard rotates them and writes a file. Back on the main
 * thread the activity finishes with that path in the "filePath" extra. Cancel, back and a failed
 * save finish with RESULT_OK and an empty path.
 */
package com.VelveVia.yc.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class CameraCustomActivity extends BasicAbsActivity implements SurfaceHolder.Callback, Camera.PictureCallback {

    /**
     * Builds the launch intent; the caller receives the picture path in the "filePath" extra of
     * the result.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, CameraCustomActivity.class);
    }
    SurfaceView surfaceView;

    private View progressBar;
    private Camera camera;

    /**
     * Holds the parameters last read in surfaceChanged; it stays null until that method runs with
     * an open camera.
     */
    private Camera.Parameters parameters = null;

    /**
     * Maps the display rotation to (90 - rotation) mod 360 degrees, e.g. ROTATION_180 gives (90 -
     * 180 + 360) % 360 = 270. The same angle orients the preview and rotates the saved bitmap.
     */
    private int getPreviewDegree() {
        // 获得手机的方向
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        return degree;
    }

    /**
     * Cancel, back and each capture outcome end here; RESULT_OK is sent even on cancel, and an
     * empty string marks that no file path is returned.
     */
    private void setResultFinish(String path) {
        Intent intent = new Intent();
        intent.putExtra("filePath", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void takeCamera() {
        // The progress bar's visibility serves as the busy flag, so takePicture is not issued
        // again before onPictureTaken runs. Nothing in this class hides the bar again; the
        // activity finishes after the capture. camera is null when it failed to open.
        if (camera != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            // Only the JPEG callback is supplied; the shutter and raw callbacks are null, so the
            // only result is onPictureTaken with compressed bytes.
            camera.takePicture(null, null, this);
        }
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_camera_custom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getView(R.id.iv_take_camera).setOnClickListener(this);
        getView(R.id.iv_take_cancel).setOnClickListener(this);
        progressBar = getView(R.id.progress_take_camera);
        // Starts hidden, because takeCamera treats a visible bar as a capture in progress.
        progressBar.setVisibility(View.GONE);
        surfaceView = (SurfaceView) findViewById(R.id.surface_camera);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setFormat(PixelFormat.OPAQUE);
        holder.setKeepScreenOn(true);
        // Registers this activity, so the surface lifecycle opens and releases the camera.
        holder.addCallback(this);

    }

    /**
     * 返回键重写
     */
    @Override
    public void onBackPressed() {
        setResultFinish("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // A repeat count of 0 ignores the auto-repeat events of a held key, so holding it does
            // not retry the capture.
            if (camera != null && event.getRepeatCount() == 0) {
                takeCamera();
            }
        }
        // The key event still goes to the default handling after a capture request.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // The decode, rotation and write in saveToSDCard run on an io thread, and the result comes
        // back to the main thread before the activity finishes.
        Observable.just(data).map(new Function<byte[], String>() {
            @Override
            public String apply(byte[] bytes) throws Exception {
                return saveToSDCard(bytes);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                setResultFinish(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any exception while saving ends the screen with an empty path, the same result
                // as cancel.
                throwable.printStackTrace();
                setResultFinish("");
            }
        });

    }

    @Override
    protected void onViewClick(int id) {
        switch (id) {
            case R.id.iv_take_camera:
                takeCamera();
                break;
            case R.id.iv_take_cancel:
                setResultFinish("");
                break;
        }
    }


    public String saveToSDCard(byte[] data) {
        String fileName = System.currentTimeMillis() + ".jpg";
        String savePath = FileStorage.getImageDir();
        File jpgFile = new File(savePath, fileName);
        // The whole JPEG is decoded into memory, then rotated by the display rotation at save
        // time, not at capture time.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        bitmap = BitmapUtil.rotateBitmap(bitmap, getPreviewDegree());
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(jpgFile);
            // The file is re-encoded at quality 100, so it holds the rotated image rather than the
            // camera's original bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap.recycle();
            return "";
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        bitmap.recycle();
        return jpgFile.getAbsolutePath();
    }


    /**
     * SurfaceView组件大小改变时触发
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // camera is null when surfaceCreated could not open it, or after surfaceDestroyed.
        if (camera == null) {
            return;
        }
        parameters = camera.getParameters(); // 获取各项参数
        parameters.setPictureFormat(ImageFormat.JPEG); // 设置图片格式
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        parameters.setPreviewSize(width, height); // 设置预览大小
        parameters.setPreviewFrameRate(5);// 设置每秒显示5帧
        parameters.setPictureSize(width, height); // 设置保存的图片尺寸
        parameters.setJpegQuality(100); // 设置照片质量
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        /**自动对焦**/
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    camera.cancelAutoFocus();
                }
            }
        });

    }

    /**
     * SurfaceView视图创建的时候调用
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera.
            camera = Camera.open();// 开启摄像头
            camera.setPreviewDisplay(holder);// 通过SurfaceView显示预览图像
            camera.setDisplayOrientation(getPreviewDegree());
            camera.startPreview();// 开始预览
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在SurfaceView视图消失的时候调用，需要释放摄像头资源
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview(); // 停止预览
            // The preview stops before release. The field is then cleared, so later captures and
            // surface changes skip the released camera.
            camera.release(); // 释放照相机资源
            camera = null;
        }
    }
}
