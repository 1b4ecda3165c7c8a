/*
 * Shows one report photo full-screen and lets the user confirm its deletion, without deleting
 * anything itself. The path arrives under the "path" key set by getIntent and is loaded with
 * Glide. A confirmed deletion comes back to the caller only as RESULT_OK. ReportShowActivity
 * starts this screen for a result and, on RESULT_OK, removes the photo at the position it saved
 * before launching.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.bumptech.glide.Glide;

public class ShowImageActivity extends BasicAbsActivity {


    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Reads the same "path" key that getIntent stores as an extra.
        String path = savedInstanceState.getString("path");
        ImageView imageView = getView(R.id.iv_show_image);
        View back = getView(R.id.iv_return_left_top);
        back.setOnClickListener(this);
        View del = getView(R.id.tv_show_image_del);
        del.setOnClickListener(this);

        // A null or empty path skips the Glide load and leaves the image view blank.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(imageView);
        }
    }

    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.tv_show_image_del:
                showDialog();
                break;

            case R.id.iv_return_left_top:
                finish();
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
        return R.layout.activity_show_image_2;
    }

    /**
     * Use this builder so the path lands under the key that initView reads.
     */
    public static Intent getIntent(Activity activity, String path) {
        Intent intent = new Intent(activity, ShowImageActivity.class);
        intent.putExtra("path", path);
        return intent;
    }

    private void showDialog() {
        final DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage("要删除这张照片么？");
        builder.setNegativeButton(getString(R.string.cancel_text), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
            }
        });
        // Only this confirm button sets RESULT_OK; cancel or the back button finish with no
        // result, so the caller keeps the photo.
        builder.setPositiveButton(getString(R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.show(getSupportFragmentManager(), "showImageActivity");
    }
}
