/*
 * Wraps the Baidu navigation SDK to plan and launch a drive from a start point to an end point.
 * initNavi checks storage and location permissions, shows a loading dialog and initialises the
 * SDK. Its success callback applies settings and calls routeplanToNavi, which checks the
 * phone-state permission, builds two route nodes and starts route planning. DemoRoutePlanListener
 * then opens BNavigatorActivity with the start node or shows a failure toast. All of these use the
 * shared activity field, so dialogs, toasts and permission requests go to the Activity passed to
 * the latest getInstance call.
 */
package com.lorrodex.base.map.funMap;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.lorrodex.base.R;
import com.lorrodex.base.activity.parking.BNavigatorActivity;
import com.lorrodex.base.dialog.DialogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton around the Baidu navigation SDK. It keeps the Activity from the latest getInstance call
 * for dialogs, toasts, permission requests and launching the navigator.
 */
public class BaiDuNaviManager {

	static BaiDuNaviManager instance;
	private final static String APP_FOLDER_NAME = "ETCP";
	String authinfo = null;
	/**
	 * Set only in initSuccess; routeplanToNavi reads it to warn with a toast when route planning
	 * runs before a successful init.
	 */
	private boolean hasInitSuccess = false;
	/**
	 * Makes the phone-state permission request happen at most once per instance.
	 */
	private boolean hasRequestComAuth = false;
	Activity activity;
	String mSDCardPath;

	/**
	 * Request codes passed to requestPermissions, so the Activity's result callback can tell the
	 * base request (1) from the phone-state request (2).
	 */
	private final static int authBaseRequestCode = 1;
	private final static int authComRequestCode = 2;

	private final static String[] authBaseArr = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION };
	private final static String[] authComArr = {

	Manifest.permission.READ_PHONE_STATE };
	
	private Dialog progressDialog = null;

	/**
	 * The instance is created only once; every call replaces its stored activity with the given
	 * activity.
	 */
	public static BaiDuNaviManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new BaiDuNaviManager(activity);
		} else {
			instance.activity = activity;
		}
		return instance;
	}

	private BaiDuNaviManager(Activity activity) {
		this.activity = activity;
		initDirs();
	}

	private Handler ttsHandler = new Handler() {
		public void handleMessage(Message msg) {
			int type = msg.what;
			switch (type) {
			case 1:

				break;
			default:
				break;
			}
		};
	};

	private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

		@Override
		public void playEnd() {
		}

		@Override
		public void playStart() {
		}
	};

	/**
	 * Returns false at the first permission in authBaseArr that is not granted to this package,
	 * and true only if every one is granted.
	 */
	private boolean hasBasePhoneAuth() {
		PackageManager pm = activity.getPackageManager();
		for (String auth : authBaseArr) {
			if (pm.checkPermission(auth, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	private boolean hasCompletePhoneAuth() {
		PackageManager pm = activity.getPackageManager();
		for (String auth : authComArr) {
			if (pm.checkPermission(auth, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Stores the external storage root in mSDCardPath and creates the ETCP folder under it.
	 * Returns false when storage is not mounted, leaving mSDCardPath null, or when creating the
	 * folder throws.
	 */
	private boolean initDirs() {
		mSDCardPath = getSdcardDir();
		if (mSDCardPath == null) {
			return false;
		}
		File f = new File(mSDCardPath, APP_FOLDER_NAME);
		if (!f.exists()) {
			try {
				f.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * The storage state is compared with MEDIA_MOUNTED case-insensitively; in any other state this
	 * returns null.
	 */
	private String getSdcardDir() {
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	public void initNavi(final double startLat, final double startLon,
			final String startName, final double endLat, final double endLon,
			final String endName) {
		// On API 23 and later, missing base permissions are requested and this call ends without
		// navigating, so navigation needs a new call once they are granted.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!hasBasePhoneAuth()) {
				activity.requestPermissions(authBaseArr, authBaseRequestCode);
				return;
			}
		}
		// Created before init so the initStart callback can show it; initSuccess and initFailed
		// dismiss it and clear the field.
		progressDialog = DialogUtils.createProgressLoadingDialog(activity, activity.getString(R.string.loding));
		BaiduNaviManager.getInstance().init(activity, mSDCardPath,
				APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
					@Override
					public void onAuthResult(int status, String msg) {
						
					}

					public void initSuccess() {
						hasInitSuccess = true;
						initSetting();
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						// Route planning starts only if the SDK reports itself initialised, and
						// the start and end values captured from initNavi's arguments are passed
						// as GCJ-02 coordinates.
						if (BaiduNaviManager.isNaviInited()) {
							routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, startLat,
									startLon, startName, endLat, endLon,
									endName);
						}
					}

					public void initStart() {
						try {
							if (progressDialog != null) {
								progressDialog.show();
								VdsAgent.showDialog(progressDialog);
							}
						} catch (Exception e) {

						}
					}

					public void initFailed() {
						Toast toast = Toast.makeText(activity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT);
						toast.show();
						VdsAgent.showToast(toast);
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
					}

				}, null, ttsHandler, ttsPlayStateListener);

	}

	private void initSetting() {
		BNaviSettingManager
				.setShowTotalRoadConditionBar(1);
		BNaviSettingManager
				.setVoiceMode(1);
		BNaviSettingManager
				.setRealRoadCondition(1);

		Bundle bundle = new Bundle();
	}

	/**
	 * On API 23 and later, the first call without the phone-state permission requests it and
	 * returns. Any later call without it shows a toast and still plans the route.
	 */
	private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType, double startLat,
			double startLon, String startName, double endLat, double endLon,
			String endName) {
		if (!hasInitSuccess) {
			Toast toast = Toast.makeText(activity, "还未初始化!", Toast.LENGTH_SHORT);
			toast.show();
			VdsAgent.showToast(toast);
		}
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			if (!hasCompletePhoneAuth()) {
				if (!hasRequestComAuth) {
					hasRequestComAuth = true;
					activity.requestPermissions(authComArr,
							authComRequestCode);
					return;
				} else {
					Toast toast = Toast.makeText(activity, "没有完备的权限!", Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				}
			}
		}
		// BNRoutePlanNode takes longitude before latitude, so the argument order is the reverse of
		// this method's parameters.
		BNRoutePlanNode sNode = new BNRoutePlanNode(startLon, startLat, startName, null,
				coType);
		BNRoutePlanNode eNode = new BNRoutePlanNode(endLon, endLat, endName, null, coType);
		List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
		list.add(sNode);
		list.add(eNode);
		BaiduNaviManager.getInstance().launchNavigator(activity, list, 1,
				true, new DemoRoutePlanListener(sNode));
	}

	public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

		private BNRoutePlanNode mBNRoutePlanNode = null;

		public DemoRoutePlanListener(BNRoutePlanNode node) {
			mBNRoutePlanNode = node;
		}

		@Override
		public void onJumpToNavigator() {
			// The start node goes into the extras under the routePlanNode key, and
			// FLAG_ACTIVITY_NEW_TASK is added to the launch intent.
			Intent intent = new Intent(activity, BNavigatorActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("routePlanNode",
					mBNRoutePlanNode);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}

		@Override
		public void onRoutePlanFailed() {
			Toast toast = Toast.makeText(activity, "算路失败-可能距离较近", Toast.LENGTH_SHORT);
			toast.show();
			VdsAgent.showToast(toast);

		}
	}

}
