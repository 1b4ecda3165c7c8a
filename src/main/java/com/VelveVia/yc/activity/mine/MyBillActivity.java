/*
 * Shows the signed-in user's bill as a single list that merges the two kinds of record the server
 * returns in one response. Each time the screen resumes, both lists are emptied and the adapter is
 * refreshed, then ListRequest fetches the PaymentDetail data. Its success handler parses bad-debt
 * and good-account records, turns each bad-debt record into a good-account entity placed at the
 * front, and hands the merged list to the adapter. The server status values 0, 1 and 错误 decide
 * which toast appears and when the progress dialog stops.
 */
package com.VelveVia.yc.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.mine.MyBillAdapter;
import com.VelveVia.yc.entity.MyBillBadDebtsEntity;
import com.VelveVia.yc.entity.MyBillGoodAccountEntity;
import com.VelveVia.yc.json.MyBillBadDebtsJson;
import com.VelveVia.yc.json.MyBillGoodAccountJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：MyBillActivity.java
 * 功能：我的账单
 */
public class MyBillActivity extends BaseActivity {

    @ViewInject(R.id.my_bill_back)
    LinearLayout my_bill_back;
    @ViewInject(R.id.my_bill_list)
    ListView my_bill_list;
    MyBillAdapter myBillAdapter;
    List<MyBillBadDebtsEntity> myBillBadDebtsEntities;
    /**
     * The list the adapter shows: bad-debt rows are converted and inserted at its front, so after
     * a load it holds both kinds of record.
     */
    List<MyBillGoodAccountEntity> myBillGoodAccountEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        ViewUtils.inject(this);
        setView();
    }

    /**
     * 绑定View
     */
    @Override
    protected void setView() {
        myBillBadDebtsEntities = new ArrayList<MyBillBadDebtsEntity>();
        myBillGoodAccountEntities = new ArrayList<MyBillGoodAccountEntity>();
        // The adapter starts on this empty list; after each successful load it is given the newly
        // parsed one.
        myBillAdapter = new MyBillAdapter(this, myBillGoodAccountEntities);
        my_bill_list.setAdapter(myBillAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Emptying before the request keeps stale rows off screen during the reload, and leaves
        // the list empty if the response has no data, because that path returns before the adapter
        // is updated.
        if (myBillBadDebtsEntities != null) myBillBadDebtsEntities.clear();
        if (myBillGoodAccountEntities != null) myBillGoodAccountEntities.clear();
        if (myBillAdapter != null) myBillAdapter.notifyDataSetChanged();
        ListRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 添加事件
     */
    @Override
    @OnClick(R.id.my_bill_back)
    protected void setClick(View v) {
        switch (v.getId()) {
            case R.id.my_bill_back:
                finishActivity();
                break;
        }
    }

    /**
     * 访问服务器
     */
    public void ListRequest() {
        startProgressDialog();
        // params is a shared field, and each request replaces it with a fresh set.
        params = new RequestParams();
        params.put("connector", "PaymentDetail");
        params.put("userid", etcpsqUser.selectKey());
        HttpUtil.get("http://api.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(Throwable e) {
                showShortToast("访问服务器失败/超时");
                stopProgressDialog();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String content) {
                // The status is read by parsing the whole response again for each check; only 0, 1
                // and 错误 get a reaction.
                if (PublicStatusJson.JudgeStatus(content).get("status").equals("0")) {
                    showShortToast("访问服务器错误");
                    stopProgressDialog();
                } else {

                    if (PublicStatusJson.JudgeStatus(content).get("status").equals("1")) {
                        stopProgressDialog();
                        myBillBadDebtsEntities = MyBillBadDebtsJson.MyBillBadDebts(content);
                        myBillGoodAccountEntities = MyBillGoodAccountJson.MyBillGoodAccount(content);
                        // Each parser is expected to return at least one element, a placeholder
                        // carrying these marker texts when its section is empty; both markers
                        // together mean there is nothing to show.
                        if (myBillGoodAccountEntities.get(0).date.equals("好账没有数据") && myBillBadDebtsEntities.get(0).car.equals("坏账没有数据")) {
                            showShortToast("当前没有数据");
                            return;
                        }
                        if (!myBillBadDebtsEntities.get(0).car.equals("坏账没有数据")) {
                            // A placeholder good-account entry is dropped so it does not sit among
                            // real bad-debt rows.
                            if (myBillGoodAccountEntities.get(0).date.equals("好账没有数据")) {
                                myBillGoodAccountEntities.clear();
                            }
                            MyBillGoodAccountEntity myBillGoodAccountEntity;
                            for (int i = 0; i < myBillBadDebtsEntities.size(); i++) {
                                myBillGoodAccountEntity = new MyBillGoodAccountEntity("", myBillBadDebtsEntities.get(i).car, myBillBadDebtsEntities.get(i).parkname,
                                        myBillBadDebtsEntities.get(i).time, myBillBadDebtsEntities.get(i).type, myBillBadDebtsEntities.get(i).timeslot,
                                        myBillBadDebtsEntities.get(i).paytype, myBillBadDebtsEntities.get(i).pay, myBillBadDebtsEntities.get(i).Orderno);
                                // Inserting at index i keeps bad debts in their own order ahead of
                                // all good-account rows: with 2 bad debts and 3 good accounts the
                                // list becomes bad0, bad1, good0, good1, good2. Converted rows get
                                // an empty first field.
                                myBillGoodAccountEntities.add(i, myBillGoodAccountEntity);
                            }
                        }
                        // Needed because the field now points at a new list, not the one the
                        // adapter was built with.
                        myBillAdapter.setCountList(myBillGoodAccountEntities);
                        myBillAdapter.notifyDataSetChanged();
                    }

                    if (PublicStatusJson.JudgeStatus(content).get("status").equals("错误")) {
                        showShortToast("服务器返回数据错误");
                        stopProgressDialog();
                    }
                }

            }

        });
    }
}
