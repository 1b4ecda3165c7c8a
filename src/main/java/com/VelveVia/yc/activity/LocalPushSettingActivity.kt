/*
 * Builds a local notification by hand from four text fields, for testing push display. On each tap
 * the field values are packed into a Gson JsonObject, and key parts of it are copied into a
 * Bundle. Both are passed to NotificationHelp.sendNotification with the "jPush" label. The typed
 * content is stored under both "description" and "content".
 */
package com.VelveVia.yc.activity

import android.os.Bundle
import com.VelveVia.yc.R
import com.VelveVia.yc.databinding.ActivityLocalPushSettingBinding
import com.VelveVia.yc.help.NotificationHelp
import com.lorrodex.base.activity.BaseTitleBarActivity
import com.google.gson.JsonObject

class LocalPushSettingActivity : BaseTitleBarActivity() {

    private lateinit var binding: ActivityLocalPushSettingBinding

    private fun initView() {
        setTabTitle("推送设置")
        binding.tvSendPush.setOnClickListener {
            val title = binding.etTitle.text.toString()
            val content = binding.etContent.text.toString()
            val data = binding.etData.text.toString()
            val defaultData = binding.etDefaultData.text.toString()
            val jsonObject = JsonObject()
            jsonObject.addProperty("data", data)
            jsonObject.addProperty("defaultData", defaultData)
            jsonObject.addProperty("description", content)
            jsonObject.addProperty("content", content)
            jsonObject.addProperty("title", title)
            // The push id is the current time in milliseconds as text, so two taps give different
            // ids unless they land in the same millisecond.
            jsonObject.addProperty("pushId", System.currentTimeMillis().toString())

            val bundle = Bundle()
            bundle.putString("push_message_title", title)
            bundle.putString("push_message_content", content)
            // The id is read back from the JSON rather than from a new clock call, so the Bundle
            // and the JSON always carry the same id.
            bundle.putString("push_message_push_id", jsonObject.get("pushId").asString)
            // The whole JSON, including the raw data and defaultData text, is passed again as a
            // string under this extra key.
            bundle.putString("cn.jpush.android.EXTRA", jsonObject.toString())
            NotificationHelp.sendNotification(this, "jPush", jsonObject.toString(), bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalPushSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

}
