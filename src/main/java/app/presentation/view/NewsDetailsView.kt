/*
 * Two calls only: reveal the content, and load a page by URL.
 */
package app.presentation.view

/**
 * The news article screen as its presenter sees it.
 */
interface NewsDetailsView {
    fun showContent()

    fun loadUrl(url: String)
}
