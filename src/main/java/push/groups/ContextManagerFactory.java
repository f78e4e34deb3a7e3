package push.groups;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.push3.PushSubscriptions;

/**
 * Resolves both providers on every get(), so each call builds a separate ContextManager, and no
 * instance is shared.
 */
public final class ContextManagerFactory implements Factory<PushGroupManager> {
    private final Provider<Context> contextProvider;

    private final Provider<PushSubscriptions> managerProvider;

    public ContextManagerFactory(Provider<Context> contextProvider,
            Provider<PushSubscriptions> managerProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    public static ContextManagerFactory create(Provider<Context> contextProvider,
            Provider<PushSubscriptions> managerProvider) {
        return new ContextManagerFactory(contextProvider, managerProvider);
    }

    /**
     * Builds directly from ready values, for callers that hold no providers.
     */
    public static PushGroupManager newInstance(Context context, PushSubscriptions manager) {
        return new PushGroupManager(context, manager);
    }

    @Override
    public PushGroupManager get() {
        return newInstance(contextProvider.get(), managerProvider.get());
    }
}
