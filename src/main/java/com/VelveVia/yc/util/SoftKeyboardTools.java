package com.VelveVia.yc.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardTools {
    /** Hides the keyboard shown for the focused view; a null view (nothing focused) is ignored. */
    public static void hideSoftKeyboard(Activity activity, View focus) {
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
