/*
 * Lets a user pick or type base URLs for six backend services, saves them to preferences, and then
 * ends the process. On each resume it shows the current values from DnsConfig. It fills every
 * spinner with a preset resource array followed by URLs typed in earlier, and selects the entry
 * equal to the current value. Tapping the title bar's right text opens a confirm dialog; on
 * confirm, getText turns each text box and spinner pair into one URL, each non-empty result is
 * written under its own preference key, other activities are finished, and the process exits.
 */
package com.VelveVia.yc.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.VelveVia.yc.R
import com.VelveVia.yc.databinding.DebugViewContentBinding
import com.VelveVia.yc.dialog.DefaultDialogFragment
import com.lorrodex.base.activity.BaseTitleBarActivity
import com.lorrodex.base.application.EtcpBaseApplication
import com.lorrodex.base.config.DnsConfig
import com.lorrodex.base.storage.PreferenceTools
import kotlin.system.exitProcess

class AllServiceSettingActivity : BaseTitleBarActivity(),
    AdapterView.OnItemSelectedListener {

    /**
     * Inflated in onCreate before setContentView; every other method reads views through it.
     */
    private lateinit var binding: DebugViewContentBinding

    /**
     * History sets of URLs typed in earlier, one per service. Each is loaded from its "old_..."
     * preference key in initSpinnerData and grown by getText. Being lateinit, they must be
     * assigned before the confirm handler reads them; this holds because onResume runs before the
     * user can tap the right text.
     */
    private lateinit var mOldEtcpServiceNewUrl:MutableSet<String>
    private lateinit var mOldEtcpServiceUrl:MutableSet<String>
    private lateinit var mOldOpenPlatformServiceUrl:MutableSet<String>
    private lateinit var mOldNewPayUrl:MutableSet<String>
    private lateinit var mOldAliPayUrl:MutableSet<String>
    private lateinit var mOldBsAdmin:MutableSet<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebugViewContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTabTitle("\u914d\u7f6e")
        setRightText("\u786e\u5b9a")
        // The handler only builds and shows the dialog; the reading and saving happen in the
        // positive button callback.
        setRightOnClickListener {
            val builder = DefaultDialogFragment.Builder()
            builder.setContent("\u9700\u8981\u91cd\u542f\u624d\u80fd\u751f\u6548")
            builder.setNegativeButton(getString(R.string.cancel_text)){
                _, dialog ->
                dialog.dismissAllowingStateLoss()
            }
            builder.setPositiveButton(
                getString(R.string.ok_text)
            ) { _, dialog ->
                dialog.dismissAllowingStateLoss()
                // Each call prefers the text box and falls back to the spinner. The key passed
                // here matches the one initSpinnerData reads for the same set, so a URL typed now
                // shows up in that spinner on the next visit.
                val etcpServiceNewUrl = getText(binding.etEtcpServerNew,binding.spEtcpServerNew, mOldEtcpServiceNewUrl
                    ,"old_etcp_server_url_new")
                val etcpServiceUrl = getText(binding.etEtcpServer,binding.spEtcpServer, mOldEtcpServiceUrl
                    ,"old_etcp_server_url")
                val openPlatformUrl =
                    getText(binding.etOpenPlatform,binding.spOpenPlatform, mOldOpenPlatformServiceUrl
                        ,"old_open_platform_url")
                val newPayUrl =
                    getText(binding.etNewPay,binding.spNewPay, mOldNewPayUrl
                        ,"old_new_pay_url")
                val aliPayUrl =
                    getText(binding.etAlipay,binding.spAlipay, mOldAliPayUrl
                        ,"old_alipay_url")
                val bsAdminUrl =
                    getText(binding.etBsadmin,binding.spBsadmin, mOldBsAdmin
                        ,"old_bs_admin_url")
                // An empty result leaves the stored preference untouched. Because an empty text
                // box falls back to the spinner, this only happens when the selected spinner entry
                // is itself blank.
                if (!TextUtils.isEmpty(etcpServiceNewUrl)){
                    PreferenceTools.putString("etcp_server_url_new",etcpServiceNewUrl)
                }
                if (!TextUtils.isEmpty(etcpServiceUrl)){
                    PreferenceTools.putString("etcp_server_url",etcpServiceUrl)
                }
                if (!TextUtils.isEmpty(openPlatformUrl)){
                    PreferenceTools.putString("open_platform_url",openPlatformUrl)
                }
                if (!TextUtils.isEmpty(newPayUrl)){
                    PreferenceTools.putString("new_pay_url",newPayUrl)
                }
                if (!TextUtils.isEmpty(aliPayUrl)){
                    PreferenceTools.putString("alipay_url",aliPayUrl)
                }
                if (!TextUtils.isEmpty(bsAdminUrl)){
                    PreferenceTools.putString("bs_admin_url",bsAdminUrl)
                }
                // Every preference write comes before this point, because exitProcess(0) does not
                // return and nothing after it runs.
                EtcpBaseApplication.finishOtherActivities()
                exitProcess(0)
            }
            // With isCancelable false, back presses and outside taps do not close the dialog; only
            // its two buttons do.
            builder.build().apply {
                isCancelable = false
            }.showDialog(this)
        }

        initView()
    }

    /**
     * Loading happens here rather than in onCreate, so the labels, spinner lists and history sets
     * are rebuilt each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Uses the platform's stock layouts for both the closed spinner row and its drop-down rows.
     */
    private fun getAdapter(data: List<String>): ArrayAdapter<String> {
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, data)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    /**
     * Returns the URL for one service. If the trimmed text box is empty, it returns the spinner's
     * selected item and saves nothing. Otherwise it normalises the typed text, adds it to oldUrl
     * and stores the whole set under key.
     */
    private fun getText(editText: EditText, spinner: Spinner, oldUrl:MutableSet<String>, key:String):String{
        var pageUrl: String = editText.text.toString().trim()
        if (TextUtils.isEmpty(pageUrl)) {
            pageUrl = spinner.selectedItem.toString().trim()
        } else {
            if (!pageUrl.startsWith("http://") && !pageUrl.startsWith("https://")) {
                pageUrl = "http://$pageUrl"
            }
            if (!pageUrl.endsWith("/")) {
                pageUrl = "$pageUrl/"
            }
            // Being a set, oldUrl ignores a URL it already holds; the full set is still written
            // again under key on each call.
            oldUrl.add(pageUrl)
            PreferenceTools.putStringSet(key, oldUrl)
        }
        return pageUrl.trim()
    }

    private fun initData() {
        binding.tvEtcpServerNewUrl.text = DnsConfig.etcpServerNewUrl
        binding.tvEtcpServerUrl.text = DnsConfig.etcpServerUrl
        binding.tvOpenPlateFormUrl.text = DnsConfig.openPlatformUrl
        binding.tvNewPayUrl.text = DnsConfig.newPayUrl
        binding.tvAliPayUrl.text = DnsConfig.aliPayUrl
        binding.tvBSADMINUrl.text = DnsConfig.bsAdminUrl
        initSpinnerData()
    }

    //服务器选择spinner适配器
    private fun initSpinnerData() {
        //ETCP_SERVER_NEW

        val etcpServerNewUrls = resources.getStringArray(R.array.etcp_server_urls_new)
        // The list holds the presets first and then the history. indexOf returns the first match,
        // so a URL present in both selects its preset entry.
        val lastEtcpServerNewUrls = etcpServerNewUrls.toMutableList()
        mOldEtcpServiceNewUrl = PreferenceTools.getStringSet("old_etcp_server_url_new")
        if(mOldEtcpServiceNewUrl.size > 0){
            lastEtcpServerNewUrls.addAll(mOldEtcpServiceNewUrl)
        }
        binding.spEtcpServerNew.adapter = getAdapter(lastEtcpServerNewUrls)
        val etcpServiceNewUrl = DnsConfig.etcpServerNewUrl
        val etcpServiceNewPosition = lastEtcpServerNewUrls.indexOf(etcpServiceNewUrl)
        // Position is -1 when the current URL is in neither list; the spinner then keeps its
        // default first entry. The five blocks below repeat this pattern for the other services.
        if (etcpServiceNewPosition != -1) binding.spEtcpServerNew.setSelection(etcpServiceNewPosition)

        //ETCP_SERVER
        val etcpServerUrls = resources.getStringArray(R.array.etcp_server_urls)
        val lastEtcpServerUrls = etcpServerUrls.toMutableList()
        mOldEtcpServiceUrl = PreferenceTools.getStringSet("old_etcp_server_url")
        if(mOldEtcpServiceUrl.size > 0){
            lastEtcpServerUrls.addAll(mOldEtcpServiceUrl)
        }
        binding.spEtcpServer.adapter = getAdapter(lastEtcpServerUrls)
        val etcpServiceUrl = DnsConfig.etcpServerUrl
        val etcpServiceUrlPosition = lastEtcpServerUrls.indexOf(etcpServiceUrl)
        if (etcpServiceUrlPosition != -1) binding.spEtcpServer.setSelection(etcpServiceUrlPosition)

        //OPEN_PLATFORM
        val openPlatformUrls = resources.getStringArray(R.array.open_platform_urls)
        val lastOpenPlatformUrls = openPlatformUrls.toMutableList()
        mOldOpenPlatformServiceUrl = PreferenceTools.getStringSet("old_open_platform_url")
        if(mOldOpenPlatformServiceUrl.size > 0){
            lastOpenPlatformUrls.addAll(mOldOpenPlatformServiceUrl)
        }
        binding.spOpenPlatform.adapter = getAdapter(lastOpenPlatformUrls)
        val openPlatformUrl = DnsConfig.openPlatformUrl
        val openPlatformUrlPosition = lastOpenPlatformUrls.indexOf(openPlatformUrl)
        if (openPlatformUrlPosition != -1) binding.spOpenPlatform.setSelection(openPlatformUrlPosition)

        //NEW_PAY
        val newPayUrls = resources.getStringArray(R.array.new_pay_urls)
        val lastNewPayUrls = newPayUrls.toMutableList()
        mOldNewPayUrl = PreferenceTools.getStringSet("old_new_pay_url")
        if(mOldNewPayUrl.size > 0){
            lastNewPayUrls.addAll(mOldNewPayUrl)
        }
        binding.spNewPay.adapter = getAdapter(lastNewPayUrls)
        val newPayUrl = DnsConfig.newPayUrl
        val newPayUrlPosition = lastNewPayUrls.indexOf(newPayUrl)
        if (newPayUrlPosition != -1) binding.spNewPay.setSelection(newPayUrlPosition)

        //ALI_PAY
        val aliPayUrls = resources.getStringArray(R.array.alipay_urls)
        val lastAliPayUrls = aliPayUrls.toMutableList()
        mOldAliPayUrl = PreferenceTools.getStringSet("old_alipay_url")
        if(mOldAliPayUrl.size > 0){
            lastAliPayUrls.addAll(mOldAliPayUrl)
        }
        binding.spAlipay.adapter = getAdapter(lastAliPayUrls)
        val aliPayUrl = DnsConfig.aliPayUrl
        val aliPayUrlPosition = lastAliPayUrls.indexOf(aliPayUrl)
        if (aliPayUrlPosition != -1) binding.spAlipay.setSelection(aliPayUrlPosition)

        //BSADMIN
        val bsAdminUrls = resources.getStringArray(R.array.bsadmin_urls)
        val lastBsAdminUrls = bsAdminUrls.toMutableList()
        mOldBsAdmin = PreferenceTools.getStringSet("old_bs_admin_url")
        if(mOldBsAdmin.size > 0){
            lastBsAdminUrls.addAll(mOldBsAdmin)
        }
        binding.spBsadmin.adapter = getAdapter(lastBsAdminUrls)
        val bsAdminUrl = DnsConfig.bsAdminUrl
        val bsAdminUrlPosition = lastBsAdminUrls.indexOf(bsAdminUrl)
        if (bsAdminUrlPosition != -1) binding.spBsadmin.setSelection(bsAdminUrlPosition)
    }


    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {    }

    override fun onNothingSelected(parent: AdapterView<*>) {    }

    /**
     * Registers this activity as the selection listener for all six spinners; the selected item is
     * read directly in getText when the user confirms.
     */
    private fun initView() {
        binding.spEtcpServerNew.onItemSelectedListener = this
        binding.spEtcpServer.onItemSelectedListener = this
        binding.spOpenPlatform.onItemSelectedListener = this
        binding.spNewPay.onItemSelectedListener = this
        binding.spAlipay.onItemSelectedListener = this
        binding.spBsadmin.onItemSelectedListener = this
    }
}
