/*
 * Presenter contract for a news card view: subclasses reload the list and act on a selected
 * teaser.
 */
package app.news

import app.mvp.BasePresenter
import app.news.injection.NewsCardView
import ch.tcs.android.newsmodule.data.models.NewsTeaser

abstract class NewsListPresenter : BasePresenter<NewsCardView>()
{
    abstract fun refresh()
    abstract fun showTeaser(teaser: NewsTeaser)


}
