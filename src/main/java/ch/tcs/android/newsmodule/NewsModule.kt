/*
 * Adds the news feed to the dashboard as a single shared module. init stores the context, fills
 * the injected fields from a lazily built dependency component and registers a connectivity
 * receiver. displayOnDashboard then builds a NewsNavigator and a NewsCardPresenter from those
 * injected objects and gives the navigator to the notifications module. release and disable undo
 * that link. moduleView reads from the presenter, so it is null until the dashboard has been
 * shown.
 */
package ch.tcs.android.newsmodule

import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager

import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import app.news3.NewsComponent
import app.news3.NewsModuleComponent
import app.news.data.NewsRepository
import app.di.module.CoreModule
import app.bulletins.ext.getDrawableCompat
import javax.inject.Inject
import app.links.NewsUrlBuilder
import app.modules.TcsModuleBase
import app.newsnav.NewsNavigator
import news.notifications.NewsNotificationsModule
import news.notifications.PushManager
import app.newscard.NewsCardPresenter
import com.valneZa.tcs.R
import app.resources7.StringResources2
import app.state.ObservableFlag
import app.strings2.StringResources

class NewsModule : TcsModuleBase() {

    @Inject
    lateinit var cardStateManager: ObservableFlag

    @Inject
    lateinit var newsDataProvider: NewsRepository

    @Inject
    lateinit var newsNotificationsManager: NewsNotificationsModule

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var newUrlUtils: NewsUrlBuilder

    private var newsView : NewsNavigator? = null
    private var newsCardPresenter : NewsCardPresenter? = null

    /**
     * Must run after injection: the receiver is a lateinit field, and reading it earlier throws.
     */
    private fun registerConnectivityReceiver() {
        val networkChangedFilter = IntentFilter()
        networkChangedFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkChangeReceiver, networkChangedFilter)
    }

    /**
     * Order matters: context is set before moduleComponent is first read, because that lazy
     * builder passes context into CoreModule.
     */
    override fun init(context: Context) {
        this.context = context
        moduleName = StringResources.getInstance().getString(StringResources2.InfoFeed)
        moduleComponent.inject(this)
        registerConnectivityReceiver()
    }

    override fun displayOnDashboard(activityContext: Context) {
        super.displayOnDashboard(activityContext)
        newsView = NewsNavigator(activityContext, newUrlUtils)
        newsCardPresenter = NewsCardPresenter(activityContext, cardStateManager,  newsDataProvider, newsView, pushManager)
        // Hands the notifications module the same navigator the card presenter uses.
        newsNotificationsManager.setModule(newsView)
    }

    /**
     * Releases the presenter, detaches the notifications module and drops the navigator. The
     * presenter reference itself is kept and only its context is cleared.
     */
    override fun release() {
        newsCardPresenter?.release()
        newsNotificationsManager.setModule(null)
        newsView = null
        newsCardPresenter?.context = null
    }

    override fun disable() {
        release()
    }

    /**
     * This id is also passed to CoreModule when the component is built.
     */
    override val id: String get() = "newsmodule"

    override val name: String get() = StringResources.getInstance().getString(StringResources2.InfoFeed)

    override val icon: Drawable get() = context.getDrawableCompat(R.drawable.ic_news_module)

    /**
     * Each read creates a new handler.
     */
    override val dynamicLinksHandler: TCSDynamicLinksHandler get() = NewsModuleDynamicLinksHandler()

    override val moduleView: TCSModuleView? get() = newsCardPresenter?.moduleView

    override val notificationsProvider: TCSModuleNotificationsProvider get() = newsNotificationsManager.getNotificationsProvider()

    /**
     * Built on first access, so context must already be set.
     */
    val moduleComponent: NewsComponent by lazy {
        NewsModuleComponent.builder().setAppModule(CoreModule(id, context)).build()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instanceLazy = lazy { NewsModule() }

        fun getInstance(): NewsModule = instanceLazy.value
    }
}
