/*
 * Handles the reply to an upgrade query: a request failure shows an error toast with the status
 * code, while a success is parsed into UpdateQueryEntity and stored in
 * ETCPApplication.updateQuery. The upgrade fragment opens only when the reply has code 0 and its
 * data type is "1" or "2"; any other reply or an unparseable body ends in an error toast.
 */
package com.VelveVia.yc.help

import androidx.fragment.app.FragmentActivity

import com.VelveVia.yc.ETCPApplication
import com.VelveVia.yc.R
import com.VelveVia.yc.entity.UpdateQueryEntity
import com.VelveVia.yc.util.UmengAgent
import com.alibaba.fastjson.JSON
import com.lorrodex.base.api.RequestCallback
import com.lorrodex.base.util.ToastUtil

class UpgradeCallback(private val activity: FragmentActivity): RequestCallback {

    override fun onFailure(code: Int, obj: Any, e: Throwable) {
        ToastUtil.showError(activity.getString(R.string.request_error_msg, code))
    }

    override fun onSuccess(result: String) {
        var queryEntity: UpdateQueryEntity? = null
        try  {
            queryEntity = JSON.parseObject(result, UpdateQueryEntity::class.java)
            // This is stored before the checks below, so any parsed reply replaces the previous
            // global query result, even one that shows no upgrade.
            ETCPApplication.updateQuery = queryEntity
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showError(activity.getString(R.string.error_data))
            return
        }

        if (queryEntity != null && queryEntity.code == 0 && ETCPApplication.updateQuery.data != null &&
            ("2" == ETCPApplication.updateQuery.data.type || "1" == ETCPApplication.updateQuery.data.type)) {
            UmengAgent.showUpgradeFragment(activity)
        } else {
            ToastUtil.showError(activity.getString(R.string.setting_checkup_status_no_message))
        }
    }
}
