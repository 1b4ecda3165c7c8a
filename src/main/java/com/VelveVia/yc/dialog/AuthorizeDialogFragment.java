/*
 * Shows a consent dialog whose description holds two tappable links, one to the user agreement and
 * one to the privacy policy, and reports the user's choice through a MultiCallBack. onCreateView
 * inflates the layout, wires both buttons and builds the linked text. Confirming stores
 * IS_READ_RULE as true before reporting true, while cancelling reports false and stores nothing.
 */
package com.VelveVia.yc.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.R;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.storage.PreferenceTools;

import com.lorrodex.base.callback.MultiCallBack;

public class AuthorizeDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Optional; when it is null both buttons still dismiss, but no result is delivered. The Bundle
     * argument is always passed as null.
     */
    private MultiCallBack<Boolean, Bundle> actionCallBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_authorize, container, false);
        TextView mTvDescription = view.findViewById(R.id.tv_authorize_desc);
        View mBtCancel = view.findViewById(R.id.bt_authorize_cancel);
        View mBtConfirm = view.findViewById(R.id.bt_authorize_confirm);

        mBtCancel.setOnClickListener(this);
        mBtConfirm.setOnClickListener(this);

        setSpannableString(mTvDescription);

        return view;
    }

    private void setSpannableString(TextView mTvDescription) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("使用本服务需要您同意ETCP使用您的信息以启动相关功能，详情请点击");
        builder.append("《用户服务协议》");
        builder.append("和");
        builder.append("《隐私政策》");
        builder.append("了解");
        // Link ranges are found by searching the assembled text. Each span starts at the first
        // occurrence of its bracketed title and runs for that title's length, so the searched
        // literals must stay identical to the appended ones.
        int agreementIndex = builder.toString().indexOf("《用户服务协议》");
        int privacyIndex = builder.toString().indexOf("《隐私政策》");
        // Opens the privacy policy page and draws its link in #397ede without an underline; the
        // agreement span below does the same for the agreement URL.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UriUtils.openWebPage(widget.getContext(), 38, UrlConfig.USER_RULE_PRIVACY_URL, getString(R.string.user_rule_privacy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#397ede"));
            }

        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        builder.setSpan(privacySpan, privacyIndex, privacyIndex + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UriUtils.openWebPage(widget.getContext(), 38, UrlConfig.USER_AGREEMENT_URL, "用户服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#397ede"));
            }
        };
        builder.setSpan(agreementSpan, agreementIndex, agreementIndex + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDescription.setText(builder);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        mTvDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog exists, so outside touches are ignored. The back key
        // can still cancel, and then neither callback branch runs.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_authorize_cancel:
                // Cancel reports false before dismissing; confirm persists the flag, dismisses,
                // and only then reports true.
                if (actionCallBack != null) actionCallBack.execute(false, null);
                dismissAllowingStateLoss();
                break;
            case R.id.bt_authorize_confirm:
                PreferenceTools.putBoolean("IS_READ_RULE", true);
                dismissAllowingStateLoss();
                if (actionCallBack != null) actionCallBack.execute(true, null);
                break;
        }
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "AuthorizeDialogFragment");
    }

    public void showDialog(Fragment fragment) {
        show(fragment.getFragmentManager(), "AuthorizeDialogFragment");
    }

    public AuthorizeDialogFragment setCallback(MultiCallBack<Boolean, Bundle> callBack) {
        this.actionCallBack = callBack;
        return this;
    }

}
