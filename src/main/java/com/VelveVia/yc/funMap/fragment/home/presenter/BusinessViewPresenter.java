/*
 * Fills a five-column grid of business icons from a resource response and refreshes it on
 * pull-to-refresh. The constructor sets the grid layout manager and an adapter built on the
 * mResourceEntities list. fillData swaps that list's contents and notifies the adapter.
 * refreshBusinessView fetches resources through HomeBusinessIconManager and then calls fillData
 * with whatever entity the manager holds. When the response is null or has no resources, five
 * placeholder items with empty name, icon and URL are shown instead, so the grid keeps its shape.
 */
package com.VelveVia.yc.funMap.fragment.home.presenter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.business.HomeBusinessIconManager;
import com.VelveVia.yc.funMap.fragment.home.adapter.HomeBusinessItemAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeResourceEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

public class BusinessViewPresenter {

    //业务图标每行展示数量
    private final static int BUSINESS_NUM_COLUMNS = 5;
    private static final int BUSINESS_SIZE = 5; //无数据时补齐展示的数量

    private Context mContext;
    private RecyclerView mRvBusiness;
    private HomeBusinessItemAdapter mHomeBusinessItemAdapter;
    /**
     * Handed to the adapter at construction; fillData only clears and refills it and never
     * reassigns it.
     */
    private List<HomeResourceEntity.DataEntity.ResourcesEntity> mResourceEntities = new ArrayList<>();

    public BusinessViewPresenter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRvBusiness = recyclerView;
        initData();
    }

    private void initData() {
        // initData runs from the constructor, so the grid is set up before any fillData call.
        mRvBusiness.setLayoutManager(new GridLayoutManager(this.mContext, BUSINESS_NUM_COLUMNS));
        mHomeBusinessItemAdapter = new HomeBusinessItemAdapter(mContext, mResourceEntities);
        mRvBusiness.setAdapter(mHomeBusinessItemAdapter);
    }

    public void fillData(HomeResourceEntity homeResourceEntity) {
        // There are three outcomes. A non-empty list is shown as is, and a missing or empty list
        // is replaced by placeholders. A null entity also gets placeholders, but a non-null entity
        // whose data is null leaves the grid unchanged.
        if (null != homeResourceEntity) {
            HomeResourceEntity.DataEntity dataEntity = homeResourceEntity.getData();
            if (null != dataEntity) {
                List<HomeResourceEntity.DataEntity.ResourcesEntity> resourcesEntityList = dataEntity.getResources();
                if (null != resourcesEntityList && resourcesEntityList.size() > 0) {

                } else {
                    // For example, an empty resources list gets five blanks appended, giving five
                    // cells, which is one full row of the grid.
                    if (resourcesEntityList == null) {
                        resourcesEntityList = new ArrayList<>();
                    }
                    for (int i = 0; i < BUSINESS_SIZE; i++) {
                        HomeResourceEntity.DataEntity.ResourcesEntity resourcesEntity = new HomeResourceEntity.DataEntity.ResourcesEntity();
                        resourcesEntity.setResourceName("");
                        resourcesEntity.setResourceIcon("");
                        resourcesEntity.setResourceUrl("");
                        resourcesEntityList.add(resourcesEntity);
                    }
                }
                mResourceEntities.clear();
                mResourceEntities.addAll(resourcesEntityList);
                mHomeBusinessItemAdapter.notifyDataSetChanged();
            }
        } else {
            // A null entity starts from a fresh empty list, so the size check below is always true
            // and exactly five placeholders are built.
            List<HomeResourceEntity.DataEntity.ResourcesEntity> resourcesEntityList = new ArrayList<>();
            if (resourcesEntityList.size() <= 0) {
                for (int i = 0; i < BUSINESS_SIZE; i++) {
                    HomeResourceEntity.DataEntity.ResourcesEntity resourcesEntity = new HomeResourceEntity.DataEntity.ResourcesEntity();
                    resourcesEntity.setResourceName("");
                    resourcesEntity.setResourceIcon("");
                    resourcesEntity.setResourceUrl("");
                    resourcesEntityList.add(resourcesEntity);
                }
            }
            mResourceEntities.clear();
            mResourceEntities.addAll(resourcesEntityList);
            mHomeBusinessItemAdapter.notifyDataSetChanged();
        }
    }

    public void refreshBusinessView(final PullToRefreshBase pullToRefreshScrollView) {
        // Both callbacks stop the refresh spinner and then redraw from the manager's current
        // entity; if that entity is null, the grid shows placeholders.
        HomeBusinessIconManager.fetchResources(mContext, new RequestCallback() {
            @Override
            public void onSuccess() {
                pullToRefreshScrollView.onRefreshComplete();
                fillData(HomeBusinessIconManager.getResourceEntity());
            }

            @Override
            public void onFailure() {
                pullToRefreshScrollView.onRefreshComplete();
                fillData(HomeBusinessIconManager.getResourceEntity());
            }
        });
    }
}
