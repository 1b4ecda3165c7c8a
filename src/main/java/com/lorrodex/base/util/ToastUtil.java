/*
 * Shows toasts with custom layouts, either text with an icon or an image alone, from any thread by
 * posting the work to a Handler on the main looper. A single Toast object is created lazily and
 * reused, with a freshly inflated view set on it for each message, and dismiss cancels it. The
 * public methods funnel into show(text, icon, duration) or showImage, and every path does nothing
 * while appContext is null.
 */
package com.lorrodex.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrodex.base.R;
import com.lorrodex.base.application.EtcpBaseApplication;

public class ToastUtil {

    /**
     * Shared by every call; reusing it means a new message changes the view of the same Toast.
     */
    private static Toast toast;

    private ToastUtil() {

    }

    /**
     * The Toast object is kept, so later calls reuse it.
     */
    public static void dismiss() {
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static Handler handler;

    /**
     * Bound to the main looper so posted runnables run on the UI thread whatever thread calls
     * show.
     */
    private static Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void showResWithIcon(int textRes, final int iconRes) {
        // Checked before getString, which needs the context.
        if (EtcpBaseApplication.appContext == null) return;
        show(EtcpBaseApplication.appContext.getString(textRes), iconRes, Toast.LENGTH_SHORT);
    }

    public static void showWithIcon(String text, final int iconRes) {
        show(text, iconRes, Toast.LENGTH_SHORT);
    }

    public static void showWithIconAndDuration(String text, final int iconRes, final int duration) {
        show(text, iconRes, duration);
    }

    private static void show(final String text, final int iconRes, final int duration) {
        if (EtcpBaseApplication.appContext == null) return;
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new view is inflated on each call and set on the shared Toast, replacing
                    // the previous one.
                    View view = LayoutInflater.from(EtcpBaseApplication.appContext).inflate(R.layout.toast_custom, null);
                    if (toast == null) {
                        toast = new Toast(EtcpBaseApplication.appContext);
                    }
                    toast.setView(view);
                    TextView textView = view.findViewById(R.id.tv_toast);
                    textView.setText(text);
                    ImageView imageView = view.findViewById(R.id.iv_icon);
                    // An iconRes of 0, as show(String) passes, leaves the ImageView with no
                    // drawable.
                    imageView.setImageResource(iconRes);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(duration);
                    toast.show();
                } catch (Exception e) {
                    // Inflation or display failures are printed and dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showErrorRes(int textRes) {
        if (EtcpBaseApplication.appContext == null) return;
        show(EtcpBaseApplication.appContext.getString(textRes), R.drawable.toast_error_icon,
                Toast.LENGTH_SHORT);
    }

    public static void showError(String text) {
        show(text, R.drawable.toast_error_icon, Toast.LENGTH_SHORT);
    }

    /**
     * Uses the image-only layout and always shows for the long duration.
     */
    public static void showImage(final int image) {
        if (EtcpBaseApplication.appContext == null) return;
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    View view = LayoutInflater.from(EtcpBaseApplication.appContext).inflate(R.layout.toast_image, null);
                    if (toast == null) toast = new Toast(EtcpBaseApplication.appContext);
                    ImageView imageView = view.findViewById(R.id.iv_icon);
                    imageView.setImageResource(image);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showNetError() {
        if (EtcpBaseApplication.appContext == null) return;
        showWithIcon(EtcpBaseApplication.appContext.getString(R.string.net_error),
                R.drawable.toast_error_icon);
    }

    public static void showSuccessRes(int textRes) {
        if (EtcpBaseApplication.appContext == null) return;
        showWithIcon(EtcpBaseApplication.appContext.getString(textRes), R.drawable.toast_right_icon);
    }

    public static void showSuccess(String text) {
        show(text, R.drawable.toast_right_icon, Toast.LENGTH_SHORT);
    }

    /**
     * A toast with text only (no icon).
     */
    public static void show(String text) {
        show(text, 0, Toast.LENGTH_SHORT);
    }

    /**
     * Alias of show(String); showMessage and the methods from showToastRes on are likewise
     * one-line aliases.
     */
    public static void showToast(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showRes(int textRes) {
        if (EtcpBaseApplication.appContext == null) return;
        show(EtcpBaseApplication.appContext.getString(textRes));
    }

    public static void showToastRes(int textRes) {
        showRes(textRes);
    }

    public static void showErrorToast(String text) {
        showError(text);
    }

    public static void showErrorToast(int textRes) {
        showErrorRes(textRes);
    }

    public static void showSuccessToast(int textRes) {
        showSuccessRes(textRes);
    }

    public static void showIconToast(String text, int iconRes) {
        showWithIcon(text, iconRes);
    }

    public static void showCommonCustomToast(String text, int iconRes) {
        showWithIcon(text, iconRes);
    }

}
