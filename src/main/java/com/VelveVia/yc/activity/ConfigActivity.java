/*
 * Debug configuration screen that binds six option rows, opens other settings screens or a
 * location test screen on tap, and can send a test push over HTTP. onCreate inflates the layout
 * before initView looks up the rows, and onClick dispatches taps by view id. pushMessage is the
 * only path that touches the network; it is guarded by a connectivity check and wraps the request
 * in showProgress and dismissProgress.
 */
package com.VelveVia.yc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.funMap.activity.test.TestLocationActivity;
import com.VelveVia.yc.util.ChannelUtil;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class ConfigActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * Only displays the channel string from ChannelUtil; it gets no click listener, so tapping it
     * does nothing.
     */
    private DefaultOptionItemView configChannel;

    private DefaultOptionItemView configSetting;

    private DefaultOptionItemView configPosition;

    private DefaultOptionItemView configPush;
    private DefaultOptionItemView configPushSetting;
    private DefaultOptionItemView configService;

    /**
     * Must run after setContentView, because every findViewById result is cast and used at once; a
     * row missing from the layout would be null and fail at setOnClickListener.
     */
    private void initView() {
        setTabTitle("配置");
        configPosition = (DefaultOptionItemView) findViewById(R.id.view_position);
        configService = (DefaultOptionItemView) findViewById(R.id.view_service_setting);
        configChannel = (DefaultOptionItemView) findViewById(R.id.view_channel);
        configSetting = (DefaultOptionItemView) findViewById(R.id.view_customer_setting);
        configPushSetting= (DefaultOptionItemView) findViewById(R.id.view_push_setting);
        configPush=(DefaultOptionItemView)findViewById(R.id.view_push_msg);
        configPosition.setOnClickListener(this);
        configService.setOnClickListener(this);
        configSetting.setOnClickListener(this);
        configPushSetting.setOnClickListener(this);
        configPush.setOnClickListener(this);
        configChannel.setContent(ChannelUtil.getChannel(mContext));

    }

    /**
     * Sends a fixed test payload to a test push endpoint; with no network it shows an error toast
     * and returns before any progress dialog appears.
     */
    private void pushMessage() {
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        showProgress();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        String account = "";
        // When the "isRandomPush" preference is true the separate push user id is the recipient;
        // when it is false or unset, the logged-in user id is.
        if (preferences.getBoolean("isRandomPush", false)) {
            account = UserManager.getPushUserId();
        } else {
            account = UserManager.getUserId();
        }
        // LinkedHashMap keeps the parameters in the order they are put.
        LinkedHashMap<String, String> hashMaps = new LinkedHashMap<String, String>();
        hashMaps.put("title", "Parkwise停车签到有礼");
        hashMaps.put("content", "Parkwise停车签到有礼");
        hashMaps.put("description", "Parkwise停车");
        hashMaps.put("url", "https://www.baidu.com");
        hashMaps.put("innerUrl", "parkwise://7");
        hashMaps.put("account", account);
        // Both callbacks dismiss the progress shown above before reporting the outcome in a toast.
        ETCPHttpUtils.requestWithContext(this, "http://parking.qa.parkwise.example/service/push/send2", hashMaps, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                BaseEntity baseEntity = new Gson().fromJson(result, new TypeToken<BaseEntity>() {
                }.getType());
                // Code 0 means the server accepted the push; any other code shows the server's own
                // message.
                if (baseEntity.getCode() == 0) {
                    ToastUtil.showSuccess("PUSH已发送");
                } else {
                    ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_error_icon);
                }
            }

            @Override
            public void onFailure(int statusCode, Object responses, Throwable error) {
                dismissProgress();
                // The HTTP status code is formatted into the error text through the
                // error_code_format string.
                ToastUtil.showWithIcon("发送失败！" + getString(R.string.error_code_format, statusCode), R.drawable.toast_error_icon);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here, such as the channel row, fall to default and are ignored.
        switch (v.getId()) {
            case R.id.view_position:
                startActivity(TestLocationActivity.getIntent(this));
                break;
            case R.id.view_customer_setting:
                startActivity(new Intent(this, CustomerConfigActivity.class));
                break;
            case R.id.view_service_setting:
                startActivity(new Intent(this, ServiceSettingActivity.class));
                break;
            case R.id.view_push_setting:
                startActivity(new Intent(this,LocalPushSettingActivity.class));
                break;
            case R.id.view_push_msg:
                pushMessage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, which looks up its rows.
        setContentView(R.layout.config_content);
        initView();
    }
}
