/*
 * Holds the signed-in user's id, phone and token, each cached in a static field and backed by the
 * preference keys "userid", "phone" and "user_token". The getters fall back to preferences only
 * while their field is null or empty. logout empties both fields and preferences and removes the
 * local database user, while saveLogin writes preferences and that database. Profile data comes
 * from a JSON string in PreferenceManager, and updateUserInfo sends edits to the server and hands
 * the result to the caller.
 */
package com.VelveVia.yc.business;

import android.app.Activity;
import android.text.TextUtils;

import com.VelveVia.yc.db.user.ETCPSQUser;
import com.VelveVia.yc.entity.UserInfo;
import com.VelveVia.yc.util.DateUtil;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceManager;
import com.lorrodex.base.storage.PreferenceTools;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;

public class UserManager {

    public static double amount;
    public static boolean enabled;
    public static String placeholder = "";

    private static String userId;
    private static String phone;
    private static String token;// 退出登陆时，清空

    private static void clearPhone() {
        phone = "";
        PreferenceTools.putString("phone", "");
    }

    private static void clearToken() {
        token = "";
        PreferenceTools.putString("user_token", "");
    }

    private static void clearUserId() {
        userId = "";
        PreferenceTools.putString("userid", "");
    }

    /**
     * 将账户相关信息进行清空
     */
    public static void logout() {
        clearUserId();
        clearPhone();
        clearToken();
        // Also clears PreferenceManager's store, which is where getUserInfo reads the profile JSON
        // from.
        PreferenceManager.getInstance().clear();
        new ETCPSQUser(EtcpBaseApplication.appContext).deleteUser(); // the older screens' signed-in user
    }

    /**
     * 获取头像url
     */
    public static String getHeadImageUrl() {
        UserInfo info = getUserInfo();
        // getUserInfo returns a new UserInfo when no profile is stored, so a missing profile just
        // gives an empty string here.
        if (TextUtils.isEmpty(info.headImg)) {
            return "";
        }

        // The image is requested at a fixed 320 by 320 size, so headImg "a.jpg" gives a URL ending
        // in "a.jpg?imageView/2/w/320/h/320".
        return String.format("https://images.example/%s?imageView/2/w/%d/h/%d", info.headImg, 320, 320);
    }

    /**
     * 获取用户的手机号
     */
    public static String getPhone() {
        if (phone == null || phone.isEmpty()) {
            phone = PreferenceTools.getString("phone", "");
        }
        return phone;
    }

    /**
     * 生成六位随机字符串，为后续推送提供 userid
     */
    public static String getPushUserId() {
        String userId = PreferenceTools.getString("push_userid", "");
        // The id is created once and stored, so later calls return the same string; each of the
        // six digits is 0 to 9, as in "048213", and leading zeros are kept because it is built as
        // text.
        if (TextUtils.isEmpty(userId)) {
            Random rand = new Random();
            for (int i = 0; i < 6; i++) {
                userId += rand.nextInt(10);
            }
            PreferenceTools.putString("push_userid", userId);
        }
        return userId;
    }

    /**
     * 获取token
     */
    public static String getToken() {
        // setToken writes both this copy and preferences. A token already held here keeps being
        // returned until setToken replaces it or logout empties it.
        if (TextUtils.isEmpty(token)) {
            token = PreferenceTools.getString("user_token", "");
        }
        return token;
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        if (userId == null || userId.isEmpty()) {
            userId = PreferenceTools.getString("userid", "");
        }
        return userId;
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        String userStr = PreferenceManager.getInstance().getUserJson();
        UserInfo myEntity = new UserInfo();
        if (!TextUtils.isEmpty(userStr)) {
            myEntity = UserInfo.formatJSon(JSON.parseObject(userStr));
        }

        return myEntity;
    }

    /**
     * Login is judged only by a non-empty user id; the token is not checked.
     */
    public static boolean isLoggedIn() {
        return !getUserId().isEmpty();
    }

    /**
     * 更新本地保存的token
     */
    public static void setToken(String token) {
        // Both the field and preferences are updated, so getToken returns the new value at once
        // and after a restart.
        UserManager.token = token;
        PreferenceTools.putString("user_token", token);
    }

    public static void saveLogin(String userId, String phone) {
        // Spaces are removed before saving, so "138 0000 1111" is stored as "13800001111".
        phone = phone.replace(" ", "");
        // Only preferences are written here, not the userId and phone fields; getUserId and
        // getPhone pick up the new values only while those fields are empty, as after logout or a
        // fresh start.
        PreferenceTools.putString("userid", userId);
        PreferenceTools.putString("phone", phone);
        new ETCPSQUser(EtcpBaseApplication.appContext).addETCPUser(userId); // the older screens read the user from here
    }

    /**
     * 更新个人信息
     */
    public static void updateUserInfo(Activity context, UserInfo info, final RequestCallback callback) {

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        params.put("userId", getUserId());
        params.put("nickname", info.nickName);
        params.put("sex", Integer.toString(info.sex.getType()));
        Date birthday = info.birthday;
        // A missing birthday is sent as an empty string instead of being left out, so the request
        // always carries the key.
        if (birthday != null) {
            params.put("birthday", DateUtil.formatDate(birthday));
        } else {
            params.put("birthday", "");
        }

        // Both outcomes go unchanged to callback when it is not null; nothing is stored locally,
        // so the saved profile JSON is not updated here.
        ETCPHttpUtils.requestFromActivity(context, UrlConfig.UPDATE_USER_INFO, params, new RequestCallback() {

            @Override
            public void onFailure(int code, Object result, Throwable ex) {
                if (callback != null) {
                    callback.onFailure(code, result, ex);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
