package com.norraria.android.activities;

import com.norraria.android.BaseAct;
import com.norraria.android.module.services.UserService;

import dagger.a.c;
import dagger.a.n;
import dagger.b_2;
import javax.inject.a_2;

/**
 * Dagger adapter that supplies UserService and then runs BaseAct's members injection.
 */
public final class ConfigAct$$InjectAdapter extends c<ConfigAct> implements b_2<ConfigAct>, a_2<ConfigAct> {
  private c<UserService> userServiceAdapter;
  private c<BaseAct> baseActAdapter;

  public ConfigAct$$InjectAdapter() {
    super("com.norraria.android.activities.ConfigAct", "members/com.norraria.android.activities.ConfigAct", false, ConfigAct.class);
  }

  @Override public void a(n linker) {
    // Looks up both bindings once, in the linking step, before any injection.
    userServiceAdapter = (c<UserService>)linker.a("com.norraria.android.module.services.UserService", ConfigAct.class, getClass().getClassLoader());
    baseActAdapter = (c<BaseAct>)linker.a("members/com.norraria.android.BaseAct", ConfigAct.class, getClass().getClassLoader(), false);
  }

   @Override public void a(ConfigAct object) {
    injectFields(object);
  }

  private void injectFields(ConfigAct object) {
    object.mUserService = userServiceAdapter.a();
    // Fields of the superclass are injected through BaseAct's own members adapter.
    baseActAdapter.a(object);
  }

   @Override public ConfigAct a() {
    // Uses the no-arg constructor and then injects exactly as members injection does.
    ConfigAct result = new ConfigAct();
    injectFields(result);
    return result;
  }
}
