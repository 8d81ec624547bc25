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

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters allowing for proper linking and dependency resolution
 * for the provides methods of {@link AppModule}, in the form Dagger's compiler generates.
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
  public void getBindings(BindingsGroup bindings, AppModule module) {
    bindings.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.module.services.UserService", new ProvideUserServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.module.services.ConstantService", new ProvideConstantServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.module.api.MainPageApi", new ProvideMainPageApiProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.module.api.SoundtrackApi", new ProvideSoundtrackApiProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.module.api.WorkSetApi", new ProvideWorkSetApiProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.cache.HttpDiskCache", new ProvideHttpDiskCacheProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.android.volley.toolbox.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.share.ShareHelper", new ProvideShareHelperProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.norraria.android.custom.helper.AudioPlayer", new ProvideAudioPlayerProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final AppModule module;

    public ProvideContextProvidesAdapter(AppModule module) {
      super("android.content.Context", NOT_SINGLETON, "com.norraria.android.AppModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideUserServiceProvidesAdapter extends ProvidesBinding<UserService>
      implements Provider<UserService> {
    private final AppModule module;

    public ProvideUserServiceProvidesAdapter(AppModule module) {
      super("com.norraria.android.module.services.UserService", IS_SINGLETON, "com.norraria.android.AppModule", "provideUserService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public UserService get() {
      return module.provideUserService();
    }
  }

  public static final class ProvideConstantServiceProvidesAdapter extends ProvidesBinding<ConstantService>
      implements Provider<ConstantService> {
    private final AppModule module;

    public ProvideConstantServiceProvidesAdapter(AppModule module) {
      super("com.norraria.android.module.services.ConstantService", IS_SINGLETON, "com.norraria.android.AppModule", "provideConstantService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ConstantService get() {
      return module.provideConstantService();
    }
  }

  public static final class ProvideMainPageApiProvidesAdapter extends ProvidesBinding<MainPageApi>
      implements Provider<MainPageApi> {
    private final AppModule module;

    public ProvideMainPageApiProvidesAdapter(AppModule module) {
      super("com.norraria.android.module.api.MainPageApi", IS_SINGLETON, "com.norraria.android.AppModule", "provideMainPageApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public MainPageApi get() {
      return module.provideMainPageApi();
    }
  }

  public static final class ProvideSoundtrackApiProvidesAdapter extends ProvidesBinding<SoundtrackApi>
      implements Provider<SoundtrackApi> {
    private final AppModule module;

    public ProvideSoundtrackApiProvidesAdapter(AppModule module) {
      super("com.norraria.android.module.api.SoundtrackApi", IS_SINGLETON, "com.norraria.android.AppModule", "provideSoundtrackApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SoundtrackApi get() {
      return module.provideSoundtrackApi();
    }
  }

  public static final class ProvideWorkSetApiProvidesAdapter extends ProvidesBinding<WorkSetApi>
      implements Provider<WorkSetApi> {
    private final AppModule module;

    public ProvideWorkSetApiProvidesAdapter(AppModule module) {
      super("com.norraria.android.module.api.WorkSetApi", IS_SINGLETON, "com.norraria.android.AppModule", "provideWorkSetApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public WorkSetApi get() {
      return module.provideWorkSetApi();
    }
  }

  public static final class ProvideHttpDiskCacheProvidesAdapter extends ProvidesBinding<HttpDiskCache>
      implements Provider<HttpDiskCache> {
    private final AppModule module;

    public ProvideHttpDiskCacheProvidesAdapter(AppModule module) {
      super("com.norraria.android.cache.HttpDiskCache", IS_SINGLETON, "com.norraria.android.AppModule", "provideHttpDiskCache");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public HttpDiskCache get() {
      return module.provideHttpDiskCache();
    }
  }

  public static final class ProvideImageLoaderProvidesAdapter extends ProvidesBinding<ImageLoader>
      implements Provider<ImageLoader> {
    private final AppModule module;
    private Binding<HttpDiskCache> cache;

    public ProvideImageLoaderProvidesAdapter(AppModule module) {
      super("com.android.volley.toolbox.ImageLoader", IS_SINGLETON, "com.norraria.android.AppModule", "provideImageLoader");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      cache = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.HttpDiskCache", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cache);
    }

    @Override
    public ImageLoader get() {
      return module.provideImageLoader(cache.get());
    }
  }

  public static final class ProvideShareHelperProvidesAdapter extends ProvidesBinding<ShareHelper>
      implements Provider<ShareHelper> {
    private final AppModule module;

    public ProvideShareHelperProvidesAdapter(AppModule module) {
      super("com.norraria.android.share.ShareHelper", IS_SINGLETON, "com.norraria.android.AppModule", "provideShareHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ShareHelper get() {
      return module.provideShareHelper();
    }
  }

  public static final class ProvideAudioPlayerProvidesAdapter extends ProvidesBinding<AudioPlayer>
      implements Provider<AudioPlayer> {
    private final AppModule module;

    public ProvideAudioPlayerProvidesAdapter(AppModule module) {
      super("com.norraria.android.custom.helper.AudioPlayer", NOT_SINGLETON, "com.norraria.android.AppModule", "provideAudioPlayer");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AudioPlayer get() {
      return module.provideAudioPlayer();
    }
  }
}
