/*
 * Fills the four injected fields of MyWorkSetAdapter from a dependency-injection Linker. attach
 * must run first: it looks up the UserService, ImageLoader, HttpDiskCache and ShareHelper bindings
 * by their fully qualified type names. injectMembers then reads each binding and writes the result
 * into the matching adapter field.
 */
package com.norraria.android.adapters;

import com.android.volley.toolbox.ImageLoader;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.module.services.UserService;
import com.norraria.android.share.ShareHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class MyWorkSetAdapter$$InjectAdapter extends Binding<MyWorkSetAdapter> implements MembersInjector<MyWorkSetAdapter> {
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<HttpDiskCache> urlCacheBinding;
    private Binding<ShareHelper> shareStoreBinding;
    private Binding<UserService> userServiceBinding;

    public MyWorkSetAdapter$$InjectAdapter() {
        // Only a members key is passed, with no provide key. So this binding fills the fields of
        // an adapter built elsewhere rather than constructing one, and the false flag marks it as
        // not a singleton.
        super(null, "members/com.norraria.android.adapters.MyWorkSetAdapter", false, MyWorkSetAdapter.class);
    }

    @Override
    public final void attach(Linker linker) {
        // requestBinding resolves each dependency by its class-name string. If one of these types
        // is renamed or moved, the string here must change with it.
        this.userServiceBinding = (Binding<UserService>) linker.requestBinding("com.norraria.android.module.services.UserService", MyWorkSetAdapter.class, getClass().getClassLoader());
        this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", MyWorkSetAdapter.class, getClass().getClassLoader());
        this.urlCacheBinding = (Binding<HttpDiskCache>) linker.requestBinding("com.norraria.android.cache.HttpDiskCache", MyWorkSetAdapter.class, getClass().getClassLoader());
        this.shareStoreBinding = (Binding<ShareHelper>) linker.requestBinding("com.norraria.android.share.ShareHelper", MyWorkSetAdapter.class, getClass().getClassLoader());
    }

    @Override
    public final void injectMembers(MyWorkSetAdapter adapter) {
        // Each get() reads the dependency through a binding that attach set. Calling this before
        // attach leaves the binding fields null and throws a NullPointerException.
        adapter.mUserService = this.userServiceBinding.get();
        adapter.mImageLoader = this.imageLoaderBinding.get();
        adapter.mUrlCache = this.urlCacheBinding.get();
        adapter.mShareStore = this.shareStoreBinding.get();
    }
}
