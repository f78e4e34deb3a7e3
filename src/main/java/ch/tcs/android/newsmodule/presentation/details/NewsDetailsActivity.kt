/*
 * Sets up the article screen in onCreate. After injection it configures the toolbar and the web
 * view's client, attaches to the presenter, warns when offline, and then loads the link from the
 * intent or asks the presenter for data. The client asks ExternalLinkHandler about every
 * navigation and reports each finished page's url to presenter.showMessage. The settings item
 * calls presenter.clearData, and the home item is tracked before the superclass turns it into
 * back.
 */
package ch.tcs.android.newsmodule.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.screens.ModuleScreenTracker
import app.di.module.ActivityModule
import app.dialog2.AlertDialogHelper
import app.resources7.StringResources2
import app.links.ExternalLinkHandler
import app.links.NewsUrlBuilder
import app.news.databinding.ActivityNewsDetailsBinding
import app.presentation.details.ParkingDetailsPresenter
import app.presentation.view.NewsDetailsView
import app.strings2.StringResources
import ch.tcs.android.modulebase.presentation.BackNavigationActivity
import ch.tcs.android.newsmodule.NewsModule
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import javax.inject.Inject

/**
 * The news article screen: shows the page that NewsNavigator passes under WEB_VIEW_LINK_KEY, hands
 * links that leave the news site to ExternalLinkHandler, and opens the news settings from its menu.
 */
class NewsDetailsActivity : BackNavigationActivity<ActivityNewsDetailsBinding>(), NewsDetailsView {

    @Inject
    lateinit var presenter: ParkingDetailsPresenter

    @Inject
    lateinit var urlProcessing: ExternalLinkHandler

    @Inject
    lateinit var networkUtils: NetworkStateUtil

    @Inject
    lateinit var newsUrlUtils: NewsUrlBuilder

    @Inject
    lateinit var analyticsTracker: ModuleScreenTracker

    @Inject
    lateinit var dialogHelper: AlertDialogHelper

    override fun getBindingInflater(): (LayoutInflater) -> ActivityNewsDetailsBinding =
        ActivityNewsDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate and before anything below reads the lateinit
        // fields.
        NewsModule.getInstance().moduleComponent
            .createDetailsComponent(ActivityModule(this))
            .inject(this)

        setSupportActionBar(binding?.toolbar)
        title = StringResources.getInstance().getString(StringResources2.InfoFeed)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding?.newsWebView?.webViewClient = object : WebViewClient() {
            // Returning true keeps the web view from loading the url itself; false lets it load in
            // place.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                urlProcessing.handleUrl(url)

            override fun onPageFinished(view: WebView, url: String) {
                presenter.showMessage(url)
            }
        }

        presenter.setView(this)

        // The warning does not stop loading; the page is still requested while offline.
        if (!networkUtils.isNetConnected()) {
            dialogHelper.showMessage(StringResources.getInstance().getString(StringResources2.NoInternetConnectionMessage))
        }
        // When the extra is present, let returns Unit, which is non-null, so loadData is skipped;
        // only a missing extra reaches presenter.loadData.
        intent.getStringExtra(WEB_VIEW_LINK_KEY)?.let { loadUrl(it) } ?: presenter.loadData()
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackClose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, StringResources.getInstance().getString(StringResources2.InfoFeedSettingsTitle))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_SETTINGS) {
            // Consumed here, so the settings item never reaches BackNavigationActivity.
            presenter.clearData()
            return true
        }
        if (item.itemId == android.R.id.home) {
            // There is no return here: after tracking, home falls through to the superclass, which
            // performs back.
            analyticsTracker.trackBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The presenter drops its view before the activity's own teardown runs.
        presenter.clearView()
        super.onDestroy()
    }

    override fun showContent() {
        binding?.newsWebView?.visibility = android.view.View.VISIBLE
    }

    override fun loadUrl(url: String) {
        binding?.newsWebView?.loadUrl(url)
    }

    companion object {
        const val WEB_VIEW_LINK_KEY = "WEB_VIEW_LINK_KEY"
        private const val MENU_SETTINGS = 1
    }
}
