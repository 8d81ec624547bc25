/*
 * Dagger 1 binding that can both create a MainPageService and inject one that already exists. The
 * Linker must call attach first, which resolves the MainPageApi binding and the members binding of
 * the AbsBaseService supertype. Until then both fields are null, and injectMembers or get would
 * throw.
 */
package com.norraria.android.module.services;

import com.norraria.android.module.api.MainPageApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class MainPageService$$InjectAdapter extends Binding<MainPageService>
        implements MembersInjector<MainPageService>, Provider<MainPageService> {

    private Binding<MainPageApi> mainPageApiBinding;
    private Binding<AbsBaseService> supertypeBinding;

    public MainPageService$$InjectAdapter() {
            // The arguments are the provide key, the members key, not-singleton, and the class
            // that requires this binding.
            super("com.norraria.android.module.services.MainPageService",
            "members/com.norraria.android.module.services.MainPageService",
            false, MainPageService.class);
            }

@Override
public void attach(Linker linker) {
        mainPageApiBinding = (Binding<MainPageApi>) linker.requestBinding("com.norraria.android.module.api.MainPageApi",
        MainPageService.class, getClass().getClassLoader());
        supertypeBinding = (Binding<AbsBaseService>) linker.requestBinding("members/com.norraria.android.module.services.AbsBaseService",
        MainPageService.class, getClass().getClassLoader(), false, true);
        }

@Override
public void injectMembers(MainPageService object) {
        object.mMainPageApi = mainPageApiBinding.get();
        // Fills its own field first, then lets the supertype binding inject whatever it owns.
        supertypeBinding.injectMembers(object);
        }

@Override
public MainPageService get() {
        // The no-arg constructor already calls Injector.inject, and injectMembers then assigns the
        // field here as well.
        MainPageService result = new MainPageService();
        injectMembers(result);
        return result;
        }
        }
