/*
 * Shows the violation details for one car: a header view with the summary, above a pull-to-refresh
 * list of violation records. onCreate reads the car id, city code and plate from the intent, along
 * with an optional serialized PeccancyDetailEntity. When that entity is present it is rendered at
 * once; otherwise it is fetched through PeccancyApi.getPeccancyByCar. The direct path, the fetch
 * and each pull refresh all end in loadDetail. loadDetail fills the header and refills
 * illegalHistoryList, the list backing the adapter.
 */
package com.VelveVia.yc.activity.illegal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.peccancy.PeccancyDetailHeaderView;
import com.VelveVia.yc.adapter.peccancy.PeccancyDetailAdapter;
import com.VelveVia.yc.api.PeccancyApi;
import com.VelveVia.yc.entity.peccancy.PeccancyDetailEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class IllegalDetailActivity extends BaseTitleBarActivity {

    private PullToRefreshListView pullLvPeccancy;
    private Context mContext;
    /**
     * The adapter holds this same list instance, so loadDetail changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    private List<PeccancyDetailEntity.DataBean.IllegalHistoryListBean> illegalHistoryList;
    private PeccancyDetailAdapter adapter;
    private PeccancyDetailHeaderView peccancyDetailHeaderView;
    private String carId;//车牌id
    private String cityCode;//查违章的城市
    private String plate;//车牌号
    private PeccancyDetailEntity peccancyDetailEntity;

    private void initListener() {
        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IllegalDetailActivity.this.finish();
            }
        });
        pullLvPeccancy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh always refetches with carId and cityCode, even when the screen opened
                // with a ready entity.
                loadData();
            }
        });
    }

    private void initView() {
        pullLvPeccancy = (PullToRefreshListView) this.findViewById(R.id.lv_peccancy);
        pullLvPeccancy.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        peccancyDetailHeaderView = new PeccancyDetailHeaderView(this);
        // The header is added before setAdapter, which older ListView versions require.
        pullLvPeccancy.getRefreshableView().addHeaderView(peccancyDetailHeaderView);
        illegalHistoryList = new ArrayList<>();
        adapter = new PeccancyDetailAdapter(this, illegalHistoryList);
        pullLvPeccancy.setAdapter(adapter);
    }

    private void loadData() {
        PeccancyApi.getPeccancyByCar(carId, cityCode, new ResultCallback2<PeccancyDetailEntity>() {
            @Override
            public void onFailure(String errorMessage) {
                pullLvPeccancy.onRefreshComplete();
                showHttpError(errorMessage);
            }

            @Override
            public void onSuccess(PeccancyDetailEntity entity) {
                // The success event is logged before the list stops refreshing and the detail is
                // drawn.
                ETCPClickUtil.logEvent(mContext, "illegal_item_check_suc");
                pullLvPeccancy.onRefreshComplete();
                loadDetail(entity);
            }
        });
    }

    private void loadDetail(PeccancyDetailEntity entity) {
        // A null result clears the header warning and leaves the current rows as they are.
        if (entity == null) {
            peccancyDetailHeaderView.setWaringMsg("");
            return;
        }
        peccancyDetailHeaderView.setDetail(entity);
        // Rows are replaced only when the response has records. Otherwise the previous rows stay,
        // and the header shows the server message if there is one, or an empty warning.
        if (entity.getData().getIllegalHistoryList() != null && entity.getData().getIllegalHistoryList().size() > 0) {
            illegalHistoryList.clear();
            illegalHistoryList.addAll(entity.getData().getIllegalHistoryList());
            adapter.notifyDataSetChanged();
        } else if (!StringUtil.isNullOrEmpty(entity.getMessage())) {
            peccancyDetailHeaderView.setWaringMsg(entity.getMessage());
        } else {
            peccancyDetailHeaderView.setWaringMsg("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_peccancy_detail);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("carId")) {
                carId = intent.getStringExtra("carId");
            }
            if (intent.hasExtra("cityCode")) {
                cityCode = intent.getStringExtra("cityCode");
            }
            if (intent.hasExtra("carNumber")) {
                plate = intent.getStringExtra("carNumber");
            }
            if (intent.hasExtra("peccance_car_plate_DETAIL")) {
                peccancyDetailEntity = (PeccancyDetailEntity) intent.getSerializableExtra("peccance_car_plate_DETAIL");
            }
        }
        // The screen needs either a full carId and cityCode pair or a ready entity. For example, a
        // carId with no cityCode and no entity closes it.
        if ((TextUtils.isEmpty(carId) || TextUtils.isEmpty(cityCode)) && peccancyDetailEntity == null) {
            this.finish();
            return;
        }
        setTabTitle(plate);
        initView();
        initListener();
        // A passed entity is shown without a network call, while an absent one triggers the fetch.
        if (peccancyDetailEntity == null) {
            loadData();
        } else {
            loadDetail(peccancyDetailEntity);
        }
    }
}
