package com.norraria.android.activities;

import com.norraria.android.BaseAct;
import com.norraria.android.module.services.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;
import javax.inject.Provider;

/**
 * Dagger adapter that supplies UserService and then runs BaseAct's members injection.
 */
public final class ConfigAct$$InjectAdapter extends Binding<ConfigAct> implements MembersInjector<ConfigAct>, Provider<ConfigAct> {
  private Binding<UserService> userServiceAdapter;
  private Binding<BaseAct> baseActAdapter;

  public ConfigAct$$InjectAdapter() {
    super("com.norraria.android.activities.ConfigAct", "members/com.norraria.android.activities.ConfigAct", false, ConfigAct.class);
  }

  @Override public void attach(Linker linker) {
    // Looks up both bindings once, in the linking step, before any injection.
    userServiceAdapter = (Binding<UserService>)linker.requestBinding("com.norraria.android.module.services.UserService", ConfigAct.class, getClass().getClassLoader());
    baseActAdapter = (Binding<BaseAct>)linker.requestBinding("members/com.norraria.android.BaseAct", ConfigAct.class, getClass().getClassLoader(), false, true);
  }

   @Override public void injectMembers(ConfigAct object) {
    injectFields(object);
  }

  private void injectFields(ConfigAct object) {
    object.mUserService = userServiceAdapter.get();
    // Fields of the superclass are injected through BaseAct's own members adapter.
    baseActAdapter.injectMembers(object);
  }

   @Override public ConfigAct get() {
    // Uses the no-arg constructor and then injects exactly as members injection does.
    ConfigAct result = new ConfigAct();
    injectFields(result);
    return result;
  }
}
