/*
 * Adds a network load to the list base screen. getDefaultData fetches through
 * ParkingRecordFeedBackApi, and setDefaultData parses the reply into response type E, which is the
 * first type argument of the subclass. It then merges the items that the subclass extracts into
 * mDataEntities. A pull from the start replaces the list, while a pull from the end appends to it.
 * Subclasses must supply getEntityData and may override getEmptyViewId.
 */
package com.VelveVia.yc.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.api.ParkingRecordFeedBackApi;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.ToastUtil;

import com.lorrodex.base.callback.MultiCallBack;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class EtcpRecyclerViewActivity<E extends BaseEntity, D, A extends DefaultRecycleViewAdapter> extends DefaultRecyclerViewActivity<D, A> {
    /**
     * The last parsed response, assigned in setDefaultData before getEntityData is called, so
     * getEntityData can read items from it.
     */
    protected E mEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取泛型对象
     */
    @SuppressWarnings("unchecked")
    public Class<E> getType(int i) {
        // Reads the type arguments of the runtime class's direct superclass. It only works when a
        // concrete subclass extends this class directly with real type arguments; index 0 is E, 1
        // is D and 2 is A.
        return (Class<E>) (((ParameterizedType) (this.getClass()
                .getGenericSuperclass())).getActualTypeArguments()[i]);
    }

    /**
     * 获取停车记录
     */
    public void getDefaultData(MultiCallBack multiCallBack) {
        // Skips the progress dialog when the pull view is already showing its own refresh
        // indicator.
        if (!mEtcpPullToRefreshScrollView.isRefreshing()) {
            showProgress();
        }
        ParkingRecordFeedBackApi.runWithCallback(mContext, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // A reply can arrive after the screen starts finishing; returning early keeps it
                // from touching views or showing toasts for a closing activity.
                if (EtcpRecyclerViewActivity.this.isFinishing()) {
                    return;
                }
                mEtcpPullToRefreshScrollView.onRefreshComplete();
                // A parse or bind error only shows a toast, and finally dismisses the progress
                // whether setDefaultData succeeds or throws.
                try {
                    setDefaultData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showError(getString(R.string.parse_data_error));
                } finally {
                    dismissProgress();
                }

            }

            @Override
            public void onFailure(int statusCode, Object responses, Throwable error) {
                if (EtcpRecyclerViewActivity.this.isFinishing()) {
                    return;
                }
                mEtcpPullToRefreshScrollView.onRefreshComplete();
                dismissProgress();
                ToastUtil.showError(getString(R.string.request_error_msg, statusCode));
            }
        }, multiCallBack);

    }


    /**
     * 解析json并且加载数据
     */
    public void setDefaultData(String result) {
        mEntity = JSON.parseObject(result, getType(0));
        if (mEntity != null) {
            // A non-zero code shows the server message and leaves the list and adapter unchanged.
            if (mEntity.getCode() != 0) {
                ToastUtil.showError(mEntity.getMessage());
            } else {
                List<D> entityData = getEntityData();
                // Example: with 10 items shown, a pull from the end that returns 10 more leaves 20
                // items, while a pull from the start that returns 10 leaves 10. An empty or null
                // page leaves the list cleared or unchanged.
                if (isPullFromStart()) {
                    mDataEntities.clear();
                }
                if (entityData != null && !entityData.isEmpty()) {
                    mDataEntities.addAll(entityData);
                }
                // The empty view is rebuilt on every successful load, so the adapter can show it
                // when mDataEntities ends up empty.
                mAdapter.setEmptyView(getEmptyView());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public View getEmptyView() {
        // Inflating with the list as parent but without attaching gives the view the list's layout
        // params without adding it to the list.
        return LayoutInflater.from(mContext).inflate(getEmptyViewId(), mRvDefault, false);
    }


    public int getEmptyViewId() {
        return R.layout.activity_record_empty;
    }

    public abstract List<D> getEntityData();
}
