/*
 * Lets Dagger's linker build and fill a MainAct. attach must run first, because it resolves the
 * AudioPlayer binding and the BaseAct members binding. injectMembers then sets mAudioPlayer and
 * passes the same object on to BaseAct's member injection. get creates a MainAct with its
 * no-argument constructor and injects it the same way.
 */
package com.norraria.android.activities;

import com.norraria.android.BaseAct;
import com.norraria.android.custom.helper.AudioPlayer;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class MainAct$$InjectAdapter extends Binding<MainAct> implements MembersInjector<MainAct>, Provider<MainAct> {
    private Binding<AudioPlayer> audioPlayerAdapter;
    private Binding<BaseAct> baseActAdapter;

    public MainAct$$InjectAdapter() {
        // The two keys are the provider key and the members key, and false marks the binding as
        // not a singleton.
        super("com.norraria.android.activities.MainAct", "members/com.norraria.android.activities.MainAct", false, MainAct.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void attach(Linker linker) {
        this.audioPlayerAdapter = (Binding<AudioPlayer>) linker.requestBinding("com.norraria.android.custom.helper.AudioPlayer", MainAct.class, getClass().getClassLoader());
        this.baseActAdapter = (Binding<BaseAct>) linker.requestBinding("members/com.norraria.android.BaseAct", MainAct.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void injectMembers(MainAct object) {
        object.mAudioPlayer = this.audioPlayerAdapter.get();
        this.baseActAdapter.injectMembers(object);
    }

    @Override
    public final MainAct get() {
        MainAct result = new MainAct();
        injectMembers(result);
        return result;
    }
}
