/*
 * Shows a non-cancelable dialog of year, month and day wheels, anchored at the bottom, and returns
 * the chosen date through a callback. showDateWheel builds the wheels, and updateDays rebuilds the
 * day wheel whenever the year or month changes so its length matches that month. Wheel positions
 * are indexes. The year index is an offset from MIN_YEAR, the month index is 0-based like
 * Calendar.MONTH, and the day index is the day minus one.
 */
package com.VelveVia.yc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.DateNumericAdapter;
import com.VelveVia.yc.databinding.DialogDateWheelItemBinding;
import com.VelveVia.yc.wheel.widget.OnWheelChangedListener;
import com.VelveVia.yc.wheel.widget.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with year, month and day wheels.
 */
public class CustomDialog extends Dialog {

    /**
     * Receives the picked date at midnight local time, or a cancel. Both are called after the
     * dialog has been dismissed.
     */
    public interface PositiveOnClick {
        void onPositiveClick(Date date);

        void onCancelClick();
    }

    private static final int MIN_YEAR = 1900;

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * month is 1-based. The wheels run from 1900 to the current year.
     */
    public void showDateWheel(Context context, TextView tvContent, int year, int month, int day, final PositiveOnClick onClick) {
        final DialogDateWheelItemBinding binding = DialogDateWheelItemBinding.inflate(LayoutInflater.from(context));
        final int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        final WheelView wvYear = binding.year, wvMonth = binding.month, wvDay = binding.day;
        // The initial index is year minus 1900, so 2020 selects index 120. The year must lie
        // between MIN_YEAR and the current year for the index to fall inside the adapter's range.
        wvYear.setViewAdapter(new DateNumericAdapter(context, MIN_YEAR, maxYear, year - MIN_YEAR));
        wvYear.setCurrentItem(year - MIN_YEAR);
        wvMonth.setViewAdapter(new DateNumericAdapter(context, 1, 12, month - 1));
        wvMonth.setCurrentItem(month - 1);
        // The day wheel is built last because its length depends on the year and month just set.
        // day - 1 is the wanted index, and updateDays clamps it.
        updateDays(context, wvYear, wvMonth, wvDay, day - 1);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps the current day index and lets updateDays clamp it. Switching from the
                // 31st (index 30) to a 28-day February gives min(30, 27) = 27, which is the 28th.
                updateDays(getContext(), wvYear, wvMonth, wvDay, wvDay.getCurrentItem());
            }
        };
        wvYear.addChangingListener(listener);
        wvMonth.addChangingListener(listener);
        binding.llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClick != null) onClick.onCancelClick();
            }
        });
        binding.llAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // The month index goes straight into Calendar's 0-based month, and the day index
                // plus one restores the day of the month. clear() above zeroes the time fields.
                c.set(MIN_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
                dismiss();
                if (onClick != null) onClick.onPositiveClick(c.getTime());
            }
        });
        // The back key does not close the dialog, so the only exits are the two buttons. Each
        // button dismisses the dialog before calling back.
        setCancelable(false);
        // This has to come before setContentView, because the framework rejects feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
        show();
    }

    private void updateDays(Context context, WheelView year, WheelView month, WheelView day, int current) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(MIN_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the wanted index into 0..max-1, so a negative day or one from a longer month
        // lands on a valid day.
        current = Math.min(Math.max(current, 0), max - 1);
        day.setViewAdapter(new DateNumericAdapter(context, 1, max, current));
        day.setCurrentItem(current);
    }
}
