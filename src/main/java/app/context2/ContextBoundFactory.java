/*
 * Builds LanguageProvider instances for dependency injection, each from a Context obtained through
 * the stored provider.
 */
package app.context2;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextBoundFactory implements Factory<LanguageProvider> {

    private final Provider<Context> contextProvider;

    public ContextBoundFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(final Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    public static LanguageProvider createInstance(final Context context) {
        return new LanguageProvider(context);
    }


    @Override
    public LanguageProvider get() {
        // Every get() call fetches the Context again and returns a new LanguageProvider; nothing
        // is cached here.
        return createInstance(contextProvider.get());
    }
}
