package com.norraria.android.uitls;

import static org.junit.Assert.assertEquals;

import com.norraria.android.Harness;

import org.junit.Test;

public class StringUtilsTest extends Harness {

    @Test
    public void md5IsThe32LowercaseHexDigitsOfTheUtf8Bytes() {
        // d41d8cd98f00b204...: leading-zero and negative bytes
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.md5("abc"));
        assertEquals("7fcf42edf5817042904f4a122ff77582", StringUtils.md5("视频"));
    }
}
