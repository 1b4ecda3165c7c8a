/*
 * Binds a scanned QR code to a vehicle plate with one HTTP request, then opens an in-app result
 * page. bindQrCode checks the network, shows the shared loading dialog and posts qrCode and
 * vehicleNo. Its response handler dismisses the dialog and passes the raw response to the caller's
 * callback. It then builds the result page URL from the response's code, the plate and fields of
 * its data object. The single static instance owns one loading dialog that every call reuses.
 */
package com.VelveVia.yc.activity;

import android.app.Activity;
import android.app.Dialog;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.NetStateHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.ToastUtil;

import java.net.URLEncoder;
import java.util.LinkedHashMap;

/**
 * 描述：二维码绑定
 */

public class UIQrCodeBindManager {

    /**
     * Created when the class loads; getInstance always returns this object, so every caller shares
     * the dialog field below.
     */
    private static UIQrCodeBindManager sInstance = new UIQrCodeBindManager();

    private UIQrCodeBindManager () {

    }

    public static UIQrCodeBindManager getInstance() {
        return sInstance;
    }

    /**
     * Built on the first showDialog from the application context, then kept and shown again on
     * later calls.
     */
    private Dialog dialog;

    /**
     * Errors from dismissing are printed and swallowed, so a failed dismiss does not break the
     * response callbacks that call this.
     */
    protected void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showDialog (){
        try {
            if (dialog == null) {
                dialog = DialogUtils.createLoadingDialog(EtcpBaseApplication.appContext);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定二维码
     * @param activity
     * @param qrCode
     * @param vehicleNo
     * @param callback
     */
    public void bindQrCode(Activity activity, String qrCode, String vehicleNo, RequestCallback callback) {
        // Without a network the request is not sent, no dialog is shown and the callback is never
        // called; the user only sees a toast.
        if(!NetStateHelper.getInstance(activity).isNetworkAvailable())
        {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("qrCode", qrCode);
        params.put("vehicleNo", vehicleNo);

        showDialog();
        ETCPHttpUtils.request(activity, UrlConfig.QR_CODE_BIND_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                UIQrCodeBindManager.this.dismissDialog();
                // Fallback toast text, replaced by the server's message field once it has been
                // read.
                String message = activity.getString(R.string.add_plate_error);
                // Records that callback.onSuccess already ran, so the outer catch does not call it
                // a second time if later parsing fails.
                boolean notified = false;
                try {
                    // The caller gets the raw response before any parsing, whatever code the
                    // server returns.
                    if (callback != null) {
                        notified = true;
                        callback.onSuccess(response);
                    }
                    JSONObject jsonObject = JSON.parseObject(response);
                    // Each field read has its own try, so a missing message or code does not stop
                    // the URL from being built.
                    try {
                        message = jsonObject.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String type = null;
                    try {
                        type = jsonObject.getString("code");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Parameters go in the order type, plate, value, parkName, with an ampersand
                    // added before each unless the buffer already ends in one. For example, code 1
                    // and plate A1 give the base followed by type=1&plate=A1, with the plate UTF-8
                    // URL-encoded.
                    StringBuffer url = new StringBuffer(UrlConfig.QR_CODE_RESULT_PAGE_URL);
                    if (type != null && !type.isEmpty()) {
                        url.append("type=");
                        url.append(type);
                    }
                    if (vehicleNo != null && !vehicleNo.isEmpty()) {
                        if (url.lastIndexOf("&") != url.length()-1) {
                            url.append("&");
                        }
                        url.append("plate=");
                        // An encoding failure here goes to the outer catch, which skips opening
                        // the page and shows the error toast.
                        url.append(URLEncoder.encode(vehicleNo, "UTF-8"));
                    }
                    // The data field is parsed as JSON in its turn; any failure in this block only
                    // drops value and parkName, and the page still opens.
                    try {
                        jsonObject = JSON.parseObject(jsonObject.getString("data"));
                        if (jsonObject != null) {
                            String value = jsonObject.getString("appTips");
                            if (value != null && !value.isEmpty()) {
                                if (url.lastIndexOf("&") != url.length()-1) {
                                    url.append("&");
                                }
                                url.append("value=");
                                url.append(URLEncoder.encode(value, "UTF-8"));
                            }
                            String parkName = jsonObject.getString("parkName");
                            try {
                                // Encoding runs before the null check; if parkName is null, the
                                // thrown exception is caught, parkName stays null and the
                                // parameter is skipped.
                                parkName = URLEncoder.encode(parkName,"UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (parkName != null && !parkName.isEmpty()) {
                                if (url.lastIndexOf("&") != url.length()-1) {
                                    url.append("&");
                                }
                                url.append("parkName=");
                                url.append(parkName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UriUtils.openUrl(activity, 15, UriUtils.UrlType.Inside, url.toString(), "",true);
                } catch (Exception e) {
                    if (callback != null && !notified) {
                        callback.onSuccess(response);
                    }
                    ToastUtil.showError(message==null||message.isEmpty()?activity.getString(R.string.add_plate_error):message);
                }
            }

            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable t) {
                UIQrCodeBindManager.this.dismissDialog();
                if (callback != null) {
                    callback.onFailure(errorNo, strMsg, t);
                }
                // The toast joins the default error text with errorNo formatted by
                // error_code_format.
                ToastUtil.showError(activity.getString(R.string.add_plate_error) + activity.getString(R.string.error_code_format, errorNo));
            }
        });
    }
}
