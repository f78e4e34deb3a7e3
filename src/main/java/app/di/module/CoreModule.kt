/*
 * Dagger module built from a module id and a Context. It turns these, together with a few injected
 * or externally fetched objects, into bindings. Some providers only rebind a concrete class to an
 * interface, so NewsRepository, ModuleScreenTracker and PushManager resolve to NewsPresenter,
 * NewsAnalyticsTracker and PushGroupManager. Push subscriptions and the TCS analytics tracker are
 * looked up from outside components at the moment they are requested.
 */
package app.di.module

import android.content.Context
import app.analytics.factory.NewsAnalyticsTracker
import app.analytics.screens.ModuleScreenTracker
import app.concurrent.RunnableExecutor
import app.news.data.NewsRepository
import app.state.ObservableFlag
import app.threading.MainThreadDispatcher
import app.push3.PushModule
import app.push3.PushSubscriptions
import app.utils.BaseHandlerHelper
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import dagger.Module
import dagger.Provides
import news.NewsPresenter
import news.notifications.PushManager
import push.groups.PushGroupManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * [Module] providing global application dependencies
 */
@Module
class CoreModule(
    private val moduleId: String,
    private val context: Context
) {
    /**
     * This method is unscoped and builds a new ObservableFlag each time, so two injection sites
     * get separate flags.
     */
    @Provides
    fun provideCardStateManager(): ObservableFlag = ObservableFlag()

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideHandlerHelper(): BaseHandlerHelper = MainThreadDispatcher()

    /**
     * The pool is created on the first provideExecutor call, so no threads start until an Executor
     * is needed. Kotlin's default synchronized lazy keeps concurrent first calls to a single pool.
     */
    private val executorPool: Executor by lazy { Executors.newFixedThreadPool(3) }

    /**
     * Every injection site that asks for an Executor shares one pool of three threads held by
     * this module.
     */
    @Provides
    fun provideExecutor(): Executor = executorPool

    /**
     * The inferred return type is String, so this id is what Dagger supplies for every plain
     * String dependency in the graph.
     */
    @Provides
    fun provideModuleId() = moduleId

    /**
     * Each RunnableExecutor wraps whichever Executor is injected for it, so it uses the shared
     * pool as well.
     */
    @Provides
    fun provideTaskRunner(executor: Executor): RunnableExecutor = RunnableExecutor(executor)

    @Provides
    fun provideNewsRepository(newsPresenter: NewsPresenter): NewsRepository = newsPresenter

    @Provides
    fun provideTracker(tracker: NewsAnalyticsTracker): ModuleScreenTracker = tracker

    @Provides
    fun provideManager(manager: PushGroupManager): PushManager = manager

    @Provides
    fun providePushSubscriptions(): PushSubscriptions = PushModule.getInstanceLazy().getSubscriptionsComponent()

    /**
     * The tracker is fetched through the components provider's analytics component on every
     * request.
     */
    @Provides
    fun provideAnalyticsTracker(componentsProvider: TCSComponentsProvider): TCSAnalyticsTracker =
        componentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()

}
