package com.VelveVia.yc.activity.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.config.UrlConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;


/** Test setup for the paying jobs: the signed-in user's own calls to the stand-in server, and taps on pay-way lists. */
public final class PayUser {

    private PayUser() {
    }

    /** A form POST to the stand-in server as the signed-in user (setup the user did on other screens). */
    public static JSONObject post(String url, String... kv) throws Exception {
        StringBuilder b = new StringBuilder("token=" + UserManager.getToken());
        for (int i = 0; i < kv.length; i += 2) {
            b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ServerSetting.apply(url)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(b.toString().getBytes("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(out);
        }
        JSONObject o = new JSONObject(out.toString("UTF-8"));
        if (o.optInt("code") != 0) {
            throw new AssertionError(o.toString());
        }
        return o;
    }

    /** A finger tap on a list row (the pay-way lists take touches, not clicks). */
    public static void tap(RecyclerView list, int row) {
        Jobs.waitFor(() -> list.getChildCount() > row);
        View v = list.getChildAt(row);
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
