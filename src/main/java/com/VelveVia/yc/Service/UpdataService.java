/*
 * Downloads an APK from the URL passed in the start intent, writes it to a fixed file under the
 * storage directory, then opens the system installer for it. onStartCommand posts an ongoing
 * notification with a progress layout and starts a thread that in turn starts downloadRunnable on
 * a second thread. The runnable posts MSG_PROGRESS, MSG_DOWNLOAD_DONE or MSG_FAILED to a handler
 * on the thread that ran onCreate, and that handler redraws or removes the notification. It also
 * reports each step to observers under UPDATE_DOWNLOAD as a progress value plus the message code.
 * The notification field is shared by showDownloadNotification and the handler, so it is created
 * before the download thread starts.
 */
package com.VelveVia.yc.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.MainActivity;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.storage.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdataService extends Service {

	/**
	 * These codes are also the third argument given to observers, so listeners can tell done,
	 * progress, cancel and failure apart.
	 */
	public static final int MSG_DOWNLOAD_DONE = 0;
	public static final int MSG_PROGRESS = 1;
	public static final int MSG_CANCELLED = 2;
	public static final int MSG_FAILED = 3;

	public static final String EXTRA_URL = "url";

	private static final int MSG_NONE = 0;
	private static final String STORAGE_DIR = FileStorage.getStorageDir();
	private static final String APK_PATH = STORAGE_DIR + "ETCP_Updata.apk";
	private String downloadUrl;
	private Handler handler;
	private volatile Thread downloadThread;
	private String initialStatusText = "正在下载ETCP停车...";
	boolean downloadComplete;
	Notification notification;
	private NotificationManager notificationManager;
	private Context context = this;
	private int progress;

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
		// A Handler built with no Looper uses the looper of the thread calling onCreate, the main
		// thread for a service, so notification and observer updates run there rather than on the
		// download thread.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_DOWNLOAD_DONE: {
					// 下载完成后清除所有下载信息，执行安装提示
					notificationManager.cancel(0);

					// Reports a fixed 100 with the done code whatever the last progress value was,
					// then hands off to the installer.
					ObserverManager.getInstance().notifyObservers(LogicActions.UPDATE_DOWNLOAD, 100, MSG_DOWNLOAD_DONE);
					installApk();
					break;
				}
				case MSG_PROGRESS: {
					int progress = msg.arg1;

					ObserverManager.getInstance().notifyObservers(LogicActions.UPDATE_DOWNLOAD, progress, MSG_PROGRESS);
					// Below 100 the existing RemoteViews is updated and re-posted under id 0; at
					// 100 or more the notification is marked auto-cancel, its custom view dropped
					// and the service stopped.
					if (progress < 100) {
						RemoteViews contentView = notification.contentView;
						contentView.setTextViewText(R.id.tv_progress, progress + "%");
						contentView.setProgressBar(R.id.progressbar, 100, progress, false);
						// 目的是想更新Notification上的文字
						notificationManager.notify(0, notification);
					} else {
						// 下载完毕后变移除此通知
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						notification.contentView = null;
						stopSelf();
					}
					break;
				}
				case MSG_CANCELLED: {
					notificationManager.cancel(0);

					ObserverManager.getInstance().notifyObservers(LogicActions.UPDATE_DOWNLOAD, 0, MSG_CANCELLED);
					break;
				}
				case MSG_FAILED:
					ObserverManager.getInstance().notifyObservers(LogicActions.UPDATE_DOWNLOAD, 0, MSG_FAILED);
					// On failure a fresh copy of the layout replaces the progress view, and
					// tapping the notification opens MainActivity instead of the empty intent set
					// at start.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					RemoteViews notifyView = new RemoteViews(getPackageName(),
							R.layout.update_download_notification_layout);
					notifyView.setTextViewText(R.id.tv_name, "下载失败");
					notification.contentView = notifyView;
					Intent intent = new Intent(UpdataService.this.getApplicationContext(), MainActivity.class);
					PendingIntent contentIntent = PendingIntent.getActivity(
							UpdataService.this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification.contentIntent = contentIntent;
					notificationManager.notify(0, notification);
					stopSelf();
					break;
				default:
					break;
				}
			}
		};
	}

	private int lastReportedProgress = 0;
	private InputStream inputStream = null;
	private FileOutputStream fileOutputStream = null;
	private Runnable downloadRunnable = new Runnable() {
		public void run() {
			try {
				URL url = new URL(downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();

				conn.connect();
				// getContentLength gives -1 when the server sends no length.
				int fileSize = conn.getContentLength();
				inputStream = conn.getInputStream();

				// 新建目录
				File storageDir = new File(STORAGE_DIR);
				if (storageDir.exists()) {
					storageDir.delete();
				}
				storageDir.mkdirs();
				// 创建空文件
				File apkFile = new File(APK_PATH);
				fileOutputStream = new FileOutputStream(apkFile);
				int numRead;
				// 一次读取1024
				byte buf[] = new byte[1024];
				int totalData = 0;
				do {
					numRead = inputStream.read(buf);
					totalData += numRead;
					// Integer percent truncated from a float ratio, e.g. 51200 of 102400 bytes
					// gives 50.
					progress = (int) (((float) totalData / fileSize) * 100);
					Message msg = handler.obtainMessage();
					msg.what = MSG_PROGRESS;
					msg.arg1 = progress;// 以整数传播下载进度
					// A message goes out only when the percent rises by at least one point past
					// the last one sent, which caps progress traffic at about one message per
					// percent.
					if (progress >= lastReportedProgress + 1) {
						handler.sendMessage(msg);
						lastReportedProgress = progress;
					}
					// read returns -1 at end of stream; the done message is queued before the loop
					// is left, so installation starts only after the handler gets it.
					if (numRead <= 0) {
						// 下载完成后清除所有下载信息，执行安装提示
						handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
						downloadComplete = true;
						break;
					}
					// 写入文件
					fileOutputStream.write(buf, 0, numRead);
				} while (!downloadComplete);
			} catch (Exception e) {
				Message msg = handler.obtainMessage();
				msg.what = MSG_FAILED;
				handler.sendMessage(msg);
				e.printStackTrace();
			} finally {
				try {
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// While a download thread is alive, a new start request is ignored, including any new URL
		// it carries.
		if (downloadThread != null && downloadThread.isAlive()) {
			return START_REDELIVER_INTENT;
		}
		// 获得服务发送的地址
		if (intent.hasExtra(EXTRA_URL)) {
			downloadUrl = (String) intent.getExtras().get(EXTRA_URL);
		}
		progress = 0;
		// 绑定服务通知状态栏
		showDownloadNotification();
		// 开启线程执行下载应用程序
		downloadThread = new Thread() {
			public void run() {
				startDownload();
			}
		};
		downloadThread.start();
		return START_REDELIVER_INTENT;
	}

	/**
	 * 开始下载
	 */
	private void startDownload() {
		// Reset so the do-while loop runs again when a later start follows a finished download.
		downloadComplete = false;
		startDownloadThread();
	}

	/**
	 * 开启下载线程
	 */
	private void startDownloadThread() {
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	/**
	 * 安装apk
	 */
	private void installApk() {
		// Nothing happens if the file was never written.
		File apkFile = new File(APK_PATH);
		if (!apkFile.exists())
			return;
		/**
		 * 通过Intent安装APK文件
		 */
		Intent i = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed because the activity is started from a service context rather than an
		// activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
		context.startActivity(i);
	}

	/**
	 * 绑定Notification
	 */
	private void showDownloadNotification() {
		CharSequence tickerText = "开始下载";
		long when = System.currentTimeMillis();
		// 新建状态栏通知
		notification = new Notification(R.drawable.etcp_icon, tickerText, when);
		// An ongoing notification cannot be swiped away while the download runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
		Intent downloadIntent = new Intent();
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.update_download_notification_layout);
		contentView.setTextViewText(R.id.tv_name, initialStatusText);
		notification.contentView = contentView;
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, downloadIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		// Id 0 is the same id that the handler later updates and cancels.
		notificationManager.notify(0, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only; it cannot be bound.
		return null;
	}
}
