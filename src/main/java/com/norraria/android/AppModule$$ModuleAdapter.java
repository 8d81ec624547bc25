package com.norraria.android;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.custom.helper.AudioPlayer;
import com.norraria.android.module.api.MainPageApi;
import com.norraria.android.module.api.SoundtrackApi;
import com.norraria.android.module.api.WorkSetApi;
import com.norraria.android.module.services.ConstantService;
import com.norraria.android.module.services.UserService;
import com.norraria.android.share.ShareHelper;

import java.util.Set;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manager of modules and provides adapters allowing for proper linking and dependency resolution
 * for the provides methods of {@link AppModule}. Dagger's compiler does not run in this build, so
 * it is written by hand, one provides binding per method.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  private static final String[] INJECTS = {
    "members/com.norraria.android.activities.ConfigAct",
    "members/com.norraria.android.activities.CutSoundAct",
    "members/com.norraria.android.activities.LoginAct",
    "members/com.norraria.android.activities.MainAct",
    "members/com.norraria.android.activities.MyWorkSetAct",
    "members/com.norraria.android.activities.NaviIntroActivity",
    "members/com.norraria.android.activities.SoundtrackRecAct",
    "members/com.norraria.android.activities.StatementAct",
    "members/com.norraria.android.activities.WorksRecAct",
    "members/com.norraria.android.adapters.MainPageAdapter",
    "members/com.norraria.android.adapters.MyWorkSetAdapter",
    "members/com.norraria.android.adapters.mainpage.HotDataHolder",
    "members/com.norraria.android.custom.helper.AudioPlayer",
    "members/com.norraria.android.custom.helper.MyMediaPlayer",
    "members/com.norraria.android.module.services.MainPageService",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getBindings(BindingsGroup bindings, final AppModule module) {
    add(bindings, new Provides<Context>("android.content.Context", false, "provideContext") {
      @Override public Context get() {
        return module.provideContext();
      }
    });
    add(bindings, new Provides<UserService>("com.norraria.android.module.services.UserService", true, "provideUserService") {
      @Override public UserService get() {
        return module.provideUserService();
      }
    });
    add(bindings, new Provides<ConstantService>("com.norraria.android.module.services.ConstantService", true, "provideConstantService") {
      @Override public ConstantService get() {
        return module.provideConstantService();
      }
    });
    add(bindings, new Provides<MainPageApi>("com.norraria.android.module.api.MainPageApi", true, "provideMainPageApi") {
      @Override public MainPageApi get() {
        return module.provideMainPageApi();
      }
    });
    add(bindings, new Provides<SoundtrackApi>("com.norraria.android.module.api.SoundtrackApi", true, "provideSoundtrackApi") {
      @Override public SoundtrackApi get() {
        return module.provideSoundtrackApi();
      }
    });
    add(bindings, new Provides<WorkSetApi>("com.norraria.android.module.api.WorkSetApi", true, "provideWorkSetApi") {
      @Override public WorkSetApi get() {
        return module.provideWorkSetApi();
      }
    });
    add(bindings, new Provides<HttpDiskCache>("com.norraria.android.cache.HttpDiskCache", true, "provideHttpDiskCache") {
      @Override public HttpDiskCache get() {
        return module.provideHttpDiskCache();
      }
    });
    add(bindings, new Provides<ImageLoader>("com.android.volley.toolbox.ImageLoader", true, "provideImageLoader") {
      private Binding<HttpDiskCache> cache;

      @Override
      @SuppressWarnings("unchecked")
      public void attach(Linker linker) {
        cache = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.HttpDiskCache", AppModule.class, getClass().getClassLoader());
      }

      @Override
      public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(cache);
      }

      @Override public ImageLoader get() {
        return module.provideImageLoader(cache.get());
      }
    });
    add(bindings, new Provides<ShareHelper>("com.norraria.android.share.ShareHelper", true, "provideShareHelper") {
      @Override public ShareHelper get() {
        return module.provideShareHelper();
      }
    });
    add(bindings, new Provides<AudioPlayer>("com.norraria.android.custom.helper.AudioPlayer", false, "provideAudioPlayer") {
      @Override public AudioPlayer get() {
        return module.provideAudioPlayer();
      }
    });
  }

  private static void add(BindingsGroup bindings, ProvidesBinding<?> binding) {
    bindings.contributeProvidesBinding(binding.provideKey, binding);
  }

  /** The binding of one provides method of AppModule, under the key of the type it returns. */
  abstract static class Provides<T> extends ProvidesBinding<T> {
    Provides(String key, boolean singleton, String method) {
      super(key, singleton, "com.norraria.android.AppModule", method);
      setLibrary(false);
    }
  }
}
