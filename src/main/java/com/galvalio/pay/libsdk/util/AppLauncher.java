/*
 * Starts payment flows and checks for the app they hand off to. startPayEntry signs a PayRequest
 * as a Bundle and launches a fixed activity in another package, while startQuickPay passes a
 * parcelled request to the SDK's doQuickPay. isPackageInstalled checks a package against a minimum
 * dotted version, and toList serves PayRequest when sorting JSON keys.
 */
package com.galvalio.pay.libsdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.pay.libsdk.constant.AppVersionCodes;
import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.sdk.FfanH5PayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppLauncher
{
    
    /**
     * Drains the iterator into a new list; a null iterator gives an empty list.
     */
    public static List toList(Iterator iterator)
    {
        ArrayList allElements = new ArrayList();
        if (iterator != null)
        {
            while (iterator.hasNext())
            {
                allElements.add(iterator.next());
            }
        }
        return allElements;
    }
    
    /**
     * Does nothing when either argument is null; toBundle re-stamps and re-signs the request on
     * every call.
     */
    public static void startPayEntry(Context context, PayRequest mPayRequest)
    {
        if (context == null || mPayRequest == null)
        {
            return;
        }
        
        Bundle payRequestArgs = mPayRequest.toBundle();
        
        startComponent(context,
                       "com.wanda.app.wanhui",
                       "com.galvalio.pay.sub.paysdk.FfpayEntryActivity",
                       payRequestArgs);
    }
    
    /**
     * A null context or an empty package or class name makes this a no-op; startActivity throws
     * ActivityNotFoundException when the component is absent.
     */
    public static void startComponent(Context context,
            String packageName,
            String packageClass,
            Bundle bundle)
    {
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(packageClass))
        {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageClass));
        intent.setAction(Intent.ACTION_VIEW);
        if (bundle != null)
        {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    
    public static boolean isWandaAppInstalled(Context context)
    {
        return isPackageInstalled(context, "com.wanda.app.wanhui", AppVersionCodes.WANDA_VERSION);
    }
    
    /**
     * Scans every installed package, and returns true only when a package both matches the name
     * and passes isVersionAtLeast.
     */
    public static boolean isPackageInstalled(Context context, String packageName, int[] miniVersionCode)
    {
        if (context == null || TextUtils.isEmpty(packageName))
        {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        for (PackageInfo packageInfo : pkgList)
        {
            if (packageName.equals(packageInfo.packageName) && isVersionAtLeast(packageInfo.versionName, miniVersionCode))
            {
                return true;
            }
        }
        return false;
    }
    
    // 逐段比较版本号，无法解析的段按 -1 处理
    private static boolean isVersionAtLeast(String currentVersion, int[] miniVersionCode)
    {
        // Against {4,7,0}: 5.0.1 passes at the first segment, 4.7.0 passes after all segments tie,
        // 4.6.9 fails at the second, and 5.0 fails because it has fewer segments than the minimum.
        if (TextUtils.isEmpty(currentVersion))
        {
            return false;
        }
        String[] currentCode = currentVersion.split("\\.");
        if (currentCode.length < miniVersionCode.length)
        {
            return false;
        }
        for (int i = 0; i < miniVersionCode.length; i++)
        {
            int ver = -1;
            try
            {
                ver = Integer.parseInt(currentCode[i]);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The first differing segment decides; a larger one leaves the loop and returns true,
            // ignoring later segments.
            if (ver > miniVersionCode[i])
            {
                break;
            }else if(ver < miniVersionCode[i]){
                return false;
            }
        }
        return true;
    }
    
    /**
     * Only a null check happens here; this path computes no signature.
     */
    public static void startQuickPay(Context context, PayRequest mPayRequest)
    {
        if (context == null || mPayRequest == null)
        {
            return;
        }
        FfanH5PayActivity.doQuickPay(context, mPayRequest.toQuickPayBundle(mPayRequest));
    }
}
