/*
 * Displays a captured picture and lets the user accept it, discard it or open it in
 * ShowEditImageActivity. filePath starts as the "filePath" value of initView's bundle. It is
 * replaced by the editor's path when the editor returns RESULT_OK with a non-empty path, and the
 * image is then decoded again. Save returns the current path; cancel and back return an empty one,
 * both with RESULT_OK.
 */
package com.VelveVia.yc.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;

public class ShowPicActivity extends BasicAbsActivity {
    /**
     * Matched in onActivityResult to pick out the editor's result.
     */
    private static final int REQUEST_EDIT_IMAGE = 123;

    public static Intent getIntent(Activity activity, String filePath) {
        Intent intent = new Intent(activity, ShowPicActivity.class);
        intent.putExtra("filePath", filePath);
        return intent;
    }

    ImageView ivShowPicture;
    String filePath;
    boolean isJumpRunning = false;

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_picture;
    }

    @Override
    protected void initView(Bundle bundle) {
        filePath = bundle.getString("filePath");
        ivShowPicture = (ImageView) getView(R.id.iv_show_picture);
        ivShowPicture.setImageBitmap(BitmapFactory.decodeFile(filePath));
        getView(R.id.iv_picture_cancel).setOnClickListener(this);
        getView(R.id.iv_picture_save).setOnClickListener(this);
        getView(R.id.iv_image_edit).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_IMAGE) {
                // data is read only under RESULT_OK, and the editor sets that result only together
                // with an intent that carries the path.
                String editFilePath = data.getStringExtra("filePath");
                if (!TextUtils.isEmpty(editFilePath)) {
                    filePath = editFilePath;
                }
                // Decodes again even when the returned path was empty, which reloads the unchanged
                // file.
                ivShowPicture.setImageBitmap(BitmapFactory.decodeFile(filePath));
            }
        }
    }

    /**
     * Same result contract as the camera screen: callers read "filePath", and an empty string
     * stands for cancel.
     */
    private void setResultFinish(String path) {
        Intent intent = new Intent();
        intent.putExtra("filePath", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isJumpRunning) {
            return;
        }
        isJumpRunning = true;
        setResultFinish("");
        isJumpRunning = false;
    }

    @Override
    protected void onViewClick(int id) {
        if (isJumpRunning) {
            return;
        }
        isJumpRunning = true;
        switch (id) {
            case R.id.iv_image_edit:
                Intent intent = ShowEditImageActivity.getIntent(this, filePath);
                // Closing the editor without saving gives no RESULT_OK, so the current picture and
                // filePath stay as they are.
                startActivityForResult(intent, REQUEST_EDIT_IMAGE);
                break;
            case R.id.iv_picture_cancel:
                setResultFinish("");
                break;
            case R.id.iv_picture_save:
                setResultFinish(filePath);
                break;
        }
        isJumpRunning = false;
    }

}
