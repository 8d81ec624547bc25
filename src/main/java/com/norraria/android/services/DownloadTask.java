/*
 * run() blocks on the network and the disk. It opens the URL, requires status 200, and streams the
 * body into name.apk under StorageUtils.getStorageDir(). Every message goes through send, which
 * waits for DownloadService.handler to exist and tags the message with the key 351 and the name.
 * The what codes are 0 for a bad status, 3 for a progress change, 2 for the finished File and 4
 * for an IOException.
 */
package com.norraria.android.services;

import android.os.Message;

import com.norraria.android.uitls.StorageUtils;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * 下载新版本安装包, 进度和结果发给DownloadService.handler (见DownloadHandler的消息)
 */
final class DownloadTask implements Runnable {
    final String url;
    final String name;

    DownloadTask(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 sends what=0 with the code in its text and writes no file;
            // finally still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                send(0, name + "无法下载: " + connection.getResponseCode());
                return;
            }
            // This is -1 when the server sends no length, which keeps percent at 0 for the whole
            // download.
            int total = connection.getContentLength();
            File file = new File(StorageUtils.getStorageDir(), name + ".apk");
            // The result of mkdirs is not checked. If the folder cannot be made, the
            // FileOutputStream below throws and the download ends as what=4.
            file.getParentFile().mkdirs();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                // 百分比变了才通知, 不知道总长度时停在0%
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Example: total 1,000,000. After 8192 bytes the percent is 0; after 16384 bytes
                // it is 1, which differs, so the value is stored and one what=3 is sent. That
                // gives about one progress message per percent step, carrying no object.
                if (percent != DownloadService.downloadProgress.get(351)) {
                    DownloadService.downloadProgress.put(351, percent);
                    send(3, null);
                }
            }
            // The file is closed before what=2 is sent, so the whole file is on disk when the
            // receiver gets it. closeQuietly in finally then closes it again without error.
            out.close();
            send(2, file);
        } catch (IOException e) {
            Timber.e(e, "下载失败: %s", url);
            // This also covers failures in openConnection and getResponseCode, so a network error
            // before any byte arrives still sends what=4.
            send(4, name + "下载失败");
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Every message carries the progress key 351 in arg1 and the name under "name".
     */
    private void send(int what, Object obj) {
        // ConfigAct starts the service and the download together: wait for the handler its onCreate sets
        while (DownloadService.handler == null) {
            // Polls every 50 ms. On interrupt this one message is dropped and run continues with
            // its next step.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        Message message = DownloadService.handler.obtainMessage(what, 351, 0, obj);
        // The name in the data bundle lets the receiver identify the download without inspecting
        // obj, which is a String, a File or null depending on what.
        message.getData().putString("name", name);
        message.sendToTarget();
    }
}
