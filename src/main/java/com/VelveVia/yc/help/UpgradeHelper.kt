/*
 * Sends the upgrade query to UPDATE_QUERY_URL with platform "1" and the installed version name,
 * and lets UpgradeCallback decide whether to show the upgrade screen.
 */
package com.VelveVia.yc.help

import androidx.fragment.app.FragmentActivity

import com.lorrodex.base.api.ETCPHttpUtils
import com.lorrodex.base.config.UrlConfig
import com.lorrodex.base.util.ETCPUtils

import java.util.LinkedHashMap

object UpgradeHelper {

    fun checkUpgrade(act: FragmentActivity) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["platform"] = "1"
        params["platVersion"] = ETCPUtils.getVersionName()
        ETCPHttpUtils.request(act, UrlConfig.UPDATE_QUERY_URL, params, UpgradeCallback(act))
    }
}
