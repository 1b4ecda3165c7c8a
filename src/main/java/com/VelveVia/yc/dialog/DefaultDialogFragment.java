/*
 * Shows a modal alert with an optional title, a message and up to two text buttons, set up through
 * the nested Builder, which writes straight into a fresh fragment's fields. onCreateView reads
 * those fields once, when the view is inflated, so Builder calls made after the dialog is shown do
 * not change what is on screen. Each button calls its listener with the tapped view and this
 * dialog, and a button without a listener simply dismisses. The settings are plain instance
 * fields, not fragment arguments, so a fragment recreated by the system through its no-argument
 * constructor comes back with them empty.
 */
package com.VelveVia.yc.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.VelveVia.yc.databinding.FragmentDialogDefaultBinding;

/**
 * The app's alert: optional title, a message and one or two buttons (left = negative/cancel,
 * right = positive/confirm). A button without text is hidden. Built with {@link Builder}.
 */
public class DefaultDialogFragment extends DialogFragment {

    /**
     * Callback for a button tap; it receives the dialog so it can dismiss it, because setting a
     * listener replaces the default dismiss.
     */
    public interface DialogButtonListener {
        void onClick(View view, DialogFragment dialog);
    }

    private String title;
    private CharSequence message;
    private String leftText;
    private String rightText;
    /**
     * Color resource id for the left button text; 0, the default, keeps the layout's own color.
     */
    private int leftColor;
    private DialogButtonListener leftListener;
    private DialogButtonListener rightListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDialogDefaultBinding binding = FragmentDialogDefaultBinding.inflate(inflater, container, false);
        // Title is hidden when null or empty, so a message-only dialog keeps no space for it.
        binding.tvDialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvDialogTitle.setText(title);
        binding.tvDialogMsg.setText(message);
        bindButton(binding.tvDialogBtnLeft, leftText, leftListener);
        bindButton(binding.tvDialogBtnRight, rightText, rightListener);
        if (leftColor != 0) {
            binding.tvDialogBtnLeft.setTextColor(ContextCompat.getColor(inflater.getContext(), leftColor));
        }
        // The divider shows only when both buttons have text; for example, left "Cancel" with
        // right null gives one button and no line.
        boolean both = !TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText);
        binding.viewLine.setVisibility(both ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    private void bindButton(TextView button, String text, final DialogButtonListener listener) {
        // Null or empty text hides the button and returns before a click handler is attached, so a
        // hidden button needs no listener.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, DefaultDialogFragment.this);
                } else {
                    // With no listener the tap only closes the dialog; allowing state loss keeps
                    // this from throwing after the activity has saved its state.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /** Adds the dialog even after the activity saved its state (it is then lost on restore). */
    public void showDialog(FragmentActivity activity) {
        // Nothing is added when the activity is null or already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Uses a fixed tag, so findFragmentByTag with the same string finds the dialog.
        activity.getSupportFragmentManager().beginTransaction().add(this, "DefaultDialogFragment").commitAllowingStateLoss();
    }

    public static class Builder {
        /**
         * One fragment per Builder: every setter writes to it, and build and show return this same
         * instance, so a second dialog needs a new Builder.
         */
        private final DefaultDialogFragment fragment = new DefaultDialogFragment();

        public Builder setTitle(String title) {
            fragment.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            fragment.message = message;
            return this;
        }

        /**
         * Alias of setMessage; whichever of the two is called last wins.
         */
        public Builder setContent(CharSequence content) {
            return setMessage(content);
        }

        public Builder setLeftButton(String text, DialogButtonListener listener) {
            fragment.leftText = text;
            fragment.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, DialogButtonListener listener) {
            fragment.rightText = text;
            fragment.rightListener = listener;
            return this;
        }

        /**
         * setNegativeButton and setCancelButton are aliases for the left button, setPositiveButton
         * and setConfirmButton for the right; the last call sets both text and listener.
         */
        public Builder setNegativeButton(String text, DialogButtonListener listener) {
            return setLeftButton(text, listener);
        }

        public Builder setPositiveButton(String text, DialogButtonListener listener) {
            return setRightButton(text, listener);
        }

        public Builder setCancelButton(String text, DialogButtonListener listener) {
            return setLeftButton(text, listener);
        }

        public Builder setConfirmButton(String text, DialogButtonListener listener) {
            return setRightButton(text, listener);
        }

        /** A color resource for the left button's text. */
        public Builder setLeftButtonColor(int colorRes) {
            fragment.leftColor = colorRes;
            return this;
        }

        public DefaultDialogFragment build() {
            return fragment;
        }

        /**
         * Unlike showDialog, this goes through DialogFragment.show with the caller's tag, which
         * commits normally and does not allow state loss.
         */
        public DialogFragment show(FragmentManager manager, String tag) {
            fragment.show(manager, tag);
            return fragment;
        }
    }
}
