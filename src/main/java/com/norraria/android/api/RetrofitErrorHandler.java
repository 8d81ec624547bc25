/*
 * Retrofit error handler that returns each RetrofitError unchanged, so callers receive the
 * original error.
 */
package com.norraria.android.api;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public final class RetrofitErrorHandler implements ErrorHandler {
  private final String tag = getClass().getSimpleName();

  @Override
  public final Throwable handleError(RetrofitError cause) {
    return cause;
  }
}
