// Stand-in for Baidu Map SDK (not served by any registry): nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
