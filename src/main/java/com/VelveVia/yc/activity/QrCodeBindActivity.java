/*
 * Lets the user pick one of the licence plates passed in as a JSON "array" extra and bind it to
 * the "qrCode" extra through UIQrCodeBindManager. Both extras are read from the launching intent
 * or, after recreation, from the saved state, and parsed into the list behind the adapter.
 */
package com.VelveVia.yc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.PlateNumberAdapter;
import com.VelveVia.yc.entity.PlateArrayEntity;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class QrCodeBindActivity extends BaseTitleBarActivity {

    private Button mBtnOk;
    private ListView mListView;
    private List<PlateArrayEntity> list = new ArrayList<>();
    private PlateNumberAdapter mAdapter;
    private String qrCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_bind_layout);
        setTabTitle(getString(R.string.qrcodebind_title));
        initView();
        registerListener();
        // After recreation the saved state holds the same two keys as the intent extras, so
        // parseIntent reads both sources the same way.
        Bundle b = null;
        if (savedInstanceState == null) {
            b = getIntent().getExtras();
        } else {
            b = savedInstanceState;
        }
        parseIntent(b);
    }

    private void initView () {
        mBtnOk = findViewById(R.id.btn_ok);
        mListView = findViewById(R.id.listview);
        mAdapter = new PlateNumberAdapter(getApplicationContext(),list);
        mListView.setAdapter(mAdapter);
    }

    private void registerListener () {
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mAdapter.getSelectedPosition();
                // A negative position or an empty list means nothing can be bound, so a toast is
                // shown instead.
                if (position < 0 || position >= list.size()) {
                    Toast.makeText(QrCodeBindActivity.this, "没有可绑定的车牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                String plateNumber = list.get(position).getPlateNumber();
                UIQrCodeBindManager.getInstance().bindQrCode(QrCodeBindActivity.this,qrCode,plateNumber,null);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values saved are copied from the launching intent, not from the parsed fields.
        outState.putString("qrCode",getIntent().getStringExtra("qrCode"));
        outState.putString("array",getIntent().getStringExtra("array"));
    }

    private void parseIntent(Bundle b) {
        if (b == null) return;
        try {
            qrCode = b.getString("qrCode");
            String array = b.getString("array");
            // The list is cleared before parsing, so a parse failure leaves it empty and is only
            // printed.
            list.clear();
            list.addAll(JSON.parseArray(array,PlateArrayEntity.class));
            mAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
