/*
 * Shows the outcome of claiming coupons by scanning a code. The launching Intent carries a JSON
 * string under the JSONDATA key, and onCreate binds the views before parsing it. parseJSON reads
 * the numeric "code" to choose which of the two result layouts is visible. On success it refills
 * the list behind the adapter in place and notifies the adapter. The view button opens a web page
 * and closes this screen.
 */
package com.VelveVia.yc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.CouponAdapter;
import com.VelveVia.yc.entity.CouponEntity;
import com.VelveVia.yc.util.UriUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 扫描二维码领取优惠卷结果页面
 * 
 **/
public class ScanToGetCouponResultActivity extends BaseTitleBarActivity {
    public static final String TAG = "ScanToGetCouponResultActivity";
    
    /**
     * Intent extra key under which the caller puts the raw JSON; if the extra is missing, mJosnStr
     * becomes null and nothing is parsed.
     */
    public static final String JSONDATA = "jsondata"; 
    
    /* 扫描二维码领取优惠卷结果 */
    private static final int SCAN_RESPONSE_COUPON_CODE_SUCCESS = 5;
    /**
     * Compared with "code" together with the success value 5 above; any other value, including the
     * 0 that optInt returns for an absent key, changes neither layout.
     */
    private static final int SCAN_RESPONSE_COUPON_CODE_FAIL = -1;
    
    private String mJosnStr = "";
    
    private LinearLayout mSuccessResultLL = null;
    private LinearLayout mFailResultLL = null;
    
    private Button mViewButton;
    private ListView mCouponListView = null;
    
    /**
     * Handed to the adapter in initialViews; parseJSON clears and refills this same instance
     * instead of replacing it, so the adapter keeps seeing the current data.
     */
    private ArrayList<CouponEntity> mCouponEntityList = new ArrayList<CouponEntity>();
    private CouponAdapter mCouponListAdapter = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_to_get_coupon_result);
        
        setTabTitle(getString(R.string.scan_to_get_coupon));
        
        // The views must exist before parseJSON runs, because it sets their visibility and
        // notifies the adapter.
        initialViews();
           
        Intent intent = getIntent();
        if (intent != null) {
            mJosnStr = intent.getStringExtra(JSONDATA);
        }
        
        parseJSON(mJosnStr);
    }

    private void initialViews() {
        mSuccessResultLL = (LinearLayout) findViewById(R.id.success_result_ll);
        mFailResultLL = (LinearLayout) findViewById(R.id.fail_result_ll);
        
        mViewButton = (Button) findViewById(R.id.view_button);
        mViewButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                UriUtils.startWebPage(ScanToGetCouponResultActivity.this,
                        26, UriUtils.buildUrl(UrlConfig.PARKING_TICKET_URL),
                        getString(R.string.parking_ticket));
                // Finishing after launching the page removes this result screen from the back
                // stack.
                finish();
            }
        });
        
        // init coupon listview
        mCouponListView = (ListView) findViewById(R.id.coupon_listview);
        mCouponListAdapter = new CouponAdapter(this, mCouponEntityList);
        mCouponListView.setAdapter(mCouponListAdapter);
    }
    
    private void parseJSON(String jsonStr) {
        // Null or empty input returns early, leaving both layouts as the XML defines them.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(jsonStr);
            int code = json.optInt("code");
            JSONObject data = json.optJSONObject("data");
            
            if (SCAN_RESPONSE_COUPON_CODE_SUCCESS == code) {
                /* 领取成功 */
                mSuccessResultLL.setVisibility(View.VISIBLE);
                mFailResultLL.setVisibility(View.GONE);
                
                // The "coupon" value is read as text and parsed by fastjson into CouponEntity
                // objects; a missing data object or key throws here, after the success layout is
                // already shown.
                List<CouponEntity> couponList =
                        JSON.parseArray(data.getString("coupon"), CouponEntity.class);
                // A null or empty list keeps the previous entries and skips the adapter refresh.
                if (couponList != null && couponList.size() > 0) {
                    mCouponEntityList.clear();
                    mCouponEntityList.addAll(couponList);
                    mCouponListAdapter.notifyDataSetChanged();
                }
            } else if (SCAN_RESPONSE_COUPON_CODE_FAIL == code) {
                /* 领取失败 */
                mSuccessResultLL.setVisibility(View.GONE);
                mFailResultLL.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any parsing failure is only printed; no layout change follows from it.
            e.printStackTrace();
        }
    }
}
