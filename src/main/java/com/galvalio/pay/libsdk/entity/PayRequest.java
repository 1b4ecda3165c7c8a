/*
 * Holds one payment order plus device details and turns it into the forms the launch paths need.
 * Callers fill it through setters and init(Context). toBundle produces a Bundle of the order
 * fields signed with an MD5 over their values. toQuickPayParams writes the same fields plus the
 * device fields into a Result and signs those. toQuickPayBundle wraps a request as a Parcelable.
 * Each of the three first stamps mTimeStamp with the current time, so the sent timestamp is the
 * moment of conversion.
 */
package com.galvalio.pay.libsdk.entity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.pay.libsdk.crypto.Md5Util;
import com.galvalio.pay.libsdk.util.AppLauncher;
import com.galvalio.pay.libsdk.util.DeviceInfo;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 支付请求
 */

public class PayRequest implements Parcelable
{
    public static final String TAG = PayRequest.class.getSimpleName();
    
    /**
     * Keys shared by the Bundle and Result outputs; renaming one changes both the sent field name
     * and the sort order the signature depends on.
     */
    public static final String INTENT_APP_ID = "appId";
    public static final String INTENT_MERCHANT_CODE = "merchantCode";
    public static final String INTENT_MERCHANT_NAME = "merchantName";
    public static final String INTENT_ORDER_TYPE = "orderType";
    public static final String INTENT_OUT_TRADE_NO = "outTradeNo";
    public static final String INTENT_MERCHANT_ID = "merchantId";
    public static final String INTENT_USER_IDENTIFIER = "userIdentifier";
    public static final String INTENT_BILL_ORDER_NO = "billOrderNo";
    public static final String INTENT_CALLBACK_SCHEMEID = "callbackSchemeId";
    public static final String INTENT_VERSION = "version";
    public static final String INTENT_PAYMENT_FROM = "sdkPaymentFrom";
    public static final String INTENT_APP_PACKAGE = "appPackage";
    public static final String INTENT_TIMESTAMP = "timestamp";
    public static final String INTENT_API_TOKEN = "apiToken";
    
    public static final String INTENT_DEVICE_ID = "deviceId";
    public static final String INTENT_CURRENT_NETWORK = "currentNetwork";
    public static final String INTENT_OS_VERSION = "osVersion";
    public static final String INTENT_PLATFORM_STRING = "platformString";
    public static final String INTENT_CURRENT_GMT = "currentGMT";
    public static final String INTENT_SCREENSIZE = "screenSize";
    public static final String INTENT_WIFI_NAME = "wifiName";
    public static final String INTENT_WIFI_MAC = "wifiMac";
    public static final String INTENT_H5_PLATFORM = "h5Platform";
    
    public static final String INTENT_SDK_SIGN = "sign";
    
    // 签名前加入的 api_token
    public static final String API_TOKEN = "com.bill99.feifantong_api_token";
    
    /**
     * Nineteen-character local time with 24-hour hours, used by getTimestamp.
     */
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Order fields default to empty strings, so unset ones add nothing to the signed string; a
     * setter given null makes StringBuilder append the text null instead.
     */
    private String mAppID = "";
    
    private String mMerchantCode = "";
    
    private String mMerchantName = "";
    
    private String mOrderType = "";
    
    private String mOutTradeNo = "";
    
    private String mMerchantId = "";
    
    // 可为空
    private String mUserIdentifier = "";
    
    // 可为空
    private String mBillOrderNo = "";
    
    private String mCallbackSchemeId = "";
    
    /**
     * mVersion and mH5Platform have no setter, so only a parcel can give them other values.
     */
    private String mVersion = "2.0";
    
    private String mFrom = "0";
    
    private String mAppPackage = "";
    
    /**
     * Assigned only by the conversion methods, so a freshly built request holds an empty value
     * until one of them runs.
     */
    private String mTimeStamp = "";
    
    // 拼接签名字符串时加入
    private String mToken = API_TOKEN;
    
    /**
     * Device fields stay empty until init(Context) fills them, and only toQuickPayParams sends
     * them.
     */
    private String mDeviceId = "";
    
    private String mCurrentNetwork = "";
    
    private String mOsVersion = "";
    
    private String mPlatformString = "";
    
    private String mCurrentGMT = "";
    
    private String mScreenSize = "";
    
    private String mWifiName = "";
    
    private String mWifiMac = "";
    
    private String mH5Platform = "android_h5";

    /**
     * Required by Parcelable so the platform can rebuild a PayRequest, for example from the Bundle
     * made by toQuickPayBundle.
     */
    public static final Creator<PayRequest> CREATOR = new Creator<PayRequest>()
    {
        @Override
        public PayRequest createFromParcel(Parcel in)
        {
            return new PayRequest(in);
        }
        
        @Override
        public PayRequest[] newArray(int size)
        {
            return new PayRequest[size];
        }
    };
    
    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to only one of
     * the two shifts every later field into the wrong member.
     */
    protected PayRequest(Parcel in)
    {
        mAppID = in.readString();
        mMerchantCode = in.readString();
        mMerchantName = in.readString();
        mOrderType = in.readString();
        mOutTradeNo = in.readString();
        mMerchantId = in.readString();
        mUserIdentifier = in.readString();
        mBillOrderNo = in.readString();
        mCallbackSchemeId = in.readString();
        mVersion = in.readString();
        mFrom = in.readString();
        mAppPackage = in.readString();
        mTimeStamp = in.readString();
        mToken = in.readString();
        mDeviceId = in.readString();
        mCurrentNetwork = in.readString();
        mOsVersion = in.readString();
        mPlatformString = in.readString();
        mCurrentGMT = in.readString();
        mScreenSize = in.readString();
        mWifiName = in.readString();
        mWifiMac = in.readString();
        mH5Platform = in.readString();
    }
    
    /**
     * Leaves every field at its declared default.
     */
    public PayRequest()
    {
        
    }
    
    public void setAppID(String appID)
    {
        mAppID = appID;
    }
    
    public void setMerchantCode(String merchantCode)
    {
        mMerchantCode = merchantCode;
    }
    
    public void setMerchantName(String merchantName)
    {
        mMerchantName = merchantName;
    }
    
    public void setOrderType(String orderType)
    {
        mOrderType = orderType;
    }
    
    public void setOutTradeNo(String outTradeNo)
    {
        mOutTradeNo = outTradeNo;
    }
    
    public void setMerchantId(String merchantId)
    {
        mMerchantId = merchantId;
    }
    
    public void setUserIdentifier(String userIdentifier)
    {
        mUserIdentifier = userIdentifier;
    }
    
    public void setBillOrderNo(String billOrderNo)
    {
        mBillOrderNo = billOrderNo;
    }
    
    public void setCallbackSchemeId(String callbackSchemeId)
    {
        mCallbackSchemeId = callbackSchemeId;
    }
    
    public void setFrom(String from)
    {
        mFrom = from;
    }
    
    public void setAppPackage(String appPackage)
    {
        mAppPackage = appPackage;
    }
    
    /**
     * Builds a new formatter each call and returns the current time, not a stored value;
     * Locale.CHINA fixes the symbols, while the time zone stays the device default.
     */
    public String getTimestamp()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.CHINA);
        return sdf.format(date);
    }
    
    public String getAppID()
    {
        return mAppID;
    }
    
    public String getVersion()
    {
        return mVersion;
    }
    
    public String getFrom()
    {
        return mFrom;
    }
    
    public String getAppPackage()
    {
        return mAppPackage;
    }
    
    public String getCallbackSchemeId()
    {
        return mCallbackSchemeId;
    }
    
    public String getMerchantCode()
    {
        return mMerchantCode;
    }
    
    public String getMerchantName()
    {
        return mMerchantName;
    }
    
    public String getOrderType()
    {
        return mOrderType;
    }
    
    public String getOutTradeNo()
    {
        return mOutTradeNo;
    }
    
    public String getMerchantId()
    {
        return mMerchantId;
    }
    
    public String getUserIdentifier()
    {
        return mUserIdentifier;
    }
    
    public String getBillOrderNo()
    {
        return mBillOrderNo;
    }
    
    /**
     * 校验 AppID 与回调 SchemeId 是否均已设置
     */
    public boolean checkArgs()
    {
        // Null counts as unset as well as empty; no other order field is checked.
        return !(TextUtils.isEmpty(mAppID)
                || TextUtils.isEmpty(mCallbackSchemeId));
    }
    
    /**
     * Signs 14 order entries: their values are concatenated in ascending key order, from apiToken,
     * appId, appPackage through userIdentifier, version, and hashed with MD5.
     */
    public Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        // Refreshing the timestamp before any put keeps the signed value and the bundled value
        // equal.
        mTimeStamp = getTimestamp();
        
        bundle.putString(INTENT_APP_ID, mAppID);
        bundle.putString(INTENT_MERCHANT_CODE, mMerchantCode);
        bundle.putString(INTENT_MERCHANT_NAME, mMerchantName);
        bundle.putString(INTENT_ORDER_TYPE, mOrderType);
        bundle.putString(INTENT_OUT_TRADE_NO, mOutTradeNo);
        bundle.putString(INTENT_MERCHANT_ID, mMerchantId);
        bundle.putString(INTENT_USER_IDENTIFIER, mUserIdentifier);
        bundle.putString(INTENT_BILL_ORDER_NO, mBillOrderNo);
        bundle.putString(INTENT_CALLBACK_SCHEMEID, mCallbackSchemeId);
        
        bundle.putString(INTENT_VERSION, mVersion);
        bundle.putString(INTENT_PAYMENT_FROM, mFrom);
        bundle.putString(INTENT_APP_PACKAGE, mAppPackage);
        
        bundle.putString(INTENT_TIMESTAMP, mTimeStamp);
        // The token travels in the bundle and is one of the signed values.
        bundle.putString(INTENT_API_TOKEN, mToken);
        
        // The sign entry is put only after hashing, so it is not part of its own input.
        bundle.putString(INTENT_SDK_SIGN, Md5Util.md5(bundleToString(bundle)));
        
        return bundle;
    }

    /**
     * Stores the given request, not this one, under key_pay_request, with no signature;
     * AppLauncher passes the same object as both, so the refreshed timestamp is what gets
     * parcelled.
     */
    public Bundle toQuickPayBundle(PayRequest mPayRequest)
    {
        Bundle bundle = new Bundle();
        mTimeStamp = getTimestamp();
        bundle.putParcelable("key_pay_request", mPayRequest);
        return bundle;
    }

    /**
     * Takes the package name before building DeviceInfo, so it survives a failing device lookup;
     * any exception ends the fills and leaves later device fields as they were, empty on a new
     * request.
     */
    public void init(Context context)
    {
        try
        {
            mAppPackage = context.getPackageName();

            DeviceInfo device = new DeviceInfo(context);
            mDeviceId = device.getDeviceId();
            mCurrentNetwork = device.getCurrentNetwork();
            mOsVersion = device.getOsVersion();
            mPlatformString = device.getPlatformString();
            mCurrentGMT = device.getCurrentGMT();
            mScreenSize = device.getScreenSize();
            mWifiName = device.getWifiName();
            mWifiMac = device.getWifiMac();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Writes into and returns the caller's Result, so entries it already holds are signed too,
     * since resultToString hashes every key present; init(Context) must have run or the device
     * fields go out empty.
     */
    public Result toQuickPayParams(Result params)
    {
        mTimeStamp = getTimestamp();

        params.put(INTENT_APP_ID, mAppID);
        params.put(INTENT_MERCHANT_CODE, mMerchantCode);
        params.put(INTENT_MERCHANT_NAME, mMerchantName);
        params.put(INTENT_ORDER_TYPE, mOrderType);
        params.put(INTENT_OUT_TRADE_NO, mOutTradeNo);
        params.put(INTENT_MERCHANT_ID, mMerchantId);
        params.put(INTENT_USER_IDENTIFIER, mUserIdentifier);
        params.put(INTENT_BILL_ORDER_NO, mBillOrderNo);
        params.put(INTENT_CALLBACK_SCHEMEID, mCallbackSchemeId);

        params.put(INTENT_VERSION, mVersion);
        params.put(INTENT_PAYMENT_FROM, mFrom);
        params.put(INTENT_APP_PACKAGE, mAppPackage);

        params.put(INTENT_TIMESTAMP, mTimeStamp);
        params.put(INTENT_API_TOKEN, mToken);

        params.put(INTENT_DEVICE_ID, mDeviceId);
        params.put(INTENT_CURRENT_NETWORK, mCurrentNetwork);
        params.put(INTENT_OS_VERSION, mOsVersion);
        params.put(INTENT_PLATFORM_STRING, mPlatformString);
        params.put(INTENT_CURRENT_GMT, mCurrentGMT);
        params.put(INTENT_SCREENSIZE, mScreenSize);
        params.put(INTENT_WIFI_NAME, mWifiName);
        params.put(INTENT_WIFI_MAC, mWifiMac);
        params.put(INTENT_H5_PLATFORM, mH5Platform);

        // Same scheme as toBundle: values joined in ascending key order, with the sign key added
        // after hashing.
        params.put(INTENT_SDK_SIGN, Md5Util.md5(resultToString(params)));
        return params;
    }

    /**
     * Keys sort in case-sensitive String order, uppercase before lowercase, and values are
     * appended with no separator; a null or empty bundle gives an empty string, which md5 returns
     * unchanged as empty.
     */
    private String bundleToString(Bundle bundle)
    {
        if (bundle == null || bundle.keySet().size() == 0)
        {
            return "";
        }
        List lst = new ArrayList(bundle.keySet());
        Collections.sort(lst);
        StringBuilder sb = new StringBuilder();
        for (Iterator i = lst.iterator(); i.hasNext();)
        {
            // getString reads each value because toBundle puts only Strings.
            sb.append(bundle.getString((String)i.next()));
        }
        return sb.toString();
    }

    /**
     * Mirrors bundleToString over the Result's JSON keys, using AppLauncher.toList to turn the key
     * iterator into a sortable list.
     */
    private String resultToString(Result result)
    {
        if (result == null || result.getJSONObject().length() == 0)
        {
            return "";
        }
        List lst = AppLauncher.toList(result.getJSONObject().keys());
        Collections.sort(lst);
        StringBuilder sb = new StringBuilder();
        for (Iterator i = lst.iterator(); i.hasNext();)
        {
            try
            {
                // A key whose value getString cannot read is printed and skipped, adding nothing
                // to the signed string.
                sb.append(result.getJSONObject().getString((String)i.next()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    
    /**
     * No file descriptors are parcelled, so no content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Writes all 23 fields as strings; this order is the format the parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mAppID);
        dest.writeString(mMerchantCode);
        dest.writeString(mMerchantName);
        dest.writeString(mOrderType);
        dest.writeString(mOutTradeNo);
        dest.writeString(mMerchantId);
        dest.writeString(mUserIdentifier);
        dest.writeString(mBillOrderNo);
        dest.writeString(mCallbackSchemeId);
        dest.writeString(mVersion);
        dest.writeString(mFrom);
        dest.writeString(mAppPackage);
        dest.writeString(mTimeStamp);
        dest.writeString(mToken);
        dest.writeString(mDeviceId);
        dest.writeString(mCurrentNetwork);
        dest.writeString(mOsVersion);
        dest.writeString(mPlatformString);
        dest.writeString(mCurrentGMT);
        dest.writeString(mScreenSize);
        dest.writeString(mWifiName);
        dest.writeString(mWifiMac);
        dest.writeString(mH5Platform);
    }
}
