// Stand-in for android-auto-update (not served by any registry): asks the app's own update query
// (UrlConfig.UPDATE_QUERY_URL, through the server setting) with the installed version and, when the
// server offers a newer one, shows a dialog with that version and its text; its button opens the package's address.
package com.loveplusplus.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ETCPUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateChecker {
    public static void checkForDialog(final Activity activity) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("platform", "1");
        params.put("platVersion", ETCPUtils.getVersionName());
        ETCPHttpUtils.request(activity, UrlConfig.UPDATE_QUERY_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(String answer) {
                JSONObject data = JSON.parseObject(answer).getJSONObject("data");
                String type = data == null ? "" : data.getString("type");
                if (activity.isFinishing() || !("1".equals(type) || "2".equals(type))) {
                    return; // no newer version: nothing to show
                }
                final String url = data.getString("url");
                new AlertDialog.Builder(activity).setTitle("发现新版本 " + data.getString("version"))
                        .setMessage(data.getString("function"))
                        .setPositiveButton("立即更新", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                        .setNegativeButton("以后再说", null).show();
            }

            @Override
            public void onFailure(int code, Object o, Throwable t) {
            }
        });
    }
}
