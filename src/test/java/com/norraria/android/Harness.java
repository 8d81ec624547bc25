/*
 * Each test first runs prepareApp. That starts the stub server once per JVM, guarded by the
 * stub.server property, and points the app's prefs holder at the test application. After startup a
 * daemon thread keeps draining the server's output and stores each printed SMS code as the system
 * property sms.<number>. smsCode and waitFor poll these properties while running the main looper.
 * post and postMultipart talk to the server directly, and loginUser joins them to put a ticket
 * where the app reads it.
 */
package com.norraria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norraria.android.uitls.UserInfoPrefsHolder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the Robolectric tests: starts the stub API server (stubs/server) once per JVM on the
 * port of the api.url setting, and points the app's user prefs at this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    @Before
    public void prepareApp() throws Exception {
        // Runs before every test; after the first successful start it returns at once.
        startServer();
        // One SharedPreferences per process, as on a device: the holder keeps the first one it saw.
        ReflectionHelpers.setField(UserInfoPrefsHolder.INSTANCE, "prefs",
                RuntimeEnvironment.getApplication().getSharedPreferences("hehe_user_info", 0));
    }

    public static synchronized void startServer() throws Exception {
        // The property is set only after the server reports it is listening, so a start that
        // throws leaves it unset and the next test tries again. The method is synchronized so two
        // threads cannot both launch a server.
        if (System.getProperty("stub.server") != null) {
            return;
        }
        String url = System.getProperty("api.url");
        // The data folder is relative to the working directory and gets a new name for every
        // start.
        File data = new File("target/stub-data-" + System.nanoTime());
        String java = System.getProperty("java.home") + "/bin/java";
        // Runs the server's single source file directly with the java launcher of the JVM that
        // runs the tests.
        final Process process = new ProcessBuilder(java, "stubs/server/ApiServer.java", "--port",
                url.substring(url.lastIndexOf(':') + 1), "--data", data.getPath())
                .redirectErrorStream(true).start();
        // Kills the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Because errors are merged into this stream, reading it drains all of the child's output,
        // which keeps the server from blocking on a full pipe.
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        // Group 1 is the number as printed; group 2 is the code, word characters only.
        final Pattern sms = Pattern.compile("SMS code for (.*): (\\w+)");
        String line;
        // Blocks until the ready line appears or the stream ends, echoing startup lines with a
        // [stub] prefix.
        while ((line = out.readLine()) != null && !line.startsWith("listening on")) {
            System.out.println("[stub] " + line);
        }
        // A null line means the process closed its output before it was ready.
        if (line == null) {
            throw new IllegalStateException("stub server did not start");
        }
        // From here on lines are no longer echoed. Only SMS lines are kept, and a later code for
        // the same number overwrites the earlier one. An exception ends the thread silently.
        Thread reader = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null) {
                    Matcher m = sms.matcher(l);
                    if (m.find()) {
                        System.setProperty("sms." + m.group(1), m.group(2));
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread does not keep the JVM alive after the tests finish.
        reader.setDaemon(true);
        reader.start();
        System.setProperty("stub.server", url);
    }

    /** Runs a host command (ffmpeg, ffprobe), asserts it succeeded and answers its output. */
    public static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The \A delimiter makes the whole output one token; no output gives "". The output is
        // read to the end before waitFor, so the child cannot stall on a full pipe, and on failure
        // the assertion message shows it.
        try (Scanner s = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            String out = s.hasNext() ? s.next() : "";
            assertEquals(out, 0, p.waitFor());
            return out;
        }
    }

    /** The last SMS code the stub server printed for this number. */
    public static String smsCode(String number) {
        waitFor(() -> System.getProperty("sms." + number) != null);
        return System.getProperty("sms." + number);
    }

    /** Runs the main looper until the condition holds (Retrofit and Volley answer on it). */
    public static void waitFor(Callable<Boolean> condition) {
        // Each pass checks the condition, runs the main looper until it is idle, checks the
        // 20-second wall-clock deadline, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it escapes the
                    // catch below unwrapped; only errors thrown by the condition get wrapped.
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** POSTs a form to the stub server, as the app's client would, and answers the JSON text. */
    public static String post(String path, String ticket, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        // Passing null leaves out the header, as the login calls do.
        if (ticket != null) {
            c.setRequestProperty("ticket", ticket);
        }
        StringBuilder body = new StringBuilder();
        // form holds name, value pairs; an odd length throws on the last name. Only values are
        // URL-encoded, so ("number", "1", "code", "x y") becomes number=1&code=x+y.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws for error statuses, so a rejected request fails the test with an
        // IOException instead of returning text.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** POSTs a multipart form (byte[] values go as files) to the stub server; answers the JSON text. */
    public static String postMultipart(String path, String ticket, Object... form) throws Exception {
        // nanoTime gives each call its own boundary.
        String boundary = "harness" + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setRequestProperty("ticket", ticket);
        try (OutputStream o = c.getOutputStream()) {
            for (int i = 0; i < form.length; i += 2) {
                // A byte[] value becomes a file part whose filename is the field name. Any other
                // value goes through String.valueOf, so numbers work and null is sent as "null".
                boolean file = form[i + 1] instanceof byte[];
                o.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + form[i] + "\""
                        + (file ? "; filename=\"" + form[i] + "\"" : "") + "\r\n\r\n").getBytes("UTF-8"));
                // Parts carry no Content-Type of their own.
                o.write(file ? (byte[]) form[i + 1] : String.valueOf(form[i + 1]).getBytes("UTF-8"));
                o.write("\r\n".getBytes("UTF-8"));
            }
            // The closing boundary ends with -- to mark the end of the body.
            o.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Logs a new user in through the server and stores the ticket as the app does; answers it. */
    public static String loginUser(String number) throws Exception {
        post("/user/mobile/getCode", null, "number", number);
        String json = post("/user/mobile/login", null, "number", number, "code", smsCode(number));
        // The ticket is taken from the JSON text with a regex, and the first "ticket" key wins. A
        // reply with none throws with the whole response as the message.
        Matcher m = Pattern.compile("\"ticket\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        if (!m.find()) {
            throw new IllegalStateException(json);
        }
        // prepareApp pointed the holder at this test application's prefs, so app code under test
        // sees the user as logged in.
        UserInfoPrefsHolder.INSTANCE.saveString("ticket", m.group(1));
        return m.group(1);
    }
}
