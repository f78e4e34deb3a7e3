/*
 * Creates a new AudioPreferences from the provider's current Context on every get(), with no
 * caching. The static newInstance builds one directly from a Context without a provider.
 */
package app.preferences2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<AudioPreferences> {

    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory of(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static AudioPreferences newInstance(Context context) {
        return new AudioPreferences(context);
    }

    @Override
    public AudioPreferences get() {
        return newInstance(contextProvider.get());
    }
}
