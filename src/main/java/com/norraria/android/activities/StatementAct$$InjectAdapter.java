package com.norraria.android.activities;

import android.content.Context;

import com.norraria.android.BaseAct;

/**
 * Lets Dagger create {@link StatementAct} and inject its fields.
 */
public final class StatementAct$$InjectAdapter extends dagger.internal.Binding<StatementAct> implements dagger.MembersInjector<StatementAct>,
    javax.inject.Provider<StatementAct> {
  /**
   * Both bindings are null until attach(linker) runs, and injecting before that fails.
   */
  private dagger.internal.Binding<Context> contextBinding;
  private dagger.internal.Binding<BaseAct> baseBinding;

  public StatementAct$$InjectAdapter() {
    super("com.norraria.android.activities.StatementAct", "members/com.norraria.android.activities.StatementAct",
        false, StatementAct.class);
  }

  /**
   * Sets this class's own field first, then hands the object to BaseAct's members binding for the
   * inherited fields.
   */
  private void injectFields(StatementAct object) {
    object.mContext = contextBinding.get();
    baseBinding.injectMembers(object);
  }

  // This is used to create the object when it is first instantiated
  @Override public final StatementAct get() {
    // Builds a new instance and injects it in one step.
    StatementAct result = new StatementAct();
    injectFields(result);
    return result;
  }

  @Override public final void attach(dagger.internal.Linker linker) {
    contextBinding = (dagger.internal.Binding<Context>) linker.requestBinding("android.content.Context", StatementAct.class,
        getClass().getClassLoader());
    baseBinding = (dagger.internal.Binding<BaseAct>) linker.requestBinding("members/com.norraria.android.BaseAct", StatementAct.class, getClass()
        .getClassLoader(), false, true);
  }

  /**
   * Injects into an instance that was created elsewhere.
   */
  @Override public final void injectMembers(StatementAct object) {
    injectFields(object);
  }
}
