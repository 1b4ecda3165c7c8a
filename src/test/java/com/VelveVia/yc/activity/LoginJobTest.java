/*
 * Exercises SMS login on LoginActivity against Backend, and each test here starts logged out. It
 * covers the phone field rule, the SMS code dialog, and the picture code dialog the server asks
 * for on a second request. It also checks the screen a login link opens once login succeeds.
 * askCode is the shared path: it types a number, taps next, waits for VerificationCodeDialog and
 * checks that the dialog shows the number without spaces. The public signIn overloads reuse that
 * path so other tests can sign in.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.user.UserProfileActivity;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.util.PushUtils;
import com.VelveVia.yc.view.NumberInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        UserManager.logout();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** A push link that needs login: phone, wrong then right SMS code, then the linked profile screen. */
    @Test
    public void smsLoginOpensTheLinkedScreen() {
        MainActivity main = Jobs.startMain();
        PushUtils.startPushIntent(main, "{\"data\":\"etcp://11?login=1\"}");
        SchemeFilterActivity filter = Jobs.next(main, SchemeFilterActivity.class);
        LoginActivity login = Jobs.next(filter, LoginActivity.class);
        View next = login.findViewById(R.id.btn_next);
        // Next stays disabled while the phone field is empty.
        assertFalse(next.isEnabled());
        // A spaced number such as "138 0013 8001" is accepted, and askCode checks that the dialog
        // shows it as 13800138001.
        View code = askCode(login, "138 0013 8001");
        TextView error = code.findViewById(R.id.tv_error_msg);
        type(code, "000000");
        Jobs.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        // A wrong code must sign no one in, so UserManager still reports an empty user id.
        assertEquals("", UserManager.getUserId());
        type(code, Backend.SMS_CODE);
        Jobs.waitFor(login::isFinishing);
        String first = UserManager.getUserId();
        assertFalse(first.isEmpty());
        assertEquals("13800138001", UserManager.getPhone());
        Jobs.next(login, UserProfileActivity.class);

        // Logging out and signing in with another number must give a different user id and phone.
        UserManager.logout();
        signIn("13900139002");
        assertNotEquals(first, UserManager.getUserId());
        assertEquals("13900139002", UserManager.getPhone());
    }

    /** Asked again before signing in, the server wants a picture code: a wrong one is refused, the right one sends the SMS. */
    @Test
    public void pictureCodeBeforeASecondSms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Backs out of the code dialog without entering a code, so the next request for the same
        // number counts as a second one.
        Jobs.tapShown(askCode(login, "13800138003").findViewById(R.id.iv_back));
        Jobs.waitFor(() -> code(login) == null);
        login.findViewById(R.id.btn_next).performClick();
        // Tapping next again must now show ImgVerificationCodeDialog instead of the SMS dialog.
        Jobs.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("ImgVerificationCodeDialog") != null);
        View pic = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ImgVerificationCodeDialog")).getView();
        ImageView img = pic.findViewById(R.id.iv_qr_code);
        Jobs.waitFor(() -> img.getDrawable() != null);
        // Keeping the first drawable lets the wait below detect that a wrong answer loads a new
        // picture.
        Object first = img.getDrawable();
        type(pic, "000000");
        TextView error = pic.findViewById(R.id.tv_error_msg);
        Jobs.waitFor(() -> error.getVisibility() == View.VISIBLE && img.getDrawable() != first);
        assertEquals("图形验证码错误", error.getText().toString());
        // A wrong picture code must not open the SMS dialog.
        assertNull(code(login));
        type(pic, Backend.PIC_CODE);
        Jobs.waitFor(() -> code(login) != null);
        // Idles the main looper for one second of clock time after the dialog appears, as askCode
        // does, before the code is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(code(login), Backend.SMS_CODE);
        Jobs.waitFor(login::isFinishing);
        assertEquals("13800138003", UserManager.getPhone());
    }

    /** Next stays off until eleven digits starting with 1; a wrong prefix shows the hint. */
    @Test
    public void phoneRule() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone_number);
        // Seven digits are too few, so next stays off.
        phone.setText("1380013");
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());
        // Eleven digits starting with 2 break the prefix rule, so next stays off and the tv_toast
        // hint is shown.
        phone.setText("23800138001");
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_toast).getVisibility());
        assertTrue("the hint has its word", ((TextView) login.findViewById(R.id.tv_toast)).length() > 0);
        phone.setText("13800138001");
        assertTrue(login.findViewById(R.id.btn_next).isEnabled());
        // A valid number hides the hint as INVISIBLE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_toast).getVisibility());
    }

    /** Signs in through the login screen with the stand-in server's SMS code. */
    public static void signIn(String phone) {
        // setup() lays out a fresh LoginActivity, so its field and button exist and are shown
        // before askCode taps them.
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    /** Signs in on that login screen. */
    public static void signIn(LoginActivity login, String phone) {
        type(askCode(login, phone), Backend.SMS_CODE);
        // The wait relies on LoginActivity finishing once the login succeeds.
        Jobs.waitFor(login::isFinishing);
    }

    /**
     * Returns the SMS dialog's view, or null while no VerificationCodeDialog fragment is attached
     * or its view has not been created yet.
     */
    private static View code(LoginActivity login) {
        DialogFragment d = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("VerificationCodeDialog");
        return d == null ? null : d.getView();
    }

    private static View askCode(LoginActivity login, String number) {
        EditText phone = login.findViewById(R.id.et_phone_number);
        Jobs.tapShown(phone); // the field a user types the number into
        phone.setText(number);
        Jobs.tapShown(login.findViewById(R.id.btn_next));
        Jobs.waitFor(() -> code(login) != null);
        View v = code(login);
        // Lets one second of main-looper time pass after the dialog appears, before its fields are
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Spaces are stripped before comparing, so "138 0013 8001" must show as "13800138001".
        assertEquals(number.replace(" ", ""), ((TextView) v.findViewById(R.id.tv_phone_number)).getText().toString());
        return v;
    }

    /**
     * The SMS dialog and the picture dialog both hold their input in a NumberInputView with id
     * et_phone_number, and the code is entered by setting its EditText's text.
     */
    private static void type(View code, String text) {
        ((NumberInputView) code.findViewById(R.id.et_phone_number)).getEditText().setText(text);
    }
}
