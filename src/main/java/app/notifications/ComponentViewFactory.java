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
    private final Provider<ModulesManager> dataProvider;
    private final Provider<RunnableExecutor> settingsProvider;
    private final Provider<AppInfoNotificationRepository> repositoryProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;

    /**
     * The parameter order here (context, modules, repository, components, executor) is the
     * contract used by create and must stay aligned with it.
     */
    public ComponentViewFactory(Provider<Context> contextProvider, Provider<ModulesManager> dataProvider, Provider<AppInfoNotificationRepository> repositoryProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<RunnableExecutor> settingsProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.componentsProvider = componentsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ComponentViewFactory create(Provider<Context> contextProvider, Provider<ModulesManager> dataProvider, Provider<AppInfoNotificationRepository> repositoryProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<RunnableExecutor> settingsProvider) {
        return new ComponentViewFactory(contextProvider, dataProvider, repositoryProvider, componentsProvider, settingsProvider);
    }

    /**
     * Arguments are passed in the same order as the InAppNotificationsProvider constructor; all
     * five types differ, so a mismatch fails to compile rather than misroutes.
     */
    public static InAppNotificationsProvider newInstance(Context context, ModulesManager modulesManager, AppInfoNotificationRepository appInfoNotificationRepository, TCSComponentsProvider componentsProvider, RunnableExecutor taskExecutor) {
        return new InAppNotificationsProvider(context, modulesManager, appInfoNotificationRepository, componentsProvider, taskExecutor);
    }

    @Override // inject.Provider
    public InAppNotificationsProvider get() {
        return newInstance(this.contextProvider.get(), this.dataProvider.get(), this.repositoryProvider.get(), this.componentsProvider.get(), this.settingsProvider.get());
    }
}
