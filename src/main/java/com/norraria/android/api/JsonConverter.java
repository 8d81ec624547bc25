/*
 * Gson-backed Retrofit converter; fromBody passes each body and target type straight to
 * GsonConverter, so parsing and ConversionException behaviour are the base class's.
 */
package com.norraria.android.api;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

public final class JsonConverter extends GsonConverter {
  private final String simpleName = getClass().getSimpleName();

  public JsonConverter(Gson gson) {
    super(gson);
  }

  @Override
  public final Object fromBody(TypedInput body, Type type) throws ConversionException {
    return super.fromBody(body, type);
  }
}
