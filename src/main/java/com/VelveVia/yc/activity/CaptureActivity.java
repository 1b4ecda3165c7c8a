/*
 * Camera preview frames arrive through onPreviewFrame and go to decodeFrame, which runs ZXing over
 * the whole frame. The first code found is passed once to onDecoded, which picks a destination
 * from the opening intent's extras. The done flag is shared between these steps. It stops later
 * frames while a result is handled, and it is cleared only when the car-list request fails, so
 * scanning can go on. The static instance lets another screen reach this one while it is alive.
 */
package com.VelveVia.yc.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.PayParkingActivity;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.databinding.ActivityCaptureBinding;
import com.VelveVia.yc.entity.CarListEntity;
import com.VelveVia.yc.entity.PlateArrayEntity;
import com.VelveVia.yc.util.UriUtils;
import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * QR scanner. The decoded text goes where the opener wants it: back as the result (EXTRA_BIKE, from
 * the web page's bike scan), to binding a parking card ("isBind" true), to paying by the scanned
 * code (no "isBind": the old pay screen, which closes this one through instance), opens a scanned
 * link, or otherwise binds the scanned lot code to the user's plate (chosen in QrCodeBindActivity
 * when there are several).
 */
public class CaptureActivity extends BaseTitleBarActivity implements Camera.PreviewCallback {
    /**
     * Read twice: onCreate uses it to pick the panel shown, and onDecoded uses it to send the text
     * back as the result.
     */
    public static final String EXTRA_BIKE = "isMobike";
    public static final String EXTRA_RESULT = "result";
    /**
     * Set in onCreate and cleared in onDestroy only if it still points here, so an older scanner
     * closing cannot clear a newer one's reference.
     */
    public static CaptureActivity instance;
    /**
     * One reader is reused for every frame; it is reset after each attempt in decodeFrame's
     * finally block.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private ActivityCaptureBinding binding;
    /**
     * True from the first decoded code on; while it is set, decodeFrame ignores frames.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTabTitle(R.string.etcp_scan_pay);
        boolean bike = getIntent().getBooleanExtra(EXTRA_BIKE, false);
        binding.llMobike.setVisibility(bike ? View.VISIBLE : View.GONE);
        binding.llEtcp.setVisibility(bike ? View.GONE : View.VISIBLE);
        // The preview view now feeds each camera frame to onPreviewFrame.
        binding.previewView.setPreviewCallback(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for every frame because the data array is laid out to this
        // width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    /** Decodes one preview frame (NV21 luminance first); a code found is handled once. */
    public String decodeFrame(byte[] data, int width, int height) {
        // Once a code has been handled, every later frame returns null at once.
        if (done) {
            return null;
        }
        String text;
        try {
            // The crop is the whole frame (left 0, top 0, full width and height), with no
            // mirroring; the luminance source reads only the first width*height bytes, which in
            // NV21 are the Y plane.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset runs on success and on failure, so no state carries into the next frame.
            reader.reset();
        }
        // Set before onDecoded so frames that arrive during the handling, including the async
        // car-list request, are skipped.
        done = true;
        onDecoded(text);
        return text;
    }

    private void onDecoded(String text) {
        Intent intent = getIntent();
        // The order of the checks matters. Bike mode wins, then a missing "isBind", then "isBind"
        // true. With "isBind" false, text containing "://" opens as a link and any other text is
        // bound to a plate.
        if (intent.getBooleanExtra(EXTRA_BIKE, false)) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        } else if (!intent.hasExtra("isBind")) {
            startActivity(new Intent(this, PayParkingActivity.class).putExtra("nfcid", text));
            // Return skips finish, so this screen stays open under the pay screen.
            return;
        } else if (intent.getBooleanExtra("isBind", false)) {
            startActivity(new Intent(this, BindingParkingCardActivity.class).putExtra("pid", text));
        } else if (text.contains("://")) {
            UriUtils.openUrl(this, -1, text, "");
        } else {
            // Asynchronous; the return below keeps the screen open until the answer comes, and the
            // callback finishes it.
            PayInfoApi.getCarList(new ResultCallback2<CarListEntity>() {
                @Override
                public void onSuccess(CarListEntity entity) {
                    List<PlateArrayEntity> plates = new ArrayList<>();
                    for (CarListEntity.DataBean.CarsBean car : entity.getData().getCars()) {
                        PlateArrayEntity plate = new PlateArrayEntity();
                        plate.setPlateNumber(car.getCarNumber());
                        plates.add(plate);
                    }
                    // Example: two cars open the plate picker with the text and the plates as
                    // JSON. One car binds at once with its plate number, and no car binds with an
                    // empty plate.
                    if (plates.size() > 1) {
                        startActivity(new Intent(CaptureActivity.this, QrCodeBindActivity.class).putExtra("qrCode", text).putExtra("array", JSON.toJSONString(plates)));
                    } else {
                        UIQrCodeBindManager.getInstance().bindQrCode(CaptureActivity.this, text, plates.isEmpty() ? "" : plates.get(0).getPlateNumber(), null);
                    }
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showError(msg);
                    // Clearing done lets the next preview frame decode again after the error
                    // toast.
                    done = false;
                }
            });
            return;
        }
        // Reached by the bike, bind-card and link cases, which all close the scanner after handing
        // on the text.
        finish();
    }
}
