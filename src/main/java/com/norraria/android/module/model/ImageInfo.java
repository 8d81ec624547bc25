/*
 * Describes a server image by its size and two URL patterns, and builds a URL for a requested
 * display width.
 */
package com.norraria.android.module.model;

import com.google.gson.annotations.SerializedName;

public final class ImageInfo {

    @SerializedName("urlPatternWidthHeight")
    public String urlPatternWidthHeight;

    @SerializedName("urlPatternWidth")
    public String urlPatternWidth;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    // the patterns mark their placeholders with %@, turned into %s before formatting; any other %
    // (a percent escape of the URL) is kept as it is
    private static String formatPattern(String pattern, Object... args) {
        // Example: "a%@b%20" becomes "a%%@b%%20", then "a%sb%%20", and formatting it with "X"
        // gives "aXb%20".
        return String.format(org.apache.commons.lang3.StringUtils.replace(
                org.apache.commons.lang3.StringUtils.replace(pattern, "%", "%%"), "%%@", "%s"), args);
    }

    public final String getUrl(int newWidth) {
        // The width-only pattern is used when present. Otherwise both numbers are filled in: width
        // 800, height 600 and newWidth 400 give 400*600/800.0 = 300. A width of 0 makes the
        // division infinite, and the int cast turns that into Integer.MAX_VALUE.
        if (urlPatternWidth == null) {
            // height scaled to keep the aspect ratio
            return formatPattern(
                    urlPatternWidthHeight,
                    newWidth,
                    (int) ((newWidth * height) / (float) width));
        } else {
            return formatPattern(
                    urlPatternWidth,
                    newWidth);
        }
    }
}
