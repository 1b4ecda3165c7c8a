/*
 * Shows the user's red-envelope balance and a list of detail records, and fetches both from the
 * server again on every resume. onCreate inflates the layout, injects the annotated views and
 * calls setView, which binds an adapter to an empty list. onResume then calls ListRequest, whose
 * response handler writes the balance text and hands the parsed records to that adapter. The back
 * row closes the screen through the xUtils click binding.
 */
package com.VelveVia.yc.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.adapter.mine.RedWalletAdapter;
import com.VelveVia.yc.entity.RedWalletEntity;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.json.RedWalletJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
  红包 Activity
 *
 */
public class RedWalletActivity extends BaseActivity{
    @ViewInject(R.id.red_wallet_back)LinearLayout red_wallet_back;
    @ViewInject(R.id.red_wallet_money_text)TextView red_wallet_money_text;
    /**
     * One row per record parsed from the response; the adapter is attached once in setView, and
     * later only its data changes.
     */
    @ViewInject(R.id.red_walled_time_and_money_list) ListView red_walled_time_and_money_list;
    @ViewInject(R.id.red_walled_layout) FrameLayout red_walled_layout;

    /**
     * Starts empty so the list can draw before the first response arrives; on status "1" it is
     * replaced by the newly parsed list.
     */
    List<RedWalletEntity> redWalletEntities;
    RedWalletAdapter redWalletAdapter;

    /**
     * Balance string copied from the response's "feecount" key and shown in red_wallet_money_text.
     */
    String feecount;
    String count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_wallet);
        // Injection must run after setContentView and before setView, because setView uses the
        // injected red_walled_layout and list view.
        ViewUtils.inject(this);
        //初始化
        setView();

    }
    /**
     * 初始化
     */
    @Override
    protected void setView() {
        //设置透明度
        red_walled_layout.getBackground().setAlpha(230);
        //添加数据
        redWalletEntities = new ArrayList<RedWalletEntity>();
        redWalletAdapter = new RedWalletAdapter(this,redWalletEntities);
        red_walled_time_and_money_list.setAdapter(redWalletAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计
        MobclickAgent.onResume(this);

        // The request is sent here rather than in onCreate, so coming back to this screen reloads
        // both the balance and the list.
        ListRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.red_wallet_back})
    @Override
    protected void setClick(View v) {
        switch (v.getId()) {
            case R.id.red_wallet_back:
                finishActivity();
                break;
        }

    }
    //请求红包明细
    public void ListRequest(){
        this.startProgressDialog();
        // Fills the params field inherited from BaseActivity with the interface name and the
        // logged-in user's key; a new object is made on each call, so no earlier parameters carry
        // over.
        params = new RequestParams();
        params.put("connector","GiftAlanceDetail");
        params.put("userid",etcpsqUser.selectKey());
        HttpUtil.get("http://server.example/app/CommonInterface.ashx?",params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content){
                // Status "0" is shown as a server access error; any other status goes on to the
                // checks below, and each matched status closes the progress dialog started above.
                if(PublicStatusJson.JudgeStatus(content).get("status").equals("0")){
                    showShortToast("访问服务器错误");
                    stopProgressDialog();
                }else {
                    if(PublicStatusJson.JudgeStatus(content).get("status").equals("1")){
                        try {
                            // On status "1" the body is parsed twice: here for the top-level
                            // "feecount" string, and by RedWalletJson for the record list.
                            JSONObject jsonObject = new JSONObject(content);
                            feecount = jsonObject.getString(String.valueOf("feecount"));
                            red_wallet_money_text.setText(feecount);
                            redWalletEntities = RedWalletJson.RedWallet(content);
                            // setCountList hands the new list to the adapter before
                            // notifyDataSetChanged, so the refresh draws the new records instead
                            // of the initial empty list.
                            redWalletAdapter.setCountList(redWalletEntities);
                            redWalletAdapter.notifyDataSetChanged();
                            stopProgressDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Status "2" means the user has no records; a toast is shown and the list is
                    // left as it was.
                    if(PublicStatusJson.JudgeStatus(content).get("status").equals("2")){
                        showShortToast("没有红包记录");
                        stopProgressDialog();
                    }else if(PublicStatusJson.JudgeStatus(content).get("status").equals("错误")){
                        showShortToast("服务器返回数据错误");
                        stopProgressDialog();
                    }
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // Network failure or timeout: only a toast is shown, and the previous balance and
                // list stay on screen.
                showShortToast("访问服务器失败/超时");
                stopProgressDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
