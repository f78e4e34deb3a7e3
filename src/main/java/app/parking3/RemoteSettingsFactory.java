/*
 * Builds a new ProviderConfigRepository on each get() from a Gson and the remoteconfig a_2 value,
 * both fetched from their c10.a_2 holders at call time.
 */
package app.parking3;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class RemoteSettingsFactory implements Factory<ProviderConfigRepository> {
    private final c10.a_2<Gson> gsonProvider;

    private final c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;

    public RemoteSettingsFactory(c10.a_2<Gson> gsonProvider,
                                 c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider) {
        this.gsonProvider = gsonProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RemoteSettingsFactory create(c10.a_2<Gson> gsonProvider,
                                   c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider) {
        return new RemoteSettingsFactory(gsonProvider, remoteConfigProvider);
    }

    public static ProviderConfigRepository newInstance(Gson gson, com.google.firebase.remoteconfig.a_2 remoteConfig) {
        return new ProviderConfigRepository(gson, remoteConfig);
    }

    @Override
    public ProviderConfigRepository get() {
        // Nothing is cached: each call resolves both holders and constructs a fresh repository.
        return newInstance(gsonProvider.get(), remoteConfigProvider.get());
    }
}
