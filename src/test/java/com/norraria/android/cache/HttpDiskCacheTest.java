/*
 * Runs HttpDiskCache against a local JDK HttpServer whose handler counts requests and answers by
 * path. It serves a full body with its length, a chunked body, a body that announces more bytes
 * than it sends, and a 404. The get helper turns the asynchronous callback into a blocking result,
 * so each case can assert which file came back and what was written under the cache directory. The
 * request counter shows that a stored entry is answered from disk without reaching the server.
 */
package com.norraria.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.norraria.android.Harness;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpDiskCacheTest extends Harness {

    @Test
    public void answersFromDiskElseDownloadsAndStoresOnlyWholeBodies() throws Exception {
        final byte[] body = "video bytes".getBytes("UTF-8");
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back below to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            String name = ex.getRequestURI().getPath();
            if (name.equals("/v/gone.mp4")) {
                // -1 tells the JDK server the answer has no body.
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (name.equals("/v/short.mp4")) {
                // Announces 999 bytes but writes only the 11 of body, so the client sees a
                // truncated body.
                ex.getResponseHeaders().set("Content-Length", "999");
            }
            // chunked (no Content-Length of its own) but for whole.mp4
            ex.sendResponseHeaders(200, name.equals("/v/whole.mp4") ? body.length : 0);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        File dir = Files.createTempDirectory("cache").toFile();
        // UrlCacheKeyGenerator keys a plain file path by its file name, so whole.mp4 is stored as
        // dir/whole.mp4.
        HttpDiskCache cache = new HttpDiskCache(dir, new UrlCacheKeyGenerator());
        try {
            // downloaded and stored under its key, then answered from the disk without a request
            assertEquals(new File(dir, "whole.mp4"), get(cache, base + "/v/whole.mp4"));
            assertEquals(new File(dir, "whole.mp4"), get(cache, base + "/v/whole.mp4"));
            // Two lookups but one request: the second was answered from the stored file.
            assertEquals(1, requests.get());
            assertEquals("video bytes", new String(Files.readAllBytes(new File(dir, "whole.mp4").toPath()), "UTF-8"));

            // a read as Volley makes it leaves the stored file closed
            assertEquals("video bytes", new String(cache.get(base + "/v/whole.mp4").data, "UTF-8"));
            String stored = new File(dir, "whole.mp4").getCanonicalPath();
            // Each open descriptor of this process appears under /proc/self/fd as a link to its
            // file; none may resolve to the stored entry once cache.get has returned.
            for (File fd : new File("/proc/self/fd").listFiles()) {
                assertNotEquals(stored, fd.getCanonicalPath());
            }

            // no Content-Length: handed over in a temporary file, not stored
            Object chunked = get(cache, base + "/v/chunked.mp4");
            // The file comes back outside dir, because without a declared length the download
            // cannot be shown to be complete.
            assertNotEquals(dir, ((File) chunked).getParentFile());
            assertEquals("video bytes", new String(Files.readAllBytes(((File) chunked).toPath()), "UTF-8"));
            assertFalse(new File(dir, "chunked.mp4").exists());

            // a body shorter than its Content-Length, and an error answer: failures, nothing stored
            assertEquals("failure", get(cache, base + "/v/short.mp4"));
            assertFalse(new File(dir, "short.mp4").exists());
            assertEquals("failure", get(cache, base + "/v/gone.mp4"));
            // One request each for whole, chunked, short and gone makes four.
            assertEquals(4, requests.get());
        } finally {
            // Delay 0 stops the server at once, and the finally runs it even when an assertion
            // failed.
            server.stop(0);
        }
    }

    /** The file the cache answers with, or "failure". */
    static Object get(HttpDiskCache cache, String url) throws InterruptedException {
        // The queue hands the callback's answer, from whatever thread it arrives on, to this
        // thread.
        final BlockingQueue<Object> answer = new LinkedBlockingQueue<Object>();
        cache.getAsync(url, null, new CacheCallback() {
            @Override
            public void onSuccess(File file) {
                answer.add(file);
            }

            @Override
            public void onFailure() {
                answer.add("failure");
            }
        });
        // Waits at most 20 s; a callback that never comes yields null, which then fails the
        // caller's assertEquals.
        return answer.poll(20, TimeUnit.SECONDS);
    }
}
