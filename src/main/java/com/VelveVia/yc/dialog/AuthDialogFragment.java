/*
 * Builds a configurable two-button message dialog. Its texts, colours, sizes and gravity travel in
 * the fragment arguments, while the button listeners and an optional rich special text are set
 * straight on the instance. Builder gathers the values and buildWithSpecialText writes them into a
 * Bundle; onCreate reads them back into fields, and onCreateView applies them to the inflated
 * views. Button taps are forwarded to the left or right ButtonClickListener along with the
 * fragment, and the dialog never dismisses itself, so the listeners must. Showing it uses an add
 * transaction committed with state loss allowed.
 */
package com.VelveVia.yc.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;

public class AuthDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Argument keys shared by Builder, which writes them, and onCreate, which reads them. Renaming
     * one side alone makes onCreate fall back to its defaults.
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String EXTRA_LEFT_TEXT = "EXTRA_LEFT_TEXT";
    private static final String EXTRA_RIGHT_TEXT = "EXTRA_RIGHT_TEXT";
    private static final String EXTRA_MSG_GRAVITY = "EXTRA_MSG_GRAVITY";
    private static final String EXTRA_LEFT_COLOR = "EXTRA_LEFT_COLOR";
    private static final String EXTRA_RIGHT_COLOR = "EXTRA_RIGHT_COLOR";
    private static final String EXTRA_TITLE_COLOR = "EXTRA_TITLE_COLOR";
    private static final String EXTRA_MESSAGE_COLOR = "EXTRA_MESSAGE_COLOR";
    private static final String EXTRA_MSG_SIZE = "EXTRA_MSG_SIZE";
    private static final String EXTRA_TITLE_SIZE = "EXTRA_TITLE_SIZE";
    private static final String EXTRA_SPECIAL_TEXT = "EXTRA_SPECIAL_TEXT";
    /**
     * When non-empty, this replaces msg. It is set directly on the instance, not through the
     * arguments, and kept in the saved state.
     */
    private CharSequence specialText = "";

    private DialogFragment mDialogFragment;

    private TextView mTvTitle;
    /**
     * The message view is an EditText, but getmTvMsg hands it out as a TextView.
     */
    private EditText mTvMsg;
    private TextView mTvBtnLeft;
    private TextView mTvBtnRight;
    private View mViewLine;
    /**
     * Held only in fields, set by Builder or the setters; a tap on a button whose listener is null
     * does nothing.
     */
    private ButtonClickListener mLeftClickListener;
    private ButtonClickListener mRightClickListener;

    private String title = "";
    private String msg = "";
    private String leftText = "";
    private String rightText = "";
    /**
     * Defaults used when there are no arguments. The colour fields hold colour resource IDs,
     * resolved with getResources().getColor in onCreateView, and the sizes are in sp, the unit
     * TextView.setTextSize(float) uses.
     */
    private int msgGravity = Gravity.CENTER;
    private int leftColor = R.color.c_397ede;
    private int rightColor = R.color.c_397ede;
    private int titleColor = R.color.color_333333;
    private int msgColor = R.color.color_666666;
    private int titleSize = 18;
    private int msgSize = 14;

    private Bundle bundle;


    public CharSequence getSpecialText() {
        return specialText;
    }

    /**
     * These view getters return null until onCreateView has run.
     */
    public TextView getmTvBtnLeft() {
        return mTvBtnLeft;
    }

    public TextView getmTvBtnRight() {
        return mTvBtnRight;
    }

    public TextView getmTvMsg() {
        return mTvMsg;
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    /**
     * A bare instance with no arguments, so onCreate keeps every field default: empty texts,
     * centred message, default colours and sizes.
     */
    public static AuthDialogFragment newInstance() {
        return new AuthDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogFragment = this;
        // After recreation this restores the value written by onSaveInstanceState. On first
        // create, specialText keeps whatever setSpecialText gave before showing.
        if (savedInstanceState != null) {
            specialText = savedInstanceState.getCharSequence(EXTRA_SPECIAL_TEXT, "");
        }
        bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns the default for a missing key or a stored null, so a
            // Builder that never set the title still yields "" here.
            title = bundle.getString(EXTRA_TITLE, "");
            msg = bundle.getString(EXTRA_MESSAGE, "");
            leftText = bundle.getString(EXTRA_LEFT_TEXT, "");
            rightText = bundle.getString(EXTRA_RIGHT_TEXT, "");
            msgGravity = bundle.getInt(EXTRA_MSG_GRAVITY, Gravity.CENTER);
            leftColor = bundle.getInt(EXTRA_LEFT_COLOR, R.color.c_397ede);
            rightColor = bundle.getInt(EXTRA_RIGHT_COLOR, R.color.c_397ede);
            titleColor = bundle.getInt(EXTRA_TITLE_COLOR, R.color.color_333333);
            msgColor = bundle.getInt(EXTRA_MESSAGE_COLOR, R.color.color_666666);
            titleSize = bundle.getInt(EXTRA_TITLE_SIZE, 18);
            msgSize = bundle.getInt(EXTRA_MSG_SIZE, 14);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(EXTRA_SPECIAL_TEXT, specialText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_dialog_auth, container, false);

        mTvTitle = ViewUtils.findChildView(view, R.id.tv_dialog_title);
        mViewLine = ViewUtils.findChildView(view, R.id.view_line);
        mTvMsg = ViewUtils.findChildView(view, R.id.tv_dialog_msg);
        mTvBtnLeft = ViewUtils.findChildView(view, R.id.tv_dialog_btn_left);
        mTvBtnRight = ViewUtils.findChildView(view, R.id.tv_dialog_btn_right);


        // Title colour and size apply only when a title is present; otherwise the title view keeps
        // the layout's text and style.
        int titleTextColor = getResources().getColor(titleColor);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setTextColor(titleTextColor);
            mTvTitle.setTextSize(titleSize);
        }

        int msgTextColor = getResources().getColor(msgColor);
        mTvMsg.setGravity(msgGravity);
        mTvMsg.setTextSize(msgSize);
        mTvMsg.setTextColor(msgTextColor);

        // A non-empty specialText replaces msg and gets a LinkMovementMethod so that
        // ClickableSpans in it react to taps. Plain msg gets no movement method.
        if (!TextUtils.isEmpty(specialText)) {
            mTvMsg.setText(specialText);
            mTvMsg.setMovementMethod(new LinkMovementMethod());
        } else {
            mTvMsg.setText(msg);
        }


        // Hidden only when both sources are empty; for example, msg "" with specialText set still
        // shows the view.
        boolean noMessage = TextUtils.isEmpty(msg) && TextUtils.isEmpty(specialText);
        mTvMsg.setVisibility(noMessage ? View.GONE : View.VISIBLE);

        // The left button is always filled, even with empty text. The right one is made visible
        // only when rightText is non-empty; otherwise its visibility is whatever the layout sets.
        mTvBtnLeft.setText(leftText);
        int leftTextColor = getResources().getColor(leftColor);
        mTvBtnLeft.setTextColor(leftTextColor);

        if (!TextUtils.isEmpty(rightText)) {
            int rightTextColor = getResources().getColor(rightColor);
            mTvBtnRight.setVisibility(View.VISIBLE);
            mTvBtnRight.setText(rightText);
            mTvBtnRight.setTextColor(rightTextColor);
        }


        // Click handling is attached to both buttons even when the right one stays hidden.
        mTvBtnLeft.setOnClickListener(this);
        mTvBtnRight.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the listener receives this fragment as its DialogFragment
        // argument.
        switch (v.getId()) {
            case R.id.tv_dialog_btn_left:
                if (mLeftClickListener != null)
                    mLeftClickListener.onClick(v, this);
                break;
            case R.id.tv_dialog_btn_right:
                if (mRightClickListener != null)
                    mRightClickListener.onClick(v, this);
                break;
        }

    }

    public void showDialog(FragmentActivity fragmentActivity) {
        // Adds the fragment in a transaction committed with commitAllowingStateLoss, so it can be
        // called after the activity has saved its state, at the risk of the dialog being lost on
        // restore. Both overloads share the tag "DefaultDialogFragment".
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();

        ft.add(this, "DefaultDialogFragment");
        ft.commitAllowingStateLoss();
    }

    public void showDialog(Activity activity) {
        // Any Activity that is not a FragmentActivity is ignored, and no dialog appears.
        if (activity instanceof FragmentActivity) {
            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.add(this, "DefaultDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Callback for both buttons; it receives the tapped view and the dialog so it can dismiss or
     * inspect it.
     */
    public interface ButtonClickListener {
        void onClick(View view, DialogFragment dialogFragment);
    }

    public void setLeftOnClickListener(ButtonClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setRightOnClickListener(ButtonClickListener listener) {
        mRightClickListener = listener;
    }

    public void setSpecialText(CharSequence specialText) {
        this.specialText = specialText;
    }

    /**
     * Collects settings for buildWithSpecialText. Unlike the fragment, its message gravity
     * defaults to Gravity.LEFT, so Builder dialogs show left-aligned text unless setMsgGravity or
     * setGravity is called.
     */
    public static class Builder {
        private String title;
        private String message;
        private String leftText;
        private String rightText;
        private int msgGravity = Gravity.LEFT;
        private int msgSize = 14;
        private int titleSize = 18;
        private int leftColor = R.color.c_397ede;
        private int rightColor = R.color.c_397ede;
        private int titleColor = R.color.color_333333;
        private int msgColor = R.color.color_666666;
        private ButtonClickListener leftListener;
        private ButtonClickListener rightListener;


        public Builder setTitle(String title) {
            // The text setters turn null into "". Fields that are never set stay null and are
            // written as null, which onCreate reads back as "".
            this.title = null == title ? "" : title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = null == message ? "" : message;
            return this;
        }

        public Builder setMsgGravity(int msgGravity) {
            this.msgGravity = msgGravity;
            return this;
        }

        /**
         * Alias of setMsgGravity; it affects only the message view.
         */
        public Builder setGravity(int gravity) {
            return setMsgGravity(gravity);
        }

        public Builder setLeftColor(int leftColor) {
            this.leftColor = leftColor;
            return this;
        }

        public Builder setRightColor(int rightColor) {
            this.rightColor = rightColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setMsgColor(int msgColor) {
            this.msgColor = msgColor;
            return this;
        }

        public Builder setMsgSize(int msgSize) {
            this.msgSize = msgSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * Text and listener are set together; a null listener makes the button inert while it
         * still shows its text.
         */
        public Builder setLeftButton(String leftText, ButtonClickListener listener) {
            this.leftText = null == leftText ? "" : leftText;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String rightText, ButtonClickListener listener) {
            this.rightText = null == rightText ? "" : rightText;
            this.rightListener = listener;
            return this;
        }


        public AuthDialogFragment build() {
            // Passes empty special text, so the dialog shows the plain message.
            return buildWithSpecialText("");
        }

        public AuthDialogFragment build(CharSequence specialText) {
            return buildWithSpecialText(specialText);
        }

        /**
         * specialText and both listeners go straight onto the instance, and every other setting
         * goes into the arguments Bundle; onCreate and onCreateView read from both places.
         */
        public AuthDialogFragment buildWithSpecialText(CharSequence text) {
            AuthDialogFragment fragment = new AuthDialogFragment();
            fragment.setSpecialText(text);
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TITLE, title);
            bundle.putString(EXTRA_MESSAGE, message);
            bundle.putString(EXTRA_LEFT_TEXT, leftText);
            bundle.putString(EXTRA_RIGHT_TEXT, rightText);
            bundle.putInt(EXTRA_MSG_GRAVITY, msgGravity);
            bundle.putInt(EXTRA_LEFT_COLOR, leftColor);
            bundle.putInt(EXTRA_RIGHT_COLOR, rightColor);
            bundle.putInt(EXTRA_TITLE_COLOR, titleColor);
            bundle.putInt(EXTRA_MESSAGE_COLOR, msgColor);
            bundle.putInt(EXTRA_MSG_SIZE, msgSize);
            bundle.putInt(EXTRA_TITLE_SIZE, titleSize);
            fragment.setArguments(bundle);
            fragment.setLeftOnClickListener(leftListener);
            fragment.setRightOnClickListener(rightListener);
            return fragment;
        }

        /**
         * Builds without special text and commits the add with state loss allowed. It returns the
         * instance so the caller keeps a handle for dismissing it.
         */
        public AuthDialogFragment showIn(FragmentManager fragmentManager, String tag) {
            AuthDialogFragment authDialogFragment = build();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(authDialogFragment, tag);
            ft.commitAllowingStateLoss();
            return authDialogFragment;
        }


    }

}
