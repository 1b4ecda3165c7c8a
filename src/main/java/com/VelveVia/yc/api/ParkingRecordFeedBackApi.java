/*
 * Issues the parking-record feedback requests. Each method puts the current user id from
 * UserManager, the record's synId, or both into an ordered map and passes it with the caller's
 * callback to ETCPHttpUtils. Submission is a POST and every read is a GET, and every request
 * carries the tag "validate". Nothing is parsed here, so the raw response goes straight to the
 * callback.
 */
package com.VelveVia.yc.api;

import android.content.Context;

import com.VelveVia.yc.business.UserManager;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.callback.MultiCallBack;
import com.lorrodex.base.config.UrlConfig;

import java.util.LinkedHashMap;

public class ParkingRecordFeedBackApi {

    /**
     * Delegates to getUserFeedbackList, so both names send exactly the same request.
     */
    public static void loadUserFeedbackList(Context context, RequestCallback callback) {
        getUserFeedbackList(context, callback);
    }

    /**
     * 提交反馈
     */
    public static void submitFeedback(Context context, String synId, String type, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        // getUserId is read at call time, so the feedback is filed for whichever user is current
        // when this runs.
        headers.put("userId", UserManager.getUserId());
        headers.put("synId", synId);
        headers.put("type", type);
        ETCPHttpUtils.postWithTag(context, UrlConfig.SUBMIT_FEEDBACK_URL, headers, callback, "validate");
    }

    /**
     * 获取反馈记录
     */
    public static void getFeedbackRecords(Context context, String synId, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        headers.put("synId", synId);
        // The page size is fixed at 10, and no page index is sent from here.
        headers.put("pageSize", "10"); // 默认每页显示10条记录
        ETCPHttpUtils.getWithTag(context, UrlConfig.FEEDBACK_RECORDS_URL, headers, callback, "validate");
    }

    /**
     * 执行带回调的多面接口调用
     */
    public static void runWithCallback(Context context, RequestCallback outerCallback,
                                MultiCallBack multiCallBack) {
        // Makes no request itself: it only passes the context and outer callback to multiCallBack,
        // which must be non-null.
        multiCallBack.execute(context, outerCallback);
    }

    /**
     * 获取反馈历史记录
     */
    public static void getFeedbackHistory(Context context, String synId, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        headers.put("synId", synId);
        headers.put("pageSize", "10"); // 默认每页显示10条记录
        ETCPHttpUtils.getWithTag(context, UrlConfig.FEEDBACK_HISTORY_URL, headers, callback, "validate");
    }

    /**
     * 获取用户所有的反馈列表
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void getUserFeedbackList(Context context, RequestCallback callback) {
        // Only userId is sent, so the list is requested for the current user alone.
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        ETCPHttpUtils.getWithTag(context, UrlConfig.USER_FEEDBACK_LIST_URL, headers, callback, "validate");
    }

    /**
     * 获取反馈详情
     */
    public static void getFeedbackDetail(Context context, String synId, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        // The detail, status and reply requests send only synId, without the user id that the
        // record, history and list requests add.
        headers.put("synId", synId);
        ETCPHttpUtils.getWithTag(context, UrlConfig.FEEDBACK_DETAIL_URL, headers, callback, "validate");
    }

    /**
     * 获取反馈状态
     */
    public static void getFeedbackStatus(Context context, String synId, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("synId", synId);
        ETCPHttpUtils.getWithTag(context, UrlConfig.FEEDBACK_STATUS_URL, headers, callback, "validate");
    }

    /**
     * 获取反馈回复
     */
    public static void getFeedbackReply(Context context, String synId, RequestCallback callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("synId", synId);
        ETCPHttpUtils.getWithTag(context, UrlConfig.FEEDBACK_REPLY_URL, headers, callback, "validate");
    }
}
