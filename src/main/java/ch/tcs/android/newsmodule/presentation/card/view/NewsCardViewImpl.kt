/*
 * A LinearLayout that injects itself and attaches to NewsListPresenter once it is inflated, then
 * serves as the presenter's NewsCardView. setupUI installs an adapter for the teasers, updateState
 * switches between the list and the message line, and the "more" line opens the language url.
 * presenter and newUrlUtils can be used only after onFinishInflate.
 */
package ch.tcs.android.newsmodule.presentation.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.module.PresenterModule
import app.links.NewsUrlBuilder
import app.news.NewsListPresenter
import app.news.injection.NewsCardView
import app.newsnav.NewsNavigator
import app.newsui.NewsTeaserAdapter
import ch.tcs.android.newsmodule.NewsModule
import ch.tcs.android.newsmodule.data.models.NewsTeaser
import com.valneZa.tcs.R

/**
 * The news card on the dashboard: the teasers of the feed, a message line for an empty feed or an
 * error, and a line that opens the news page.
 */
class NewsCardViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), NewsCardView {

    lateinit var presenter: NewsListPresenter

    lateinit var newUrlUtils: NewsUrlBuilder

    private var adapter: NewsTeaserAdapter? = null

    /**
     * These are getters, not fields: each access calls findViewById, so they work only after
     * inflation has added the children.
     */
    private val teaserList: RecyclerView get() = findViewById(R.id.news_teaser_list)
    private val messageView: TextView get() = findViewById(R.id.news_message)
    private val moreView: TextView get() = findViewById(R.id.news_more)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must come before the lines below, which read presenter and newUrlUtils;
        // reading either earlier throws UninitializedPropertyAccessException.
        NewsModule.getInstance().moduleComponent.createCardComponent(PresenterModule()).inject(this)
        teaserList.layoutManager = LinearLayoutManager(context)
        moreView.setOnClickListener { openUrl(newUrlUtils.getLanguageUrl()) }
        // Runs last, so the presenter gets a view whose list layout and click handler are already
        // set.
        presenter.setView(this)
    }

    /**
     * Shows the stored teasers at once and asks the feed for fresh ones.
     */
    fun reloadNews() {
        presenter.refresh()
    }

    /**
     * Detaches the card from its presenter; a later reloadNews attaches it again.
     */
    fun retry() {
        presenter.clearView()
    }

    override fun setupUI(items: List<NewsTeaser>) {
        // Each call replaces any earlier adapter with a new one; item clicks go back to
        // presenter.showTeaser.
        adapter = NewsTeaserAdapter(context, items).apply {
            setOnItemClickListener { presenter.showTeaser(it) }
        }
        teaserList.adapter = adapter
    }

    override fun clear() {
        // Only notifies the current adapter; before the first setupUI it does nothing.
        adapter?.notifyDataSetChanged()
    }

    override fun updateState(isEmpty: Boolean, expanded: Boolean) {
        teaserList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // An empty feed shows the no-content text; a non-empty one hides the message line, which
        // also hides any earlier error.
        if (isEmpty) {
            showMessage(context.getString(R.string.NewsModuleNoContent))
        } else {
            messageView.visibility = View.GONE
        }
    }

    override fun setControlsVisible(visible: Boolean, reset: Boolean) {
        // Controls here means only the "more" line.
        moreView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError(msg: String) {
        showMessage(msg)
    }

    override fun showMessage(msg: String) {
        messageView.text = msg
        messageView.visibility = View.VISIBLE
    }

    override fun openUrl(url: String) {
        // Builds a new navigator on every call, from the card's context and url builder.
        NewsNavigator(context, newUrlUtils).openNewsDetails(url)
    }
}
