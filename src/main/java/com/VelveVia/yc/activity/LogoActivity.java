/*
 * Runs the splash screen: it loads the logo layout, logs the launch URI, starts several background
 * requests, and after a one-second delay routes the user onward. The background requests are the
 * server config switches, the download statistic, the update query and the upload-log flag. None
 * of them blocks routing; their results go into preferences, ConfigManager or
 * ETCPApplication.updateQuery. Routing sends a user who has not accepted the rules
 * ("IS_READ_RULE") to the rule page. Otherwise it picks a cached ad image, then SDK ads, then
 * image ads, and falls back to the guide page.
 */
package com.VelveVia.yc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.ad.AdSdkActivity;
import com.VelveVia.yc.business.AppImageManager;
import com.VelveVia.yc.business.ConfigManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.ScaleDefaultDialogFragment;
import com.VelveVia.yc.entity.AppImgEntity;
import com.VelveVia.yc.entity.BalanceAndPrepaidEntity;
import com.VelveVia.yc.entity.ConfigListEntity;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.VelveVia.yc.util.ChannelUtil;
import com.VelveVia.yc.util.ETCPLog;
import com.VelveVia.yc.util.NavigatorUtils;
import com.VelveVia.yc.util.RequestUtil;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LogoActivity extends BaseActivity {

    private final static boolean FISTR_HUAWEI = false;
    private static final String CHANEL_HUAWEI = "huaweikfzlm";
    private static final String CHANEL_360 = "360";
    private static final boolean FIRST_360 = false;
    private static final String CHANEL_XIAOMI = "xiaomi";


    private ImageView mLogoImageView;

    /**
     * Kept as a field so onDestroy can remove the exact pending callback from the shared main
     * handler.
     */
    private Runnable mRouteRunnable;

    /**
     * Trimmed channel name read in setContentView(); it must be assigned before
     * updateTryClickedAddVersion, which calls startsWith on it.
     */
    private String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here because the no-argument setContentView() below looks up
        // R.id.logo_image in it.
        setContentView(R.layout.activity_logo);
        setContentView();
        logOpenSource();
        ETCPClickUtil.logEvent(this, "main_screen");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (mRouteRunnable != null) {
            // Without this removal the delayed route would still fire after the activity is gone,
            // starting a second screen and calling finish on a dead activity.
            ETCPApplication.getMainHandler().removeCallbacks(mRouteRunnable);
        }
        super.onDestroy();
    }

    private void logOpenSource() {
        //判斷從哪里跳轉到logo
        Uri uri = getIntent().getData();
        ETCPLog.logUri(uri);

    }

    /**
     * 更新是否上传日志
     */
    private void getBalanceAndPrepaidEntityUpLog() {
        // With no network an error toast is shown and the stored "isUploadLog" value stays as it
        // was.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("userId", UserManager.getUserId());
        ETCPHttpUtils.request(this, UrlConfig.balanceAndPrepaidUrl, map, new RequestCallback() {
            @Override
            public void onSuccess(String data) {

                BalanceAndPrepaidEntity balanceAndPrepaidEntity = new Gson().fromJson(data, new TypeToken<BalanceAndPrepaidEntity>() {
                }.getType());
                // The flag is stored only for a response code of 0 with a non-null data block; any
                // other result, or a failure, leaves the preference untouched.
                if (balanceAndPrepaidEntity != null && balanceAndPrepaidEntity.getCode() == 0
                        && balanceAndPrepaidEntity.getData() != null) {
                    PreferenceTools.putString("isUploadLog", balanceAndPrepaidEntity.getData().getIsUploadLog());
                }
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable throwable) {

            }
        });
    }

    /**
     * 统计
     */
    private void downloadStatistic() {
        // -1 is the default when no version has been stored yet, so a first launch always counts
        // as a newer version.
        int version = PreferenceTools.getInt("version_code", -1);
        int versionCode = ETCPUtils.getVersionCode();

        boolean hasStatistic = PreferenceTools.getBoolean("downloadStatistic", false);

        // Sends when the "downloadStatistic" flag is unset or the app was upgraded. For example,
        // stored 5 with current 6 sends and stores 6, while stored 6 with current 6 and the flag
        // set sends nothing.
        if (!hasStatistic || version < versionCode) {
            PreferenceTools.putInt("version_code", versionCode);
            RequestUtil.sendDownloadStatistic(this);
        }
    }


    private void appsettingsUpdateQuery() {
        // Cleared before the request so readers never see a result from an earlier query; if the
        // request fails it stays null.
        ETCPApplication.updateQuery = null;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("platform", "1");
        map.put("platVersion", ETCPUtils.getVersionName());
        ETCPHttpUtils.request(this, UrlConfig.updateQueryUrl, map, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    UpdateQueryEntity latestVersion = new Gson().fromJson(data, new TypeToken<UpdateQueryEntity>() {
                    }.getType());
                    // The parsed entity is published even when its data block is null; only the
                    // version string needs data to be present.
                    ETCPApplication.updateQuery = latestVersion;
                    if (latestVersion != null && latestVersion.getData() != null) {
                        UpdateQueryEntity.UpdateQueryData updateQueryData = latestVersion.getData();
                        if (updateQueryData != null) {
                            PreferenceTools.putString("APK_DOWNLOAD_VERSION", updateQueryData.getVersion());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable throwable) {
            }
        });
    }

    private void requestHttpAD() {
        // A cached ad image wins outright: no request is made and the ad screen opens at once.
        AppImgEntity.ImageEntity currentAdImage = AppImageManager.getCurrentAdImage();
        if (currentAdImage != null) {
            NavigatorUtils.startAdActivityWithEntity(mContext, currentAdImage);
            finish();
            return;
        }

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("platform", "1");
        map.put("model", "0");
        map.put("userId", UserManager.getUserId());
        ETCPHttpUtils.request(this, UrlConfig.appImageUrl, map, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // With an empty body, or if parsing throws, this screen routes to the guide page.
                    if (!TextUtils.isEmpty(data)) {
                        AppImgEntity appImgEntity = new Gson().fromJson(data, new TypeToken<AppImgEntity>() {
                        }.getType());
                        if (appImgEntity == null || appImgEntity.getData() == null) {
                            NavigatorUtils.startGuideNewsActivity(mContext);
                            finish();
                            return;
                        }
                        //SDK广告
                        ArrayList<AppImgEntity.ImageEntity> adImgs = appImgEntity.getData().getSdkImgs();
                        // SDK ads take priority over image ads; only the first entry's seconds
                        // value is used. requestHttpAdSdk finishes this activity itself, so the
                        // method returns without calling finish here.
                        if (adImgs != null && !adImgs.isEmpty()) {
                            AppImgEntity.ImageEntity adImg = adImgs.get(0);
                            String lastSeconds = adImg.getLastSeconds();
                            requestHttpAdSdk(lastSeconds);
                            return;
                        }

                        //图片广告
                        ArrayList<AppImgEntity.ImageEntity> adImg = appImgEntity.getData().getAdImg();
                        if (adImg != null && adImg.size() > 0) {
                            // The last image in the list is shown; with three images, index 2 is
                            // chosen.
                            AppImgEntity.ImageEntity imageEntity = adImg.get(adImg.size() - 1);
                            NavigatorUtils.startAdActivityWithEntity(mContext, imageEntity);
                        } else {
                            NavigatorUtils.startGuideNewsActivity(mContext);
                        }
                        finish();
                    } else {
                        NavigatorUtils.startGuideNewsActivity(mContext);
                        finish();
                    }
                } catch (Exception e) {
                    // A parse error or any other exception in this block ends on the guide page,
                    // so the splash never stays stuck.
                    e.printStackTrace();
                    NavigatorUtils.startGuideNewsActivity(mContext);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable throwable) {
                // A failed request is treated the same as having no ad.
                NavigatorUtils.startGuideNewsActivity(mContext);
                finish();
            }
        });
    }

    private void requestHttpAdSdk(String lastSeconds) {
        // Defaults to true, so SDK ads are shown unless the preference was explicitly set to
        // false.
        Boolean isReceiverAd = PreferenceTools.getBoolean("IS_RECEIVER_AD", true);
        if (isReceiverAd) {
            // Display length in seconds. "5" gives 5, while an empty, null or non-numeric value
            // such as "abc" keeps 3 because the parse error is swallowed.
            int lastTime = 3;
            if (!TextUtils.isEmpty(lastSeconds)) {
                try {
                    lastTime = Integer.parseInt(lastSeconds);
                } catch (Exception e) {

                }
            }
            startActivity(new Intent(AdSdkActivity.getIntent(this, lastTime)));
        } else {
            startActivity(new Intent(this, GuideNewsActivity.class));
        }
        finish();

        // Called after finish so that leaving the splash plays no transition animation.
        overridePendingTransition(0, 0);
    }

    private void setContentView() {
        channel = ChannelUtil.getChannel(this).trim();

        // Must run before downloadStatistic, which overwrites "version_code"; in the other order
        // the upgrade check here would never see an older stored version.
        updateTryClickedAddVersion();
        mLogoImageView = (ImageView) findViewById(R.id.logo_image);
        requestSwitchList();
        downloadStatistic();
        appsettingsUpdateQuery();
        getBalanceAndPrepaidEntityUpLog();//更新是否上传日志
        mRouteRunnable = () -> {
            // The rule flag is read when the runnable runs, one second later, not when it is
            // posted.
            Boolean isReadRule = PreferenceTools.getBoolean("IS_READ_RULE", false);
            if (!isReadRule) {
                //未读，则跳转协议页
                NavigatorUtils.startUserRuleActivity(mContext, UrlConfig.userRuleUrl);
                finish();
            } else {
                requestHttpAD();
            }
        };
        // The one-second delay gives the logo time on screen before routing.
        ETCPApplication.getMainHandler().postDelayed(mRouteRunnable, 1000L);
    }

    /**
     * 跳转
     */
    private void switchActivity() {
        try {
            Boolean isReadRule = PreferenceTools.getBoolean("IS_READ_RULE", false);
            // Instead of opening the rule page directly, this variant shows a dialog whose single
            // button leads to it.
            if (!isReadRule) {
                //未读，则弹窗提示
                ScaleDefaultDialogFragment.Builder builder = new ScaleDefaultDialogFragment.Builder();
                builder.setTitle(getString(R.string.user_rule_hint));
                builder.setMessage(getString(R.string.user_rule_info));
                builder.setRightButton(getString(R.string.user_rule_more), new ScaleDefaultDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onClick(View view, DialogFragment dialogFragment) {

                        dialogFragment.dismissAllowingStateLoss();
                        NavigatorUtils.startUserRuleActivity(mContext, UrlConfig.userRuleUrl);
                        finish();
                    }
                });
                DialogFragment dialogFragment = builder.build();
                // Not cancelable, so back or an outside tap cannot dismiss the prompt; only the
                // button leaves it.
                dialogFragment.setCancelable(false);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialogFragment, "ScaleDefaultDialogFragment");
                // Allowing state loss stops the commit from throwing if the activity has already
                // saved its state.
                transaction.commitAllowingStateLoss();
            } else {
                requestHttpAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 标识是否是根据版本更新的
     */
    private void updateTryClickedAddVersion() {
        // After an upgrade, the "try clicked" state and the new-version guide flag are reset so
        // they apply again for the new version.
        if (PreferenceTools.getInt("version_code", -1) < ETCPUtils.getVersionCode()) {
            PreferenceManager.getInstance().setTryClicked(false);
            PreferenceTools.putBoolean("NewVersionGuideRead", false);
        }
        // A channel starting with "xiaomi" (for example "xiaomi_store") forces both flags to true.
        // This runs after the reset, so it overrides it on every launch.
        if (channel.startsWith(CHANEL_XIAOMI)) {
            PreferenceManager.getInstance().setTryClicked(true);
            PreferenceTools.putBoolean("NewVersionGuideRead", true);
        }
    }

    /**
     * 请求业务功能开关接口
     */
    public void requestSwitchList() {
        RequestUtil.requestServerConfig(new RequestCallback() {
            @Override
            public void onSuccess(String data) {

                try {
                    // Parsed with fastjson; a null result is ignored, a failed result shows the
                    // server's message as a toast, and a request failure does nothing.
                    ConfigListEntity configListEntity = JSON.parseObject(data, ConfigListEntity.class);
                    if (configListEntity == null) {
                        return;
                    }
                    if (configListEntity.isSuccess()) {
                        ConfigManager.updateConfig(configListEntity);
                    } else {
                        ToastUtil.showError(configListEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable throwable) {
            }
        });
    }
}
