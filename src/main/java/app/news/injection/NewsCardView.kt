/*
 * View contract for a NewsTeaser list, adding control visibility, error and message display, URL
 * opening and empty or expanded state.
 */
package app.news.injection

import ch.tcs.android.newsmodule.data.models.NewsTeaser
import ch.tcs.android.modulebase.presentation.views.ListContent

interface NewsCardView : ListContent<NewsTeaser> {
  fun setControlsVisible(visible: Boolean, reset: Boolean)
  fun showError(msg: String)
  fun showMessage(msg: String)
  fun openUrl(url: String)
  fun updateState(isEmpty: Boolean, expanded: Boolean)
}
