/*
 * Shows a pop-up ad image in a dialog that cannot be cancelled, and on a tap either opens the ad's
 * target or closes. newInstance stores the plant id and the resource entity on the instance.
 * onCreateView sizes the image and loads the entity's icon through Glide, and onClick routes taps
 * on the image or the close button. Both kinds of tap raise a stored ad counter at most once per
 * instance, and every dismissal tells observers the ad dialog is no longer showing. Opening the
 * target may first need a login through LoginDialog, and the ad opens only after that login
 * succeeds.
 */
package com.VelveVia.yc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.home.PopUpAdsResourceEntity;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;

import com.lorrodex.base.callback.MultiCallBack;

public class AdDialogFragment extends DialogFragment implements View.OnClickListener {
    private ImageView ivAd;
    private ProgressBar pdLoading;
    private ImageView ivClose;

    /**
     * Captured in onCreate and used later by the Glide load, the login callback and navigation,
     * all of which run after the fragment is attached.
     */
    private Context mContext;
    private String mPlantId = "";
    private PopUpAdsResourceEntity.DataEntity.ResourcesEntity resourcesEntity;
    /**
     * Guards setAdCount so the stored counter rises at most once per dialog, even if the close
     * button is tapped after the image.
     */
    private boolean isSetData = false;

    /**
     * Values go into fields through the setters, not into the arguments bundle.
     * setCancelable(false) stops back presses and outside touches from dismissing, so the dialog
     * closes only through the close button or after navigating to the ad.
     */
    public static AdDialogFragment newInstance(String plantId, PopUpAdsResourceEntity.DataEntity.ResourcesEntity resourcesEntity) {
        AdDialogFragment dialogFragment = new AdDialogFragment();
        dialogFragment.setPlantId(plantId);
        dialogFragment.setResourcesEntity(resourcesEntity);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which is why it
        // happens here before the view is returned. The transparent window background leaves only
        // the inflated layout visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.fragment_ad_dialog, container, false);
        ivAd = ViewUtils.findChildView(view, R.id.iv_ad);
        ivAd.setOnClickListener(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = ivAd.getLayoutParams();
        // The image takes 80% of the screen width using integer maths: for 1080 px, 1080 - 1080/5
        // = 1080 - 216 = 864.
        lp.width = screenWidth - (screenWidth / 5);
        pdLoading = ViewUtils.findChildView(view, R.id.pb_loading);
        ivClose = ViewUtils.findChildView(view, R.id.iv_close);
        ivClose.setOnClickListener(this);

        if (resourcesEntity != null) {
            String icon = resourcesEntity.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                // The load is posted to the image view's queue, so it runs on the UI thread after
                // the current pass. With an empty icon nothing loads and pdLoading is left
                // untouched.
                ivAd.post(() -> Glide.with(mContext)
                        .load(icon)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                pdLoading.setVisibility(View.GONE);
                                // Returning false in both callbacks lets Glide go on with its
                                // default handling. The listener only hides the spinner, on
                                // failure as well as success.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                pdLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(ivAd));
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                if (resourcesEntity != null) {
                    String cardId = resourcesEntity.getCardId();
                    // Tag recorded on the tapped view. For example, plant id "12" and card id "c7"
                    // give "ad~12~c7"; a null plant id was already turned into "0" by setPlantId.
                    String description = "ad~" + mPlantId + "~" + cardId;
                    ViewHelper.setDescription(v, description);
                }
                // Counted before navigating, so the count is taken even when gotoAdPage ends
                // without leaving, such as for an empty card URL or an unsuccessful login.
                setAdCount();
                gotoAdPage();
                break;
            case R.id.iv_close:
                setAdCount();
                dismissAllowingStateLoss();
                break;
        }
    }

    private void setAdCount() {
        if (!isSetData) { // 只计数一次
            isSetData = true;
            // Reads, increments and writes the shared AD_COUNT preference, starting from 0 when it
            // is unset; for example, a stored 3 becomes 4.
            int adCount = PreferenceTools.getInt("AD_COUNT", 0);
            adCount = adCount + 1;
            PreferenceTools.putInt("AD_COUNT", adCount);
        }
    }

    public void showDialog(FragmentActivity fragmentActivity) {
        // Both overloads add the dialog under the tag "adDialog" through show(); the Fragment
        // overload uses that fragment's own manager.
        this.show(fragmentActivity.getSupportFragmentManager(), "adDialog");
    }

    public void showDialog(Fragment fragment) {
        this.show(fragment.getFragmentManager(), "adDialog");
    }

    public void setResourcesEntity(PopUpAdsResourceEntity.DataEntity.ResourcesEntity resourcesEntity) {
        this.resourcesEntity = resourcesEntity;
    }

    public void setPlantId(String plantId) {
        this.mPlantId = (plantId == null) ? "0" : plantId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal path, whether the close button or successful navigation, so
        // observers of AD_DIALOG_SHOWING always get the false signal.
        ObserverManager.getInstance().notifyObservers(LogicActions.AD_DIALOG_SHOWING, false, 0);
    }

    /**
     * 跳转到广告页
     */
    private void gotoAdPage() {
        final boolean loginRequired;
        final String cardUrl;
        final String skipType;
        if (resourcesEntity != null) {
            String redirectLogin = resourcesEntity.getRedirectLogin();
            // Login is needed only when the entity's redirect flag is exactly "1"; any other value
            // goes straight to the target.
            loginRequired = redirectLogin.equals("1") ? true : false;

            cardUrl = resourcesEntity.getCardUrl();
            if (!TextUtils.isEmpty(cardUrl)) {
                skipType = resourcesEntity.getSkipType();
                if (loginRequired) {
                    // An empty token counts as logged out. A login dialog is shown and the ad
                    // dialog stays open underneath. Only a true result opens the target and
                    // dismisses, so a failed or abandoned login leaves this dialog in place.
                    if (TextUtils.isEmpty(UserManager.getToken())) { // 用户未登录
                        Bundle bundle = new Bundle();
                        LoginDialog loginDialog = LoginDialog.newInstance(bundle, new MultiCallBack<Boolean, Bundle>() {
                            @Override
                            public void execute(Boolean aBoolean, Bundle data) {
                                if (aBoolean) { // 登录成功
                                    UriUtils.startBySkipType(mContext, -1, skipType, cardUrl, "ETCP");
                                    dismissAllowingStateLoss();
                                }
                            }
                        });
                        loginDialog.showDialog(mContext);
                    } else { // 用户已登录
                        UriUtils.startBySkipType(mContext, -1, skipType, cardUrl, "ETCP");
                        dismissAllowingStateLoss();
                    }
                } else {
                    UriUtils.startBySkipType(mContext, -1, skipType, cardUrl, "ETCP");
                    dismissAllowingStateLoss();
                }
            } else {
                // With no card URL the error toast is shown and the dialog stays open.
                ToastUtil.showError("cardUrl is null");
            }

        }
    }

}
