/*
 * Base screen for a vertical list inside a pull-to-refresh scroll view, generic over item type D
 * and an adapter type A that subclasses supply. onCreate sets the list layout and calls initView,
 * which attaches getAdapter() to the RecyclerView and enables pulls from both ends with this class
 * as listener. Subclasses fill mDataEntities, handle the pull callbacks, and use isPullFromStart
 * and isPullFromEnd to tell a refresh from a load-more. setDescription shows or hides the text
 * line above the list.
 */
package com.VelveVia.yc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.widget.EtcpPullToRefreshScrollView;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultRecyclerViewActivity<D, A extends DefaultRecycleViewAdapter> extends BaseTitleBarActivity implements PullToRefreshBase.OnRefreshListener2 {

    protected EtcpPullToRefreshScrollView mEtcpPullToRefreshScrollView;

    protected TextView mTvDescription;
    protected RecyclerView mRvDefault;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Shared backing list that subclasses fill; it is created here, so it is never null.
     */
    protected List<D> mDataEntities = new ArrayList<>();

    protected A mAdapter;

    /**
     * Captured right after initRefreshView, so it is BOTH whenever the refresh view exists.
     */
    protected Mode mMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view_default);
        initView();
    }


    /**
     * While isMandatoryCall returns true, the requested id is ignored and the default list layout
     * is always used. A subclass that wants its own layout overrides isMandatoryCall to return
     * false, and that layout must still contain the ids initView looks up.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (isMandatoryCall()) {
            super.setContentView(R.layout.activity_recycle_view_default);
        } else {
            super.setContentView(layoutResID);
        }
    }


    public boolean isMandatoryCall() {
        return true;
    }

    public abstract A getAdapter();

    /**
     * 初始化刷新控件
     */
    public void initRefreshView() {
        if (mEtcpPullToRefreshScrollView != null) {
            mEtcpPullToRefreshScrollView.setMode(Mode.BOTH);
            mEtcpPullToRefreshScrollView.setOnRefreshListener(this);
        }
    }


    /**
     * 初始化View
     */
    public void initView() {
        mEtcpPullToRefreshScrollView = (EtcpPullToRefreshScrollView) ViewUtils.findActivityView(this, R.id.default_refresh_view);
        mTvDescription = (TextView) ViewUtils.findActivityView(this, R.id.tv_description);
        mRvDefault = (RecyclerView) ViewUtils.findActivityView(this, R.id.rl_default);
        // Vertical and not reversed, so item 0 is at the top.
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvDefault.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is off, so the list scrolls with the outer pull-to-refresh view rather
        // than on its own.
        mRvDefault.setHasFixedSize(true);
        mRvDefault.setNestedScrollingEnabled(false);


        // getAdapter is called once here; later notifyDataSetChanged calls go to this same
        // instance.
        mAdapter = getAdapter();
        mRvDefault.setAdapter(mAdapter);

        initRefreshView();
        mMode = mEtcpPullToRefreshScrollView.getMode();
    }

    /**
     * 是否是上拉加载
     *
     * @return true 上拉加载  false 非上拉加载
     */
    public boolean isPullFromEnd() {
        return mEtcpPullToRefreshScrollView.getCurrentMode() == Mode.PULL_FROM_END;
    }

    /**
     * 是否是下拉刷新
     *
     * @return true 下拉刷新 false 非下拉刷新
     */
    public boolean isPullFromStart() {
        Mode mode = mEtcpPullToRefreshScrollView.getCurrentMode();
        // DISABLED is counted as a pull from the start, so loads that finish in that mode replace
        // the list instead of appending to it.
        return mode == Mode.PULL_FROM_START || mode == Mode.DISABLED;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * 设置描述文字，如果是空，不显示，反之显示
     */
    public void setDescription(String description) {
        if (mTvDescription != null) {
            if (TextUtils.isEmpty(description)) {
                mTvDescription.setVisibility(View.GONE);
            } else {
                mTvDescription.setVisibility(View.VISIBLE);
                mTvDescription.setText(description);
            }
        }
    }

    /**
     * 设置描述文字，如果是空，不显示，反之显示
     */
    public void setDescription(int res) {
        if (mTvDescription != null) {
            // Resource ids are positive, so 0 or a negative value means no text, and the line is
            // hidden.
            if (res <= 0) {
                mTvDescription.setVisibility(View.GONE);
            } else {
                mTvDescription.setVisibility(View.VISIBLE);
                mTvDescription.setText(res);
            }
        }
    }
}
