/*
 * Walks one signed-in user through binding a credit card, then through the card list, unbinding
 * and binding a second card. Binding crosses three screens in order: the card number, then the
 * card and holder details, then the phone and SMS code. bind() carries each step from the add-card
 * screen to the list, first checking that a too-short number is refused and, when asked, that a
 * wrong code is refused. onlyCard() checks that the list holds exactly one card. PHONE is both the
 * signed-in account and the number the code is sent to.
 */
package com.VelveVia.yc.activity.pay;

import static com.VelveVia.yc.activity.mine.MineJobs.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.mine.MineActivity;
import com.VelveVia.yc.activity.mine.MineJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Job 24: a credit card bound through its number, holder's details and SMS code; listed, unbound, and another bound. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardJobTest {
    private static final String PHONE = "13800000241";

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    /**
     * Signs out before the backend stops, so the next test does not begin signed in.
     */
    @After
    public void tearDown() {
        MineJobs.signOut();
        Backend.stop();
    }

    /**
     * Sets the text directly, with no key events, so each screen sees only the final value when
     * its button is clicked.
     */
    private static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** From the add-card screen to the card list; a wrong SMS code first when asked. */
    private static MyCreditCardListActivity bind(AddCreditCardActivity add, String card, boolean wrongCodeFirst) {
        // Only the first 10 digits go in first: the screen must answer with the
        // input_credit_card_info_text toast and stay open before the full number is typed.
        type(add, R.id.credit_card_edittext, card.substring(0, 10));
        add.findViewById(R.id.next_step_button).performClick();
        Jobs.waitFor(() -> Jobs.toast().equals(add.getString(R.string.input_credit_card_info_text)));
        type(add, R.id.credit_card_edittext, card);
        add.findViewById(R.id.next_step_button).performClick();
        CreditCardInfoActivity info = Jobs.next(add, CreditCardInfoActivity.class);
        assertEquals("测试银行", text(info, R.id.card_info_bank_textview));
        // The tail shown is the last four digits, for example "6225880112345678" gives "5678".
        assertEquals(card.substring(card.length() - 4), text(info, R.id.card_info_tail_number_textview));
        type(info, R.id.name_edittext, "张三");
        type(info, R.id.id_card_edittext, "110101199001011234");
        type(info, R.id.expire_edittext, "1228");
        type(info, R.id.card_cvv2_edittext, "123");
        info.findViewById(R.id.next_step_button).performClick();
        CreditCardPhoneVerifycodeActivity verify = Jobs.next(info, CreditCardPhoneVerifycodeActivity.class);
        type(verify, R.id.phone_edittext, PHONE);
        verify.findViewById(R.id.btn_send_verify).performClick();
        // The code field is filled only after the sent toast appears, so the completion click
        // follows a finished send.
        Jobs.waitFor(() -> Jobs.toast().equals(verify.getString(R.string.verifycode_already_sent_info_text)));
        if (wrongCodeFirst) {
            // A code other than Backend.SMS_CODE, which must be refused with 验证码错误 while the
            // screen stays open for the right code.
            type(verify, R.id.verify_code_edittext, "654321");
            verify.findViewById(R.id.complete_bind_button).performClick();
            Jobs.waitFor(() -> Jobs.toast().equals("验证码错误"));
        }
        type(verify, R.id.verify_code_edittext, Backend.SMS_CODE);
        verify.findViewById(R.id.complete_bind_button).performClick();
        // The right code leads on to the card list, which the caller checks.
        return Jobs.next(verify, MyCreditCardListActivity.class);
    }

    private static View onlyCard(MyCreditCardListActivity list, String tail) {
        ListView lv = list.findViewById(R.id.my_credit_card_list);
        // Waits for exactly one entry; the row is then built through the adapter rather than found
        // on screen, so its fields can be read at once.
        Jobs.waitFor(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("测试银行", text(row, R.id.bank_textview));
        assertEquals(tail, text(row, R.id.card_no_textview));
        // With a card bound, the add-card link is hidden; the test checks that it shows again once
        // the list is empty.
        assertEquals(View.GONE, list.findViewById(R.id.add_crdit_card_ll).getVisibility());
        return row;
    }

    @Test
    public void aCardIsBoundWithTheRightCodeListedUnboundAndAnotherBound() throws Exception {
        MineJobs.signIn(PHONE);
        MineActivity mine = MineJobs.tab(2);
        mine.findViewById(R.id.mine_credit_card).performClick();
        // The first card goes through the wrong-code branch; the second card, bound below, goes
        // straight through.
        MyCreditCardListActivity list = bind(Jobs.next(mine, AddCreditCardActivity.class), "6225880112345678", true);
        onlyCard(list, "5678").findViewById(R.id.unbind_button).performClick();
        // The confirm button of the dialog that the unbind click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        ListView lv = list.findViewById(R.id.my_credit_card_list);
        Jobs.waitFor(() -> lv.getAdapter().getCount() == 0);
        Jobs.waitFor(() -> Jobs.toast().equals(list.getString(R.string.card_succeed_unbinded_info_text)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.add_crdit_card_ll).getVisibility());
        // On the empty list, the add-card entry is reached by its title text.
        Jobs.touch(list.getWindow().getDecorView(), list.getString(R.string.add_credit_card_title_text));
        onlyCard(bind(Jobs.next(list, AddCreditCardActivity.class), "4392260012349876", false), "9876");
        MineActivity again = MineJobs.tab(2);
        // The mine tab is opened again so its header reflects the card now bound.
        Jobs.waitFor(() -> "已绑定信用卡".equals(text(again, R.id.mine_head_credit_card_text)));
    }
}
