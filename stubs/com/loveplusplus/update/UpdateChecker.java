// Stand-in for android-auto-update (not served by any registry): no update server is asked, so no update dialog shows.
package com.loveplusplus.update;

import android.app.Activity;

public class UpdateChecker {
    public static void checkForDialog(Activity activity) {
    }
}
