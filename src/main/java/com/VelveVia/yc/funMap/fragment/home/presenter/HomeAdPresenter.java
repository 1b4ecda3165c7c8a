/*
 * Requests the home pop-up ad once at construction and, when conditions allow, adds it as an
 * AdDialogFragment on the home fragment. The ad chosen is the resource at the index stored under
 * the "AD_COUNT" preference. An out-of-range index or an empty resource list shows nothing. On
 * success and on failure, observers get LogicActions.AD_DIALOG_SHOWN with a flag telling whether
 * the dialog was added.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.VelveVia.yc.business.HomeAdManager;
import com.VelveVia.yc.dialog.AdDialogFragment;
import com.VelveVia.yc.entity.home.PopUpAdsResourceEntity;
import com.VelveVia.yc.funMap.fragment.home.HomeFragment;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceTools;

import java.util.List;

import callback.RequestCallback;

public class HomeAdPresenter {

    private Context mContext;

    private HomeFragment mHomeFragment;

    /**
     * Starts true, and showAdDialog refuses while it is true, so setHasUpgrade(false) must run
     * before the ad request succeeds for the ad to appear.
     */
    private boolean mHasUpgrade = true;

    /**
     * Both this and mResourcesEntity are set in the success callback and read by showAdDialog.
     */
    private PopUpAdsResourceEntity.DataEntity mDataEntity;

    private PopUpAdsResourceEntity.DataEntity.ResourcesEntity mResourcesEntity;

    public HomeAdPresenter(Context context, HomeFragment homeFragment) {
        this.mContext = context;
        this.mHomeFragment = homeFragment;
        initData();
    }

    private void initData() {
        HomeAdManager.requestAd(mContext, new RequestCallback() {
            @Override
            public void onSuccess() {
                boolean isShow = false;
                try {
                    PopUpAdsResourceEntity entity = HomeAdManager.getAd();
                    if (entity != null) {
                        mDataEntity = entity.getData();
                        if (mDataEntity != null) {
                            List<PopUpAdsResourceEntity.DataEntity.ResourcesEntity> resources = mDataEntity.getResources();
                            if (resources != null && !resources.isEmpty()) {
                                // Example: with three resources, a stored count from 0 to 2 picks
                                // that resource, while a count of 3 is out of range and no ad is
                                // shown.
                                int adIndex = PreferenceTools.getInt("AD_COUNT", 0);
                                if (adIndex < resources.size() && adIndex >= 0) {
                                    mResourcesEntity = resources.get(adIndex);
                                    isShow = showAdDialog();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, from parsing or from showing, leaves isShow false, and the
                    // notification below still goes out.
                    e.printStackTrace();
                }
                // Sent on every success callback, with false unless the dialog commit was queued.
                ObserverManager.getInstance().notifyObservers(LogicActions.AD_DIALOG_SHOWN, isShow, 0);
            }

            @Override
            public void onFailure() {
                ObserverManager.getInstance().notifyObservers(LogicActions.AD_DIALOG_SHOWN, false, 0);
            }
        });
    }

    private boolean showAdDialog() {
        // No dialog while the upgrade flag is set, before the data is loaded, or when the chosen
        // resource has no icon.
        if (mHomeFragment != null && !mHasUpgrade && mDataEntity != null && mResourcesEntity != null) {
            if (!TextUtils.isEmpty(mResourcesEntity.getIcon())) {
                AdDialogFragment fragment = null;
                try {
                    fragment = AdDialogFragment.newInstance(mDataEntity.getPlanId(), mResourcesEntity);
                    FragmentTransaction ft = mHomeFragment.getFragmentManager().beginTransaction();
                    ft.add(fragment, "AdDialogFragment");
                    // Committing while allowing state loss lets the dialog be added even after the
                    // fragment's state was saved; true is returned once the commit is queued.
                    ft.commitAllowingStateLoss();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public void setHasUpgrade(boolean hasUpgrade) {
        this.mHasUpgrade = hasUpgrade;
    }
}
