/*
 * Lets the user rotate and crop one image file, then writes the crop as a new JPEG and returns its
 * path. initView reads "filePath" from its bundle and loads that file into the crop view in free
 * mode. The rotate and reset buttons ask the view to rotate, with this activity as the listener,
 * so onStartRotate and onCompleteRotate set and clear isEditRunning. While that flag is set, every
 * click is ignored, so a save cannot start during a rotation and cannot be started twice. The crop
 * callback stores the bitmap in the image directory and finishes with RESULT_OK and the path under
 * "filePath".
 */
package com.VelveVia.yc.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.VelveVia.yc.R;
import com.VelveVia.yc.cropimage.util.RotateListener;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.FileUtils;

import app.callback.BitmapCallback;
import app.callback.SuccessCallback;

import java.io.File;

public class ShowEditImageActivity extends BasicAbsActivity implements RotateListener {


    public static Intent getIntent(Activity activity, String filePath) {
        Intent intent = new Intent(activity, ShowEditImageActivity.class);
        intent.putExtra("filePath", filePath);
        return intent;
    }

    private ProgressBar mProgressBar;
    private CropImageView mCropView;

    private Uri mSourceUri;
    /**
     * Set by onStartRotate and by a save; cleared by onCompleteRotate and by both outcomes of the
     * crop callback.
     */
    private boolean isEditRunning = false;
    private final SuccessCallback mLoadCallback = new SuccessCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(Throwable e) {

        }
    };

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_edit_image;
    }

    @Override
    protected void initView(Bundle bundle) {
        String filePath = bundle.getString("filePath");
        getView(R.id.iv_save_image).setOnClickListener(this);
        getView(R.id.iv_rotate_left).setOnClickListener(this);
        getView(R.id.iv_rotate_right).setOnClickListener(this);
        getView(R.id.tv_rotate_rest).setOnClickListener(this);
        getView(R.id.iv_close_image).setOnClickListener(this);
        mProgressBar = (ProgressBar) getView(R.id.progress_save_image);
        mProgressBar.setVisibility(View.INVISIBLE);

        mCropView = (CropImageView) getView(R.id.cropImageView);
        File imageFiel = new File(filePath);
        // If the file is missing, nothing is loaded and mSourceUri stays null, so the save button
        // does nothing.
        if (imageFiel.exists()) {
            mSourceUri = Uri.fromFile(imageFiel);
            mCropView.setCropMode(CropImageView.CropMode.FREE);
            // true is the thumbnail flag that LoadRequestBuilder forwards to loadAsync.
            mCropView.load(mSourceUri).setFlagEnabled(true).load(mLoadCallback);
        }
    }

    @Override
    public void onCompleteRotate() {
        isEditRunning = false;
    }

    @Override
    public void onStartRotate() {
        isEditRunning = true;
    }

    @Override
    protected void onViewClick(int id) {
        if (isEditRunning) {
            return;
        }

        switch (id) {
            // Finishes without setResult, so the caller gets no RESULT_OK and keeps its current
            // picture.
            case R.id.iv_close_image:

                finish();
                break;
            case R.id.iv_save_image:
                if (mSourceUri != null) {
                    // The flag is set before the crop starts, so no click is accepted until
                    // mCropCallback reports back.
                    isEditRunning = true;
                    mProgressBar.setVisibility(View.VISIBLE);
                    mCropView.crop(mSourceUri).start(mCropCallback);
                }
                break;
            case R.id.iv_rotate_left:
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D, this);
                break;
            case R.id.iv_rotate_right:
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D, this);
                break;
            case R.id.tv_rotate_rest:
                mCropView.resetRotation(this);
                break;
        }

    }

    private final BitmapCallback mCropCallback = new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap cropped) {

            // The timestamp file name is appended straight to the directory string, with no
            // separator inserted here.
            String savePath = FileStorage.getImageDir() + System.currentTimeMillis() + ".jpg";
            FileUtils.saveBitmapAsJpeg(cropped, savePath);
            Intent intent = new Intent();
            intent.putExtra("filePath", savePath);
            setResult(RESULT_OK, intent);
            mProgressBar.setVisibility(View.INVISIBLE);
            finish();
            isEditRunning = false;
        }

        @Override
        public void onError(Throwable e) {
            // Only the flag is reset, so clicks are accepted again and the user can retry.
            isEditRunning = false;
        }
    };

}
