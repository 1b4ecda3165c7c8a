/*
 * Opens the share dialog for one share entity on a live activity.
 */
package com.VelveVia.yc.help;

import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.dialog.ShareDialogFragment;
import com.VelveVia.yc.entity.ShareInfoEntity;

/**
 * Opens the share sheet for a share content (title, text, link, image).
 */
public class ShareHelper {
    public static void share(FragmentActivity activity, ShareInfoEntity shareInfo) {
        // Does nothing for a null or finishing activity or for null content, so no dialog is shown
        // on a closing screen.
        if (activity == null || activity.isFinishing() || shareInfo == null) {
            return;
        }
        ShareDialogFragment.newInstance(shareInfo).showDialog(activity);
    }

    /**
     * Another name for share with the same checks.
     */
    public static void showShare(FragmentActivity activity, ShareInfoEntity shareInfo) {
        share(activity, shareInfo);
    }
}
