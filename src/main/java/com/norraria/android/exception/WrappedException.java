/*
 * Checked exception that carries another throwable as its cause.
 */
package com.norraria.android.exception;

/**
 * 包含一个异常
 */
public final class WrappedException extends Exception {
  public WrappedException(Throwable target) {
    super(target);
  }
}
