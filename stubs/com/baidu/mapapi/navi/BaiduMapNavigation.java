// Stand-in for Baidu Map SDK (not served by any registry): no map app is present, and the web navigation is not opened.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        throw new BaiduMapAppNotSupportNaviException("map app not installed");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
    }
}
