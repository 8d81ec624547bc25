package com.norraria.android;

import android.content.Context;

import dagger.ObjectGraph;

/**
 * 依赖注入的入口, HeheApplication启动时建立对象图
 */
public final class Injector {
    private static ObjectGraph objectGraph;

    static void init(Context context) {
        objectGraph = ObjectGraph.create(new AppModule(context));
    }

    public static void inject(Object target) {
        objectGraph.inject(target);
    }
}
