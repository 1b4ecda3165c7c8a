/*
 * Base fragment for a vertical RecyclerView list inside a pull-to-refresh container, with an
 * optional description line. The root view is inflated once and cached in mRootView. initView then
 * looks up the refresh view, the description text and the list, wires a LinearLayoutManager and
 * the adapter returned by getAdapter, and enables pulling from both ends with this fragment as the
 * listener. Subclasses keep their rows in mDataEntities, override the two refresh callbacks, and
 * use isPullFromStart or isPullFromEnd to tell a reload from loading more.
 */
package com.VelveVia.yc.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.widget.EtcpPullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultRecycleViewFragment<D, A extends DefaultRecycleViewAdapter> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    public Context mContext;
    public Activity mActivity;
    /**
     * Created once and kept across refreshes; subclasses clear it or append to it and then notify
     * the adapter.
     */
    public List<D> mDataEntities = new ArrayList<>();
    public A mAdapter;
    public RecyclerView mRvDefault;
    public EtcpPullToRefreshScrollView mEtcpPullToRefreshScrollView;
    public TextView mTvDescription;
    public LinearLayoutManager mLinearLayoutManager;
    public PullToRefreshBase.Mode mMode;

    @Nullable
    public View mRootView;

    public int getLayoutId() {
        return R.layout.activity_recycle_view_default;
    }

    public boolean isMandatoryCall() {
        return true;
    }

    /*初始化刷新器*/
    public void initRefreshView() {
        if (mEtcpPullToRefreshScrollView != null) {
            mEtcpPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
            mEtcpPullToRefreshScrollView.setOnRefreshListener(this);
        }
    }

    public abstract A getAdapter();


    public void initView() {
        mEtcpPullToRefreshScrollView = (EtcpPullToRefreshScrollView) ViewUtils.findChildView(mRootView, R.id.default_refresh_view);
        mTvDescription = (TextView) ViewUtils.findChildView(mRootView, R.id.tv_description);
        mRvDefault = (RecyclerView) ViewUtils.findChildView(mRootView, R.id.rl_default);
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvDefault.setLayoutManager(mLinearLayoutManager);
        mRvDefault.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRvDefault.setNestedScrollingEnabled(false);
        mAdapter = getAdapter();
        mRvDefault.setAdapter(mAdapter);
        initRefreshView();

        /*记录模式*/
        mMode = mEtcpPullToRefreshScrollView.getMode();
    }

    /*判断是否从下方拉起*/
    public boolean isPullFromEnd() {
        return mEtcpPullToRefreshScrollView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END;
    }

    public boolean isPullFromStart() {
        PullToRefreshBase.Mode currentMode = mEtcpPullToRefreshScrollView.getCurrentMode();
        // A refresh view in DISABLED mode counts as a pull from the start, so setDefaultData
        // replaces the list instead of appending to it.
        if (currentMode == PullToRefreshBase.Mode.PULL_FROM_START || currentMode == PullToRefreshBase.Mode.DISABLED) {
            return true;
        }
        return false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase baseRefreshView) {
        // 上拉刷新
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase baseRefreshView) {
        // 下拉刷新
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only on the first call; later calls return the
        // cached mRootView, so the adapter and rows survive view recreation.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initView();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root from its old parent lets onCreateView return it again, because
        // Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
    }

    public void setDescription(String info) {
        if (mTvDescription != null) {
            // Null or empty text hides the line instead of leaving an empty gap.
            if (TextUtils.isEmpty(info)) {
                mTvDescription.setVisibility(View.GONE);
            } else {
                mTvDescription.setVisibility(View.VISIBLE);
                mTvDescription.setText(info);
            }
        }

    }

    public void setDescription(int stringRes) {
        if (mTvDescription != null) {
            // Resource ids are positive, so 0 or a negative value hides the description instead of
            // looking up a string.
            if (stringRes <= 0) {
                mTvDescription.setVisibility(View.GONE);
            } else {
                mTvDescription.setVisibility(View.VISIBLE);
                mTvDescription.setText(stringRes);
            }
        }
    }
}
