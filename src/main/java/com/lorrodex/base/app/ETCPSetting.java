/*
 * Shared constants: lane-state and car-park enums, a login-origin key and debug flags.
 */
package com.lorrodex.base.app;

import com.lorrodex.base.application.EtcpBaseApplication;

public class ETCPSetting {
    //车道状态
    public static enum TrafficStatus {
        Disable, Enable
    }

    // 停车场类别
    public static enum ParkType {
        All, Payment
    }

    public static final boolean testMode = false;

    // 标识从登陆界面进来
    public static final String fromLoginKey = "is_from_login";

    /**
     * Evaluated once when the class initializes, so if the config is still null then, the flag
     * stays false for the whole process.
     */
    public static final boolean debugMode = EtcpBaseApplication.getConfig() == null ? false : EtcpBaseApplication.getConfig().isDebug();

    public static final boolean IS_DEBUG = debugMode;
}
