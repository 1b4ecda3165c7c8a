/*
 * Shows a settings screen with two switches and a clear-cache row. onCreate reads the stored
 * "closeSMS" and "isRandomPush" flags from default SharedPreferences before building the view, so
 * each switch starts at its saved value. Every later toggle writes straight back to the same key.
 * The cache row asks for confirmation before calling SystemUtil.clearConfigEntity().
 */
package com.VelveVia.yc.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import com.VelveVia.yc.R
import com.VelveVia.yc.databinding.ActivityCustomerConfigBinding
import com.VelveVia.yc.dialog.DefaultDialogFragment
import com.VelveVia.yc.util.SystemUtil
import com.lorrodex.base.activity.BaseTitleBarActivity
import com.lorrodex.base.util.ToastUtil

class CustomerConfigActivity : BaseTitleBarActivity() {

    private lateinit var binding: ActivityCustomerConfigBinding

    /**
     * Holds the stored "closeSMS" value read in onCreate; it only sets the switch's starting state
     * and is not updated when the switch is toggled.
     */
    private var isClose = false

    private var isRandomPush = false


    private fun initView() {

        setTabTitle("个性化配置")

        // The checked state is set before the listener is attached, so setting the starting value
        // does not write the stored flag back.
        binding.sbLogin.isChecked = isClose
        binding.sbLogin.setOnCheckedChangeListener { _, isChecked ->
            val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = defaultSharedPreferences.edit()
            // Each toggle is saved with apply(), which writes in the background, under the same
            // key that onCreate reads.
            editor.putBoolean("closeSMS", isChecked)
            editor.apply()
        }

        binding.sbPush.isChecked = isRandomPush
        binding.sbPush.setOnCheckedChangeListener { _, isChecked ->
            val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = defaultSharedPreferences.edit()
            editor.putBoolean("isRandomPush", isChecked)
            editor.apply()
        }

        binding.viewClearCache.setOnClickListener {
            DefaultDialogFragment.Builder().apply {
                setContent("是否清除缓存信息?")
                setNegativeButton("否") { _, dialogFragment ->
                    dialogFragment.dismissAllowingStateLoss()
                }
                // The cache is cleared only on the positive button; the dialog is dismissed first,
                // then the clear runs and the success toast appears.
                setPositiveButton("是") { _, dialogFragment ->
                    dialogFragment.dismissAllowingStateLoss()
                    SystemUtil.clearConfigEntity()
                    ToastUtil.showSuccess("缓存已清除!")
                }
            }.build().showDialog(this)
        }

    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both flags default to false when never written, so on first use both switches start off.
        val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        isClose = defaultSharedPreferences.getBoolean("closeSMS", false)

        isRandomPush = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isRandomPush", false)

        // initView must run after both flags are read, because it copies them into the switches.
        initView()
    }

}
