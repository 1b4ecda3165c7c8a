/*
 * Provides a screen for choosing which backend environment the app uses. initView labels the
 * current environment as "qa" when DnsConfig.currentEnv starts with "qa" in any letter case, and
 * "Test" otherwise; for example "QA2" shows "qa". The qa, test and reset buttons each go through
 * showDialog. On confirmation it changes the stored "buildType" value, closes the other activities
 * and exits the process, so the new value takes effect on the next launch. The customer button
 * opens AllServiceSettingActivity without a restart.
 */
package com.VelveVia.yc.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.VelveVia.yc.R
import com.VelveVia.yc.databinding.ServiceSettingViewContentBinding
import com.VelveVia.yc.dialog.DefaultDialogFragment
import com.lorrodex.base.activity.BaseTitleBarActivity
import com.lorrodex.base.application.EtcpBaseApplication
import com.lorrodex.base.config.DnsConfig
import com.lorrodex.base.storage.PreferenceTools

class ServiceSettingActivity : BaseTitleBarActivity(), View.OnClickListener {

    private lateinit var binding: ServiceSettingViewContentBinding

    /**
     * Holds only the label shown on screen; it is not read when a button is pressed.
     */
    private var environment: String? = null

    private fun initView() {
        setTabTitle("服务器配置")

        binding.btnTestSetting.setOnClickListener(this)
        binding.btnQaSetting.setOnClickListener(this)
        binding.btnResetSetting.setOnClickListener(this)
        binding.btnCustomerSetting.setOnClickListener(this)

        val currentEnv = DnsConfig.currentEnv
        environment = if (currentEnv.startsWith("qa", ignoreCase = true)) {
            "qa"
        } else {
            "Test"
        }
        binding.tvEnvironment.text = environment
    }

    /**
     * The dialog cannot be cancelled, so it closes only through cancel, which changes nothing, or
     * OK, which applies the change.
     */
    private fun showDialog(actionCallBack: () -> Unit) {
        val dialogFragment = DefaultDialogFragment.Builder().apply {
            setContent("需要重启才能生效")
            setTitle("确认修改吗")
            setNegativeButton(getString(R.string.cancel_text)) { _, dialog ->
                dialog.dismissAllowingStateLoss()
            }
            setPositiveButton(getString(R.string.ok_text)) { _, dialog ->
                dialog.dismissAllowingStateLoss()
                // The preference change runs before the other activities are closed and
                // System.exit(0) ends the process, so the new value is set before shutdown.
                actionCallBack()
                EtcpBaseApplication.finishOtherActivities()
                System.exit(0)
            }
        }.build()
        dialogFragment.isCancelable = false
        dialogFragment.showDialog(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_customer_setting -> startActivity(Intent(this, AllServiceSettingActivity::class.java))
            R.id.btn_qa_setting -> showDialog {
                // "qa" and "debug" are the stored buildType values, while reset removes the key
                // entirely.
                PreferenceTools.putString("buildType", "qa")
            }
            R.id.btn_reset_setting -> showDialog {
                PreferenceTools.remove("buildType")
            }
            R.id.btn_test_setting -> showDialog {
                PreferenceTools.putString("buildType", "debug")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceSettingViewContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
