package ixlezo.ismailaga.ezanvakti.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.service.BaseApi;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

/**
 * The network bindings: the Retrofit API on the server_base_url setting, and the service over it.
 */
@Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    BaseApi provideBaseApi() {
        // The server writes its dates in this form.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Not validated eagerly: getWeatherWidget has no call adapter and fails only when called.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // replies on the main thread, as Retrofit does on a device (Robolectric's JVM isn't detected as Android)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(BaseApi.class);
    }

    @Provides
    @Singleton
    BaseService provideBaseService() {
        return BaseService.getInstance();
    }
}
