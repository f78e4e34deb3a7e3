/*
 * Assembles the OkHttpClient from two inputs, each taken from its own provider: the
 * HttpLoggingInterceptor and a second Interceptor. Construction is delegated to
 * EventsApiModule.provideOkHttpClient. The client then reaches RetrofitFactory through its
 * clientProvider. Nothing is kept between calls, so each get() resolves both interceptors and
 * builds again, unless the bindings behind them reuse instances.
 */
package ch.tcs.android.tcsevents.di.modules;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final EventsApiModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<Interceptor> interceptorProvider;

    public OkHttpClientFactory(
            EventsApiModule module,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Interceptor> interceptorProvider) {

        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static OkHttpClientFactory create(
            EventsApiModule module,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Interceptor> interceptorProvider) {

        return new OkHttpClientFactory(module, loggingInterceptorProvider, interceptorProvider);
    }

    /**
     * Takes interceptors that are already resolved. The argument order matches the module method,
     * with the logging interceptor first.
     */
    public static OkHttpClient provideOkHttpClient(
            EventsApiModule module,
            HttpLoggingInterceptor loggingInterceptor,
            Interceptor interceptor) {

        return Preconditions.checkNotNullFromProvides(
                module.provideOkHttpClient(loggingInterceptor, interceptor));
    }

    @Override
    public OkHttpClient get() {

        // Java evaluates arguments left to right, so loggingInterceptorProvider is resolved before
        // interceptorProvider.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), interceptorProvider.get());
    }
}
