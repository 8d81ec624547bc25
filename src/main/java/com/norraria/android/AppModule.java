package com.norraria.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.norraria.android.activities.ConfigAct;
import com.norraria.android.activities.CutSoundAct;
import com.norraria.android.activities.LoginAct;
import com.norraria.android.activities.MainAct;
import com.norraria.android.activities.MyWorkSetAct;
import com.norraria.android.activities.NaviIntroActivity;
import com.norraria.android.activities.SoundtrackRecAct;
import com.norraria.android.activities.StatementAct;
import com.norraria.android.activities.WorksRecAct;
import com.norraria.android.adapters.MainPageAdapter;
import com.norraria.android.adapters.MyWorkSetAdapter;
import com.norraria.android.adapters.mainpage.HotDataHolder;
import com.norraria.android.api.ApiEndpoint;
import com.norraria.android.api.JsonConverter;
import com.norraria.android.api.RetrofitErrorHandler;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.cache.UrlCacheKeyGenerator;
import com.norraria.android.custom.helper.AudioPlayer;
import com.norraria.android.custom.helper.MyMediaPlayer;
import com.norraria.android.module.api.MainPageApi;
import com.norraria.android.module.api.SoundtrackApi;
import com.norraria.android.module.api.WorkSetApi;
import com.norraria.android.module.services.ConstantService;
import com.norraria.android.module.services.MainPageService;
import com.norraria.android.module.services.UserService;
import com.norraria.android.share.ShareHelper;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.uitls.UserInfoPrefsHolder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * 应用唯一的依赖模块, 其适配器是AppModule$$ModuleAdapter
 */
@Module(injects = {ConfigAct.class, CutSoundAct.class, LoginAct.class, MainAct.class, MyWorkSetAct.class,
        NaviIntroActivity.class, SoundtrackRecAct.class, StatementAct.class, WorksRecAct.class,
        MainPageAdapter.class, MyWorkSetAdapter.class, HotDataHolder.class, AudioPlayer.class,
        MyMediaPlayer.class, MainPageService.class})
public final class AppModule {
    private final Context context;
    private final RestAdapter restAdapter;

    AppModule(Context context) {
        this.context = context;
        this.restAdapter = new RestAdapter.Builder()
                .setEndpoint(new ApiEndpoint())
                .setConverter(new JsonConverter(new Gson()))
                .setErrorHandler(new RetrofitErrorHandler())
                .setClient(new OkClient(new OkHttpClient()) {
                    // OkHttp 2.7 refuses a POST without a body (/user/guid has none): send an empty one
                    @Override
                    public Response execute(Request request) throws IOException {
                        return super.execute(request.getBody() != null || !"POST".equals(request.getMethod()) ? request
                                : new Request("POST", request.getUrl(), request.getHeaders(), new TypedByteArray(null, new byte[0])));
                    }
                })
                .setRequestInterceptor(new RequestInterceptor() {
                    // 每个请求都带上保存的ticket和guid
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("ticket", UserInfoPrefsHolder.INSTANCE.getString("ticket"));
                        request.addHeader("guid", UserInfoPrefsHolder.INSTANCE.getString("guid"));
                    }
                })
                .build();
    }

    @Provides Context provideContext() {
        return context;
    }

    @Provides @Singleton UserService provideUserService() {
        return restAdapter.create(UserService.class);
    }

    @Provides @Singleton ConstantService provideConstantService() {
        return restAdapter.create(ConstantService.class);
    }

    @Provides @Singleton MainPageApi provideMainPageApi() {
        return restAdapter.create(MainPageApi.class);
    }

    @Provides @Singleton SoundtrackApi provideSoundtrackApi() {
        return restAdapter.create(SoundtrackApi.class);
    }

    @Provides @Singleton WorkSetApi provideWorkSetApi() {
        return restAdapter.create(WorkSetApi.class);
    }

    @Provides @Singleton HttpDiskCache provideHttpDiskCache() {
        return new HttpDiskCache(StorageUtils.getCacheDir(), new UrlCacheKeyGenerator());
    }

    /**
     * 图片加载器, 磁盘缓存用HttpDiskCache, 内存里保留最近的图片
     */
    @Provides @Singleton ImageLoader provideImageLoader(HttpDiskCache cache) {
        RequestQueue queue = new RequestQueue(cache, new BasicNetwork(new HurlStack()));
        queue.start();
        final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(20);
        return new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return bitmaps.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                bitmaps.put(url, bitmap);
            }
        });
    }

    @Provides @Singleton ShareHelper provideShareHelper() {
        return new ShareHelper();
    }

    @Provides AudioPlayer provideAudioPlayer() {
        return new AudioPlayer();
    }
}
