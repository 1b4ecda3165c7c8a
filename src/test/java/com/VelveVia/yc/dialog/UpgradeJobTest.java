package com.VelveVia.yc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.Service.UpdataService;
import com.VelveVia.yc.activity.SettingActivity;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.VelveVia.yc.help.UpgradeHelper;
import com.VelveVia.yc.util.EtcpDownloadManager;
import com.VelveVia.yc.util.Navigator;
import com.lorrodex.base.util.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;

/** Job 53: "check for updates" in the settings asks the server; a newer version opens the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {
    /**
     * The Robolectric application shared by every test; the package info and permissions set on it
     * are what the app's code reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Jobs.server() starts the backend that answers the app's requests, and stop() ends it
        // after each test. updateQuery is static, so it is cleared to keep an earlier test's
        // answer out of this one.
        Jobs.server();
        ETCPApplication.updateQuery = null;
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /**
     * Sets the version the app reports as installed, opens settings as an etcp link resolves it
     * and taps the check-updates row. The answer arrives asynchronously, so callers wait on its
     * effects rather than reading them at once.
     */
    private SettingActivity checkUpdates(String installedVersion) {
        // "0.0.0" makes the server's 0.0.1 newer and opens the dialog; "0.0.1" makes it equal and
        // gives the no-update toast.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = installedVersion;
        Intent intent = Navigator.instance.resolveIntent(app, Uri.parse("etcp://7"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        Jobs.tapRow(setting.findViewById(R.id.setting_rl_checkup), "检查更新");
        return setting;
    }

    @Test
    public void newerVersionOpensTheUpgradeDialog() {
        SettingActivity setting = checkUpdates("0.0.0");
        UpgradeDialogFragment[] dialog = new UpgradeDialogFragment[1];
        // The one-element array lets the lambda keep the fragment it finds. The wait also requires
        // its view, because the fragment can be in the manager before its view exists.
        Jobs.waitFor(() -> (dialog[0] = (UpgradeDialogFragment) setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog")) != null
                && dialog[0].getView() != null);
        View v = dialog[0].getView();
        assertEquals("示例新版本说明", ((TextView) v.findViewById(R.id.tv_upgrade_text)).getText().toString());
        assertEquals("0.0.1", ETCPApplication.updateQuery.getData().getVersion());
        View close = v.findViewById(R.id.iv_close);
        Jobs.waitFor(() -> close.getWidth() > 0); // a frame lays the dialog out
        assertTrue("an optional upgrade can be closed", Jobs.onScreen(close));
        close.performClick();
        // Closing dismisses the dialog and removes the fragment asynchronously, so the test waits
        // for the tag to disappear instead of checking right after the click.
        Jobs.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog") == null);
    }

    @Test
    public void newerVersionDownloadsAndIsOfferedOnlyWhenItsMd5Matches() throws Exception {
        SettingActivity setting = checkUpdates("0.0.0");
        UpgradeDialogFragment[] dialog = new UpgradeDialogFragment[1];
        Jobs.waitFor(() -> (dialog[0] = (UpgradeDialogFragment) setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog")) != null
                && dialog[0].getView() != null);
        // The download goes to external storage, so both storage permissions are granted before
        // the tap. Deleting any earlier 0.0.1.apk makes the first tap start a download rather than
        // find an existing file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(EtcpDownloadManager.DOWNLOAD_DIR, "0.0.1.apk").delete();
        View upgrade = dialog[0].getView().findViewById(R.id.tv_upgrade);
        upgrade.performClick();
        Jobs.waitFor(() -> "已开始下载,请到通知栏查看进度".equals(Jobs.toast()));
        // The system download manager is a device service: here the test fetches what was enqueued.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last enqueued request is the one this tap made. Its URI must be the server's url and
        // its destination the version-named file in DOWNLOAD_DIR.
        DownloadManager.Request asked = downloads.getRequest(downloads.getRequestCount() - 1);
        assertEquals(ETCPApplication.updateQuery.getData().getUrl(), shadowOf(asked).getUri().toString());
        File apk = new File(shadowOf(asked).getDestination().getPath());
        assertEquals(new File(EtcpDownloadManager.DOWNLOAD_DIR, "0.0.1.apk").getAbsolutePath(), apk.getAbsolutePath());
        // The shadow manager enqueues but fetches nothing, so the test copies the bytes from the
        // request's URL into the destination, as a finished download would leave them.
        try (InputStream in = new URL(shadowOf(asked).getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath());
        }

        // Keeps the real hash and puts a different one in its place, so the next tap finds the
        // file but its MD5 does not match.
        String md5 = ETCPApplication.updateQuery.getData().getMd5();
        ETCPApplication.updateQuery.getData().setMd5("0123456789abcdef0123456789abcdef");
        upgrade.performClick();
        // Runs the work the click posted, so the checks below see its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a damaged package is not offered", setting.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment"));
        assertFalse("a damaged package is deleted", apk.exists());
        assertEquals("and downloaded again", 2, downloads.getRequestCount());
        // The mismatch deleted the file and enqueued a second request, so the package is copied in
        // again for that request.
        try (InputStream in = new URL(shadowOf(asked).getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath());
        }

        // Restoring the real hash in upper case shows the comparison ignores letter case. With a
        // match the install dialog opens and no third request is made.
        ETCPApplication.updateQuery.getData().setMd5(md5.toUpperCase());
        upgrade.performClick();
        Jobs.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment") != null);
        assertEquals("no third download", 2, downloads.getRequestCount());
        // "现在安装" starts an ACTION_VIEW of an APK. Its data URI is queried through the content
        // resolver, and the display name and size it reports must match the downloaded file.
        Jobs.tap(((DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("DefaultDialogFragment")).getView(), "现在安装");
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (Cursor c = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            c.moveToFirst();
            assertEquals("the installer is handed the downloaded package", "0.0.1.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        // Removes the package so the next run's first tap downloads again.
        apk.delete();
    }

    /** UpgradeHelper and UpdataService have no caller in the code: the helper runs on a host, the service by its intent. */
    @Test
    public void upgradeHelperOffersTheNewerVersionAndUpdataServiceDownloadsIt() throws Exception {
        // The same installed-version setup as checkUpdates, but the host activity is built without
        // an intent.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.0.0";
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dialog only proves the answer arrived; the url and md5 the helper stored are then
        // read for the service and the hash check.
        UpgradeHelper.INSTANCE.checkUpgrade(host);
        Jobs.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("upgradeDialog") != null);
        UpdateQueryEntity.UpdateQueryData data = ETCPApplication.updateQuery.getData();

        // Starts the service with only the URL extra, using flags 0 and start id 1. The service
        // ends by starting the installer on the file it wrote, and that file's MD5 must equal the
        // server's.
        Intent download = new Intent(app, UpdataService.class).putExtra(UpdataService.EXTRA_URL, data.getUrl());
        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        Jobs.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(data.getMd5(), MD5Utils.getFileMD5(new File(install[0].getData().getPath())));

        // Raising the installed version to the server's 0.0.1 makes the same helper call end in
        // the no-update toast.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.0.1";
        UpgradeHelper.INSTANCE.checkUpgrade(host);
        Jobs.waitFor(() -> app.getString(R.string.setting_checkup_status_no_message).equals(Jobs.toast()));
    }

    @Test
    public void sameVersionSaysItIsTheLatest() {
        // With equal versions the answer's type is "0", the toast says there is no update and no
        // dialog is added.
        SettingActivity setting = checkUpdates("0.0.1");
        Jobs.waitFor(() -> app.getString(R.string.setting_checkup_status_no_message).equals(Jobs.toast()));
        assertEquals("0", ETCPApplication.updateQuery.getData().getType());
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("upgradeDialog"));
    }
}
