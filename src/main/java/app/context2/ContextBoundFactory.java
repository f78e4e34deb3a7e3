package app.context2;

import android.content.Context;

import provider.Provider2;
import app.screen.Factory;

/**
 * Produces a new LanguageProvider per get, bound to whatever context the provider supplies at that
 * moment.
 */
public final class ContextBoundFactory implements Factory<LanguageProvider> {

    private final Provider2<Context> contextProvider;

    public ContextBoundFactory(final Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(final Provider2<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    /**
     * Builds directly from a ready context without going through a provider.
     */
    public static LanguageProvider createInstance(final Context context) {
        return new LanguageProvider(context);
    }


    @Override
    public LanguageProvider get() {
        return createInstance(contextProvider.get());
    }
}
