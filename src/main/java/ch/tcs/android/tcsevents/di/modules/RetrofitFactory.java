/*
 * Combines an OkHttpClient and a Gson into the Retrofit that EventsApiFactory consumes, through
 * EventsApiModule.provideRetrofit. It sits in the middle of the chain: the client provider pulls
 * in both interceptors, and the Gson comes from GsonFactory's binding. Each get() resolves the
 * client, then Gson, and builds again.
 */
package ch.tcs.android.tcsevents.di.modules;

import javax.inject.Provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {

    private final EventsApiModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(
            EventsApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {

        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(
            EventsApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {

        return new RetrofitFactory(module, clientProvider, gsonProvider);
    }

    public static Retrofit provideRetrofit(
            EventsApiModule module,
            OkHttpClient client,
            Gson gson) {

        // checkNotNullFromProvides throws a NullPointerException when provideRetrofit returns
        // null, so EventsApi creation never receives a null Retrofit.
        return Preconditions.checkNotNullFromProvides(
                module.provideRetrofit(client, gson));
    }

    @Override
    public Retrofit get() {

        return provideRetrofit(module, clientProvider.get(), gsonProvider.get());
    }
}
