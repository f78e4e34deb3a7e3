/*
 * FrameLayout base that stacks an empty-state view, an error view and an optional subclass content
 * view, and toggles their visibility so one state shows. Subclasses must call initViews before
 * anything else, because it inflates both state layouts into lateinit fields and wires the error
 * view's refresh button to onRetry. setLanguage shows the error message, setTracking switches
 * between content and empty state, and isErrorShown reads the error view's visibility.
 */
package ch.tcs.android.modulebase.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding3.EmptyStateBinding
import app.ui.binding3.ErrorStateBinding

open class SupportEmptyStateCardView : FrameLayout {

    protected lateinit var emptyStateView: View
    protected lateinit var errorStateView: View
    /**
     * Assigned by subclasses; while it is null, setTracking only toggles the empty and error
     * views.
     */
    protected var contentView: View? = null

    private lateinit var emptyStateBinding: EmptyStateBinding
    private lateinit var errorBinding: ErrorStateBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Hides the empty state but leaves contentView's visibility as it is.
     */
    open fun setLanguage(errorMessage: String) {
        errorStateView.visibility = View.VISIBLE
        emptyStateView.visibility = View.GONE
        errorBinding.message.setText(errorMessage)
    }

    /**
     * With tracking true, content is GONE and the empty state VISIBLE; with false, the reverse;
     * the error view is hidden either way.
     */
    open fun setTracking(tracking: Boolean) {
        errorStateView.visibility = View.GONE
        contentView?.visibility = if (tracking) View.GONE else View.VISIBLE
        emptyStateView.visibility = if (tracking) View.VISIBLE else View.GONE
    }

    /**
     * Runs when the error view's refresh button is clicked; it is empty by default, so subclasses
     * override it to react.
     */
    open fun onRetry() {
    }

    fun isErrorShown() = errorStateView.visibility == View.VISIBLE

    protected open fun initViews() {
        val layoutInflater = LayoutInflater.from(context)

        emptyStateBinding = EmptyStateBinding.inflate(layoutInflater)
        emptyStateView = emptyStateBinding.root
        // Both state views start GONE, so only the content can show until a state setter runs.
        emptyStateView.visibility = View.GONE
        addView(emptyStateView)

        errorBinding = ErrorStateBinding.inflate(layoutInflater)
        errorStateView = errorBinding.root
        errorStateView.visibility = View.GONE
        errorBinding.refreshButton.setOnClickListener { onErrorClick(it) }
        addView(errorStateView)
    }

    private fun onErrorClick(view: View) {
        onRetry()
    }
}
