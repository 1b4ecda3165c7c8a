/*
 * Lets the user report a wrong current parking record as either "already left" or "not my car". It
 * posts the report and, on success, shows a confirm dialog that returns to the main screen.
 * onCreate must read the ParkingNowInfo extra before initView, which formats the plate number into
 * the header. isLeaved holds the chosen reason shared between the row taps and the submit handler.
 * subClicked records whether submit was ever pressed, so onDestroy logs a back event only when it
 * was not.
 */
package com.VelveVia.yc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.parking.ParkingNowInfo;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.MD5Utils;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class FeedBackActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * Comes from the "ParkingInfo" intent extra; initView and postFeedBack dereference it without
     * a null check, so the extra has to be present.
     */
    private ParkingNowInfo mParkingInfo = null;
    private TextView tvLeaved;
    private TextView tvNoMine;
    private ImageView ivLeaved;
    private ImageView ivNoMine;
    /**
     * true selects "already left", false selects "not mine"; it starts on "already left".
     */
    private boolean isLeaved = true;
    private RelativeLayout rlLeaved;
    private RelativeLayout rlNoMine;
    /**
     * Set on the first submit tap even if the request later fails, so leaving after any submit
     * attempt skips the "bug_back" event.
     */
    private boolean subClicked = false;
    private Context mContext;
    private Button btSubmit;

    private void initView() {
        tvLeaved = (TextView) findViewById(R.id.tv_leaved);
        tvNoMine = (TextView) findViewById(R.id.tv_not_mine);
        ivLeaved = (ImageView) findViewById(R.id.iv_leaved);
        ivNoMine = (ImageView) findViewById(R.id.iv_not_mine);
        rlLeaved = (RelativeLayout) findViewById(R.id.rl_leaved);
        rlNoMine = (RelativeLayout) findViewById(R.id.rl_not_mine);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        rlLeaved.setOnClickListener(this);
        rlNoMine.setOnClickListener(this);
        TextView tvPlateNum = (TextView) findViewById(R.id.tv_palte_nm);
        String plate = getString(R.string.error_plate_format,mParkingInfo.getPlateNumber());
        tvPlateNum.setText(plate);
    }

    private void postFeedBack(ParkingNowInfo parkingNowInfo, boolean isLeaved) {
        // Logs a separate analytics event per reason before the request is built.
        ETCPClickUtil.logEvent(mContext, isLeaved ? "driveaway" : "notmine");
        LinkedHashMap<String, String> hashMaps = new LinkedHashMap<>();
        hashMaps.put("userId", UserManager.getUserId());
        hashMaps.put("synId", parkingNowInfo.getOrderid());
        hashMaps.put("carId", "");
        hashMaps.put("parkingName", parkingNowInfo.getParkingName());
        // The reason is sent as the localized label text, not as a code.
        hashMaps.put("information", isLeaved ? getResources().getString(R.string.leaved) : getResources().getString(R.string.not_mine));
        hashMaps.put("registerFrom", "ANDROID");
        // Only the six entries present at this call go into signParams; carNumber and entranceTime
        // are added afterwards, so moving a put across this line changes what is signed.
        hashMaps.put("valueData", MD5Utils.signParams(hashMaps));
        hashMaps.put("carNumber", parkingNowInfo.getPlateNumber());
        hashMaps.put("entranceTime", parkingNowInfo.getEntranceTime());
        showProgress();
        ETCPHttpUtils.request(UrlConfig.FEEDBACK_URL, hashMaps, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                BaseEntity baseEntity = new Gson().fromJson(result, new TypeToken<BaseEntity>() {
                }.getType());
                // Gson returns null for an empty body; that case shows the generic feedback-failed
                // toast.
                if (baseEntity != null) {
                    if (baseEntity.getCode() == 0) {
                        ETCPClickUtil.logEvent(mContext, "bug_submit_suc");
                        shouConfimDialog();
                    } else {
                        ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_error_icon);
                    }

                } else {
                    ToastUtil.showWithIcon(getString(R.string.feed_back_failed), R.drawable.toast_error_icon);
                }
            }


            @Override
            public void onFailure(int statusCode, Object responses, Throwable error) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.feed_back_failed) + getString(R.string.error_code_format,statusCode), R.drawable.toast_error_icon);
            }
        });
    }

    private void shouConfimDialog() {
        // The dialog cannot be cancelled by back or an outside tap, so its button is the only way
        // out.
        final Dialog dialog = new Dialog(FeedBackActivity.this, R.style.loading_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.dialog_hint, null);
        TextView textDialog = (TextView) view.findViewById(R.id.text);
        textDialog.setText(R.string.feed_back_suc);
        Button buttonDialog = (Button) view.findViewById(R.id.button);
        buttonDialog.setText(R.string.ok_text);
        buttonDialog.setTextColor(getResources().getColor(R.color.white));
        buttonDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(FeedBackActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
                // this screen then finishes itself.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                FeedBackActivity.this.finish();
            }
        });
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Hides any toast still showing when the dialog appears.
                ToastUtil.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both rows call this method to flip the selection, but only when the tapped row is not
     * already selected.
     */
    private void switchReaseon() {
        // The flag flips first, then both icons are redrawn, so exactly one row shows as selected.
        isLeaved = !isLeaved;
        if (isLeaved) {
            ivLeaved.setImageResource(R.drawable.invoice_addressee_true);
            ivNoMine.setImageResource(R.drawable.invoice_addressee_false);
        } else {
            ivLeaved.setImageResource(R.drawable.invoice_addressee_false);
            ivNoMine.setImageResource(R.drawable.invoice_addressee_true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                subClicked = true;
                postFeedBack(mParkingInfo, isLeaved);
                break;
            case R.id.rl_leaved:
            case R.id.rl_not_mine:
                // Example: with isLeaved true, tapping rl_leaved compares true with true and does
                // nothing, while tapping rl_not_mine compares false with true and switches to "not
                // mine".
                if ((v.getId() == R.id.rl_leaved) != isLeaved) switchReaseon();
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_feed_back);
        setTabTitle(getString(R.string.error_feedback));
        mParkingInfo = (ParkingNowInfo) getIntent().getSerializableExtra("ParkingInfo");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The back event is logged only when submit was never pressed during this screen's life.
        if (!subClicked) onEvent("bug_back");
    }
}
