package com.VelveVia.yc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.SettingActivity;
import com.VelveVia.yc.util.EtcpDownloadManager;
import com.VelveVia.yc.util.Navigator;
import com.VelveVia.yc.view.UploadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/** Job 53: "check for updates" in the settings asks the server; a newer version opens the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {
    private static final String ABC_MD5 = "900150983cd24fb0d6963f7d28e17f72";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        Backend.start();
        com.VelveVia.yc.business.UserManager.logout();
        ETCPApplication.updateQuery = null;
    }

    @After
    public void stop() {
        Backend.stop();
    }

    private SettingActivity checkUpdates(String installedVersion) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = installedVersion;
        Intent intent = Navigator.instance.resolveIntent(app, Uri.parse("etcp://7"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        setting.findViewById(R.id.setting_rl_checkup).performClick();
        return setting;
    }

    @Test
    public void newerVersionOpensTheUpgradeDialog() {
        SettingActivity setting = checkUpdates("0.0.0");
        UpgradeDialogFragment[] dialog = new UpgradeDialogFragment[1];
        Jobs.waitFor(() -> (dialog[0] = (UpgradeDialogFragment) setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog")) != null
                && dialog[0].getView() != null);
        View v = dialog[0].getView();
        assertEquals("示例新版本说明", ((TextView) v.findViewById(R.id.tv_upgrade_text)).getText().toString());
        assertEquals("0.0.1", ETCPApplication.updateQuery.getData().getVersion());
        View close = v.findViewById(R.id.iv_close);
        assertEquals("an optional upgrade can be closed", View.VISIBLE, close.getVisibility());
        close.performClick();
        Jobs.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog") == null);
    }

    @Test
    public void aDownloadedPackageIsOfferedOnlyWhenItsMd5Matches() throws Exception {
        SettingActivity setting = checkUpdates("0.0.0");
        UpgradeDialogFragment[] dialog = new UpgradeDialogFragment[1];
        Jobs.waitFor(() -> (dialog[0] = (UpgradeDialogFragment) setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog")) != null
                && dialog[0].getView() != null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File apk = new File(EtcpDownloadManager.DOWNLOAD_DIR, "0.0.1.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertTrue(UploadDialog.getFileMD5(apk).equalsIgnoreCase(ABC_MD5));

        ETCPApplication.updateQuery.getData().setMd5("0123456789abcdef0123456789abcdef");
        dialog[0].getView().findViewById(R.id.tv_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a damaged package is not offered", setting.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment"));

        ETCPApplication.updateQuery.getData().setMd5(ABC_MD5.toUpperCase());
        dialog[0].getView().findViewById(R.id.tv_upgrade).performClick();
        Jobs.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment") != null);
        apk.delete();
    }

    @Test
    public void sameVersionSaysItIsTheLatest() {
        SettingActivity setting = checkUpdates("0.0.1");
        Jobs.waitFor(() -> app.getString(R.string.setting_checkup_status_no_message).equals(Jobs.toast()));
        assertEquals("0", ETCPApplication.updateQuery.getData().getType());
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog"));
    }
}
