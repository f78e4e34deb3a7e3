/*
 * Supplies the HttpLoggingInterceptor that OkHttpClientFactory passes into the client build. It
 * calls EventsApiModule.provideLoggingInterceptor each time get() runs, and holds no state besides
 * the module.
 */
package ch.tcs.android.tcsevents.di.modules;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    private final EventsApiModule module;

    public HttpLoggingInterceptorFactory(EventsApiModule module) {

        this.module = module;
    }

    public static HttpLoggingInterceptorFactory create(EventsApiModule module) {

        return new HttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(EventsApiModule module) {

        // Throws a NullPointerException if the module returns null, so the client is never built
        // with a null logging interceptor.
        return Preconditions.checkNotNullFromProvides(
                module.provideLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {

        return provideHttpLoggingInterceptor(module);
    }
}
