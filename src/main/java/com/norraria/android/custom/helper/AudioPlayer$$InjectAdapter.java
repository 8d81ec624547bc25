/*
 * Dagger members-injection binding for AudioPlayer. attach looks up the HttpDiskCache binding
 * through the linker, and injectMembers copies that binding's value into the player's mUrlCache
 * field, so attach must run before injectMembers.
 */
package com.norraria.android.custom.helper;

import com.norraria.android.cache.HttpDiskCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class AudioPlayer$$InjectAdapter
        extends Binding<AudioPlayer> implements MembersInjector<AudioPlayer> {



  private Binding<HttpDiskCache> urlCacheAdapter;


  public AudioPlayer$$InjectAdapter() {
    // The provide key is null and only a members key is given, so this binding fills fields of an
    // existing AudioPlayer and never constructs one; false marks it as not a singleton.
    super(null, "members/com.norraria.android.custom.helper.AudioPlayer", false, AudioPlayer.class);

  }


  @Override
  public void attach(Linker linker) {

    // The lookup key is the fully qualified HttpDiskCache type name.
    urlCacheAdapter = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.HttpDiskCache", AudioPlayer.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(AudioPlayer object) {

    object.mUrlCache = urlCacheAdapter.get();
  }
}
