package com.norraria.android.api;

import retrofit.Endpoint;

public final class ApiEndpoint implements Endpoint {

  private String url = "http://api.example:9000";

  @Override
  public final String getName() {
    // Fixed name and base URL; there is only one endpoint.
    return "default";
  }

  @Override
  public final String getUrl() {
    return url;
  }
}
