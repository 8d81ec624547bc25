package com.norraria.android;

import android.app.Application;
import android.content.Context;

import timber.log.Timber;

public class HeheApplication extends Application {
    private static HeheApplication instance;

    /**
     * 应用的Context
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        Injector.init(this);
    }
}
