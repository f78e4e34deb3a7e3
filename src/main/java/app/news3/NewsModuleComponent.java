/*
 * Dependency graph for the news module: the Builder takes a required CoreModule and defaults the
 * other two modules, and the resulting NewsComponentImpl wires its bindings once in initialize()
 * as a chain of providers. Providers wrapped in DoubleCheck hand out one cached instance per
 * component, while bare factories and the create* helpers build a new object on every request.
 * Three nested subcomponents, for the news card view, the details activity and the settings
 * activity, keep a reference to the parent and reuse its providers, so parent singletons such as
 * the repository, push manager and screen tracker are shared across screens while each
 * subcomponent caches its own presenters.
 */
package app.news3;

import android.app.Activity;
import android.content.Context;

import app.analytics.factory.AnalyticsHelperFactory;
import app.analytics.factory.NewsAnalyticsTracker;
import app.analytics.screens.ModuleScreenTracker;
import app.combined.CombinedProvider;
import app.combined.LocalizedUrlRequest;
import app.concurrent.RunnableExecutor;
import app.context.ContextServiceFactory;
import app.data2.ItemServiceFactory;
import app.data2.NewsPushPresenter;
import app.di.module.ActivityModule;
import app.di.module.AnalyticsTrackerFactory;
import app.di.module.AppModule;
import app.di.module.AppRemoteConfigFactory;
import app.di.module.CallbackHandlerFactory;
import app.di.module.ContextFactory;
import app.di.module.CoreModule;
import app.di.module.DetailsActivityFactory;
import app.di.module.DetailsPresenterFactory;
import app.di.module.ExecutorFactory;
import app.di.module.ExternalLinkHandlerFactory;
import app.di.module.GsonFactory;
import app.di.module.HandlerHelperFactory;
import app.di.module.HttpClientFactory;
import app.di.module.ModuleIdFactory;
import app.di.module.ModuleScreenTrackerFactory;
import app.di.module.NavigatorFactory;
import app.di.module.NewsSourceFactory;
import app.di.module.NewsSyncServiceFactory;
import app.di.module.ObservableFlagFactory;
import app.di.module.PresenterFactory;
import app.di.module.PresenterModule;
import app.di.module.PushManagerFactory;
import app.di.module.ScreenActivityFactory;
import app.di.module.ScreenModule;
import app.di.module.ScreenPresenterFactory;
import app.di.module.SchedulerFactory;
import app.di.module.TaskRunnerFactory;
import app.di.wiring.CoordinatorFactory;
import app.dialog2.AlertDialogHelper;
import app.links.ExternalLinkHandler;
import app.links.NewsUrlBuilder;
import app.links.NewsUrlBuilderFactory;
import app.modules.TcsModuleBaseMembersInjector;
import app.network2.CallbackHandler;
import app.news.NewsListPresenter;
import app.news.injection.NewsCardViewMembersInjector;
import app.news.injection2.NewsModuleMembersInjector;
import app.news.navigation.NewsSettingsNavigator;
import app.newsdetails.injection.NewsDetailsActivityMembersInjector;
import app.news4.NewsRssDataSource;
import app.permissions.PermissionLauncher;
import app.presentation.details.ParkingDetailsPresenter;
import app.push3.PushSubscriptions;
import app.result.NetworkStateUtilFactory;
import app.sources.NewsDetailsPresenter;
import app.sources.SingleSourceProvider;
import app.state.ObservableFlag;
import app.tcs.ComponentsProviderFactory;
import app.tcs.TcsModuleProvider;
import app.utils.BaseHandlerHelper;

import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver;
import ch.tcs.android.newsmodule.NewsModule;
import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl;
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity;
import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import com.google.gson.Gson;
import app.remoteconfig3.ConfigValuesProvider;
import app.remoteconfig3.ConfigValuesProviderFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.component.ComponentFactory;
import di.component.NewsFeedRepository;
import javax.inject.Provider;
import news.NewsPresenter;
import news.NewsSyncerFactory;
import news.notifications.NewsNotificationsModule;
import news.notifications.PushManager;
import app.news.data.NewsRepository;
import news.settings.di.NewsSettingsActivityMembersInjector;
import news2.NewsSource;
import push.groups.PushGroupManager;
import push.groups.ContextManagerFactory;
import receivers.NetworkChangeReceiverFactory;

import java.util.concurrent.Executor;

/**
 * Dependency injection component wiring the news module and its screens.
 */
public final class NewsModuleComponent {
    /**
     * Each call returns a fresh Builder, and every build() yields a separate component with its
     * own set of cached singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Required: build() fails if setAppModule was never called.
         */
        private CoreModule appModule;

        /**
         * Neither this field nor appStateModule has a setter in this Builder, so build() always
         * fills both with a default instance.
         */
        private AppModule storageModule;

        private TcsModuleProvider appStateModule;

        private Builder() {
        }

        /**
         * Null is rejected here with NullPointerException; a second call replaces the earlier
         * module.
         */
        public Builder setAppModule(CoreModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public NewsComponent build() {
            // Throws IllegalStateException naming CoreModule when setAppModule was not called
            // first, since most bindings in initialize() are created from this module.
            Preconditions.checkBuilderRequirement(appModule, CoreModule.class);
            if (storageModule == null) {
                this.storageModule = new AppModule();
            }
            if (appStateModule == null) {
                this.appStateModule = new TcsModuleProvider();
            }
            return new NewsModuleComponent.NewsComponentImpl(appModule, storageModule, appStateModule);
        }
    }

    /**
     * Holds one provider per binding; initialize() fills the fields, and they are read by the
     * inject methods and, through componentImpl, by the subcomponents.
     */
    private static final class NewsComponentImpl implements NewsComponent {
        /**
         * Self-reference handed to each subcomponent so it can reach this component's providers
         * and create* helpers.
         */
        private final NewsComponentImpl component = this;

        private Provider<RunnableExecutor> runnableExecutor;

        private Provider<app.context.HttpClientFactory> httpClientFactory;

        private Provider<NewsSource> newsSource;

        /**
         * Bare factory: each get() makes a new ConfigValuesProvider, though all of them wrap the
         * one cached remoteConfig.
         */
        private Provider<ConfigValuesProvider> configValuesProvider;

        private Provider<NewsAnalyticsTracker> newsAnalyticsTracker;

        /**
         * Also unscoped, so every request, for example from the card coordinator, gets a new
         * NewsUrlBuilder.
         */
        private Provider<NewsUrlBuilder> newsUrlBuilder;

        private Provider<TCSAnalyticsTracker> analyticsTracker;

        private Provider<ObservableFlag> observableFlag;

        private Provider<NewsPresenter> newsPresenter;

        private Provider<NewsFeedRepository> newsFeedRepository;

        private Provider<Executor> executor;

        private Provider<NewsRssDataSource> newsRssDataSource;

        private Provider<NetworkStateUtil> networkStateUtil;

        private Provider<TCSComponentsProvider> componentsProvider;

        private Provider<LocalizedUrlRequest> localizedUrlRequest;

        private Provider<Gson> gson;

        private Provider<BaseHandlerHelper> handlerHelper;

        private Provider<CallbackHandler> callbackHandler;

        private Provider<NewsRepository> newsRepository;

        private Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig;

        private Provider<PushSubscriptions> pushSubscriptions;

        /**
         * Cached module id from CoreModule; within this component it only feeds
         * componentsProvider.
         */
        private Provider<String> packageName;

        private Provider<NetworkChangeReceiver> networkChangeReceiver;

        private Provider<Context> context;

        private Provider<PushManager> pushManager;

        private Provider<PushGroupManager> pushGroupManager;

        private Provider<ModuleScreenTracker> screenTracker;

        /**
         * Construction only creates providers; no dependency object is built until some get() is
         * called on them.
         */
        private NewsComponentImpl(CoreModule appModule, AppModule storageModule,
                                  TcsModuleProvider appStateModule) {
            initialize(appModule, storageModule, appStateModule);
        }

        /**
         * Builds a new NetworkStateUtil per call instead of going through the networkStateUtil
         * field, so each injected details activity gets its own instance over the shared Context.
         */
        private NetworkStateUtil createNetworkStateUtil() {
            return new NetworkStateUtil(context.get());
        }

        /**
         * New builder on every call; its ConfigValuesProvider is new as well but wraps the same
         * cached FirebaseRemoteConfig.
         */
        private NewsUrlBuilder createNewsUrlBuilder() {
            return new NewsUrlBuilder(context.get(), createConfigValuesProvider());
        }

        private ConfigValuesProvider createConfigValuesProvider() {
            return new ConfigValuesProvider(remoteConfig.get());
        }

        /**
         * Assembled fresh from the cached repository and push manager plus a new NewsUrlBuilder;
         * injectNewsModule is its only caller, so there is one per injected NewsModule.
         */
        private NewsNotificationsModule createNotificationsModule() {
            return new NewsNotificationsModule(context.get(), newsRepository.get(), pushManager.get(), createNewsUrlBuilder());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CoreModule appModule, final AppModule storageModule,
                                final TcsModuleProvider appStateModule) {
            // Order matters throughout this method: every provider must be assigned before a later
            // create() receives it, otherwise a null provider is captured and the first get() down
            // that chain throws NullPointerException. Inner providers such as packageName are
            // assigned inside the argument list so they exist before the outer factory takes them.
            this.componentsProvider = DoubleCheck.provider(
                    ComponentsProviderFactory.create(appStateModule,
                            (packageName = DoubleCheck.provider(ModuleIdFactory.create(appModule))))
            );
            this.observableFlag = DoubleCheck.provider(ObservableFlagFactory.create(appModule));
            // context is assigned inside this expression, which is why every later statement that
            // takes context must stay below it; remoteConfig is cached, so all
            // ConfigValuesProvider instances share one FirebaseRemoteConfig.
            this.configValuesProvider = ConfigValuesProviderFactory.create(this.remoteConfig = DoubleCheck.provider(AppRemoteConfigFactory
                    .create(storageModule, (context = DoubleCheck.provider(ContextFactory
                            .create(appModule))))));
            // Both inputs are providers, not values, so nothing is read from remote config until a
            // NewsUrlBuilder is actually requested.
            this.newsUrlBuilder = NewsUrlBuilderFactory.create(context, configValuesProvider);
            this.httpClientFactory = ContextServiceFactory.create(context);
            // localizedUrlRequest is not scoped, but the CallbackHandler that consumes it is, so only
            // one combined source is ever pulled through this path.
            this.callbackHandler = DoubleCheck.provider(CallbackHandlerFactory
                    .create(storageModule, localizedUrlRequest = CombinedProvider
                            .create(newsUrlBuilder, httpClientFactory)));
            // gson is cached per component but, in this graph, only feeds the cached
            // newsRssDataSource.
            this.newsRssDataSource = DoubleCheck.provider(HttpClientFactory
                    .create(storageModule, (gson = DoubleCheck.provider(GsonFactory
                            .create(storageModule)))));
            // executor is an unscoped factory, yet within this component it is only requested when
            // the cached runnableExecutor is first built, so one Executor is pulled through this
            // path.
            this.runnableExecutor = DoubleCheck.provider(TaskRunnerFactory
                    .create(appModule, (executor = ExecutorFactory
                            .create(appModule))));
            // newsFeedRepository is not cached itself and only feeds the cached newsSource; it
            // needs callbackHandler, newsRssDataSource, componentsProvider and runnableExecutor,
            // all assigned above.
            this.newsSource = DoubleCheck.provider(NewsSourceFactory
                    .create(storageModule, (newsFeedRepository = ComponentFactory
                            .create(callbackHandler, newsRssDataSource, componentsProvider,
                                    runnableExecutor))));
            // Same pattern: networkStateUtil is a bare factory consumed by one cached receiver,
            // while createNetworkStateUtil builds its own instances without this provider.
            this.networkChangeReceiver = DoubleCheck.provider(NetworkChangeReceiverFactory
                    .create(networkStateUtil = NetworkStateUtilFactory.create(context)));
            this.handlerHelper = DoubleCheck.provider(HandlerHelperFactory.create(appModule));
            // Must come after the newsSource, networkChangeReceiver and handlerHelper assignments
            // because the unscoped newsPresenter captures those providers; newsRepository then
            // caches the single result per component.
            this.newsRepository = DoubleCheck.provider(NewsSyncServiceFactory
                    .create(appModule, newsPresenter = NewsSyncerFactory
                            .create(newsSource, componentsProvider,
                                    networkChangeReceiver, configValuesProvider, handlerHelper)));
            // pushSubscriptions has to exist before pushGroupManager captures it in the next
            // statement.
            this.pushSubscriptions = DoubleCheck.provider(SchedulerFactory.create(appModule));
            this.pushManager = DoubleCheck.provider(PushManagerFactory
                    .create(appModule, pushGroupManager = ContextManagerFactory
                            .create(context, pushSubscriptions)));
            // analyticsTracker is cached and built from componentsProvider; screenTracker is the
            // cached tracker that all three subcomponents share.
            this.screenTracker = DoubleCheck.provider(ModuleScreenTrackerFactory
                    .create(appModule, newsAnalyticsTracker = AnalyticsHelperFactory
                            .create(analyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory
                                    .create(appModule, componentsProvider)))));
        }

        @Override
        public NewsCardInjector createCardComponent(PresenterModule uiPresenterModule) {
            // A null module fails here with NullPointerException; each call builds a new card
            // subcomponent, so its cached presenter lives per subcomponent while parent bindings
            // stay shared.
            Preconditions.checkNotNull(uiPresenterModule);
            return new NewsModuleComponent.NewsComponentImpl.CardViewSubcomponent(component
                    , uiPresenterModule);
        }

        @Override
        public NewsDetailsInjector createDetailsComponent(ActivityModule detailsActivityModule) {
            // Same contract as the card factory: null is rejected and every call yields a separate
            // details subcomponent with its own caches.
            Preconditions.checkNotNull(detailsActivityModule);
            return new NewsModuleComponent.NewsComponentImpl.DetailsActivitySubcomponent(component
                    , detailsActivityModule);
        }

        @Override
        public NewsSettingsInjector createSettingsComponent(ScreenModule settingsActivityModule) {
            // Null is rejected; every call yields a separate settings subcomponent.
            Preconditions.checkNotNull(settingsActivityModule);
            return new NewsModuleComponent.NewsComponentImpl.SettingsActivitySubcomponent
                    (component, settingsActivityModule);
        }

        @Override
        public void inject(NewsModule newsModule) {
            injectNewsModule(newsModule);
        }

        /**
         * Cached bindings give the module the same component-wide instances the screens use,
         * whereas the notifications module and the URL builder are created new for this module
         * alone; componentsProvider goes through the base-class injector, the rest through the
         * news module's own injector.
         */
        private NewsModule injectNewsModule(NewsModule instance) {
            TcsModuleBaseMembersInjector.injectComponentsProvider(instance, componentsProvider.get());
            NewsModuleMembersInjector.injectCardStateManager(instance, observableFlag.get());
            NewsModuleMembersInjector.injectNewsDataProvider(instance, newsRepository.get());
            NewsModuleMembersInjector.injectNewsNotificationsManager(instance, createNotificationsModule());
            NewsModuleMembersInjector.injectNetworkChangeReceiver(instance, networkChangeReceiver.get());
            NewsModuleMembersInjector.injectPushManager(instance, pushManager.get());
            NewsModuleMembersInjector.injectNewUrlUtils(instance, createNewsUrlBuilder());
            return instance;
        }

        /**
         * Scoped to one details activity: its presenter, link handler, navigator and Activity are
         * cached per subcomponent, and parent bindings are reached through componentImpl.
         */
        private static final class DetailsActivitySubcomponent implements NewsDetailsInjector {
            private final NewsComponentImpl componentImpl;

            private final NewsModuleComponent.NewsComponentImpl.DetailsActivitySubcomponent self = this;

            private Provider<ParkingDetailsPresenter> detailsPresenter;

            private Provider<NewsDetailsPresenter> newsDetailsPresenter;

            private Provider<Activity> activity;

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<NewsSettingsNavigator> settingsNavigator;

            private DetailsActivitySubcomponent(NewsComponentImpl componentImpl, ActivityModule
                    detailsActivityModule) {
                this.componentImpl = componentImpl;
                initialize(detailsActivityModule);
            }

            /**
             * Reads activity only when called, so it works although activity is assigned last in
             * initialize(); a new helper is built for each injection.
             */
            private AlertDialogHelper createDetailsHelper() {
                return new AlertDialogHelper(activity.get(), componentImpl.handlerHelper.get());
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ActivityModule detailsActivityModule) {
                // settingsNavigator is cached and assigned inside the argument list, and the
                // unscoped newsDetailsPresenter built from it is pulled only when detailsPresenter
                // is first created.
                this.detailsPresenter = DoubleCheck.provider(DetailsPresenterFactory
                        .create(detailsActivityModule, newsDetailsPresenter = SingleSourceProvider
                                .create((settingsNavigator = DoubleCheck.provider(NavigatorFactory.create
                                        (detailsActivityModule))))));
                // Passes the parent's screenTracker provider rather than its value, so the tracker
                // is resolved lazily and stays the component-wide instance.
                this.externalLinkHandler = DoubleCheck.provider(ExternalLinkHandlerFactory.create
                        (detailsActivityModule, componentImpl.screenTracker));
                this.activity = DoubleCheck.provider(DetailsActivityFactory.create
                        (detailsActivityModule));
            }

            @Override
            public void inject(NewsDetailsActivity activity) {
                injectDetailsActivity(activity);
            }

            /**
             * Presenter, link handler and tracker come from caches; the network util, URL builder
             * and dialog helper are fresh objects for every injected activity.
             */
            private NewsDetailsActivity injectDetailsActivity(NewsDetailsActivity instance) {
                NewsDetailsActivityMembersInjector.injectPresenter(instance, detailsPresenter.get());
                NewsDetailsActivityMembersInjector.injectUrlProcessing(instance, externalLinkHandler
                        .get());
                NewsDetailsActivityMembersInjector.injectNetworkStateUtil(instance, this.componentImpl.createNetworkStateUtil());
                NewsDetailsActivityMembersInjector.injectNewsUrlUtils(instance, this.componentImpl.createNewsUrlBuilder());
                NewsDetailsActivityMembersInjector.injectAnalyticsTracker(instance, componentImpl.screenTracker
                        .get());
                NewsDetailsActivityMembersInjector.injectDialogHelper(instance, createDetailsHelper());
                return instance;
            }
        }

        /**
         * Scoped to one settings activity; like the details subcomponent, but it caches only the
         * permission launcher and the Activity.
         */
        private static final class SettingsActivitySubcomponent implements NewsSettingsInjector {
            private Provider<PermissionLauncher> permissionLauncher;

            private final NewsComponentImpl componentImpl;

            private final NewsModuleComponent.NewsComponentImpl.SettingsActivitySubcomponent self = this;

            private Provider<Activity> activity;

            private Provider<NewsPushPresenter> newsPushPresenter;

            private SettingsActivitySubcomponent(NewsComponentImpl componentImpl, ScreenModule settingsActivityModule) {
                this.componentImpl = componentImpl;
                initialize(settingsActivityModule);
            }

            private AlertDialogHelper createSettingsHelper() {
                return new AlertDialogHelper(activity.get(), componentImpl.handlerHelper.get());
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ScreenModule settingsActivityModule) {
                // newsPushPresenter is unscoped and built from the parent's push manager, handler
                // helper and screen tracker providers; permissionLauncher caches the single
                // result, so through this path the presenter is created at most once per
                // subcomponent.
                this.permissionLauncher = DoubleCheck.provider(ScreenPresenterFactory.create
                        (settingsActivityModule, newsPushPresenter =
                                ItemServiceFactory.create(componentImpl.pushManager,
                                        componentImpl.handlerHelper, componentImpl.screenTracker)));
                this.activity = DoubleCheck.provider(ScreenActivityFactory.create
                        (settingsActivityModule));
            }

            @Override
            public void inject(NewsSettingsActivity activity) {
                injectSettingsActivity(activity);
            }

            /**
             * Only the dialog helper is rebuilt per injection; the launcher and tracker are cached
             * instances.
             */
            private NewsSettingsActivity injectSettingsActivity(NewsSettingsActivity instance) {
                NewsSettingsActivityMembersInjector.injectPermissionLauncher(instance, permissionLauncher.get());
                NewsSettingsActivityMembersInjector.injectAlertDialogHelper(instance, createSettingsHelper());
                NewsSettingsActivityMembersInjector.injectScreenTracker(instance, componentImpl.screenTracker
                        .get());
                return instance;
            }
        }

        /**
         * Scoped to one news card: the card presenter is cached per subcomponent and built from
         * parent providers only.
         */
        private static final class CardViewSubcomponent implements NewsCardInjector {
            private final NewsComponentImpl componentImpl;

            private final NewsModuleComponent.NewsComponentImpl.CardViewSubcomponent self = this;

            private Provider<app.di.wiring.NewsListPresenter> cardCoordinator;

            private Provider<NewsListPresenter> cardPresenter;

            private CardViewSubcomponent(NewsComponentImpl componentImpl,
                                         PresenterModule uiPresenterModule) {
                this.componentImpl = componentImpl;
                initialize(uiPresenterModule);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final PresenterModule uiPresenterModule) {
                // cardCoordinator is an unscoped factory over five parent providers; because the
                // presenter is wrapped in DoubleCheck, the coordinator is fetched once, on the
                // first inject.
                this.cardPresenter = DoubleCheck.provider(PresenterFactory.create
                        (uiPresenterModule, (cardCoordinator = CoordinatorFactory
                                .create(componentImpl.observableFlag, componentImpl
                                        .newsRepository, componentImpl.handlerHelper, componentImpl.screenTracker, componentImpl.newsUrlBuilder))));
            }

            @Override
            public void inject(NewsCardViewImpl newsCardView) {
                injectCardView(newsCardView);
            }

            /**
             * The URL builder injected here is a new instance, separate from the one inside the
             * coordinator, since both newsUrlBuilder and createNewsUrlBuilder create a builder per
             * request.
             */
            private NewsCardViewImpl injectCardView(NewsCardViewImpl instance) {
                NewsCardViewMembersInjector.injectPresenter(instance, cardPresenter.get());
                NewsCardViewMembersInjector.injectNewUrlUtils(instance, this.componentImpl.createNewsUrlBuilder());
                return instance;
            }
        }
    }
}
