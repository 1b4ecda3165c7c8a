/*
 * Inflates a layout once and shows it in a new untitled dialog on each showBottomView call,
 * stretched to full width at the bottom of the window; dismissBottomView closes the last dialog
 * shown.
 */
package com.lorrodex.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A layout shown as a full-width dialog at the bottom of the screen.
 */
public class BottomView {
    private final Context context;
    private final int theme;
    private final View view;
    private int animation;
    private Dialog dialog;

    public BottomView(Context context, int theme, int layoutId) {
        this.context = context;
        this.theme = theme;
        // The layout is inflated with no parent, so showBottomView can hand it to each new dialog.
        this.view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getView() {
        return view;
    }

    /**
     * A window animation style, used from the next showBottomView on.
     */
    public void setAnimation(int animationStyle) {
        animation = animationStyle;
    }

    /**
     * @param canceledOnTouchOutside whether a tap outside the view closes it
     */
    public void showBottomView(boolean canceledOnTouchOutside) {
        // A theme of 0 uses the dialog's default theme.
        dialog = theme == 0 ? new Dialog(context) : new Dialog(context, theme);
        // This feature must be requested before setContentView, which comes next.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from an earlier dialog before being
        // added again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            // A value of 0 means no animation was set, which leaves the theme's window animation
            // in place.
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
        }
        dialog.show();
    }

    public void dismissBottomView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
