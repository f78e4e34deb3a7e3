/*
 * Dagger factory that builds an AppInitializers from the Set of AppInitializer its provider
 * yields; each get() call fetches the set again and wraps it in a fresh instance.
 */
package app.providers2;

import javax.inject.Provider;

import java.util.Set;

import dagger.internal.Factory;

public final class SetFactory implements Factory<AppInitializers> {
    private final Provider<Set<AppInitializer>> provider;

    public SetFactory(Provider<Set<AppInitializer>> provider) {
        this.provider = provider;
    }

    public static SetFactory setProvider(Provider<Set<AppInitializer>> provider) {
        return new SetFactory(provider);
    }

    /**
     * Usable directly when a set is already at hand, without any provider.
     */
    public static AppInitializers create(Set<AppInitializer> initializers) {
        return new AppInitializers(initializers);
    }

    @Override
    public AppInitializers get() {
        return create(provider.get());
    }
}
