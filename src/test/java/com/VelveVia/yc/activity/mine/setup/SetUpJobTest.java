/*
 * Tests the settings area. One test applies a refund against a 50.00 balance. Another logs out
 * from the settings, then tries a second logout while signed out. The others run the version check
 * against the server and send feedback. Every test except the version check signs in first. The
 * logout test reads the host through MenuActivity.menuActivity, which MineJobs.open has just
 * built.
 */
package com.VelveVia.yc.activity.mine.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MenuActivity;
import com.VelveVia.yc.activity.mine.MineJobs;
import com.VelveVia.yc.db.user.ETCPSQUser;
import com.VelveVia.yc.activity.mine.SetUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SetUpJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    @Test
    public void refundsPartOfTheBalanceButNotMoreThanIt() throws Exception {
        // TESTKEY50 puts the 50.00 on the balance that the refund screen waits to show.
        String id = MineJobs.signIn("13800000043");
        MineJobs.redeem(id, "TESTKEY50");
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        TextView money = refund.findViewById(R.id.refund_money);
        Jobs.waitFor(() -> "50.00".equals(money.getText().toString()));
        EditText amount = refund.findViewById(R.id.enter_refund_money);
        // 60 is above the 50.00 balance and is refused at once with 总金额不足, with no wait.
        amount.setText("60");
        refund.findViewById(R.id.determine_refunds).performClick();
        assertEquals("总金额不足", ShadowToast.getTextOfLatestToast());
        // A reason is picked as well; refunding 20 of 50 leaves 30.00, which a freshly built
        // screen reads back.
        amount.setText("20");
        refund.findViewById(R.id.refund_reason_02).performClick();
        refund.findViewById(R.id.determine_refunds).performClick();
        Jobs.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        RefundActivity again = Robolectric.buildActivity(RefundActivity.class).setup().get();
        Jobs.waitFor(() -> "30.00".equals(((TextView) again.findViewById(R.id.refund_money)).getText().toString()));
    }

    @Test
    public void logsOutAndShowsTheHostOnItsMineTab() throws Exception {
        MineJobs.signIn("13800000046");
        SetUpActivity settings = MineJobs.open(R.id.mine_goto_setup, SetUpActivity.class);
        MenuActivity host = MenuActivity.menuActivity;
        // Moved to tab 0 so the switch to tab 2 after logout can be seen.
        host.getTabHost().setCurrentTab(0);
        settings.findViewById(R.id.set_up_user_back).performClick();
        MineJobs.click(MineJobs.dialog(settings, "custom-tag"), "确定");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        Jobs.waitFor(() -> host.getTabHost().getCurrentTab() == 2);
        // After logout no user key is left in the local user table.
        assertNull(new ETCPSQUser(settings).selectKey());
        // Signed out, the second attempt only warns in the dialog; after 确定 no toast is added and
        // the screen stays open.
        SetUpActivity signedOut = MineJobs.open(R.id.mine_goto_setup, SetUpActivity.class);
        signedOut.findViewById(R.id.set_up_user_back).performClick();
        View notice = MineJobs.dialog(signedOut, "custom-tag");
        // The count is taken before confirming, so a toast from a second logout would change it.
        int toasts = ShadowToast.shownToastCount();
        ArrayList<View> message = new ArrayList<>();
        notice.findViewsWithText(message, "您尚未登录,无法退出!", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(message.isEmpty());
        MineJobs.click(notice, "确定");
        assertEquals("signed out: no second logout", toasts, ShadowToast.shownToastCount());
        assertFalse(signedOut.isFinishing());
    }

    /** The current install is offered nothing; an older one the server's version with its text. */
    @Test
    public void checksForANewerVersion() {
        SetUpActivity settings = MineJobs.open(R.id.mine_goto_setup, SetUpActivity.class);
        // With the install at 0.0.1 the check finds nothing new; at 0.0.0 the server's 0.0.1 is
        // newer and offered.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "0.0.1";
        settings.findViewById(R.id.set_up_check_updates).performClick();
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "0.0.0";
        settings.findViewById(R.id.set_up_check_updates).performClick();
        Jobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Idling a second gives any late dialog from the first check time to appear, so a single
        // shown dialog means the first check offered none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本 0.0.1", offer.getTitle().toString());
        assertEquals("示例新版本说明", offer.getMessage().toString());
    }

    @Test
    public void sendsFeedbackFromTheSettings() throws Exception {
        MineJobs.signIn("13800000044");
        SetUpActivity settings = MineJobs.open(R.id.mine_goto_setup, SetUpActivity.class);
        settings.findViewById(R.id.set_up_feedback).performClick();
        FeedBackActivity feedback = Jobs.next(settings, FeedBackActivity.class);
        // Sending with the box empty is refused at once with a toast.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        EditText text = feedback.findViewById(R.id.feedback_edit);
        text.setText("缴费后抬杆太慢");
        feedback.findViewById(R.id.feedback_send).performClick();
        Jobs.waitFor(() -> "谢谢您的宝贵意见，我们会非常认真地对待！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send also clears the box.
        assertEquals("", text.getText().toString());
    }
}
