/*
 * Lets the user choose the province and city used for violation queries on one plate, either from
 * two linked lists or by tapping the current-location row. The province list is copied from
 * ProvinceCache, and tapping a province shows its cities and marks it as selected. The province
 * tap, the location row and initView all set currentProvincEntity, and exchangeCity reads it,
 * sending the plate, that province's id and the chosen city's id through
 * PeccancyApi.validatePlate. A success closes the screen, and a failure keeps it open with an
 * error.
 */
package com.VelveVia.yc.activity.illegal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.peccancy.CityAdapter;
import com.VelveVia.yc.adapter.peccancy.ProvinceAdapter;
import com.VelveVia.yc.api.PeccancyApi;
import com.VelveVia.yc.api.ProvinceCache;
import com.VelveVia.yc.dialog.LoadingDialog;
import com.VelveVia.yc.entity.peccancy.CityEntity;
import com.VelveVia.yc.entity.peccancy.ProvinceEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.util.ETCPClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择查询城市
 */
public class SelectQueryCityActivity extends BaseTitleBarActivity {


    private ListView lvProvince;
    private List<ProvinceEntity> provinceEntities = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private List<CityEntity> cityEntities = new ArrayList<>();
    private ListView lvCity;
    private CityAdapter cityAdapter;
    /**
     * exchangeCity reads this province's id, so it must be set before any city is submitted. A
     * province tap sets it, and so does the location row, by looking up the default city.
     */
    private ProvinceEntity currentProvincEntity;
    /**
     * This is sent unchanged with every validatePlate request. It may be null when the extras lack
     * the key, because onCreate does not check it.
     */
    private String plateId;
    private LinearLayout llCity;
    private TextView tvCurrentLocation;
    private RelativeLayout rlCurrentLocation;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = this.getIntent();
        // With no intent or no extras the screen closes before inflating any layout, so initView
        // and initListener never run.
        if (intent == null) {
            this.finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            this.finish();
            return;
        }
        plateId = bundle.getString("plateId");
        setContentView(R.layout.activity_select_city);
        setTabTitle(R.string.select_query_city);
        initView();
        initListener();
    }

    /*完成选择城市*/
    private void exchangeCity(CityEntity cityEntity) {
        // The loading dialog covers the validatePlate request and is dismissed on both success and
        // failure.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.loading_of_peccancy);
        loadingDialog.show();
        PeccancyApi.validatePlate(plateId, currentProvincEntity.getProvinceId(), cityEntity.getCityId(), new ResultCallback2<String>() {
            @Override
            public void onFailure(String errorMessage) {
                showHttpError(errorMessage);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String msg) {
                ETCPClickUtil.logEvent(mContext, "illegal_item_edit_city_suc");
                loadingDialog.dismiss();
                // A success closes the screen without setResult, while the back button explicitly
                // sets RESULT_CANCELED.
                finish();
            }
        });
    }


    private void initListener() {
        setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        rlCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province is looked up by EtcpBaseApplication.defaultCity and the city by
                // EtcpBaseApplication.city. initView hides this row when the province lookup finds
                // nothing.
                currentProvincEntity = ProvinceCache.getInstance().findProvinceByName(EtcpBaseApplication.defaultCity);
                CityEntity cityEntity = ProvinceCache.findCityByName(currentProvincEntity, EtcpBaseApplication.city);
                exchangeCity(cityEntity);
            }
        });
    }

    private void initView() {
        // The cache is copied only when it holds provinces. Otherwise both lists start empty and
        // only the location row can be used.
        if (ProvinceCache.getInstance().hasProvinces()) {
            provinceEntities.addAll(ProvinceCache.getInstance().getProvinces());
        }
        // All selection flags are cleared so that no province starts out highlighted.
        for (ProvinceEntity provinceEntity : provinceEntities) {
            provinceEntity.setSelect(false);
        }
        llCity = (LinearLayout) findViewById(R.id.ll_city);
        lvProvince = (ListView) findViewById(R.id.lv_province);
        provinceAdapter = new ProvinceAdapter(this, provinceEntities);
        lvProvince.setAdapter(provinceAdapter);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city panel becomes visible on the first province tap.
                llCity.setVisibility(View.VISIBLE);
                currentProvincEntity = provinceEntities.get(position);
                // Selection is exclusive: every flag is cleared before the tapped province is
                // marked. Both adapters are then refreshed so the highlight and the city list
                // update together.
                for (ProvinceEntity provinceEntity : provinceEntities) {
                    provinceEntity.setSelect(false);
                }
                currentProvincEntity.setSelect(true);
                cityEntities.clear();
                cityEntities.addAll(currentProvincEntity.getCities());
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
                // Picking a province returns the location text to its normal color.
                selectCurrentLocation(false);
            }
        });

        lvCity = (ListView) findViewById(R.id.lv_city);
        cityAdapter = new CityAdapter(this, cityEntities);
        lvCity.setAdapter(cityAdapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityEntity cityEntity = cityEntities.get(position);
                exchangeCity(cityEntity);
                ETCPClickUtil.logEvent(mContext, "illegal_changecity_sure");
            }
        });
        tvCurrentLocation = (TextView) findViewById(R.id.tv_current_city);
        rlCurrentLocation = (RelativeLayout) findViewById(R.id.rl_current_location);
        // The province for the current location is resolved once here, so the location row is
        // shown only when that lookup succeeds.
        currentProvincEntity = ProvinceCache.getInstance().findProvinceByName(EtcpBaseApplication.defaultCity);
        tvCurrentLocation.setText(EtcpBaseApplication.city);
        if (currentProvincEntity == null) {
            rlCurrentLocation.setVisibility(View.GONE);
        }
    }

    private void selectCurrentLocation(boolean isSelectCurrentLocation) {
        if (isSelectCurrentLocation) {
            // The location text is highlighted and every province flag is cleared, so the location
            // choice and a province selection never appear together.
            tvCurrentLocation.setTextColor(this.getResources().getColor(R.color.color_41aaf2));
            for (ProvinceEntity provinceEntity : provinceEntities) {
                provinceEntity.setSelect(false);
            }
            provinceAdapter.notifyDataSetChanged();
        } else {
            tvCurrentLocation.setTextColor(this.getResources().getColor(R.color.color_333333));
        }
    }

}
