package com.norraria.android.cache;

import com.norraria.android.uitls.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlCacheKeyGenerator implements CacheKeyGenerator {

  /**
   * For .../i/abc123.jpg, group 1 is abc123 and group 2 is .jpg.
   */
  private final Pattern urlPattern = Pattern
      .compile(".*\\w+/[i|v|a]/([a-zA-Z0-9-_]+)[@|!]{0,1}(([a-zA-Z0-9_]+)\\..*|/\\w+/(\\d+)/.*|(\\.\\w+))");
  private final Pattern formatPattern = Pattern
      .compile(".*/fw/(\\d+)/format/(\\w+)/.*");

  @Override
  public String generateKey(String url) {
    Matcher matcher = urlPattern.matcher(url);
    if (matcher.find()) {
      StringBuilder sb = new StringBuilder();
      sb.append(matcher.group(1));
      String suffix = matcher.group(2);
      if(org.apache.commons.lang3.StringUtils.contains(suffix, "/")) {
        // 提取宽度和格式参数
        Matcher m = formatPattern.matcher(suffix);
        if (m.find()) {
          String width = m.group(1);
          if (org.apache.commons.lang3.StringUtils.isNotBlank(width)) {
            sb.append("_fw_").append(width);
          }
          String format = m.group(2);
          sb.append(".").append(format);
        }
      } else {
        sb.append(suffix);
      }
      return sb.toString();
    } else {
      // A URL that does not match the pattern is keyed by the MD5 of the whole URL, so any change
      // to the URL means a new entry.
      return StringUtils.md5(url);
    }
  }

}
