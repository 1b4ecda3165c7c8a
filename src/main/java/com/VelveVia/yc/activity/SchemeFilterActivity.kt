/*
 * Runs as a screen with no layout that receives a launch intent and decides where it should lead.
 * parsePushMsg saves the intent's data Uri and asks Navigator to resolve a native intent, then
 * navigatorToNative routes it. An unresolved intent shows a forced upgrade prompt that can lead to
 * an update query. An "etcp" Uri that Navigator marks as login-required, with no stored user id,
 * goes to the login screen. Any other resolved intent is started directly, falling back to
 * MainActivity if that throws.
 */
package com.VelveVia.yc.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.VelveVia.yc.ETCPApplication
import com.VelveVia.yc.R
import com.VelveVia.yc.business.UserManager
import com.VelveVia.yc.dialog.DefaultDialogFragment
import com.VelveVia.yc.dialog.LoginDialog
import com.VelveVia.yc.entity.UpdateQueryEntity
import com.VelveVia.yc.util.Navigator
import com.VelveVia.yc.util.UmengAgent
import com.alibaba.fastjson.JSON
import com.lorrodex.base.api.ETCPHttpUtils
import com.lorrodex.base.api.RequestCallback
import com.lorrodex.base.config.UrlConfig
import com.lorrodex.base.util.CheckNetwork
import com.lorrodex.base.util.ETCPUtils
import com.lorrodex.base.util.ToastUtil

/**
 * 推送处理中介类，实现登录后用户才跳转到原生页面
 */
class SchemeFilterActivity : AppCompatActivity() {

    private val KEY_WHICH_PUSH_SDK = "rom_type"
    private val KEY_EXTRAS = "n_extras"
    private var mNativeIntent: Intent? = null
    private var mUri: Uri? = null

    /**
     * 更新检查
     */
    private fun appSettingsUpdateQuery(act: FragmentActivity) {
        // Sends platform "1" and the app's version name, in that insertion order, to the
        // update-query endpoint.
        val params = LinkedHashMap<String, String>()
        params["platform"] = "1"
        params["platVersion"] = ETCPUtils.getVersionName()

        ETCPHttpUtils.request(act, UrlConfig.APP_UPDATE_QUERY, params, object : RequestCallback {
            override fun onSuccess(result: String) {
                val updateQueryEntity: UpdateQueryEntity
                try {
                    // The parsed result is kept globally in ETCPApplication.updateQuery, so later
                    // code can read it. A parse exception shows an error toast, closes this screen
                    // and stops here.
                    updateQueryEntity = JSON.parseObject(result, UpdateQueryEntity::class.java)
                    ETCPApplication.updateQuery = updateQueryEntity

                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showError(act.getString(R.string.error_data))
                    finish()
                    return
                }

                // The upgrade screen is shown only when code is 0, data is present and type is "1"
                // or "2". For example, code 0 with type "3" shows the no-update toast and
                // finishes. Only the upgrade branch leaves this screen open.
                if (ETCPApplication.updateQuery != null && ETCPApplication.updateQuery.code == 0) {
                    if (ETCPApplication.updateQuery.data != null) {
                        if (("2" == ETCPApplication.updateQuery.data.type) || ("1" == ETCPApplication.updateQuery.data.type)) {
                            UmengAgent.showUpgradeFragment(act)
                        } else {
                            ToastUtil.showError(act.getString(R.string.setting_checkup_status_no_message))
                            finish()
                        }

                    } else {
                        ToastUtil.showError(act.getString(R.string.setting_checkup_status_no_message))
                        finish()
                    }

                } else {
                    ToastUtil.showError(act.getString(R.string.setting_checkup_status_no_message))
                    finish()

                }
            }

            override fun onFailure(code: Int, obj: Any, e: Throwable) {
                // On a failed request the code is put into the error message and the screen
                // closes.
                ToastUtil.showError(act.getString(R.string.request_error_msg, code))
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parsePushMsg()
    }

    private fun navigatorToNative() {
        // A null resolved intent means this build cannot handle the link, so the user is asked to
        // upgrade. This branch does not finish the screen, because the dialog's buttons do that.
        if (mNativeIntent == null) {
            showUpgradeDialog()
        } else {
            try {
                // Only a non-null Uri with the "etcp" scheme is checked for login. Every other
                // case, including a non-etcp scheme or a Uri that needs no login, starts the
                // resolved intent directly.
                if (mUri != null) { // 对etcp:// scheme做登录判断
                    if (mUri!!.scheme == "etcp") {
                        if (Navigator.instance.isLoginRequired(mUri)) {
                            // An empty or null user id counts as logged out.
                            if (TextUtils.isEmpty(UserManager.getUserId())) { // 未登录
                                startLoginActivity()
                            } else { // 已登录
                                Navigator.instance.startActivity(this, mNativeIntent)
                            }
                        } else {
                            Navigator.instance.startActivity(this, mNativeIntent)
                        }
                    } else {
                        Navigator.instance.startActivity(this, mNativeIntent)
                    }
                } else {
                    Navigator.instance.startActivity(this, mNativeIntent)
                }
            } catch (e: Exception) {
                // If starting the target throws, the user lands on MainActivity with the
                // "action_push" action.
                e.printStackTrace()
                startActivity(MainActivity.getIntent(this, "action_push"))
            } finally {
                // The finally block closes this screen whether the start succeeded, fell back or
                // went to login.
                finish()
            }
        }
    }

    /** 解析推送数据并且设计决策如何跳转，各种判断情况逻辑
     */
    private fun parsePushMsg() {
        // The Uri is saved before resolving, because navigatorToNative uses it to decide whether
        // login is needed.
        mUri = intent?.data

        mNativeIntent = Navigator.instance.resolveLaunchIntent(this, intent)

        navigatorToNative()
    }

    /**
     * 登录dialog
     */
    private fun showLoginDialog() {
        LoginDialog.newInstance(Bundle()) { isSuccess, message ->
            if (isSuccess) {
                navigatorToNative()
            } else {
                ToastUtil.showError("您已取消登录!")
                finish()
            }
        }.showDialog(this)
    }

    /**
     * 无法解析跳转时提示更新版本
     */
    private fun showUpgradeDialog() {
        val dialogFragment = DefaultDialogFragment.Builder().apply {
            setContent("您的版本太低，请更新至新版本")
            setNegativeButton("稍后") { _, dialog ->
                dialog.dismissAllowingStateLoss()
                finish()
            }
            setPositiveButton("更新") { _, dialog ->
                dialog.dismissAllowingStateLoss()
                if (!CheckNetwork.isNetworkAvailable()) {
                    ToastUtil.showError(getString(R.string.no_network))
                    finish()
                } else {
                    // The screen stays open while the query runs; appSettingsUpdateQuery's
                    // callbacks decide whether to finish it.
                    appSettingsUpdateQuery(this@SchemeFilterActivity)
                }
            }
        }.build()
        // The dialog cannot be cancelled, so the user must pick a button, and each button closes
        // the screen or starts the update query. It is added with commitAllowingStateLoss, so the
        // commit does not throw if the activity's state has already been saved.
        dialogFragment.isCancelable = false
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(dialogFragment, "dialog")
        transaction.commitAllowingStateLoss()
    }

    /**
     * 跳转到登录页面.
     */
    private fun startLoginActivity() {
        val loginIntent = LoginActivity.getLoginIntent(this, Bundle(), true)
        // The original defaultData extra and data Uri are copied onto the login intent, so both go
        // with the user to the login screen.
        loginIntent.putExtra("defaultData", intent?.getStringExtra("defaultData"))

        loginIntent.data = intent?.data
        Navigator.instance.startActivity(this, loginIntent)
        finish()
    }
}
