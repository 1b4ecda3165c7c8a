// Stand-in for Baidu Map SDK (not served by any registry): there is no map app to fetch.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {
    public static void getLatestBaiduMapApp(Context context) {
    }
}
