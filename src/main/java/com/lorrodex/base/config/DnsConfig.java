/*
 * Resolves each backend base URL once, when the class is first loaded, and exposes it as a static
 * final string. Each private method starts from ETCPSetting.debugMode: debug builds take a test
 * host, often read from PreferenceTools under a per-service key with a test default, and release
 * builds take a production host. Most methods then let the build type in currentEnv override that
 * choice by matching "qa" or "pre", so an env value wins over debugMode. Static fields are
 * initialised in source order, so currentEnv must stay above every field whose method reads it,
 * and the aliases at the end must stay below the fields they copy.
 */
package com.lorrodex.base.config;

import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPUtils;

/**
 * 服务器域名配置。
 */
public class DnsConfig {
    /**
     * Compared against currentEnv with equalsIgnoreCase, so "QA" or "Qa" also select the QA hosts.
     * A null currentEnv matches neither value and leaves the debugMode choice in place.
     */
    public static final String envQa = "qa";
    public static final String envPre = "pre";
    /**
     * 当前环境
     */
    public static final String currentEnv = ETCPUtils.getBuildType();

    /**
     * wktc
     */
    public static final String wktcUrl = wktcUrl();

    private static String wktcUrl() {
        return ETCPSetting.debugMode ? "http://service.test.parkhub.example/wktc/"
                : "https://wukong.service.parkhub.example/wktc/";
    }

    /*
     * apic
     */
    public static final String apiCUrl = apiCUrl();

    private static String apiCUrl() {
        String result = ETCPSetting.debugMode ? "https://api-c-sit.parkhub.example/"
                : "https://api-c-prod.parkhub.example/";

        // Worked example: with debugMode false and currentEnv "qa", this returns the sit host
        // instead of the prod host. The check runs after the debugMode choice and overwrites it.
        if (envQa.equalsIgnoreCase(currentEnv)) {
            result = "https://api-c-sit.parkhub.example/";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            result = "https://api-c-pre.parkhub.example/";
        }

        return result;
    }

    /*
     * 悟空服务
     */
    public static final String wukongServiceUrl = wukongServiceUrl();

    private static String wukongServiceUrl() {
        // The preference is read only at class load, so a URL saved under etcp_server_url later
        // takes effect only in a new process. The preference is also ignored whenever currentEnv
        // is qa or pre.
        String serviceUrl = ETCPSetting.debugMode ? PreferenceTools.getString(
                "etcp_server_url", "http://service.test.parkhub.example/")
                : "https://wukongservice.parkhub.example/";

        if (envQa.equalsIgnoreCase(currentEnv)) {
            serviceUrl = "http://wukong.qa.parkhub.example/";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            serviceUrl = "https://b-wukongservice.parkhub.example/";
        }

        return serviceUrl;
    }

    /*
     * 停车服务
     */
    public static final String parkingServiceUrl = parkingServiceUrl();

    private static String parkingServiceUrl() {
        // Uses the same etcp_server_url_new preference key as webUrl, so in debug builds one saved
        // value feeds both fields.
        String serviceUrl = ETCPSetting.debugMode ? PreferenceTools.getString(
                "etcp_server_url_new", "http://parkservice.test.parkhub.example/")
                : "https://e-parkingservice.parkhub.example/";

        if (envQa.equalsIgnoreCase(currentEnv)) {
            serviceUrl = "http://parking.qa.parkhub.example/";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            serviceUrl = "https://b-e-parkingservice.parkhub.example/";
        }

        return serviceUrl;
    }

    /*
     * 支付服务
     */
    public static final String onlinePayUrl = onlinePayUrl();

    private static String onlinePayUrl() {
        String result = ETCPSetting.debugMode ? PreferenceTools.getString(
                "alipay_url", "http://onlinepay.test.parkhub.example/")
                : "https://onlinepaysec.parkhub.example/";

        // Only qa overrides here; with currentEnv "pre" the debugMode result stands.
        if (envQa.equalsIgnoreCase(currentEnv)) {
            result = "http://onlinepay.qa.parkhub.example/";
        }

        return result;
    }

    /*
     * 后台服务
     */
    public static final String bsAdminUrl = bsAdminUrl();

    private static String bsAdminUrl() {
        // There is no env override: only debugMode and the bs_admin_url preference decide this
        // URL.
        return ETCPSetting.debugMode ? PreferenceTools.getString(
                "bs_admin_url", "http://bsadmin.test.parkhub.example/")
                : "https://apibsadminsec.parkhub.example/";
    }

    /*
     * 新支付
     */
    public static final String apiCNewUrl = newPayUrl();

    private static String newPayUrl() {
        String result = ETCPSetting.debugMode ? PreferenceTools.getString(
                "new_pay_url", "http://newpay.test.parkhub.example/service/")
                : "https://newpay.parkhub.example/service/";

        if (envQa.equalsIgnoreCase(currentEnv)) {
            // The qa host has no service/ path segment, while the other three choices have one.
            // Request paths built on this base therefore resolve differently per environment.
            result = "http://newpay.qa.parkhub.example/";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            result = "https://b-newpay.parkhub.example/service/";
        }

        return result;
    }
    /*
     * jf域名
     */
    public static final String jfUrl = jfUrl();

    private static String jfUrl() {
        // Decided by debugMode alone, with no preference or env override.
        return ETCPSetting.debugMode ? "http://jf.test.parkhub.example/"
                : "https://jf.parkhub.example/";
    }
    /*
     * webapp服务
     */
    public static final String webAppUrl = webAppUrl();

    private static String webAppUrl() {
        String result = ETCPSetting.debugMode ? "http://webapp.test.parkhub.example/": "https://webapp.parkhub.example/";

        if (envQa.equalsIgnoreCase(currentEnv)) {
            result = "http://webapp.qa.parkhub.example/";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            result = "https://webapp-t.parkhub.example/";
        }

        return result;
    }

    /**
     * 给web的路径
     */
    public static final String webUrl = webUrl();

    private static String webUrl() {
        // This base has no trailing slash, so callers supply the leading slash of any path. In
        // debug builds it reads the same etcp_server_url_new key as parkingServiceUrl, whose
        // default differs.
        String result = ETCPSetting.debugMode ? PreferenceTools.getString(
                "etcp_server_url_new", "https://api-c-sit.parkhub.example")
                : "https://api-c-prod.parkhub.example";

        if (envQa.equalsIgnoreCase(currentEnv)) {
            result = "https://api-c-sit.parkhub.example";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            result = "https://api-c-pre.parkhub.example";
        }

        return result;
    }


    /*
     * 开放平台域名
     */
    public static final String openPlatformUrl = openPlatformUrl();

    private static String openPlatformUrl() {
        String result = ETCPSetting.debugMode ? PreferenceTools.getString(
                "open_platform_url", "http://openplatform.test.parkhub.example/")
                : "https://openplatform.parkhub.example/";

        // Only qa overrides here; pre keeps the debugMode result.
        if (envQa.equalsIgnoreCase(currentEnv)) {
            result = "http://openplatform.qa.parkhub.example/";
        }
        return result;
    }



    /*
     * 地图服务
     */
    public static final String mapServiceUrl = mapServiceUrl();

    private static String mapServiceUrl() {
        String serviceUrl = ETCPSetting.debugMode ? PreferenceTools.getString(
                "map_url", "http://mapservice.test.parkhub.example/")
                : "https://mapservice.parkhub.example/";

        if (envQa.equalsIgnoreCase(currentEnv)) {
            serviceUrl = "http://mapservice.qa.parkhub.example/";
        } else if (envPre.equalsIgnoreCase(currentEnv)) {
            // The pre host here is plain http, like the qa host above.
            serviceUrl = "http://b-mapservice.parkhub.example/";
        }

        return serviceUrl;
    }


    /*
     * web站点域名
     */
    public static final String webUrlMirror = webUrlMirror();

    private static String webUrlMirror() {
        // Decided by debugMode alone; currentEnv is not consulted.
        return ETCPSetting.debugMode ? "http://web.test.parkhub.example/" : "https://parkhub.example/";
    }
    /*
     * cfe域名
     */
    public static final String cfeUrl = cfeUrl();

    private static String cfeUrl() {
        String cfeUrl;
        // pre is checked before debugMode, so pre wins in any build. qa has no branch of its own,
        // so a release build with currentEnv "qa" still gets the production host.
        if (envPre.equalsIgnoreCase(currentEnv)) {
            cfeUrl = "http://cfe-t.parkhub.example/";
        } else if (ETCPSetting.debugMode) {
            cfeUrl = "http://cfe.qa.parkhub.example/";
        } else {
            cfeUrl = "https://cfe.parkhub.example/";
        }
        return cfeUrl;
    }

    /*
     * cobike 服务
     */
    public static final String cobikeUrl = cobikeUrl();

    private static String cobikeUrl() {
        // Decided by debugMode alone; no preference or env override.
        return ETCPSetting.debugMode ? "http://cobike.test.parkhub.example/"
                : "https://cobike.parkhub.example/";
    }

    /*
     * 服务设置页所用的名字
     */
    public static final String etcpServerUrl = wukongServiceUrl;
    /**
     * These aliases copy fields that are already initialised. If moved above their sources, they
     * would read null.
     */
    public static final String etcpServerNewUrl = parkingServiceUrl;
    public static final String newPayUrl = apiCNewUrl;
    public static final String aliPayUrl = onlinePayUrl;
}
