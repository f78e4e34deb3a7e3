/*
 * Builds a PushGroupManager from a Context and a PushSubscriptions, taking each from its provider.
 * It serves as a provider for injection code. newInstance builds a manager directly from values
 * already at hand.
 */
package push.groups;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.push3.PushSubscriptions;

/**
 * Resolves both providers on every get(), so each call builds a separate PushGroupManager, and no
 * instance is shared.
 */
public final class ContextManagerFactory implements Factory<PushGroupManager> {
    private final Provider<Context> contextProvider;

    private final Provider<PushSubscriptions> pushSubscriptionsComponentProvider;

    public ContextManagerFactory(Provider<Context> contextProvider,
            Provider<PushSubscriptions> pushSubscriptionsComponentProvider) {
        this.contextProvider = contextProvider;
        this.pushSubscriptionsComponentProvider = pushSubscriptionsComponentProvider;
    }

    public static ContextManagerFactory create(Provider<Context> contextProvider,
            Provider<PushSubscriptions> pushSubscriptionsComponentProvider) {
        return new ContextManagerFactory(contextProvider, pushSubscriptionsComponentProvider);
    }

    /**
     * Skips both providers, so callers holding the values need no wrapper; neither argument is
     * checked here.
     */
    public static PushGroupManager newInstance(Context context, PushSubscriptions pushSubscriptionsComponent) {
        return new PushGroupManager(context, pushSubscriptionsComponent);
    }

    @Override
    public PushGroupManager get() {
        // The context is resolved before the subscriptions, and an exception from either provider
        // propagates, so no manager is built.
        return newInstance(contextProvider.get(), pushSubscriptionsComponentProvider.get());
    }
}
