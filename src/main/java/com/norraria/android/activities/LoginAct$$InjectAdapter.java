/*
 * Supplies LoginAct instances to Dagger and fills their injected members. attach must run first,
 * because it looks up the UserService, ConstantService and BaseAct member bindings through the
 * Linker that get and injectMembers later read in injectFields. get builds a fresh LoginAct on
 * every call, while injectMembers fills an instance that already exists.
 */
package com.norraria.android.activities;

import com.norraria.android.BaseAct;
import com.norraria.android.module.services.ConstantService;
import com.norraria.android.module.services.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates LoginAct and injects its members.
 */
public final class LoginAct$$InjectAdapter extends Binding<LoginAct> implements MembersInjector<LoginAct>, Provider<LoginAct> {
  private Binding<UserService> userServiceAdapter;
  private Binding<ConstantService> constantServiceAdapter;
  private Binding<BaseAct> baseActAdapter;

  public LoginAct$$InjectAdapter() {
    // The first key provides LoginAct itself and the second injects its members; false marks the
    // binding as not a singleton, which is why get returns a new object each time.
    super("com.norraria.android.activities.LoginAct", "members/com.norraria.android.activities.LoginAct", false, LoginAct.class);
  }

  private void injectFields(LoginAct object) {
    // The two service fields are set first, and BaseAct's members are injected after them.
    object.mUserService =  userServiceAdapter.get();
    object.mConstantService =  constantServiceAdapter.get();
    baseActAdapter.injectMembers(object);
  }

  @Override public final LoginAct get() {
    LoginAct result = new LoginAct();
    injectFields(result); return result;
  }

  @Override public final void attach(Linker linker) {
    userServiceAdapter = (Binding<UserService>) linker.requestBinding("com.norraria.android.module.services.UserService", LoginAct.class, getClass().getClassLoader());
    constantServiceAdapter = (Binding<ConstantService>) linker.requestBinding("com.norraria.android.module.services.ConstantService", LoginAct.class, getClass().getClassLoader());
    // The false lets BaseAct have no injectable members without failing at link time.
    baseActAdapter = (Binding<BaseAct>) linker.requestBinding("members/com.norraria.android.BaseAct", LoginAct.class, getClass().getClassLoader(), false, true);
  }

  @Override public final void injectMembers(LoginAct object) {
    injectFields(object);
  }
}
