/*
 * Routes in-app links and starts fixed screens. resolveIntent asks Navigator.instance for an
 * Intent for "etcp" links. When none comes back, it posts an upgrade prompt to the main thread.
 * The prompt's update button requests update info from the server. The parsed result is stored in
 * ETCPApplication.updateQuery, and the upgrade screen opens when the data type is "1" or "2";
 * otherwise a toast appears. handleNavigatorBundle reads a link from a Bundle and either notifies
 * observers for two fixed routes or hands it to UriUtils.navigate.
 */
package com.VelveVia.yc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.AdActivity;
import com.VelveVia.yc.activity.GuideNewsActivity;
import com.VelveVia.yc.activity.UserRuleActivity;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.AppImgEntity;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 页面跳转 以及启动页面的工具类
 */

public class NavigatorUtils {

    /**
     * 应用内跳转需要传入的参数
     */
    public static final String NAVIGATOR_TYPE_KEY = "navigator_type";
    /**
     * Bundle keys read by handleNavigatorBundle: the link, and the title passed on to
     * UriUtils.navigate.
     */
    public static final String NAVIGATOR_URL_KEY = "navigator_url";
    public static final String NAVIGATOR_TITLE_KEY = "navigator_title";
    private static HashMap<String, Intent> intentCache;

    /**
     * 获取路由指定页面的Intent
     *
     * @param activity Activity or Application
     * @param urlObj   路由信息
     * @return Intent Intent
     */
    public static Intent resolveIntent(final Context activity, final String urlObj) {
        // Null is returned for an empty link, for any scheme other than "etcp" (case ignored), and
        // when parsing or resolving throws.
        Intent intent = null;
        if (TextUtils.isEmpty(urlObj)) {
            return intent;
        }
        try {
            Uri url = Uri.parse(urlObj);
            if ("etcp".equalsIgnoreCase(url.getScheme())) {
                intent = Navigator.instance.resolveIntent(activity, url);
                // An etcp link with no matching Intent leads to the prompt telling the user the
                // app version is too low.
                if (intent == null) {
                    showUpdateDialog(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    private static void showUpdateDialog(final Context activity) {
        // Posting to the main handler runs the dialog code on the main thread, whichever thread
        // called resolveIntent.
        ETCPApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setContent("您的版本太低，请更新至新版本");

                    builder.setLeftButton("稍后", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View view, DialogFragment fragment) {
                            fragment.dismissAllowingStateLoss();
                        }
                    });
                    builder.setRightButton("更新", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View view, DialogFragment fragment) {
                            if (CheckNetwork.isNetworkAvailable()) {
                                // Passes the context the prompt was built with, so the upgrade
                                // screen can open from it.
                                requestUpdateInfo(activity);
                            } else {
                                ToastUtil.showError(activity.getString(R.string.no_network));
                            }
                        }
                    });
                    // If the context is not a FragmentActivity, such as an Application, the cast
                    // throws and is caught below, so no dialog appears.
                    FragmentActivity act = (FragmentActivity) activity;
                    FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
                    transaction.add(builder.build(), "dialog");
                    // commitAllowingStateLoss still adds the dialog after the activity has saved
                    // its state, where commit would throw.
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private static void requestUpdateInfo(Context updateContext) {
        final Context context = updateContext;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Platform "1" and the installed version name identify the app to the update query.
        params.put("platform", "1");
        params.put("platVersion", ETCPUtils.getVersionName());
        ETCPHttpUtils.request(context, UrlConfig.UPDATE_QUERY_URL, params, new RequestCallback() {
            @Override
            public void onFailure(int errorType, Object errorInfo, Throwable error) {
                // errorType fills the format argument of the error message.
                ToastUtil.showError(context.getString(R.string.request_error_msg, errorType));
            }

            @Override
            public void onSuccess(String result) {
                UpdateQueryEntity mUpdateQuery = null;
                try {
                    mUpdateQuery = new Gson().fromJson(result, new TypeToken<UpdateQueryEntity>() {
                    }.getType());
                    // The parsed entity is stored globally before it is checked; the condition
                    // below reads it back.
                    ETCPApplication.updateQuery = mUpdateQuery;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showError(context.getString(R.string.error_data));
                    return;
                }
                // The upgrade screen is shown only for code 0 with data type "2" or "1". A null
                // parse result or any other reply gives the no-message toast.
                if (mUpdateQuery != null && mUpdateQuery.getCode() == 0 && ETCPApplication.updateQuery.getData() != null && ("2".equals(ETCPApplication.updateQuery.getData().getType()) || "1".equals(ETCPApplication.updateQuery.getData().getType()))) {
                    if (context instanceof FragmentActivity) {
                        UmengAgent.showUpgradeFragment((FragmentActivity) context);
                    }
                } else {
                    ToastUtil.showError(context.getString(R.string.setting_checkup_status_no_message));
                }
            }
        });
    }

    public static void startUserRuleActivity(Context ctx, String title) {
        ctx.startActivity(UserRuleActivity.getIntent(ctx, title));
    }

    public static void handleNavigatorBundle(Context ctx, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing key yields "", which returns early like an empty link.
        String link = bundle.getString(NAVIGATOR_URL_KEY, "");
        if (TextUtils.isEmpty(link)) {
            return;
        }

        if (link.startsWith("etcp://0")) {
            ObserverManager.getInstance().notifyObservers(LogicActions.ROUTE_ZERO, "", 0);
        } else if (link.startsWith("etcp://1") && (link.length() == 8 || !Character.isDigit(link.charAt(8)))) {
            ObserverManager.getInstance().notifyObservers(LogicActions.ROUTE_ONE, "", 0);
        } else {
            // The type reads as 0 and the title as null when their keys are absent.
            UriUtils.navigate(ctx, bundle.getInt(NAVIGATOR_TYPE_KEY), link, bundle.getString(NAVIGATOR_TITLE_KEY));
        }
    }

    public static void startGuideNewsActivity(Context ctx) {
        ctx.startActivity(new Intent(ctx, GuideNewsActivity.class));
    }

    public static void startAdActivityWithEntity(Context ctx, AppImgEntity.ImageEntity imageEntity) {
        ctx.startActivity(AdActivity.getIntent(ctx, imageEntity));
    }

    public static void startAdActivity(Context ctx) {
        ctx.startActivity(AdActivity.getIntent(ctx));
    }
}
