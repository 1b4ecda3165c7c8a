package com.VelveVia.yc.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.network.okhttp.request.OKHttpRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens links: http(s) pages in WebActivity (extras "type", "url", "title"; type is the page id, and
 * the request code for the ...ForResult variants), etcp:// links through the Navigator route table.
 */
public class UriUtils {
    private static final String SERVICE_PHONE = "4000000000";

    /** Inside: in the app's web view; Outside: in the system browser. */
    public enum UrlType {
        Inside, Outside
    }

    private static Intent getWebIntent(Context ctx, int type, String url, String title) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("title", title == null ? "" : title);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openWebPage(Context ctx, int type, String url, String title) {
        if (ctx == null || TextUtils.isEmpty(url)) {
            return;
        }
        ctx.startActivity(getWebIntent(ctx, type, url, title));
    }

    public static void startWebPage(Context ctx, int type, String url, String title) {
        openWebPage(ctx, type, url, title);
    }

    public static void startWebActivity(Context ctx, int type, String url, String title) {
        openWebPage(ctx, type, url, title);
    }

    public static void openWebActivity(Activity activity, int type, String url, String title) {
        openWebPage(activity, type, url, title);
    }

    public static void openPage(Activity activity, int type, String url, String title) {
        openWebPage(activity, type, url, title);
    }

    public static void openWebView(Activity activity, int type, String url, String title) {
        openWebPage(activity, type, url, title);
    }

    public static void openWebForResult(Activity activity, int type, String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            activity.startActivityForResult(getWebIntent(activity, type, url, title), type);
        }
    }

    public static void openWebViewForResult(Activity activity, int type, String url, String title) {
        openWebForResult(activity, type, url, title);
    }

    /** An etcp:// link opens its screen (or nothing, if this version lacks it); anything else is a web page. */
    public static void openUrl(Context ctx, int type, String url, String title) {
        if (ctx == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(Navigator.SCHEME + "://")) {
            Intent intent = NavigatorUtils.resolveIntent(ctx, url);
            if (intent != null) {
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                ctx.startActivity(intent);
            }
        } else {
            openWebPage(ctx, type, url, title);
        }
    }

    public static void navigate(Context ctx, int type, String url, String title) {
        openUrl(ctx, type, url, title);
    }

    public static void openUri(Context ctx, int type, String url, String title) {
        openUrl(ctx, type, url, title);
    }

    /**
     * withAuth adds the signed session parameters (see ParameterUtils) to the app's own pages;
     * Outside pages go to the system browser.
     */
    public static void openUrl(Context ctx, int type, UrlType urlType, String url, String title, boolean withAuth) {
        if (ctx == null || TextUtils.isEmpty(url)) {
            return;
        }
        String target = withAuth ? formatUrl(url) : url;
        if (urlType == UrlType.Outside) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        } else {
            openUrl(ctx, type, target, title);
        }
    }

    public static void openUri(Context ctx, int type, UrlType urlType, String url, String title, boolean withAuth) {
        openUrl(ctx, type, urlType, url, title, withAuth);
    }

    public static void openUrlOfType(Context ctx, int type, UrlType urlType, String url, String title, boolean withAuth) {
        openUrl(ctx, type, urlType, url, title, withAuth);
    }

    /** urlType as the server sends it: "2" is a page for the system browser, anything else opens inside. */
    public static void openUri(Context ctx, int type, String urlType, String url, String title, boolean withAuth) {
        openUrl(ctx, type, "2".equals(urlType) ? UrlType.Outside : UrlType.Inside, url, title, withAuth);
    }

    public static void openLocalWebActivity(Activity activity, int type, String urlType, String url, String title, boolean withAuth) {
        openUri(activity, type, urlType, url, title, withAuth);
    }

    /** skipType "2" is an in-app route (etcp:// link), anything else a web page. */
    public static void startBySkipType(Context ctx, int type, String skipType, String url, String title) {
        if ("2".equals(skipType)) {
            openUrl(ctx, type, url, title);
        } else {
            openWebPage(ctx, type, url, title);
        }
    }

    /** The app's own page with the signed session parameters (only on the app's hosts). */
    public static String formatUrl(String url) {
        return ParameterUtils.appendAuthParams(url);
    }

    public static String buildWebUrl(String url) {
        return formatUrl(url);
    }

    /** The page with the user's id and token as query parameters (empty when logged out). */
    public static String buildUrl(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        params.put("token", UserManager.getToken());
        return OKHttpRequest.buildUrl(url, params);
    }

    public static void callService() {
        Context ctx = EtcpBaseApplication.appContext;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** The file path behind a picked image: file:// as is, content:// through the media store. */
    public static String getPathFromUri(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
