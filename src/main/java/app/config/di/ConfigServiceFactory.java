/*
 * Dagger factory that turns a FirebaseRemoteConfigRepository, taken from the injected provider,
 * into a RemoteConfigSource through the module's toConfigRepository. get() keeps no state, so each
 * call fetches the repository again and reruns the module method; any caching has to come from a
 * wrapper around this factory.
 */
package app.config.di;

import app.remoteconfig.FirebaseRemoteConfigRepository;
import appconfig.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigServiceFactory implements Factory<RemoteConfigSource> {
    private final RemoteConfigProvider module;

    private final Provider<FirebaseRemoteConfigRepository> configProvider;

    public ConfigServiceFactory(RemoteConfigProvider module, Provider<FirebaseRemoteConfigRepository> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ConfigServiceFactory create(RemoteConfigProvider module, Provider<FirebaseRemoteConfigRepository> configProvider) {
        return new ConfigServiceFactory(module, configProvider);
    }

    public static RemoteConfigSource provideConfigService(RemoteConfigProvider instance, FirebaseRemoteConfigRepository config) {
        // A null returned by the module is rejected here with NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.toConfigRepository(config));
    }

    @Override
    public RemoteConfigSource get() {
        return provideConfigService(module, configProvider.get());
    }
}
