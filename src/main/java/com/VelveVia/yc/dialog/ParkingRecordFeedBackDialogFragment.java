/*
 * A two-button message dialog whose title, message and button texts travel in the arguments
 * Bundle, while its two click callbacks live in fields. Builder collects texts and listeners,
 * build packs the texts under the EXTRA_ keys, and onCreate unpacks them so onCreateView can fill
 * the four TextViews. Each button forwards the tap, with this dialog, to its own listener. Neither
 * button dismisses the dialog by itself, so the listeners decide when it closes.
 */
package com.VelveVia.yc.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;

public class ParkingRecordFeedBackDialogFragment extends DialogFragment implements
        View.OnClickListener {

    /**
     * Argument keys shared by Builder.build, which writes them, and onCreate, which reads them.
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String EXTRA_LEFT_TEXT = "EXTRA_LEFT_TEXT";
    private static final String EXTRA_RIGHT_TEXT = "EXTRA_RIGHT_TEXT";

    private Bundle bundle;
    private String title = "";
    private String msg = "";
    private String leftText = "";
    private String rightText = "";

    private TextView mTvTitle;
    private TextView mTvMsg;
    private TextView mTvBtnLeft;
    private TextView mTvBtnRight;



    /**
     * These are not part of the arguments, so after the system recreates the fragment both are
     * null and the buttons do nothing.
     */
    private OnDialogButtonClickListener mLeftClickListener;
    private OnDialogButtonClickListener mRightClickListener;

    public static ParkingRecordFeedBackDialogFragment newInstance() {
        return new ParkingRecordFeedBackDialogFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_btn_left:
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick(v, this);
                }
                break;
            case R.id.tv_dialog_btn_right:
                if (mRightClickListener != null) {
                    mRightClickListener.onClick(v, this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key or a null value falls back to "", so a Builder whose setTitle was never
        // called shows an empty title instead of failing.
        bundle = this.getArguments();
        if(bundle != null) {
            title = bundle.getString(EXTRA_TITLE, "");
            msg = bundle.getString(EXTRA_MESSAGE, "");
            leftText = bundle.getString(EXTRA_LEFT_TEXT, "");
            rightText = bundle.getString(EXTRA_RIGHT_TEXT, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the dialog's content is set, which the
        // framework does after onCreateView, so these calls belong here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_parking_record_feed_back_dialog, container, false);

        mTvTitle = (TextView) ViewUtils.findChildView(linearLayout,
                R.id.tv_dialog_title);
        mTvMsg = (TextView) ViewUtils.findChildView(linearLayout,
                R.id.tv_dialog_msg);
        mTvBtnLeft = (TextView) ViewUtils.findChildView(linearLayout,
                R.id.tv_dialog_btn_left);
        mTvBtnRight = (TextView) ViewUtils.findChildView(linearLayout,
                R.id.tv_dialog_btn_right);

        mTvTitle.setText(title);
        mTvMsg.setText(msg);
        mTvBtnLeft.setText(leftText);
        mTvBtnRight.setText(rightText);

        // Both buttons go through onClick, which tells them apart by view id.
        mTvBtnLeft.setOnClickListener(this);
        mTvBtnRight.setOnClickListener(this);
        return linearLayout;
    }


    public void setLeftOnClickListener(OnDialogButtonClickListener clickListener) {
        mLeftClickListener = clickListener;
    }

    public void setRightOnClickListener(OnDialogButtonClickListener clickListener) {
        mRightClickListener = clickListener;
    }

    public void showDialog(FragmentActivity fragmentActivity) {
        // Uses DialogFragment.show, which commits normally, so this must be called before the
        // activity saves its state.
        show(fragmentActivity.getSupportFragmentManager(), "DefaultDialogFragment");
    }

    /**
     * Fields start as null. Each setter turns a null argument into "", and texts that were never
     * set reach the arguments as null, which onCreate also reads as "".
     */
    public static class Builder {
        private String title;
        private String message;
        private String leftText;
        private String rightText;

        private OnDialogButtonClickListener leftClickListener;
        private OnDialogButtonClickListener rightClickListener;

        public Builder() {
        }

        /**
         * Texts go into the arguments and so survive recreation, while listeners are set directly
         * on the instance.
         */
        public ParkingRecordFeedBackDialogFragment build() {
            ParkingRecordFeedBackDialogFragment dialogFragment
                    = ParkingRecordFeedBackDialogFragment.newInstance();

            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TITLE, title);
            bundle.putString(EXTRA_MESSAGE, message);
            bundle.putString(EXTRA_LEFT_TEXT, leftText);
            bundle.putString(EXTRA_RIGHT_TEXT, rightText);

            dialogFragment.setArguments(bundle);
            dialogFragment.setLeftOnClickListener(leftClickListener);
            dialogFragment.setRightOnClickListener(rightClickListener);
            return dialogFragment;
        }

        /**
         * Stores the text and its listener together; with a null listener, taps on that button do
         * nothing.
         */
        public Builder setLeftButton(String text, OnDialogButtonClickListener clickListener) {
            leftText = text;
            if (text == null) {
                leftText = "";
            }
            leftClickListener = clickListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            if (message == null) {
                this.message = "";
            }
            return this;
        }

        public Builder setRightButton(String text, OnDialogButtonClickListener clickListener) {
            rightText = text;
            if (text == null) {
                rightText = "";
            }
            rightClickListener = clickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            if (title == null) {
                this.title = "";
            }
            return this;
        }

        /**
         * Builds and shows in one step and returns the instance so the caller can dismiss it
         * later; the tag is passed on to the FragmentManager unchanged.
         */
        public ParkingRecordFeedBackDialogFragment show(FragmentManager fragmentManager, String tag) {
            ParkingRecordFeedBackDialogFragment dialogFragment = build();
            dialogFragment.show(fragmentManager, tag);
            return dialogFragment;
        }
    }

    public interface OnDialogButtonClickListener {
        void onClick(View view, DialogFragment dialog);
    }
}
