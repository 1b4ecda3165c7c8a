/*
 * Shows the paid-order detail for one record. The static launcher puts recordSynId and
 * receivableAmount into the intent, and onCreate reads them back. It sends them with the user id
 * to the paid-order detail URL, parses the JSON reply into HasPaidEntity and keeps it in a field.
 * A reply with code 0 is rendered as name/value rows inside one LinearLayout, with divider lines
 * and grey spacers built in code. Any other reply, or a failed request, ends in an error toast.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.HasPaidEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.DisplayUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class PayedOrderDetialActivity extends BaseTitleBarActivity {

    private LinearLayout mLlOrderes;
    private HasPaidEntity mHasPaidEntity;

    /**
     * These extra keys must match the ones onCreate reads back. A missing extra would otherwise be
     * sent to the server as a null value.
     */
    public static void gotoPayedOrderDetialActivity(Context context, String recordSynId, String receivableAmount){
        Intent intent = new Intent(context, PayedOrderDetialActivity.class);
        intent.putExtra("recordSynId", recordSynId);
        intent.putExtra("receivableAmount", receivableAmount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_detial);
        setTabTitle(getString(R.string.payed_order_detial));
        mLlOrderes = findViewById(R.id.ll_orderes);
        String recordSynId = getIntent().getStringExtra("recordSynId");
        String receivableAmount = getIntent().getStringExtra("receivableAmount");
        getPayedOrderDetial(recordSynId, receivableAmount);
    }

    private void getPayedOrderDetial(String recordSynId, String receivableAmount){
        LinkedHashMap<String, String> parms = new LinkedHashMap<>();
        parms.put("userId", UserManager.getUserId());
        parms.put("recordSynId", recordSynId);
        parms.put("receivableAmount", receivableAmount);
        showProgress();
        ETCPHttpUtils.sendRequest(this, UrlConfig.PAID_ORDER_DETAIL_URL, parms, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                // Gson returns null for an empty body. That is why the check below tests for null
                // before reading the code.
                mHasPaidEntity = new Gson().fromJson(result, new TypeToken<HasPaidEntity>() {
                }.getType());
                // Only code 0 counts as success. For a null entity or any other code, the server's
                // message is shown if it is non-empty, and the generic data_error text otherwise.
                if (mHasPaidEntity != null && mHasPaidEntity.getCode() == 0) {
                    showPaidOrderDetialInfo();
                } else {
                    String showMessage = getString(R.string.data_error);
                    if(mHasPaidEntity!=null && !TextUtils.isEmpty(mHasPaidEntity.getMessage())){
                        showMessage = mHasPaidEntity.getMessage();
                    }
                    ToastUtil.showWithIcon(showMessage, R.drawable.toast_error_icon);
                }
            }

            @Override
            public void onFailure(int errorCode, Object result, Throwable ex) {
                dismissProgress();
                // The failure toast formats request_error_msg with the numeric error code so the
                // user can see it.
                ToastUtil.showWithIcon(getString(R.string.request_error_msg,errorCode), R.drawable.toast_error_icon);
            }
        }, "validate");
    }

    /**
     * Rows are only added to mLlOrderes, never cleared, so this expects to run once per screen.
     * Records that are null or have a null or empty batch are skipped. For a batch of three
     * entries the order is: a full-width line, row, a line inset 10dp, row, an inset line, row, a
     * full-width line, and then a 15dp grey spacer.
     */
    private void showPaidOrderDetialInfo(){
        if(mHasPaidEntity!=null && mHasPaidEntity.getData()!=null && mHasPaidEntity.getData().getRecords()!=null &&
                mHasPaidEntity.getData().getRecords().size()>0){
            for(HasPaidEntity.DataBean.RecordsBean bean : mHasPaidEntity.getData().getRecords()){
                if(bean!=null && bean.getBatch()!=null && bean.getBatch().size()>0){
                    int beanSize = bean.getBatch().size();
                    if(beanSize>0){
                        addDividerLine(mLlOrderes,0);
                    }
                    for(int i=0; i<beanSize; i++){
                        HasPaidEntity.DataBean.RecordsBean.BatchBean batchBean = bean.getBatch().get(i);
                        addPerOrder(batchBean, mLlOrderes);
                        if(i!=beanSize-1){
                            addDividerLine(mLlOrderes,10);
                        }
                    }
                    if(beanSize>0){
                        addDividerLine(mLlOrderes,0);
                        addDivider(mLlOrderes);
                    }
                }
            }
        }
    }

    /**
     * Adds a 15dp full-width block in color_f3f3f3 that visually separates one record's group from
     * the next.
     */
    private void addDivider(LinearLayout viewGroup){
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this,15));
        View v = new View(this);
        v.setBackgroundColor(getResources().getColor(R.color.color_f3f3f3));
        v.setLayoutParams(layoutParams);
        viewGroup.addView(v);
    }

    /**
     * Adds a 0.5dp line drawn with the xian drawable. The same margin is applied on both the left
     * and the right, so 0 gives a full-width line and 10 gives a line inset by 10dp on each side.
     */
    private void addDividerLine(LinearLayout viewGroup, float leftMargin){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this,0.5f));
        View line = new View(this);
        layoutParams.setMargins(DisplayUtil.dip2px(this, leftMargin), 0, DisplayUtil.dip2px(this, leftMargin), 0);
        line.setBackground(getResources().getDrawable(R.drawable.xian));
        line.setLayoutParams(layoutParams);
        viewGroup.addView(line);
    }

    private void addPerOrder(HasPaidEntity.DataBean.RecordsBean.BatchBean batchBean,LinearLayout viewGroup){
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this,40));
        // With a null parent the inflated root's XML layout params are dropped. The explicit
        // 40dp-high params are set on it before the row is added.
        LinearLayout llRoot = (LinearLayout) inflater.inflate(R.layout.item_payed_detial,null);
        llRoot.setLayoutParams(layoutParams);
        // The view id is spelled tv_namme, and the lookup must keep the spelling used in
        // item_payed_detial.
        TextView tvName = llRoot.findViewById(R.id.tv_namme);
        tvName.setText(batchBean.getName());
        TextView tvValue = llRoot.findViewById(R.id.tv_value);
        tvValue.setText(batchBean.getValue());
        viewGroup.addView(llRoot);
    }
}
