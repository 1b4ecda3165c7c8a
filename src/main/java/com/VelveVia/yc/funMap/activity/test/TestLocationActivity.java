/*
 * Lets a tester switch a global test-location flag and look up the address for a typed coordinate
 * pair. initView binds the views and registers this activity for the button click and the switch
 * change, then sets the switch from ETCPApplication.isLocationReady. A click on the button runs
 * filterInputData, which checks the switch and both inputs before calling
 * requestReverseGeoCodeResult. The Baidu reverse-geocode result is shown in the text view and
 * stored in ETCPApplication.lastReverseGeoResult, so the flag and the last result are shared with
 * the rest of the app through static fields.
 */
package com.VelveVia.yc.funMap.activity.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.activity.BasicAbsActivity;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lorrodex.base.util.ToastUtil;

public class TestLocationActivity extends BasicAbsActivity implements CompoundButton.OnCheckedChangeListener {
    EditText etInputLatLng;
    EditText etInputLongLng;

    Switch switchLocation;

    Button btGetInfo;

    TextView tvShowLocationInformation;

    /**
     * Checks run in a fixed order and stop at the first failure with an error toast: switch off,
     * first field empty, second field empty, then either text unparseable (for example "31.2a"
     * makes parseDouble throw). The first field's number becomes the LatLng's first argument and
     * the second field's number its second.
     */
    private void filterInputData() {
        if(!switchLocation.isChecked()) {
            ToastUtil.showError("请打开右上方的测试定位开关");
            return;
        }
        if(TextUtils.isEmpty(etInputLatLng.getText())) {
            ToastUtil.showError("请输入经度");
            return;
        }
        if(TextUtils.isEmpty(etInputLongLng.getText())) {
            ToastUtil.showError("请输入纬度");
            return;
        }
        LatLng latLng;
        try {
            latLng = new LatLng(Double.parseDouble(etInputLatLng.getText().toString()), Double.parseDouble(etInputLongLng.getText().toString()));
        }catch(Exception e) {
            ToastUtil.showError("请输入正确格式");
            return;
        }
        requestReverseGeoCodeResult(latLng);
    }

    /**
     * Builds an explicit intent for this screen; the caller starts it.
     */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, TestLocationActivity.class);
    }

    @Override
    protected String getCurrentId() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etInputLatLng = getView(R.id.et_input_latLng);
        etInputLongLng = getView(R.id.et_input_longLng);

        switchLocation = getView(R.id.switch_location);
        btGetInfo = getView(R.id.bt_get_info);
        btGetInfo.setOnClickListener(this);

        switchLocation.setOnCheckedChangeListener(this);

        tvShowLocationInformation = getView(R.id.tv_show_location_info);

        // This runs after the listener is registered. If the stored flag is true, onCheckedChanged
        // fires here, writes the same value back and shows the "on" toast.
        switchLocation.setChecked(ETCPApplication.isLocationReady);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The static flag is written directly, so the choice is visible app-wide as soon as the
        // switch moves.
        ETCPApplication.isLocationReady = isChecked;
        if(isChecked) {
            ToastUtil.showSuccess("测试定位已打开");
        }else {
            ToastUtil.showSuccess("测试定位已关闭");
        }
    }

    @Override
    protected void onViewClick(int id) {
        if(id == R.id.bt_get_info) {
            filterInputData();
        }
    }

    /**
     * 附近位置查询
     */
    public void requestReverseGeoCodeResult(LatLng latLng) {
        // A null coordinate does nothing, and no geocoder is created.
        if(latLng != null) {
            //创建GeoCoder实例对象
            final GeoCoder geoCoder = GeoCoder.newInstance();
            // 反Geo搜索
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(latLng);
            reverseGeoCodeOption.newVersion(1);
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    if(reverseGeoCodeResult != null) {
                        tvShowLocationInformation.setText(reverseGeoCodeResult.getAddress());
                        ETCPApplication.lastReverseGeoResult = reverseGeoCodeResult;
                    }else {
                        tvShowLocationInformation.setText("没有获取到地址信息");
                    }
                    // Each request uses its own GeoCoder, which is released here once the result
                    // arrives.
                    geoCoder.destroy();
                }
            });
            // If the request cannot be started, no callback will come, so the geocoder is released
            // here instead.
            if(!geoCoder.reverseGeoCode(reverseGeoCodeOption)) {//发起反地理编码
                geoCoder.destroy();
            }
        }
    }
}
