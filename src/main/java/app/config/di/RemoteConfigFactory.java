/*
 * Dagger factory for the FirebaseRemoteConfig instance: get() pulls a Context from its provider
 * and passes it to the module's getRemoteConfig, keeping nothing between calls, so each call
 * repeats both steps.
 */
package app.config.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
    private final RemoteConfigProvider module;

    private final Provider<Context> contextProvider;

    public RemoteConfigFactory(RemoteConfigProvider module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RemoteConfigFactory create(RemoteConfigProvider module, Provider<Context> contextProvider) {
        return new RemoteConfigFactory(module, contextProvider);
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(RemoteConfigProvider instance, Context context) {
        // A null result from the module is rejected with NullPointerException instead of being
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(instance.getRemoteConfig(context));
    }

    @Override
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
        return provideRemoteConfig(module, contextProvider.get());
    }
}
