package com.norraria.android.module.model;

import com.b.a.a.c;

public final class ImageInfo {

    @c(a = "urlPatternWidthHeight")
    public String urlPatternWidthHeight;

    @c(a = "urlPatternWidth")
    public String urlPatternWidth;

    @c(a = "width")
    public int width;

    @c(a = "height")
    public int height;

    // the patterns mark their placeholders with %@, turned into %s before formatting
    private static String formatPattern(String pattern, Object... args) {
        return String.format(org.apache.commons.a.c.a(pattern, "%@", "%s"), args);
    }

    public final String buildUrl(int newWidth) {
        if (urlPatternWidth == null) {
            // height scaled to keep the aspect ratio
            return String.format(formatPattern(
                    urlPatternWidthHeight,
                    newWidth,
                    (int) ((newWidth * height) / (float) width)));
        } else {
            return String.format(formatPattern(
                    urlPatternWidth,
                    newWidth));
        }
    }
}
