/*
 * onCreate finds the page URL, either the "url" extra or the "url" field of the
 * "getMobickePageJson" JSON. It enables JavaScript and DOM storage, registers the bridge, and
 * installs a client. That client keeps http(s) links in the view, hands other schemes to apps, and
 * toggles an error panel. Requests from the page arrive at the public methods. Answers go back
 * through excute, which runs a javascript: URL on the view's thread. Some state carries over
 * between calls: uploadCallback waits for the picker result, reloadOnResume waits for the next
 * onResume, and mLocationClient waits for onDestroy.
 */
package com.VelveVia.yc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.VelveVia.yc.databinding.ActivityWebBinding;
import com.VelveVia.yc.entity.ShareInfoEntity;
import com.VelveVia.yc.funMap.fragment.nearby.map.NaviPresenter;
import com.VelveVia.yc.funMap.view.dialog.NaviSelectDialog;
import com.VelveVia.yc.help.ShareHelper;
import com.VelveVia.yc.util.NavigatorUtils;
import com.VelveVia.yc.view.web.WebAppInterface;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.map.manager.LocationManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The app's H5 container. Extras: "type" (page id, also the request code of the ForResult
 * openers), "url", "title" ("getMobickePageJson" carries the url of a bike page). The page talks
 * to the app through WebAppInterface ("Android"); the methods below are what it asks of this
 * screen, answering through excute(callback, json).
 */
public class WebActivity extends BaseTitleBarActivity {
    /**
     * The two request codes tell apart the image-picker and bike-scan results in onActivityResult.
     */
    private static final int REQ_UPLOAD_IMAGE = 101;
    private static final int REQ_BIKE_SCAN = 102;
    private ActivityWebBinding binding;
    /**
     * Set by setReloadPage and used once by the next onResume.
     */
    private boolean reloadOnResume;
    /**
     * Saved by goUploadimage and read when the picked image comes back; a second call before that
     * replaces it.
     */
    private String uploadCallback;
    /**
     * Holds the client of the latest getLocation call, so onDestroy can stop it.
     */
    private LocationClient mLocationClient;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // Only a fallback when "url" is empty; if the JSON fails to parse, url stays empty and no
        // page is loaded.
        if (TextUtils.isEmpty(url) && intent.hasExtra("getMobickePageJson")) {
            try {
                url = new JSONObject(intent.getStringExtra("getMobickePageJson")).optString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setTabTitle(title == null ? "" : title);
        // The title bar's back arrow behaves like the hardware back key: page history first, then
        // closing.
        setLeftImageOnClickListener(v -> goAppDefaultBack());
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The page reaches WebAppInterface as the JavaScript object "Android".
        binding.webview.addJavascriptInterface(new WebAppInterface(this, binding.webview), "Android");
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning false lets the WebView load http and https links itself.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                // Other schemes are turned into an app intent, with a dialer fallback for "tel:".
                // Returning true keeps the WebView from loading them, whether or not an intent was
                // found.
                Intent target = NavigatorUtils.resolveIntent(WebActivity.this, link);
                if (target == null && link.startsWith("tel:")) {
                    target = new Intent(Intent.ACTION_DIAL, Uri.parse(link));
                }
                if (target != null) {
                    startActivity(target);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                // Each new page load hides the error panel, so a reload that works shows the page
                // again.
                showError(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The older error callback has no request, so any error it reports shows the
                // panel.
                showError(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The newer callback shows the panel only for the main document, so a failed image
                // or script leaves the page visible.
                if (request.isForMainFrame()) {
                    showError(true);
                }
            }
        });
        binding.btReload.setOnClickListener(v -> binding.webview.reload());
        if (!TextUtils.isEmpty(url)) {
            // The URL goes through ServerSetting.apply before loading, as loadUrl does.
            binding.webview.loadUrl(ServerSetting.apply(url));
        }
    }

    private void showError(boolean error) {
        binding.llNetError.setVisibility(error ? View.VISIBLE : View.GONE);
        binding.webview.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    /** Calls the page's function callback with json as its argument. */
    public void excute(String callback, String json) {
        // An empty callback name means the page wants no answer.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // Example: callback "cb" with json {"a":1} gives "javascript:cb({"a":1})"; json that is
        // null or "" gives "javascript:cb()".
        String script = "javascript:" + callback + "(" + (json == null ? "" : json) + ")";
        // post runs loadUrl on the WebView's own thread, since callers such as the JavaScript
        // bridge may run on another thread.
        binding.webview.post(() -> binding.webview.loadUrl(script));
    }

    public void loadUrl(String url) {
        binding.webview.post(() -> binding.webview.loadUrl(ServerSetting.apply(url)));
    }

    /** Share sheet for {title, content, url, imgurl}. */
    public void appShare(JSONObject js) {
        ShareInfoEntity info = new ShareInfoEntity();
        // optString gives "" for a missing key, so a partial object still opens the share sheet
        // with blank fields.
        info.setTitle(js.optString("title"));
        info.setContent(js.optString("content"));
        info.setUrl(js.optString("url"));
        info.setImageUrl(js.optString("imgurl"));
        ShareHelper.share(this, info);
    }

    /** One location fix, answered as {lat, lon} to js.callback. */
    public void getLocation(JSONObject js) {
        String callback = js.optString("callback");
        // Each call makes its own client; only the latest one is kept in mLocationClient.
        LocationClient client = new LocationClient(getApplicationContext());
        mLocationClient = client;
        LocationManager manager = new LocationManager(this);
        manager.initLocation(client);
        manager.setLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped on the first fix, so each call gives one answer.
                manager.stopLocation(client);
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("lat", location.getLatitude());
                    answer.put("lon", location.getLongitude());
                    // Example answer: {"lat":31.2,"lon":121.5} passed to the page's callback.
                    excute(callback, answer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, client);
        manager.startLocation(client);
    }

    /** Back in the page's history, or closes the screen. */
    public void goAppDefaultBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goAppDefaultBack();
    }

    /** Navigation to {latdst, londst, parkname} with the app the user picks. */
    public void goRouteplane(JSONObject js) {
        // optDouble gives NaN when a key is missing or not numeric, and that NaN reaches the
        // navigation call.
        double lat = js.optDouble("latdst");
        double lon = js.optDouble("londst");
        String name = js.optString("parkname");
        // A single presenter serves whichever of the three navigation apps the user picks in the
        // dialog.
        NaviPresenter presenter = new NaviPresenter(this);
        new NaviSelectDialog(this, new NaviSelectDialog.BindEventNaviListener() {
            @Override
            public void startBaiDuNaviSDK() {
                presenter.startBaiDuNavi(WebActivity.this, lat, lon, name);
            }

            @Override
            public void startGaoDeNaviSDK() {
                presenter.startGaoDeNavi(WebActivity.this, lat, lon, name);
            }

            @Override
            public void startNativeNaviSDK() {
                presenter.startNativeNavi(WebActivity.this, lat, lon, name);
            }
        }).show();
    }

    /** Picks an image and hands it to js.callback as {image: base64}. */
    public void goUploadimage(JSONObject js) {
        uploadCallback = js.optString("callback");
        // The system content picker filtered to images; the chosen URI returns under
        // REQ_UPLOAD_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_UPLOAD_IMAGE);
    }

    /** Scans a bike's code; its link opens in this page. */
    public void openBikeScan() {
        // With EXTRA_BIKE set, the scanner returns the decoded text as its result instead of
        // routing it elsewhere.
        startActivityForResult(new Intent(this, CaptureActivity.class).putExtra(CaptureActivity.EXTRA_BIKE, true), REQ_BIKE_SCAN);
    }

    /** Right button {title, callback}: tapping it calls the callback. */
    public void setNavigationButton(JSONObject js) {
        String callback = js.optString("callback");
        setRightText(js.optString("title"));
        // The callback runs with no argument, as "callback()".
        setRightOnClickListener(v -> excute(callback, ""));
    }

    /** Custom right button {title, url, callback}: opens url in this page, else calls the callback. */
    public void setNavigationDiyBtn(JSONObject js) {
        String url = js.optString("url");
        String callback = js.optString("callback");
        setRightText(js.optString("title"));
        setRightOnClickListener(v -> {
            // A non-empty url wins; the callback is used only when no url was given.
            if (TextUtils.isEmpty(url)) {
                excute(callback, "");
            } else {
                loadUrl(url);
            }
        });
    }

    /** The page is reloaded when the user comes back to it. */
    public void setReloadPage(JSONObject js) {
        reloadOnResume = true;
    }

    public void switchFlashlight(boolean on) {
        try {
            CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
            // Toggles the torch of the first camera id in the list. Any failure, such as no camera
            // or no torch, is only printed.
            manager.setTorchMode(manager.getCameraIdList()[0], on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // Cleared before reloading, so the page reloads only once for each setReloadPage.
            reloadOnResume = false;
            binding.webview.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or scan, or one with no data, gets no answer.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_BIKE_SCAN) {
            String result = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
            // Only text starting with "http" is loaded into this page; other scanned codes are
            // dropped.
            if (result != null && result.startsWith("http")) {
                loadUrl(result);
            }
        } else if (requestCode == REQ_UPLOAD_IMAGE && data.getData() != null) {
            // try-with-resources closes the picked image's stream even when reading or the JSON
            // step fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // Copies the image in 8 KB chunks until read returns -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONObject answer = new JSONObject();
                // NO_WRAP keeps the Base64 on one line, so the string fits inside the single
                // javascript: call that excute builds.
                answer.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                excute(uploadCallback, answer.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the last location client, in case its fix never came.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The WebView is destroyed before super.onDestroy, while the binding is still usable.
        binding.webview.destroy();
        super.onDestroy();
    }
}
