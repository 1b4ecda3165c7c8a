/*
 * Adds network loading to the list base. getDefaultData shows progress unless a pull is already
 * spinning, calls ParkingRecordFeedBackApi, and on success passes the JSON to setDefaultData. That
 * method parses the JSON into E, the class found as the first generic argument of the subclass's
 * direct superclass through getType, and merges the subclass's rows from getEntityData into
 * mDataEntities. A non-zero code shows the server message and leaves the list untouched.
 */
package com.VelveVia.yc.fragment;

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

public abstract class EtcpRecycleViewFragment<E extends BaseEntity, D, A extends DefaultRecycleViewAdapter> extends
        DefaultRecycleViewFragment<D, A> {


    /*数据源*/
    protected E mEntity;

    /*获取空视图布局ID*/
    public int getEmptyViewId() {
        return R.layout.activity_record_empty;
    }

    /*获取数据源 用于刷新控件*/
    public abstract List<D> getEntityData();


    /*写入数据 刷新数据*/
    public void setDefaultData(String json) {

        // getEntityData is called after this assignment, so an implementation that reads mEntity
        // sees the new response.
        mEntity = JSON.parseObject(json, getType(0));

        if (mEntity != null) {

            if (mEntity.getCode() != 0) {
                ToastUtil.showError(mEntity.getMessage());
            } else {
                //获取数据列表
                List<D> records = getEntityData();

                // A pull from the start replaces the rows, while a pull from the end appends them,
                // so 10 existing rows plus a page of 10 give 20.
                if (isPullFromStart()) {
                    mDataEntities.clear();
                }

                //可以加载
                if (records != null && !records.isEmpty()) {
                    mDataEntities.addAll(records);
                }

                /* 检测数据 并显示内容 */
                mAdapter.setEmptyView(getEmptyViewId(), mRvDefault);

                //通知更新
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /* 获取默認數據 */
    public void getDefaultData(MultiCallBack callback) {
        // During a pull the refresh header already shows activity, so the progress indicator is
        // shown only for loads started some other way.
        if (!mEtcpPullToRefreshScrollView.isRefreshing()) {
            showProgress();
        }

        ParkingRecordFeedBackApi.runWithCallback(mContext, new RequestCallback() {
            @Override
            public void onFailure(int errorCode, Object errorDescription, Throwable throwable) {
                // Results that arrive after the activity starts finishing are dropped, so no views
                // are touched.
                if (mActivity.isFinishing()) {
                    return;
                }

                mEtcpPullToRefreshScrollView.onRefreshComplete();
                dismissProgress();

                ToastUtil.showError(getString(R.string.request_error_msg, errorCode));
            }

            @Override
            public void onSuccess(String res) {
                if (mActivity.isFinishing()) {
                    return;
                }

                dismissProgress();

                mEtcpPullToRefreshScrollView.onRefreshComplete();

                // Any exception from parsing or from the subclass's getEntityData is caught here
                // and shown as a parse error toast.
                try {

                    setDefaultData(res);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showError(getString(R.string.parse_data_error));
                }

            }
        }, callback);
    }


    //获取子类声明的泛型参数类型
    public Class<E> getType(int pos) {
        //getGenericSuperclass获取当前new的对象的泛型的父类类型
        //ParameterizedType参数化类型
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        //getActualTypeArguments 获取参数化类型的数组，泛型可能有多个
        return (Class<E>) pt.getActualTypeArguments()[pos];
    }

}
