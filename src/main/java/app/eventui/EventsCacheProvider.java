/*
 * Builds a new LanguageProvider on every get(), using the Context that its injected provider
 * returns at that call.
 */
package app.eventui;

import app.context2.LanguageProvider;

import android.content.Context;

import dagger.internal.Factory;

public final class EventsCacheProvider implements Factory<LanguageProvider> {
    private final javax.inject.Provider<Context> contextProvider;

    public EventsCacheProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static EventsCacheProvider create(javax.inject.Provider<Context> contextProvider) {
        return new EventsCacheProvider(contextProvider);
    }

    public static LanguageProvider newInstance(Context context) {
        return new LanguageProvider(context);
    }

    @Override
    public LanguageProvider get() {
        // The Context is looked up on each get() rather than once in the constructor, so each
        // product receives whatever the provider hands out at that moment.
        return newInstance(contextProvider.get());
    }
}
