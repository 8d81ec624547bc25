// Stand-in for the Weibo share SDK, which no package registry serves. Only the members the app uses
// are here.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
  public static String generateGUID() {
    return UUID.randomUUID().toString();
  }
}
