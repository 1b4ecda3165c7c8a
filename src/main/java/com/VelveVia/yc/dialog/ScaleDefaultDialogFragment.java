/*
 * Builds and shows a two-button alert whose appearance is set before the fragment is created. The
 * Builder copies texts, colour resource ids, text sizes and message gravity into an arguments
 * Bundle, and hands the click listeners and optional special text straight to the new instance.
 * onCreate reads the Bundle and any saved state into fields, onCreateView applies those fields to
 * the inflated views, and onStart widens the window to a share of the display width. Button clicks
 * go through one onClick that picks the listener by view id.
 */
package com.VelveVia.yc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;

/**
 * A two-button alert. Its texts, colours, sizes and message gravity travel in the arguments
 * Bundle. The special text is kept in the saved state; both click listeners are held only in
 * fields of this instance.
 */
public class ScaleDefaultDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 标题
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Empty by default; onCreateView sets text, colour and size on the title view only when this
     * is non-empty, so an empty title leaves the view as the layout defines it.
     */
    private String title = "";
    private TextView mTvTitle;

    /**
     * 分割线
     */
    private View mViewLine;

    /**
     * 消息文字
     */
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Shown only when specialText is empty; when both are empty the message view is hidden.
     */
    private String msg = "";
    private TextView mTvMsg;

    /**
     * 左侧按钮
     */
    private static final String EXTRA_LEFT_TEXT = "EXTRA_LEFT_TEXT";
    private String leftText = "";
    private TextView mTvBtnLeft;
    /**
     * A null value here makes the left button dismiss the dialog on click.
     */
    private OnDialogClickListener mLeftClickListener;

    /**
     * 右侧按钮
     */
    private static final String EXTRA_RIGHT_TEXT = "EXTRA_RIGHT_TEXT";
    private String rightText = "";
    private TextView mTvBtnRight;

    private static final String EXTRA_SPECIAL_TEXT = "EXTRA_SPECIAL_TEXT";
    /**
     * Takes priority over msg and is shown with a LinkMovementMethod, so clickable spans inside it
     * respond to taps; it is never put in the arguments.
     */
    private CharSequence specialText = "";
    /**
     * Snapshot of getArguments() taken in onCreate; null for an instance made by newInstance, in
     * which case every field keeps its initial value.
     */
    private Bundle bundle;
    private DialogFragment mDialogFragment;
    private OnDialogClickListener mRightClickListener;

    private static final String EXTRA_MSG_GRAVITY = "EXTRA_MSG_GRAVITY";
    /**
     * The fragment's own default is CENTER, but the Builder defaults to LEFT, so a Builder-made
     * dialog is left-aligned unless setMsgGravity says otherwise.
     */
    private int msgGravity = Gravity.CENTER;

    private static final String EXTRA_LEFT_COLOR = "EXTRA_LEFT_COLOR";
    private static final String EXTRA_RIGHT_COLOR = "EXTRA_RIGHT_COLOR";
    private static final String EXTRA_TITLE_COLOR = "EXTRA_TITLE_COLOR";
    private static final String EXTRA_MESSAGE_COLOR = "EXTRA_MESSAGE_COLOR";

    /**
     * These hold colour resource ids, not ARGB values; onCreateView resolves them with
     * getResources().getColor, which throws Resources.NotFoundException for an int that is not a
     * resource id.
     */
    private int leftColor = R.color.c_397ede;
    private int rightColor = R.color.c_397ede;
    private int titleColor = R.color.color_333333;
    private int msgColor = R.color.color_666666;

    private static final String EXTRA_MSG_SIZE = "EXTRA_MSG_SIZE";
    private static final String EXTRA_TITLE_SIZE = "EXTRA_TITLE_SIZE";

    /**
     * Text sizes are in sp. They default to 14 and 18, and the arguments may replace them.
     */
    private int msgSize = 14;
    private int titleSize = 18;

    /**
     * The instance has no arguments, so it shows no title, message or button texts unless
     * setSpecialText supplies a message.
     */
    public static ScaleDefaultDialogFragment newInstance () {
        return new ScaleDefaultDialogFragment();
    }

    public CharSequence getSpecialText() {
        return specialText;
    }

    /**
     * These view getters return null until onCreateView has inflated the layout; after that a
     * caller can restyle the views directly.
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
     * With no listener set (none given, or lost when the system recreated the dialog), a button
     * click closes the dialog. The listener receives this fragment so it can close it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_btn_left:
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick(v, ScaleDefaultDialogFragment.this);
                } else {
                    // Dismissal allows state loss so a click arriving after the host saved its
                    // state still closes the dialog instead of throwing.
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.tv_dialog_btn_right:
                if (mRightClickListener != null) {
                    mRightClickListener.onClick(v, ScaleDefaultDialogFragment.this);
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //类声明一个成员变量mDialogFragment
        mDialogFragment = this;
        // specialText comes only from saved state here; a freshly created fragment keeps whatever
        // setSpecialText stored before it was added.
        if (savedInstanceState != null) {
            specialText = savedInstanceState.getCharSequence(EXTRA_SPECIAL_TEXT, "");
        }
        bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(EXTRA_TITLE, "");
            msg = bundle.getString(EXTRA_MESSAGE, "");
            leftText = bundle.getString(EXTRA_LEFT_TEXT, "");
            rightText = bundle.getString(EXTRA_RIGHT_TEXT, "");
            // Each default matches the field's initial value, so a Bundle missing a key behaves
            // the same as having no Bundle for that key.
            msgGravity = bundle.getInt(EXTRA_MSG_GRAVITY, Gravity.CENTER);

            leftColor = bundle.getInt(EXTRA_LEFT_COLOR, R.color.c_397ede);
            rightColor = bundle.getInt(EXTRA_RIGHT_COLOR, R.color.c_397ede);
            titleColor = bundle.getInt(EXTRA_TITLE_COLOR,R.color.color_333333);
            msgColor = bundle.getInt(EXTRA_MESSAGE_COLOR, R.color.color_666666);
            // Sizes are ints read as sp; for example a Bundle holding 16 under EXTRA_TITLE_SIZE
            // makes the title 16sp, while a missing key keeps 18.
            titleSize  = bundle.getInt(EXTRA_TITLE_SIZE, 18);
            msgSize  = bundle.getInt(EXTRA_MSG_SIZE,14);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the start of onCreate so a link-bearing message survives
        // recreation, while the listeners do not.
        outState.putCharSequence(EXTRA_SPECIAL_TEXT, specialText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the window gets its content, which is why it comes
        // before the view is returned to the DialogFragment.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated without attaching, since the DialogFragment places the returned root into the
        // dialog itself.
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_dialog_default, container, false);
        mTvTitle = ViewUtils.findChildView(rootView, R.id.tv_dialog_title);//标题
        mViewLine = ViewUtils.findChildView(rootView, R.id.view_line);//分割线
        mTvMsg = ViewUtils.findChildView(rootView, R.id.tv_dialog_msg);//消息内容
        mTvBtnLeft = ViewUtils.findChildView(rootView, R.id.tv_dialog_btn_left);//左侧按钮
        mTvBtnRight = ViewUtils.findChildView(rootView, R.id.tv_dialog_btn_right);//右侧按钮
        /**
         * 设置标题文字
         */
        int titleTextColor=getResources().getColor(titleColor);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setTextColor(titleTextColor);
            mTvTitle.setTextSize(titleSize);
        }
        /**
         * 设置消息内容
         */
        int msgTextColor=getResources().getColor(msgColor);
        // Example: specialText "Read terms" with a ClickableSpan and msg "Hello" shows "Read
        // terms" with tappable span; msg is used only when specialText is empty.
        if (!TextUtils.isEmpty(specialText)) {
            mTvMsg.setText(specialText);
            mTvMsg.setMovementMethod(new LinkMovementMethod());
        } else {
            mTvMsg.setText(msg);
        }
        // Gravity, size and colour apply in both branches, so they also style the special text.
        mTvMsg.setGravity(msgGravity);
        mTvMsg.setTextSize(msgSize);
        mTvMsg.setTextColor(msgTextColor);
        boolean isEmpty = TextUtils.isEmpty(msg);
        boolean isEmptySpecail = TextUtils.isEmpty(specialText);
        // Visible if either text is non-empty; with msg "" and specialText "" the message view is
        // GONE.
        mTvMsg.setVisibility((isEmpty && isEmptySpecail) == true ? View.GONE : View.VISIBLE);
        /**
         * 设置左侧按钮文字
         */
        mTvBtnLeft.setText(leftText);
        // The left button always receives leftText and its colour, even when the text is empty.
        int leftTextColor=getResources().getColor(leftColor);
        mTvBtnLeft.setTextColor(leftTextColor);
        /**
         * 设置右侧按钮文字
         */
        if (!TextUtils.isEmpty(rightText)) {
            int rightTextColor=getResources().getColor(rightColor);
            mTvBtnRight.setVisibility(View.VISIBLE);
            mTvBtnRight.setText(rightText);
            mTvBtnRight.setTextColor(rightTextColor);
        }
        // Both buttons share this fragment as listener and onClick tells them apart by id.
        mTvBtnLeft.setOnClickListener(this);
        mTvBtnRight.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        // Runs after super.onStart so the dialog's window exists; e.g. a display 1080 px wide
        // gives (int)(1080 * 0.85) = 918 px, with height wrapping the content.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 自适应屏幕
            Window window = dialog.getWindow();
            if (window != null) {
                Display display = window.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int width = (int) (point.x * 0.85);
                // Transparent background again at this stage, so the rounded layout shows without
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        }
    }

    /**
     * onClick reads the field on every click, so a listener set after the dialog is shown is used
     * from the next click on.
     */
    public void setLeftOnClickListener(OnDialogClickListener onClickListener) {
        mLeftClickListener = onClickListener;
    }

    public void setRightOnClickListener(OnDialogClickListener onClickListener) {
        mRightClickListener = onClickListener;
    }

    /**
     * Receives the clicked view and this fragment, so the handler can dismiss the dialog.
     */
    public interface OnDialogClickListener {
        void onClick(View v, DialogFragment dialogFragment);
    }

    /**
     * Texts left unset stay null and go into the Bundle as null; getString with a default then
     * yields "", so an unset text behaves like an empty one.
     */
    static public class Builder {
        private int msgSize=14;
        private int titleSize=18;
        private String title;
        private String message;
        private String leftText;
        private String rightText;
        /**
         * Differs from the fragment's CENTER default on purpose of the Builder path: Builder
         * dialogs start left-aligned.
         */
        private int msgGravity = Gravity.LEFT;
        private int leftColor = R.color.c_397ede;
        private int rightColor = R.color.c_397ede;
        private int titleColor = R.color.color_333333;
        private int msgColor = R.color.color_666666;

        private OnDialogClickListener leftClickListener;
        private OnDialogClickListener rightClickListener;

        public ScaleDefaultDialogFragment build() {
            // Passing "" leaves specialText empty, so the plain message is displayed.
            return buildWithSpecialText("");
        }

        public ScaleDefaultDialogFragment buildWithSpecialText(CharSequence specialText) {
            ScaleDefaultDialogFragment fragment = new ScaleDefaultDialogFragment();
            // Set as a field rather than an argument, so it survives recreation only through
            // onSaveInstanceState.
            fragment.setSpecialText(specialText);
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
            bundle.putInt(EXTRA_MSG_SIZE,msgSize);
            bundle.putInt(EXTRA_TITLE_SIZE,titleSize);
            fragment.setArguments(bundle);
            // Listeners are attached to this one instance and are not in the Bundle.
            fragment.setLeftOnClickListener(leftClickListener);
            fragment.setRightOnClickListener(rightClickListener);
            return fragment;
        }
        /**
         * 字体颜色
         */
        public Builder setLeftColor(int leftColor){
            this.leftColor = leftColor;
            return this;
        }
        /**
         * A null text becomes ""; a null listener leaves the button to dismiss the dialog on
         * click.
         */
        public Builder setLeftButton(String leftText, OnDialogClickListener leftListener) {
            this.leftText = leftText == null ? "" : leftText;
            leftClickListener = leftListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message == null ? "" : message;
            return this;
        }

        public Builder setMsgColor(int msgColor){
            this.msgColor = msgColor;
            return this;
        }
        public Builder setMsgGravity(int msgGravity) {
            this.msgGravity = msgGravity;
            return this;
        }
        public Builder setMsgSize(int msgSize){
            this.msgSize=msgSize;
            return this;
        }

        public Builder setRightColor(int rightColor){
            this.rightColor = rightColor;
            return this;
        }
        /**
         * An empty or null rightText keeps the right button at its layout visibility.
         */
        public Builder setRightButton(String rightText, OnDialogClickListener rightListener) {
            this.rightText = rightText == null ? "" : rightText;
            rightClickListener = rightListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title == null ? "" : title;
            return this;
        }
        public Builder setTitleColor(int titleColor){
            this.titleColor = titleColor;
            return this;
        }
        public Builder setTitleSize(int titleSize){
            this.titleSize =titleSize;
            return this;
        }
        /**
         * Builds without special text and commits allowing state loss; the returned fragment lets
         * the caller dismiss it later or set more listeners.
         */
        public ScaleDefaultDialogFragment show(FragmentManager fragmentManager, String tag) {
            ScaleDefaultDialogFragment fragment = build();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
            return fragment;
        }
    }

    /**
     * Must be called before onCreateView to appear on screen; a later call affects only the saved
     * state and any later view creation.
     */
    public void setSpecialText(CharSequence specialText) {
        this.specialText = specialText;
    }

    /**
     * Adds the dialog under a fixed tag, allowing state loss on commit.
     */
    public void showDialog(FragmentActivity fragmentActivity) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        ft.add(ScaleDefaultDialogFragment.this, "ScaleDefaultDialogFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing when the context is not a FragmentActivity.
     */
    public void showDialog(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(ScaleDefaultDialogFragment.this, "ScaleDefaultDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }
    /**
     * Same as the Context overload: only a FragmentActivity host shows the dialog.
     */
    public void showDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.add(ScaleDefaultDialogFragment.this, "ScaleDefaultDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }
}
