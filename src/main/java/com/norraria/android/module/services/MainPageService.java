/*
 * Holds a MainPageApi supplied by injection. The constructor passes each new instance to
 * Injector.inject, and the field is package-private because the adapter assigns it directly.
 */
package com.norraria.android.module.services;

import com.norraria.android.Injector;
import com.norraria.android.module.api.MainPageApi;
import com.norraria.android.module.model.BaseModel;

import javax.inject.Inject;

public class MainPageService extends AbsBaseService<BaseModel, Void> {

    @Inject
    MainPageApi mMainPageApi;

    public MainPageService() {
        Injector.inject(this);
    }

}
