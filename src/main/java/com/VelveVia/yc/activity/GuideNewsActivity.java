/*
 * Shows a swipeable guide on first launch and advances its pages automatically every three seconds
 * until the last page; otherwise it opens the main screen at once. onCreate decides through
 * isShowGuide, and onSkip records the guide as read before opening the main screen. Auto-advance
 * is a chain: sendMsg posts a delayed ACTION_LOOP message, LoopHandler calls loopViewPager to move
 * one page, and the resulting onPageSelected posts the next message until the last page sets
 * isEnd. onPause cancels the pending message and onResume posts a new one. The activity also
 * observes SHOW_USER_RULE and SKIP_GUIDE through ObserverManager, registering in onCreate and
 * removing itself in onDestroy.
 */
package com.VelveVia.yc.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.GuideAdapter;
import com.VelveVia.yc.util.ChannelUtil;
import com.VelveVia.yc.util.UriUtils;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.FileUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;

public class GuideNewsActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, Observer {

	
	/**
	 * Compared as a prefix of the trimmed channel name, so any channel beginning with this text
	 * never sees the guide.
	 */
	private final static String CHANNEL_XIAOMI = "xiaomi";
	private ViewPager mViewPager;
	private Button btTry;
	private GuideAdapter guideAdapter;
	private CirclePageIndicator guide_circle_pageindicator;
	/**
	 * These are static, so every instance shares them and they outlive the activity. isEnd is reset
	 * each time the guide is shown.
	 */
	private static int currentPosition;// 当前页面
	private static int totalSize;
	private LoopHandler mHandler;
	/**
	 * ACTION_LOOP is the message code the handler reacts to; LOOP_TIME is the delay in
	 * milliseconds, so 3000 gives three seconds between automatic page changes.
	 */
	private static int ACTION_LOOP = 1;
	private static int LOOP_TIME = 3000;// viewpager 切换时间
	/**
	 * Once true, onPageSelected stops reposting the loop message, so the automatic chain does not
	 * restart when the user swipes back from the last page.
	 */
	private static boolean isEnd;
	private TextView tv_rule;//查看
	private View layout_user_agree;
	private View tv_user_agree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide_news);
		// When the guide is skipped, the handler setup, directory clearing and observer
		// registration below still run before the activity goes away.
		if (isShowGuide()) {
			initView();
		} else {
			startActivity(MainActivity.getIntent(this));
			finish();
		}
		mHandler = new LoopHandler(this);
		FileUtils.clearEtcpDirectory();
		
		registerObserver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes both registrations made in registerObserver.
		ObserverManager.getInstance().removeObserverFromAll(this);
	}
	
	
	private void goUserRule(){
		UriUtils.openPage(this, 9, UrlConfig.USER_RULE, getString(R.string.user_rule));
	}

	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		btTry = (Button) findViewById(R.id.bt_try);
		// Every branch of onPageSelected also keeps this button hidden; leaving the guide goes
		// through the SKIP_GUIDE notification, which calls onSkip.
		btTry.setVisibility(View.GONE);
		
		layout_user_agree = this.findViewById(R.id.layout_user_agree);
		layout_user_agree.setVisibility(View.GONE);
		tv_user_agree = this.findViewById(R.id.tv_user_agree);
		tv_rule = (TextView) this.findViewById(R.id.tv_rule);
		String versionName = null;
		try {
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if(versionName != null && !versionName.isEmpty() ){
			
		}
		
		guideAdapter = new GuideAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(guideAdapter);
		guide_circle_pageindicator = (CirclePageIndicator) findViewById(R.id.guide_circle_pageindicator);
		guide_circle_pageindicator.setViewPager(mViewPager);
		// The listener is set on the indicator, which wraps the pager and forwards its page
		// events, so page changes still reach onPageSelected.
		guide_circle_pageindicator.setOnPageChangeListener(this);
		tv_rule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UriUtils.openPage(GuideNewsActivity.this, 9,UrlConfig.USER_HELP, getString(R.string.user_help));
			}
		});
		
		tv_user_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UriUtils.openPage(GuideNewsActivity.this, 9,UrlConfig.USER_RULE, getString(R.string.user_rule));
			}
		});
		
		
		btTry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSkip();
			}
		});
		// Page count and start position are read only after the adapter is attached; isEnd is
		// cleared so a new showing of the guide loops again.
		currentPosition = mViewPager.getCurrentItem();
		totalSize = mViewPager.getAdapter().getCount();
		isEnd = false;
	}

	private boolean isShowGuide() {
		// The preference flag is written by onSkip, so the guide shows only until it has been
		// skipped once.
		if (ChannelUtil.getChannel(this).trim().startsWith(CHANNEL_XIAOMI)
				|| PreferenceTools.getBoolean("NewVersionGuideRead", false)) {
			return false;
		}
		return true;
	}

	private void onSkip() {
		PreferenceTools.putBoolean("NewVersionGuideRead", true);
		startActivity(MainActivity.getIntent(this));
		finish();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
		// If the reported position differs from the pager's current item, the pager's value is
		// used.
		if (position != mViewPager.getCurrentItem()) {
			currentPosition = mViewPager.getCurrentItem();
		}
		// Canceling before posting keeps at most one message pending and restarts the three-second
		// timer after every page change, whether manual or automatic.
		if (!isEnd) {
			removeMsg();
			sendMsg();
		}
		// Example with four pages: selecting position 3 sets isEnd, cancels the message just
		// posted and hides the indicator.
		if (currentPosition == totalSize - 1) {
			isEnd = true;
			removeMsg();
			btTry.setVisibility(View.GONE);
			guide_circle_pageindicator.setVisibility(View.GONE);
		} else {
			btTry.setVisibility(View.GONE);
			guide_circle_pageindicator.setVisibility(View.VISIBLE);
		}
	}

	private void sendMsg() {
		if (null != mHandler) {
			mHandler.sendEmptyMessageDelayed(ACTION_LOOP, LOOP_TIME);
		}
	}

	/**
	 * Static and holding only a weak reference, so a queued message does not keep the activity
	 * itself alive.
	 */
	private static class LoopHandler extends Handler {

		WeakReference<GuideNewsActivity> activityRef;

		public LoopHandler(GuideNewsActivity activity) {
			this.activityRef = new WeakReference<GuideNewsActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == ACTION_LOOP) {
				activityRef.get().loopViewPager();
			}
		}

	}

	private void removeMsg() {
		if (null != mHandler) {
			mHandler.removeMessages(ACTION_LOOP);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume posts again even after isEnd; at the last page loopViewPager then makes no
		// move.
		removeMsg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sendMsg();
	}

	private void loopViewPager() {
		// mViewPager stays null when initView was skipped, so a pending loop message does nothing.
		if (null != mViewPager) {
			// Pre-increment: with four pages, position 1 becomes 2 and the pager moves; at
			// position 3 the value becomes 4, fails the test, and no move happens.
			if (++currentPosition < totalSize) {
				mViewPager.setCurrentItem(currentPosition, true);
			}
		}
	}

	@Override
	public void onReceiverNotify(int action, Object bundleMessage, int wParam) {
		if(action == LogicActions.SHOW_USER_RULE){			
			goUserRule();
		} else if(action == LogicActions.SKIP_GUIDE){
			onSkip();
		}
	}

	@Override
	public void registerObserver() {
		ObserverManager.getInstance().addObserver(LogicActions.SHOW_USER_RULE, this);
		ObserverManager.getInstance().addObserver(LogicActions.SKIP_GUIDE, this);
	}

}
