/*
 * Builds the host Interceptor from AppSettings: get() pulls an AppSettings from its provider and
 * passes it to EventsApiModule.provideHostInterceptor. The result feeds OkHttpClientFactory's
 * interceptorProvider and sits alongside the logging interceptor. Each get() repeats both steps,
 * so any reuse depends on the bindings behind the provider and the module.
 */
package ch.tcs.android.tcsevents.di.modules;

import javax.inject.Provider;

import app.events2.AppSettings;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory<Interceptor> {

    private final EventsApiModule module;

    private final Provider<AppSettings> userPreferenceManagerProvider;

    public InterceptorFactory(
            EventsApiModule module,
            Provider<AppSettings> userPreferenceManagerProvider) {

        this.module = module;
        this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    }

    public static InterceptorFactory create(
            EventsApiModule module,
            Provider<AppSettings> userPreferenceManagerProvider) {

        return new InterceptorFactory(module, userPreferenceManagerProvider);
    }

    public static Interceptor provideInterceptor(
            EventsApiModule module,
            AppSettings userPreferenceManager) {

        return Preconditions.checkNotNullFromProvides(
                module.provideHostInterceptor(userPreferenceManager));
    }

    @Override
    public Interceptor get() {

        // AppSettings is resolved before the module call, so if that provider throws, no
        // interceptor is built.
        return provideInterceptor(module, userPreferenceManagerProvider.get());
    }
}
