/*
 * Shows two parking-card type rows and sends each to its own flow: one row opens a camera scan
 * screen, the other opens the card-binding screen. onCreate turns the title bar's right-side view
 * into a help button that opens a web page, then looks up the rows and attaches their click
 * handlers. initView must run before registerListener, because the listeners are set on the fields
 * it fills. The scan row checks camera permission first, and onRequestPermissionsResult continues
 * to the scan screen once the user grants it.
 */
package com.VelveVia.yc.activity.parking;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BindingParkingCardActivity;
import com.VelveVia.yc.activity.CaptureActivity;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.config.UrlConfig;

public class ParkingCardTypeActivity extends BaseTitleBarActivity {

    private RelativeLayout mRlWuKong;
    private RelativeLayout mRlYiKaTong;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_card_type_layout);
        setTabTitle(getString(R.string.parking_card_type_title));
        // The right-hand title text view is reused as an icon button: it is made visible and given
        // a drawable background instead of text.
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setBackgroundResource(R.drawable.parking_card_type_iv_about);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page address is the shared web base URL with the fixed suffix
                // "p_card_type" appended.
                String url = UrlConfig.WEB_BASE_URL + "p_card_type";
                String title = getString(R.string.card_type);
                UriUtils.openWebPage(ParkingCardTypeActivity.this,
                        4, url, title);
                onEvent("wallet_rech_card_add_help");
            }
        });
        initView();
        registerListener();
        loadDataAndShowUi();
    }

    private void loadDataAndShowUi() {
    }

    private void initView() {
        mRlWuKong = (RelativeLayout) findViewById(R.id.parking_card_type_rl_wukong);
        mRlYiKaTong = (RelativeLayout) findViewById(R.id.parking_card_type_rl_yikatong);
    }

    private void registerListener() {
        mRlWuKong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If camera permission is already held, the scan screen opens at once; otherwise
                // the system permission dialog is shown and the flow resumes in
                // onRequestPermissionsResult.
                if (PermisssionsManager.hasCameraPermission()) {
                    gotoCaptureActivity();
                } else {
                    PermisssionsManager.requestPermissions(ParkingCardTypeActivity.this,
                            Manifest.permission.CAMERA);
                }
            }
        });
        mRlYiKaTong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ParkingCardTypeActivity.this, BindingParkingCardActivity.class));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any permission request from this screen whose
        // results are all granted leads to the scan screen.
        if (PermisssionsManager.isAllGranted(grantResults)) {
            gotoCaptureActivity();
        }
    }

    private void gotoCaptureActivity() {
        Bundle bundle = new Bundle();
        // Only the scan path carries the "isBind" extra; the other row starts
        // BindingParkingCardActivity with no extras.
        bundle.putBoolean("isBind", true);
        Intent intent = new Intent(ParkingCardTypeActivity.this, CaptureActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        onEvent("wallet_rech_card_add_enter");
    }
}
