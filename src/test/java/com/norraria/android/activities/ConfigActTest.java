/*
 * Drives the settings activity under Robolectric against the stub API server. It covers the shown
 * number and version, both outcomes of the update check, the download service that carries out an
 * update, and logout. The update tests share static state of DownloadService (its handler, its
 * last notification and its progress map). Each test sets the order in which the service is
 * created relative to the first download message. One test starts a second server process and
 * repoints the app at it by running the application's onCreate while api.url names that server.
 */
package com.norraria.android.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.norraria.android.Harness;
import com.norraria.android.HeheApplication;
import com.norraria.android.R;
import com.norraria.android.module.model.VersionInfo;
import com.norraria.android.services.DownloadService;
import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;

public class ConfigActTest extends Harness {

    @Test
    public void showsNumberAndVersionFindsNoUpdateAndLogsOut() throws Exception {
        String number = "+86 13800051102";
        String ticket = loginUser(number);
        // Saved under mMobile before the activity is built, so the value is there when setup fills
        // the number view.
        UserInfoPrefsHolder.INSTANCE.saveString("mMobile", number);
        Application app = RuntimeEnvironment.getApplication();
        ConfigAct act = Robolectric.buildActivity(ConfigAct.class, new Intent(app, ConfigAct.class)).setup().get();
        assertEquals(number, act.mMobileNum.getText().toString());
        assertEquals("1.0.0", act.mVersionName.getText().toString());

        act.findViewById(R.id.check_new_version_rl).performClick();
        // Waits for the toast the activity shows when the server offers nothing newer than the
        // installed version.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // the last view of the screen is the logout button
        ViewGroup screen = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        waitFor(act::isFinishing);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // Both flags together: the login screen starts in a fresh task and the old one is cleared,
        // so back cannot return to settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Logout empties the whole user preferences file, not just the ticket.
        assertTrue(app.getSharedPreferences("hehe_user_info", 0).getAll().isEmpty());
        // The server now refuses the old ticket, which shows the logout also reached the server.
        assertTrue(post("/works/mine", ticket).contains("\"error\":401"));
    }

    /**
     * The stub server of the run has no new version, so this test asks a second one started with
     * --new-version: the app's graph is built again (HeheApplication.onCreate) while api.url names it.
     */
    @Test
    public void newVersionDownloadsAndOpensTheInstaller() throws Exception {
        File data = Files.createTempDirectory("update-server").toFile();
        // Port 0 lets the system pick a free port; the server reports its address on its first
        // stdout line. Stderr goes to a file in the temp folder.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ApiServer.java",
                "--port", "0", "--data", data.getPath(), "--new-version")
                .redirectError(new File(data, "log")).start();
        // Kept so the run's own server can be restored both right after the rebuild and in
        // finally.
        String apiUrl = System.getProperty("api.url");
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
            // Blocks until the server prints its first line, and the prefix is stripped to leave
            // the base URL. If the process exits first, readLine returns null and replace throws.
            String url = out.readLine().replace("listening on ", "");
            System.setProperty("api.url", url);
            ((HeheApplication) RuntimeEnvironment.getApplication()).onCreate();
            // Restored at once: only the graph built by onCreate holds the second server's
            // address, and later property reads see the run's server again.
            System.setProperty("api.url", apiUrl);

            Application app = RuntimeEnvironment.getApplication();
            ConfigAct act = Robolectric.buildActivity(ConfigAct.class, new Intent(app, ConfigAct.class)).setup().get();
            act.findViewById(R.id.check_new_version_rl).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // as on a device, the service is created before the download's first answer comes back
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
            // The dialog's confirm button starts DownloadService with the update's URL.
            ShadowDialog.getLatestDialog().findViewById(R.id.close_tv_02).performClick();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
            // Delivers the recorded intent to the service created earlier, with start id 1.
            service.withIntent(started).startCommand(0, 1);

            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            byte[] apk;
            try (InputStream in = new URL(url + "/update/app-update.apk").openStream()) {
                apk = org.apache.commons.io.IOUtils.toByteArray(in);
            }
            // The file the installer intent points at must hold exactly the bytes the server
            // serves for that URL.
            assertArrayEquals(apk, Files.readAllBytes(new File(installer.getData().getPath()).toPath()));
            // The service keeps its last notification in a static field. Its extras show the
            // finished title and 100%.
            Notification done = ReflectionHelpers.getStaticField(DownloadService.class, "notification");
            assertEquals("Hehe下载完成", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("100%", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // No notification stays posted once the installer is opened.
            assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        } finally {
            // Restored again for the case where a failure came before the first restore.
            System.setProperty("api.url", apiUrl);
            server.destroy();
        }
    }

    /** As on a device where the system creates the service late: the first message is sent before its onCreate. */
    @Test
    public void downloadReachesTheServiceCreatedAfterItsFirstMessage() throws Exception {
        ReflectionHelpers.setStaticField(DownloadService.class, "handler", null); // a new process has no service yet
        Application app = RuntimeEnvironment.getApplication();
        ConfigAct act = Robolectric.buildActivity(ConfigAct.class, new Intent(app, ConfigAct.class)).setup().get();
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.newVersionUrl = System.getProperty("api.url") + "/update/app-update.apk";
        act.startDownload(versionInfo);
        // Waits until progress under key 351 is above zero, which means the download is running
        // while no service exists yet.
        waitFor(() -> DownloadService.downloadProgress.get(351) != null && DownloadService.downloadProgress.get(351) > 0);
        // Gives the download time to send further messages before the service exists.
        Thread.sleep(300);
        // Only now is the service created and handed the intent the activity started earlier.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void failedDownloadTakesItsNotificationAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(DownloadService.class).create();
        // The stub server has no file at this path, so the download fails.
        DownloadService.startDownload(app, System.getProperty("api.url") + "/update/none.apk", "Hehe");
        // The failure toast joins the title passed in with the HTTP status.
        waitFor(() -> "Hehe无法下载: 404".equals(ShadowToast.getTextOfLatestToast()));
        // The failed download leaves no notification posted.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
