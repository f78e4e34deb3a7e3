/*
 * Dagger-style factory that builds an HttpClientFactory from a Context: get() pulls a Context from
 * the injected provider on each call and passes it to provideService, which constructs a new
 * HttpClientFactory every time.
 */
package app.context;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory<HttpClientFactory> {
    private final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    public static HttpClientFactory provideService(Context context) {
        return new HttpClientFactory(context);
    }

    @Override
    public HttpClientFactory get() {
        return provideService(contextProvider.get());
    }
}
