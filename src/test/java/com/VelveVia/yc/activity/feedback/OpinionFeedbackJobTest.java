/*
 * Sends written feedback through the feedback hub's form and reads it back in the record list,
 * against a backend started before each test and stopped after it, under a freshly signed-in user.
 * The send helper opens the form from the hub, optionally ticks a type, types the message and
 * submits, then waits for either the form to close or a toast. The tests then check the list's
 * order and type words, or the refusal toasts and the empty list.
 */
package com.VelveVia.yc.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.FeedbackRecordActivity;
import com.VelveVia.yc.activity.OnlineFeedbackActivity;
import com.VelveVia.yc.activity.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackJobTest {

    @Before
    public void server() throws Exception {
        Jobs.server();
        SignedIn.user("13800000047");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    private void send(MyFeedBackActivity hub, String type, String text) {
        // Cleared first so the wait below, and the caller's toast check, see only this
        // submission's toast.
        ShadowToast.reset();
        Jobs.tapRow(hub.findViewById(R.id.ll_suggest), "意见反馈");
        OnlineFeedbackActivity form = Jobs.next(hub, OnlineFeedbackActivity.class);
        // A null type leaves every type unticked, which the refusal test relies on.
        if (type != null) {
            Jobs.tap(form.findViewById(R.id.online_feedback_radio_group), type); // the type's word, as a user ticks it
        }
        ((EditText) form.findViewById(R.id.online_feedback_et_message)).setText(text);
        form.findViewById(R.id.online_feedback_btn_submite).performClick();
        // Finishing means the form accepted the feedback; a toast means it refused it.
        Jobs.waitFor(() -> form.isFinishing() || !Jobs.toast().isEmpty());
    }

    @Test
    public void twoOpinionsAreSentAndListed() {
        MyFeedBackActivity hub = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        send(hub, "缴费问题", "停车场入口太窄");
        send(hub, "优惠券", "缴费后道闸未抬起");
        Jobs.tapRow(hub.findViewById(R.id.view_suggest_feedback), "我的反馈");
        FeedbackRecordActivity records = Jobs.next(hub, FeedbackRecordActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.feedback_record_list)).getRefreshableView();
        // The adapter count includes header and footer views, so two entries need two plus those
        // extra rows.
        Jobs.waitFor(() -> list.getAdapter().getCount() >= 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Newest first: the second opinion sent sits at position 0.
        assertEquals("缴费后道闸未抬起", text(list, 0, R.id.feedback_record_listview_item_tv_feedback));
        assertEquals("停车场入口太窄", text(list, 1, R.id.feedback_record_listview_item_tv_feedback));
        assertTrue(text(list, 0, R.id.feedback_record_listview_item_tv_type).contains("优惠券")); // the type word, not its code
        assertTrue(text(list, 1, R.id.feedback_record_listview_item_tv_type).contains("缴费问题"));
    }

    private static String text(ListView list, int i, int id) {
        // Positions are shifted by the header count so index 0 is the first real entry; passing
        // null builds a fresh row view on each call.
        return ((TextView) list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list)
                .findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyMessageOrNoTypeIsRefused() {
        MyFeedBackActivity hub = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        // An empty message with a type ticked is refused before anything is sent.
        send(hub, "账户问题", "");
        assertEquals(hub.getString(R.string.online_feedback_error_msg_no_input_msg), Jobs.toast());
        send(hub, null, "没有选择类型");
        assertEquals(hub.getString(R.string.online_feedback_error_msg_no_select_item), Jobs.toast());
        // Neither refused opinion reached the server, so the new user's record list is empty.
        FeedbackRecordActivity records = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        TextView empty = records.findViewById(R.id.feedback_record_empty_list_view);
        Jobs.waitFor(() -> empty.getText().length() > 0);
        assertEquals(records.getString(R.string.feedback_record_empty_message_no_data), empty.getText().toString());
        assertTrue(records.findViewById(R.id.feedback_record_btn_new).isEnabled());
    }
}
