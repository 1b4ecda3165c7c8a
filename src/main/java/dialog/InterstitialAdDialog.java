/*
 * Shows an interstitial ad as a fixed-size, non-cancelable dialog: an image filling the frame, a
 * close button at top-end and an ad label at bottom-end. The setters must be called before show,
 * because onCreate reads width, height, adInfo and listener to build the frame and start the image
 * load. Events reach the listener as show, click, close, or an error when the image fails to load.
 * Within this class the dialog is dismissed only by the close button or a failed load.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mob.adsdk.R;

import util.DensityUtil;
import util.AdLabelFactory;
import util.StringCipher;

import d2.interstitial.InterstitialAd;
import d2.model.AdInfo;
import d2.action.AdClickHandler;
import d2.image.ImageLoader;
import d2.imageassist.FailReason;

import imageload.ImageLoadListener;

public class InterstitialAdDialog extends Dialog {
    public FrameLayout container;
    public int width;
    public InterstitialAd.InterstitialAdListener listener;
    public int height;
    public AdInfo adInfo;

    public InterstitialAdDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The image is added first so the close button and label, added afterwards, draw above it in
     * the FrameLayout.
     */
    public final void showAdImage() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        container.addView(imageView, imageViewParams);

        // onAdShow below is called right after the load is requested, not from onLoadingComplete.
        ImageLoader.getInstance().displayImage(adInfo.getImageUrl(), imageView, new ImageLoadListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On failure the listener gets error code -80002 and the dialog is dismissed; no
                // onAdClose follows.
                listener.onError(-80002, StringCipher.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
                InterstitialAdDialog.this.dismiss();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap image) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
        });

        addCloseButton();
        addAdLabel();
        listener.onAdShow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned off so that no dismissal happens without onAdClose or onError reaching the
        // listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        container = new FrameLayout(getContext());
        // width and height are used as pixel sizes; if the setters were not called both are 0.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(container, params);

        showAdImage();
    }

    public final void addAdLabel() {
        Context context = getContext();
        TextView adLabel = AdLabelFactory.create(context);

        FrameLayout.LayoutParams adLabelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        adLabelParams.rightMargin = DensityUtil.dp2px(context, 5.0F);
        adLabelParams.bottomMargin = DensityUtil.dp2px(context, 5.0F);
        // End gravity follows layout direction, so in right-to-left layouts the label sits at the
        // bottom-left.
        adLabelParams.gravity = Gravity.BOTTOM | Gravity.END;
        container.addView(adLabel, adLabelParams);
    }

    public final void addCloseButton() {
        ImageView adCloseButton = new ImageView(getContext());
        adCloseButton.setImageResource(R.mipmap.d2_interstitial_close);

        int buttonSize = DensityUtil.dp2px(getContext(), 20.0F);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        buttonParams.topMargin = DensityUtil.dp2px(getContext(), 3.0F);
        buttonParams.rightMargin = DensityUtil.dp2px(getContext(), 3.0F);
        buttonParams.gravity = Gravity.TOP | Gravity.END;
        container.addView(adCloseButton, buttonParams);
        // dismiss is requested before onAdClose is called.
        adCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdDialog.this.dismiss();
                listener.onAdClose();
            }
        });
        // Clicks anywhere on the frame outside the close button count as ad clicks; the close
        // button handles its own clicks, so those never reach this listener.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
                AdClickHandler.getInstance().handleClick(getContext(), adInfo);
            }
        });
    }

    /**
     * Setters return this for chaining, e.g.
     * setWidth(w).setHeight(h).setAdInfo(info).setListener(l) before show.
     */
    public InterstitialAdDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public InterstitialAdDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public InterstitialAdDialog setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    public InterstitialAdDialog setListener(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
        return this;
    }
}
