/*
 * Binds home-page business entries (name, icon and optional badge) into list items and routes a
 * tap to the entry's URL through up to three gates. bindView fills the views and installs a click
 * handler only when the entry has a URL. For entries whose business type is "2", the handler first
 * shows a one-time disclaimer, remembered per resource id in the HOME_RESOURCED_ID preference set,
 * and then calls gotoBrowser. gotoBrowser logs an event and may ask for login and for rule
 * authorization, tracked by the IS_READ_RULE preference, before UriUtils.openUrl opens the page.
 */
package com.VelveVia.yc.funMap.fragment.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.AuthorizeDialogFragment;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.LoginDialog;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeResourceEntity;
import com.VelveVia.yc.util.UriUtils;
import com.bumptech.glide.Glide;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ViewHelper;

import java.util.List;
import java.util.Set;

public class HomeBusinessItemAdapter extends DefaultRecycleViewAdapter<HomeResourceEntity.DataEntity.ResourcesEntity> {

    public HomeBusinessItemAdapter(Context context, List<HomeResourceEntity.DataEntity.ResourcesEntity> items) {
        super(context, items);
    }


    /**
     * Passing -1 as the drawable means no placeholder. Nothing is loaded for an empty URL, so the
     * caller must clear the view itself in that case.
     */
    private void loadImage(String imageUrl, int drawable, ImageView imageView) {
        if(!TextUtils.isEmpty(imageUrl)) {
            if(drawable!=-1) {
                Glide.with(mContext).load(imageUrl).placeholder(drawable).centerCrop().dontAnimate().into(imageView);
            }else {
                Glide.with(mContext).load(imageUrl).centerCrop().dontAnimate().into(imageView);
            }
        }
    }

    /**
     * An empty label is cleared and hidden with GONE so that a recycled item does not keep the
     * previous entry's text.
     */
    private void loadLabel(String label, TextView view) {
        if(!TextUtils.isEmpty(label)) {
            view.setVisibility(View.VISIBLE);
            view.setText(label);
        }else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_home_business_view_item_option;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, HomeResourceEntity.DataEntity.ResourcesEntity data, int position) {
        final String label = data.getResourceName();
        final String resourceId = data.getResourceId();
        String imageUrl = data.getResourceIcon();
        String tagUrl = data.getMarkerUrl();
        final String url = data.getResourceUrl();

        TextView textView = holder.getView(R.id.tv_home_business);
        ImageView imageView = holder.getView(R.id.iv_home_business);
        loadLabel(label, textView);
        // A recycled holder may still show the previous icon, so the image is cleared when this
        // entry has none.
        if(!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl, R.drawable.home_business_place_holder_icon, imageView);
        }else {
            imageView.setImageDrawable(null);
        }

        ImageView ivBusinessBadge = holder.getView(R.id.iv_home_business_badge);
        if(!TextUtils.isEmpty(tagUrl)) {
            ivBusinessBadge.setVisibility(View.VISIBLE);
            loadImage(tagUrl, -1, ivBusinessBadge);
        }else{
            ivBusinessBadge.setImageDrawable(null);
            // INVISIBLE rather than GONE keeps the badge's space, so the item layout does not
            // shift.
            ivBusinessBadge.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced or cleared on every bind because holders are reused. Without
        // the null branch, an item with no URL would still open the previous entry's page.
        if(!TextUtils.isEmpty(url)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any Throwable from this flow is only printed, so a failing tap does nothing
                    // instead of crashing.
                    try {
                        ViewHelper.setDescription(v, "item-" + data.getResourceId());
                        if(data.getBusinessTypes().equalsIgnoreCase("2")) {
                            Set<String> serialSet = PreferenceTools.getStringSet("HOME_RESOURCED_ID");
                            // The disclaimer appears once per resource id. The id is added to the
                            // set only when the user confirms, and the dialog is not cancelable,
                            // so the page opens only through that button.
                            if(!serialSet.contains(resourceId)) {
                                String disclaimer = data.getDisclaimer();
                                // A disclaimer from the server is used as is. Otherwise the text
                                // is built from the provider name, which falls back to a generic
                                // third-party name, and the provider phone.
                                if(TextUtils.isEmpty(disclaimer)) {
                                    String providerName = data.getProvidersName();
                                    if(TextUtils.isEmpty(providerName)) {
                                        providerName = "第三方";
                                    }
                                    String phoneNumber = data.getProvidersPhone();
                                    disclaimer = mContext.getString(R.string.home_disclaimer_text, providerName, phoneNumber);
                                }
                                DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                                builder.setTitle("免责声明");
                                builder.setMessage(disclaimer);
                                builder.setPositiveButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                                    @Override
                                    public void onClick(View v, DialogFragment dialogFragment) {
                                        dialogFragment.dismissAllowingStateLoss();
                                        serialSet.add(resourceId);
                                        PreferenceTools.putStringSet("HOME_RESOURCED_ID", serialSet);

                                        gotoBrowser(data, url, label);
                                    }
                                });
                                // The context must be a FragmentActivity here. Otherwise the cast
                                // throws, the catch above prints it and nothing opens.
                                builder.show(((FragmentActivity)mContext).getSupportFragmentManager(), "DefaultDialogFragment")
                                        .setCancelable(false);
                            }else {
                                gotoBrowser(data, url, label);
                            }
                        }else {
                            gotoBrowser(data, url, label);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private void gotoBrowser(HomeResourceEntity.DataEntity.ResourcesEntity data, String url, String label) {
        String userId = UserManager.getUserId();
        // equals is called on the stored value, so redirectLogin must be non-null.
        boolean isRedirectLogin = data.getRedirectLogin().equals("1");

        ETCPClickUtil.logEvent(mContext, "carservice_" + data.getResourceId());
        // Login is demanded only when the entry requires it and no user id is stored. After a
        // successful login the rule check still applies before the page opens; a failed login
        // opens nothing.
        if(isRedirectLogin&&TextUtils.isEmpty(userId)) {
            LoginDialog loginDialogFragment = LoginDialog.newInstance(new Bundle(), (isLoginOk, savedInstanceState) -> {
                if(isLoginOk) {
                    if(!PreferenceTools.getBoolean("IS_READ_RULE", false)) {
                        AuthorizeDialogFragment authorizeDialogFragment = new AuthorizeDialogFragment();
                        authorizeDialogFragment.setCallback((success, bundle) -> {
                            if(success) {
                                UriUtils.openUrl(mContext, -1, url, label);
                            }
                        }).showDialog((FragmentActivity) mContext);
                    }else {
                        UriUtils.openUrl(mContext, -1, url, label);
                    }
                }
            });
            loginDialogFragment.showDialog(mContext);
            return;
        }
        // Without the rule flag, authorization is asked for every entry except the one labelled
        // with the "all" string, and only when the context can host a dialog fragment; otherwise
        // the URL opens directly. The login path above applies no such label exception.
        if(!PreferenceTools.getBoolean("IS_READ_RULE", false)) {
            if(!label.equals(mContext.getString(R.string.all))&&mContext instanceof FragmentActivity) {
                AuthorizeDialogFragment authorizeDialogFragment = new AuthorizeDialogFragment();
                authorizeDialogFragment.setCallback((success, bundle) -> {
                    if(success) {
                        UriUtils.openUrl(mContext, -1, url, label);
                    }
                }).showDialog((FragmentActivity) mContext);
                return;
            }
        }
        UriUtils.openUrl(mContext, -1, url, label);
    }
}
