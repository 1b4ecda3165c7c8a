package com.VelveVia.yc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.VelveVia.yc.db.user.ETCPSQUser;
import com.lidroid.xutils.DbUtils;
import com.lorrodex.base.dialog.DialogUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Base of the older screens (xUtils injection, loopj requests): toasts, a loading dialog, opening
 * screens, the stored user, the local database and the image loader.
 */
public abstract class BaseActivity extends FragmentActivity {
    /** Alipay merchant settings of the old direct-pay flow; not configured in this build. */
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";

    /** The local database the old screens keep searches and notices in. */
    public static DbUtils dbUtils;

    /** Parameters of the request being built (each request starts a new one). */
    protected RequestParams params;
    /** The stored user; selectKey() is the user id. */
    protected ETCPSQUser etcpsqUser;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etcpsqUser = new ETCPSQUser(this);
        if (dbUtils == null) {
            dbUtils = DbUtils.create(getApplicationContext());
        }
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    /** Sets up the views after injection. */
    protected void setView() {
    }

    /** Handles the clicks bound with @OnClick. */
    protected void setClick(View v) {
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createLoadingDialog(this);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void finishActivity() {
        stopProgressDialog();
        finish();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }
}
