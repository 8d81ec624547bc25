/*
 * Dagger members-injection binding for MyMediaPlayer. attach requests the HttpDiskCache binding
 * from the linker, and injectMembers sets mUrlCache from it, so attach must run first.
 */
package com.norraria.android.custom.helper;

import com.norraria.android.cache.HttpDiskCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class MyMediaPlayer$$InjectAdapter
        extends Binding<MyMediaPlayer> implements MembersInjector<MyMediaPlayer> {



  private Binding<HttpDiskCache> urlCacheAdapter;


  public MyMediaPlayer$$InjectAdapter() {
    // With a null provide key this binding only injects fields into an existing MyMediaPlayer;
    // false means not singleton.
    super(null, "members/com.norraria.android.custom.helper.MyMediaPlayer", false, MyMediaPlayer.class);

  }


  @Override
  public void attach(Linker linker) {

    // The lookup key is the fully qualified HttpDiskCache type name.
    urlCacheAdapter = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.HttpDiskCache", MyMediaPlayer.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(MyMediaPlayer object) {

    object.mUrlCache = urlCacheAdapter.get();
  }
}
