/*
 * Shows a splash advertisement before moving on to GuideNewsActivity. onCreate reads an optional
 * ImageEntity extra, and init starts the logo animation and then either forwards at once or loads
 * the ad image with a countdown whose finish forwards. The skip button acts only when the entity's
 * mustShow is "0". Tapping an image that has an action URL opens that URL and sets skiped, so the
 * next onStart forwards.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.AppImgEntity;
import com.VelveVia.yc.util.UriUtils;
import com.bumptech.glide.Glide;
import com.lorrodex.base.activity.BaseActivity;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.LogUtil;
import com.lorrodex.base.util.ViewHelper;

public class AdActivity extends BaseActivity implements View.OnClickListener {

	private AppImgEntity.ImageEntity mImageEntity;
	private Button mJumpAndCountDownButton = null;
	private AdCountDownTimer mADCountDownTimer = null;
	private Animation mFirstAnimation;
	private Animation mSecondAnimation;
	private ImageView mLogoImageView;
	private View logo_imageFrame;
	private View tvAdSkipPrompt;
	private boolean skiped;

	/**
	 * With no entity attached, init forwards straight to GuideNewsActivity.
	 */
	public static Intent getIntent(Context context) {
		return new Intent(context, AdActivity.class);
	}

	public static Intent getIntent(Context context, AppImgEntity.ImageEntity imageEntity) {
		Intent intent = new Intent(context, AdActivity.class);
		// The key must match the one read by getSerializableExtra in onCreate.
		intent.putExtra("mImageEntity", imageEntity);
		return intent;
	}

	private void init() {
		mFirstAnimation = AnimationUtils.loadAnimation(this, R.anim.main_logo_anmi_first);
		mSecondAnimation = AnimationUtils.loadAnimation(this, R.anim.main_logo_anmi_second);
		mLogoImageView = (ImageView) findViewById(R.id.logo_image);
		logo_imageFrame = findViewById(R.id.logo_imageFrame);
		tvAdSkipPrompt = findViewById(R.id.tv_ad_skip_prompt);
		mJumpAndCountDownButton = (Button) findViewById(R.id.jumpAndCountDownAdButton);
		mJumpAndCountDownButton.setOnClickListener(this);
		mLogoImageView.setOnClickListener(this);
		mLogoImageView.startAnimation(mFirstAnimation);
		// The ad shows only when an entity exists and the "NewVersionGuideRead" preference is
		// true; otherwise this activity finishes immediately.
		if (mImageEntity == null || !PreferenceTools.getBoolean("NewVersionGuideRead", Boolean.FALSE)) {
			switchActivity();
		} else {
			showAdImage();
		}
	}

	private void showAdImage() {
		if (mImageEntity == null) {
			return;
		}
		try {
			if (!TextUtils.isEmpty(mImageEntity.getActionUrl())) {
				tvAdSkipPrompt.setVisibility(View.VISIBLE);
			}
			Glide.with(this).load(mImageEntity.getImgUrl()).dontAnimate().into(mLogoImageView);
			// Stays 1 when lastSeconds is missing or not an integer, since trim or parseInt
			// throwing is swallowed below.
			int duration = 1;
			try {
				duration = Integer.parseInt(mImageEntity.getLastSeconds().trim());
			} catch (Exception e) {
			}
			// The timer runs one second longer than the frame animation and ticks every 50 ms,
			// e.g. lastSeconds "3" gives a 3000 ms animation and a 4000 ms timer.
			mADCountDownTimer = new AdCountDownTimer((duration + 1) * 1000, 50);

			mSecondAnimation.setDuration(duration * 1000);
			logo_imageFrame.startAnimation(mSecondAnimation);
			if (mADCountDownTimer != null) {
				mADCountDownTimer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void switchActivity() {
		Intent intent = new Intent(AdActivity.this, GuideNewsActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing when no ad entity was supplied.
		if (mImageEntity == null)
			return;
		switch (view.getId()) {
		case R.id.jumpAndCountDownAdButton:
			ETCPClickUtil.logEvent(this, "start_skip");
			// Only when mustShow is "0" may the user skip; any other value ignores the button.
			if ("0".equals(mImageEntity.getMustShow())) {
				if (mSecondAnimation != null) {
					try {
						mSecondAnimation.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (mADCountDownTimer != null) {
					mADCountDownTimer.cancel();
				}
				switchActivity();
			}
			break;
		case R.id.logo_image:
			if (mImageEntity != null) {
				try {
					ViewHelper.setDescription(view, "logo_image~" + mImageEntity.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
				ETCPClickUtil.logEvent(getApplication(), "start_imageclick");
				String url = mImageEntity.getActionUrl();
				if (!TextUtils.isEmpty(url)) {
					if (mADCountDownTimer != null) {
						mADCountDownTimer.cancel();
					}
					// The countdown is cancelled first so onFinish does not forward while the
					// opened page is in front.
					UriUtils.openUri(this, 14, mImageEntity.getActionUrlType(), url, "",
							true);
					// Read in onStart so coming back from the opened page continues to the next
					// screen.
					this.skiped = true;
				}
			}
			break;
		default:
			break;
		}

	}

	/************************************** 广告展示倒计时开始 **************************************/
	class AdCountDownTimer extends CountDownTimer {

		public AdCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval); /** millisInFuture代表你要倒数的总时常，countDownInterval代表每隔多长时间执行一次 */
		}

		@Override
		public void onTick(long millisUntilFinished) {
			LogUtil.logDebug("onTick.millisUntilFinished =  ", millisUntilFinished + "");
			if (mImageEntity != null && "0".equals(mImageEntity.getMustShow())) {
				// The button appears once under 2048 ms remain, e.g. with a 4000 ms timer after
				// about 1952 ms.
				if (mJumpAndCountDownButton != null && millisUntilFinished < 2048) {
					mJumpAndCountDownButton.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onFinish() { /** 倒数计时结束时被调用 */
			// Forwards when the countdown runs out without a skip or image tap.
			switchActivity();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);
		try {
			// A failed or missing extra leaves mImageEntity null, which makes init forward at
			// once.
			mImageEntity = (AppImgEntity.ImageEntity) getIntent().getSerializableExtra("mImageEntity");
		} catch (Exception e) {
		}
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// True only after an ad link was opened, so the user returns to the next screen rather
		// than to the ad.
		if (skiped) {
			switchActivity();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onFinish from starting GuideNewsActivity after this activity is gone.
		if (mADCountDownTimer != null) {
			mADCountDownTimer.cancel();
		}
		super.onDestroy();
	}
}
