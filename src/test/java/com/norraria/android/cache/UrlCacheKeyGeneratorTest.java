/*
 * Checks the cache keys that UrlCacheKeyGenerator derives from URLs. Plain file paths keep their
 * file name, sized images fold their size parts into the name, and any other URL is keyed by a
 * hash.
 */
package com.norraria.android.cache;

import static org.junit.Assert.assertEquals;

import com.norraria.android.Harness;

import org.junit.Test;

public class UrlCacheKeyGeneratorTest extends Harness {

    @Test
    public void keysFileUrlsByIdAndSizeElseByTheUrlsMd5() {
        UrlCacheKeyGenerator keys = new UrlCacheKeyGenerator();
        assertEquals("0a1b2c3d4e5f6789.mp4", keys.generateKey("http://127.0.0.1:18089/v/0a1b2c3d4e5f6789.mp4"));
        assertEquals("st-1.m4a", keys.generateKey("http://127.0.0.1:18089/a/st-1.m4a"));
        // each size of an image is an entry of its own
        assertEquals("0a1b640w.jpg", keys.generateKey("http://127.0.0.1:18089/i/0a1b@640w.jpg"));
        assertEquals("0a1b640w_360h.jpg", keys.generateKey("http://127.0.0.1:18089/i/0a1b@640w_360h.jpg"));
        // The segments after the id, fw/320, join it with underscores; the format value becomes
        // the extension, and q/80 leaves no trace.
        assertEquals("0a1b_fw_320.webp", keys.generateKey("http://cdn.example/i/0a1b/fw/320/format/webp/q/80"));
        // any other URL: its MD5
        assertEquals("0f92f44c1c6cc94a6574f7bd7d4a74eb", keys.generateKey("http://127.0.0.1:18089/update/app-update.apk"));
    }
}
