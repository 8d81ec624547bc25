/*
 * Creates one ApiExecutor when the class loads and hands it out.
 */
package com.norraria.android.api;

public final class ApiHolder {

    private static final ApiExecutor RUNNER = new ApiExecutor();

    public static ApiExecutor getRunner() {
        return RUNNER;
    }

}
