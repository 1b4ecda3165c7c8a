/*
 * Runs the user-profile screen against a backend set up per test, with the same account signed in
 * each time. Every test builds UserProfileActivity through open(), which waits until the profile
 * has loaded, and reads rows back through content(). editProfile and badNicknameIsRefused save
 * from the page and then reopen it, so their final checks show what the server kept rather than
 * what the first page still displays. avatarFromGallery reaches the profile from the main screen
 * instead and drives the gallery pick and crop results by hand, then checks the head image URL
 * kept by UserManager.
 */
package com.VelveVia.yc.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.LoginJobTest;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.crop.CropImageActivity;
import com.VelveVia.yc.util.Navigator;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.VelveVia.yc.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Logging out before signing in means each test starts as this one account, whatever the
     * previous test left signed in.
     */
    @Before
    public void server() throws Exception {
        Jobs.server();
        UserManager.logout();
        LoginJobTest.signIn("13800138001");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** Nickname, sex and birthday are saved to the server and shown again when the profile reopens. */
    @Test
    public void editProfile() {
        UserProfileActivity p = open();
        DefaultOptionItemView nick = p.findViewById(R.id.view_nike);
        // Each row is tapped by its label text before its edit field is filled.
        Jobs.tapRow(nick, "昵称");
        nick.getEdConent().setText("老王");
        // The latest dialog is the gender picker the tap just opened; index 1 is what the reopened
        // page later shows as the woman string.
        Jobs.tapRow(p.findViewById(R.id.view_gender), "性别");
        Dialog gender = ShadowDialog.getLatestDialog();
        ((WheelView) gender.findViewById(R.id.wv_gender)).setCurrentItem(1);
        gender.findViewById(R.id.btn_ok).performClick();
        Jobs.tapRow(p.findViewById(R.id.view_brither), "生日");
        // The assertion below expects wheel indices 90, 4 and 19 to read 1990-05-20, so the month
        // and day wheels count index 0 as 1.
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.year)).setCurrentItem(90);
        ((WheelView) date.findViewById(R.id.month)).setCurrentItem(4);
        ((WheelView) date.findViewById(R.id.day)).setCurrentItem(19);
        Jobs.tapRow(date.findViewById(R.id.ll_affirm), "确定");
        assertEquals("1990-05-20", content(p, R.id.view_brither));
        // The save button is found by its text anywhere in the window; waiting for isFinishing
        // ties the next steps to the save having finished and closed the page.
        com.VelveVia.yc.activity.SignedIn.byText(p.getWindow().getDecorView(), p.getString(R.string.save)).performClick();
        Jobs.waitFor(p::isFinishing);

        UserProfileActivity again = open();
        // The nickname is polled rather than asserted, because open() only waits for the phone
        // row.
        Jobs.waitFor(() -> "老王".equals(content(again, R.id.view_nike)));
        assertEquals(again.getString(R.string.woman), content(again, R.id.view_gender));
        assertEquals("1990-05-20", content(again, R.id.view_brither));
    }

    /** A nickname with a sign in it is refused: nothing is sent and the page stays open. */
    @Test
    public void badNicknameIsRefused() {
        UserProfileActivity p = open();
        // The nickname before the edit, to compare with a freshly opened page at the end.
        String before = content(p, R.id.view_nike);
        DefaultOptionItemView nick = p.findViewById(R.id.view_nike);
        nick.getEdConent().setText("王!");
        com.VelveVia.yc.activity.SignedIn.byText(p.getWindow().getDecorView(), p.getString(R.string.save)).performClick();
        Jobs.waitFor(() -> true);
        assertFalse(p.isFinishing());
        // A newly built page reloads the profile, so seeing the old nickname there shows the
        // refused value was not stored.
        assertEquals(before, content(open(), R.id.view_nike));
    }

    /** From the me tab's head picture, a picture picked from the gallery and cropped is uploaded; the profile then holds the server's head image. */
    @Test
    public void avatarFromGallery() throws Exception {
        com.VelveVia.yc.activity.MainActivity main = Jobs.startMain();
        Jobs.meTab(main);
        // The me tab may build its views later, so the head picture is waited for before it is
        // tapped.
        Jobs.waitFor(() -> main.findViewById(R.id.iv_head) != null);
        Jobs.tapShown(main.findViewById(R.id.iv_head)); // the head picture leads to the profile
        UserProfileActivity p = Jobs.next(main, UserProfileActivity.class);
        // A fake gallery is registered for image picks, so the package manager finds a handler for
        // the pick intent the profile starts.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(p.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        Jobs.tapShown(p.findViewById(R.id.iv_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 80 x 80 PNG in the cache directory, so the file behind the returned URI can be
        // decoded.
        File photo = new File(p.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result carries the file URI, which leads the profile to start the crop screen
        // next.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(p).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen never runs here, so the picture is copied to the output path it was
        // given before its result is delivered.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The URL is empty before the crop result arrives, so the later match can only come from
        // this upload.
        assertEquals("", UserManager.getHeadImageUrl());
        shadowOf(p).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // The server's head URL is built from the user id followed by a dash, which this prefix
        // check relies on.
        Jobs.waitFor(() -> UserManager.getHeadImageUrl().startsWith("https://images.example/head/" + UserManager.getUserId() + "-"));
    }

    /**
     * The profile is opened from a URI resolved by Navigator, as a link would open it; the phone
     * row showing the signed-in number marks the load as done.
     */
    private static UserProfileActivity open() {
        UserProfileActivity p = Robolectric.buildActivity(UserProfileActivity.class,
                Navigator.instance.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse("etcp://11"))).setup().get();
        Jobs.waitFor(() -> "13800138001".equals(content(p, R.id.view_phone)));
        return p;
    }

    /**
     * Reads the content text of an option row, not its label.
     */
    private static String content(UserProfileActivity p, int id) {
        return ((DefaultOptionItemView) p.findViewById(id)).getTvContent().getText().toString();
    }
}
