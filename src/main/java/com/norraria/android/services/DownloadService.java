/*
 * Runs at most one tracked download at a time under the fixed id 351 and reports it through a
 * single ongoing notification. startDownload builds that notification, records progress 0 and
 * hands a DownloadTask to a five-thread pool. DownloadHandler, created when the service starts,
 * later updates or clears the same static state. All of this state is static, so it is shared
 * across service instances and callers.
 */
package com.norraria.android.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.norraria.android.activities.LoginAct;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends Service {

	private static ExecutorService executor = Executors.newFixedThreadPool(5);

	public static Map<Integer, Integer> downloadProgress = new HashMap<Integer, Integer>();
	
	static DownloadHandler handler;
	static boolean downloading = false;
	static Notification notification;
	static NotificationManager notificationManager;
	public static Context appContext;

	// 351 is used as notification id, request code and progress key
	public static void startDownload(Context context, String downloadUrl,
			String name) {
		notificationManager = (NotificationManager) context
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		// While key 351 is present, a second call does nothing; the entry is removed only when
		// DownloadHandler handles a finish or error message.
		if (!downloadProgress.containsKey(351)) {
			
			notification = new Notification();
			
			notification.icon = android.R.drawable.stat_sys_download;
			notification.tickerText = name + "开始下载";
			notification.when = System.currentTimeMillis();
			notification.defaults = Notification.DEFAULT_LIGHTS;
			// Ongoing and no-clear stop the user from dismissing the notification; only the
			// handler's cancel removes it.
			notification.flags = Notification.FLAG_ONGOING_EVENT
					| Notification.FLAG_NO_CLEAR;
			
			PendingIntent pi = PendingIntent.getActivity(context,
					351, new Intent(context, LoginAct.class), 0);
			
			notification.setLatestEventInfo(context, name, "0%", pi);
			downloadProgress.put(351, 0);
			notificationManager.notify(351, notification);
			executor.execute(new DownloadTask(downloadUrl, name));
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// onCreate runs on the main thread, so the handler delivers its toasts and notifications
		// there.
		handler = new DownloadHandler(this, Looper.myLooper(),this);
		appContext = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
