package com.norraria.android.activities;

import android.content.Context;

import com.norraria.android.BaseAct;

/**
 * Lets Dagger create {@link StatementAct} and inject its fields.
 */
public final class StatementAct$$InjectAdapter extends dagger.a.c<StatementAct> implements dagger.b_2<StatementAct>,
    javax.inject.a_2<StatementAct> {
  /**
   * Both bindings are null until a(linker) runs, and injecting before that fails.
   */
  private dagger.a.c<Context> contextBinding;
  private dagger.a.c<BaseAct> baseBinding;

  public StatementAct$$InjectAdapter() {
    super("com.norraria.android.activities.StatementAct", "members/com.norraria.android.activities.StatementAct",
        false, StatementAct.class);
  }

  /**
   * Sets this class's own field first, then hands the object to BaseAct's members binding for the
   * inherited fields.
   */
  private void injectFields(StatementAct object) {
    object.mContext = contextBinding.a();
    baseBinding.a(object);
  }

  // This is used to create the object when it is first instantiated
  @Override public final StatementAct a() {
    // Builds a new instance and injects it in one step.
    StatementAct result = new StatementAct();
    injectFields(result);
    return result;
  }

  @Override public final void a(dagger.a.n linker) {
    contextBinding = (dagger.a.c<Context>) linker.a("android.content.Context", StatementAct.class,
        getClass().getClassLoader());
    baseBinding = (dagger.a.c<BaseAct>) linker.a("members/com.norraria.android.BaseAct", StatementAct.class, getClass()
        .getClassLoader(), false);
  }

  /**
   * Injects into an instance that was created elsewhere.
   */
  @Override public final void a(StatementAct object) {
    injectFields(object);
  }
}
