package app.data2;

import app.analytics.screens.ModuleScreenTracker;
import app.utils.BaseHandlerHelper;
import javax.inject.Provider;
import news.notifications.PushManager;
import dagger.internal.Factory;

/**
 * Builds a new NewsPushPresenter on every get(); the push manager, helper and screen tracker are
 * resolved fresh from their providers.
 */
public final class ItemServiceFactory implements Factory<NewsPushPresenter> {
    private final Provider<PushManager> repositoryProvider;
    private final Provider<BaseHandlerHelper> apiProvider;
    private final Provider<ModuleScreenTracker> storeProvider;

    public ItemServiceFactory(Provider<PushManager> repositoryProvider,
                              Provider<BaseHandlerHelper> apiProvider,
                              Provider<ModuleScreenTracker> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    public static ItemServiceFactory create(Provider<PushManager> repositoryProvider,
                                               Provider<BaseHandlerHelper> apiProvider,
                                               Provider<ModuleScreenTracker> storeProvider) {
        return new ItemServiceFactory(repositoryProvider, apiProvider, storeProvider);
    }

    /**
     * Static so callers can build the presenter directly; parameter order must match the
     * NewsPushPresenter constructor.
     */
    public static NewsPushPresenter provideItemService(PushManager repository, BaseHandlerHelper api,
                                                       ModuleScreenTracker store) {
        return new NewsPushPresenter(repository, api, store);
    }

    @Override
    public NewsPushPresenter get() {
        return provideItemService(repositoryProvider.get(), apiProvider.get(), storeProvider.get());
    }
}
