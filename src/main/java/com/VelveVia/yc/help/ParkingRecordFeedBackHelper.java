package com.VelveVia.yc.help;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.dialog.ParkingRecordFeedBackDialogFragment;

/**
 * Asks the user to confirm a parking record problem before it is reported.
 */
public class ParkingRecordFeedBackHelper {
    /** title: the problem picked; message: what reporting it means. Cancel only closes the dialog. */
    public static void showFeedBackDialog(Context context, String title, String message,
                                          ParkingRecordFeedBackDialogFragment.OnDialogButtonClickListener confirm) {
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        new ParkingRecordFeedBackDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setLeftButton(context.getString(R.string.cancel), new ParkingRecordFeedBackDialogFragment.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View view, DialogFragment dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(context.getString(R.string.ok_text), confirm)
                .build()
                .showDialog((FragmentActivity) context);
    }
}
