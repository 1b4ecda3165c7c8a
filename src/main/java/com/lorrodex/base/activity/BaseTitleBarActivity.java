/*
 * onCreate builds the whole layout in code: a 48dp white bar above a FrameLayout that fills the
 * rest. Both setContentView overloads replace that frame's children, not the window content. So a
 * subclass must call super.onCreate before its own setContentView, because the frame is created
 * there. registerObserver runs at the end of onCreate, which makes it the place to call
 * register(key). Every registration is dropped in onDestroy. Messages for registered keys arrive
 * at onReceiverNotify, which does nothing unless overridden.
 */
package com.lorrodex.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrodex.base.R;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;

/**
 * A screen under a title bar: back image on the left (finishes the screen), the title in the
 * middle, an optional text button on the right. setContentView fills the area below the bar.
 * The screen observes the message types it register()s in registerObserver(), which onCreate
 * calls, until it is destroyed.
 */
public class BaseTitleBarActivity extends BaseActivity implements Observer {
    protected ImageView mLeftImage;
    protected TextView mTitleText;
    protected TextView mRightText;
    protected RelativeLayout mTitleBar;
    /**
     * Holds the subclass's layout; null until onCreate builds it.
     */
    private FrameLayout mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new RelativeLayout(this);
        mTitleBar.setBackgroundColor(Color.WHITE);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mLeftImage = new ImageView(this);
        mLeftImage.setImageResource(R.drawable.ic_search_left_back);
        // CENTER keeps the icon at its natural size inside the 48dp square.
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER);
        mLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default back action; setLeftImageOnClickListener replaces it.
                finish();
            }
        });
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mTitleBar.addView(mLeftImage, left);

        mTitleText = new TextView(this);
        mTitleText.setTextColor(0xFF272727);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setSingleLine(true);
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, so the title stays in the middle whatever width the side views
        // have.
        title.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleBar.addView(mTitleText, title);

        mRightText = new TextView(this);
        mRightText.setTextColor(0xFF272727);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(dp(12), 0, dp(12), 0);
        // Hidden until setRightText is given non-empty text.
        mRightText.setVisibility(View.GONE);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTitleBar.addView(mRightText, right);

        mContentView = new FrameLayout(this);
        // Height 0 with weight 1 gives the content all the height below the bar.
        root.addView(mContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Calls the parent's setContentView, because this class's overloads send views into
        // mContentView instead.
        super.setContentView(root);
        // Runs last, so subclass registrations happen after the bar and frame exist.
        registerObserver();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, plus 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Replaces the frame's children, so calling it twice leaves only the last layout.
        mContentView.removeAllViews();
        // Inflating with the frame as parent lets the layout's root params apply.
        getLayoutInflater().inflate(layoutResID, mContentView, true);
    }

    @Override
    public void setContentView(View view) {
        mContentView.removeAllViews();
        mContentView.addView(view);
    }

    public void setTabTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTabTitle(int resId) {
        mTitleText.setText(resId);
    }

    /**
     * Shows the right text button; an empty text hides it.
     */
    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setRightText(int resId) {
        // Goes through the String overload, so an empty string resource hides the button.
        setRightText(getString(resId));
    }

    public void setRightText(int resId, int colorResId) {
        setRightText(resId);
        // colorResId is a colour resource id, which is resolved here.
        mRightText.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Sets visibility directly, without the empty-text rule that setRightText applies.
     */
    public void setRightTextVisibility(int visibility) {
        mRightText.setVisibility(visibility);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setLeftImageVisibility(int visibility) {
        mLeftImage.setVisibility(visibility);
    }

    public void setLeftImageOnClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setTitleBarOnClickListener(View.OnClickListener listener) {
        mTitleBar.setOnClickListener(listener);
    }

    public void showHttpError(String message) {
        // A null or empty message shows the generic network error instead.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showNetError();
        } else {
            ToastUtil.showError(message);
        }
    }

    public void onEvent(String eventId) {
        ETCPClickUtil.logEvent(this, eventId);
    }

    /**
     * Observes one message type of ObserverManager (see LogicActions).
     */
    public void register(int key) {
        // Meant to be called from registerObserver(); onDestroy removes every key added this way.
        ObserverManager.getInstance().addObserver(key, this);
    }

    /**
     * Subclass hook, called once at the end of onCreate.
     */
    @Override
    public void registerObserver() {
    }

    /**
     * Receives messages for registered keys, with the obj and flag passed to notifyObservers, for
     * example errStr and errCode from the pay entry screen.
     */
    @Override
    public void onReceiverNotify(int key, Object obj, int flag) {
    }

    /**
     * Stops without closing the loading dialog (for a screen that comes back to a running request).
     */
    protected void superOnStop() {
        // Calls the parent's onStop directly, skipping this class's onStop and its
        // dismissProgress.
        super.onStop();
    }

    @Override
    protected void onStop() {
        // Closes the loading dialog whenever the screen stops.
        dismissProgress();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Observers are removed before super, so no message reaches a destroyed screen.
        ObserverManager.getInstance().removeObserverFromAll(this);
        super.onDestroy();
    }
}
