/*
 * Tests the parking card screens: the list, deleting by long press, and binding a card read from a
 * generated QR frame, plus two bindings the server refuses. Cards are seeded by posting
 * BIND_PARKING_CARD for a user made with SignedIn.user. The list is then read through its adapter
 * with card. frame turns text into a luminance plane for CaptureActivity.decodeFrame, which leads
 * on to BindingParkingCardActivity and back to the list.
 */
package com.VelveVia.yc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.parking.ParkingCardTypeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrodex.base.config.UrlConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ParkingCardsJobTest {
    @Rule
    public final Jobs.Server server = new Jobs.Server();

    /** A camera frame's luminance plane showing a QR code of the text. */
    public static byte[] frame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] y = new byte[size * size];
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                y[i * size + j] = (byte) (m.get(j, i) ? 0 : 255);
            }
        }
        return y;
    }

    private static String card(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_tv02)).getText().toString();
    }

    @Test
    public void listsDeletesAndBindsAScannedCard() throws Exception {
        String id = SignedIn.user("13800000281");
        SignedIn.post(UrlConfig.BIND_PARKING_CARD, "userId=" + id + "&cardNumber=P1001&type=0");
        SignedIn.post(UrlConfig.BIND_PARKING_CARD, "userId=" + id + "&cardNumber=P1002&type=1");
        MyParkingCardActivity cards = Robolectric.buildActivity(MyParkingCardActivity.class).setup().get();
        ListView list = cards.findViewById(R.id.my_paring_card_listview);
        // The adapter holds one row more than there are cards, so two seeded cards give three
        // rows. After the delete, that extra row sits at position 1, which is the row tapped to
        // open ParkingCardTypeActivity.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("P1001", card(list, 0));
        assertEquals("P1002", card(list, 1));

        // Calls the long-click listener directly for the first row, then confirms the dialog it
        // shows with that dialog's right button.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.right_button).performClick();
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("P1002", card(list, 0));

        list.performItemClick(null, 1, 1);
        ParkingCardTypeActivity type = Jobs.next(cards, ParkingCardTypeActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.touch(type.getWindow().getDecorView(), type.getString(R.string.wukong_card_name_text));
        CaptureActivity scan = Jobs.next(type, CaptureActivity.class);
        // A frame with no code decodes to null and moves nowhere, while the generated 150-pixel
        // frame decodes to P2001 and leads to the binding screen.
        assertNull(scan.decodeFrame(new byte[200 * 200], 200, 200));
        assertEquals("P2001", scan.decodeFrame(frame("P2001", 150), 150, 150));
        BindingParkingCardActivity bind = Jobs.next(scan, BindingParkingCardActivity.class);
        // The binding screen must show the card_num label followed by the scanned number.
        assertEquals(bind.getString(R.string.card_num) + "P2001", ((TextView) bind.findViewById(R.id.text_card_num)).getText().toString());
        bind.findViewById(R.id.binding_onecard_btn).performClick();
        cards = Jobs.next(bind, MyParkingCardActivity.class);
        ListView list2 = cards.findViewById(R.id.my_paring_card_listview);
        Jobs.waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 3);
        // In the reloaded list, P2001 must be at position 1.
        assertEquals("P2001", card(list2, 1));
    }

    /** The 一卡通 row opens the binding screen with no card number (none is passed or typed there): the server refuses it. */
    @Test
    public void theOneCardRowBindsNoNumber() throws Exception {
        SignedIn.user("13800000283");
        ParkingCardTypeActivity type = Robolectric.buildActivity(ParkingCardTypeActivity.class).setup().get();
        Jobs.touch(type.getWindow().getDecorView(), type.getString(R.string.onecard_name_text));
        BindingParkingCardActivity bind = Jobs.next(type, BindingParkingCardActivity.class);
        bind.findViewById(R.id.binding_onecard_btn).performClick();
        Jobs.waitFor(() -> "缺少参数 cardNumber".equals(Jobs.toast()));
        // The server's refusal keeps the binding screen open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void bindingACardTwiceShowsTheServersRefusal() throws Exception {
        String id = SignedIn.user("13800000282");
        SignedIn.post(UrlConfig.BIND_PARKING_CARD, "userId=" + id + "&cardNumber=P1001&type=0");
        BindingParkingCardActivity bind = Robolectric.buildActivity(BindingParkingCardActivity.class,
                new android.content.Intent().putExtra("pid", "P1001")).setup().get();
        bind.findViewById(R.id.binding_onecard_btn).performClick();
        // The server's refusal text must reach the user as a toast.
        Jobs.waitFor(() -> "该卡已绑定".equals(Jobs.toast()));
    }
}
