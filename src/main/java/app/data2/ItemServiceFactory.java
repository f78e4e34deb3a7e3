/*
 * Factory for NewsPushPresenter: get() pulls a PushManager, a BaseHandlerHelper and a
 * ModuleScreenTracker from their providers and passes them in that order to provideItemService,
 * which constructs a new presenter on every call. The factory keeps no cached instance. Whether
 * presenters share those three dependencies depends only on how the providers given to create or
 * the constructor behave.
 */
package app.data2;

import app.analytics.screens.ModuleScreenTracker;
import app.utils.BaseHandlerHelper;
import javax.inject.Provider;
import news.notifications.PushManager;
import dagger.internal.Factory;

public final class ItemServiceFactory implements Factory<NewsPushPresenter> {
    private final Provider<PushManager> newsPushManagerProvider;
    private final Provider<BaseHandlerHelper> handlerUtilsProvider;
    private final Provider<ModuleScreenTracker> analyticsTrackerProvider;

    public ItemServiceFactory(Provider<PushManager> newsPushManagerProvider,
                              Provider<BaseHandlerHelper> handlerUtilsProvider,
                              Provider<ModuleScreenTracker> analyticsTrackerProvider) {
        this.newsPushManagerProvider = newsPushManagerProvider;
        this.handlerUtilsProvider = handlerUtilsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ItemServiceFactory create(Provider<PushManager> newsPushManagerProvider,
                                               Provider<BaseHandlerHelper> handlerUtilsProvider,
                                               Provider<ModuleScreenTracker> analyticsTrackerProvider) {
        return new ItemServiceFactory(newsPushManagerProvider, handlerUtilsProvider, analyticsTrackerProvider);
    }

    public static NewsPushPresenter provideItemService(PushManager newsPushManager, BaseHandlerHelper handlerUtils,
                                                       ModuleScreenTracker analyticsTracker) {
        return new NewsPushPresenter(newsPushManager, handlerUtils, analyticsTracker);
    }

    @Override
    public NewsPushPresenter get() {
        // The providers are asked in argument order, push manager first, so any side effects or
        // exceptions from their get() calls also happen in that order.
        return provideItemService(newsPushManagerProvider.get(), handlerUtilsProvider.get(), analyticsTrackerProvider.get());
    }
}
