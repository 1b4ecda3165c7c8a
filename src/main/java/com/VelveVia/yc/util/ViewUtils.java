package com.VelveVia.yc.util;

import android.app.Activity;
import android.view.View;

/**
 * findViewById that casts to whatever the caller assigns it to.
 */
public class ViewUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findActivityView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
