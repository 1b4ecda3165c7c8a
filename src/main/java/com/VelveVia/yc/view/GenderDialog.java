/*
 * Builds a dialog, anchored at the bottom, with a wheel of two labels (man, woman) and reports the
 * choice as a UserInfo.Sex. The wheel index selects from SEXES, so the label order in the adapter
 * and the order of SEXES must match. The constructor only builds the dialog, so showing it is left
 * to the caller.
 */
package com.VelveVia.yc.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.VelveVia.yc.R;
import com.VelveVia.yc.databinding.DialogGenderBinding;
import com.VelveVia.yc.entity.UserInfo;
import com.VelveVia.yc.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Bottom dialog with a two-item wheel (man, woman).
 */
public class GenderDialog extends Dialog {

    public interface IGenderSelectListener {
        void onSelect(UserInfo.Sex sex);

        void onCancel();
    }

    private static final UserInfo.Sex[] SEXES = {UserInfo.Sex.Man, UserInfo.Sex.Woman};

    public GenderDialog(Activity activity, final IGenderSelectListener listener, UserInfo.Sex sex) {
        super(activity);
        // Must run before setContentView, which comes later in this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogGenderBinding binding = DialogGenderBinding.inflate(getLayoutInflater());
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(activity,
                new String[]{activity.getString(R.string.man), activity.getString(R.string.woman)});
        adapter.setTextSize(16);
        binding.wvGender.setViewAdapter(adapter);
        binding.wvGender.setVisibleItems(3);
        // Woman selects index 1. Any other value, including null, starts on Man.
        binding.wvGender.setCurrentItem(sex == UserInfo.Sex.Woman ? 1 : 0);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, and a null listener just closes the
                // dialog.
                dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onSelect(SEXES[binding.wvGender.getCurrentItem()]);
            }
        });
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
    }
}
