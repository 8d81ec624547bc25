package com.norraria.android.adapters.mainpage;

import com.norraria.android.module.api.MainPageApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@link Binding} that Dagger uses to create
 * com.norraria.android.adapters.mainpage.HotDataHolder and inject its dependencies.
 */
public final class HotDataHolder$$InjectAdapter extends Binding<HotDataHolder>
    implements MembersInjector<HotDataHolder>, Provider<HotDataHolder> {
  private Binding<MainPageApi> mainPageApiAdapter;

  /**
   * The false marks the binding as not a singleton, so every get() builds a new HotDataHolder.
   */
  public HotDataHolder$$InjectAdapter() {
    super("com.norraria.android.adapters.mainpage.HotDataHolder", "members/com.norraria.android.adapters.mainpage.HotDataHolder",
        false, HotDataHolder.class);
  }

  /**
   * Used internally by Dagger to request the binding of MainPageApi
   * needed at the injection site.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    this.mainPageApiAdapter =
        (Binding<MainPageApi>) linker
            .requestBinding("com.norraria.android.module.api.MainPageApi", HotDataHolder.class, getClass().getClassLoader());
  }

  /**
   * Injects the fields of HotDataHolder.
   */
  @Override
  public void injectMembers(HotDataHolder object) {
    // attach() must have run first, or mainPageApiAdapter is still null here.
    object.mMainPageApi = mainPageApiAdapter.get();
  }

  /**
   * Used by Dagger to satisfy a request for an instance of this type.
   */
  @Override
  public HotDataHolder get() {
    // Built with the no-arg constructor. The API field is then set by injectMembers.
    HotDataHolder hotDataHolder = new HotDataHolder();
    injectMembers(hotDataHolder);
    return hotDataHolder;
  }
}
