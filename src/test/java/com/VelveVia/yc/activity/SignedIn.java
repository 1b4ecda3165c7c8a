package com.VelveVia.yc.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.config.ServerSetting;
import com.lorrodex.base.config.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** For the records jobs: a user signed in on the stand-in server (SMS code), with plates; the latest toast. */
public final class SignedIn {

    /** The ids of the cars added by the last user(). */
    public static final java.util.List<String> cars = new java.util.ArrayList<>();

    private SignedIn() {
    }

    /** Signs the phone in (as LoginActivity stores it) and adds the plates; returns the user id. */
    public static String user(String phone, String... plates) throws Exception {
        com.VelveVia.yc.Jobs.signIn(phone);
        String id = UserManager.getUserId();
        cars.clear();
        for (String p : plates) {
            cars.add(post(UrlConfig.ADD_CAR, "userId=" + id + "&carNumber=" + URLEncoder.encode(p, "UTF-8")).getString("carId"));
        }
        return id;
    }

    /** Verifies the user's car (papers as the car verification screen sends them). */
    public static void verify(String userId, String carId) throws Exception {
        post(UrlConfig.CAR_VERIFY, "userId=" + userId + "&carId=" + carId + "&carOwnerName=a&carFrameNum=b&carEngineNum=c&imageUrl=licence.jpg");
    }

    static JSONObject post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServerSetting.apply(url)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(b);
        }
        return JSON.parseObject(b.toString("UTF-8")).getJSONObject("data");
    }

    /** The title bar's right text (it has no id). */
    public static android.view.View byText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = byText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
