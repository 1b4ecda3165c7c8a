/*
 * Shows a vehicle's plate and a QR code built from a pass string, on a card with rounded corners.
 * Callers build the launch intent with getIntent, and onCreate reads back its four extras. A
 * supplied QR payload is rendered at once; otherwise queryParkingExitPass asks HomeApi for it and
 * renders the first entry of the reply. showQrCode waits until the image view has been laid out,
 * so the code is sized to the view.
 */
package com.VelveVia.yc.funMap.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.entity.home.HomeExitPass;
import com.VelveVia.yc.util.ZXingUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.util.ToastUtil;

import java.util.List;

public class HomeCardQrCodeActivity extends BaseTitleBarActivity {

    private TextView tvCarNumber;
    private ImageView ivQrCode;
    private LinearLayout llContent;
    private Intent mIntent;
    /**
     * These start empty, but onCreate overwrites them with getStringExtra results, which are null
     * for missing extras. The TextUtils.isEmpty checks treat null and empty alike.
     */
    private String mSynId = "";
    private String mCarNumber = "";
    private String mCarId = "";
    private String mQrCode = "";

    private GradientDrawable gdTitle;
    private GradientDrawable gdContent;
    private float radius;
    /**
     * Needs tvCarNumber and llContent to be bound first, which is why onCreate calls it last. The
     * radii array holds x,y pairs for top-left, top-right, bottom-right and bottom-left. So the
     * title strip rounds only its top corners and the content area only its bottom ones, and the
     * two join into one card.
     */
    private void drawView(){
        radius = getResources().getDimension(R.dimen.dip_3);
        gdTitle = new GradientDrawable();
        gdTitle.setCornerRadii((new float[]{radius,radius,radius,radius,0,0,0,0}));
        gdTitle.setColor(Color.parseColor("#2c86dc"));

        gdContent = new GradientDrawable();
        gdContent.setCornerRadii((new float[]{0,0,0,0,radius,radius,radius,radius}));
        gdContent.setColor(getResources().getColor(R.color.c_ffffff));
        tvCarNumber.setBackground(gdTitle);
        llContent.setBackground(gdContent);
    }



    /**
     * These keys must match the ones onCreate reads. qrCode may be empty, which makes the activity
     * fetch the pass itself.
     */
    public static Intent getIntent(Context context, String synId, String carNumber, String carId, String qrCode){
        Intent intent = new Intent(context, HomeCardQrCodeActivity.class);
        intent.putExtra("mSynId", synId);
        intent.putExtra("mCarNumber", carNumber);
        intent.putExtra("mCarId", carId);
        intent.putExtra("mQrCode", qrCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_card_qrcode_layout);

        tvCarNumber = findViewById(R.id.tv_car_number);
        ivQrCode = findViewById(R.id.iv_qr_code);
        llContent = findViewById(R.id.ll_content);

        mIntent = getIntent();
        if (mIntent != null) {
            mSynId = mIntent.getStringExtra("mSynId");
            mCarNumber = mIntent.getStringExtra("mCarNumber");
            mCarId = mIntent.getStringExtra("mCarId");
            mQrCode = mIntent.getStringExtra("mQrCode");
        }

        if (!TextUtils.isEmpty(mCarNumber)) {
            setCarNumber(mCarNumber);
        }


        if (!TextUtils.isEmpty(mQrCode)) {
            showQrCode(mQrCode);
        }else{
            queryParkingExitPass(mSynId, mCarNumber, mCarId);
        }


        setTabTitle("出场口令");

        drawView();
    }

    private void setCarNumber(String carNumber) {
        if (TextUtils.isEmpty(carNumber)) {
            return;
        }
        // Plates under seven characters keep the layout's default text. Example: "AB12345" becomes
        // "AB · 12345", with the first two characters split from the rest.
        if (carNumber.length() < 7) {
            return;
        }

        String front = carNumber.substring(0, 2);
        String back = carNumber.substring(2);

        tvCarNumber.setText(front + " · " + back);
    }

    private void showQrCode(final String qrCode) {
        if (TextUtils.isEmpty(qrCode)) {
            return;
        }
        // During onCreate the view is not yet measured, so its width and height are 0. Posting
        // runs the bitmap generation after layout, when the real size is known.
        ivQrCode.post(new Runnable() {
            @Override
            public void run() {
                ivQrCode.setImageBitmap(ZXingUtils.Companion.createQrCodeBitmap(qrCode, ivQrCode.getWidth(), ivQrCode.getHeight()));

            }
        });
    }

    public void queryParkingExitPass(String synId, String carNumber, String carId) {
        // The progress indicator is dismissed in both callbacks. On success it is closed before
        // parsing, so a parse error does not leave it showing.
        showProgress();
        HomeApi.requestSignedCarCard(mContext, synId, carNumber, carId, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    dismissProgress();
                    HomeExitPass homeExitPass = JSON.parseObject(response, HomeExitPass.class);
                    if (homeExitPass.isSuccess()) {
                        // Only the first entry is used. An empty list shows nothing; a null list
                        // or malformed JSON throws inside the try and ends in the data_error
                        // toast.
                        List<HomeExitPass.DataEntity> exitPassList = homeExitPass.getData();
                        HomeExitPass.DataEntity exitPass = null;
                        for (HomeExitPass.DataEntity dataEntity : exitPassList) {
                            exitPass = dataEntity;
                            break;
                        }
                        if (exitPass != null) {
                            showQrCode(exitPass.getExitPass());
                        }
                    } else {
                        ToastUtil.showError(homeExitPass.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showErrorRes(R.string.data_error);
                }
            }

            @Override
            public void onFailure(int statusCode, Object errorResponse, Throwable e) {
                dismissProgress();
                ToastUtil.showError(mContext.getString(R.string.request_error_msg, statusCode));
            }
        });
    }
}
