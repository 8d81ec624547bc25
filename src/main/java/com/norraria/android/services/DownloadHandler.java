/*
 * Turns download status messages into notifications, toasts and the install screen, running on the
 * looper it is given. Senders put the notification id in arg1, which is also the key into
 * DownloadService's static progress map; what selects the case. The finish and error cases remove
 * the progress entry and cancel the notification, and that removal is what lets startDownload
 * accept a new download.
 */
package com.norraria.android.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.norraria.android.activities.LoginAct;

import java.io.File;

final class DownloadHandler extends Handler {

	final DownloadService service;
	private Context context;

	public DownloadHandler(DownloadService service, Looper looper,Context context) {
		super(looper);
		this.service = service;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg != null) {
			switch (msg.what) {
			// Cases 0 and 4 behave alike: msg.obj must be non-null, and its text is shown as a
			// toast.
			case 0:
				Toast.makeText(this.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				DownloadService.downloadProgress.remove(msg.arg1);
				DownloadService.notificationManager.cancel(msg.arg1);
				break;
			case 2:
				// Completion: shows the finished notification at 100%, clears it at once, then
				// opens msg.obj, which must be a File, for installation.
				PendingIntent doneIntent = PendingIntent.getActivity(service, msg.arg1, new Intent(service, LoginAct.class),0);
				DownloadService.notification.setLatestEventInfo(service,msg.getData().getString("name") + "下载完成", "100%", doneIntent);
				DownloadService.notificationManager.notify(msg.arg1, DownloadService.notification);
				DownloadService.downloadProgress.remove(msg.arg1);
				DownloadService.notificationManager.cancel(msg.arg1);
				// open the downloaded package for installation
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The context is a Service, not an Activity, so starting an activity from it needs
				// a new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.setDataAndType(Uri.fromFile((File)msg.obj), "application/vnd.android.package-archive");
		        context.startActivity(intent);
		        break;
			case 3:
				PendingIntent progressIntent = PendingIntent.getActivity(service, msg.arg1, new Intent(service, LoginAct.class), 0);
				// The percent shown is read from downloadProgress, so senders must update the map
				// before posting this message.
				DownloadService.notification.setLatestEventInfo(service,
						msg.getData().getString("name") + "正在下载", DownloadService.downloadProgress.get(msg.arg1)+"%", progressIntent);
				DownloadService.notificationManager.notify(msg.arg1, DownloadService.notification);
				break;
			case 4:
				Toast.makeText(this.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				DownloadService.downloadProgress.remove(msg.arg1);
				DownloadService.notificationManager.cancel(msg.arg1);
				break;
			default:
				break;
			}
		}
	}
}
