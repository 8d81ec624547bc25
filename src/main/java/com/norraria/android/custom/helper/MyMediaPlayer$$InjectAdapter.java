package com.norraria.android.custom.helper;

import com.norraria.android.cache.HttpDiskCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * Member injector for MyMediaPlayer; the only field it sets is mUrlCache.
 */
public final class MyMediaPlayer$$InjectAdapter
        extends Binding<MyMediaPlayer> implements MembersInjector<MyMediaPlayer> {



  private Binding<HttpDiskCache> urlCacheAdapter;


  public MyMediaPlayer$$InjectAdapter() {
    super(null, "members/com.norraria.android.custom.helper.MyMediaPlayer", false, MyMediaPlayer.class);

  }


  @Override
  public void attach(Linker linker) {

    // The lookup key is "com.norraria.android.cache.UrlCache", not the HttpDiskCache type name, so
    // the binding must exist under that key.
    urlCacheAdapter = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.UrlCache", MyMediaPlayer.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(MyMediaPlayer object) {

    object.mUrlCache = urlCacheAdapter.get();
  }
}
