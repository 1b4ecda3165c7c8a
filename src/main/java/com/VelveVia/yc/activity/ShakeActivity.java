/*
 * Runs a shake-to-request flow. A ShakeDetector reports shakes to onShake, which stops detection,
 * sets isLoading, starts a split-screen animation and vibrates. When the top half's animation
 * ends, the front view returns, requestShake sends the user id and the coordinates taken from the
 * launching Intent, and detection resumes. isLoading stays true until the request finishes or is
 * skipped for lack of network, so shakes in between are ignored. A code-0 response with data opens
 * its URL in WebActivity; other codes show the server message.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.ShakeEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import sensor.ShakeDetector;

import java.util.LinkedHashMap;

public class ShakeActivity extends BaseTitleBarActivity implements ShakeDetector.OnShakeListener {
	private double mLatitude;
	private double mLongitude;
	/**
	 * Guards onShake; it is set true when a shake is accepted and cleared on every exit of
	 * requestShake (no network, success, failure).
	 */
	private boolean isLoading;

	ShakeDetector mShakeDetector = null;
	Vibrator mVibrator;

	/**
	 * Detection runs only while the screen is in the foreground: started in onResume, stopped in
	 * onPause and again in onDestroy.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(mShakeDetector != null) {
			mShakeDetector.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mShakeDetector != null) {
			mShakeDetector.stop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(mShakeDetector != null) {
			mShakeDetector.stop();
		}
	}

	/**
	 * Static factory that puts the app's current latitude and longitude into the extras onCreate
	 * reads; it takes a Context, so it does not override Activity.getIntent().
	 */
	public static Intent getIntent(Context context) {
		Intent intent = new Intent(context, ShakeActivity.class);
		intent.putExtra("lat", EtcpBaseApplication.getLatitude());
		intent.putExtra("lon", EtcpBaseApplication.getLongitude());
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_activity);

		// This is the inherited no-argument getIntent; if the extras are missing, both coordinates
		// fall back to 0.0.
		Intent intent = getIntent();
		mLatitude = intent.getDoubleExtra("lat", 0.0);
		mLongitude = intent.getDoubleExtra("lon", 0.0);

		setTabTitle(getString(R.string.shake));
		setRightText(getString(R.string.history));
		setRightOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ShakeActivity.this, WebActivity.class);
				i.putExtra("type", -1);
				i.putExtra("url",UrlConfig.SHAKE_HISTORY_URL);
				ShakeActivity.this.startActivity(i);
				// 颠一颠历史优惠券点击
				ETCPClickUtil.logEvent(ShakeActivity.this, "shake_check_coupon");
			}
		});
		mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);

		mImgUp = (RelativeLayout) findViewById(R.id.shakeImgUp);
		mImgDn = (RelativeLayout) findViewById(R.id.shakeImgDown);
		mFront = findViewById(R.id.front);
		mBack =  findViewById(R.id.back);

		// The detector is created here but only started in onResume, which runs after onCreate.
		mShakeDetector = new ShakeDetector(this);
		mShakeDetector.setOnShakeListener(this);
	}

    private RelativeLayout mImgUp;
    private RelativeLayout mImgDn;
    private View mFront;
    private View mBack;
    private void startAnim(){

        // Each half gets two translations of half its own height: the top moves up over the first
        // 1000 ms, then from offset 1000 ms back down over the next 1000 ms. The offsets -0.5 and
        // +0.5 cancel, so it ends where it began after 2000 ms.
        AnimationSet animup = new AnimationSet(true);
        TranslateAnimation mytranslateanimup0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f);
        mytranslateanimup0.setDuration(1000);
        TranslateAnimation mytranslateanimup1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mytranslateanimup1.setDuration(1000);
        mytranslateanimup1.setStartOffset(1000);
        animup.addAnimation(mytranslateanimup0);
        animup.addAnimation(mytranslateanimup1);
        mImgUp.startAnimation(animup);

        // Mirror of the top half: down by half its height, then back up.
        AnimationSet animdn = new AnimationSet(true);
        TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mytranslateanimdn0.setDuration(1000);
        TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f);
        mytranslateanimdn1.setDuration(1000);
        mytranslateanimdn1.setStartOffset(1000);
        animdn.addAnimation(mytranslateanimdn0);
        animdn.addAnimation(mytranslateanimdn1);
        mImgDn.startAnimation(animdn);

        // Only the top set has a listener; both sets last 2000 ms, so its end marks the end of the
        // whole animation.
        animup.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFront.setVisibility(View.VISIBLE);
                mBack.setVisibility(View.GONE);

                // The request starts after the animation and detection restarts at once, but
                // isLoading stays true until the response arrives.
                requestShake();

                // 动画结束后重新开始摇一摇检测
                if (mShakeDetector != null) {
                    mShakeDetector.start();
                }
            }
        });

	}

	/**
	 * The pattern spans 500+200+500+200 = 1400 ms, so it ends before the 2000 ms animation does.
	 */
	public void startVibrato() {
		//                    delay, vibrate, sleep, vibrate
		long[] pattern = {500, 200, 500, 200};
		mVibrator.vibrate(pattern, -1);        // -1 表示不重复
	}

	@Override
	public void onShake() {

		// A shake while isLoading is true does nothing.
		if (!isLoading) {
			//防止一直震动不释放
			if (mShakeDetector != null) {
				mShakeDetector.stop();
			}
			isLoading = true;
			ETCPClickUtil.logEvent(getApplicationContext(), "shake_valid");
			startAnim();
			startVibrato();
			// The back view shows during the animation; the animation end listener swaps the views
			// back.
			mFront.setVisibility(View.GONE);
			mBack.setVisibility(View.VISIBLE);
		}
	}

	private void requestShake() {
		if (!CheckNetwork.isAvailable()) {
			ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
			isLoading = false;
			return;
		}
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// Coordinates are sent as decimal strings, for example "0.0" when the launching Intent had
		// none.
		params.put("userId", UserManager.getUserId());
		params.put("lon", String.valueOf(mLongitude));
		params.put("lat", String.valueOf(mLatitude));

		showProgress();
		ETCPHttpUtils.requestWithTag(this, UrlConfig.SHAKE_URL, params, new RequestCallback() {

			@Override
			public void onSuccess(String responseString) {
				isLoading = false;
				dismissProgress();
				Gson gson = new Gson();
				ShakeEntity entity;
				// A malformed body becomes null and the callback returns silently; only
				// JsonParseException is caught.
				try {
					entity = gson.fromJson(responseString, new TypeToken<ShakeEntity>() {
					}.getType());
				} catch (JsonParseException e) {
					entity = null;
				}
				if (entity == null) {
					return;
				}
				// Code 0 with non-null data opens WebActivity at data.url with type -1 and an
				// empty title; code 0 without data does nothing.
				if (entity.getCode() == 0) {
					if (entity.getData() == null) {
						return;
					}
					Intent i = new Intent(ShakeActivity.this, WebActivity.class);
					i.putExtra("type", -1);
					i.putExtra("title", "");
					i.putExtra("url", entity.getData().url);
					ShakeActivity.this.startActivity(i);
				} else {
					ToastUtil.showWithIcon(entity.getMessage(), R.drawable.toast_right_icon);
				}
			}

			@Override
			public void onFailure(int statusCode, Object obj, Throwable err) {
				isLoading = false;
				dismissProgress();
				ToastUtil.show(getString(R.string.request_error_msg, statusCode));
			}
		}, "validate");
	}
}
