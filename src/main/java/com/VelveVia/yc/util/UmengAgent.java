package com.VelveVia.yc.util;

import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.dialog.UpgradeDialogFragment;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;

public class UmengAgent {
    /**
     * Shows the upgrade prompt when the last update query offered a new version (type "1" or "2");
     * otherwise tells the home tab there is none (its pop-up ad may show) and returns null.
     */
    public static UpgradeDialogFragment showUpgradeFragment(FragmentActivity activity) {
        UpdateQueryEntity query = ETCPApplication.updateQuery;
        String type = query == null || query.getCode() != 0 || query.getData() == null ? null : query.getData().getType();
        if (activity == null || !"1".equals(type) && !"2".equals(type)) {
            ObserverManager.getInstance().notifyObservers(LogicActions.SHOW_AD_DIALOG, false, 0);
            return null;
        }
        UpgradeDialogFragment fragment = UpgradeDialogFragment.newInstance();
        fragment.showDialog(activity);
        return fragment;
    }
}
