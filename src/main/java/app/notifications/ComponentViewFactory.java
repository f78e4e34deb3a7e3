/*
 * Builds InAppNotificationsProvider instances from five providers. The constructor stores them. On
 * each call, get() resolves all five and passes the context, modules manager, notification
 * repository, components provider and executor to newInstance(), which invokes the constructor
 * directly. newInstance() also works for callers that already hold ready values.
 */
package app.notifications;

import android.content.Context;

import app.notifications2.AppInfoNotificationRepository;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import javax.inject.Provider;

import app.concurrent.RunnableExecutor;

import modules.ModulesManager;

import dagger.internal.Factory;

/**
 * Factory for InAppNotificationsProvider. The constructor takes the RunnableExecutor provider last,
 * while the presenter receives it last as well; field order differs from parameter order.
 */
public final class ComponentViewFactory implements Factory<InAppNotificationsProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<ModulesManager> modulesManagerProvider;
    private final Provider<RunnableExecutor> runnableExecutorProvider;
    private final Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;

    /**
     * The five provider types all differ, and generic Provider types do not convert into one
     * another. So a caller who passes them in the wrong order gets a compile error rather than a
     * wrong wiring.
     */
    public ComponentViewFactory(Provider<Context> contextProvider, Provider<ModulesManager> modulesManagerProvider, Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<RunnableExecutor> runnableExecutorProvider) {
        this.contextProvider = contextProvider;
        this.modulesManagerProvider = modulesManagerProvider;
        this.appInfoNotificationRepositoryProvider = appInfoNotificationRepositoryProvider;
        this.componentsProvider = componentsProvider;
        this.runnableExecutorProvider = runnableExecutorProvider;
    }

    /**
     * This does the same as the constructor and does not check for null. A null provider is only
     * noticed when get() calls it and a NullPointerException is thrown.
     */
    public static ComponentViewFactory create(Provider<Context> contextProvider, Provider<ModulesManager> modulesManagerProvider, Provider<AppInfoNotificationRepository> appInfoNotificationRepositoryProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<RunnableExecutor> runnableExecutorProvider) {
        return new ComponentViewFactory(contextProvider, modulesManagerProvider, appInfoNotificationRepositoryProvider, componentsProvider, runnableExecutorProvider);
    }

    public static InAppNotificationsProvider newInstance(Context context, ModulesManager modulesManager, AppInfoNotificationRepository appInfoNotificationRepository, TCSComponentsProvider componentsProvider, RunnableExecutor taskExecutor) {
        return new InAppNotificationsProvider(context, modulesManager, appInfoNotificationRepository, componentsProvider, taskExecutor);
    }

    @Override // inject.Provider
    public InAppNotificationsProvider get() {
        // Arguments are evaluated left to right, so runnableExecutorProvider is asked last. An
        // exception from any earlier provider ends the call before the executor is resolved, and
        // no InAppNotificationsProvider is built.
        return newInstance(this.contextProvider.get(), this.modulesManagerProvider.get(), this.appInfoNotificationRepositoryProvider.get(), this.componentsProvider.get(), this.runnableExecutorProvider.get());
    }
}
