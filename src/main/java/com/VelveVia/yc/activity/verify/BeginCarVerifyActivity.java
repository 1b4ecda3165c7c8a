/*
 * Starts vehicle verification for one car. The launching intent's source, car id and plate are
 * passed to VerifyManager.setVerifyInfo, and the plate fills the prompt text. From here the user
 * can upload a photo, handled by a VerifyManager created on that tap. The user can instead go
 * straight to CarVerifyActivity for manual entry. A successful image result is forwarded to that
 * same screen with the recognised data. The skip action and a CAR_VERIFY_FINISH notification both
 * close this screen.
 */
package com.VelveVia.yc.activity.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.CarOcrEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.logic.common.LogicActions;

public class BeginCarVerifyActivity extends BaseTitleBarActivity {
    private Button btnUpload;
    private Button btInput;
    private String carPlate;

    private VerifyManager verifyManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so VerifyManager already holds the source, car id and plate.
        // carPlate must be set here because initView formats it into the prompt.
        initData(getIntent());
        setContentView(R.layout.activity_begin_car_verify);
        setTabTitle(R.string.carverify);

        setRightText(R.string.not_carverify, R.color.color_272727);

        initView();
        initListener();
    }

    // 初始化数据
    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }
        // Other is used when the caller sent no source extra, so setVerifyInfo still gets a source
        // value.
        VerifyManager.CarVerifySource carVerifySource = VerifyManager.CarVerifySource.Other;
        if (intent.hasExtra("car_verify_source")) {
            carVerifySource = (VerifyManager.CarVerifySource) intent.getSerializableExtra("car_verify_source");
        }

        String carId = getIntent().getStringExtra("carId");
        carPlate = getIntent().getStringExtra("carPlate");
        VerifyManager.setVerifyInfo(carVerifySource, carId, carPlate);
    }

    private void initView() {
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btInput = (Button)findViewById(R.id.btn_input);
        TextView promptTv = (TextView)findViewById(R.id.tv_prompt);
        String prompt = getString(R.string.verify_format, carPlate);
        promptTv.setText(prompt);
    }

    private void initListener() {
        btnUpload.setOnClickListener(uploadClickListener);
        btInput.setOnClickListener(inputClickListener);

        setRightOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
    }

    private android.view.View.OnClickListener uploadClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
            // A fresh VerifyManager is made on each tap. onActivityResult and
            // onRequestPermissionsResult only act through this field, so results that arrive while
            // it is still null are dropped, for example after the activity was recreated.
            verifyManager = new VerifyManager(BeginCarVerifyActivity.this);
            verifyManager.showImageSourceDialog();
        }
    };

    private android.view.View.OnClickListener inputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(BeginCarVerifyActivity.this, CarVerifyActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public void registerObserver() {
        // Pairs with the CAR_VERIFY_FINISH notifications sent from CarVerifyActivity, so this
        // screen closes when verification is submitted or skipped there.
        register(LogicActions.CAR_VERIFY_FINISH);
    }

    @Override
    public void onReceiverNotify(int what, Object object, int errorNo) {
        if (what == LogicActions.CAR_VERIFY_FINISH) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks stop here, so onImagePicked only sees results returned with RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10: {
                if (verifyManager != null) {
                    // Only success is acted on: the recognised data goes to CarVerifyActivity as
                    // the serializable "data" extra, which that screen uses to prefill its fields.
                    // A failure leaves the user on this screen.
                    verifyManager.onImagePicked(data, new ResultCallback2<CarOcrEntity.EntityData>() {
                        @Override
                        public void onSuccess(CarOcrEntity.EntityData entityData) {
                            Intent intent = new Intent(BeginCarVerifyActivity.this, CarVerifyActivity.class);
                            intent.putExtra("data", entityData);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(String err) {

                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, so any fully granted request resumes taking the photo.
        // A denial does nothing.
        if (PermisssionsManager.isAllGranted(grantResults)) {
            if (verifyManager != null) {
                verifyManager.takePhoto();
            }
        }
    }
}
