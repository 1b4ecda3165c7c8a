/*
 * Shows the list of password-free payment methods for the logged-in user. onCreate inflates the
 * layout and finds the RecyclerView, and onResume then fetches the list through PayInfoApi while a
 * progress indicator is visible. On success it binds the result to a new adapter. Because onCreate
 * always runs before onResume, the view lookup is done before the first query needs it. On failure
 * it dismisses the progress indicator and shows the error message.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.AutoPayWayRvAdapter;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.PaywayListEntity;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.SyLinearLayoutManager;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ResultCallback2;

import java.util.ArrayList;

/**
 *  支付方式
 */
public class PayWayActivity extends BaseTitleBarActivity {
    private RecyclerView mRecyclerView;
    private AutoPayWayRvAdapter mAdapter;

    public static void gotoPayWayActivity(Context context){
        Intent intent = new Intent(context, PayWayActivity.class);
        context.startActivity(intent);
    }

    /**
     * The server data is copied into a new list before it goes to the adapter, and
     * ArrayList.addAll throws a NullPointerException if getData() returns null. Each call builds a
     * new adapter and a new vertical layout manager. Returning to the screen therefore replaces
     * the old rows instead of adding to them.
     */
    private void initRecyclerView(PaywayListEntity result){
        ArrayList<PaywayListEntity.DataBean> items = new ArrayList<>();
        items.addAll(result.getData());
        mAdapter = new AutoPayWayRvAdapter( this,items);
        LinearLayoutManager layoutManager=new SyLinearLayoutManager(mContext);
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initView(){
        mRecyclerView = ViewUtils.findActivityView(this, R.id.payway_recycler_view);
    }

    /**
     * A logged-out user gets no request and no progress indicator, so the list keeps whatever
     * adapter it already had, or stays empty.
     */
    private void queryPaywayList(){
        if(!UserManager.isLoggedIn()){
            return;
        }
        showProgress();
        PayInfoApi.getPaywayList(new ResultCallback2<PaywayListEntity>() {
            @Override
            public void onSuccess(PaywayListEntity result) {
                dismissProgress();
                initRecyclerView(result);
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                showHttpError(error);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payway_layout);
        setTabTitle("免密支付方式");
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The query runs here rather than in onCreate, so the list reloads every time the screen
        // becomes visible again, for example after returning from another screen.
        queryPaywayList();
    }
}
