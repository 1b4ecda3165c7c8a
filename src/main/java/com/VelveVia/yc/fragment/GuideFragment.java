/*
 * Shows one page of an image guide. newInstance stores the image resource and a last-page flag in
 * the arguments, and onCreateView reads them back, loads the image with Glide and sets up the
 * inline buttons. On the last page, a click on the skip button or on the agreement text is
 * broadcast through ObserverManager with an action code, an empty string and 0, and the listeners
 * decide what happens next. The other lifecycle overrides only call super.
 */
package com.VelveVia.yc.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.VelveVia.yc.R;
import com.bumptech.glide.Glide;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;

public class GuideFragment extends Fragment {

    private ImageView iv;
    private View bt_skip_inline;
    private View inline_user_agree;
    private View inline_tv_user_agree;

    /**
     * Stays false unless the arguments carry an imageId other than -1, because the flag is read
     * only in that branch.
     */
    private boolean isLast;

    public static final GuideFragment newInstance(int imageId, boolean isLast) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageId", imageId);
        bundle.putBoolean("isLast", isLast);

        fragment.setArguments(bundle);
        return fragment;
    }

    public void hideIv() {
        // iv is null until onCreateView has run, so a call made before the view exists does
        // nothing.
        if (iv != null)
            iv.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FrameLayout fl = (FrameLayout) inflater.inflate(R.layout.guide_item_01, container,
                false);
        iv = (ImageView) fl.findViewById(R.id.iv_photo);
        bt_skip_inline = fl.findViewById(R.id.bt_skip_inline);
        inline_user_agree = fl.findViewById(R.id.inline_user_agree);

        inline_tv_user_agree = fl.findViewById(R.id.inline_tv_user_agree);

        int imageId = R.drawable.guide_news_image_01;

        // With no arguments, or with imageId -1, the first guide image is used and isLast is not
        // read, so the page is treated as not last.
        if (getArguments() != null && getArguments().getInt("imageId") != -1) {
            imageId = getArguments().getInt("imageId");
            isLast = getArguments().getBoolean("isLast");
        }

        //判断是否是最后一页
        if (isLast) {
            // Only the last page shows the skip button; the agreement block is hidden in both
            // branches.
            bt_skip_inline.setVisibility(View.VISIBLE);
            inline_user_agree.setVisibility(View.GONE);

            bt_skip_inline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Other components learn about the skip through the shared ObserverManager
                    // instead of a direct call to the activity.
                    ObserverManager.getInstance().notifyObservers(
                            LogicActions.GUIDE_SKIP,
                            "", 0);
                }
            });

            inline_tv_user_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObserverManager.getInstance().notifyObservers(
                            LogicActions.GUIDE_USER_AGREEMENT,
                            "", 0);
                }
            });

        } else {
            bt_skip_inline.setVisibility(View.GONE);
            inline_user_agree.setVisibility(View.GONE);
        }

        // Glide is given the application context instead of the fragment, and dontAnimate shows
        // the image without a transition.
        Glide.with(getContext().getApplicationContext()).load(imageId)
                .dontAnimate()
                .into(iv);

        return fl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
