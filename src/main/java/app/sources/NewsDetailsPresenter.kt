/*
 * Shows a fixed news page. loadData asks the view to load NEWS_URL, and setView shows content at
 * once. showMessage shows content again when the reported URL is NEWS_URL.
 */
package app.sources

import app.news.navigation.NewsSettingsNavigator
import app.presentation.view.NewsDetailsView
import app.presentation.details.ParkingDetailsPresenter

class NewsDetailsPresenter(private val newsDetailsNavigator: NewsSettingsNavigator) : ParkingDetailsPresenter() {

    /**
     * Opens the news settings screen instead of clearing anything.
     */
    override fun clearData() {
        newsDetailsNavigator.navigateToNewsSettings()
    }

    override fun setView(view: NewsDetailsView?) {
        super.setView(view)
        view?.showContent()
    }

    override fun loadData() {
        getView()?.loadUrl(NEWS_URL)
    }

    override fun showMessage(url: String) {
        // Exact string match; any other URL is ignored.
        if (url == NEWS_URL) {
            getView()?.showContent()
        }
    }

    companion object {
        private const val NEWS_URL: String =
            "https://news.example/index.php?unlock_code=UNLOCK_CODE_PLACEHOLDER"
    }
}
