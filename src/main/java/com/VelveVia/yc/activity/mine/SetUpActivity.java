/*
 * Settings screen that sends each tapped row to its action: feedback, update check, about page,
 * phone dialer and logout. Feedback and logout first check whether a user key exists, so a
 * logged-out user is sent to LoginActivity or shown a notice instead. Logout takes two steps:
 * setClick shows a confirmation dialog with request code 0, and onPositiveButtonClicked handles
 * that code by deleting the stored user and messaging MenuActivity. Most taps are also recorded as
 * Umeng events.
 */
package com.VelveVia.yc.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.MenuActivity;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.config.UrlConfig;
import com.VelveVia.yc.activity.mine.setup.FeedBackActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loveplusplus.update.UpdateChecker;
import com.umeng.analytics.MobclickAgent;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

/**
 * 设置 Activity
 *
 */
public class SetUpActivity extends BaseActivity implements ISimpleDialogListener{
    @ViewInject(R.id.set_up_back)
    LinearLayout set_up_back;
    @ViewInject(R.id.set_up_feedback)
    LinearLayout set_up_feedback;
    @ViewInject(R.id.set_up_check_updates)
    LinearLayout set_up_check_updates;
    @ViewInject(R.id.set_up_about_us)
    LinearLayout set_up_about_us;
    @ViewInject(R.id.set_up_customer_service)
    LinearLayout set_up_customer_service;
    @ViewInject(R.id.set_up_user_back)
    LinearLayout set_up_user_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ViewUtils.inject(this);
        //初始化
        setView();

    }

    /**
     * 初始化
     */
    @Override
    protected void setView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.set_up_back, R.id.set_up_feedback, R.id.set_up_check_updates, R.id.set_up_about_us, R.id.set_up_customer_service, R.id.set_up_user_back})
    @Override
    protected void setClick(View v) {
        switch (v.getId()) {
            case R.id.set_up_back://返回
                finishActivity();
                break;
            case R.id.set_up_feedback://意见反馈
                //友盟统计
                MobclickAgent.onEvent(this, "me_setup_suggestion");
                // A non-null key from etcpsqUser counts as logged in; otherwise the user is sent
                // to the login screen instead of feedback.
                if (etcpsqUser.selectKey() != null) {//判断用户是否登录,如果已经登录
                    openActivity(FeedBackActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.set_up_check_updates://检查新版本

                //友盟统计
                MobclickAgent.onEvent(this, "me_setup_version");
                // UpdateChecker runs the version check and shows its own dialog; this screen stays
                // open.
                UpdateChecker.checkForDialog(this);
                break;
            case R.id.set_up_about_us://关于我们
                //友盟统计
                MobclickAgent.onEvent(this, "me_setup_aboutus");
                // Opens the about page at UrlConfig.H5_BASE_URL plus "about_us", with the about_us
                // string resource as its title.
                UriUtils.startWebPage(this, 8, UrlConfig.H5_BASE_URL + "about_us", getString(R.string.about_us));
                break;
            case R.id.set_up_customer_service:
                //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call, so no call permission is needed.
                startActivity(intent);
                break;
            case R.id.set_up_user_back://退出登录
                //友盟统计
                MobclickAgent.onEvent(this, "me_setup_refund");
                if (etcpsqUser.selectKey() != null) {//判断用户是否登录,如果已经登录
                    // Request code 0 is the code onPositiveButtonClicked checks for to carry out
                    // the logout; the cancel button is not handled.
                    SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("退出登录").setMessage("你确定要退出登录吗？").setPositiveButtonText("确定").setNegativeButtonText("取消").setRequestCode(0).setTag("custom-tag").show();
                } else {
                    // A logged-out user gets a notice with only a confirm button.
                    SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("提示").setMessage("您尚未登录,无法退出!").setPositiveButtonText("确定").setTag("custom-tag").show();
                }
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only code 0, the logout confirmation, has a branch; any other request code does nothing.
        switch (requestCode) {
            case 0:
                //友盟统计
                MobclickAgent.onEvent(this, "me_setup_refund_confirm");
                // The stored user is cleared first, so later selectKey checks treat the user as
                // logged out.
                etcpsqUser.deleteUser();
                showShortToast("退出成功");
                finishActivity();
                // A Message with what 2 and a "select_id" of 2 in its data is posted to
                // MenuActivity's handler; MenuActivity.menuActivity must already be set when this
                // runs.
                Message message = new Message();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putInt("select_id", 2);
                message.setData(bundle);
                MenuActivity.menuActivity.handler.sendMessage(message);
                break;
        }
    }

    /**
     * Cancelling the logout dialog leaves the user logged in and the screen open.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }
}
