/*
 * Launches Baidu turn-by-turn navigation from a start point to a parking spot, given as BD-09
 * latitude/longitude pairs. launchNavigator checks storage and location permissions and creates a
 * loading dialog. If the SDK's native library is already loaded it plans the route at once;
 * otherwise it first initialises the SDK, whose success callback moves on to beginNavigator.
 * beginNavigator converts both points to GCJ-02, starts route planning and hands the outcome to
 * NaviRoutePlanListener, which opens BNavigatorActivity or shows an error toast. The single
 * progressDialog field is shared by all these steps.
 */
package com.lorrodex.base.map.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.lorrodex.base.R;
import com.lorrodex.base.activity.parking.BNavigatorActivity;
import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.LogUtil;
import com.lorrodex.base.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NaviManager {
	private final static String APP_FOLDER_NAME = "BN";
	private static NaviManager instance;
	private File cachePath = null;
	private String authinfo = null;
	private final static String[] authBaseArr = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION };
	/**
	 * Extras key under which the start node is passed to BNavigatorActivity.
	 */
	public static final String ROUTE_PLAN_NODE = "routePlanNode";

	private NaviManager() {
		initDirs();
	}

	public static NaviManager getInstance() {
		if (instance == null) {
			instance = new NaviManager();
		}
		return instance;
	}

	/**
	 * Recreated on every launchNavigator call and never set back to null.
	 */
	private Dialog progressDialog = null;

	/**
	 * Any Throwable from showing the dialog is caught and printed, so it cannot abort the
	 * navigation flow.
	 */
	private void showProgress() {
		try {
			if (null != progressDialog) {
				progressDialog.show();
				VdsAgent.showDialog(progressDialog);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void dismissProgress() {
		try {
			if (null != progressDialog) {
				progressDialog.dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialises the SDK with cachePath and the BN folder. The dialog is shown when init starts
	 * and dismissed on the auth result, on success or on failure. Success goes straight to
	 * beginNavigator with the same arguments.
	 */
	private void initNavi(Activity activity, double startlat, double startlon, double endlat, double endlon, String parkName) {
		if (cachePath == null) {
			ToastUtil.showErrorToast(R.string.parking_navi_is_error);
			return;
		}
		try {
			BaiduNaviManager.getInstance().init(activity, cachePath.toString(), APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
				public void onAuthResult(int status, String msg) {
					dismissProgress();
					if (0 == status) {
						authinfo = "key校验成功!";
					} else {
						authinfo = "key校验失败, " + msg;
					}

					// The key-check result is only logged, and only in debug builds; it does not
					// stop init.
					if (ETCPSetting.IS_DEBUG) {
						LogUtil.d("baiduNavi", authinfo);
					}
				}

				public void initStart() {
					if (null != activity && !activity.isFinishing()) {
						showProgress();
					}
				}

				public void initSuccess() {
					dismissProgress();
					beginNavigator(activity, startlat, startlon, endlat, endlon, parkName);
				}

				public void initFailed() {
					if (null != activity && !activity.isFinishing()) {
						dismissProgress();
					}
					ToastUtil.showErrorToast(R.string.baidu_navi_init_failed);
				}

			}, null, null, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * The dialog is shown only for a live Activity. A null Activity then ends the call with an
	 * error toast.
	 */
	private void beginNavigator(Activity activity, double startLat, double startLon, double endLat, double endLon, String parkName) {
		try {
			if (null != activity && !activity.isFinishing()) {
				showProgress();
			}
			if (activity == null) {
				ToastUtil.showErrorToast(R.string.baidu_navi_guide_failed);
				return;
			}
			if (BaiduNaviManager.isNaviSoLoadSuccess()) {

				BDLocation startLoc = new BDLocation();
				startLoc.setLatitude(startLat);
				startLoc.setLongitude(startLon);
				// The BD-09 start point is converted to GCJ-02 before it becomes a route node, and
				// the end point gets the same conversion below.
				BDLocation startPlanLoc = LocationClient.getBDLocationInCoorType(startLoc, "bd09ll2gcj");

				BDLocation endLoc = new BDLocation();
				endLoc.setLatitude(endLat);
				endLoc.setLongitude(endLon);
				BDLocation endPlanLoc = LocationClient.getBDLocationInCoorType(endLoc, "bd09ll2gcj");

				// BNRoutePlanNode takes longitude first. The start node is labelled with the myloc
				// string and the end node with parkName.
				BNRoutePlanNode sNode = new BNRoutePlanNode(startPlanLoc.getLongitude(), startPlanLoc.getLatitude(), activity.getResources().getString(R.string.myloc), null);
				BNRoutePlanNode eNode = new BNRoutePlanNode(endPlanLoc.getLongitude(), endPlanLoc.getLatitude(), parkName, null);
				List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
				list.add(sNode);
				list.add(eNode);
				BaiduNaviManager.getInstance().launchNavigator(activity, list, 1, true, new NaviRoutePlanListener(activity, sNode));
			} else {
				if (null != activity && !activity.isFinishing()) {
					dismissProgress();
				}
				ToastUtil.showErrorToast(R.string.baidu_navi_guide_failed);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the Activity that began this launch, so the navigator screen opens from it. Both
	 * outcomes dismiss the progress dialog first.
	 */
	private class NaviRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
		private Activity activity;
		private BNRoutePlanNode mBNRoutePlanNode = null;

		public NaviRoutePlanListener(Activity activity, BNRoutePlanNode node) {
			this.activity = activity;
			mBNRoutePlanNode = node;
		}

		@Override
		public void onJumpToNavigator() {
			dismissProgress();
			Intent intent = new Intent(activity, BNavigatorActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}

		@Override
		public void onRoutePlanFailed() {
			dismissProgress();
			ToastUtil.showErrorToast(R.string.baidu_navi_guide_failed);
		}

	}

	/**
	 * 启动导航SDK
     */
	public void launchNavigator(Activity activity, double startlat, double startlon, double endlat, double endlon, String parkName) {

		// On API 23 and later, missing permissions are requested with code 1 and nothing else
		// happens, so launchNavigator must be called again after they are granted.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!hasCompleteBaseAuth(activity)) {
				activity.requestPermissions(authBaseArr, 1);
				return;
			}
		}
		progressDialog = DialogUtils.createProgressLoadingDialog(activity, activity.getString(R.string.loding));
		// When the native library is already loaded, SDK init is skipped and route planning starts
		// directly.
		if (BaiduNaviManager.isNaviSoLoadSuccess()) {
			beginNavigator(activity, startlat, startlon, endlat, endlon, parkName);
		} else {
			initNavi(activity, startlat, startlon, endlat, endlon, parkName);
		}
	}

	/**
	 * 判断权限是否通过
	 */
	private boolean hasCompleteBaseAuth(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		for (String auth : authBaseArr) {
			if (pm.checkPermission(auth, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Prefers external storage when it is mounted. Otherwise it falls back to the application
	 * cache directory, or returns null if the application context is not set.
	 */
	private File getNaviDir() {
		if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory();
		} else if (EtcpBaseApplication.sContext == null) {
			return null;
		}
		return EtcpBaseApplication.sContext.getCacheDir();
	}

	/**
	 * Creates the BN folder, including missing parents, under cachePath when it does not exist
	 * yet. Does nothing when cachePath is null.
	 */
	private void initDirs() {
		cachePath = getNaviDir();
		if (cachePath == null) {
			return;
		}
		File f = new File(cachePath, APP_FOLDER_NAME);
		if (f.exists() == false) {
			f.mkdirs();
		}
	}

}
