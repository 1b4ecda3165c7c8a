/*
 * Drives the debug configuration screen through Robolectric, with the Jobs.Server rule applied
 * around every test. Each test builds a fresh ConfigActivity and taps one of its rows by id and
 * label. It then follows the activity that row starts with Jobs.next and checks what that screen
 * shows or stores. The push test relies on the signed-in state Jobs.signIn creates between its two
 * taps. The personal-settings test relies on default SharedPreferences keeping a value between two
 * CustomerConfigActivity instances in one test.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.lorrodex.base.config.DnsConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 55: the debug configuration screen and the server and personal settings it opens. */
@RunWith(RobolectricTestRunner.class)
public class ConfigJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /**
     * setup() runs create, start, postCreate, resume and visible, so the rows are laid out and can
     * be tapped when a test gets the activity.
     */
    private ConfigActivity config() {
        return Robolectric.buildActivity(ConfigActivity.class).setup().get();
    }

    @Test
    public void serverSettingsShowTheCurrentServers() {
        ConfigActivity config = config();
        Jobs.tapRow(config.findViewById(R.id.view_service_setting), "服务器配置");
        ServiceSettingActivity service = Jobs.next(config, ServiceSettingActivity.class);
        // The expected label comes from DnsConfig.currentEnv: any value starting with "qa" in any
        // case, such as "QA2", must show "qa", and every other value must show "Test".
        String env = DnsConfig.currentEnv.toLowerCase().startsWith("qa") ? "qa" : "Test";
        assertEquals(env, ((TextView) service.findViewById(R.id.tv_environment)).getText().toString());

        service.findViewById(R.id.btn_customer_setting).performClick();
        AllServiceSettingActivity all = Jobs.next(service, AllServiceSettingActivity.class);
        assertEquals(DnsConfig.etcpServerNewUrl, ((TextView) all.findViewById(R.id.tvEtcpServerNewUrl)).getText().toString());
        Spinner servers = all.findViewById(R.id.sp_etcp_server_new);
        String[] listed = all.getResources().getStringArray(R.array.etcp_server_urls_new);
        // The spinner must offer exactly the entries of etcp_server_urls_new, and a selected
        // position of 0 or more means one entry is chosen rather than INVALID_POSITION (-1).
        assertEquals(listed.length, servers.getAdapter().getCount());
        assertTrue(servers.getSelectedItemPosition() >= 0);
    }

    /** The push row's push is taken for the signed-in user only; the local push screen posts the push of its fields, whose tap opens its link. */
    @Test
    public void pushRowAndLocalPushScreenSendTheirPushes() throws Exception {
        ConfigActivity config = config();
        Jobs.tapRow(config.findViewById(R.id.view_push_msg), "发送PUSH");
        // Before anyone signs in, the server rejects the push for its missing account parameter,
        // and that message reaches the user as a toast.
        Jobs.waitFor(() -> "缺少参数 account".equals(Jobs.toast()));
        Jobs.signIn("13800000055");
        Jobs.tapRow(config.findViewById(R.id.view_push_msg), "发送PUSH");
        Jobs.waitFor(() -> "PUSH已发送".equals(Jobs.toast()));
        Jobs.tapRow(config.findViewById(R.id.view_push_setting), "推送设置");
        LocalPushSettingActivity push = Jobs.next(config, LocalPushSettingActivity.class);
        NotificationManager n = (NotificationManager) push.getSystemService(Context.NOTIFICATION_SERVICE);
        n.createNotificationChannel(new android.app.NotificationChannel(com.VelveVia.yc.util.NotificationUtils.CHANNEL_ID,
                com.VelveVia.yc.util.NotificationUtils.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)); // Robolectric clears it between tests
        ((EditText) push.findViewById(R.id.et_title)).setText("停车提醒");
        ((EditText) push.findViewById(R.id.et_content)).setText("您的车辆已入场");
        ((EditText) push.findViewById(R.id.et_data)).setText("etcp://2");
        // The send tap must post exactly one notification, and its content text must be the
        // et_content field's text.
        push.findViewById(R.id.tv_send_push).performClick();
        assertEquals(1, shadowOf(n).size());
        assertEquals("您的车辆已入场", shadowOf(shadowOf(n).getAllNotifications().get(0)).getContentText().toString());
        // Sending the notification's PendingIntent and then idling the main looper lets its start
        // run, and the intent started must carry the et_data link as its data.
        shadowOf(n).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("etcp://2", shadowOf(push).getNextStartedActivity().getDataString());
    }

    @Test
    public void personalSettingsKeepTheSwitches() {
        ConfigActivity config = config();
        Jobs.tapRow(config.findViewById(R.id.view_customer_setting), "个性化配置");
        CustomerConfigActivity custom = Jobs.next(config, CustomerConfigActivity.class);
        Switch push = custom.findViewById(R.id.sb_push);
        // The switch must start unchecked, and one click must store isRandomPush as true in the
        // default SharedPreferences.
        assertEquals(false, push.isChecked());
        push.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("isRandomPush", false));
        // Tapping the row again on the same ConfigActivity opens a new CustomerConfigActivity,
        // which must read the stored flag back and show the switch on.
        Jobs.tapRow(config.findViewById(R.id.view_customer_setting), "个性化配置");
        CustomerConfigActivity again = Jobs.next(config, CustomerConfigActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.sb_push)).isChecked());
    }
}
