package com.VelveVia.yc.util;

import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.dialog.UpgradeDialogFragment;
import com.VelveVia.yc.entity.UpdateQueryEntity;

public class UmengAgent {
    /**
     * Shows the upgrade prompt when the last update query offered a new version (type "1" or "2");
     * otherwise shows nothing and returns null.
     */
    public static UpgradeDialogFragment showUpgradeFragment(FragmentActivity activity) {
        UpdateQueryEntity query = ETCPApplication.updateQuery;
        if (activity == null || query == null || query.getCode() != 0 || query.getData() == null) {
            return null;
        }
        String type = query.getData().getType();
        if (!"1".equals(type) && !"2".equals(type)) {
            return null;
        }
        UpgradeDialogFragment fragment = UpgradeDialogFragment.newInstance();
        fragment.showDialog(activity);
        return fragment;
    }
}
