package com.norraria.android.api;

import retrofit.Endpoint;

public final class ApiEndpoint implements Endpoint {

  private String url = System.getProperty("api.url", "http://api.example:9000");

  @Override
  public final String getName() {
    // Fixed name; there is only one endpoint.
    return "default";
  }

  @Override
  public final String getUrl() {
    return url;
  }
}
