/*
 * Dagger binding that builds CutSoundAct instances and fills their injected fields. attach has to
 * run first to resolve the SoundtrackApi binding and the BaseAct members binding; get then
 * constructs an activity and passes it through injectMembers.
 */
package com.norraria.android.activities;

import com.norraria.android.BaseAct;
import com.norraria.android.module.api.SoundtrackApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A class for dependency injection. 
 */
public final class CutSoundAct$$InjectAdapter extends Binding<CutSoundAct>
        implements MembersInjector<CutSoundAct>, Provider<CutSoundAct> {
    private Binding<SoundtrackApi> soundtrackApiBinding;
    private Binding<BaseAct> baseActBinding;

    public CutSoundAct$$InjectAdapter() {
        super("com.norraria.android.activities.CutSoundAct", "members/com.norraria.android.activities.CutSoundAct", false,
                CutSoundAct.class);
    }

    
    @Override
    public final void attach(Linker linker) {
        // Until this runs both binding fields stay null, so injectMembers and get would fail.
        soundtrackApiBinding = (Binding<SoundtrackApi>) linker.requestBinding("com.norraria.android.module.api.SoundtrackApi", 
                CutSoundAct.class, getClass().getClassLoader());
        baseActBinding = (Binding<BaseAct>) linker.requestBinding("members/com.norraria.android.BaseAct", CutSoundAct.class,
            getClass().getClassLoader(), false, true);
    }

    @Override
    public final void injectMembers(CutSoundAct object) {
        object.mSoundtrackApi = soundtrackApiBinding.get();
        // Hands the same object to the BaseAct members binding so fields declared in the
        // superclass are injected too.
        baseActBinding.injectMembers(object);
    }

    @Override
    public final CutSoundAct get() {
        CutSoundAct result = new CutSoundAct();
        injectMembers(result);
        return result;
    }
}
