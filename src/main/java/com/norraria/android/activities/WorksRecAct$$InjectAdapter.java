package com.norraria.android.activities;

import com.norraria.android.BaseAct;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.custom.helper.AudioPlayer;
import com.norraria.android.module.api.WorkSetApi;
import com.norraria.android.share.ShareHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@code Binding<WorksRecAct>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Creating instances via {@code WorksRecAct}'s
 *                 constructor
 * <li>Injecting fields annotated with {@literal @}{@code Inject}.
 * <li>Providing the injected fields to Dagger.
 * </ul>
 *
 */
public final class WorksRecAct$$InjectAdapter extends Binding<WorksRecAct> implements Provider<WorksRecAct>, MembersInjector<WorksRecAct> {
  private Binding<WorkSetApi> workSetApi;
  private Binding<HttpDiskCache> urlCache;
  private Binding<ShareHelper> shareStore;
  private Binding<AudioPlayer> audioPlayer;
  private Binding<com.android.volley.toolbox.ImageLoader> imageLoader;
  private Binding<BaseAct> supertype;

  /**
   * Creates a new binding to {@code WorksRecAct}'s injected
   * members.
   */
  public WorksRecAct$$InjectAdapter() {
    // The provide key and the "members/" key must match the names the linker resolves. false marks
    // the binding as not a singleton.
    super("com.norraria.android.activities.WorksRecAct", "members/com.norraria.android.activities.WorksRecAct", false, WorksRecAct.class);
  }

  /**
   * Links this binding to the bindings it depends on.
   */
  @Override public void attach(Linker linker) {
    // Each key is the fully qualified type name of the field. attach must run before get or
    // injectMembers, or these bindings are still null.
    workSetApi = (Binding<WorkSetApi>) linker.requestBinding("com.norraria.android.module.api.WorkSetApi", WorksRecAct.class, getClass().getClassLoader());
    urlCache = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.HttpDiskCache", WorksRecAct.class, getClass().getClassLoader());
    shareStore = (Binding<ShareHelper>) linker.requestBinding("com.norraria.android.share.ShareHelper", WorksRecAct.class, getClass().getClassLoader());
    audioPlayer = (Binding<AudioPlayer>) linker.requestBinding("com.norraria.android.custom.helper.AudioPlayer", WorksRecAct.class, getClass().getClassLoader());
    imageLoader = (Binding<com.android.volley.toolbox.ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", WorksRecAct.class, getClass().getClassLoader());
    // BaseAct is requested by its members key, so only its fields are injected and no BaseAct
    // instance is created.
    supertype = (Binding<BaseAct>) linker.requestBinding("members/com.norraria.android.BaseAct", WorksRecAct.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override public WorksRecAct get() {
    // Builds the activity with its no-argument constructor and then fills its fields.
    WorksRecAct result = new WorksRecAct();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} fields in {@code object}, and its superclasses.
   */
  @Override public void injectMembers(WorksRecAct object) {
    // The fields are assigned directly, so they must stay non-private. The subclass fields are
    // filled before the BaseAct ones.
    object.mWorkSetApi = workSetApi.get();
    object.mUrlCache = urlCache.get();
    object.mShareStore = shareStore.get();
    object.mAudioPlayer = audioPlayer.get();
    object.mImageLoader = imageLoader.get();
    supertype.injectMembers(object);
  }

}
