/*
 * Dagger module that supplies app-wide dependencies built from the Context and module id passed to
 * its constructor. Most providers are singleton-scoped, so each component shares one instance of
 * things such as FilterRepository, ZaltevelManager, TrafficDataProvider and MapMarkerFactory. The
 * Context, the module id and the push group repository binding are unscoped. Providers feed each
 * other: the FilterRepository built from TrafficPreferences goes into both TrafficDataProvider and
 * MapMarkerFactory. The framework's analytics tracker is wrapped by TrafficAnalyticsTracker, which
 * ScreenDurationTracker then receives.
 */
package app.di10

import android.content.Context
import app.traffic4.ScreenDurationTracker
import app.traffic4.TrafficAnalyticsTracker
import app.data.repository.TrafficRepository
import app.favorites.FavoritesManager
import app.filter.FilterRepository
import app.helpers.MapMarkerFactory
import app.context2.LanguageProvider
import app.preferences2.AudioPreferences
import app.preferences2.TrafficPreferences
import app.push3.PushModule
import app.push3.PushSubscriptions
import app.welrevel.PushGroupRepositoryImpl
import app.zaltevel.PermissionHelper
import app.zaltevel.ZaltevelManager
import app.zaltevel.TtsManager
import app.screen.KeepScreenOnManager
import app.threading.MainThreadDispatcher
import traffic2.TrafficDataProvider
import app.utils.BaseHandlerHelper
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val context: Context, private val moduleId: String) {

    @Provides
    fun provideContext(): Context = context

    /**
     * Binds BaseHandlerHelper to a MainThreadDispatcher, with one instance per component.
     */
    @Singleton
    @Provides
    fun provideDefaultInstance(): BaseHandlerHelper = MainThreadDispatcher()

    @Singleton
    @Provides
    fun providePreferenceHelper(preferenceManager: TrafficPreferences) =
        KeepScreenOnManager(preferenceManager)

    @Singleton
    @Provides
    fun provideGpsComponent(tcsComponentsProvider: TCSComponentsProvider) =
        tcsComponentsProvider.provideGPSLocationComponent()

    @Singleton
    @Provides
    fun provideMapFilters(preferences: TrafficPreferences) = FilterRepository(preferences)

    /**
     * Exposes the constructor's moduleId as an unqualified String binding, so every plain String
     * injection point in this graph receives it.
     */
    @Provides
    fun provideModuleId(): String = moduleId

    @Singleton
    @Provides
    fun provideConfiguration(): PushSubscriptions {
        // The subscriptions component comes from PushModule.getInstanceLazy() rather than from the
        // graph, so PushModule must be usable when this is first requested.
        return PushModule.getInstanceLazy().getSubscriptionsComponent()
    }

    @Singleton
    @Provides
    fun provideAnnouncementManager(
        preferences: AudioPreferences,
        qpPermissionHelper: PermissionHelper,
        ttsManager: TtsManager,
        appLanguageProvider: LanguageProvider
    ): ZaltevelManager {
        // Uses the module's own context field, not an injected one; the other four collaborators
        // are resolved from the graph.
        return ZaltevelManager(
            context = context,
            preferences = preferences,
            qpPermissionHelper = qpPermissionHelper,
            ttsManager = ttsManager,
            appLanguageProvider = appLanguageProvider
        )
    }

    @Singleton
    @Provides
    fun provideAnalyticsTracker(tcsComponentsProvider: TCSComponentsProvider) =
        tcsComponentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()

    @Singleton
    @Provides
    fun provideTrafficAnalytics(tcsAnalyticsTracker: TCSAnalyticsTracker) =
        TrafficAnalyticsTracker(tcsAnalyticsTracker)

    @Singleton
    @Provides
    fun provideTrafficSource(
        trafficRepository: TrafficRepository,
        tcsApplicationStateComponent: TCSApplicationStateComponent,
        mapFiltersProvider: FilterRepository
    ): TrafficDataProvider {
        // Receives the same singleton FilterRepository instance that MapMarkerFactory gets.
        return TrafficDataProvider(
            repository = trafficRepository,
            applicationStateComponent = tcsApplicationStateComponent,
            mapFiltersProvider = mapFiltersProvider
        )
    }

    @Singleton
    @Provides
    fun provideTrafficSettings(
        preferenceManager: TrafficPreferences,
        tcsComponentsProvider: TCSComponentsProvider,
        trafficAnalyticsTracker: TrafficAnalyticsTracker
    ) = ScreenDurationTracker(preferenceManager, tcsComponentsProvider, trafficAnalyticsTracker)

    @Singleton
    @Provides
    fun provideFavoritesController(
        context: Context,
        favoritesManager: FavoritesManager,
        mapFiltersProvider: FilterRepository
    ): MapMarkerFactory {
        // The context parameter resolves through provideContext, so it is the same Context the
        // module was constructed with.
        return MapMarkerFactory(
            context = context,
            favoritesManager = favoritesManager,
            mapFiltersProvider = mapFiltersProvider
        )
    }

    @Provides
    fun provideTrafficPushManager(trafficPushManager: PushGroupRepositoryImpl): app.push5.PushGroupRepository {
        return trafficPushManager
    }
}
