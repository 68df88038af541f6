/*
 * An IntentService that takes one serialized PushMessage per intent and runs it on its worker
 * thread. It checks external storage, adds the task to the static downloadQueue and shows a
 * zero-progress notification for file messages that fail the install check. It then hands the task
 * to a DownloadChecker with a CheckCallback that carries the notification id and whether the
 * download may start now. Static helpers later post the result notification, process the finished
 * file (record, notification, install), and restart queued tasks whose check has finished. The
 * queue and the shared extras Bundle are static, so every service instance and caller sees the
 * same state.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.PushStatus;
import cn.jpush.android.api.PushManager;
import cn.jpush.android.data.PushBasicMessage;
import cn.jpush.android.data.PushDataStore;
import cn.jpush.android.data.PushFileMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.helpers.NotificationHelper;
import cn.jpush.android.helpers.ReportHelper;
import cn.jpush.android.util.ConfigUtils;
import cn.jpush.android.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends IntentService {

	/**
	 * Filled once by the static initializer; every later lookup reads this array by fixed index.
	 */
	static final String[] strings;

	static {
		// Each entry passes through decode exactly once at class load, and decoded[i] keeps the
		// position of encoded[i].
		String[] encoded = new String[] {
				"", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			decoded[index] = decode(encoded[index]);
		}
		strings = decoded;
	}

	// Decodes an entry of the obfuscated string table.
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys picked by its position mod 5; for example,
		// index 7 gives 7 % 5 = 2 and uses the case 2 key. Applying the same XOR again gives back
		// the input, and the result is interned.
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 23;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 52;
					break;
				default:
					key = 126;
					break;
			}
			chars[index] = (char) (key ^ chars[index]);
		}
		return new String(chars).intern();
	}

	public DownloadService() {
		// IntentService uses this name for its worker thread.
		super(strings[0]);
	}
	
	/**
	 * Dispatches the queued tasks whose check is done; the other tasks stay in the queue.
	 */
	public static void dispatchQueued(Context context) {
		// Both this size and the logging builder are taken before the queue is drained.
		int pendingTasks = downloadQueue.size();
		new StringBuilder(strings[13]).append(pendingTasks);
		Logger.debug();
		
		// Unchecked tasks are held here and offered back only after the loop ends; offering them
		// back inside the loop would let poll return them again and the loop would never end.
		ArrayList<PushMessage> tempArray = new ArrayList<PushMessage>();
		while (true) {
			PushMessage task = downloadQueue.poll();
			if (task == null) break;
			if (!task.checked) {
				Logger.verbose();
				tempArray.add(task);
				continue;
			}
			new StringBuilder(strings[12]).append(task.messageId);
			Logger.debug();
			// Only tasks whose checked flag is set reach this call, and they leave the queue for
			// good.
			ServiceInterface.startDownload(context, task);
		}
		// Re-offering keeps the unchecked tasks in their original relative order.
		for (PushMessage task : tempArray) {
			downloadQueue.offer(task);
		}
	}

	final void updateProgressNotification(PushMessage task, int notificationId,
			long remoteSize, long contentSize) {
		
		if (Build.VERSION.SDK_INT >= 11) {
			// The builder is built once per service instance and reused, so each progress update
			// changes only the title, text or content views.
			if (notificationBuilder == null) {
				notificationBuilder = new Notification.Builder(getApplicationContext())
												.setSmallIcon(android.R.drawable.stat_sys_download)
												.setWhen(System.currentTimeMillis())
												.setDefaults(Notification.DEFAULT_LIGHTS)
												.setOngoing(true);
				Intent standbyIntent = new Intent();
				PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), notificationId, standbyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notificationBuilder.setContentIntent(pi);
			}
			String titleString = task.title;
			String stateString = strings[1];
			
			// Float division avoids truncating to 0; remoteSize 512 and contentSize 2048 give 0.25
			// * 100 = 25. With both sizes 0, as onHandleIntent passes them, the result is NaN,
			// which casts to 0.
			int percent = (int) (((float)remoteSize/((float) contentSize)) * 100);
			
			// A size of zero or less means the total is unknown, so no percentage is added to the
			// state text.
			boolean indeterminate = contentSize <= 0;  
			if (!indeterminate) {
				stateString += percent + "";
			}
			// The ids are Integer fields, so a layout id that onCreate could not resolve may be
			// null; the custom layout is used only when a positive id was found.
			if (layoutId != null && layoutId > 0) {
				// Title and icon are set only when the views are first created; later calls update
				// only the percentage text and the bar.
				if (remoteViews == null) {
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setTextViewText(titleViewId, titleString);
					remoteViews.setImageViewResource(iconViewId, PushStatus.iconResId);
				}
				remoteViews.setTextViewText(progressTextViewId, percent + "");
				remoteViews.setProgressBar(progressBarId, 100, percent, false);
				notificationBuilder.setContent(remoteViews);
			} else {
				Intent standbyIntent = new Intent();
				PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), notificationId, standbyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notificationBuilder.setContentTitle(titleString)
									.setContentText(stateString)
									.setContentIntent(pi);
			}
			notificationManager.notify(notificationId, notificationBuilder.getNotification());
		} else {
			// This branch mirrors the builder path for SDK levels below 11, caching one
			// Notification object per service instance.
			if (legacyNotification == null) {
				legacyNotification = new Notification();
				legacyNotification.icon = android.R.drawable.stat_sys_download;
				legacyNotification.when = System.currentTimeMillis();
				legacyNotification.flags = Notification.FLAG_ONGOING_EVENT;
				legacyNotification.defaults = Notification.DEFAULT_LIGHTS;
				Intent standbyIntent = new Intent();
				PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), notificationId, standbyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				legacyNotification.contentIntent = pi;
			}
			String titleString = task.title;
			String stateString = strings[1];
			
			int percent = (int) (((float)remoteSize/((float) contentSize)) * 100);
			
			boolean indeterminate = contentSize <= 0;  
			if (!indeterminate) {
				stateString += percent + "";
			}
			if (layoutId != null && layoutId > 0) {
				if (remoteViews == null) {
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setTextViewText(titleViewId, titleString);
					remoteViews.setImageViewResource(iconViewId, PushStatus.iconResId);
				}
				remoteViews.setTextViewText(progressTextViewId, percent + "");
				remoteViews.setProgressBar(progressBarId, 100, percent, false);
				legacyNotification.contentView = remoteViews;
			} else {
				Intent standbyIntent = new Intent();
				PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), notificationId, standbyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				PushManager.setLatestEventInfo(legacyNotification, this, titleString, stateString, pi);
			}
			if (legacyNotification != null) {
				notificationManager.notify(notificationId, legacyNotification);
			}
		}
	}
	
	final void showTaskNotification(PushMessage task, boolean forceCancelDownload) {
		
		boolean removable = task.isRemovable();
		
		Intent intent = null;
		boolean forceStartDownload = false;
		// A file message that is not being force-cancelled gets an intent to PushReceiver that
		// carries the task. Its state is set from isRemovable before the notification is built.
		if (task.isFileMessage() && !forceCancelDownload) {
			forceStartDownload = true;
			intent = new Intent();
			intent.putExtra(strings[2], task);
			intent.setClass(getApplicationContext(), PushReceiver.class);
			intent.setAction(strings[10]);
			task.state = !task.isRemovable() ? strings[9] : strings[8]; 
		} else {
			// In every other case the notification opens the task through ConfigUtils.
			intent = ConfigUtils.createOpenIntent(getApplicationContext(), task, false);
		}
		// The second argument is 0 here, while onHandleIntent passes 1 for the progress
		// notification.
		final int NOTIFICATION_ID = PushManager.getNotificationId(task, 0);
		Notification notification = PushManager.buildNotification(getApplicationContext(), NOTIFICATION_ID, intent,
				task, removable, forceStartDownload);
		
        // If building fails, only an error is logged and nothing is posted.
        if (notification == null) {
        	Logger.error();
        	return;
        }
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	static void showDownloadResultNotification(DownloadService service, int notificationId,
			PushMessage task, int result) {
		// The raw flag value 4 is used for results 2 and 3; result 1 switches it to 2.
		int flags = 4;
		// Result 0 and silent tasks post nothing. Any code other than 1, 2 or 3 also returns
		// before a notification is built.
		if (result == 0) {
			return;
		}
		if (task.isSilent()) {
			return;
		}
		String stateString;
		if (result == 2) {
			stateString = strings[3];
		} else if (result == 3) {
			stateString = strings[4];
		} else if (result == 1) {
			stateString = strings[5];
			flags = 2;
		} else {
			return;
		}
		String titleString = task.title;
		Intent intent = new Intent();
		// Only retryable results point the PendingIntent at this service. Resetting downloadCode
		// to -1 lets the re-sent task run through onHandleIntent again.
		if (DownloadChecker.isRetryable(result)) {
			intent.setClass(service.getApplicationContext(), DownloadService.class);
			task.downloadCode = -1;
			intent.putExtra(strings[2], task);
		}
		PendingIntent pi = PendingIntent.getService(service, notificationId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification;
		if (Build.VERSION.SDK_INT < 11) {
			notification = new Notification();
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.when = System.currentTimeMillis();
			notification.flags = flags;
			PushManager.setLatestEventInfo(notification, service.getApplicationContext(), titleString, stateString, pi);
		} else {
			notification = new Notification.Builder(service.getApplicationContext())
					.setContentTitle(titleString)
					.setContentText(stateString)
					.setContentIntent(pi)
					.setWhen(System.currentTimeMillis())
					.setSmallIcon(android.R.drawable.stat_sys_download_done)
					.getNotification();
			notification.flags = flags;
		}
		service.notificationManager.notify(notificationId, notification);
	}

	static void handleDownloadFinished(DownloadService service, PushMessage task) {
		PackageInfo info = null;
		// Silent tasks are handed off whole and skip every file-path step below.
		if (task.isSilent()) {
			ConfigUtils.handleSilentMessage(service.getApplicationContext(), task);
			return;
		}
		String filePath;
		if (task.isFileMessage()) {
			filePath = ((PushFileMessage) task).filePath;
		} else if (task.isBasicMessage()) {
			filePath = ((PushBasicMessage) task).filePath;
		} else {
			filePath = "";
		}
		// Non-file tasks end here. A basic message with a path gets a notification, and anything
		// else, including a file message with an empty path, is only logged.
		if (!task.isFileMessage() || TextUtils.isEmpty(filePath)) {
			if (task.isBasicMessage() && !TextUtils.isEmpty(filePath)) {
				service.showTaskNotification(task, false);
				return;
			}
			new StringBuilder(strings[7]).append(filePath);
			Logger.debug();
			return;
		}
		PushFileMessage fileMessage = (PushFileMessage) task;
		String label = !fileMessage.useCustomLabel ? strings[6] : fileMessage.customLabel;
		try {
			// A failing archive read is logged and leaves info null, which the next step turns
			// into an empty package name.
			info = service.getPackageManager().getPackageArchiveInfo(filePath, 16384);
		} catch (Exception e) {
			Logger.logException();
		}
		String archivePackage;
		if (info == null) {
			archivePackage = "";
		} else {
			archivePackage = info.packageName;
		}
		// The package from the archive wins. Only when it is empty and the message names a package
		// is the message's value saved; for example, an unreadable archive with packageName set
		// saves packageName.
		PushDataStore.saveDownloadRecord(service, task,
				TextUtils.isEmpty(archivePackage) && !TextUtils.isEmpty(fileMessage.packageName)
						? fileMessage.packageName : archivePackage,
				label);
		// If the check passes, the notification is built with forceCancelDownload true, so it uses
		// the open intent, and no auto-install happens.
		if (NotificationHelper.isAppInstalled(fileMessage.appPackageName, fileMessage.appVersion,
				service.getApplicationContext())) {
			service.showTaskNotification(task, true);
			return;
		}
		// showNotification and autoInstall are independent, so both, either or neither may run.
		if (fileMessage.showNotification) {
			service.showTaskNotification(task, false);
		}
		if (fileMessage.autoInstall) {
			ConfigUtils.installApk(service.getApplicationContext(), filePath);
		}
		if (!fileMessage.showNotification && !fileMessage.autoInstall) {
			Logger.debug();
		}
	}
	
	/**
	 * Reads the shared static queue, so it reflects tasks offered by any instance.
	 */
	public static boolean hasPendingTasks() {
		return downloadQueue.size() > 0;
	}
	
	private StatusHandler statusHandler;
	
	/**
	 * Set in onCreate. The static result-notification helper reaches it through the service
	 * argument.
	 */
	NotificationManager notificationManager; 
	
	private Integer titleViewId   = 0;
	private Integer progressBarId = 0;
	private Integer iconViewId    = 0;
	private Integer progressTextViewId = 0;
	
	private Integer layoutId      = 0;

	/**
	 * Created on the first progress update and reused by later updates on this instance.
	 */
	private RemoteViews remoteViews;
	Notification legacyNotification;
	
	private Notification.Builder notificationBuilder;
	
	/**
	 * Static, so one Bundle is created and shared by every DownloadChecker from every instance.
	 */
	private static Bundle pushExtras;
	
	Handler handler = new DownloadHandler(this);
	
	PushMessage currentTask;
	/**
	 * Shared across all instances and threads; onHandleIntent adds to it, and dispatchQueued
	 * drains it.
	 */
	public static ConcurrentLinkedQueue<PushMessage> downloadQueue = new ConcurrentLinkedQueue<PushMessage>();
	
	@Override
	public void onCreate() {
		Logger.debug();
		super.onCreate();
		statusHandler = new StatusHandler(this, getApplicationContext());
		notificationManager = (NotificationManager) getSystemService(strings[17]);
		
		// The Bundle is created only on the first onCreate and survives later service instances.
		if (pushExtras == null) {
			pushExtras = new Bundle();
		}
		// Failed resource lookups are logged and leave the ids at their prior values, which makes
		// updateProgressNotification fall back to the standard title and text.
		try {
			if (layoutId == 0) {
				HashMap<String, Integer> layoutMap = PushManager.getResourceIds(strings[20], new String[] { strings[15] });
				if (layoutMap.size() > 0) {
					layoutId = layoutMap.get(strings[15]);
				}
				
				HashMap<String, Integer> widgetMap = PushManager.getResourceIds(strings[16], 
						new String[]{strings[18], strings[14], strings[19], strings[21]});
				if (widgetMap.size() > 0){
					titleViewId = widgetMap.get(strings[18]);
					progressBarId = widgetMap.get(strings[14]);
					iconViewId = widgetMap.get(strings[19]);
					progressTextViewId = widgetMap.get(strings[21]);
				}
			}
		} catch (Exception e) {
			Logger.logException();
		}
	}
	
	@Override
	public void onDestroy() {
		Logger.debug();
		super.onDestroy();
	}
	
	@Override//child thread
	protected void onHandleIntent(Intent intent) {
		Logger.debug();
		// Each intent replaces currentTask; IntentService handles intents one at a time on its
		// worker thread.
		currentTask = (PushMessage) intent.getSerializableExtra(strings[2]);
		if (currentTask == null) {
			Logger.warn();
			return;
		}
		
		String state = Environment.getExternalStorageState();
		// When storage is not in the expected state, the status handler gets message 0 and the
		// task is neither queued nor checked.
		if (!state.equals(strings[11])) {
			Logger.warn();
			statusHandler.sendEmptyMessage(0);
			return;
		}
		
		if (currentTask.skipDownload) {
			Logger.debug();
			return;
		}
		
		if (currentTask.needReport) {
			ReportHelper.report(currentTask.messageId, 1012, this);
		}
		
		// contains uses equals, so a task that is already queued is not added twice.
		if (!downloadQueue.contains(currentTask))
			downloadQueue.offer(currentTask);
		
		final int NOTIFICATION_ID =  PushManager.getNotificationId(currentTask, 1);
		
		boolean canDownloadNow = false;
		// Silent and basic messages may start at once. A file message may start only when the
		// install check passes; otherwise it gets a zero-progress notification.
		if (currentTask.isSilent()) {
			canDownloadNow = true;
		} else {
			canDownloadNow = false;
			if (currentTask.isFileMessage()) {
				PushFileMessage fcm = (PushFileMessage) currentTask;
				canDownloadNow = NotificationHelper.isAppInstalled(fcm.appPackageName, fcm.appVersion, this);
				if (!canDownloadNow) {
					updateProgressNotification(currentTask, NOTIFICATION_ID, 0l, 0l);
				}
			}
			if (currentTask.isBasicMessage()) {
				canDownloadNow = true;
			}
		}
		
		// Lowers the worker thread's priority before the checker is created on it.
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		new DownloadChecker(this, currentTask, pushExtras,
				new CheckCallback(this, canDownloadNow, NOTIFICATION_ID), 3000);
	}
}
